package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner: a loaded banner is a plain grey placeholder. */
public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Takes no AdRequest and loads nothing, unlike the SDK.
     */
    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }
}
