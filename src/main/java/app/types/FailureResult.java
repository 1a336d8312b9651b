/*
 * Wraps a failure's Throwable as a value: two instances are equal when their exceptions are equal,
 * the hash is the exception's hash, and toString prints "Failure(" plus the exception.
 */
package app.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements Serializable {
   public final Throwable exception;

   public FailureResult(Throwable exception) {
      // A null exception is rejected here, so equals, hashCode and toString never have to handle
      // null.
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.exception = exception;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FailureResult && Intrinsics.areEqual(this.exception, ((FailureResult)other).exception);
   }

   @Override
   public final int hashCode() {
      return this.exception.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Failure(");
      builder.append(this.exception);
      builder.append(')');
      return builder.toString();
   }
}
