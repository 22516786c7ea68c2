/*
 * Base fragment type offering a title string resource and an action that appends one list item.
 */
package co.milero.demos.materialdesign.ui.fragments;

import android.support.v4.app.Fragment;

public abstract class ContentFragment extends Fragment {
    abstract public int getTitleResId();

    abstract public void addItem();
}
