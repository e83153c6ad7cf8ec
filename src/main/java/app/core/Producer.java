/*
 * Generic interface with no methods.
 */
package app.core;

public interface Producer<R> {

}
