package com.peltelin.enclosure;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.fragment.HomeFragment;
import com.peltelin.enclosure.fragment.MyFragment;
import com.peltelin.enclosure.fragment.ShopCartFragment;

/**
 * 主页：底部三个标签（首页/购物车/我的），每次切换都放入一个新的 fragment，所以它总是重新加载数据。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_cart), findViewById(R.id.tv_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        onClick(tabs[0]);
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        if (view.getId() == R.id.tv_cart) {
            fragment = new ShopCartFragment();
        } else if (view.getId() == R.id.tv_my) {
            fragment = new MyFragment();
        } else {
            fragment = new HomeFragment();
        }
        for (TextView tab : tabs) {
            tab.setTextColor(getResources().getColor(tab == view ? R.color.colorDFF : R.color.color333));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
    }
}
