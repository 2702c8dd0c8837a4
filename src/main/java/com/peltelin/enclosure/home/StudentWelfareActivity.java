/*
 * Shows a paged, pull-to-refresh list of welfare coupons, lets the user claim a coupon or read its
 * usage instructions, and reacts to the server replies. initView wires the row adapter and the
 * refresh listener, then calls setRefreshing(true) to start the first load. Each request goes
 * through API with this activity as callback, and onCompleteData handles both the list reply (flag
 * 100262) and the claim reply (flag 100263). The page and pages fields are shared: the refresh
 * listener uses them to choose the page to request, and onCompleteData records the total and steps
 * the page back on failure. A successful claim starts a fresh list load.
 */
package com.peltelin.enclosure.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.WelfareList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生福利页面
 */

public class StudentWelfareActivity extends BaseActivity {

    @BindView(R.id.recyclerview_StudentWelfareActivity)
    RefreshRecyclerView rvStudentWelfare;
    /**
     * page is the page of the latest request and starts at 1; pages holds the total from the
     * latest successful list reply and stays 0 until one arrives.
     */
    private int page = 1;
    private int pages;
    private Dialog dialog;
    @BindView(R.id.linearno)
    LinearLayout linearno;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);
        rvStudentWelfare.setAdapter(R.layout.item_recyclerview_studentwelfare, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object htmlData) {
                // Each item is cast to WelfareList.ListBean, so the lists passed to setData and
                // addData must hold only that type.
                WelfareList.ListBean listBean = (WelfareList.ListBean) htmlData;
                LinearLayout linear = holder.getView(R.id.linear);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvNum = holder.getView(R.id.tv_num);
                holder.setText(R.id.tv_name, listBean.getName());
                holder.setText(R.id.tv_state, listBean.getUseCondition());//使用条件
                holder.setText(R.id.tv_time, listBean.getStartTime() + "~" + listBean.getEndTime());
                tvNum.setText("剩余：" + listBean.getSurplusAmount());
                // The time text depends on useType: 1 shows the fixed start~end period, and any
                // other value shows how many days the coupon stays valid after claiming. Both
                // replace the text set just above.
                if (listBean.getUseType() == 1) {
                    holder.setText(R.id.tv_time, "有效期:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                } else {
                    holder.setText(R.id.tv_time, "领券后" + listBean.getUseDay() + "日内有效");
                }
                // getIfGet decides which image and text colour pair the row and remaining count
                // use, so rows that send a claim on tap look different from rows that do not.
                if (listBean.getIfGet()) {
                    linear.setBackgroundResource(R.mipmap.xsflbgl);
                    tvTime.setBackgroundResource(R.mipmap.yxql);
                    tvNum.setTextColor(getResources().getColor(R.color.color000));
                } else {
                    linear.setBackgroundResource(R.mipmap.xsflbgh);
                    tvTime.setBackgroundResource(R.mipmap.yxqh);
                    tvNum.setTextColor(getResources().getColor(R.color.color99));
                }
                holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows whose getIfGet is true send the claim request, and its reply
                        // arrives in onCompleteData under flag 100263.
                        if (listBean.getIfGet()) {
                            new API(
                                    StudentWelfareActivity.this,
                                    Base.getClassType()
                            ).welfareGet(listBean.getWelfareId());
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_shiyong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDialog(listBean.getInstructions());
                    }
                });
            }
        });
        rvStudentWelfare.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so the reply replaces the list instead of
                // appending to it.
                page = 1;
                loadingDialog.show();
                new API(
                        StudentWelfareActivity.this,
                        WelfareList.getClassType()
                ).welfareList(page);
            }

            @Override
            public void onLoadMore() {
                // The page only advances while it is below the known total, but the request is
                // sent either way.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(
                        StudentWelfareActivity.this,
                        WelfareList.getClassType()
                ).welfareList(page);
            }

        });
        rvStudentWelfare.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_welfare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a new full-width dialog on every call and stores it in the dialog field so the
     * confirm button's listener can dismiss it. Because it is not cancelable, back presses and
     * outside taps leave it open, so tv_que is the only way to close it. A null content keeps
     * whatever text the layout defines.
     */
    private void setDialog(String content) {
        dialog = new Dialog(this, R.style.dialog03);
        dialog.setContentView(R.layout.dialog_mywelfare);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = BPConfig.screenWidth;
        dialog.getWindow().setAttributes(params);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvQue = dialog.findViewById(R.id.tv_que);
        if (content != null) {
            tvContent.setText(content);
        }
        tvQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base model, int flag) {
        super.onCompleteData(model, flag);
        closeLoadingDialog();
        // The list view may already be unbound when a reply arrives, so it is checked before the
        // refresh indicator is stopped.
        if (rvStudentWelfare != null) {
            rvStudentWelfare.setRefreshing(false);
        }
        switch (flag) {
            case 100262:
                // On a failed list reply the page counter steps back, so the next load-more asks
                // for the same page again. For example, a failed request for page 3 leaves page at
                // 2, and the next load-more requests 3 again. Page 1 is never decremented.
                if (!model.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (model.getCode().equals("0")) {
                    WelfareList welfareList = (WelfareList) model.getData();
                    pages = welfareList.getPages();
                    List<WelfareList.ListBean> list = new ArrayList<>();
                    if (welfareList.getList() != null) {
                        list.addAll(welfareList.getList());
                    }
                    // The empty check runs on every reply, so an empty later page also shows the
                    // linearno placeholder and hides the list.
                    if (list.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvStudentWelfare.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvStudentWelfare.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the data and later pages append to it. The second argument
                    // is true while more pages remain: page 2 of 3 passes true, and page 3 of 3
                    // passes false.
                    if (page == 1) {
                        rvStudentWelfare.setData(list, page == pages ? false : true);
                    } else {
                        rvStudentWelfare.addData(list, page == pages ? false : true);
                    }
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
            case 100263:
                if (model.getCode().equals("0")) {
                    // After a successful claim this makes the same setRefreshing(true) call that
                    // initView uses to begin loading, so the list is requested again.
                    rvStudentWelfare.setRefreshing(true);
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
        }
    }


}
