package app.types;

import com.google.android.gms.internal.ads.vk;

import java.io.Serializable;

import functions.Initializer;

import providers.ValueInitializer;

import internal.Intrinsics;

public final class LazyValue implements Serializable {
   public Initializer initializer;
   public volatile Object value;
   public final Object lock;

   public LazyValue(ValueInitializer initializer) {
      this.initializer = initializer;
      // vk.I marks a value that has not been computed yet
      this.value = vk.I;
      this.lock = this;
   }

   public final Object getValue() {
      Object result = this.value;
      vk uninitialized = vk.I;
      if (result == uninitialized) {
         synchronized(this.lock) {
            result = this.value;
            if (result == uninitialized) {
               Initializer init = this.initializer;
               Intrinsics.checkNotNull(init);
               result = init.invoke();
               this.value = result;
               this.initializer = null;
            }
         }
      }

      return result;
   }

   @Override
   public final String toString() {
      String text;
      if (this.value != vk.I) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
