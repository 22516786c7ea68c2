/*
 * Moves and resizes an avatar ImageView as the view with id layout_content moves inside a
 * CoordinatorLayout. layoutDependsOn ties the child to that view. Each onDependentViewChanged
 * interpolates position and size linearly between start and end values by how far the dependency
 * has risen, capped at scrollDistance. The first change call only records the dependency's
 * starting Y and places the avatar at its start point.
 */
package co.milero.demos.materialdesign.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import co.milero.demos.materialdesign.R;

public class AvatarCoordinatorBehavior extends CoordinatorLayout.Behavior {

    private float scrollDistance;
    private int startSize, endSize;
    private float startY, endY;
    private float startX, endX;
    private float initialY;

    public AvatarCoordinatorBehavior(Context context, int distance, int startSize, int endSize, float startX, float startY, float endX, float endY) {
        super();
        this.scrollDistance = distance;
        this.startSize = startSize;
        this.endSize = endSize;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public AvatarCoordinatorBehavior(Context context, AttributeSet attrs) {

    }

    public boolean isDependent(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency.getId() == R.id.layout_content;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isDependent(parent, (ImageView) child, dependency);
    }

    public boolean updateAvatar(CoordinatorLayout parent, ImageView child, View dependency) {
        float percent= 0;
        // An initialY of 0 means nothing is recorded yet. A dependency that starts at exactly Y 0
        // is therefore recorded again on every call, and the avatar is never animated.
        if (initialY== 0) {
            // first call only remembers the start position of the dependency
            initialY = dependency.getY();
            child.setY(startY);
            child.setX(startX);
            return false;
        } else {
            // Example: initialY 600 with the dependency now at 450 and scrollDistance 300 gives
            // percent 0.5. With startY 200 and endY 100, the avatar moves to Y 150, and a size
            // going from 96 to 48 px becomes 72.
            percent = (initialY - dependency.getY()) /  scrollDistance;
            if (percent== 0) return true;
            // A negative percent, when the dependency sits below its start, is not clamped, so the
            // avatar moves beyond its start values.
            if (percent> 1) percent = 1;
            float dY = (startY- endY) * percent; //amount of scroll for x and y
            float dX = (startX- endX) * percent;
            float dS = (startSize- endSize)* percent;

            child.setY(startY- dY); // here we set Y
            child.setX(startX- dX); //here we set X
            // Width and height both take the interpolated size, so the avatar stays square.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.width = (int) (startSize- dS);
            params.height = (int) (startSize- dS);
            child.setLayoutParams(params);
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateAvatar(parent, (ImageView) child, dependency);
    }

}
