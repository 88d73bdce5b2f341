/*
 * An immutable int code that is posted on the bus to report an event.
 */
package messages;

/** A message known by its code; 14 is a camera failure. */
public final class CodedMessage {
    public final int code;

    public CodedMessage(int code) {
        this.code = code;
    }
}
