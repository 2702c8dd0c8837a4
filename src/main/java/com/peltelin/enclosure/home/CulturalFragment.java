/*
 * Shows a paged goods list, filtered by a search string from the fragment arguments, inside a
 * RefreshRecyclerView. The refresh and load-more callbacks send list requests through API with the
 * current page. onCompleteData receives the reply, records the total page count, then replaces or
 * appends rows and toggles an empty-state layout. The page and pages fields are the state these
 * callbacks share: page is the one last requested, and pages is the total from the latest
 * successful reply. Each row shows prices, image, name and tags, and opens ProductDetailsActivity
 * when tapped.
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

public class CulturalFragment extends BaseFragment {
    @BindView(R.id.recyclerview_ArmorActivity)
    RefreshRecyclerView rvArmor;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * Page last requested; reset to 1 on refresh and advanced by one for each load-more that sends
     * a request.
     */
    private int page = 1;
    /**
     * Total page count from the last successful reply; 0 until one arrives, so load-more sends
     * nothing before then.
     */
    private int pages;
    private String search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cultural;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle, or getArguments() is null and
        // this throws; the "search" value, even if null, goes with every list request.
        search = (String) getArguments().getSerializable("search");
        rvArmor.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object data) {

                final GlobalList.GoodsListBean goodsListBean = (GlobalList.GoodsListBean) data;
                holder.setText(R.id.tv_xianjia, "￥" + goodsListBean.getPresentPrice());

                TextView tvPrice = holder.getView(R.id.tv_yuanjia);
                // A null original price and an empty one both take the else branch.
                if (goodsListBean.getOriginalPrice() != null && !"".equals(goodsListBean.getOriginalPrice())) {
                    tvPrice.setText("￥" + goodsListBean.getOriginalPrice());
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // Rows are reused by the RecyclerView, so a strike-through set for an earlier
                    // row with an original price must be removed here; only that flag is cleared
                    // and the other paint flags stay.
                    tvPrice.setText("");
                    tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }


                ImageView imageView = holder.getView(R.id.img);
                // The mipmap image is loaded as the thumbnail request and is shown until the real
                // thumbnail URL has loaded.
                Glide.with(CulturalFragment.this).load(goodsListBean.getThumbnailUrl()).
                        thumbnail(Glide.with(CulturalFragment.this).load(R.mipmap.zwjxt)).into(imageView);
                holder.setText(R.id.tv_name, goodsListBean.getGoodsName());
                LabelsView labelsView = holder.getView(R.id.labels);
                labelsView.setLabels(goodsListBean.getTags());

                holder.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when UtilsDwon.isFastClick() returns true,
                        // and the goods id is passed under "id".
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", goodsListBean.getGoodsId());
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
                new API(CulturalFragment.this, GlobalList.getClassType()).globalListByParams(page, search, "2");
            }

            @Override
            public void onLoadMore() {
                // Requests the next page only while pages exceeds page; for example, with pages 3
                // and page 2, page 3 is requested, and after that further calls do nothing.
                if (pages > page) {
                    page++;
                    new API(CulturalFragment.this, GlobalList.getClassType()).globalListByParams(page, search, "2");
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
    public void onCompleteData(Base request, int requestCode) {
        super.onCompleteData(request, requestCode);
        // The dialog and the refresh indicator are stopped for every reply, whatever its request
        // code or result; rvArmor is null once the binding has been unbound, hence the check.
        closeLoadingDialog();
        if (rvArmor != null) {
            rvArmor.setRefreshing(false);
        }
        // Only replies with request code 100094 are handled; other replies get nothing beyond the
        // lines above.
        if (requestCode == 100094) {
            if (request.getCode().equals("0")) {
                GlobalList globalList = (GlobalList) request.getData();
                pages = globalList.getPages();
                List<GlobalList.GoodsListBean> gList = new ArrayList();
                gList.addAll(globalList.getGoodsList());

                // Returns if the views were unbound while the request was in flight; pages has
                // already been updated by then.
                if (rvArmor == null || linearno == null) {
                    return;
                }
                int size = gList.size();
                if (size == 0) {
                    linearno.setVisibility(View.VISIBLE);
                    rvArmor.setVisibility(View.GONE);
                } else {
                    linearno.setVisibility(View.GONE);
                    rvArmor.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the list and later pages append; the flag is false only on the
                // last page, so with pages 3, pages 1 and 2 pass true and page 3 passes false.
                if (page == 1) {
                    rvArmor.setData(gList, page == pages ? false : true);
                } else {
                    rvArmor.addData(gList, page == pages ? false : true);
                }
            } else if (request.getCode().equals("401")) {
                // Code "401" shows the server message and opens SignInActivity; any other code
                // only shows the message.
                showToast(request.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(request.getMsg());
            }
        }
    }
}
