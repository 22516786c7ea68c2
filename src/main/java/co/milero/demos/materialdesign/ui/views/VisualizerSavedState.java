/*
 * Carries VisualizerAudioView's amplitude list through saved instance state. writeToParcel writes
 * the superclass state first and then the list as one serializable value. The parcel constructor
 * reads them back in that same order. CREATOR lets the platform rebuild the state from a parcel.
 */
package co.milero.demos.materialdesign.ui.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

class VisualizerSavedState extends View.BaseSavedState {
    public static final Creator CREATOR = new Creator() {
        @Override
        public VisualizerSavedState createFromParcel(Parcel in) {
            return new VisualizerSavedState(in);
        }

        @Override
        public VisualizerSavedState[] newArray(int size) {
            return new VisualizerSavedState[size];
        }
    };
    private ArrayList amplitudes;

    VisualizerSavedState(Parcelable superState) {
        super(superState);
    }

    private VisualizerSavedState(Parcel in) {
        super(in);
        // This read must follow super(in) so the superclass fields come off the parcel first,
        // matching writeToParcel.
        this.amplitudes = (ArrayList) in.readSerializable();
    }

    public ArrayList getAmplitudes() {
        return amplitudes;
    }

    public void setAmplitudes(ArrayList amplitudes) {
        this.amplitudes = amplitudes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(amplitudes);
    }
}
