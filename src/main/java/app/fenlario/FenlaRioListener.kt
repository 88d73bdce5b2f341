/*
 * Long-press handler that puts the given hexCode string on the system clipboard as plain text,
 * labelled with an app string resource, then confirms with a toast shown through the host dialog's
 * activity.
 */
package app.fenlario

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import extensions.showToast
import torch.lanterna.flashlight.R

// Copies the hex code to the clipboard on long press.
class FenlaRioListener(
    @JvmField val host: ColorPickerDialog,
    @JvmField val hexCode: String,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {

        val activity = host.activity

        val rawClipData = ClipData.newPlainText(
                activity.getString(R.string.best_flashlight),
                hexCode
        )

        val clipSystemManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipSystemManager.setPrimaryClip(rawClipData)

        activity.showToast(R.string.value_copied_to_clipboard)
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true
    }
}
