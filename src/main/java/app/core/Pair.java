/*
 * Immutable, serializable holder of two values with value equality.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
   public final A first;
   public final B second;

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair)) {
         return false;
      } else {
         Pair pair = (Pair)other;
         // Pairs are equal when both components are equal under Intrinsics.areEqual, which accepts
         // nulls. Type arguments play no part at runtime.
         if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.second, pair.second);
         }
      }
   }

   /**
    * Null components hash as 0. For example, a first value hashing to 2 and a second hashing to 5
    * give 2 * 31 + 5 = 67.
    */
   public final int hashCode() {
      int secondHash = 0;
      Object value = this.first;
      int firstHash;
      if (value != null) {
         firstHash = value.hashCode();
      } else {
         firstHash = 0;
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      return firstHash * 31 + secondHash;
   }

   /**
    * Renders as "(first, second)", for example "(1, null)".
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("(");
      builder.append(this.first);
      builder.append(", ");
      builder.append(this.second);
      builder.append(')');
      return builder.toString();
   }

   public Pair(A first, B second) {
      this.first = first;
      this.second = second;
   }
}
