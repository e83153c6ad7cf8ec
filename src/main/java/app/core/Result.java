/*
 * Lets a failure travel as a Failure wrapper inside an untyped result slot. exceptionOrNull pulls
 * the throwable back out and gives null for any value that is not a Failure.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
   public static final Throwable exceptionOrNull(Object result) {
      return result instanceof Failure ? ((Failure)result).exception : null;
   }

   public static final class Failure implements Serializable {
      @Override
      public final boolean equals(Object other) {
         // Two failures are equal when their exceptions are equal, and the hash follows that same
         // exception.
         return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
      }

      @Override
      public final int hashCode() {
         return exception.hashCode();
      }

      public final Throwable exception;

      @Override
      public final String toString() {
         return "Failure(" + exception + ')';
      }

      public Failure(Throwable exception) {
         // A null exception is rejected here, so hashCode can call the exception without a null
         // check.
         Intrinsics.checkNotNullParameter(exception, "exception");
         this.exception = exception;
      }
   }
}
