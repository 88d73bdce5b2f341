/*
 * Exposes one shared CodedMessage constant, built with code 1, as a default.
 */
package crypto;

public interface ModeDefaults {
    messages.CodedMessage DEFAULT_MODE = new messages.CodedMessage(1);
}
