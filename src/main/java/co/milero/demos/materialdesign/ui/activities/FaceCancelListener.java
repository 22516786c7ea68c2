/*
 * Cancel action for the face snackbar. Its click handler has an empty body, so a tap runs no code
 * here.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.view.View;

class FaceCancelListener implements View.OnClickListener {
    final MainActivity activity;

    FaceCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
