/*
 * Shows a refreshable list that uses the item_recyclerview_actontent row layout, plus back and
 * share buttons that both go through one click handler. ButterKnife binds the views in onCreate.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;

public class ActontentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_ActontentActivity)
    RefreshRecyclerView rvActontent;
    @Override
    protected void initView() {
        rvActontent.setAdapter(R.layout.item_recyclerview_actontent, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so it relies on super.onCreate having
        // already put the layout in place.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.rl_go_back, R.id.img_share_ActontentActivity})
    public void onClick(View v) {
        // The clicked view's id picks the action, since both buttons share this method.
        switch (v.getId()) {
            case R.id.rl_go_back:
                break;
            case R.id.img_share_ActontentActivity:
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_actontent;
    }
}
