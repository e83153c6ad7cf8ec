package tasks;

import contexts.ExecutionContext;

/** A task that an execution context can carry, found under {@link Key#INSTANCE}. */
public interface Task extends ExecutionContext {

    int ID = 0;

    final class Key {

        /**
         * The only key instance. get() compares against it with ==.
         */
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
