/*
 * Forwards orientation readings to an optional listener and rotates the dial image on request.
 * onSensorChanged passes values[0] to the listener if one is set, otherwise the reading is
 * dropped, and a caller applies it through setDirection.
 */
package compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.widget.ImageView

// Reads the orientation sensor's heading and turns the compass image to match it.
class CompassView(val context: Context, val image: ImageView) : SensorEventListener {
    // Receives each heading in degrees from north.
    var listener: ((Float) -> Unit)? = null

    override fun onSensorChanged(event: SensorEvent) {
        listener?.invoke(event.values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    // Turns the dial against the heading, so its north mark points north.
    fun setDirection(heading: Float) {
        // A heading of 90 gives a rotation of -90.
        image.rotation = -heading
    }
}
