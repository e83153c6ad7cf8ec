/*
 * Subtype of NullPointerException with no added members or message.
 */
package app.core;

public final class NullValueException extends NullPointerException {

}
