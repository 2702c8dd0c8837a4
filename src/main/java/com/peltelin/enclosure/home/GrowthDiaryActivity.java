/*
 * Shows a paged list of growth diaries under a header strip of categories, and fetches both
 * through API. Replies come back through onCompleteData, which tells the two requests apart by
 * their type code and puts the rows into rvGrowth or into the header's ntRview. initView sends the
 * categories request once, sets up the row adapter and the header with its own adapter, attaches
 * the header and the refresh listener, and then puts the list into its refreshing state. The
 * fields page and pages are shared between the refresh listener and onCompleteData: the listener
 * chooses which page to request, and the reply records how many pages exist and steps page back
 * when a later page fails. Tapping a row opens a detail, video or web view screen, and tapping a
 * category opens that category's list.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Categories;
import com.peltelin.enclosure.model.DiaryList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class GrowthDiaryActivity extends BaseActivity {

    /**
     * onCompleteData compares the incoming type against these codes to tell a diary-list reply
     * from a categories reply.
     */
    private final int DIARY_LIST = 100109;
    private final int CATEGORIES = 100112;
    /**
     * Category list inside the inflated header; it is assigned in initView and filled only when a
     * categories reply succeeds.
     */
    private NestedRecyclerView ntRview;
    /**
     * Page currently requested, starting at 1; onRefresh resets it, onLoadMore advances it, and a
     * failed later-page reply steps it back.
     */
    private int page = 1;
    /**
     * Total page count from the last successful diary-list reply; it stays 0 until the first reply
     * arrives, so onLoadMore cannot advance page before then (page 1 < 0 is false).
     */
    private int pages;
    @BindView(R.id.recyclerview_GrowthDiaryActivity)
    RefreshRecyclerView rvGrowth;
    /**
     * Shared by every row click listener; each click replaces it before the next screen starts.
     */
    Intent intent;

    protected int getLayoutId() {
        return R.layout.activity_growth_diary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvGrowth and the back-button click through GrowthDiaryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_go_back) {
            onBackKey();
        }
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The categories request is sent only here; its reply arrives in onCompleteData under
        // CATEGORIES and fills the header list.
        API api = new API(this, Categories.getClassType());
        api.categories();
        rvGrowth.setAdapter(R.layout.item_reyclerview_growthdoary, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object t) {
                // Rows are DiaryList.ListBean items, the same type that onCompleteData passes to
                // setData and addData.
                DiaryList.ListBean listBean = (DiaryList.ListBean) t;
                ImageView img1 = holder.getView(R.id.img1);
                ImageView img2 = holder.getView(R.id.img2);
                ImageView img3 = holder.getView(R.id.img3);
                ImageView img4 = holder.getView(R.id.img4);
                LinearLayout linearLayouts = holder.getView(R.id.linear_img);
                // Layout by gallery size: one image fills img1, while two or three use img2 to
                // img4; a larger gallery shows its first three. An empty one hides all four.
                switch (Math.min(listBean.getGallery().size(), 3)) {
                    case 1:
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img1.setVisibility(View.VISIBLE);
                        // Each Glide load uses the local placeholder image as a thumbnail request,
                        // so the placeholder is shown while the gallery URL loads.
                        Glide.with(GrowthDiaryActivity.this)
                                .load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(GrowthDiaryActivity.this)
                                        .load(R.mipmap.zwjxt))
                                .into(img1);
                        break;
                    case 3:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(GrowthDiaryActivity.this)
                                .load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(GrowthDiaryActivity.this)
                                        .load(R.mipmap.zwjxt))
                                .into(img2);
                        Glide.with(GrowthDiaryActivity.this)
                                .load(listBean.getGallery().get(1))
                                .thumbnail(Glide.with(GrowthDiaryActivity.this)
                                        .load(R.mipmap.zwjxt))
                                .into(img3);
                        Glide.with(GrowthDiaryActivity.this)
                                .load(listBean.getGallery().get(2))
                                .thumbnail(Glide.with(GrowthDiaryActivity.this)
                                        .load(R.mipmap.zwjxt))
                                .into(img4);
                        break;
                    case 2:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        // With two images img4 is INVISIBLE rather than GONE, so it still takes up
                        // its slot in the row next to img2 and img3.
                        img4.setVisibility(View.INVISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(GrowthDiaryActivity.this)
                                .load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(GrowthDiaryActivity.this)
                                        .load(R.mipmap.zwjxt))
                                .into(img2);
                        Glide.with(GrowthDiaryActivity.this)
                                .load(listBean.getGallery().get(1))
                                .thumbnail(Glide.with(GrowthDiaryActivity.this)
                                        .load(R.mipmap.zwjxt))
                                .into(img3);
                        break;
                    default:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        break;
                }
                // Title and brief are set on every row whichever image branch ran, so a recycled
                // holder always gets fresh text; each branch likewise resets all four image
                // visibilities for the same reason.
                holder.setText(R.id.tv_title, listBean.getTitle());
                holder.setText(R.id.tv_content, listBean.getBrief());
                // A click on the row container picks where to go by the diary's id.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A few fixed diaries open their video in a web view
                        switch (listBean.getDiaryId()) {
                            case "1579817992286409984":
                                intent = new Intent(GrowthDiaryActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658198264465221.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            case "1579819736043132160":
                                intent = new Intent(GrowthDiaryActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658198253870107.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            case "1579822725340370176":
                                intent = new Intent(GrowthDiaryActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658198280551790.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            case "1581891215949862144":
                                intent = new Intent(GrowthDiaryActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658455616851014.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            default:
                                // For any other diary, a showFirst of "1" opens the detail page
                                // with the diary id under "id", which GrowthDiaryDetailActivity
                                // reads back; any other value plays the diary's video and passes
                                // the first gallery image as the background.
                                if (listBean.getShowFirst().equals("1")) {
                                    intent = new Intent(GrowthDiaryActivity.this, GrowthDiaryDetailActivity.class);
                                    intent.putExtra("id", listBean.getDiaryId());
                                    goActivity(intent);
                                } else {
                                    intent = new Intent(GrowthDiaryActivity.this, VideoPlayerActivity.class);
                                    intent.putExtra("url", listBean.getVideo());
                                    intent.putExtra("urlbg", listBean.getGallery().get(0));
                                    goActivity(intent);
                                }
                                break;
                        }
                    }
                });
            }
        });
        // The header is inflated without a parent and attached to rvGrowth by addHeader below; its
        // nested list and expand button are looked up in this view, not in the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.recyclerview_growthdiary_head, null);
        ntRview = headerView.findViewById(R.id.nestRecyclerview_GrowthDiaryActivity);
        ImageView imgHd = headerView.findViewById(R.id.tv_chengzhanghd);
        imgHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GrowthDiaryActivity.this, ExpandActivity.class);
                intent.putExtra("type",2);
                goActivity(intent);
            }
        });
        // Header rows are Categories items; each shows the category icon and name, and a tap opens
        // GrowthDiaryListActivity with that category's id under "id".
        ntRview.setAdapter(R.layout.item_recycleview_growthhead, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object t) {
                Categories categories = (Categories) t;
                CircleImageView imgGrowth = holder.getView(R.id.img);
                Glide.with(GrowthDiaryActivity.this)
                        .load(categories.getIconUrl())
                        .thumbnail(Glide.with(GrowthDiaryActivity.this).load(R.mipmap.zwjxt))
                        .into(imgGrowth);
                holder.setText(R.id.tv_name, categories.getCategoryName());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GrowthDiaryActivity.this, GrowthDiaryListActivity.class);
                        intent.putExtra("id", categories.getCategoryId());
                        goActivity(intent);
                    }
                });
            }
        });
        rvGrowth.addHeader(headerView);

        rvGrowth.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again at page 1, so the reply replaces the list
                // through setData; the other two diaryList arguments are passed as empty strings.
                page = 1;
                API api = new API(GrowthDiaryActivity.this, DiaryList.getClassType());
                api.diaryList(page, "", "");
            }

            @Override
            public void onLoadMore() {
                // Load-more advances only while page < pages: with page 2 of 3 it asks for page 3,
                // and with page 3 of 3 it asks for page 3 again.
                if (page < pages) {
                    page++;
                }
                API api = new API(GrowthDiaryActivity.this, DiaryList.getClassType());
                api.diaryList(page, "", "");
            }
        });
        rvGrowth.addItemDecoration(new ItemDecoration(2, 80, getResources().getColor(R.color.color8E8)));
        // The list starts in its refreshing state; onCompleteData clears that when any reply
        // arrives.
        rvGrowth.setRefreshing(true);

    }

    /**
     * Handles every API reply for this screen. It clears the refresh indicator first, whatever the
     * type or outcome, and then branches on the type code and on the reply's code string: "0" is
     * success, "401" shows the message and opens sign-in, and any other code only shows the
     * message.
     */
    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        if (rvGrowth != null) {
            rvGrowth.setRefreshing(false);
        }
        switch (type) {
            case DIARY_LIST:
                // Undoes the page++ from onLoadMore when a later page fails, so the next load-more
                // asks for the same page again; for example, a failed page 3 sets page back to 2.
                // Page never drops below 1.
                if (!base.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (base.getCode().equals("0")) {
                    DiaryList diaryList = (DiaryList) base.getData();
                    // pages is updated on every successful reply, so the load-more limit follows
                    // the latest count the server reports.
                    pages = diaryList.getPages();
                    // A null list from the server becomes an empty list, so setData and addData
                    // never receive null.
                    List<DiaryList.ListBean> list = new ArrayList();
                    if (diaryList.getList() != null) {
                        list.addAll(diaryList.getList());
                    }
                    // Page 1 replaces the rows and later pages are appended; the flag is true
                    // while more pages remain, so page 2 of 3 passes true and page 3 of 3 passes
                    // false.
                    if (page == 1) {
                        rvGrowth.setData(list, page == pages ? false : true);
                    } else {
                        rvGrowth.addData(list, page == pages ? false : true);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case CATEGORIES:
                if (base.getCode().equals("0")) {
                    // The categories reply comes as list data rather than a single object; it is
                    // copied into a new list, with null becoming empty, before it goes to the
                    // header list.
                    List<Categories> list1 = base.getListData();
                    List<Categories> listTemp = new ArrayList<>();
                    if (list1 != null) {
                        listTemp.addAll(list1);
                    }
                    ntRview.setData(listTemp);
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
