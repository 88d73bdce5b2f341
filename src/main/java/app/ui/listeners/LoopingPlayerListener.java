package app.ui.listeners;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Restarts after the first completion; once looping is set, later passes repeat without
        // this callback.
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
