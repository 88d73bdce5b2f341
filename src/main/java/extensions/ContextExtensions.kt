/*
 * Context extension functions, compiled into a class named ContextExtensions that Java callers
 * use.
 */
@file:JvmName("ContextExtensions")

package extensions

import android.content.Context
import android.widget.Toast

// Shows a short toast of a string resource.
fun Context.showToast(id: Int) {
    Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
}
