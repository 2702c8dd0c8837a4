/*
 * Shows a paged, pull-to-refresh list of activity cards in a RefreshRecyclerView and handles
 * server replies in onCompleteData, keyed by a numeric request code. Pages are requested with
 * API.actCustomerCollects, and page and pages carry the paging state between the refresh listener
 * and the reply handler. The row binder fills each card and wires its like, share and open clicks.
 * A click stores the clicked row's count view in tvZan or tvShare, so that the like or share reply
 * can write the returned count back into that row. Share results go through shareListener, which
 * reads the shareId set by the share click.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.home.VideoPlayerActivity;
import com.peltelin.enclosure.model.HomeSchool;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends BaseFragment {


    /**
     * Page number of the next or current list request; starts at 1 and is reset to 1 on every
     * refresh.
     */
    private int page = 1;
    /**
     * Total page count from the last successful list reply; it stays 0 until the first one
     * arrives.
     */
    private int pages;
    /**
     * Overwritten by every setHolder call and again by each like click, so it points at the most
     * recently bound or clicked row's like count.
     */
    private TextView tvZan;
    private TextView tvShare;
    /**
     * Activity id of the last share click, read later by shareListener.onResult when it reports
     * the share.
     */
    private String shareId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction;
    }

    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    @BindView(R.id.recyclerview_interaction)
    RefreshRecyclerView rvInteraction;
    /**
     * Reused by every row click for whichever screen that click opens.
     */
    Intent intent;

    @Override
    protected void initView() {
        // Binds one HomeSchool.ListBean per row of item_recyclerview_homeschool; the click
        // listeners capture listBean, img and helper for that row.
        rvInteraction.setAdapter(R.layout.item_recyclerview_homeschool, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {

                HomeSchool.ListBean listBean = (HomeSchool.ListBean) item;
                helper.setText(R.id.tv_title, listBean.getActivityName());
                ImageView img1 = helper.getView(R.id.img1);
                ImageView img2 = helper.getView(R.id.img2);
                ImageView img3 = helper.getView(R.id.img3);
                ImageView img4 = helper.getView(R.id.img4);
                ImageView img = helper.getView(R.id.img_zan);
                TextView tv_state = helper.getView(R.id.tv_state);
                tvZan = helper.getView(R.id.tv_dianzan);
                tvShare = helper.getView(R.id.tv_share);
                LinearLayout linearImg = helper.getView(R.id.linear_img);
                LinearLayout linearState = helper.getView(R.id.linear_state);
                // A limit of 0 hides the signup-count row; any other value shows joined and total
                // counts, e.g. 12 of 30.
                if (listBean.getLimitNum() == 0) {
                    helper.setVisible(R.id.linear_num, false);
                } else {
                    helper.setVisible(R.id.linear_num, true);
                    helper.setText(R.id.tv_yibao, "已报名" + listBean.getCountJoin() + "人");
                    helper.setText(R.id.tv_zong, "活动名额" + listBean.getLimitNum() + "名");

                }
                // The heart icon reflects the stored like flag, and the like click below toggles
                // both together.
                if (listBean.isIfLike()) {
                    img.setImageResource(R.mipmap.aixinhuang);
                } else {
                    img.setImageResource(R.mipmap.aixinh);
                }
                // The image strip is shown first, so a recycled row that had it hidden becomes
                // visible again; only an empty gallery hides it.
                linearImg.setVisibility(View.VISIBLE);
                // One image uses the single wide view img1; two or three use img2 to img4 with
                // img1 hidden. Sizes above 3 match no case, so the views keep their previous
                // visibility and images.
                switch (listBean.getGallery().size()) {
                    case 1:
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img1.setVisibility(View.VISIBLE);
                        Glide.with(InteractionFragment.this)
                                .load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(InteractionFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(img1);
                        break;
                    case 2:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the third slot's space, so two images
                        // keep the same width as in the three-image layout.
                        img4.setVisibility(View.INVISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(InteractionFragment.this)
                                .load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(InteractionFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(img2);
                        Glide.with(InteractionFragment.this)
                                .load(listBean.getGallery().get(1))
                                .thumbnail(Glide.with(InteractionFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(img3);
                        break;
                    case 3:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(InteractionFragment.this)
                                .load(listBean.getGallery().get(0))
                                .thumbnail(Glide.with(InteractionFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(img2);
                        Glide.with(InteractionFragment.this)
                                .load(listBean.getGallery().get(1))
                                .thumbnail(Glide.with(InteractionFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(img3);
                        Glide.with(InteractionFragment.this)
                                .load(listBean.getGallery().get(2))
                                .thumbnail(Glide.with(InteractionFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(img4);
                        break;
                    case 0:
                        img1.setVisibility(View.GONE);
                        linearImg.setVisibility(View.GONE);
                        break;
                }

                // Type "2" shows the signup or activity status line, type "1" hides it, and any
                // other value leaves the line as it was.
                switch (listBean.getType()) {
                    case "2":
                        linearState.setVisibility(View.VISIBLE);
                        // Statuses 1 to 3 show the signup window and 4 to 5 show the activity
                        // window. Every status except 1 adds a right-hand arrow; status 1 clears
                        // it, so a recycled row does not keep an arrow.
                        if (listBean.getActivityStatus().equals("1")) {
                            helper.setText(R.id.tv_state, "报名未开始");
                            tv_state.setCompoundDrawables(null, null, null, null);
                            helper.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                        } else if (listBean.getActivityStatus().equals("2")) {
                            helper.setText(R.id.tv_state, "报名中");
                            helper.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            // setCompoundDrawables draws using the drawable's own bounds, so the
                            // bounds must be set or the arrow has zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_state.setCompoundDrawables(null, null, drawable, null);
                        } else if (listBean.getActivityStatus().equals("3")) {
                            helper.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_state.setCompoundDrawables(null, null, drawable, null);
                            helper.setText(R.id.tv_state, "报名结束");
                        } else if (listBean.getActivityStatus().equals("4")) {
                            helper.setText(R.id.tv_state, "活动进行中");
                            helper.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_state.setCompoundDrawables(null, null, drawable, null);
                        } else if (listBean.getActivityStatus().equals("5")) {
                            helper.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable drawable = getResources().getDrawable(R.mipmap.nexth);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_state.setCompoundDrawables(null, null, drawable, null);
                            helper.setText(R.id.tv_state, "活动结束");
                        }
                        break;
                    case "1":
                        linearState.setVisibility(View.GONE);
                        break;
                }
                helper.setText(R.id.tv_dianzan, listBean.getCountLike());
                helper.setText(R.id.tv_share, listBean.getCountShare());
                // The icon and flag flip at once on the client; the like request then goes out,
                // and its reply sets the count text.
                helper.setOnClickListener(R.id.img_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // the like count returned by the server belongs to this row
                        tvZan = helper.getView(R.id.tv_dianzan);
                        if (listBean.isIfLike()) {
                            listBean.setIfLike(false);
                            img.setImageResource(R.mipmap.aixinh);
                        } else {
                            listBean.setIfLike(true);
                            img.setImageResource(R.mipmap.aixinhuang);
                        }

                        new API(InteractionFragment.this, Base.getClassType()).activitiesLike(listBean.getActivityId());
                    }
                });
                helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The share board opens only when UtilsDwon.isFastClick() returns true;
                        // otherwise the click is dropped.
                        if (!UtilsDwon.isFastClick()) {
                            return;
                        }
                        // the share count returned by the server belongs to this row
                        tvShare = helper.getView(R.id.tv_share);
                        shareId = listBean.getActivityId();
                        // The first board offers only WeChat and WeChat Moments. Picking one
                        // builds a web share from the row's link, name and brief, with the first
                        // gallery image as thumbnail when there is one, and sends it through
                        // shareListener.
                        new ShareAction(getActivity()).withText("hello")
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setShareboardclickCallback(new ShareBoardlistener() {
                                    @Override
                                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                        UMWeb web = new UMWeb(listBean.getLinkUrl());
                                        web.setTitle(listBean.getActivityName());
                                        web.setDescription(listBean.getBrief());
                                        if (listBean.getGallery().size() != 0) {
                                            web.setThumb(new UMImage(getContext(), listBean.getGallery().get(0)));
                                        }

                                        new ShareAction(getActivity()).withMedia(web)
                                                .setPlatform(share_media)//传入平台
                                                .setCallback(shareListener)//回调监听器
                                                .share();

                                    }
                                }).setCallback(shareListener)
                                .open();

                    }
                });
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When showFirst is "1" the row opens the detail screen with the activity
                        // id. Any other value opens the video player with the video URL and, if
                        // the gallery has images, the first image as the background.
                        if (listBean.getShowFirst().equals("1")) {
                            intent = new Intent(getContext(), HomeSchoolDetailsActivity.class);
                            intent.putExtra("id", listBean.getActivityId());
                            goActivity(intent);
                        } else {
                            intent = new Intent(getContext(), VideoPlayerActivity.class);
                            intent.putExtra("url", listBean.getVideo());
                            if (listBean.getGallery().size() != 0) {
                                intent.putExtra("urlbg", listBean.getGallery().get(0));
                            }
                            goActivity(intent);
                        }
                    }
                });
            }
        });

        // Both callbacks show the loading dialog and request page page; onCompleteData closes the
        // dialog and decides whether the reply replaces or extends the list.
        rvInteraction.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                new API(InteractionFragment.this, HomeSchool.getClassType()).actCustomerCollects(page);
            }

            @Override
            public void onLoadMore() {
                // When page has already reached pages, page does not change, so the same page
                // number is requested again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(InteractionFragment.this, HomeSchool.getClassType()).actCustomerCollects(page);
            }
        });
    }

    /**
     * Only a successful share reports it to the server, using shareId from the last share click;
     * error and cancel only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            new API(InteractionFragment.this, Base.getClassType()).activitiesShare(shareId);
            showToast("成功了");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Puts the list into its refreshing state on every resume, and sets an opaque white status
        // bar colour (ARGB 0xffffffff).
        rvInteraction.setRefreshing(true);
        StatusUtil.setUseStatusBarColor(getActivity(), 0xffffffff);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base baseModel, int urlCode) {
        super.onCompleteData(baseModel, urlCode);
        // Every reply, whatever its code, closes the dialog and stops the refresh indicator. The
        // null check covers replies that arrive after the views were unbound.
        closeLoadingDialog();
        if (rvInteraction != null) {
            rvInteraction.setRefreshing(false);
        }
        switch (urlCode) {
            case 100067:
                // In each case "0" is success and "401" shows the message and opens
                // SignInActivity; any other code only shows the message.
                if (baseModel.getCode().equals("0")) {
                    // Writes the returned like count into the row whose like was clicked last.
                    tvZan.setText(baseModel.getDatas());
                } else if (baseModel.getCode().equals("401")) {
                    showToast(baseModel.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseModel.getMsg());
                }
                break;
            case 100068:
                if (baseModel.getCode().equals("0")) {
                    // Writes the returned share count into the row whose share was clicked last.
                    tvShare.setText(baseModel.getDatas());
                } else if (baseModel.getCode().equals("401")) {
                    showToast(baseModel.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseModel.getMsg());
                }
                break;
            case 100073:
                if (baseModel.getCode().equals("0")) {
                    HomeSchool hsData = (HomeSchool) baseModel.getData();
                    // pages is stored before the view check, so paging state stays current even
                    // when the views are already unbound.
                    pages = hsData.getPages();
                    if (linearNo == null || rvInteraction == null) {
                        break;
                    }
                    List<HomeSchool.ListBean> all = new ArrayList<>();
                    // A null list is treated as an empty page.
                    if (hsData.getList() != null){
                        all.addAll(hsData.getList());
                    }

                    // An empty page shows the empty view and hides the list, even when it is a
                    // later page.
                    if (all.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvInteraction.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvInteraction.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the list and later pages append to it. The flag is page !=
                    // pages, e.g. page 1 of 3 passes true and page 3 of 3 passes false.
                    if (page == 1) {
                        rvInteraction.setData(all, page != pages);
                    } else {
                        rvInteraction.addData(all, page != pages);
                    }
                } else if (baseModel.getCode().equals("401")) {
                    showToast(baseModel.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseModel.getMsg());
                }
                break;
        }
    }
}
