/*
 * When media playback finishes, turns off the details activity's visualizer so it stops capturing
 * audio data.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final DetailsActivity activity;

    PlaybackCompletionListener(DetailsActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer player) {
        this.activity.visualizer.setEnabled(false);
    }
}
