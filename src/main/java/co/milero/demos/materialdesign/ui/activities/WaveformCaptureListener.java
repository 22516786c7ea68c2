/*
 * Receives waveform captures from an audio visualizer and stores the latest array on the details
 * activity, where the periodic updater reads its first two samples. FFT data is ignored.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.media.audiofx.Visualizer;

class WaveformCaptureListener implements Visualizer.OnDataCaptureListener {
    final DetailsActivity activity;

    WaveformCaptureListener(DetailsActivity activity) {
        this.activity = activity;
    }

    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
    }

    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        this.activity.captureBuffer = waveform;
    }
}
