/*
 * Robolectric tests of the candle and compass screens. The candle test checks the video's resource
 * URI and that taps on the video and image show and hide the image. The compass test feeds
 * orientation readings through the shadow SensorManager and checks the dial's rotation before and
 * after pause.
 */
package torch.lanterna.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import torch.lanterna.flashlight.activities.CandleActivity;
import torch.lanterna.flashlight.activities.CompassActivity;

@RunWith(RobolectricTestRunner.class)
public class CandleCompassTest {
    @Test
    public void candlePlaysItsVideoAndTapsShowAndHideTheImage() {
        CandleActivity candle = Robolectric.buildActivity(CandleActivity.class).setup().get();
        VideoView video = candle.findViewById(R.id.candle_videoView);
        // The expected URI joins the package name and the raw resource id.
        assertEquals("android.resource://torch.lanterna.flashlight/" + R.raw.candle, shadowOf(video).getVideoURIString());

        View image = candle.findViewById(R.id.candle_imageView);
        video.performClick();
        // Hidden again with INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        assertEquals(View.INVISIBLE, image.getVisibility());
    }

    @Test
    public void orientationReadingTurnsTheCompassUntilPaused() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is set up, so the screen finds the sensor when it registers
        // for readings.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        ActivityController<CompassActivity> compass = Robolectric.buildActivity(CompassActivity.class).setup();
        View dial = compass.get().findViewById(R.id.compass_img);

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {90f, 0f, 0f}).build());
        // A heading of 90 turns the dial to -90, the negated value.
        assertEquals(-90f, dial.getRotation(), 0.01f);

        compass.pause();
        // Pause removes every sensor listener, so the 180 reading below reaches nobody and the
        // dial stays at -90.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {180f, 0f, 0f}).build());
        assertEquals(-90f, dial.getRotation(), 0.01f);

        // The back control must finish the compass screen.
        compass.get().findViewById(R.id.compass_back).performClick();
        assertTrue(compass.get().isFinishing());
    }
}
