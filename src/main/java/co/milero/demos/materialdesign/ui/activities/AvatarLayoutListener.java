/*
 * Runs once after the main screen's first layout, when view sizes are known. It centers the title
 * vertically in the toolbar and builds the avatar's coordinator behavior from measured positions.
 * It reads the activity's bound views and dimension resources, and writes the title's layout
 * params and the avatar's behavior.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.ViewTreeObserver;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.utils.AvatarCoordinatorBehavior;

class AvatarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    AvatarLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // Removing itself first keeps the listener one-shot, because the setLayoutParams call
        // below triggers another layout pass that would otherwise call it again. Before API 16
        // only the older method name exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.mTextTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.activity.mTextTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        CollapsingToolbarLayout.LayoutParams titleParams = (CollapsingToolbarLayout.LayoutParams) this.activity.mTextTitle.getLayoutParams();
        // Centers the title in the toolbar height: a 56px toolbar and a 20px title give a margin
        // of 18.
        titleParams.bottomMargin = ((this.activity.mToolbar.getHeight() - this.activity.mTextTitle.getHeight()) / 2);
        this.activity.mTextTitle.setLayoutParams(titleParams);
        int[] avatarLoc = new int[2];
        this.activity.mSpaceAvatar.getLocationOnScreen(avatarLoc);
        int avatarX = avatarLoc[0];
        // Uses the same centering for the avatar placeholder. Its X comes from its on-screen
        // position instead.
        int avatarY = (this.activity.mToolbar.getHeight() - this.activity.mSpaceAvatar.getHeight()) / 2;
        int expandedHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.appbar_height) - this.activity.mToolbar.getHeight() - this.activity.mTabLayout.getHeight();
        int avatarLargeSize = this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_large);
        int avatarNormalSize = this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        AvatarCoordinatorBehavior behavior = new AvatarCoordinatorBehavior(this.activity.mTextTitle.getContext(), expandedHeight, avatarLargeSize, avatarNormalSize, this.activity.mTextTitle.getLeft(), -titleParams.bottomMargin + this.activity.mTextTitle.getTop() - this.activity.mImageAvatar.getHeight(), avatarX, avatarY);
        ((CoordinatorLayout.LayoutParams) this.activity.mImageAvatar.getLayoutParams()).setBehavior(behavior);
    }
}
