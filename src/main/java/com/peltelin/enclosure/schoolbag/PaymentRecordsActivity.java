/*
 * Shows a paged list of payment records for one schoolbag passed in the intent. The
 * pull-to-refresh and load-more callbacks set page and request that page from the server.
 * onCompleteData then uses the returned page count to replace or append rows and to tell the list
 * whether more can be loaded. page and pages are the state shared between the request side and the
 * reply side.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.PaymentRecords;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordsActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    /**
     * Page to request, starting at 1; pages is the total reported by the last successful reply and
     * stays 0 until one arrives.
     */
    private int page = 1;
    private int pages;

    BagList bagList;

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_records;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        // The bag has to be present in the intent, since every request uses its schoolbag id.
        bagList = (BagList) getIntent().getSerializableExtra("bagList");

        recyclerview.setAdapter(R.layout.item_recyclerview_paymentrecords, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object o) {
                // Each row shows the package name, amount and creation time of one record.
                PaymentRecords.ListBean bean = (PaymentRecords.ListBean) o;

                baseViewHolder.setText(R.id.tv_title, bean.getPackageName());
                baseViewHolder.setText(R.id.tv_price, "缴费金额：" + bean.getMoney());
                baseViewHolder.setText(R.id.tv_time, "缴费时间：" + bean.getCreateTime());
            }
        });
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                new API(PaymentRecordsActivity.this, PaymentRecords.getClassType()).payorderList(bagList.getSchoolbagId(), page);
            }

            // Advances the page only while it is below the total reported by the last reply.
            @Override
            public void onLoadMore() {
                if (page < pages)
                    page++;
                loadingDialog.show();
                new API(PaymentRecordsActivity.this, PaymentRecords.getClassType()).payorderList(bagList.getSchoolbagId(), page);
            }
        });
        recyclerview.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base base, int requestKey) {
        super.onCompleteData(base, requestKey);
        closeLoadingDialog();
        // The view may already be unbound when the reply arrives, hence the null check.
        if (recyclerview != null)
            recyclerview.setRefreshing(false);
        if (requestKey == 100271) {
            // A failed load-more rolls page back, so the next attempt asks for the same page
            // again; page 1 is never decremented.
            if (!base.getCode().equals("0") && page > 1) {
                page--;
            }
            if (base.getCode().equals("0")) {
                PaymentRecords data = (PaymentRecords) base.getData();
                pages = data.getPages();
                List<PaymentRecords.ListBean> list = new ArrayList<>();
                // A missing list is treated as empty, which shows the empty-state view instead of
                // the list.
                if (data.getList() != null) {
                    list.addAll(data.getList());
                }

                if (list.size() == 0) {
                    linearNo.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    linearNo.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }

                // Page 1 replaces the rows and later pages are appended. The flag says whether
                // more pages remain: with pages at 3, page 2 passes true and page 3 passes false.
                if (page == 1) {
                    recyclerview.setData(list, !(page == pages));
                } else {
                    recyclerview.addData(list, !(page == pages));
                }
            } else if (base.getCode().equals("401")) {
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }
        }
    }
}
