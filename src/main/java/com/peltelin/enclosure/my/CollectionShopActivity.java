/*
 * Shows the signed-in customer's followed shops in a paged, pull-to-refresh list; each row can
 * open the shop or toggle its follow state. initView wires the adapter and refresh callbacks.
 * Every callback sends an API request, and both kinds of response return through onCompleteData,
 * which tells them apart by model type. page and pages track paging across responses. scBean and
 * imgSc remember the last tapped row so the follow response can change its icon. unfollowed keeps
 * rebound rows showing the state switched during this session.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.MyShopActivity;
import com.peltelin.enclosure.model.MerchantFollows;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionShopActivity extends BaseActivity {

    @BindView(R.id.recyclerview_CollectionShopActivity)
    RefreshRecyclerView rvCollShop;

    @BindView(R.id.linearno)
    LinearLayout linearno;

    /**
     * This is the page last requested. It starts at 1 and is reset to 1 on every refresh.
     */
    private int page = 1;

    /**
     * Holds the page total from the latest list response. It is zero until a response arrives, so
     * load-more sends nothing before then.
     */
    private int pages;

    /**
     * Icon of the row most recently tapped for follow or unfollow. It is set before the request so
     * the response knows which icon to change.
     */
    private ImageView imgSc;

    /**
     * Follow state of the tapped shop, read from unfollowed on every successful follow response. It
     * decides which icon imgSc gets.
     */
    private boolean isTrue = true;

    /**
     * Shop of the most recently tapped row. The follow response checks it against unfollowed.
     */
    private MerchantFollows.ListBean scBean;

    /**
     * Shops switched off during this session. Membership relies on ListBean's equals and hashCode.
     */
    private final Set<MerchantFollows.ListBean> unfollowed = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups need the layout from getLayoutId to be in place already, so binding comes
        // after super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);  //第二个参数是是否沉浸,第三个参数是状态栏字体是否为深色

        rvCollShop.setAdapter(R.layout.item_recyclerview_collectionshop, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                MerchantFollows.ListBean listBean = (MerchantFollows.ListBean) item;
                CircleImageView shopLog = holder.getView(R.id.shopLog);
                Glide.with(CollectionShopActivity.this).load(listBean.getLogoUrl()).thumbnail(Glide.with(CollectionShopActivity.this)
                        .load(R.mipmap.zwjxt)).into(shopLog);
                holder.setText(R.id.shopName, listBean.getShopName());
                holder.setText(R.id.tv_guanzhu, "关注人数" + listBean.getCountFollow());
                ((ImageView) holder.getView(R.id.img_sc)).setImageResource(unfollowed.contains(listBean) ? R.mipmap.jiagz : R.mipmap.yigz);

                // The tap only records this row's icon and bean and then sends the request. The
                // icon changes only when a successful response arrives.
                holder.setOnClickListener(R.id.img_sc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgSc = holder.getView(R.id.img_sc);
                        scBean = listBean;
                        loadingDialog.show();
                        // The follow call expects a plain Base response, unlike the list call,
                        // which parses MerchantFollows.
                        new API(CollectionShopActivity.this, Base.getClassType()).merchantFollow(listBean.getMerchantId());
                    }
                });
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CollectionShopActivity.this, MyShopActivity.class);
                        intent.putExtra("shopId", listBean.getMerchantId());
                        goActivity(intent);
                    }
                });


            }
        });

        rvCollShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                new API(CollectionShopActivity.this, MerchantFollows.getClassType()).merchantCustomerFollows(page);
            }

            @Override
            public void onLoadMore() {

                // Example: with pages 3 and page 3 no request is sent. With page 2, page becomes 3
                // and page 3 is fetched.
                if (pages > page) {
                    page++;
                    loadingDialog.show();
                    new API(CollectionShopActivity.this, MerchantFollows.getClassType()).merchantCustomerFollows(page);
                }

            }
        });
        rvCollShop.addItemDecoration(new ItemDecoration(1, 80, getResources().getColor(R.color.color8E8)));
        rvCollShop.setRefreshing(true);
    }

    @OnClick({R.id.rl_go_back})
    public void onClick() {
        onBackKey();
    }


    @Override
    public void onCompleteData(Base base, int ModelType) {
        super.onCompleteData(base, ModelType);
        // The loading dialog and the refresh spinner close on every response, whether it succeeds
        // or not. The null check covers a response that arrives while the bound field is null.
        closeLoadingDialog();
        if (rvCollShop != null) {
            rvCollShop.setRefreshing(false);
        }
        switch (ModelType) {
            // followed shops list
            case 100134:
                if (base.getCode().equals("0")) {
                    MerchantFollows merchantFollows = (MerchantFollows) base.getData();
                    // pages is refreshed from every successful list response, which keeps the
                    // load-more limit current.
                    pages = merchantFollows.getPages();
                    List<MerchantFollows.ListBean> listBeanList = new ArrayList<>();
                    listBeanList.addAll(merchantFollows.getList());
                    // The empty placeholder replaces the list whenever the returned page itself
                    // has no items.
                    if (listBeanList.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvCollShop.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvCollShop.setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces the list and later pages append to it. The second argument
                    // says whether more pages remain: page 2 of 3 gives true, and page 3 of 3
                    // gives false.
                    if (page == 1) {
                        rvCollShop.setData(listBeanList, page != pages);
                    } else {
                        rvCollShop.addData(listBeanList, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;

            // follow / unfollow a shop
            case 100133:
                //这个商铺是否取消关注
                if (base.getCode().equals("0")) {
                    // Each success switches the tapped shop's icon: a followed shop shows jiagz,
                    // an unfollowed one shows yigz.
                    isTrue = !unfollowed.contains(scBean);
                    // Trace of a tap on a shop that is not in unfollowed: isTrue becomes true, the
                    // shop is added, and its icon becomes jiagz, the same icon setHolder picks for
                    // members of unfollowed. A second successful tap removes the shop and restores
                    // yigz.
                    if (isTrue) {
                        isTrue = false;
                        unfollowed.add(scBean);
                        imgSc.setImageResource(R.mipmap.jiagz);
                    } else {
                        isTrue = true;
                        unfollowed.remove(scBean);
                        imgSc.setImageResource(R.mipmap.yigz);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }


    }
}
