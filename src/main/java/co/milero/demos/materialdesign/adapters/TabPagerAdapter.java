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
  
  public TabPagerAdapter(TabLayout paramTabLayout, FragmentManager paramAg)
  {
    super(paramAg);
    this.tabLayout = paramTabLayout;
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
  public ContentFragment getFragment(int paramInt)
  {
    return (ContentFragment)this.fragments.get(paramInt);
  }
  
  @Override
  public Fragment getItem(int paramInt)
  {
    // Position 0 gets a PostFragment, and every other position a PhotoFragment.
    switch (paramInt)
    {
    case 0: 
      return new PostFragment();
    default: 
      return new PhotoFragment();
    }
  }
  
  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // The cast requires every fragment built by getItem to be a ContentFragment, or this throws
    // ClassCastException.
    ContentFragment fragment = (ContentFragment)super.instantiateItem(paramViewGroup, paramInt);
    this.fragments.put(paramInt, fragment);
    Tab tab = this.tabLayout.getTabAt(paramInt);
    assert tab != null;
    tab.setText(fragment.getTitleResId());
    return fragment;
  }
  
  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // Removed before the superclass call, so getFragment never returns a fragment being torn down.
    this.fragments.remove(paramInt);
    super.destroyItem(paramViewGroup, paramInt, paramObject);
  }
}
