/*
 * Checks AvatarCoordinatorBehavior with numbers chosen by hand: the avatar depends only on the
 * view with id layout_content, and its x, y and square size follow how far that view has risen
 * from the first y the behavior saw, in proportion to the given distance and held at its end. The
 * first change only records the start, so the order of calls matters: each later call is measured
 * against that first y.
 */
package co.milero.demos.materialdesign.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import co.milero.demos.materialdesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarCoordinatorBehaviorTest {

    @Test
    public void avatarFollowsTheRiseOfTheContentAndStopsAtItsEnd() {
        // Views are built in the app theme, as they would be when inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CoordinatorLayout parent = new CoordinatorLayout(context);
        ImageView avatar = new ImageView(context);
        avatar.setLayoutParams(new CoordinatorLayout.LayoutParams(100, 100));
        View content = new View(context);
        content.setId(R.id.layout_content);
        content.setY(400);
        // distance 300, size 100 to 40, x 10 to 50, y 200 to 20
        AvatarCoordinatorBehavior behavior = new AvatarCoordinatorBehavior(context, 300, 100, 40, 10, 200, 50, 20);

        assertTrue(behavior.layoutDependsOn(parent, avatar, content));
        // Dependency is decided by the id alone; an otherwise equal view without it is ignored.
        assertFalse(behavior.layoutDependsOn(parent, avatar, new View(context)));

        // the first call only records where the content starts and puts the avatar at its start
        assertFalse(behavior.onDependentViewChanged(parent, avatar, content));
        assertEquals(10, avatar.getX(), 0);
        assertEquals(200, avatar.getY(), 0);
        assertEquals(100, avatar.getLayoutParams().width);

        content.setY(250); // half of the distance
        // A rise of 150 of 300 is 0.5: x 10 + 0.5 * 40 = 30, y 200 - 0.5 * 180 = 110, size 100 -
        // 0.5 * 60 = 70 in both width and height.
        assertTrue(behavior.onDependentViewChanged(parent, avatar, content));
        assertEquals(30, avatar.getX(), 0.01);
        assertEquals(110, avatar.getY(), 0.01);
        assertEquals(70, avatar.getLayoutParams().width);
        assertEquals(70, avatar.getLayoutParams().height);

        content.setY(0); // past the distance: held at the end
        // A rise of 400 exceeds the distance of 300, so the fraction is held at 1 and the end
        // values apply.
        assertTrue(behavior.onDependentViewChanged(parent, avatar, content));
        assertEquals(50, avatar.getX(), 0.01);
        assertEquals(20, avatar.getY(), 0.01);
        assertEquals(40, avatar.getLayoutParams().width);

        content.setY(400); // back at the start: no rise leaves the avatar as it is
        // The call still reports a change, even though the size stays at 40.
        assertTrue(behavior.onDependentViewChanged(parent, avatar, content));
        assertEquals(40, avatar.getLayoutParams().width);
    }
}
