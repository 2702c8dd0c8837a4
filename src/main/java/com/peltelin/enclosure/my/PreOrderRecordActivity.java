/*
 * Shows a tabbed record screen. initView builds three fragments (milk student meal, school
 * uniform, after-sale records) with matching titles. It hands both lists to MyPagerAdapter on a
 * ViewPager and links the TabLayout to that pager. The back view calls onBackKey.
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

public class PreOrderRecordActivity extends BaseActivity {
    @BindView(R.id.tablayout_PreOrderRecordActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_PreOrderRecordActivity)
    ViewPager viewPager;
    /**
     * The two lists are filled in the same order, so position i holds one fragment and its title.
     * Adding a page means appending to both at the same position.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();

    @Override
    protected void initView() {
        // The lists are fields and initView appends to them, so calling initView again would add
        // duplicate pages.
        SchoolMealFragment fragment1 = new SchoolMealFragment();
        SchoolUniformFragment fragment2 = new SchoolUniformFragment();
        AfterSaleDelFragment fragment3 = new AfterSaleDelFragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        list_Title.add("牛奶学生餐");
        list_Title.add("校服");
        list_Title.add("售后记录");

        // 给ViewPager设置适配器
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // 将TabLayout与ViewPager关联起来
        tablayout.setupWithViewPager(viewPager);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_order_record;
    }
}
