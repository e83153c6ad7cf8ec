package engine;

import contexts.ExecutionContext;
import tasks.Resource;

/** A resource bound to the execution context it was made with. */
public final class ContextResource implements Resource {

    public final ExecutionContext context;

    /**
     * Stored as given, not copied, so later lookups see that same context.
     */
    public ContextResource(ExecutionContext context) {
        this.context = context;
    }
}
