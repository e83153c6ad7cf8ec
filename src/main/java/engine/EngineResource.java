/*
 * Holds a name and prints it in angle brackets, e.g. name idle prints as <idle>.
 */
package engine;

/** A named marker value. */
public final class EngineResource {

    public final String name;

    public EngineResource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
