/*
 * Screen holding a start-time field, an end-time field and a nested record list; ButterKnife fills
 * the three fields through AccessRecordActivity_ViewBinding and routes clicks on both time fields
 * and the back row to onClick with the clicked view.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.view.NestedRecyclerView;
import com.peltelin.enclosure.R;

public class AccessRecordActivity extends BaseActivity
{

    @BindView(R.id.tv_startTime_AccessRecordActivity)
    TextView          tvStartTime;

    @BindView(R.id.tv_endTime_AccessRecordActivity)
    TextView          tvEndTime;

    @BindView(R.id.recyclerview_AccessRecordActivity)
    NestedRecyclerView   rvAcRecord;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_access_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the lookup searches the window's decor view and throws
        // for any required id it cannot find there.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {
    }

    @OnClick({R.id.rl_go_back, R.id.tv_startTime_AccessRecordActivity, R.id.tv_endTime_AccessRecordActivity})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default:
                break;
        }
    }
}
