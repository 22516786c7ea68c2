/*
 * Handles clicks by passing each one, after its ButterKnife base class has debounced it, to the
 * details activity's onClick.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsClickListener extends DebouncingOnClickListener {
    final DetailsActivity$$ViewBinder binder;
    final DetailsActivity activity;

    DetailsClickListener(DetailsActivity$$ViewBinder binder, DetailsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
