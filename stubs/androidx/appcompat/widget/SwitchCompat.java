/*
 * App-compat's SwitchCompat extends CompoundButton, not Switch.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** Stand-in for the app-compat SwitchCompat: the framework's Switch. */
public class SwitchCompat extends Switch {
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
