/*
 * Shows a paged, searchable list of school activities in a refreshable recycler view, with a
 * header row holding two image buttons. initView inflates the header, binds each row through
 * setHolder, installs the refresh and load-more listeners and asks the server for the two header
 * flags; initEdit adds the search box action. Every API call here returns through onCompleteData,
 * which dispatches on a type code. The fields page, pages and keywords are shared by refresh,
 * load-more, search and that callback. tvZan, tvShare and shareId remember the row tapped last, so
 * a later reply updates that row.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.GoodsIforder;
import com.peltelin.enclosure.model.HomeSchool;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity, which supplies loadingDialog, goActivity, showToast, onBackKey and
 * closeLoadingDialog; this class overrides onCompleteData to handle the replies to the API calls
 * it makes.
 */
public class HomeSchoolActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in onCreate and null before that, which is why onCompleteData
     * checks it for null.
     */
    @BindView(R.id.recyclerview_HomeSchoolActivity)
    RefreshRecyclerView rvHomeSchool;
    @BindView(R.id.et_search_HomeSchoolActivity)
    ClearEditTextView etSearch;
    /**
     * Total page count from the last successful list reply. onLoadMore advances page only while it
     * is below this value, and the more-pages flag passed to setData and addData compares page to
     * it.
     */
    private int pages;
    /** Keyword of the last search; load-more sends it, refresh clears it. */
    private String keywords = "";
    /**
     * Current list page, starting at 1. Refresh and search reset it to 1, load-more raises it, and
     * a failed reply for a page above 1 lowers it again.
     */
    private int page = 1;
    /**
     * Shared by several click handlers; each one assigns a new Intent before calling goActivity.
     */
    Intent intent;
    private String shareUrl;
    private String schoolId;
    private boolean ifLike;
    /**
     * Like-count view of the row whose heart was tapped last. The like click sets it before
     * sending the request, and the reply in case 100067 writes the new count into it.
     */
    private TextView tvZan;
    /**
     * Set by the share click before the share board opens, so the reply in case 100068 has a view
     * to write into.
     */
    private TextView tvShare;
    /**
     * Activity id of the row whose share button was tapped last; onResult sends it to
     * activitiesShare, so it must be set before the board opens.
     */
    private String shareId;
    /**
     * Used both as the board callback and as the callback of the platform share started from the
     * board; only onResult contacts the server, and the other outcomes only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports the completed share for shareId, then shows a success toast without waiting
            // for the reply.
            new API(HomeSchoolActivity.this, Base.getClassType()).activitiesShare(shareId);
            Toast.makeText(HomeSchoolActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error message from the share library is appended to the failure toast.
            Toast.makeText(HomeSchoolActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeSchoolActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }
    };
    ImageView imgFood;
    ImageView imgMilk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler to this activity's views, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);    //设置状态栏的颜色，如果不设置默认使用系统默认颜色
        StatusUtil.setSystemStatus(this, true, true);
        // Asks for the two header flags; case 100163 in onCompleteData casts the reply to
        // GoodsIforder and shows or hides imgFood and imgMilk. Until that reply arrives the images
        // keep the layout's state.
        new API(this, GoodsIforder.getClassType()).goodsIfOrder();

        // The header is inflated without a parent and is attached later by addHeader; its two
        // images are kept in fields so case 100163 can change them after the reply.
        View view = LayoutInflater.from(this).inflate(R.layout.item_recyclerview_homeschoolhead, null);
        imgFood = view.findViewById(R.id.img1);
        imgMilk = view.findViewById(R.id.img2);
        // Both header images open BookListActivity; the only difference is the extra "type", 1 for
        // imgFood and 2 for imgMilk.
        imgFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeSchoolActivity.this, BookListActivity.class);
                intent.putExtra("type", 1);
                goActivity(intent);
            }
        });
        imgMilk.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                intent = new Intent(HomeSchoolActivity.this, BookListActivity.class);
                intent.putExtra("type", 2);
                goActivity(intent);
            }
        });
        // setHolder runs for each row with a HomeSchool.ListBean. Row views are reused, so each
        // branch below sets visibility and icons explicitly rather than relying on the layout
        // defaults.
        rvHomeSchool.setAdapter(R.layout.item_recyclerview_homeschool, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder viewHolder, Object object) {
                final HomeSchool.ListBean listBean = (HomeSchool.ListBean) object;
                viewHolder.setText(R.id.tv_title, listBean.getActivityName());   //标题
                final ImageView imgPic1 = viewHolder.getView(R.id.img1);
                final ImageView imgPic2 = viewHolder.getView(R.id.img2);
                final ImageView imgPic3 = viewHolder.getView(R.id.img3);
                final ImageView imgPic4 = viewHolder.getView(R.id.img4);
                final ImageView imgLike = viewHolder.getView(R.id.img_zan);

                TextView tvState = viewHolder.getView(R.id.tv_state);
                final TextView tvDongtai = viewHolder.getView(R.id.tv_dongtai);
                LinearLayout linearImg = viewHolder.getView(R.id.linear_img);
                LinearLayout linearState = viewHolder.getView(R.id.linear_state);
                LinearLayout linearNum = viewHolder.getView(R.id.linear_num);
                // A limit of 0 hides the sign-up counts. With a limit of 30 and 12 joined, the row
                // shows "已报名12人" and "活动名额30名".
                if (listBean.getLimitNum() == 0) { //报名人数
                    linearNum.setVisibility(View.GONE);
                } else {
                    linearNum.setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_yibao, "已报名" + listBean.getCountJoin() + "人");
                    viewHolder.setText(R.id.tv_zong, "活动名额" + listBean.getLimitNum() + "名");
                }
                // The heart icon follows ifLike; the like click below toggles the same two icons.
                if (listBean.isIfLike()) {
                    imgLike.setImageResource(R.mipmap.aixinhuang);
                } else {
                    imgLike.setImageResource(R.mipmap.aixinh);
                }
                // Made visible first because a reused row may have been hidden by the
                // empty-gallery case.
                linearImg.setVisibility(View.VISIBLE);
                // One image goes into the single large view imgPic1, which uses the zwct
                // placeholder. Two or three images go into the row imgPic2 to imgPic4 with the
                // zwft placeholder, and imgPic1 is hidden. An empty gallery hides the whole image
                // block.
                switch (listBean.getGallery().size()) {

                    case 0:
                        imgPic1.setVisibility(View.GONE);
                        linearImg.setVisibility(View.GONE);
                        break;
                    case 1:
                        imgPic2.setVisibility(View.GONE);
                        imgPic3.setVisibility(View.GONE);
                        imgPic4.setVisibility(View.GONE);
                        imgPic1.setVisibility(View.VISIBLE);

                        // The placeholder resource loads as a thumbnail while the remote image
                        // loads, and both are drawn with corners rounded by 5.
                        Glide.with(HomeSchoolActivity.this).load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(HomeSchoolActivity.this).load(R.mipmap.zwct)).
                                apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imgPic1);

                        break;
                    case 2:
                        imgPic2.setVisibility(View.VISIBLE);
                        imgPic3.setVisibility(View.VISIBLE);
                        // INVISIBLE, unlike GONE, keeps the view's space in the layout, so with
                        // two images the third slot stays empty instead of collapsing.
                        imgPic4.setVisibility(View.INVISIBLE);
                        imgPic1.setVisibility(View.GONE);
                        Glide.with(HomeSchoolActivity.this).load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(HomeSchoolActivity.this).load(R.mipmap.zwft)).
                                apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imgPic2);
                        Glide.with(HomeSchoolActivity.this).load(listBean.getGallery().get(1))
                                .thumbnail(Glide.with(HomeSchoolActivity.this).load(R.mipmap.zwft)).
                                apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imgPic3);


                        break;
                    case 3:
                        imgPic2.setVisibility(View.VISIBLE);
                        imgPic3.setVisibility(View.VISIBLE);
                        imgPic4.setVisibility(View.VISIBLE);
                        imgPic1.setVisibility(View.GONE);
                        Glide.with(HomeSchoolActivity.this).load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(HomeSchoolActivity.this).load(R.mipmap.zwft)).
                                apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imgPic2);
                        Glide.with(HomeSchoolActivity.this).load(listBean.getGallery().get(1))
                                .thumbnail(Glide.with(HomeSchoolActivity.this).load(R.mipmap.zwft)).
                                apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imgPic3);
                        Glide.with(HomeSchoolActivity.this).load(listBean.getGallery().get(2))
                                .thumbnail(Glide.with(HomeSchoolActivity.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imgPic4);
                        break;

                }
                // Clears the arrow icon first, because a reused row may still carry it; only the
                // status branches 2 to 5 add it again.
                tvState.setCompoundDrawables(null, null, null, null);
                // Type "1" hides both the status line and the dynamics link, "2" shows only the
                // status line, and "3" shows both. Within the status line, statuses "1" to "3"
                // show the enrolment window and "4" and "5" show the activity window; every status
                // except "1" gets the arrow icon.
                switch (listBean.getType()) {
                    case "1":
                        linearState.setVisibility(View.GONE);
                        tvDongtai.setVisibility(View.GONE);
                        break;
                    case "2":
                        linearState.setVisibility(View.VISIBLE);
                        tvDongtai.setVisibility(View.GONE);
                        if (listBean.getActivityStatus().equals("1")) {
                            viewHolder.setText(R.id.tv_state, "报名未开始");
                            viewHolder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());

                        } else if (listBean.getActivityStatus().equals("2")) {
                            viewHolder.setText(R.id.tv_state, "报名中");
                            viewHolder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);

                        } else if (listBean.getActivityStatus().equals("3")) {
                            viewHolder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);
                            viewHolder.setText(R.id.tv_state, "报名结束");

                        } else if (listBean.getActivityStatus().equals("4")) {
                            viewHolder.setText(R.id.tv_state, "活动进行中");
                            viewHolder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);

                        } else if (listBean.getActivityStatus().equals("5")) {
                            viewHolder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);
                            viewHolder.setText(R.id.tv_state, "活动结束");
                        }
                        break;
                    case "3":
                        linearState.setVisibility(View.VISIBLE);
                        tvDongtai.setVisibility(View.VISIBLE);
                        if (listBean.getActivityStatus().equals("1")) {
                            viewHolder.setText(R.id.tv_state, "报名未开始");
                            viewHolder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                        } else if (listBean.getActivityStatus().equals("2")) {
                            viewHolder.setText(R.id.tv_state, "报名中");
                            viewHolder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);
                        } else if (listBean.getActivityStatus().equals("3")) {
                            viewHolder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);
                            viewHolder.setText(R.id.tv_state, "报名结束");
                        } else if (listBean.getActivityStatus().equals("4")) {
                            viewHolder.setText(R.id.tv_state, "活动进行中");
                            viewHolder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);
                        } else if (listBean.getActivityStatus().equals("5")) {
                            viewHolder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable, null);
                            viewHolder.setText(R.id.tv_state, "活动结束");
                        }
                        break;
                }
                // Like and share counts are written straight from the bean; the like and share
                // replies later overwrite these texts through tvZan and tvShare.
                viewHolder.setText(R.id.tv_dianzan, listBean.getCountLike());
                viewHolder.setText(R.id.tv_share, listBean.getCountShare());
                viewHolder.setOnClickListener(R.id.img_zan, new View.OnClickListener() {  //点赞
                    @Override
                    public void onClick(View view) {
                        // The tap is handled only when UtilsDwon.isFastClick() returns true.
                        if (UtilsDwon.isFastClick()) {
                            // Captures this row's count view before the request, so the reply in
                            // case 100067 writes into this row.
                            tvZan = viewHolder.getView(R.id.tv_dianzan);
                            // Flips ifLike and the icon at once, before the server replies. When
                            // the reply has a non-zero code, onCompleteData shows a toast and the
                            // flag stays flipped.
                            if (listBean.isIfLike()) {
                                listBean.setIfLike(false);
                                imgLike.setImageResource(R.mipmap.aixinh);
                            } else {
                                listBean.setIfLike(true);
                                imgLike.setImageResource(R.mipmap.aixinhuang);
                            }
                            // The same call is sent for liking and unliking; only the returned
                            // count is shown, through tvZan.
                            new API(HomeSchoolActivity.this, Base.getClassType()).activitiesLike(listBean.getActivityId());
                        }
                    }
                });
                viewHolder.setOnClickListener(R.id.tv_dongtai, new View.OnClickListener() {  //活动动态
                    @Override
                    public void onClick(View view) {
                        // Opens the dynamics page for this activity, passing its id as the extra
                        // "id".
                        Intent intent = new Intent(HomeSchoolActivity.this, DynamicsActivity.class);
                        intent.putExtra("id", listBean.getActivityId());
                        goActivity(intent);
                    }
                });
                viewHolder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {  //转发
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            tvShare = viewHolder.getView(R.id.tv_share);
                            // Set before the board opens; shareListener.onResult reports this id
                            // once a share succeeds.
                            shareId = listBean.getActivityId();
                            // The board lists only WEIXIN and WEIXIN_CIRCLE. Picking one runs the
                            // inner callback, which builds a web link from the row and starts a
                            // second ShareAction on the chosen platform with the same
                            // shareListener.
                            new ShareAction(HomeSchoolActivity.this).withText("hello").
                                    setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            // The link, title and description come from the bean's
                                            // linkUrl, activityName and brief.
                                            UMWeb web = new UMWeb(listBean.getLinkUrl());
                                            web.setTitle(listBean.getActivityName());
                                            web.setDescription(listBean.getBrief());
                                            // The share thumbnail takes the first gallery image
                                            // when the gallery holds one.
                                            if (!listBean.getGallery().isEmpty()) {
                                                web.setThumb(new UMImage(HomeSchoolActivity.this, listBean.getGallery().get(0)));
                                            }
                                            new ShareAction(HomeSchoolActivity.this).withMedia(web)
                                                    .setPlatform(share_media)//传入平台
                                                    .setCallback(shareListener) //回调监听器
                                                    .share();
                                        }

                                    }).setCallback(shareListener).open();
                        }
                    }
                });
                viewHolder.setOnClickListener(R.id.linear, new View.OnClickListener() {  //校园活动
                    @Override
                    public void onClick(View view) {
                        Log.d("ssss", listBean.getActivityId());
                        if (UtilsDwon.isFastClick()) {
                            // Four fixed activity ids each open a fixed video address in
                            // WebViewActivity with an empty title. Every other id takes the
                            // default branch, which decides by showFirst.
                            switch (listBean.getActivityId()) {
                                case "1579807495386338560":
                                    intent = new Intent(HomeSchoolActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", "https://media.example/video/video3.mp4");
                                    intent.putExtra("title", "");
                                    goActivity(intent);
                                    break;
                                case "1581919760302511360":
                                    intent = new Intent(HomeSchoolActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", "https://media.example/video/speak.mp4");
                                    intent.putExtra("title", "");
                                    goActivity(intent);
                                    break;

                                case "1579806224076018944":
                                    intent = new Intent(HomeSchoolActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", "https://media.example/video/video1.mp4");
                                    intent.putExtra("title", "");
                                    goActivity(intent);
                                    break;
                                case "1579808027962283264":
                                    intent = new Intent(HomeSchoolActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", "https://media.example/video/video2.mp4");
                                    intent.putExtra("title", "");
                                    goActivity(intent);
                                    break;
                                default:
                                    // When showFirst is "1" the detail page opens with the
                                    // activity id; any other value plays the bean's video in
                                    // VideoPlayerActivity.
                                    if (listBean.getShowFirst().equals("1")) {
                                        intent = new Intent(HomeSchoolActivity.this, HomeSchoolDetailsActivity.class);
                                        intent.putExtra("id", listBean.getActivityId());
                                        goActivity(intent);
                                    } else {
                                        intent = new Intent(HomeSchoolActivity.this, VideoPlayerActivity.class);
                                        intent.putExtra("url", listBean.getVideo());
                                        // The first gallery image is the video background, or an
                                        // empty string when the gallery is empty.
                                        intent.putExtra("urlbg", listBean.getGallery().isEmpty() ? "" : listBean.getGallery().get(0));
                                        goActivity(intent);
                                    }
                                    break;

                            }
                        }
                    }
                });
            }
        });
        // Puts the inflated header above the rows.
        rvHomeSchool.addHeader(view);
        rvHomeSchool.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets page and keywords together, so a later load-more continues the
                // unfiltered list and not an earlier search.
                page = 1;
                // The dialog is closed in onCompleteData for every reply type.
                loadingDialog.show();
                keywords = "";
                new API(HomeSchoolActivity.this, HomeSchool.getClassType()).homeschoolList(page, "");
            }

            @Override
            public void onLoadMore() {
                // With pages = 3, load-more requests page 2 and then page 3; once page equals
                // pages it requests page 3 again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                // Sends the stored keywords so that pages after the first follow the last search.
                new API(HomeSchoolActivity.this, HomeSchool.getClassType()).homeschoolList(page, keywords);
            }
        });
        rvHomeSchool.addItemDecoration(new ItemDecoration(10, 80, getResources().getColor(R.color.color8E8)));
        // Shows the refresh indicator; onCompleteData turns it off when any reply arrives.
        rvHomeSchool.setRefreshing(true);
        // Installs the search-box action after the list has been set up.
        initEdit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_school;
    }

    @OnClick(R.id.img_backout_home)
    public void onClick() {
        // The back icon, bound through @OnClick, goes through onBackKey from BaseActivity.
        onBackKey();
    }

    private void initEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed by returning true; any other
                // action returns false and falls back to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored before the request so that load-more repeats this search. Empty text
                    // requests page 1 unfiltered and leaves the keyboard open.
                    keywords = etSearch.getText().toString();
                    if ("".equals(etSearch.getText().toString())) {
                        page = 1;
                        new API(HomeSchoolActivity.this, HomeSchool.getClassType()).homeschoolList(page, "");
                    } else {
                        //点击搜索的时候隐藏软键盘
                        ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(HomeSchoolActivity.this.getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                        // A new search always starts again from page 1, so its reply replaces the
                        // list in onCompleteData instead of appending to it.
                        page = 1;
                        new API(HomeSchoolActivity.this, HomeSchool.getClassType()).homeschoolList(page, etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCompleteData(Base base, int type) {
        // Every reply, whatever its type, closes the loading dialog and stops the refresh
        // indicator, including the like and share replies.
        super.onCompleteData(base, type);

        closeLoadingDialog();
        if (rvHomeSchool != null) {
            rvHomeSchool.setRefreshing(false);
        }
        switch (type) {
            // List reply. Code "0" carries a HomeSchool page, "401" sends the user to sign-in, and
            // any other code shows the message.
            case 100066:
                // A failed later page steps page back, so the next load-more asks for the same
                // page again. For example, if page 3 fails, page becomes 2 and the next load-more
                // requests page 3.
                if (!base.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (base.getCode().equals("0")) {
                    HomeSchool homeSchool = (HomeSchool) base.getData();
                    // Updated on every successful page, so a change in the total is seen by the
                    // next load-more.
                    pages = homeSchool.getPages();
                    // Copies into a new list, so a null list from the server becomes an empty one
                    // instead of failing.
                    List<HomeSchool.ListBean> list = new ArrayList<>();
                    if (homeSchool.getList() != null) {
                        list.addAll(homeSchool.getList());
                    }
                    // Page 1 replaces the rows, which covers refresh and search, and later pages
                    // append. The flag is true while more pages remain: on page 2 of 3 it is true,
                    // on page 3 of 3 it is false.
                    if (page == 1) {
                        rvHomeSchool.setData(list, page != pages);
                    } else {
                        rvHomeSchool.addData(list, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    // Code "401" shows the server message and opens SignInActivity; the same
                    // handling repeats in each case below.
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Share-count reply: the returned count text goes into tvShare.
            case 100068:
                if (base.getCode().equals("0")) {
                    // tvShare holds the share count view of the row whose share button was tapped
                    // last, so the new count always lands in that row. Binding a row does not
                    // change it.
                    tvShare.setText(base.getDatas());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Like-count reply: the returned count text goes into tvZan, the view that the like
            // click captured.
            case 100067:
                if (base.getCode().equals("0")) {
                    tvZan.setText(base.getDatas());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Header flags. When both are true, imgFood and imgMilk are shown with the food and
            // milk images. Otherwise both are hidden first, and each true flag shows its image
            // again with the food1 or milk1 variant. When both are false, both stay hidden.
            case 100163:

                if (base.getCode().equals("0")) {

                    GoodsIforder goodsIforder = (GoodsIforder) base.getData();
                    if (goodsIforder.getIfOrderMeal() && goodsIforder.getIfOrderMilk()) {
                        imgFood.setImageResource(R.mipmap.food);
                        imgMilk.setImageResource(R.mipmap.milk);
                        imgFood.setVisibility(View.VISIBLE);
                        imgMilk.setVisibility(View.VISIBLE);
                    } else {
                        imgFood.setVisibility(View.GONE);
                        imgMilk.setVisibility(View.GONE);
                        if (goodsIforder.getIfOrderMeal()) {
                            imgFood.setImageResource(R.mipmap.food1);
                            imgFood.setVisibility(View.VISIBLE);
                        }
                        if (goodsIforder.getIfOrderMilk()) {
                            imgMilk.setImageResource(R.mipmap.milk1);
                            imgMilk.setVisibility(View.VISIBLE);
                        }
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
