/*
 * Shows the privacy layout and wires its toolbar navigation to ToolbarClickListener with code 5.
 */
package torch.lanterna.flashlight.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import handlers.ToolbarClickListener;

import torch.lanterna.flashlight.R;

public final class PrivacyActivity extends AppCompatActivity {
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ((Toolbar) (findCachedView(R.id.privacy_toolbar))).setNavigationOnClickListener(new ToolbarClickListener(5, this));
    }

    /**
     * Returns the cached view for id, or looks it up and caches it when found; a null lookup
     * result is not cached, so a missing id is searched again on each call.
     */
    private View findCachedView(int id) {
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
}
