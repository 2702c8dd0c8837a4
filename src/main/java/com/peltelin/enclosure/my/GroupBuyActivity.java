/*
 * Shows group-buy orders as four tabbed pages, one GroupBuyFragment per status title: all, pending
 * payment, to be used and closed. The caller picks the starting tab with the "state" int extra,
 * which is an index into that title list, so 2 opens the to-be-used page.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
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

public class GroupBuyActivity extends BaseActivity {

    @BindView(R.id.tablayout_GroupBuyActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_GroupBuyActivity)
    ViewPager viewPager;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();

    GroupBuyFragment groupBuyFragment;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra gives 0, the first tab.
        type = intent.getIntExtra("state",0);

        list_Title.add("全部");
        list_Title.add("待付款");
        list_Title.add("待使用");
        list_Title.add("已关闭");

        for(int i=0;i<list_Title.size();i++){
            // The field is overwritten on each pass, so after the loop it refers only to the last
            // fragment.
            groupBuyFragment = new GroupBuyFragment();
            Bundle bundle = new Bundle();
            // Each fragment's only argument is its own title string, stored under "info".
            bundle.putSerializable("info",list_Title.get(i));
            groupBuyFragment.setArguments(bundle);
            fragmentList.add(groupBuyFragment);
        }

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // Tabs are built from the adapter already on the pager, so the adapter must be set before
        // this call.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }
}
