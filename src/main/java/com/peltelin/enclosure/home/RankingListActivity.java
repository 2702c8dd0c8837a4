/*
 * Shows a ranking list for the "id" passed in the intent, with the current customer's own entry in
 * a header above it. initView sends one onlineCustomerRank request for the header right away. It
 * then wires a refreshable list whose refresh and load-more callbacks send onlineRanks for the
 * page held in page. Every response returns through onCompleteData, which closes the loading
 * dialog, stops the refresh spinner and switches on the response type: the LineRanks branch
 * replaces or appends rows and records the page count, and the CustomerRank branch fills the
 * header views. A 401 code in either branch shows the message and opens SignInActivity.
 */
package com.peltelin.enclosure.home;

import android.os.Build;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.CustomerRank;
import com.peltelin.enclosure.model.LineRanks;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.recyclerview_RankingListActivity)
    RefreshRecyclerView rvRankingList;
    @BindView(R.id.tv_mingci)
    TextView tvMingci;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_piaoNum)
    TextView tvPiaoNum;
    /**
     * Taken from the "id" extra of the starting intent and sent with the header request and with
     * every page request.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // The header request goes out at once and does not depend on the list paging state.
        new API(this, CustomerRank.getClassType()).onlineCustomerRank(id);
        rvRankingList.setAdapter(R.layout.item_recyclerview_rankinglist, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object obj) {
                // Each row is bound from a LineRanks.ListBean held by the list; the cast assumes
                // the list holds only that type.
                LineRanks.ListBean customerRanksEntity = (LineRanks.ListBean) obj;
                ImageView img_mici = (ImageView) baseViewHolder.getView(R.id.img_mici);
                ImageView imgHeadView = (ImageView) baseViewHolder.getView(R.id.img_head);
                TextView tv_mingcinum = (TextView) baseViewHolder.getView(R.id.tv_mingcinum);
                // Ranks 1 to 3 show a badge image and hide the number, and any other rank hides
                // the badge and shows the number as text, e.g. rankOrder 7 gives "7". Each branch
                // sets both visibilities because holders are reused for other rows and would
                // otherwise keep the previous row's state.
                switch (customerRanksEntity.getRankOrder()) {
                    case 1:
                        img_mici.setVisibility(View.VISIBLE);
                        tv_mingcinum.setVisibility(View.GONE);
                        img_mici.setImageResource(R.mipmap.pm1);
                        break;
                    case 2:
                        img_mici.setVisibility(View.VISIBLE);
                        tv_mingcinum.setVisibility(View.GONE);
                        img_mici.setImageResource(R.mipmap.pm2);
                        break;
                    case 3:
                        img_mici.setVisibility(View.VISIBLE);
                        tv_mingcinum.setVisibility(View.GONE);
                        img_mici.setImageResource(R.mipmap.pm3);
                        break;
                    default:
                        img_mici.setVisibility(View.GONE);
                        tv_mingcinum.setVisibility(View.VISIBLE);
                        tv_mingcinum.setText(customerRanksEntity.getRankOrder() + "");
                        break;
                }
                // The logo resource loads as a thumbnail that shows until the head image arrives;
                // corners are rounded with radius 10 here and 30 in the header.
                Glide.with(RankingListActivity.this)
                        .load(customerRanksEntity.getHeadImg())
                        .thumbnail(Glide.with(RankingListActivity.this)
                                .load(R.mipmap.logo))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(imgHeadView);
                baseViewHolder.setText(R.id.tv_name, customerRanksEntity.getCustomerName());
                baseViewHolder.setText(R.id.tv_num, "编号:" + customerRanksEntity.getSysId());
                baseViewHolder.setText(R.id.tv_piaoNum, customerRanksEntity.getVoteAccount() + "");
            }
        });
        rvRankingList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so its response goes to setData rather than
                // addData.
                page = 1;
                loadingDialog.show();
                new API(RankingListActivity.this, LineRanks.getClassType()).onlineRanks(id, page);
            }

            @Override
            public void onLoadMore() {
                // Advances only while below the last page known from a response. pages is 0 until
                // the first list response, so an early load-more asks for the current page again.
                // Example: page 2 with pages 3 requests page 3.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(RankingListActivity.this, LineRanks.getClassType()).onlineRanks(id, page);
            }
        });
        // Puts the list into its refreshing state; the list data itself comes from the requests in
        // the listener above.
        rvRankingList.setRefreshing(true);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    /**
     * Current 1-based page, moved by the listener and stepped back by onCompleteData when a later
     * page fails.
     */
    private int page = 1;
    /**
     * Total page count from the latest LineRanks response.
     */
    private int pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isFragment is set only on API 21 and newer, and before super.onCreate, so it is already
        // in place while the base onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isFragment = true;
        }
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the rl_go_back click through
        // RankingListActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        // The dialog and spinner are reset for every response type; rvRankingList is null-checked
        // because unbind sets it to null.
        closeLoadingDialog();
        if (rvRankingList != null) {
            rvRankingList.setRefreshing(false);
        }
        switch (type) {
            case 100123:
                // On failure, a page above 1 is stepped back so the next load-more asks for the
                // same page again. For example, a failed page 3 leaves page at 2, and the next
                // load-more requests 3.
                if (!base.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (base.getCode().equals("0")) {
                    LineRanks ranksdata = (LineRanks) base.getData();
                    pages = ranksdata.getPages();
                    // Copies into a fresh list so a null list in the response becomes an empty
                    // one.
                    List listdata = new ArrayList();
                    if (ranksdata.getList() != null) {
                        listdata.addAll(ranksdata.getList());
                    }
                    if (page == 1) {
                        // The flag passed is page != pages; with pages 3 it is true for pages 1
                        // and 2 and false on page 3.
                        rvRankingList.setData(listdata, page != pages);
                    } else {
                        rvRankingList.addData(listdata, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100122:
                if (base.getCode().equals("0")) {
                    CustomerRank affirmCardEntity = (CustomerRank) base.getData();
                    // Both branches fill the same views; only the rank text differs, with a fixed
                    // label in place of the rank when getIfJoin is false.
                    if (affirmCardEntity.getIfJoin()) {
                        tvMingci.setText(affirmCardEntity.getRankOrder() + "");
                        tvName.setText(affirmCardEntity.getCustomerName());
                        tvNum.setText("编号:" + affirmCardEntity.getSysId());
                        tvPiaoNum.setText(affirmCardEntity.getVoteAccount());
                        Glide.with(RankingListActivity.this)
                                .load(affirmCardEntity.getHeadImg())
                                .thumbnail(Glide.with(RankingListActivity.this)
                                        .load(R.mipmap.logo))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(imgHead);
                    } else {
                        tvMingci.setText("未参与");
                        tvName.setText(affirmCardEntity.getCustomerName());
                        tvNum.setText("编号:" + affirmCardEntity.getSysId());
                        tvPiaoNum.setText(affirmCardEntity.getVoteAccount());
                        Glide.with(RankingListActivity.this)
                                .load(affirmCardEntity.getHeadImg())
                                .thumbnail(Glide.with(RankingListActivity.this)
                                        .load(R.mipmap.logo))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(imgHead);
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
