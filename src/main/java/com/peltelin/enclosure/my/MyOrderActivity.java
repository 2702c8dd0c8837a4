/*
 * Shows orders in four tabs, each an OrderFragment, inside a ViewPager linked to a TabLayout, and
 * opens on the tab whose index arrives in the launching intent.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

  @BindView(R.id.tablayout_MyOrderActivity)
  TabLayout tablayout;
  @BindView(R.id.viewPager_MyOrderActivity)
  ViewPager viewPager;
  List<Fragment> fragmentList = new ArrayList<>();
  List<String> list_Title = new ArrayList<>();
  /**
   * Index of the tab to open on, read from the "state" extra; it is 0, the first tab, when the
   * extra is absent.
   */
  private int type;

  @OnClick({R.id.rl_go_back})
  public void onClick() {
    onBackKey();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order;
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    type = intent.getIntExtra("state", 0);
    list_Title.add("全部");
    list_Title.add("待付款");
    list_Title.add("待发货");
    list_Title.add("待收货");
    for (int i = 0; i < list_Title.size(); i++) {
      OrderFragment orderFragment = new OrderFragment();
      Bundle bundle = new Bundle();
      // Each fragment receives its own tab title under "info", so the title text is also what
      // tells the fragments apart.
      bundle.putSerializable("info", list_Title.get(i));
      orderFragment.setArguments(bundle);
      fragmentList.add(orderFragment);
    }

    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
        this, fragmentList, list_Title));
    tablayout.setupWithViewPager(viewPager);
    // Selected after setupWithViewPager so the tab strip follows the page; for example, state 2
    // opens the third tab.
    viewPager.setCurrentItem(type);
  }
}
