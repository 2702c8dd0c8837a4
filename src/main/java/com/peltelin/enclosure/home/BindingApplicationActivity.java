/*
 * Screen with one nested list bound through BindingApplicationActivity_ViewBinding; initView
 * attaches the item_recyclerview_bdapp row layout and a holder listener, and the back row calls
 * onClick.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;

public class BindingApplicationActivity extends BaseActivity
{

    @BindView(R.id.recyclerview_BindingApplicationActivity)
    NestedRecyclerView rvBdApp;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_binding_application;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate; the lookup uses the window's decor view and throws for any
        // required id missing there.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {

        // setAdapter pairs the row layout with a listener whose setHolder receives a
        // BaseViewHolder and an item.
        rvBdApp.setAdapter(R.layout.item_recyclerview_bdapp, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {

            }
        });
    }

    @OnClick(R.id.rl_go_back)
    public void onClick()
    {
        finishAnim();
    }
}
