/*
 * Host for three bottom tabs. Each TextView tab maps by index to a fragment in fl_main, and a
 * single onClick both recolours the tabs and builds one transaction that adds, shows or hides the
 * pages. Fragments are tagged "page" plus their index, so after the activity is recreated the
 * existing instances are found by tag rather than added a second time.
 */
package com.peltelin.enclosure;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.fragment.HomeFragment;
import com.peltelin.enclosure.fragment.MyFragment;
import com.peltelin.enclosure.fragment.ShopCartFragment;

/**
 * 主页：底部三个标签（首页/购物车/我的），各自的 fragment 首次点开时加入，之后切换只显示或隐藏。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabs;
    private final Fragment[] pages = new Fragment[3];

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
        // Home is selected at start-up through the same click path, so the first screen is index
        // 0.
        onClick(tabs[0]);
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(tabs[i] == view ? R.color.colorDFF : R.color.color333));
            if (pages[i] == null) {
                // Picks up a fragment the FragmentManager restored after recreation before
                // deciding to create one; without this a second copy would be added over it.
                pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
            }
            if (tabs[i] == view && pages[i] == null) {
                // Indexes 0, 1 and 2 give home, cart and my pages, so this order must match the
                // tabs array.
                pages[i] = i == 0 ? new HomeFragment() : i == 1 ? new ShopCartFragment() : new MyFragment();
                transaction.add(R.id.fl_main, pages[i], "page" + i);
            } else if (pages[i] != null) {
                if (tabs[i] == view) {
                    transaction.show(pages[i]);
                } else {
                    transaction.hide(pages[i]);
                }
            }
        }
        transaction.commit();
    }
}
