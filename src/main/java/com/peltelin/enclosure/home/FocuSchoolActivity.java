/*
 * Sets up a screen with a search field and a refreshable list, both bound by id, and gives the
 * list an adapter for the item_recyclerview_focuschool row layout. The back control is bound to
 * the onClick method.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

public class FocuSchoolActivity extends BaseActivity {
    @BindView(R.id.et_FocuSchoolActivity)
    ClearEditTextView etFocu;
    @BindView(R.id.recyclerview_FocuSchoolActivity)
    RefreshRecyclerView rvFocu;

    @Override
    protected void initView() {
        // setHolder fills no views, so each row shows its layout as inflated.
        rvFocu.setAdapter(R.layout.item_recyclerview_focuschool, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focu_school;
    }
}
