package tasks;

/** A task with an optional parent. */
public class TaskImpl implements Task {

    public final Task parent;

    public TaskImpl(Task parent) {
        this.parent = parent;
    }

    @Override
    public Object get(Object key) {
        // Only its own Key gives an answer, itself. Any other key gives null.
        return key == Key.INSTANCE ? this : null;
    }
}
