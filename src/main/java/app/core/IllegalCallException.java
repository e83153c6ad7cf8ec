/*
 * Unchecked exception carrying only a message, with no extra state.
 */
package app.core;

public final class IllegalCallException extends RuntimeException {
   public IllegalCallException(String message) {
      super(message);
   }
}
