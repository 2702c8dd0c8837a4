/*
 * Hosts a search screen made of a text field, a tab strip and a pager of four result fragments.
 * initView fills the tab titles, builds the fragments with an empty keyword and sets up the editor
 * listener. Pressing the keyboard's search action stores the text and calls set, which hands the
 * keyword to the fragments in one shared Bundle and tells the pager adapter its data changed.
 * setSearch must run before set, because set uses the fragment fields that setSearch creates.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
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
import com.peltelin.enclosure.my.MyPagerAdapter;
import com.peltelin.enclosure.utils.ClearEditTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    List<Fragment> fragmentList;
    /**
     * Tab titles, whose order must match fragmentList so that entry i titles fragment i. They are
     * filled in initView before setSearch passes this list to the adapter.
     */
    List<String> list_Title = new ArrayList<>();
    @BindView(R.id.et_SearchActivity)
    ClearEditTextView etSearch;
    @BindView(R.id.tablayout_SearchActivity)
    TabLayout tablayout;
    @BindView(R.id.viewPager_SearchActivity)
    ViewPager viewPager;

    AllFragment allFragment;
    CulturalFragment culturalFragment;
    SunFlowerFragment sunFlowerFragment;
    SchoolFragment schoolFragment;
    PeripheryFragment peripheryFragment;
    ArmorFragment armorFragment;

    /**
     * Last keyword submitted from the search field; it starts empty, matching the empty keyword
     * that setSearch gives the fragments on the first build.
     */
    private String search = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        list_Title.add("全部");
        list_Title.add("爱校文创");
        list_Title.add("觅识书院");
        list_Title.add("学校");
        // Builds the fragments and adapter with an empty keyword, so the tabs start without a
        // filter until a search is submitted. It must come before initEdit, whose callback reaches
        // set and the fragment fields.
        setSearch("");
        initEdit();
    }

    private void initEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled and consumed by returning true; any other
                // action returns false, so the field's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text still triggers a search with an empty keyword but leaves the
                    // keyboard open; non-empty text hides the keyboard first, then searches.
                    if ("".equals(etSearch.getText().toString())){
                        search =etSearch.getText().toString();
                        set(search);
                    }else {
                        //点击搜索的时候隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly
                        // show it.
                        imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        search =etSearch.getText().toString();
                        set(search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 将搜索关键字传给各个fragment并刷新
     */
    private void set(String search) {
        // One Bundle instance is shared by all four fragments, each reading the keyword under the
        // key "search", the same key ShopClassFragment reads in initView.
        Bundle bundle = new Bundle();
        bundle.putSerializable("search", search);
        allFragment.setArguments(bundle);
        culturalFragment.setArguments(bundle);
        sunFlowerFragment.setArguments(bundle);
        schoolFragment.setArguments(bundle);
        // Signals the pager adapter that its data changed once every fragment has the new
        // arguments.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private void setSearch(String search) {
        allFragment = new AllFragment();
        culturalFragment = new CulturalFragment();
        sunFlowerFragment = new SunFlowerFragment();
        schoolFragment = new SchoolFragment();
        peripheryFragment = new PeripheryFragment();
        //动态添加fragment
        Bundle bundle = new Bundle();
        bundle.putSerializable("search", search);
        allFragment.setArguments(bundle);
        culturalFragment.setArguments(bundle);
        sunFlowerFragment.setArguments(bundle);
        schoolFragment.setArguments(bundle);
        // Four fragments go into the pager, in the same order as the four titles in list_Title.
        fragmentList = new ArrayList<>();

        fragmentList.add(allFragment);
        fragmentList.add(culturalFragment);
        fragmentList.add(sunFlowerFragment);
        fragmentList.add(schoolFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // Links the tabs to the pager, so that selecting a tab and swiping between pages stay in
        // step.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back click through ButterKnife, which uses
        // SearchActivity_ViewBinding for this class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        // Back button click, delivered through the debounced listener set in
        // SearchActivity_ViewBinding.
        onBackKey();
    }
}
