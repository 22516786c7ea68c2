/*
 * Fills and clears PhotoFragment's recycler view field. bind finds the view with id recycler_view
 * in the given source, failing if it is absent, and casts it into mRecyclerView. unbind sets that
 * field back to null.
 */
package co.milero.demos.materialdesign.ui.fragments;

import butterknife.ButterKnife;

import co.milero.demos.materialdesign.R;

public class PhotoFragment$$ViewBinder implements ButterKnife.ViewBinder<co.milero.demos.materialdesign.ui.fragments.PhotoFragment> {
  @Override public void bind(ButterKnife.Finder finder, co.milero.demos.materialdesign.ui.fragments.PhotoFragment target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(co.milero.demos.materialdesign.ui.fragments.PhotoFragment target) {
    target.mRecyclerView = null;
  }
}
