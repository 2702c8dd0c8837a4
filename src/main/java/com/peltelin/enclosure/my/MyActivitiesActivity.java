/*
 * Hosts a two-tab screen: a ViewPager holding MyActivitiesFragment and MyWorksFragment, with its
 * tabs linked to a TabLayout, plus a back button. initView builds the titles and fragments, hands
 * both to the adapter and then links the tabs.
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

/**
 * 我的-我的活动/作品
 */
public class MyActivitiesActivity extends BaseActivity {
    @BindView(R.id.tablayout_MyActivitiesActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_MyActivitiesActivity)
    ViewPager viewPager;

    /**
     * fragmentList and list_Title are matched by index, so position 0 pairs the first title with
     * the first fragment; both must keep the same order and length.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();

    MyActivitiesFragment myActivitiesFragment;
    MyWorksFragment myWorksFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activities;
    }

    @Override
    protected void initView() {
        list_Title.add("参加的活动");
        list_Title.add("发布的作品");

        myActivitiesFragment = new MyActivitiesFragment();
        myWorksFragment = new MyWorksFragment();
        fragmentList.add(myActivitiesFragment);
        fragmentList.add(myWorksFragment);

        // The adapter receives both lists, so they must be filled before it is created.
        MyPagerAdapter vpAdapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        viewPager.setAdapter(vpAdapter);

        // Called after setAdapter so that the tabs are created from the adapter's pages and
        // titles.
        tablayout.setupWithViewPager(viewPager);
    }

    /**
     * Views and the back click are bound only after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定activity
        ButterKnife.bind(this);
    }


    /**
     * The back button delegates to onBackKey.
     */
    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }
}
