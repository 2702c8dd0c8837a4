/*
 * Lists goods that match a search string, page by page, in a pull-to-refresh list. The search text
 * comes from the fragment's arguments. onRefresh and onLoadMore request a page through API, and
 * the answer arrives in onCompleteData. That method updates pages, rolls page back on failure, and
 * either replaces or extends the list. page and pages are shared between the listeners and the
 * response handler.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.peltelin.enclosure.model.GlobalList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment {
    @BindView(R.id.recyclerview_ArmorActivity)
    RefreshRecyclerView rvArmor;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    private String  search;
    /**
     * Page most recently requested, counted from 1. onLoadMore raises it before the request, and
     * onCompleteData lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so
     * onLoadMore requests nothing before then.
     */
    private int pages;

    @Override
    protected void initView() {
        // The fragment must be created with arguments, or getArguments returns null and this
        // throws; a missing "search" key leaves search null.
        search=(String) getArguments().getSerializable("search");
        rvArmor.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                GlobalList.GoodsListBean listBean = (GlobalList.GoodsListBean) item;
                helper.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView yuanJia = helper.getView(R.id.tv_yuanjia);
                // The text is cleared when there is no original price, because row views are
                // reused and would otherwise still show the previous item's price.
                if (listBean.getOriginalPrice() != null && !"".equals(listBean.getOriginalPrice())) {
                    yuanJia.setText("￥" + listBean.getOriginalPrice());
                    yuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    yuanJia.setText("");
                }
                ImageView imageView = helper.getView(R.id.img);
                // The local mipmap image is shown as a thumbnail while the item's thumbnail URL
                // loads.
                Glide.with(AllFragment.this)
                        .load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(AllFragment.this).load(R.mipmap.zwjxt))
                        .into(imageView);
                helper.setText(R.id.tv_name, listBean.getGoodsName());
                LabelsView labels = helper.getView(R.id.labels);
                labels.setLabels(listBean.getTags());
                helper.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the details screen only when isFastClick returns true, passing the
                        // goods id as the "id" extra.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent =new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id",listBean.getGoodsId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvArmor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                API api = new API(AllFragment.this, GlobalList.getClassType());
                api.globalListByParams(page,search,"0");
            }

            @Override
            public void onLoadMore() {
                // Example: with pages = 3 and page = 2 this requests page 3; once page = 3 it
                // requests nothing more.
                if (pages > page) {
                    page++;
                    API api = new API(AllFragment.this, GlobalList.getClassType());
                    api.globalListByParams(page, search,"0");
                }
            }
        });
        rvArmor.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base base, int api) {
        super.onCompleteData(base, api);
        closeLoadingDialog();
        // The views may already be unbound when a response arrives, so they are checked for null
        // first.
        if (rvArmor != null) {
            rvArmor.setRefreshing(false);
        }
        // response of globalListByParams
        if (api == 100094) {
            // Undoes the increment from onLoadMore when its request failed, so the next attempt
            // asks for the same page again; page 1 is never rolled back.
            if (!base.getCode().equals("0") && page > 1) {
                page--;
            }
            if (base.getCode().equals("0")) {
                GlobalList globallist = (GlobalList) base.getData();
                pages = globallist.getPages();
                List<GlobalList.GoodsListBean> list = new ArrayList<>();
                list.addAll(globallist.getGoodsList());
                if (rvArmor == null || linearno == null) {
                    return;
                }
                if (list.size() == 0) {
                    linearno.setVisibility(View.VISIBLE);
                    rvArmor.setVisibility(View.GONE);
                } else {
                    linearno.setVisibility(View.GONE);
                    rvArmor.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the list and later pages are appended. The flag is true while
                // page is not the last page, for example false once page = pages = 3.
                if (page == 1) {
                    rvArmor.setData(list, page != pages);
                } else {
                    rvArmor.addData(list, page != pages);
                }
            }else if (base.getCode().equals("401")){
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            }else {
                showToast(base.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }
}
