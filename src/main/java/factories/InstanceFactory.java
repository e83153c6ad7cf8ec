package factories;

/** Makes a new instance (app.core.ViewBindingInflater makes maps). */
public interface InstanceFactory {

    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object create();
}
