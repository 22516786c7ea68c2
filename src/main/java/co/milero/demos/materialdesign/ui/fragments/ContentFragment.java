package co.milero.demos.materialdesign.ui.fragments;

import android.support.v4.b.w;

/**
 * Base for content screens. Each supplies a title resource and can append one item on request.
 */
public abstract class ContentFragment extends w {
    abstract public int getTitleResId();

    abstract public void addItem();
}
