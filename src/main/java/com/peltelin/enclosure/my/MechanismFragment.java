/*
 * Shows a paged, pull-to-refresh list of institutions that falls back to an empty view when there
 * are no rows. Refresh and load-more each build an API with this fragment as the receiver and
 * request the current page. The reply comes back through onCompleteData, which records the page
 * count, replaces or appends rows and toggles the empty view. The page and pages fields are the
 * state shared between the request paths and the reply.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.MechanismDetailsActivity;
import com.peltelin.enclosure.model.InstitutionList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构列表-我的列表
 */
public class MechanismFragment extends BaseFragment {



    /**
     * Assigned by the binding class and set to null again on unbind, which is why onCompleteData
     * checks both views for null.
     */
    @BindView(R.id.recyclerview_Mechanism)
    RefreshRecyclerView rvMechanism;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    private int page=1;//页数
    /**
     * Stays 0 until the first successful reply, so a load-more before then keeps page at 1.
     */
    private int pages;//总页数
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mechanism;
    }

    @Override
    protected void initView() {


        // Each row item is cast to InstitutionList.ListBean, so setData and addData must only ever
        // receive that type.
        rvMechanism.setAdapter(R.layout.item_recyclerview_mechanismlist, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                InstitutionList.ListBean dataBean = (InstitutionList.ListBean) item;
                ImageView img_logo = helper.getView(R.id.img_logo);

                //设置圆角
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
                // Loads the logo with 15-pixel rounded corners, showing the bundled mipmap image
                // as a thumbnail until the logo arrives.
                Glide.with(MechanismFragment.this)
                        .load(dataBean.getLogo())
                        .thumbnail(Glide.with(MechanismFragment.this).load(R.mipmap.zwjxt))
                        .apply(requestOptions)
                        .into(img_logo);

                helper.setText(R.id.tv_name, dataBean.getName());
                helper.setText(R.id.tv_content, dataBean.getBrief());
                LabelsView labelsView = helper.getView(R.id.labels);
                labelsView.setLabels(dataBean.getTags());
                helper.setText(R.id.tv_address, dataBean.getLocation());

                // A tap on the row opens the details screen and passes the institution id under
                // the extra key "id".
                helper.setOnClickListener(R.id.linear, v->{
                    Intent intent = new Intent(getContext(), MechanismDetailsActivity.class);
                    intent.putExtra("id", dataBean.getHealthInstitutionId());
                    goActivity(intent);
                });

            }
        });

        rvMechanism.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so its reply replaces the list instead of
                // appending to it.
                page = 1;
                loadingDialog.show();
                API api = new API(MechanismFragment.this, InstitutionList.getClassType());
                api.institutionCustomerCollects(page);
            }

            @Override
            public void onLoadMore() {
                // Advances only while below the total. For example, page 2 of 3 requests page 3,
                // and page 3 of 3 requests page 3 again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                API api = new API(MechanismFragment.this, InstitutionList.getClassType());
                api.institutionCustomerCollects(page);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Puts the list into its refreshing state each time the fragment comes back to the
        // foreground.
        rvMechanism.setRefreshing(true);
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);// 设置状态栏颜色
        StatusUtil.setSystemStatus(getActivity(), true, true); // 修改状态栏
    }

    @Override
    public void onCompleteData(Base data, int requestType) {
        super.onCompleteData(data, requestType);
        // The dialog and refresh indicator are cleared for every reply of any request type, before
        // the result is checked.
        closeLoadingDialog();
        if (rvMechanism != null) {
            rvMechanism.setRefreshing(false);
        }

        // Only replies with this request type are handled here; all others stop after the base
        // class handling.
        if (requestType == 100128) {
            if (data.getCode().equals("0")) {
                InstitutionList institutionList = (InstitutionList) data.getData();
                pages = institutionList.getPages();
                // Copying into a new list turns a null list from the server into an empty one,
                // which then shows the empty view.
                List<InstitutionList.ListBean> list = new ArrayList<>();
                if (institutionList.getList() != null) {
                    list.addAll(institutionList.getList());
                }

                // The views can already be cleared by unbinding when a late reply arrives, so stop
                // before touching them.
                if (rvMechanism == null || linearNo == null) {
                    return;
                }
                if (list.size() == 0) {
                    linearNo.setVisibility(View.VISIBLE);
                    rvMechanism.setVisibility(View.GONE);
                }else {
                    linearNo.setVisibility(View.GONE);
                    rvMechanism.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the content and later pages append to it. The second argument is
                // true while page differs from pages, so page 1 of 3 gives true and page 3 of 3
                // gives false.
                if (page == 1) {
                    rvMechanism.setData(list, page != pages);
                } else {
                    rvMechanism.addData(list, page != pages);
                }

            } else if (data.getCode().equals("401")) {
                showToast(data.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(data.getMsg());
            }

        }
    }
}
