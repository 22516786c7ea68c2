/*
 * Polling task for the details screen. It turns the latest captured waveform bytes into one
 * amplitude, feeds it to the audio view and, when the shake box is checked, widens the animation
 * image by it. It reposts itself every 80 ms while the media player is playing, so it stops once
 * playback ends.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.view.ViewGroup;

class VisualizerUpdater implements Runnable {
    final DetailsActivity activity;

    VisualizerUpdater(DetailsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if ((this.activity.mVisualizerAudioView != null) && (this.activity.captureBuffer != null)) {
            // Average of the first two waveform samples, scaled to 0..32767
            float firstSample = Short.MAX_VALUE * (128.0F + this.activity.captureBuffer[0]) / 256.0F;
            // Bytes run from -128 to 127, so adding 128 gives 0 to 255. A byte of 0 yields 16383.5
            // and 64 yields 24575.25, which average to 20479.375.
            float secondSample = Short.MAX_VALUE * (128.0F + this.activity.captureBuffer[1]) / 256.0F;
            float amplitude = (firstSample + secondSample) / 2.0F;
            this.activity.mVisualizerAudioView.addAmplitude(amplitude);
            this.activity.mVisualizerAudioView.invalidate();
            // A base width of 0 means it is not yet known. It is taken once from the
            // measured image width.
            if (this.activity.animationBaseWidth == 0) {
                this.activity.animationBaseWidth = this.activity.mImageAnimation.getMeasuredWidth();
            }
            if (this.activity.mCheckShakeAnimation.isChecked()) {
                ViewGroup.LayoutParams layoutParams = this.activity.mImageAnimation.getLayoutParams();
                // Adds up to shakeMargin pixels to the base width. With amplitude 20479.375 and a
                // shakeMargin of 20 it adds 12.5, and the total is truncated.
                layoutParams.width = (int) (amplitude * this.activity.shakeMargin / Short.MAX_VALUE + this.activity.animationBaseWidth);
                this.activity.mImageAnimation.requestLayout();
            }
        }
        if ((this.activity.mediaPlayer != null) && (this.activity.mediaPlayer.isPlaying())) {
            this.activity.handler.postDelayed(this, 80L);
        }
    }
}
