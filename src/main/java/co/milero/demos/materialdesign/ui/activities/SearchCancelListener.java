/*
 * Cancel action for the search snackbar. Its click handler has an empty body, so a tap runs no
 * code here.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.view.View;

class SearchCancelListener implements View.OnClickListener {
    final MainActivity activity;

    SearchCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
