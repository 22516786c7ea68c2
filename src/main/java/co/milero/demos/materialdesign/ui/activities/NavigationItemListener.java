/*
 * Handles drawer item taps for the main activity. Each tapped item is marked checked and reported
 * as handled.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import co.milero.demos.materialdesign.R;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        item.setChecked(true);
        // The search case shows its snackbar and closes the drawer. The face case has no body, so
        // it leaves the switch and reaches the face snackbar and drawer close below. Any other id
        // returns at default with nothing else done.
        switch (item.getItemId()) {
            default:
                return true;
            case R.id.navigation_action_search:
                this.activity.showSearchSnackbar();
                this.activity.mDrawerLayout.closeDrawers();
                return true;
            case R.id.navigation_action_face:

        }
        this.activity.showFaceSnackbar();
        this.activity.mDrawerLayout.closeDrawers();
        return true;
    }
}
