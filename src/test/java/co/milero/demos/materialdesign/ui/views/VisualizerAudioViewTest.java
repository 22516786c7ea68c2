/*
 * Checks VisualizerAudioView's list of amplitudes, read back through its saved state: how many fit
 * the view's width, which ones are dropped, and that they survive a Parcel round trip. Views are
 * built directly with a null attribute set and laid out by hand to a width counted in bars, so no
 * parent measures them.
 */
package co.milero.demos.materialdesign.ui.views;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import co.milero.demos.materialdesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisualizerAudioViewTest {

    private static List<?> bars(VisualizerAudioView view) {
        // The cast fails if the view saves any other state type, and every check here goes through
        // it.
        return ((VisualizerSavedState) view.onSaveInstanceState()).getAmplitudes();
    }

    /** A view as wide as the given number of bars, each a large stroke and a small gap. */
    private static VisualizerAudioView sized(int bars) {
        VisualizerAudioView view = new VisualizerAudioView(RuntimeEnvironment.getApplication(), null);
        int bar = view.getResources().getDimensionPixelSize(R.dimen.stroke_width_large)
                + view.getResources().getDimensionPixelSize(R.dimen.stroke_width_small);
        // Example: sized(4) gives a width of four large strokes plus four small gaps, at a fixed
        // height of 100.
        view.layout(0, 0, bars * bar, 100);
        return view;
    }

    @Test
    public void barsAreTrimmedToTheWidthOldestFirst() {
        VisualizerAudioView unsized = new VisualizerAudioView(RuntimeEnvironment.getApplication(), null);
        unsized.addAmplitude(1f);
        // A view never laid out has width 0, so an added amplitude is not kept.
        assertEquals(0, bars(unsized).size());

        VisualizerAudioView view = sized(4);
        for (int i = 1; i <= 6; i++) {
            // Six are added; 1, 2 and 3 are dropped oldest first as room runs out.
            view.addAmplitude(i);
        }
        // the fourth bar would fill the width, so three stay: the newest
        assertEquals(Arrays.asList(4f, 5f, 6f), bars(view));

        // a narrower view restoring more bars than fit keeps only as many of the newest as fit
        VisualizerAudioView narrow = sized(2);
        narrow.onRestoreInstanceState(view.onSaveInstanceState());
        narrow.addAmplitude(7f);
        // The restored bars are cut only when the next amplitude arrives, leaving the newest one,
        // 7.
        assertEquals(Arrays.asList(7f), bars(narrow));
    }

    @Test
    public void barsSurviveSavingAndRestoringTheState() {
        VisualizerAudioView view = sized(10);
        view.addAmplitude(100f);
        view.addAmplitude(200f);
        Parcel parcel = Parcel.obtain();
        view.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Read back through CREATOR as the system would, so the state must write and read its
        // amplitudes in the same order.
        Parcelable state = (Parcelable) VisualizerSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        VisualizerAudioView restored = sized(10);
        restored.onRestoreInstanceState(state);
        // The values come back in the order they were added, oldest first.
        assertEquals(Arrays.asList(100f, 200f), bars(restored));
    }
}
