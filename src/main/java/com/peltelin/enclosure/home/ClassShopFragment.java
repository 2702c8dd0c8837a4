/*
 * Shows paged product search results for the keyword in the "search" argument. A refresh resets
 * page to 1, and load-more asks for the next page only while page is below the server's page
 * count; both call API.classListByParams and end in onCompleteData. That callback replaces or
 * appends list data, rolls page back on failure, toggles the empty view on the first page, and
 * sends the user to sign-in on code 401.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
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
import com.peltelin.enclosure.model.HomeGood;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字（参数 "search"）分页搜索商品，点击打开商品详情。
 */
public class ClassShopFragment extends BaseFragment {
    @BindView(R.id.recyclerview_ClassShop)
    RefreshRecyclerView rvClassShop;
    @BindView(R.id.linearno)
    LinearLayout linearno;

    private String keywords = "";
    private int page = 1;
    /**
     * Total page count from the last successful response; it is 0 before any response, so
     * load-more does nothing until the first page arrives.
     */
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_shop;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle; a missing "search" key leaves
        // keywords null.
        keywords = (String) getArguments().getSerializable("search");
        rvClassShop.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                final HomeGood.ListBean listBean = (HomeGood.ListBean) item;
                helper.setText(R.id.tv_name, listBean.getGoodsName());
                helper.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView tvY = helper.getView(R.id.tv_yuanjia);
                // The original price is struck through only when present, and cleared otherwise
                // because a recycled row could still show the previous item's price.
                if (listBean.getOriginalPrice() != null && !listBean.getOriginalPrice().equals("")) {
                    tvY.setText("￥" + listBean.getOriginalPrice());
                    tvY.getPaint().setFlags(tvY.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvY.setText("");
                }
                Glide.with(ClassShopFragment.this).load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(ClassShopFragment.this).load(R.mipmap.zwjxt))
                        .into((ImageView) helper.getView(R.id.img));
                LabelsView labelsView = helper.getView(R.id.labels);
                labelsView.setLabels(listBean.getTags());
                helper.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when UtilsDwon.isFastClick returns true,
                        // with the goods id in extra "id".
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", listBean.getGoodsId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvClassShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                new API(ClassShopFragment.this, HomeGood.getClassType()).classListByParams(page, keywords, "");
            }

            @Override
            public void onLoadMore() {
                // Example: with pages 3 and page 2, page 3 is requested; at page 3 no request is
                // made.
                if (pages > page) {
                    page++;
                    new API(ClassShopFragment.this, HomeGood.getClassType()).classListByParams(page, keywords, "");
                }
            }
        });
        rvClassShop.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base result, int requestCode) {
        super.onCompleteData(result, requestCode);
        // The indicator stops for every response, before filtering by request code; the null check
        // covers a reply that arrives after the view is gone.
        if (rvClassShop != null) {
            rvClassShop.setRefreshing(false);
        }
        // Only the search request is handled past this point.
        if (requestCode != 100089 || rvClassShop == null) {
            return;
        }
        // A failed load-more undoes the increment from onLoadMore, so the same page is asked for
        // next time: page 3 failing goes back to 2. A failed page 1 stays at 1.
        if (!result.getCode().equals("0") && page > 1) {
            page--;
        }
        if (result.getCode().equals("0")) {
            HomeGood data = (HomeGood) result.getData();
            pages = data.getPages();
            List<Object> datas = new ArrayList<>(data.getList());
            // Page 1 replaces the list and toggles the empty view, and later pages append. The
            // flag says more pages remain: page 2 of 3 gives true, page 3 of 3 gives false.
            if (page == 1) {
                linearno.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                rvClassShop.setVisibility(datas.size() == 0 ? View.GONE : View.VISIBLE);
                rvClassShop.setData(datas, page < pages);
            } else {
                rvClassShop.addData(datas, page < pages);
            }
        } else if (result.getCode().equals("401")) {
            showToast(result.getMsg());
            goActivity(SignInActivity.class);
        } else {
            showToast(result.getMsg());
        }
    }
}
