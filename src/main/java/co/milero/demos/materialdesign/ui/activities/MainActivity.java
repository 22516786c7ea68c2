/*
 * Main screen with a two-page ViewPager tied to tabs, a navigation drawer, two floating buttons
 * and a collapsing app bar holding a title and an avatar. onCreate binds the views, wires the
 * pager, tabs, buttons and drawer, and then registers a one-shot layout listener that sets up the
 * avatar. While the activity is resumed, app bar offsets slide the title's margins between its
 * expanded and collapsed places. Page changes show the button for the current page, and either
 * button adds an item to that page's fragment.
 */
package co.milero.demos.materialdesign.ui.activities;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.adapters.TabPagerAdapter;
import co.milero.demos.materialdesign.ui.fragments.PhotoFragment;
import co.milero.demos.materialdesign.ui.fragments.PostFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity
        extends AppCompatActivity
        implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener, View.OnClickListener {


    @Bind(R.id.tablayout_main)
    TabLayout mTabLayout;
    @Bind(R.id.fab_photo)
    FloatingActionButton mFabPhoto;
    @Bind(R.id.fab_post)
    FloatingActionButton mFabPost;
    @Bind(R.id.drawer_main)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.space_avatar)
    View mSpaceAvatar;
    @Bind(R.id.space_post_toolbar_title_holder)
    View mSpacePostToolbarTitleHolder;
    @Bind(R.id.image_avatar)
    ImageView mImageAvatar;


    @Bind(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.toolbar_main)
    Toolbar mToolbar;

    @Bind(R.id.viewpager_main)
    ViewPager mViewPagerMain;
    @Bind(R.id.navigation_main)
    NavigationView mNavigationMain;

    private TabPagerAdapter pagerAdapter;
    /**
     * Zero means the title's starting margins and offsets are not yet captured. onOffsetChanged
     * fills these four fields together on the first non-zero offset.
     */
    private int titleLeftMargin;
    private int titleRightMargin;
    private int titleSpaceOffset;
    private int titleWidthDelta;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since binding looks up views in the inflated layout. Every
        // view field is null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // The list is used only for its size, which sets the offscreen limit to 2 so both pages
        // stay alive.
        List<String> titleList = new ArrayList<>();
        titleList.add(PostFragment.class.getName());
        titleList.add(PhotoFragment.class.getName());
        pagerAdapter = new TabPagerAdapter(mTabLayout, getSupportFragmentManager());
        mViewPagerMain.addOnPageChangeListener(this);
        mViewPagerMain.setAdapter(pagerAdapter);
        mViewPagerMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPagerMain.setOffscreenPageLimit(titleList.size());
        mTabLayout.setupWithViewPager(mViewPagerMain);
        mFabPost.setOnClickListener(this);
        mFabPhoto.setOnClickListener(this);
        mNavigationMain.setNavigationItemSelectedListener(new NavigationItemListener(this));
        mTextTitle.setText(R.string.app_name);
        // Deferred to the first layout pass because the avatar setup needs measured sizes and
        // screen positions.
        mTextTitle.getViewTreeObserver().addOnGlobalLayoutListener(new AvatarLayoutListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Settings is consumed with no action. Search and face show a snackbar and then still
        // return the superclass result.
        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.action_search) {
            showSearchSnackbar();
        } else if (id == R.id.action_face) {
            showFaceSnackbar();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final int maxScroll = appBarLayout.getTotalScrollRange();
        // Gives 0 when the bar is fully expanded and 1 when fully collapsed, since verticalOffset
        // runs from 0 down to minus the total scroll range.
        final float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        // While nothing is captured, an offset of 0 is skipped, so the capture below waits until
        // the bar starts moving.
        if (verticalOffset == 0 && titleLeftMargin == 0) {
            return;
        }
        CollapsingToolbarLayout.LayoutParams titleParams
                = (CollapsingToolbarLayout.LayoutParams) mTextTitle.getLayoutParams();

        // Remember the initial title margins and offsets on the first scroll
        if (titleLeftMargin == 0) {
            titleLeftMargin = titleParams.leftMargin;
            titleRightMargin = titleParams.rightMargin;
            int[] holderLoc = new int[2];
            mSpacePostToolbarTitleHolder.getLocationOnScreen(holderLoc);
            int[] titleLoc = new int[2];
            mTextTitle.getLocationOnScreen(titleLoc);
            titleSpaceOffset = (holderLoc[0] - titleLoc[0]);
            titleWidthDelta = mTextTitle.getWidth()
                        - mSpacePostToolbarTitleHolder.getWidth() - titleSpaceOffset;
        }
        // Example: a title 300px wide, a holder 200px wide and a space offset of 40 give a width
        // delta of 60. At percentage 1 the left margin grows by 40 and the right by 60, shrinking
        // the title by 100 to the holder's 200px. At 0.5 they grow by 20 and 30.
        titleParams.leftMargin = (int) (titleLeftMargin + titleSpaceOffset * percentage);
        titleParams.rightMargin = (int) (titleRightMargin + percentage * titleWidthDelta);
        mTextTitle.setLayoutParams(titleParams);
    }

    /**
     * Both buttons get hide() first, then show() is called only on the one for the page. Positions
     * other than 0 and 1 leave both with hide() only.
     */
    @Override
    public void onPageSelected(int position) {
        mFabPhoto.hide();
        mFabPost.hide();
        if (position == 0) {
            mFabPost.show();
        } else if (position == 1) {
            mFabPhoto.show();
        }
    }

    final void showSearchSnackbar() {
        Snackbar.make(mViewPagerMain, R.string.action_search, Snackbar.LENGTH_SHORT)
                .setAction(android.R.string.cancel, new SearchCancelListener(this)).show();
    }

    final void showFaceSnackbar() {
        Snackbar.make(mViewPagerMain, R.string.action_face, Snackbar.LENGTH_SHORT)
                .setAction(android.R.string.cancel, new FaceCancelListener(this)).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so offsets are handled only while the activity is in the
        // foreground.
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both floating buttons share this handler. Which one was tapped does not matter, only the
        // current page.
        pagerAdapter.getFragment(mViewPagerMain.getCurrentItem()).addItem();
    }

}
