/*
 * Screen with one nested list bound through BindingPersonnelActivity_ViewBinding; initView hands
 * it the item_recyclerview_bdpersonnel row layout and a holder listener, and the back row reaches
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

public class BindingPersonnelActivity extends BaseActivity
{

    @BindView(R.id.recyclerview_BindingPersonnelActivity)
    NestedRecyclerView rvBdPersonnel;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_binding_personnel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate; the lookup searches the window's decor view and throws for
        // any required id it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {
        // The listener's setHolder is handed a BaseViewHolder and an item.
        rvBdPersonnel.setAdapter(R.layout.item_recyclerview_bdpersonnel, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {

            }
        });
    }

    @OnClick(R.id.rl_go_back)
    public void onClick()
    {
    }
}
