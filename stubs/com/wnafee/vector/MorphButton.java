// Stand-in for the play button library (com.wnafee.vector), which no registry serves: a
// ToggleButton whose checked state is START, showing a word for each state. A tap switches the
// state before the click listener runs, as the library's button does.
package com.wnafee.vector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class MorphButton extends ToggleButton {

    public MorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextOn("Pause");
        setTextOff("Play");
        setChecked(false);
    }

    public b getState() {
        return isChecked() ? b.START : b.END;
    }

    public void setState(b state) {
        setChecked(state == b.START);
    }
}
