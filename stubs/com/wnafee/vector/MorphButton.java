// Stand-in for the play button library (com.wnafee.vector), which no registry serves: a
// ToggleButton whose checked state is START, showing a word for each state. A tap switches the
// state before the click listener runs, as the library's button does.
package com.wnafee.vector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class MorphButton extends ToggleButton {

    public enum MorphState {
        START,
        END
    }

    public MorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextOn("Pause");
        setTextOff("Play");
        setChecked(false);
    }

    public MorphState getState() {
        return isChecked() ? MorphState.START : MorphState.END;
    }

    public void setState(MorphState state) {
        setChecked(state == MorphState.START);
    }
}
