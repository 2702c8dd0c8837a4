/*
 * Shows a paged, pull-to-refresh list of merchants filtered by the keyword stored under "search"
 * in the fragment's arguments. initView binds each row (shop name, follower count, logo, and up to
 * three goods thumbnails that link to product details) and registers refresh and load-more
 * callbacks that reset or advance page and send a query through API. onCompleteData receives the
 * result, updates pages, switches the empty-state view, and replaces or appends rows. page and
 * pages are shared between the callbacks and the result handler, and a failed load-more steps page
 * back.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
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
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MerchantByParams;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;
import com.peltelin.enclosure.utils.UtilsDwon;

import java.util.ArrayList;
import java.util.List;

public class ShopClassFragment extends BaseFragment {
    @BindView(R.id.recyclerview_ShopClass)
    RefreshRecyclerView rvShopClass;  //显示商户列表
    @BindView(R.id.linearno)
    LinearLayout linearno;  //没有数据的时候默认界面

    private String keywords = "";

    /**
     * Page last requested, starting at 1; the refresh callback resets it and load-more advances it
     * before each query.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so
     * load-more sends nothing before the first result (0 > 1 is false).
     */
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopclass;
    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments holding a String under "search"; the value
        // goes to the query unchanged, an empty string included.
        keywords=(String) getArguments().getSerializable("search");
        rvShopClass.setAdapter(R.layout.item_recyclerview_shopclass, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                // Rows are the MerchantByParams.ListBean objects that onCompleteData puts into the
                // list.
                final MerchantByParams.ListBean listBean = (MerchantByParams.ListBean) item;
                helper.setText(R.id.tv_shopName, listBean.getShopName()); //店铺名
                helper.setText(R.id.tv_guanzhu, "关注人数" + listBean.getFollowCount());//关注人数
                ImageView img1 = helper.getView(R.id.img1);
                ImageView img2 = helper.getView(R.id.img2);
                ImageView img3 = helper.getView(R.id.img3);
                CircleImageView imgheadimg = helper.getView(R.id.shopLog);
                // The bundled logo is loaded as a thumbnail request, so it shows until the shop's
                // own logo arrives.
                Glide.with(ShopClassFragment.this).load(listBean.getLogoUrl())
                        .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.logo))
                        .into(imgheadimg); //商品店铺头像

                // Only goods counts of 1, 2 and 3 load thumbnails and set click listeners. All
                // three image views are cleared first, so unused ones stay empty.
                Glide.with(ShopClassFragment.this).clear(img1);
                Glide.with(ShopClassFragment.this).clear(img2);
                Glide.with(ShopClassFragment.this).clear(img3);
                // Listeners are removed as well, so a recycled row cannot open goods from the row
                // it showed before.
                img1.setOnClickListener(null);
                img2.setOnClickListener(null);
                img3.setOnClickListener(null);
                // The switch keys on the list size; for example, a shop with two goods fills img1
                // and img2 and leaves img3 cleared.
                switch (listBean.getGoodsList().size()) {
                    case 1:
                        // Each thumbnail uses a placeholder thumbnail request and corners rounded
                        // with a 10-pixel radius.
                        Glide.with(ShopClassFragment.this).load(listBean.getGoodsList().get(0).getThumbnailUrl())
                                .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.zwjxt))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img1); //单个商品的缩略图
                        img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                // The goods id is read from listBean at click time and passed
                                // under "id".
                                intent.putExtra("id", listBean.getGoodsList().get(0).getGoodsId());
                                goActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        Glide.with(ShopClassFragment.this).load(listBean.getGoodsList().get(0).getThumbnailUrl())
                                .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.zwjxt))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img1); //多个商品的缩略图（img1）
                        img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                intent.putExtra("id", listBean.getGoodsList().get(0).getGoodsId());
                                goActivity(intent);
                            }
                        });
                        Glide.with(ShopClassFragment.this).load(listBean.getGoodsList().get(1).getThumbnailUrl())
                                .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.zwjxt))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img2); //多个商品的缩略图（img2）
                        img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                intent.putExtra("id", listBean.getGoodsList().get(1).getGoodsId());
                                goActivity(intent);
                            }
                        });
                        break;
                    case 3:
                        Glide.with(ShopClassFragment.this).load(listBean.getGoodsList().get(0).getThumbnailUrl())
                                .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.zwjxt))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img1); //多个商品的缩略图（img1）
                        img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                intent.putExtra("id", listBean.getGoodsList().get(0).getGoodsId());
                                goActivity(intent);
                            }
                        });
                        Glide.with(ShopClassFragment.this).load(listBean.getGoodsList().get(1).getThumbnailUrl())
                                .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.zwjxt))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img2); //多个商品的缩略图（img2）
                        img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                intent.putExtra("id", listBean.getGoodsList().get(1).getGoodsId());
                                goActivity(intent);
                            }
                        });
                        Glide.with(ShopClassFragment.this).load(listBean.getGoodsList().get(2).getThumbnailUrl())
                                .thumbnail(Glide.with(ShopClassFragment.this).load(R.mipmap.zwjxt))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img3); //多个商品的缩略图（img3）
                        img3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                intent.putExtra("id", listBean.getGoodsList().get(2).getGoodsId());
                                goActivity(intent);
                            }
                        });
                        break;
                }
                // Tapping the row's linear area opens the shop page with the merchant id under
                // "shopId", but only when UtilsDwon.isFastClick() returns true.
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), MyShopActivity.class);
                            intent.putExtra("shopId", listBean.getMerchantId()); //点击店铺传递店铺id
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvShopClass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {   //刷新
                // A refresh always restarts at page 1, so its result replaces the list instead of
                // being appended.
                page = 1;
                loadingDialog.show();
                new API(ShopClassFragment.this, MerchantByParams.getClassType()).merchantByParams(keywords, page);
            }

            @Override
            public void onLoadMore() {  //加载更多
                // A page is requested only while more pages remain. With pages 3, page 2 becomes 3
                // and is fetched, but at page 3 nothing is sent and no dialog is shown.
                if (pages > page) {
                    page++;
                    loadingDialog.show();
                    new API(ShopClassFragment.this, MerchantByParams.getClassType()).merchantByParams(keywords, page);
                }
            }
        });
        // Starts the list in the refreshing state once the adapter and callbacks are in place.
        rvShopClass.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base result, int requestCode) {
        super.onCompleteData(result, requestCode);
        // The dialog and the refresh indicator are closed for every response, whatever its request
        // code or result.
        closeLoadingDialog();
        // The views may already have been nulled by ShopClassFragment_ViewBinding.unbind when a
        // response arrives late, which is why this check and the one below exist.
        if (rvShopClass != null) {
            rvShopClass.setRefreshing(false);
        }
        // Only request code 100135 is handled; other codes get just the dialog and indicator reset
        // above.
        switch (requestCode) {
            case 100135: // 按条件查询商户
                // A failed page request undoes the increment made in onLoadMore, so the next
                // load-more asks for the same page again: if page 3 fails, page goes back to 2. A
                // failed refresh stays at page 1. This also runs for a 401.
                if (!result.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (result.getCode().equals("0")) {
                    MerchantByParams data = (MerchantByParams) result.getData();
                    // pages is stored before the view check, so the paging state stays current
                    // even when the views are gone.
                    pages = data.getPages();
                    if (rvShopClass == null || linearno == null) {
                        break;
                    }
                    List<Object> datas = new ArrayList<>();
                    datas.addAll(data.getList());
                    // A response with no rows hides the list and shows linearno; any rows show the
                    // list again.
                    if (datas.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvShopClass.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvShopClass.setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces the rows and later pages are appended. The second argument
                    // is true unless page equals pages, so page 2 of 4 gives true and page 4 of 4
                    // gives false.
                    if (page == 1) {
                        rvShopClass.setData(datas, page == pages ? false : true);
                    } else {
                        rvShopClass.addData(datas, page == pages ? false : true);
                    }
                } else if (result.getCode().equals("401")) {
                    showToast(result.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(result.getMsg());
                }
                break;
        }
    }
}
