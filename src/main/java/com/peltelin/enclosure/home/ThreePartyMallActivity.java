/*
 * Shows a paged, pull-to-refresh list of promoted goods and opens a detail screen for the tapped
 * item. initView installs a row binder and a refresh listener on the RefreshRecyclerView. Each
 * refresh or load-more shows the loading dialog and asks API.spreadList for the current page. The
 * reply arrives in onCompleteData, which closes the dialog, stops the refresh state, and replaces
 * the rows when page is 1 or appends them otherwise. The fields page and pages are shared by the
 * listener and the reply handler: the listener moves page before a request, and the handler moves
 * it back if that request fails.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.peltelin.enclosure.model.SpreadList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreePartyMallActivity extends BaseActivity {
    @BindView(R.id.recyclerview_ThreePartyMallActivity)
    RefreshRecyclerView rvThreeParty;

    /**
     * Page being requested or shown, counted from 1; reset to 1 on refresh, stepped by load-more,
     * and stepped back when a later page fails, never below 1.
     */
    private int page = 1;

    private int size;
    /**
     * Total page count from the last successful reply; it stays 0 until then, so a load-more
     * before the first reply does not advance page.
     */
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_party_mall;
    }

    @Override
    protected void initView() {
        //设置状态栏颜色
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        //设置状态栏模式
        StatusUtil.setSystemStatus(this, true, true);

        // Binds one SpreadList.ListBean to each row; the adapter hands items over as Object, so
        // the cast needs every item set on this list to be a ListBean.
        rvThreeParty.setAdapter(R.layout.item_recyclerview_threeparymall, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                SpreadList.ListBean listBean = (SpreadList.ListBean) o;
                ImageView imageView = holder.getView(R.id.img);

                // The bundled placeholder is shown as a thumbnail until the goods image has
                // loaded.
                Glide.with(ThreePartyMallActivity.this).load(listBean.getGoodsImgUrl())
                        .thumbnail(Glide.with(ThreePartyMallActivity.this).load(R.mipmap.zwjxt)).into(imageView);

                holder.setText(R.id.tv_name, listBean.getGoodsName());
                holder.setText(R.id.tv_xianjia, "￥" + listBean.getLowerPrice());
                TextView tv = holder.getView(R.id.tv_yuanjia);
                // The original price is shown, with strikethrough, only when it is non-empty.
                // Otherwise the text view is cleared.
                if (listBean.getPrice() != null && !listBean.getPrice().isEmpty()) {
                    tv.setText("￥" + listBean.getPrice());
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tv.setText("");
                }

                holder.setText(R.id.tv_shopName, listBean.getShopName());
                TextView tvpon=holder.getView(R.id.tv_juan);
                TextView jf=holder.getView(R.id.tv_jifen);
                View view=holder.getView(R.id.view);
                // Both branches set visibility because rows are reused, so a row that once showed
                // a coupon must be hidden again; INVISIBLE keeps the badge's space in the row.
                if (listBean.getIfCoupon()) {
                    tvpon.setVisibility(View.VISIBLE);
                    tvpon.setText("券 ￥" + listBean.getCouponDiscount());
                }else {
                    tvpon.setVisibility(View.INVISIBLE);
                }
                // A null flag hides both the points label and its divider view.
                if (listBean.getIfGiveScore()!=null){
                    if (listBean.getIfGiveScore()){
                        jf.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_jifen,"预估返"+listBean.getGiveScore()+"积分");
                    }else {
                        view.setVisibility(View.GONE);
                        jf.setVisibility(View.GONE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                    jf.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_num,"已售"+listBean.getSalesVolume());

                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(ThreePartyMallActivity.this, ThreePartyMallDetailsActivity.class);

                        // The whole bean travels as an extra, so ListBean must be Serializable;
                        // the detail screen reads it back with getSerializableExtra under the same
                        // key.
                        intent.putExtra("listBean", listBean);
                        goActivity(intent);

                    }
                });
            }
        });

        rvThreeParty.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so its reply replaces the list instead of
                // appending to it.
                page = 1;
                loadingDialog.show();
                new API(ThreePartyMallActivity.this, SpreadList.getClassType()).spreadList(3, page);
            }

            @Override
            public void onLoadMore() {
                // page only advances while it is below pages; otherwise the current page number is
                // sent again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(ThreePartyMallActivity.this, SpreadList.getClassType()).spreadList(3, page);
            }
        });
        rvThreeParty.setRefreshing(true);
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
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // Checked because the binding's unbind sets this field to null and a reply can still
        // arrive after that.
        if (rvThreeParty != null) {
            rvThreeParty.setRefreshing(false);
        }

        // 商品推广列表
        if (requestCode == 100142) {
            // A failed later page rolls page back so the next load-more asks for it again, e.g.
            // page 3 fails, page becomes 2, and the next load-more requests 3 again.
            if (!base.getCode().equals("0") && page > 1) {
                page--;
            }
            if (base.getCode().equals("0")) {
                SpreadList spreadList = (SpreadList) base.getData();

                pages = spreadList.getPages();
                // Copying into a fresh list turns a null list from the server into an empty one.
                List<SpreadList.ListBean> list = new ArrayList<>();
                if (spreadList.getList() != null) {
                    list.addAll(spreadList.getList());
                }
                size = rvThreeParty.getAdapter().getData().size();
                if (page == 1) {
                    // The second argument is page != pages, so page 2 of 5 passes true and page 5
                    // of 5 passes false.
                    rvThreeParty.setData(list, page != pages);
                } else {
                    rvThreeParty.addData(list, page != pages);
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
