/*
 * Contract for a value obtained on demand through getValue.
 */
package app.core;

public interface Lazy<T> {
   T getValue();
}
