/*
 * One listener class handles three CandleActivity buttons by action code. Code 0 closes the
 * activity, code 1 shows the candle image, and any other code hides it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import torch.lanterna.flashlight.R;
import torch.lanterna.flashlight.activities.CandleActivity;

public final class CandleClickListener implements View.OnClickListener {
    public final int action;
    public final CandleActivity activity;

    public CandleClickListener(CandleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        CandleActivity this$0 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // findCachedView may return null. The check below then throws with the view's name
                // instead of failing later on the call.
                ImageView candle_imageView = (ImageView) this$0.findCachedView(R.id.candle_imageView);
                Intrinsics.checkNotNullExpressionValue(candle_imageView, "candle_imageView");
                // 0 is View.VISIBLE.
                candle_imageView.setVisibility(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ImageView candle_imageView2 = (ImageView) this$0.findCachedView(R.id.candle_imageView);
                Intrinsics.checkNotNullExpressionValue(candle_imageView2, "candle_imageView");
                // 4 is View.INVISIBLE: the image is hidden but keeps its layout space, so the
                // surrounding views do not shift.
                candle_imageView2.setVisibility(4);
                return;
        }
    }
}
