/*
 * Exercises MainActivity under Robolectric: title and tabs, the two floating buttons adding rows,
 * menu and drawer snackbars, and the collapsing header moving the title and avatar. Each test
 * builds a fresh activity and idles; afterwards a long idle lets snackbars expire, since the
 * snackbar manager outlives the activity. The static helpers idle, list and addTwoPhotos are also
 * used by DetailsActivityTest, so a change to them reaches both classes. Drawer animations are
 * driven by settle, because nothing draws frames to move them.
 */
package co.milero.demos.materialdesign.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.milero.demos.materialdesign.R;
import co.milero.demos.materialdesign.adapters.TabPagerAdapter;
import co.milero.demos.materialdesign.utils.AvatarCoordinatorBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh activity for each test, set by start.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void letSnackbarsGo() {
        // the snackbar manager is shared between tests: let each snackbar time out and leave
        idle(10000);
    }

    /**
     * 500 ms is the default wait after a tap or a page change.
     */
    static void idle() {
        idle(500);
    }

    /**
     * Runs the main looper's tasks one by one for the given time. Once the title has moved, every
     * layout moves it again and asks for the next one, and the looper's own idleFor never ends.
     */
    static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // end is fixed in uptime before any task runs, so tasks that post new work cannot push it
        // back.
        long end = SystemClock.uptimeMillis() + millis;
        // Robolectric reports a zero time when no task is queued, which the loop takes as empty.
        long next = looper.getNextScheduledTaskTime().toMillis();
        // Runs only tasks due by end, earliest first; a task scheduled later stays queued for the
        // next idle.
        while (next != 0 && next <= end) {
            looper.runOneTask();
            next = looper.getNextScheduledTaskTime().toMillis();
        }
        // Moves the clock the rest of the way to end, so each call spends the full millis of
        // simulated time whatever the tasks used.
        ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
    }

    static RecyclerView list(MainActivity activity, int page) {
        TabPagerAdapter adapter = (TabPagerAdapter) activity.mViewPagerMain.getAdapter();
        // Page 0 is the posts list and page 1 the photos list; getView is null until that page's
        // fragment has made its view.
        return (RecyclerView) adapter.getFragment(page).getView().findViewById(R.id.recycler_view);
    }

    static void addTwoPhotos(MainActivity activity) {
        // The photo button is used on page 1, where it is the visible one.
        activity.mViewPagerMain.setCurrentItem(1);
        idle();
        // idle after each tap lets the new row be added and laid out before the next tap.
        activity.mFabPhoto.performClick();
        idle();
        activity.mFabPhoto.performClick();
        idle();
    }

    /** How far the title must move to reach its holder, and how much narrower it must get. */
    private int[] titleOffsetAndWidthDelta() {
        int[] holder = new int[2];
        int[] title = new int[2];
        activity.mSpacePostToolbarTitleHolder.getLocationOnScreen(holder);
        activity.mTextTitle.getLocationOnScreen(title);
        int offset = holder[0] - title[0];
        // Example: holder at x 200 and 100 wide, title at x 72 and 300 wide give an offset of 128
        // and a delta of 300 - 100 - 128 = 72; adding those to the left and right margins leaves
        // the title 100 wide at x 200.
        return new int[] {offset, activity.mTextTitle.getWidth() - activity.mSpacePostToolbarTitleHolder.getWidth() - offset};
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String snackbarText() {
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null when no snackbar is on screen, which the settings check relies on.
        return text == null ? null : text.getText().toString();
    }

    private void settle() {
        // 100 steps of 16 ms give 1.6 s; computeScroll moves the drawer's settling animation,
        // which would otherwise run only on a draw.
        for (int i = 0; i < 100; i++) {
            idle(16);
            activity.mDrawerLayout.computeScroll();
        }
    }

    private void tapDrawerItem(String title) {
        ArrayList<View> found = new ArrayList<>();
        // Matches case-insensitively on any text containing the title and takes the first hit,
        // clicking its parent row; with no match get(0) throws IndexOutOfBoundsException.
        activity.mNavigationMain.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    @Test
    public void startShowsTitleTabsAndPostsPage() {
        assertEquals(activity.getString(R.string.app_name), activity.mTextTitle.getText().toString());
        assertEquals(2, activity.mTabLayout.getTabCount());
        assertEquals("Posts", activity.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("Photos", activity.mTabLayout.getTabAt(1).getText().toString());
        assertEquals(0, activity.mViewPagerMain.getCurrentItem());
    }

    @Test
    public void postButtonAddsOneRowPerTap() {
        activity.mFabPost.performClick();
        idle();
        activity.mFabPost.performClick();
        idle();
        RecyclerView posts = list(activity, 0);
        assertEquals(2, posts.getAdapter().getItemCount());
        // Both checks are needed: the adapter holds two posts and both rows are laid out.
        assertEquals(2, posts.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(activity.getString(R.string.text_post_title), text(posts.getChildAt(i), R.id.text_post_title));
            assertEquals(activity.getString(R.string.text_post_text), text(posts.getChildAt(i), R.id.text_post_text));
        }
    }

    @Test
    public void photoButtonAddsNumberedRows() {
        addTwoPhotos(activity);
        RecyclerView photos = list(activity, 1);
        assertEquals(2, photos.getChildCount());
        // Photos go only to their own list; the posts list stays empty.
        assertEquals(0, list(activity, 0).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = photos.getChildAt(i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.text_photo_title));
            ImageView image = (ImageView) row.findViewById(R.id.image_photo);
            assertEquals(R.drawable.bg_toolbar, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pageChangeSwapsButtonsAndKeepsTabsInStep() {
        activity.mTabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, activity.mViewPagerMain.getCurrentItem());
        assertEquals(View.VISIBLE, activity.mFabPhoto.getVisibility());
        // A hidden button may be GONE or INVISIBLE, so only "not visible" is checked.
        assertTrue(activity.mFabPost.getVisibility() != View.VISIBLE);

        activity.mViewPagerMain.setCurrentItem(0);
        idle();
        assertEquals(0, activity.mTabLayout.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.mFabPost.getVisibility());
        assertTrue(activity.mFabPhoto.getVisibility() != View.VISIBLE);
    }

    @Test
    public void menuSearchAndFaceShowSnackbarsSettingsShowsNone() {
        // The settings item is handled, since the click returns true, yet shows no snackbar.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        idle();
        assertNull(snackbarText());

        shadowOf(activity).clickMenuItem(R.id.action_search);
        idle();
        assertEquals("Search", snackbarText());
        Object action = activity.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(activity.getString(android.R.string.cancel), ((TextView) action).getText().toString());
        // Lets the Search snackbar time out so the next check reads the Face one.
        idle(5000);

        shadowOf(activity).clickMenuItem(R.id.action_face);
        idle();
        assertEquals("Face", snackbarText());
    }

    @Test
    public void drawerItemsAreCheckedShowSnackbarAndCloseTheDrawer() {
        String[] titles = {"Search", "Face"};
        int[] ids = {R.id.navigation_action_search, R.id.navigation_action_face};
        for (int i = 0; i < 2; i++) {
            activity.mDrawerLayout.openDrawer(GravityCompat.START);
            // settle after opening and after the tap, because the drawer slides rather than jumps.
            settle();
            assertTrue(activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
            tapDrawerItem(titles[i]);
            idle();
            assertTrue(activity.mNavigationMain.getMenu().findItem(ids[i]).isChecked());
            assertEquals(titles[i], snackbarText());
            settle();
            assertFalse(activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
            idle(5000);
        }
    }

    @Test
    public void collapsingMovesTitleAndAvatar() {
        CoordinatorLayout.LayoutParams avatarParams = (CoordinatorLayout.LayoutParams) activity.mImageAvatar.getLayoutParams();
        assertTrue(avatarParams.getBehavior() instanceof AvatarCoordinatorBehavior);
        CollapsingToolbarLayout.LayoutParams titleParams = (CollapsingToolbarLayout.LayoutParams) activity.mTextTitle.getLayoutParams();
        int left = titleParams.leftMargin;
        int right = titleParams.rightMargin;
        int[] move = titleOffsetAndWidthDelta();
        int large = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_large);
        assertEquals(large, activity.mImageAvatar.getWidth());

        // Collapses at once without animation; idle then lets the layout and offset callbacks run.
        activity.mAppBarLayout.setExpanded(false, false);
        idle();

        assertEquals(left + move[0], titleParams.leftMargin);
        assertEquals(right + move[1], titleParams.rightMargin);
        int normal = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        assertEquals(normal, avatarParams.width);
        int[] space = new int[2];
        activity.mSpaceAvatar.getLocationOnScreen(space);
        // getX is a float, so half a pixel of difference is allowed.
        assertEquals(space[0], activity.mImageAvatar.getX(), 0.5f);
    }

    @Test
    public void titleMarginsWaitForTheFirstScrollThenFollowItsFraction() {
        CollapsingToolbarLayout.LayoutParams titleParams = (CollapsingToolbarLayout.LayoutParams) activity.mTextTitle.getLayoutParams();
        int left = titleParams.leftMargin;
        int right = titleParams.rightMargin;
        // An offset of 0 before any scroll leaves both margins where layout put them.
        activity.onOffsetChanged(activity.mAppBarLayout, 0);
        assertEquals(left, titleParams.leftMargin);
        assertEquals(right, titleParams.rightMargin);

        int[] move = titleOffsetAndWidthDelta();
        activity.onOffsetChanged(activity.mAppBarLayout, -activity.mAppBarLayout.getTotalScrollRange() / 4);
        // A quarter of the scroll range moves each margin by a quarter of its full change, cut to
        // an int: with an offset of 128, left grows by 32.
        assertEquals((int) (left + move[0] * 0.25f), titleParams.leftMargin);
        assertEquals((int) (right + 0.25f * move[1]), titleParams.rightMargin);
    }

    @Test
    public void navigationListenerConsumesOtherIdsWithoutAction() {
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
        settle();
        // An item with an id the drawer does not use, so the listener's other branch is taken.
        MenuItem other = activity.mNavigationMain.getMenu().add(0, R.id.action_settings, 0, "Other").setCheckable(true);
        assertTrue(new NavigationItemListener(activity).onNavigationItemSelected(other));
        settle();
        assertTrue(other.isChecked());
        assertNull(snackbarText());
        // The listener returns true and checks the item, yet shows nothing and leaves the drawer
        // open.
        assertTrue(activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
