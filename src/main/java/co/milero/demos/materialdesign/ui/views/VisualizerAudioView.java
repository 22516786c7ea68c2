/*
 * Draws a rolling bar graph of amplitude samples. addAmplitude appends a sample and drops the
 * oldest until the bars fit the width. onSizeChanged sets the baseline and the scale. onDraw draws
 * each sample as a solid bar rising from the baseline, with a translucent reflection of half its
 * height below. The sample list is saved and restored through VisualizerSavedState. addAmplitude
 * does not redraw, so new samples appear only on the next draw.
 */
package co.milero.demos.materialdesign.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import co.milero.demos.materialdesign.R;

import java.util.ArrayList;

public class VisualizerAudioView extends View {
    private ArrayList amplitudes;
    private Paint linePaint;
    private Paint fadePaint;

    private int width;
    private int drawHeight;
    private int strokeWidthNormal;
    private static int strokeWidthLarge;
    private static int strokeWidthSmall;
    /**
     * Amplitude units per pixel, chosen so that a sample of Short.MAX_VALUE reaches the full draw
     * height.
     */
    private int scale;

    public VisualizerAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidthLarge = context.getResources().getDimensionPixelSize(R.dimen.stroke_width_large);
        strokeWidthSmall = context.getResources().getDimensionPixelSize(R.dimen.stroke_width_small);
        strokeWidthNormal = context.getResources().getDimensionPixelSize(R.dimen.stroke_width_normal);

        amplitudes = new ArrayList();

        int lineColor = ContextCompat.getColor(context, R.color.audio_visualizer);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidthLarge);

        fadePaint = new Paint();
        // An alpha of 125 out of 255 makes the reflection roughly half transparent.
        fadePaint.setColor(android.support.v4.graphics.ColorUtils.setAlphaComponent(lineColor, 125));
        fadePaint.setStrokeWidth(strokeWidthLarge);
    }

    public void addAmplitude(float amplitude){
        amplitudes.add(amplitude);

        // trim the list to the width
        while (!amplitudes.isEmpty() && amplitudes.size() * strokeWidthLarge + amplitudes.size() * strokeWidthSmall >= width) {
            // Each bar takes strokeWidthLarge plus strokeWidthSmall. At 6 + 2 px in a 400 px
            // width, the 50th add reaches 400 and one is removed, leaving 49. A longer list,
            // restored into a narrower view, loses as many of its oldest as it must. Before
            // onSizeChanged, width is 0, so every sample added is dropped at once.
            amplitudes.remove(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int cx = 0; int lx = 0;
        int size = amplitudes.size();

        for (int i = 0; i < size; i++) {
            // With drawHeight 200, scale is 32767 / 200 = 163, so a sample of 16300 gives a bar
            // 100 px tall.
            float amplitude = (float) amplitudes.get(i) / scale;
            cx += strokeWidthLarge;

            // Bar i sits at x = (i+1)*strokeWidthLarge + i*strokeWidthSmall. With 6 and 2 px, the
            // first three bars fall at x 6, 14 and 22.
            canvas.drawLine(cx + lx, drawHeight - amplitude, cx + lx, drawHeight, linePaint);
            // The reflection starts strokeWidthNormal below the baseline, leaving a gap, and
            // extends half the bar's height.
            canvas.drawLine(cx + lx, drawHeight + strokeWidthNormal, cx + lx, drawHeight + strokeWidthNormal + (amplitude / 2), fadePaint);

            lx += strokeWidthSmall;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // define the draw height and the scaling
        width = w;
        // With h 306 and strokeWidthNormal 6, drawHeight is 300 * 2 / 3 = 200, which leaves the
        // lower third for reflections. The scale division needs a positive drawHeight, so h must
        // be at least strokeWidthNormal plus 2.
        drawHeight = h - strokeWidthNormal;
        drawHeight *= 2;
        drawHeight /= 3;
        scale = Short.MAX_VALUE / drawHeight;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        VisualizerSavedState visualizerState = (VisualizerSavedState) state;
        super.onRestoreInstanceState(visualizerState.getSuperState());
        // Copies the restored samples into a fresh list. Width is not restored here; it is set in
        // onSizeChanged.
        amplitudes = new ArrayList(visualizerState.getAmplitudes());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        VisualizerSavedState ss = new VisualizerSavedState(superState);
        // Hands over the live list itself, not a copy.
        ss.setAmplitudes(amplitudes);

        return ss;
    }
}
