/*
 * Shows a searchable, paged list of goods and opens ProductDetailsActivity when a product is
 * tapped. Each row shows the current price, the struck-through original price, a thumbnail, the
 * name and tags. initView reads the search term from the fragment arguments, installs the row
 * adapter and the refresh listener, then calls setRefreshing(true) to start the first load.
 * Requests go through API with this fragment as callback. onCompleteData handles the reply under
 * flag 100094 and stores the total page count, which onLoadMore checks before it asks for more.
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
import com.peltelin.enclosure.model.GlobalList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class SunFlowerFragment extends BaseFragment {
    @BindView(R.id.recyclerview_ArmorActivity)
    RefreshRecyclerView rvArmor;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * The search term is sent with every request. page is the last requested page, and pages is
     * the total from the latest successful reply, 0 until one arrives.
     */
    private String search;
    private int page = 1;
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sunflower;
    }

    @Override
    protected void initView() {
        // The fragment must have arguments, or this line fails. If the search entry is missing,
        // search stays null and is passed to the API as null.
        search = (String) getArguments().getSerializable("search");
        rvArmor.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object htmlData) {
                final GlobalList.GoodsListBean listBean = (GlobalList.GoodsListBean) htmlData;
                holder.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView tv_yuanjia = (TextView)holder.getView(R.id.tv_yuanjia);
                // The struck-through original price is set only when non-empty; otherwise the view
                // is cleared.
                if(listBean.getOriginalPrice()!=null&&!listBean.getOriginalPrice().isEmpty()){
                    tv_yuanjia.setText("￥" + listBean.getOriginalPrice());
                    // The strike-through flag is OR-ed into the existing paint flags, so any other
                    // flags stay set.
                    tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    tv_yuanjia.setText("");
                }
                ImageView img = holder.getView(R.id.img);
                // The zwjxt image is loaded as the thumbnail request, so it shows until the
                // product image finishes loading.
                Glide.with(SunFlowerFragment.this)
                        .load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(SunFlowerFragment.this).load(R.mipmap.zwjxt))
                        .into(img);
                holder.setText(R.id.tv_name, listBean.getGoodsName());
                LabelsView labelsView = (LabelsView) holder.getView(R.id.labels);
                labelsView.setLabels(listBean.getTags());
                holder.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when UtilsDwon.isFastClick() returns true,
                        // and it receives the product id under the extra key "id".
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", listBean.getGoodsId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvArmor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 with the same search term and the fixed "3"
                // argument, so the reply replaces the list.
                page = 1;
                new API(
                        SunFlowerFragment.this,
                        GlobalList.getClassType()
                ).globalListByParams(page, search,"3");
            }

            @Override
            public void onLoadMore() {
                // Unlike refresh, load-more sends nothing once the last known page is reached:
                // with pages 4 and page 4, no request is made.
                if (pages > page) {
                    page++;
                    new API(
                            SunFlowerFragment.this,
                            GlobalList.getClassType()
                    ).globalListByParams(page, search,"3");
                }
            }

        });
        rvArmor.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The white status bar with dark icons is set again on every resume, so it is restored
        // each time this fragment comes back to the foreground.
        StatusUtil.setUseStatusBarColor(getActivity(), 0xFFFFFFFF);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base model, int flag) {
        super.onCompleteData(model, flag);
        closeLoadingDialog();
        // The views may already be unbound when a reply arrives, so the list is checked before the
        // refresh indicator is stopped.
        if (rvArmor != null) {
            rvArmor.setRefreshing(false);
        }
        switch (flag) {
            case 100094:
                if (model.getCode().equals("0")) {
                    GlobalList globalList = (GlobalList) model.getData();
                    pages = globalList.getPages();
                    List<GlobalList.GoodsListBean> list = new ArrayList<>();
                    // The reply's goods list is copied as it is, so a successful reply is expected
                    // to carry a list, which may be empty.
                    list.addAll(globalList.getGoodsList());
                    // If the views are gone, the handler stops after recording pages, so the total
                    // stays current even though nothing is drawn.
                    if (rvArmor == null || linearno == null) {
                        break;
                    }
                    if (list.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvArmor.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvArmor.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append to them. The flag is true
                    // while page differs from pages: page 1 of 1 passes false, and page 1 of 3
                    // passes true.
                    if (page == 1) {
                        rvArmor.setData(list, page == pages ? false : true);
                    } else {
                        rvArmor.addData(list, page == pages ? false : true);
                    }
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
        }
    }

}
