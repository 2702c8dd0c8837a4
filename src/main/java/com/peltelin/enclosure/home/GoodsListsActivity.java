/*
 * Shows the goods of one institution as a paged, refreshable list; each row has a rounded image,
 * the name, yearly sales, the price and a button that opens CurriculumActivity. The institution id
 * and type come from the intent, and initView attaches the adapter and paging listener and then
 * sets the list refreshing. Refresh restarts at page 1 and load-more advances while pages remain.
 * Replies come back through onCompleteData, which replaces or appends rows and rolls the page back
 * on failure.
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
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstGoodsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListsActivity extends BaseActivity {
    /**
     * Read from the "institutionId" extra; it is null when the extra is absent and is sent as is
     * with every request.
     */
    private String institutionId;
    private int page = 1;
    /**
     * Defaults to 1 and is only forwarded to CurriculumActivity.
     */
    private int type;
    /**
     * Total page count from the latest successful reply; 0 before any reply.
     */
    private int pages;
    @BindView(R.id.recyclerview_GoodsListsActivity)
    RefreshRecyclerView rvGoodsLists;

    @Override
    protected void initView() {
        //全局控制状态栏字体颜色
        //设置成白色底黑色字体
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        institutionId = getIntent().getStringExtra("institutionId");
        type = getIntent().getIntExtra("type", 1);
        rvGoodsLists.setAdapter(R.layout.item_recyclerview_trainingdetails, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                final IstGoodsList.ListBean goodsBean = (IstGoodsList.ListBean) item;
                ImageView goodsImg = helper.getView(R.id.goodsImg);
                // Loads the image with a 10-pixel corner radius and shows the local zwct image as
                // a thumbnail until it arrives.
                Glide.with(GoodsListsActivity.this).load(goodsBean.getGoodsThumbnailUrl())
                        .thumbnail(Glide.with(GoodsListsActivity.this).load(R.mipmap.zwct))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(goodsImg);
                helper.setText(R.id.tv_goodsname, goodsBean.getGoodsName());
                helper.setText(R.id.tv_goodsNum, "年售卖" + goodsBean.getSalesVolume());
                helper.setText(R.id.tv_goodsprice, "￥" + goodsBean.getPresentPrice());
                // Only the tv_up view opens the course screen, passing the goods id and this
                // screen's type.
                helper.setOnClickListener(R.id.tv_up, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsListsActivity.this, CurriculumActivity.class);
                        intent.putExtra("id", goodsBean.getGoodsId());
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });
            }
        });
        rvGoodsLists.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                new API(GoodsListsActivity.this, IstGoodsList.getClassType()).istGoodsList(institutionId, page);
            }

            @Override
            public void onLoadMore() {
                // At the last page the same page is requested again, e.g. page 3 of 3 reloads page
                // 3.
                if (page < pages) {
                    page += 1;
                }
                loadingDialog.show();
                new API(GoodsListsActivity.this, IstGoodsList.getClassType()).istGoodsList(institutionId, page);
            }
        });
        // There is no location step here, so the list is set refreshing as soon as its listener is
        // attached.
        rvGoodsLists.setRefreshing(true);
        rvGoodsLists.addItemDecoration(new ItemDecoration(1,
                80,
                getResources().getColor(R.color.color8E8)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_lists;
    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        closeLoadingDialog();
        if (rvGoodsLists != null)
            rvGoodsLists.setRefreshing(false);
        // Only replies with what 100151 are handled; any other value just closes the dialog and
        // ends the refresh indicator.
        if (what == 100151) {
            // A failed load-more undoes its page increment, e.g. a failure on page 4 returns page
            // to 3; page never drops below 1.
            if (!base.getCode().equals("0") && page > 1) {
                page--;
            }
            if (base.getCode().equals("0")) {
                IstGoodsList istGoodsList = (IstGoodsList) base.getData();
                pages = istGoodsList.getPages();
                List<IstGoodsList.ListBean> results = new ArrayList<>();
                if (istGoodsList.getList() != null) {
                    results.addAll(istGoodsList.getList());
                }
                // Page 1 replaces the rows and later pages append; the flag passed is page !=
                // pages, so page 5 of 5 gives false.
                if (page == 1) {
                    rvGoodsLists.setData(results, page != pages);
                } else {
                    rvGoodsLists.addData(results, page != pages);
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
