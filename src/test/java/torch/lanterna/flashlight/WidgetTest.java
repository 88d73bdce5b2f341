/*
 * Creates one home screen widget from MyWidgetProvider with the widget layout through
 * Robolectric's widget manager, taps its button twice and checks torch mode and label. The state
 * reset is done inline, as this file has no setup method.
 */
package torch.lanterna.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torch.lanterna.flashlight.TestState.idle;
import static torch.lanterna.flashlight.TestState.torchOn;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import torch.lanterna.flashlight.helpers.MyWidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void tapsSwitchTheTorchAndTheWidgetFollows() {
        TestState.reset();
        TestState.addCamera();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(MyWidgetProvider.class, R.layout.widget);

        ((Button) widgets.getViewFor(widgetId).findViewById(R.id.widget_torch)).performClick();
        // idle() lets the work started by the tap finish before torch mode is read.
        idle();
        assertTrue(torchOn());
        // Fetched again after the tap so the label is read from the widget's current view.
        Button button = widgets.getViewFor(widgetId).findViewById(R.id.widget_torch);
        assertEquals(app.getString(R.string.torch_on), button.getText().toString());

        button.performClick();
        idle();
        assertFalse(torchOn());
        button = widgets.getViewFor(widgetId).findViewById(R.id.widget_torch);
        assertEquals(app.getString(R.string.torch_off), button.getText().toString());
    }
}
