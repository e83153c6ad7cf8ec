/*
 * A single unit of work that takes no arguments, returns no result, and runs through execute.
 */
package app.engine;

public interface Task {

    void execute();
}
