/*
 * Holds a fixed version: toString always returns "1.8.21", and ordering, equality and hashing all
 * use the single versionCode field. Every instance gets the same code, so all instances compare as
 * equal.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class VersionInfo implements java.lang.Comparable {
   public static final VersionInfo INSTANCE = new VersionInfo();
   public final int versionCode;

   public VersionInfo() {
      // Each literal component (1, 8, 21) is checked against the upper end of 0..255. With these
      // constants the check always passes and the exception is never thrown.
      if (!(1 <= (new IntRange(0, 255)).getLast() && 8 <= (new IntRange(0, 255)).getLast() && 21 <= (new IntRange(0, 255)).getLast())) {
         throw new IllegalArgumentException("Version components are out of range: 1.8.21");
      }
      this.versionCode = 67605;
   }

   @Override
   public final int compareTo(Object other) {
      // The cast runs before the null check. An argument of another type throws
      // ClassCastException, and a null argument passes the cast and is then rejected by
      // checkNotNullParameter.
      VersionInfo version = (VersionInfo)other;
      Intrinsics.checkNotNullParameter(version, "other");
      // A subtraction gives the sign of the ordering: negative, zero or positive as this code is
      // lower, equal or higher.
      return versionCode - version.versionCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof VersionInfo) {
            other = (VersionInfo)other;
         } else {
            other = null;
         }

         if (other != null) {
            // Two instances are equal only when their versionCode values match, which makes equals
            // agree with compareTo returning zero.
            return versionCode == ((VersionInfo)other).versionCode;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return versionCode;
   }

   @Override
   public final String toString() {
      return "1.8.21";
   }
}
