/*
 * Search screen with two tabs that show the same query through two fragments, goods first and
 * stores second. initView builds the tabs with an empty query and then hooks the keyboard's search
 * action. Each search writes a fresh argument Bundle into both existing fragments and asks the
 * pager adapter to refresh. The fragments and adapter are created once and reused for every query.
 */
package com.peltelin.enclosure.classification;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.ClassShopFragment;
import com.peltelin.enclosure.home.ShopClassFragment;
import com.peltelin.enclosure.my.MyPagerAdapter;
import com.peltelin.enclosure.utils.ClearEditTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类搜索页面
 */
public class ClassSearchActivity extends BaseActivity {
    @BindView(R.id.et_ClassSearchActivity)
    ClearEditTextView etSearch;
    @BindView(R.id.tablayout_ClassSearchActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_ClassSearchActivity)
    ViewPager viewPager;
    /**
     * Tab titles are added in the same order as fragmentList, so index 0 is the goods tab and
     * index 1 is the stores tab.
     */
    List<String> list_Title = new ArrayList<>();
    List<Fragment> fragmentList;
    /**
     * Holds the last submitted query; it starts empty, so the first load passes an empty search to
     * both fragments.
     */
    private String  search ="";
    ClassShopFragment classShop;
    ShopClassFragment shopClass;
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(ClassSearchActivity.this, true, true);

        list_Title.add("商品");
        list_Title.add("店铺");
        // setSearch must run before initEdit's listener can fire, because set() writes into
        // classShop and shopClass, which exist only once setSearch has created them.
        setSearch(search);
        initEdit();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_search;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void initEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled here; returning false for any other
                // action leaves it to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Both branches store the text and search with it, so submitting an empty box
                    // passes an empty query to both tabs; only a non-empty search also hides the
                    // soft keyboard.
                    if (!"".equals(etSearch.getText().toString())) {
                        //关闭软键盘
                        InputMethodManager imm =
                                (InputMethodManager) etSearch.getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        search = etSearch.getText().toString();
                        set(search);
                    }else {
                        search = etSearch.getText().toString();

                        set(search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void set(String search) {
        Bundle bundle= new Bundle();
        bundle.putSerializable("search", search);
        classShop.setArguments(bundle);
        shopClass.setArguments(bundle);
        // Refreshes the pager so its pages can pick up the new arguments; getAdapter() is non-null
        // because setSearch installed it.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private void setSearch(String search) {


        classShop = new ClassShopFragment();
        shopClass = new ShopClassFragment();
        Bundle bundle= new Bundle();
        bundle.putSerializable("search", search);
       classShop.setArguments(bundle);
        shopClass.setArguments(bundle);

        fragmentList = new ArrayList<>();

        fragmentList.add(classShop);
        fragmentList.add(shopClass);
        // setupWithViewPager then creates one tab for each page of this adapter, with labels taken
        // from the adapter's page titles.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), ClassSearchActivity.this, fragmentList, list_Title));
        tablayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }
}
