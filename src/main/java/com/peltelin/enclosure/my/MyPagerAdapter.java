/*
 * Pager adapter that shows a list of fragments under tab titles from a parallel list of strings,
 * and makes the ViewPager rebuild its pages after each data change.
 */
package com.peltelin.enclosure.my;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
  private Context context;
  private List<Fragment> fragmentList;
  private List<String> list_Title; // Tab名称列表

  /**
   * Counts the getItemPosition calls that must still return POSITION_NONE. notifyDataSetChanged
   * sets it to the page count, so with 4 pages the next 4 calls return NONE and every page is
   * recreated.
   */
  private int mChildCount = 0;

  public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
    super(fm);
    this.context = context;
    this.fragmentList = fragmentList;
    this.list_Title = list_Title;
  }

  public void setFragmentList(List<Fragment> fragmentList) {
    this.fragmentList = fragmentList;
    notifyDataSetChanged();
  }

  @Override
  public void notifyDataSetChanged() {
    mChildCount = getCount();
    super.notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    return fragmentList.get(position);
  }

  @Override
  public int getCount() {
    // The title list sets the page count, so fragmentList needs at least as many entries or
    // getItem throws.
    return list_Title.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return list_Title.get(position);
  }


  @Override
  public int getItemPosition(Object object) {
    if (mChildCount > 0) {
      mChildCount--;
      return POSITION_NONE;
    }
    return super.getItemPosition(object);
  }

  @Override
  public long getItemId(int position) {
    // Because the id comes from the fragment object, a swapped-in fragment gets a new tag and does
    // not reuse the cached fragment stored under the old id.
    return fragmentList.get(position).hashCode();
  }

}
