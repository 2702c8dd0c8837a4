/*
 * Shows the uniform items that match a search string in a refreshable list, and switches to the
 * linearno layout when the result is empty. initView reads the "search" argument, sets how each
 * Uniform row is drawn, and sets a refresh handler that shows the loading dialog and calls
 * API.uniformList(search). The reply comes back through onCompleteData under tag 100161, which
 * fills the list or, on code 401, shows the message and opens SignInActivity. Tapping a row opens
 * ProductDetails1Activity with the item's uniform id and type 2.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Uniform;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 装备列表
 **/
public class ArmorFragment extends BaseFragment {

    @BindView(R.id.recyclerview_ArmorActivity)
    RefreshRecyclerView rvArmor;
    @BindView(R.id.linearno)
    LinearLayout linearno;

    private int page = 1;
    private int pages;
    private String search;


    @Override
    protected void initView() {
        // getArguments() must not be null here, so the fragment needs an arguments bundle with a
        // "search" entry; a missing entry only leaves search null.
        search = (String) getArguments().getSerializable("search");

        rvArmor.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                Uniform listBean = (Uniform) o;
                holder.setText(R.id.tv_xianjia, "￥"+listBean.getPrice());
                TextView price = holder.getView(R.id.tv_yuanjia);
                // Every row hides tv_yuanjia, so only the current price is shown, as "￥" followed
                // by the price.
                price.setVisibility(View.GONE);
                ImageView img = holder.getView(R.id.img);
                // The zwjxt mipmap loads as a thumbnail request, so it is shown while the real
                // thumbnail URL is loading.
                Glide.with(ArmorFragment.this).load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(ArmorFragment.this).load(R.mipmap.zwjxt)).into(img);
                holder.setText(R.id.tv_name, listBean.getName());
                LabelsView labelsView = holder.getView(R.id.labels);
                labelsView.setLabels(listBean.getTags());
                holder.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ProductDetails1Activity opens only when UtilsDwon.isFastClick() returns
                        // true for this tap.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), ProductDetails1Activity.class);
                            intent.putExtra("id", listBean.getUniformId());
                            // BookListActivity sends type 1 to the same details screen, and this
                            // list sends 2 along with the uniform id.
                            intent.putExtra("type", 2);
                            goActivity(intent);
                        }
                    }
                });
            }
        });

        rvArmor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The dialog shown here is closed at the start of onCompleteData for every reply.
                loadingDialog.show();
                new API(ArmorFragment.this, Uniform.getClassType()).uniformList(search);
            }

            // The whole list comes from one uniformList call, so loading more does nothing here.
            @Override
            public void onLoadMore() {
            }
        });

        // Shows the refresh indicator on entry, and onCompleteData turns it off when any reply
        // arrives.
        rvArmor.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The white status bar is set again on each resume, because the host activity's status bar
        // can change while this fragment is away.
        StatusUtil.setUseStatusBarColor(getActivity(), 0xFFFFFFFF);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base t, int tag) {
        super.onCompleteData(t, tag);

        closeLoadingDialog();

        // The view fields can be null after the views are unbound, so the indicator is cleared
        // only while the list still exists.
        if (rvArmor != null) {
            rvArmor.setRefreshing(false);
        }
        switch (tag) {
            case 100161:
                if (t.getCode().equals("0")) {

                    // If the views are gone, the reply is dropped and nothing is touched.
                    if (rvArmor == null || linearno == null) {
                        break;
                    }
                    List<Uniform> list = t.getListData();
                    List<Uniform> listBeans = new ArrayList<>();
                    listBeans.addAll(list);
                    // With zero items, the list is hidden and linearno is shown instead; with one
                    // or more, the reverse.
                    if (listBeans.size()==0){
                        linearno.setVisibility(View.VISIBLE);
                        rvArmor.setVisibility(View.GONE);
                    }else {
                        linearno.setVisibility(View.GONE);
                        rvArmor.setVisibility(View.VISIBLE);
                    }

                    // The rows are replaced with a new list that holds every item from this reply.
                    rvArmor.setData(listBeans, false);
                } else if (t.getCode().equals("401")) {
                    showToast(t.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(t.getMsg());
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_armor;
    }
}
