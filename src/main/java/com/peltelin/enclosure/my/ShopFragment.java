/*
 * Shows a paged list of goods in a pull-to-refresh list fetched with goodsmyCollect, each row
 * opening a product detail screen. The page field is shared by the refresh listener, which sends
 * requests, and onCompleteData, which replaces the list for page 1 and appends for later pages.
 * The total page count from the last reply caps load-more. When a reply has no items the
 * empty-state layout replaces the list, and a 401 reply opens sign-in.
 */
package com.peltelin.enclosure.my;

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
import com.peltelin.enclosure.home.ProductDetailsActivity;
import com.peltelin.enclosure.model.HomeGood;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.recyclerview_shop)
    RefreshRecyclerView rvShop;
    @BindView(R.id.liner)
    LinearLayout liner;
    /**
     * The page last requested, starting at 1; on failure it is stepped back so the next load-more
     * asks for the same page again.
     */
    private int page = 1;
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        // Row holders are reused, so every branch below sets each view fully for the current item.
        rvShop.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                HomeGood.ListBean listBean = (HomeGood.ListBean) o;
                holder.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView textView = holder.getView(R.id.tv_yuanjia);
                // The original price is struck through only when present; the else branch clears
                // both the text and the strike flag so a recycled row does not keep an old price.
                if(listBean.getOriginalPrice()!=null&&!listBean.getOriginalPrice().isEmpty()){
                    textView.setText("￥" + listBean.getOriginalPrice() + "");
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    textView.setText("");
                    textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                ImageView img = holder.getView(R.id.img);
                // Tied to the fragment so Glide follows its lifecycle; the local placeholder image
                // serves as the thumbnail until the real image loads.
                Glide.with(ShopFragment.this)
                        .load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(ShopFragment.this).load(R.mipmap.zwjxt))
                        .into(img);
                holder.setText(R.id.tv_name, listBean.getGoodsName());
                LabelsView labelsView = (LabelsView) holder.getView(R.id.labels);
                labelsView.setLabels(listBean.getTags());
                holder.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                        intent.putExtra("id",listBean.getGoodsId());
                        goActivity(intent);
                    }
                });
            }
        });
        rvShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes onCompleteData replace the list instead
                // of appending.
                page = 1;
                loadingDialog.show();
                new API(ShopFragment.this,HomeGood.getClassType()).goodsmyCollect(page);
            }

            @Override
            public void onLoadMore() {
                // pages is 0 until the first reply, so nothing loads before then; with pages 3
                // this requests 2, then 3, then stops.
                if (pages > page) {
                    page++;
                    loadingDialog.show();
                    new API(ShopFragment.this,HomeGood.getClassType()).goodsmyCollect(page);
                }
            }
        });
        rvShop.setRefreshing(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
//设置状态里面字体为黑色  Set the color of the font in the status bar to black
        StatusUtil.setSystemStatus(getActivity(), true, true);//第二个参数是是否沉浸，第三个参数是状态栏字体是否为黑色
    }

    @Override
    public void onCompleteData(Base data, int classType) {
        super.onCompleteData(data, classType);
        closeLoadingDialog();
        // The views can be null because a reply may arrive after the fragment's bindings were
        // cleared.
        if (rvShop != null)
            rvShop.setRefreshing(false);
        // Only replies tagged 100096 are handled; code "0" takes the data path.
        if (classType == 100096) {
            if (data.getCode().equals("0")) {
                if (rvShop == null || liner == null)
                    return;
                HomeGood homeGood = (HomeGood) data.getData();
                pages = homeGood.getPages();
                List<HomeGood.ListBean> list = new ArrayList<>();
                list.addAll(homeGood.getList());
                if(list.size()==0){
                    liner.setVisibility(View.VISIBLE);
                    rvShop.setVisibility(View.GONE);
                }else {
                    liner.setVisibility(View.GONE);
                    rvShop.setVisibility(View.VISIBLE);
                }
                // page != pages is false once the last page has loaded, for example page 3 of 3.
                if (page == 1) {
                    rvShop.setData(list, page != pages);
                } else {
                    rvShop.addData(list, page != pages);
                }
            } else if (data.getCode().equals("401")) {
                // Undoes the increment from onLoadMore so the failed page is retried; page 1 is
                // never lowered.
                if (page > 1)
                    page--;
                showToast(data.getMsg());
                goActivity(SignInActivity.class);
            } else {
                if (page > 1)
                    page--;
                showToast(data.getMsg());
            }
        }
    }
}
