/*
 * Shows welfare vouchers in three tabs (unused, used and expired), each a MyWelfareVoucherFragment
 * inside a ViewPager linked to a TabLayout.
 */
package com.peltelin.enclosure.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

import java.util.ArrayList;
import java.util.List;

public class MyWelfareVoucherActivity extends BaseActivity {
  @BindView(R.id.tablayout_MyOrderActivity)
  TabLayout tablayout;
  @BindView(R.id.viewPager_MyOrderActivity)
  ViewPager viewPager;


  List<Fragment> fragmentList = new ArrayList<>();

  @OnClick({R.id.rl_go_back})
  public void onClick() {
    onBackKey();
  }

  List<String> list_Title = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_welfare_voucher;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated views and the back click handler once the base class's onCreate has
    // returned.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    list_Title.add("未使用");
    list_Title.add("已使用");
    list_Title.add("已过期");
    for (int i = 0; i < list_Title.size(); i++) {
      MyWelfareVoucherFragment fragment = new MyWelfareVoucherFragment();
      Bundle bundle = new Bundle();
      // The title passed as "info" selects the fragment's request, row style and click behaviour,
      // so these strings must match the cases the fragment switches on.
      bundle.putSerializable("info", list_Title.get(i));
      fragment.setArguments(bundle);
      fragmentList.add(fragment);
    }

    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
    tablayout.setupWithViewPager(viewPager);
  }
}
