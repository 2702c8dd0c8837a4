/*
 * Shows one paged, refreshable list of institutions for an id read from the fragment arguments,
 * with coordinates from the same arguments sent as text. Each resume starts the refresh indicator
 * and re-applies a white status bar with dark icons. Responses under two request codes are handled
 * the same way: HearList data under one and IstList data under the other. Each response swaps
 * between the list and an empty-state view and either replaces or appends rows.
 */
package com.peltelin.enclosure.home;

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
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.HearList;
import com.peltelin.enclosure.model.IstList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class WholeHeartFragment extends BaseFragment {


    @BindView(R.id.recyclervie_WholeHeartActivity)
    RefreshRecyclerView rvWholeHeart;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;

    /**
     * page is the page last requested; pages is the total from the latest response.
     */
    private int page = 1, pages;
    private String longitude = "";
    private String latitude = "";
    private String id;
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wholeheart;
    }

    @Override
    protected void initView() {

        // Arguments must be set before the view is built: getArguments() returns null otherwise
        // and this line throws. Each value is cast to String, so a different type also throws.
        id = (String) getArguments().getSerializable("info");
        longitude = (String) getArguments().getSerializable("longitude");
        latitude = (String) getArguments().getSerializable("latitude");

        rvWholeHeart.setAdapter(R.layout.item_recyclerview_expandbody, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {

                IstList.ListBean listBean = (IstList.ListBean) item;
                ImageView imageView = holder.getView(R.id.img_logo);
                // The local drawable is loaded as a thumbnail, so it shows until the remote logo
                // arrives.
                Glide.with(getContext()).load(listBean.getLogoUrl()).thumbnail(Glide.with(getContext()).load(R.mipmap.zwct)).into(imageView);
                holder.setText(R.id.tv_shopName, listBean.getName());
                LabelsView labelsView = holder.getView(R.id.labels);

                labelsView.setLabels(listBean.getTags());
                holder.setText(R.id.tv_address, listBean.getAddress());
                // Unlike the activity's rows, this layout also shows the distance text.
                holder.setText(R.id.tv_km, listBean.getDistance());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent=new Intent(getContext(), TrainingDetailsActivity.class);
                        intent.putExtra("id",listBean.getInstitutionId());
                        intent.putExtra("km",listBean.getDistance());
                        intent.putExtra("type", 3);
                        goActivity(intent);
                    }
                });

            }
        });

        rvWholeHeart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                // Coordinates are sent exactly as they came in the arguments, with no local fix.
                new API(WholeHeartFragment.this, IstList.getClassType()).istList("",id, 3, longitude, latitude, page);
            }

            @Override
            public void onLoadMore() {
                // page never passes pages; once it equals pages, load-more requests that same page
                // again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(WholeHeartFragment.this, IstList.getClassType()).istList("",id, 3, longitude, latitude, page);
            }
        });

        rvWholeHeart.addItemDecoration(new ItemDecoration(1, 80, getResources().getColor(R.color.color8E8)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the detail screen.
        rvWholeHeart.setRefreshing(true);
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Every response closes the dialog and stops refreshing before its code is checked.
        closeLoadingDialog();
        if (null != rvWholeHeart) {
            rvWholeHeart.setRefreshing(false);
        }
        switch (requestCode) {
            case 100130:
                if (base.getCode().equals("0")) {
                    HearList s=(HearList) base.getData();
                    pages = s.getPages();
                    List list = new ArrayList();
                    if (null != s.getList()) {
                        list.addAll(s.getList());
                    }
                    // A response with no rows shows linearNo and hides the list; any rows reverse
                    // that.
                    if (list.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvWholeHeart.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvWholeHeart.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows, later pages append. The flag tells the list
                    // whether more pages remain, e.g. false at page 2 of 2.
                    if (page == 1) {
                        rvWholeHeart.setData(list, page != pages);
                    } else {
                        rvWholeHeart.addData(list, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    // A "401" code sends the user to sign-in after showing the message.
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100147:

                // Same handling as the case above, except the data is cast to IstList.
                if (base.getCode().equals("0")) {
                    IstList s=(IstList) base.getData();
                    pages = s.getPages();
                    List list = new ArrayList();
                    if (null != s.getList()) {
                        list.addAll(s.getList());
                    }
                    if (list.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvWholeHeart.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvWholeHeart.setVisibility(View.VISIBLE);
                    }
                    if (page == 1) {
                        rvWholeHeart.setData(list, page != pages);
                    } else {
                        rvWholeHeart.addData(list, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
