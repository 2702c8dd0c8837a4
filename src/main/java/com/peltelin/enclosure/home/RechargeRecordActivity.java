/*
 * Lists the recharge records of one student page by page in a RefreshRecyclerView, with each row
 * showing package name, amount and time. Pull-to-refresh and load-more both send rechargeRecords
 * requests through API, and the replies arrive in onCompleteData. The page, pages and loadingPage
 * fields carry the paging state from each request to its response.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.View;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.PaymentRecords;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频通话充值记录：extra "studentId" 的学生的充值记录，分页加载。
 */
public class RechargeRecordActivity extends BaseActivity {
    private RefreshRecyclerView recyclerview;
    private String studentId;
    /**
     * page is the last page that loaded successfully. loadingPage is the page requested, and it
     * becomes page only when its response succeeds, so a failed load-more leaves page unchanged
     * and can be tried again.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until then, so onLoadMore
     * sends nothing before the first page arrives, because 1 < 0 is false.
     */
    private int pages;
    private int loadingPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        studentId = getIntent().getStringExtra("studentId");
        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setAdapter(R.layout.item_recyclerview_paymentrecords, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                PaymentRecords.ListBean bean = (PaymentRecords.ListBean) o;
                holder.setText(R.id.tv_title, bean.getPackageName());
                holder.setText(R.id.tv_price, "充值金额：" + bean.getMoney());
                holder.setText(R.id.tv_time, "充值时间：" + bean.getCreateTime());
            }
        });
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingPage = 1;
                new API(RechargeRecordActivity.this, PaymentRecords.getClassType()).rechargeRecords(studentId, page);
            }

            @Override
            public void onLoadMore() {
                // Example: with pages 3 and page 2, loadingPage becomes 3. Once page 3 loads, page
                // equals pages and later calls send nothing.
                if (page < pages) {
                    loadingPage = page + 1;
                    new API(RechargeRecordActivity.this, PaymentRecords.getClassType()).rechargeRecords(studentId, loadingPage);
                }
            }
        });
        recyclerview.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // The indicator stops before the request-code check, so any response that reaches this
        // activity ends the refresh.
        recyclerview.setRefreshing(false);
        if (requestCode != 100181) {
            return;
        }
        if (base.getCode().equals("0")) {
            PaymentRecords data = (PaymentRecords) base.getData();
            page = loadingPage;
            pages = data.getPages();
            List<Object> list = new ArrayList<>();
            if (data.getList() != null) {
                list.addAll(data.getList());
            }
            // The first page replaces the list and shows linear_no when it is empty; later pages
            // append. The flag passed is page < pages, which stays true while more pages remain.
            if (page == 1) {
                findViewById(R.id.linear_no).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                recyclerview.setData(list, page < pages);
            } else {
                recyclerview.addData(list, page < pages);
            }
        } else if (base.getCode().equals("401")) {
            showToast(base.getMsg());
            goActivity(SignInActivity.class);
        } else {
            showToast(base.getMsg());
        }
    }
}
