/*
 * Builds and shows, inside its constructor, an alert dialog with a colour swatch above an editable
 * hex code. Each edit re-parses the text. A parsable code repaints the swatch and goes to the
 * preview adapter, while unparsable text leaves the last preview in place. The buttons and
 * dismissal report through the callback, falling back to the starting colour whenever no valid
 * code is chosen.
 */
package app.fenlario;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.listeners.BrightColorCallback;

import callbacks.FunctionAdapter;

/**
 * A plain colour picker: a swatch and the colour's hex code, which the user edits. A valid code
 * is previewed at once; OK hands (true, colour) to the callback, while Cancel or a code that does
 * not parse hands false.
 */
public final class ColorPickerDialog {
    public final Activity activity;
    public final AlertDialog dialog;

    public ColorPickerDialog(Activity activity, int color, FunctionAdapter preview, BrightColorCallback callback) {
        this.activity = activity;
        View swatch = new View(activity);
        swatch.setBackgroundColor(color);
        EditText hexField = new EditText(activity);
        // %08X writes all four bytes, alpha first, so opaque red becomes #FFFF0000, a form that
        // parse reads back.
        String hexCode = String.format("#%08X", color);
        hexField.setText(hexCode);
        // Set for the starting text only; afterTextChanged swaps in a new listener on every edit.
        hexField.setOnLongClickListener(new FenlaRioListener(this, hexCode));
        hexField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The long press copies the code as it reads now.
                hexField.setOnLongClickListener(new FenlaRioListener(ColorPickerDialog.this, s.toString()));
                // Partial codes typed on the way, such as #FF00, fail to parse and change nothing,
                // so the swatch and preview keep the last valid colour.
                Integer parsed = parse(s.toString());
                if (parsed != null) {
                    swatch.setBackgroundColor(parsed);
                    preview.invoke(parsed);
                }
            }
        });
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 64 dp in pixels: on a density of 2.0 the swatch is 128 px tall, truncated to an int.
        int swatchHeight = (int) (64 * activity.getResources().getDisplayMetrics().density);
        content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, swatchHeight);
        content.addView(hexField);
        this.dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // The text is parsed again here rather than reusing the last preview, so an
                    // invalid current code reports false with the starting colour even after an
                    // earlier valid preview.
                    Integer parsed = parse(hexField.getText().toString());
                    callback.invoke(parsed != null, parsed != null ? parsed : color);
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> callback.invoke(false, color))
                .setOnCancelListener(d -> callback.invoke(false, color))
                .show();
    }

    /** The colour of a hex code such as #RRGGBB or #AARRGGBB, or null when it does not parse. */
    private static Integer parse(String hexCode) {
        try {
            // trim lets surrounding spaces through; anything parseColor cannot read, such as a
            // code of the wrong length, throws IllegalArgumentException and becomes null.
            return Color.parseColor(hexCode.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
