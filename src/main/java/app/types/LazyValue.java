/*
 * Computes a value once, on first request, and caches it. The uninitialized marker in the volatile
 * value field tells callers whether the initializer has run yet.
 */
package app.types;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue implements Serializable {
   public Function0 initializer;
   public volatile Object value;
   public final Object lock;

   public LazyValue(Function0 initializer) {
      this.initializer = initializer;
      // UNINITIALIZED_VALUE marks a value that has not been computed yet
      this.value = UNINITIALIZED_VALUE.INSTANCE;
      // The lock is the object itself, so outside code that synchronizes on this instance competes
      // with the first computation.
      this.lock = this;
   }

   public final Object getValue() {
      Object result = this.value;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      // Fast path: once the volatile field holds a real result, reads need no lock.
      if (result == uninitialized) {
         synchronized(this.lock) {
            result = this.value;
            // The value is read again under the lock so that a second thread that was waiting does
            // not run the initializer a second time.
            if (result == uninitialized) {
               Function0 init = this.initializer;
               Intrinsics.checkNotNull(init);
               // If invoke throws, value keeps the marker and initializer is kept, so the next
               // getValue call tries again.
               result = init.invoke();
               this.value = result;
               // Releasing the initializer lets anything it captured be garbage collected. The
               // value check above ensures it is never needed again.
               this.initializer = null;
            }
         }
      }

      return result;
   }

   @Override
   public final String toString() {
      String text;
      // toString only reports a value that has already been computed. It never starts the
      // initializer itself.
      if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
