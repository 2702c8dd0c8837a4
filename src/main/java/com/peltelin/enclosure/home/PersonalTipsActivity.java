/*
 * Builds one tab per category. initView sends the personalName request. For code "0",
 * onCompleteData makes one PersonalTipsFragment per PersonalName, stores the item under "info" and
 * uses its category name as the tab title. The two lists are filled in the same order, so title i
 * labels fragment i in MyPagerAdapter.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.PersonalName;
import com.peltelin.enclosure.my.MyPagerAdapter;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.AndroidBug5497Workaround;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalTipsActivity extends BaseActivity {
    @BindView(R.id.tablayout_PersonalTipsActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_PersonalTipsActivity)
    ViewPager viewPager;

    /**
     * Filled together in onCompleteData, one title for each fragment, so the two lists stay the
     * same length.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_tips;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        new API(this, PersonalName.getClassType()).personalName();
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        if (requestCode == 100038) {
            if (base.getCode().equals("0")) {
                List<PersonalName> list=base.getListData();
                for(int i=0;i<list.size();i++){
                    list_Title.add(list.get(i).getCategoryName());
                    PersonalTipsFragment fragment = new PersonalTipsFragment();
                    Bundle bundle = new Bundle();
                    // PersonalName must be Serializable, or this cast throws ClassCastException.
                    bundle.putSerializable("info", (Serializable) list.get(i));
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
                // Called after setAdapter so the tabs take their titles from the adapter's pages.
                tablayout.setupWithViewPager(viewPager);
            } else if (base.getCode().equals("401")) {
                showToast(base.getMsg());
                // Code "401" also opens SignInActivity after showing the message.
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }
        }
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }
}
