/*
 * Declares a final AppPrefs subclass that adds nothing to its parent.
 */
package app.styles;

import settings.AppPrefs;

public final class CompactStyleHolder extends AppPrefs {
}
