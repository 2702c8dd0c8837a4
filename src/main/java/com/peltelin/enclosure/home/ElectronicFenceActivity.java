/*
 * Screen with a nested list and two click targets, the back row and
 * tv_add_ElectronicFenceActivity; ElectronicFenceActivity_ViewBinding fills rvElFence and sends
 * both clicks to onClick with the clicked view.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;

public class ElectronicFenceActivity extends BaseActivity
{

    @BindView(R.id.recyclerview_ElectronicFenceActivity)
    NestedRecyclerView rvElFence;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_electronic_fence;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: the lookup runs against the window's decor view and throws
        // for a required id it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {
        // Attaches the item_recyclerview_electronicfence row layout with a listener whose
        // setHolder gets a BaseViewHolder and an item.
        rvElFence.setAdapter(R.layout.item_recyclerview_electronicfence, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {

            }
        });
    }

    @OnClick({R.id.rl_go_back, R.id.tv_add_ElectronicFenceActivity})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default:
                break;
        }
    }
}
