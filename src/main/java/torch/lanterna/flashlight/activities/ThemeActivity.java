/*
 * Shows four theme preview buttons and a toolbar, each wired to ThemeClickListener with this
 * activity and a code. Buttons 1 to 4 get codes 0 to 3, and the toolbar navigation gets 4. The
 * system bars are painted grey only below SDK 35.
 */
package torch.lanterna.flashlight.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.listeners.ThemeClickListener;

import torch.lanterna.flashlight.R;

public final class ThemeActivity extends AppCompatActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Caches a view by id on its first successful lookup; a missing id is looked up again on each
     * call.
     */
    public final View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // On SDK 35 and above the bar colours are left unchanged.
        if (Build.VERSION.SDK_INT < 35) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.grey));
        }
        ((ImageView) findCachedView(R.id.theme_button1)).setOnClickListener(new ThemeClickListener(this, 0));
        ((ImageView) findCachedView(R.id.theme_button2)).setOnClickListener(new ThemeClickListener(this, 1));
        ((ImageView) findCachedView(R.id.theme_button3)).setOnClickListener(new ThemeClickListener(this, 2));
        ((ImageView) findCachedView(R.id.theme_button4)).setOnClickListener(new ThemeClickListener(this, 3));
        ((Toolbar) findCachedView(R.id.theme_toolbar)).setNavigationOnClickListener(new ThemeClickListener(this, 4));
    }
}
