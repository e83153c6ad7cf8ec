/*
 * Computes a value once, on the first getValue call, using double-checked locking around a shared
 * sentinel object.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import sentinels.UninitializedValue;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
   public Function0<? extends T> initializer;
   public volatile Object _value;
   public final Object lock;

   public final T getValue() {
      // The unlocked read of the volatile field serves calls after initialization without taking
      // the lock. The second read under the lock stops two racing threads from both running the
      // initializer.
      Object value = this._value;
      Object uninitialized = UninitializedValue.INSTANCE;
      if (value != uninitialized) {
         return (T) value;
      } else {
         synchronized(this.lock) {
            value = this._value;
            if (value == uninitialized) {
               Function0<? extends T> pending = this.initializer;
               Intrinsics.checkNotNull(pending);
               value = pending.invoke();
               this._value = value;
               // The initializer is dropped after use so that whatever it references can be
               // released. This happens only after _value is set, so the non-null check above
               // never sees it cleared early.
               this.initializer = null;
            }

            return (T) value;
         }
      }
   }

   public final String toString() {
      // Does not force initialization.
      return this._value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }

   public SynchronizedLazy(Function0 initializer) {
      this.initializer = initializer;
      this._value = UninitializedValue.INSTANCE;
      // Locks on the instance itself.
      this.lock = this;
   }
}
