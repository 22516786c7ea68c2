/*
 * ButterKnife binder for the main activity. bind looks up each view by resource id in the given
 * source and stores it in the matching package-visible field of the activity, and unbind clears
 * those fields. MainActivity's ButterKnife.bind(this) runs it after setContentView, so the layout
 * must already contain every id listed here.
 */
package co.milero.demos.materialdesign.ui.activities;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder implements ButterKnife.ViewBinder<MainActivity> {
    /**
     * Every lookup is required: a missing id makes findRequiredView fail with an error naming the
     * quoted field, and castView reports a view of the wrong type the same way. The order of the
     * lookups does not change the result.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final MainActivity target, Object source) {
        target.mViewPagerMain = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.viewpager_main, "field 'mViewPagerMain'"), co.milero.demos.materialdesign.R.id.viewpager_main, "field 'mViewPagerMain'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.toolbar_main, "field 'mToolbar'"), co.milero.demos.materialdesign.R.id.toolbar_main, "field 'mToolbar'");
        target.mTabLayout = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.tablayout_main, "field 'mTabLayout'"), co.milero.demos.materialdesign.R.id.tablayout_main, "field 'mTabLayout'");
        target.mFabPost = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.fab_post, "field 'mFabPost'"), co.milero.demos.materialdesign.R.id.fab_post, "field 'mFabPost'");
        target.mFabPhoto = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.fab_photo, "field 'mFabPhoto'"), co.milero.demos.materialdesign.R.id.fab_photo, "field 'mFabPhoto'");
        target.mNavigationMain = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.navigation_main, "field 'mNavigationMain'"), co.milero.demos.materialdesign.R.id.navigation_main, "field 'mNavigationMain'");
        target.mDrawerLayout = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.drawer_main, "field 'mDrawerLayout'"), co.milero.demos.materialdesign.R.id.drawer_main, "field 'mDrawerLayout'");
        // This field and the title holder below are typed as plain View, so the found view is
        // assigned without a cast.
        target.mSpaceAvatar = finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.space_avatar, "field 'mSpaceAvatar'");
        target.mTextTitle = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.text_title, "field 'mTextTitle'"), co.milero.demos.materialdesign.R.id.text_title, "field 'mTextTitle'");
        target.mSpacePostToolbarTitleHolder = finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.space_post_toolbar_title_holder, "field 'mSpacePostToolbarTitleHolder'");
        target.mImageAvatar = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.image_avatar, "field 'mImageAvatar'"), co.milero.demos.materialdesign.R.id.image_avatar, "field 'mImageAvatar'");
        target.mAppBarLayout = finder.castView(finder.findRequiredView(source, co.milero.demos.materialdesign.R.id.appbar_layout, "field 'mAppBarLayout'"), co.milero.demos.materialdesign.R.id.appbar_layout, "field 'mAppBarLayout'");
    }

    /**
     * Sets every bound field back to null so the activity no longer holds the views. Code that
     * reads these fields afterwards, such as the layout listener or the offset callback, would see
     * null.
     */
    @Override
    public void unbind(MainActivity target) {
        target.mViewPagerMain = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mFabPost = null;
        target.mFabPhoto = null;
        target.mNavigationMain = null;
        target.mDrawerLayout = null;
        target.mSpaceAvatar = null;
        target.mTextTitle = null;
        target.mSpacePostToolbarTitleHolder = null;
        target.mImageAvatar = null;
        target.mAppBarLayout = null;
    }
}
