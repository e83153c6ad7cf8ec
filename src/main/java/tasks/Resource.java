package tasks;

/** Something that runs in an execution context (app.core.TraceUtils makes one). */
public interface Resource {
}
