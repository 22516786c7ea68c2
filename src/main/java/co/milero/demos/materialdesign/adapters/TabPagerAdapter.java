package co.milero.demos.materialdesign.adapters;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import co.milero.demos.materialdesign.ui.fragments.ContentFragment;
import co.milero.demos.materialdesign.ui.fragments.PhotoFragment;
import co.milero.demos.materialdesign.ui.fragments.PostFragment;

public class TabPagerAdapter
  extends FragmentPagerAdapter
{
  /**
   * Holds only the fragments currently instantiated, keyed by position. Entries are added in
   * instantiateItem and dropped in destroyItem.
   */
  private SparseArray fragments;
  private TabLayout tabLayout;
  
  public TabPagerAdapter(TabLayout tabLayout, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.tabLayout = tabLayout;
    this.fragments = new SparseArray();
  }
  
  @Override
  public int getCount()
  {
    // Fixed at two, matching the two fragment kinds created in getItem.
    return 2;
  }
  
  /**
   * Returns null for any position whose fragment is not currently held.
   */
  public ContentFragment getFragment(int position)
  {
    return (ContentFragment)this.fragments.get(position);
  }
  
  @Override
  public Fragment getItem(int position)
  {
    // Position 0 gets a PostFragment, and every other position a PhotoFragment.
    switch (position)
    {
    case 0: 
      return new PostFragment();
    default: 
      return new PhotoFragment();
    }
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    // The cast requires every fragment built by getItem to be a ContentFragment, or this throws
    // ClassCastException.
    ContentFragment fragment = (ContentFragment)super.instantiateItem(container, position);
    this.fragments.put(position, fragment);
    Tab tab = this.tabLayout.getTabAt(position);
    assert tab != null;
    tab.setText(fragment.getTitleResId());
    return fragment;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // Removed before the superclass call, so getFragment never returns a fragment being torn down.
    this.fragments.remove(position);
    super.destroyItem(container, position, object);
  }
}
