/*
 * Builds one tab per equipment category. initView requests the category list. For request code
 * 100259, onCompleteData creates an EquipmentFragment for each category, with its id in the "info"
 * argument and its name as the tab title. It then hands both lists to a MyPagerAdapter and ties
 * the TabLayout to the ViewPager. A 401 code sends the user to sign in, and any other failure only
 * shows the server message.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.categorySel;
import com.peltelin.enclosure.my.MyPagerAdapter;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;

//设备选购界面
public class EquipmentSelectionActivity extends BaseActivity {

    /**
     * Pages and titles are parallel lists: index i in each belongs to the same category.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list_Title = new ArrayList<>();
    @BindView(R.id.tablayout_EquipmentSelectionActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_EquipmentSelectionActivity)
    ViewPager viewPager;

    @Override
    protected void initView() {
        // The tabs exist only after this request succeeds; until then the pager has no adapter.
        new API(EquipmentSelectionActivity.this, categorySel.getClassType()).category();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_selection;
    }

    //标题栏返回Button
    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the tab layout, the pager and the back button after the base setup has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onCompleteData(Base result, int requestCode) {
        super.onCompleteData(result, requestCode);
        closeLoadingDialog();
        if (requestCode == 100259) {
            if (result.getCode().equals("0")) {
                List list = result.getListData();
                // Each item is read as a categorySel, so two categories give two tabs in the order
                // the server sent them.
                for (int i = 0; i < list.size(); i++) {
                    list_Title.add(((categorySel) list.get(i)).getName());
                    EquipmentFragment equipmentFragment = new EquipmentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", (((categorySel) list.get(i)).getId()));
                    equipmentFragment.setArguments(bundle);
                    fragmentList.add(equipmentFragment);
                }
                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this,
                        fragmentList, list_Title));
                // Runs after setAdapter so the tabs are built from the adapter's page titles.
                tablayout.setupWithViewPager(viewPager);
            } else if (result.getCode().equals("401")) {
                showToast(result.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(result.getMsg());
            }
        }
    }
}
