/*
 * Shows a paged, searchable list of diary entries for the id passed in the launching intent, with
 * up to three gallery images, a title and a brief on each row. Refresh, load-more and the search
 * box all call API.diaryList with the shared page counter and a keyword. Results come back through
 * onCompleteData, which replaces the rows on page 1 and appends them on later pages. The page,
 * pages and keywords fields are the state these paths share: each request sets page before sending
 * and the response handler reads it, so a response is matched to whatever page was last requested.
 * Tapping a row opens a web page, a detail screen or a video player, depending on the entry.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.peltelin.enclosure.model.DiaryList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class GrowthDiaryListActivity  extends  BaseActivity{
    @BindView(R.id.recyclerview_GrowthDiaryListActivity)
    RefreshRecyclerView rvGrowthList;
    @BindView(R.id.et_search_GrowthDiaryListActivity)
    ClearEditTextView etSear;

    /**
     * Page most recently requested, starting at 1; every request path sets it before calling the
     * API, and onCompleteData reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives.
     */
    private int pages;
    /** Keyword of the last search; load-more sends it, refresh clears it. */
    private String keywords = "";
    /**
     * Read from the launching intent's "id" extra and sent with every list request.
     */
    private String id;
    /**
     * Shared by all row click listeners; each click overwrites it with a new Intent before
     * starting the next screen.
     */
    Intent intent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_diary_list;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Read before any request is made, since refresh, load-more and search all send it.
        id = getIntent().getStringExtra("id");
        // Binds each row; o is an item from the list given to setData or addData, so here it is
        // always a DiaryList.ListBean.
        rvGrowthList.setAdapter(R.layout.item_reyclerview_growthdoary, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                DiaryList.ListBean listBean = (DiaryList.ListBean) o;
                ImageView img1 = holder.getView(R.id.img1);
                ImageView img2 = holder.getView(R.id.img2);
                ImageView img3 = holder.getView(R.id.img3);
                ImageView img4 = holder.getView(R.id.img4);
                LinearLayout linearImg = holder.getView(R.id.linear_img);
                // One image uses the single view img1, while two or three use img2 to img4.
                // Galleries above three show their first three images; an empty one hides all four.
                int imgnumber = listBean.getGallery().size();
                // Each case sets all four visibilities, so a reused row never keeps images shown
                // for an earlier item.
                switch (Math.min(imgnumber, 3)) {
                    case 3:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.GONE);
                        // The thumbnail request loads the local R.mipmap.zwjxt drawable, which
                        // Glide shows until the full image has loaded.
                        Glide.with(GrowthDiaryListActivity.this).load(listBean.getGallery().get(0)).thumbnail(Glide.with(GrowthDiaryListActivity.this).load(R.mipmap.zwjxt)).into(img2);
                        Glide.with(GrowthDiaryListActivity.this).load(listBean.getGallery().get(1)).thumbnail(Glide.with(GrowthDiaryListActivity.this).load(R.mipmap.zwjxt)).into(img3);
                        Glide.with(GrowthDiaryListActivity.this).load(listBean.getGallery().get(2)).thumbnail(Glide.with(GrowthDiaryListActivity.this).load(R.mipmap.zwjxt)).into(img4);

                        break;
                    case 2:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        // INVISIBLE, unlike GONE, hides img4 but keeps its space in the layout.
                        img4.setVisibility(View.INVISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(GrowthDiaryListActivity.this).load(listBean.getGallery().get(0)).thumbnail(Glide.with(GrowthDiaryListActivity.this).load(R.mipmap.zwjxt)).into(img2);
                        Glide.with(GrowthDiaryListActivity.this).load(listBean.getGallery().get(1)).thumbnail(Glide.with(GrowthDiaryListActivity.this).load(R.mipmap.zwjxt)).into(img3);

                        break;
                    case 1:
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img1.setVisibility(View.VISIBLE);
                        Glide.with(GrowthDiaryListActivity.this).load(listBean.getGallery().get(0)).thumbnail(Glide.with(GrowthDiaryListActivity.this).load(R.mipmap.zwjxt)).into(img1);



                        break;



                    default:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        break;

                }




                holder.setText(R.id.tv_title, listBean.getTitle());
                holder.setText(R.id.tv_content, listBean.getBrief());

                // A new listener is set on every bind, replacing the one left by the row's
                // previous item, and it captures this row's listBean.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 部分日记直接打开固定的视频地址
                        switch(listBean.getDiaryId()){
                            case "1579817992286409984":
                                intent = new Intent(GrowthDiaryListActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658198264465221.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            case "1579819736043132160":
                                intent = new Intent(GrowthDiaryListActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658198253870107.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            case "1579822725340370176":
                                intent = new Intent(GrowthDiaryListActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658198280551790.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                            case "1581891215949862144":
                                intent = new Intent(GrowthDiaryListActivity.this, WebViewActivity.class);
                                intent.putExtra("url","https://media.example/video/1658455616851014.mp4");
                                intent.putExtra("title","");
                                goActivity(intent);
                                break;
                                default:
                                    // When showFirst is "1", the detail screen opens with the
                                    // diary id; any other value plays the entry's video, with the
                                    // first gallery image passed as "urlbg".
                                    if(listBean.getShowFirst().equals("1")){
                                        intent = new Intent(GrowthDiaryListActivity.this, GrowthDiaryDetailActivity.class);
                                        intent.putExtra("id", listBean.getDiaryId());
                                        goActivity(intent);
                                    }else{
                                        intent = new Intent(GrowthDiaryListActivity.this, VideoPlayerActivity.class);
                                        intent.putExtra("url",listBean.getVideo());
                                        intent.putExtra("urlbg",listBean.getGallery().get(0));
                                        goActivity(intent);
                                    }


                                    break;


                        }


                    }
                });

            }
        });
        // These callbacks share page and keywords with the search box and onCompleteData.
        rvGrowthList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 with an empty keyword reloads the list unfiltered, even
                // when a search was active.
                page = 1;
                keywords = "";
                new API(GrowthDiaryListActivity.this, DiaryList.getClassType()).diaryList(page, id, "");
            }

            @Override
            public void onLoadMore() {

                // Page advances only while it is below pages, and the stored keywords are sent so
                // later pages keep the active search; e.g. on page 2 of 4 this requests page 3.
                if (page < pages) {
                    page++;
                }
                new API(GrowthDiaryListActivity.this, DiaryList.getClassType()).diaryList(page, id, keywords);


            }
        });
        rvGrowthList.addItemDecoration(new ItemDecoration(2, 80, getResources().getColor(R.color.color8E8)));
        // Shows the refresh indicator; onCompleteData turns it off when a response arrives.
        rvGrowthList.setRefreshing(true);


        initEdit();


    }

    /**
     * Wires the search box's keyboard action to a page-1 list request filtered by the typed text.
     */
    private void initEdit() {
        etSear.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored before branching so that a later load-more uses the same filter;
                    // empty text stores "" and so clears it.
                    keywords = etSear.getText().toString();

                    // Empty text reloads page 1 unfiltered and leaves the keyboard open; non-empty
                    // text first hides the keyboard, then requests page 1 with the keyword.
                    if ("".equals(etSear.getText().toString())) {

                        page = 1;
                        new API(GrowthDiaryListActivity.this, DiaryList.getClassType()).diaryList(page, id, "");
                    } else {



                        //开启搜索
                        InputMethodManager imm = (InputMethodManager) etSear.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                        page = 1;
                        new API(GrowthDiaryListActivity.this, DiaryList.getClassType()).diaryList(page, id, etSear.getText().toString());
                    }
                    // Returning true consumes the search action; any other action returns false,
                    // so default handling still runs.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click through
        // GrowthDiaryListActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base model, int type) {
        super.onCompleteData(model, type);
        if (rvGrowthList != null) {
            rvGrowthList.setRefreshing(false);
        }
        switch(type){
            case 100109:
                // A failed request for a later page steps the counter back, so the next load-more
                // asks for that page again: if page 3 fails, page becomes 2 and the next load-more
                // requests 3.
                if (!model.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (model.getCode().equals("0")) {
                    DiaryList bean = (DiaryList) model.getData();
                    // pages is updated on each success, so the load-more bound follows the latest
                    // total.
                    pages = bean.getPages();
                    List<DiaryList.ListBean> list = new ArrayList<>();
                    // A null list in the response becomes an empty list instead of passing null
                    // on.
                    if (bean.getList() != null) {
                        list.addAll(bean.getList());
                    }

                    if (page == 1) {
                        // The second argument is whether page differs from pages: page 2 of 3
                        // passes true, page 3 of 3 passes false.
                        rvGrowthList.setData(list, page != pages);
                    } else {
                        rvGrowthList.addData(list, page != pages);
                    }
                }else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());

                    goActivity(SignInActivity.class);
                }else{
                    showToast(model.getMsg());
                }
                break;
        }

    }
}
