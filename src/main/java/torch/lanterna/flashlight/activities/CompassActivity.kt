/*
 * Screen that shows a compass image and rotates it from orientation-sensor readings. onCreate
 * wires the back image to finish and builds a CompassView whose listener passes each direction to
 * setDirection, then starts listening. Sensor registration follows the lifecycle: registered in
 * onCreate and onResume, unregistered in onPause.
 */
package torch.lanterna.flashlight.activities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.ImageView
import base.BaseActivity
import compass.CompassView
import torch.lanterna.flashlight.R

class CompassActivity : BaseActivity() {
    lateinit var compassView: CompassView
    lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)
        val compassBack = findViewById(R.id.compass_back) as ImageView
        compassBack.setOnClickListener {
            finish()
        }

        val compass = findViewById(R.id.compass_img) as ImageView
        compassView = CompassView(this, compass)

        (findViewById(R.id.compass_img) as ImageView)
            .let { CompassView(this, it) }
            .apply {
                // The direction is applied through runOnUiThread so the view update runs on the
                // main thread.
                listener = {
                    runOnUiThread { compassView.setDirection(it) }
                }
            }
            .let { compassView = it }

        startListening()
    }

    override fun onResume() {
        super.onResume()
        startListening()
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(compassView)
    }

    fun startListening() {
        // sensorManager is only assigned here, so onPause depends on this having run first or the
        // lateinit read throws.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorManager.registerListener(compassView, orientation, SensorManager.SENSOR_DELAY_GAME)
    }
}
