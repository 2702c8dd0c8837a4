/*
 * Shows parent-child activities in a paged refresh list. initView styles the status bar. It binds
 * each row with a cover, title, brief, time range, status label and a tap that opens details. It
 * then registers refresh and load-more handlers that request a page through API. Replies come back
 * in onCompleteData under request code 100046. There the shared page and pages fields decide
 * whether rows replace or extend the list and whether more pages remain. A 401 reply sends the
 * user to sign-in.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ActivitiesList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：亲子活动列表展示
 */

public class ParentChildActivity extends BaseActivity {

    @BindView(R.id.recyclerview_ParentChildActivity)
    RefreshRecyclerView rvParent;

    /**
     * Total page count from the last successful reply; it is 0 until the first one arrives.
     */
    private int pages;
    /**
     * Page currently requested. Refresh resets it to 1, load-more raises it, and a failed later
     * page steps it back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_child;
    }

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        rvParent.setAdapter(R.layout.item_recyclerview_parentchild, new RefreshViewAdapterListener() {

            @Override
            public void setHolder(BaseViewHolder helper, Object data) {
                // Rows only ever hold ListBean items, because onCompleteData fills the list only
                // from ActivitiesList.getList().
                ActivitiesList.ListBean item = (ActivitiesList.ListBean) data;
                //封面
                ImageView imageView = helper.getView(R.id.img);
                // The zwft mipmap is loaded as a thumbnail, so it shows while the cover image
                // loads.
                Glide.with(ParentChildActivity.this)
                        .load(item.getBackImg())
                        .thumbnail(Glide.with(ParentChildActivity.this).load(R.mipmap.zwft))
                        .into(imageView);
                //标题
                helper.setText(R.id.tv_title, item.getActivityName());
                //简介
                helper.setText(R.id.tv_jieshao, item.getActivityBrief());
                //开始结束时间
                helper.setText(R.id.tv_time, "活动时间:"
                        + item.getStartTime() + "-" + item.getEndTime());
                //状态
                switch (item.getActivityStatus()) {
                    // Status "1", "2" and "3" map to not started, started and ended. Any other
                    // value leaves tv_state unchanged.
                    case "1":
                        helper.setText(R.id.tv_state, "未开始");
                        break;
                    case "2":
                        helper.setText(R.id.tv_state, "已开始");
                        break;
                    case "3":
                        helper.setText(R.id.tv_state, "已结束");
                        break;
                }
                //进入详情
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when UtilsDwon.isFastClick() returns true.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(ParentChildActivity.this, HomeSchoolDetailsActivity.class);
                            // HomeSchoolDetailsActivity gets the activity id under the key "id".
                            intent.putExtra("id", item.getActivityId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvParent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts again at page 1, so onCompleteData replaces the rows
                // rather than adding to them.
                page = 1;
                loadingDialog.show();
                new API(ParentChildActivity.this, ActivitiesList.getClassType())
                        .activitiesList(page);
            }

            @Override
            public void onLoadMore() {
                // At the last page, page is not raised, so the same page is requested again. For
                // example, with pages=3 and page=3, page 3 is fetched once more.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(ParentChildActivity.this, ActivitiesList.getClassType())
                        .activitiesList(page);
            }
        });
        // Puts the list into its refreshing state on open. onCompleteData clears it on every
        // reply.
        rvParent.setRefreshing(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvParent and the back click through ParentChildActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back})
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        // The dialog and refresh indicator are cleared for every reply. The null check covers a
        // reply that arrives after the views were unbound.
        closeLoadingDialog();
        if (rvParent != null) {
            rvParent.setRefreshing(false);
        }
        switch (requestCode) {
            case 100046:
                // When a later page fails, page steps back so the next load-more asks for it
                // again. For example, if page 2 fails, page drops to 1 and the next load-more
                // requests 2.
                if (!data.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (data.getCode().equals("0")) {
                    ActivitiesList object = (ActivitiesList) data.getData();
                    pages = object.getPages();
                    List<ActivitiesList.ListBean> listBeans = new ArrayList<>();
                    if (object.getList() != null) {
                        listBeans.addAll(object.getList());
                    }
                    // Page 1 replaces the rows and later pages append. The flag stays true while
                    // page != pages. For example, with pages=3 it is true on page 2 and false on
                    // page 3.
                    if (page == 1) {
                        rvParent.setData(listBeans, page != pages);
                    } else {
                        rvParent.addData(listBeans, page != pages);
                    }
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }

                break;
        }

    }
}
