package app.ui.listeners;

import android.media.MediaPlayer;

import torch.lanterna.flashlight.activities.CandleActivity;

public final class LoopingPlayerListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = CandleActivity.defaultValue;
        // Restarts after the first completion; once looping is set, later passes repeat without
        // this callback.
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
