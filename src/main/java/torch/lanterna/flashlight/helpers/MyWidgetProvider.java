/*
 * Renders every widget from one RemoteViews built by views: a label and colour for the given
 * state, plus a tap that broadcasts toggle_torch back to this provider. onUpdate draws from the
 * shared FlashlightController.isTorchOn. onReceive turns toggle_torch into a toggle on a new
 * controller, and repaints every widget when toggle_widget_ui arrives with its is_enabled extra.
 */
package torch.lanterna.flashlight.helpers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import flashlight.FlashlightController;

import torch.lanterna.flashlight.R;

/**
 * The home-screen widget: one torch button. A tap toggles the torch, and the controller's
 * "toggle_widget_ui" broadcast sets every widget's look.
 */
public final class MyWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetIds, views(context, FlashlightController.isTorchOn));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The superclass call keeps standard widget broadcasts, such as updates, reaching
        // onUpdate; the custom actions are handled after it.
        super.onReceive(context, intent);
        if ("toggle_torch".equals(intent.getAction())) {
            // This branch does not repaint; the widgets change only when toggle_widget_ui arrives.
            new FlashlightController(context).toggle();
        } else if ("toggle_widget_ui".equals(intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyWidgetProvider.class));
            // A missing extra counts as off.
            appWidgetManager.updateAppWidget(appWidgetIds, views(context, intent.getBooleanExtra("is_enabled", false)));
        }
    }

    private static RemoteViews views(Context context, boolean enabled) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setTextViewText(R.id.widget_torch, context.getString(enabled ? R.string.torch_on : R.string.torch_off));
        views.setInt(R.id.widget_torch, "setBackgroundColor", context.getColor(enabled ? R.color.active : R.color.inactive));
        Intent toggle = new Intent(context, MyWidgetProvider.class).setAction("toggle_torch");
        // Request code 0 with the same action gives every widget the same PendingIntent, and
        // FLAG_IMMUTABLE stops the sender from filling in the intent.
        views.setOnClickPendingIntent(R.id.widget_torch, PendingIntent.getBroadcast(context, 0, toggle, PendingIntent.FLAG_IMMUTABLE));
        return views;
    }
}
