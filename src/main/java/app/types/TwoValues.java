/*
 * Holds two values of any type, either of which may be null. The pair compares equal by both
 * members, hashes by combining both hashes, and prints as "(first, second)".
 */
package app.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TwoValues implements Serializable {
   public final Object first;
   public final Object second;

   public TwoValues(Object a, Object b) {
      this.first = a;
      this.second = b;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal pairs need equal members in the same order, so (a, b) never equals (b, a) unless a
      // and b are themselves equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof TwoValues)) {
         return false;
      } else if (Intrinsics.areEqual(this.first, ((TwoValues)other).first) && Intrinsics.areEqual(this.second, ((TwoValues)other).second)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A null member counts as hash 0.
      int secondHash = 0;
      int firstHash;
      if (this.first == null) {
         firstHash = 0;
      } else {
         firstHash = this.first.hashCode();
      }

      if (this.second != null) {
         secondHash = this.second.hashCode();
      }

      // The first hash is weighted by 31 so that swapped members usually hash differently. For
      // example, member hashes 1 and 2 give 1*31+2 = 33, while 2 and 1 give 63.
      return firstHash * 31 + secondHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append('(');
      builder.append(this.first);
      builder.append(", ");
      builder.append(this.second);
      builder.append(')');
      return builder.toString();
   }
}
