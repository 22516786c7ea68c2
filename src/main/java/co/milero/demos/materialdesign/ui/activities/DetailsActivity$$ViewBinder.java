/*
 * Binds DetailsActivity's annotated fields to views found in a source using ButterKnife. Each
 * lookup is required, and each view is cast to the field's type, with description strings naming
 * the field. bind also puts a DetailsClickListener on the play button, and unbind sets the six
 * view fields back to null. The Object overloads cast the target and delegate to the typed
 * methods.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import co.milero.demos.materialdesign.R;

public class DetailsActivity$$ViewBinder
  implements ButterKnife.ViewBinder
{
  public void bind(ButterKnife.Finder finder, DetailsActivity detailsActivity, Object source)
  {
    detailsActivity.mImageAnimation = finder.castView(finder.findRequiredView(source, R.id.image_animation, "field 'mImageAnimation'"), R.id.image_animation, "field 'mImageAnimation'");
    // The play button view is kept in a local so the same instance gets both the field and the
    // click listener.
    View playButtonView = finder.findRequiredView(source, R.id.button_play, "field 'mPlayButton' and method 'onClick'");
    detailsActivity.mPlayButton = finder.castView(playButtonView, R.id.button_play, "field 'mPlayButton'");
    playButtonView.setOnClickListener(new DetailsClickListener(this,detailsActivity));
    detailsActivity.mVisualizerAudioView = finder.castView(finder.findRequiredView(source, R.id.visualizer_record, "field 'mVisualizerAudioView'"), R.id.visualizer_record, "field 'mVisualizerAudioView'");
    detailsActivity.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    detailsActivity.mImageToolbar = finder.castView(finder.findRequiredView(source, R.id.image_toolbar, "field 'mImageToolbar'"), R.id.image_toolbar, "field 'mImageToolbar'");
    detailsActivity.mCheckShakeAnimation = finder.castView(finder.findRequiredView(source, R.id.check_shake_animation, "field 'mCheckShakeAnimation'"), R.id.check_shake_animation, "field 'mCheckShakeAnimation'");
  }
  
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source)
  {
    bind(finder, (DetailsActivity)target, source);
  }
  
  public void unbind(DetailsActivity detailsActivity)
  {
    detailsActivity.mImageAnimation = null;
    detailsActivity.mPlayButton = null;
    detailsActivity.mVisualizerAudioView = null;
    detailsActivity.mToolbar = null;
    detailsActivity.mImageToolbar = null;
    detailsActivity.mCheckShakeAnimation = null;
  }
  
  @Override
  public void unbind(Object target)
  {
    unbind((DetailsActivity)target);
  }
}
