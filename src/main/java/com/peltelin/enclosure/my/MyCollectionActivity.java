/*
 * Shows four fragment tabs in a ViewPager, with a TabLayout taking its tab titles from the pager.
 * initView builds the fragments and adds titles and fragments in matching order. It then attaches
 * the pager adapter and tab layout and opens the tab chosen by the "state" intent extra. The back
 * image leaves the screen through onBackKey.
 */
package com.peltelin.enclosure.my;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.viewPager_MyOrderActivity)
    ViewPager viewPager;
    @BindView(R.id.tablayout_MyOrderActivity)
    TabLayout tablayout;
    SchoolFragment school;
    GrowthDiaryFragment growthdiary;
    ShopFragment shop;
    InteractionFragment interaction;
    VideoFragment video;
    MechanismFragment mechanism;
    private int type;

    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The state extra is the starting tab index and defaults to 0. With the four pages added
        // below, 0 opens the school fragment titled 学校 and 2 opens the interaction fragment titled
        // 活动.
        type = getIntent().getIntExtra("state", 0);
        school = new SchoolFragment();
        shop = new ShopFragment();
        video = new VideoFragment();
        interaction = new InteractionFragment();
        growthdiary = new GrowthDiaryFragment();
        mechanism = new MechanismFragment();

        // Titles and fragments are added in the same order, one title per fragment, so any
        // reordering has to change both lists together.
        list_Title.add("学校");
        list_Title.add("商品");
        list_Title.add("活动");
        list_Title.add("成长");

        fragmentList.add(school);
        fragmentList.add(shop);
        fragmentList.add(interaction);
        fragmentList.add(growthdiary);

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        onBackKey();
    }
}
