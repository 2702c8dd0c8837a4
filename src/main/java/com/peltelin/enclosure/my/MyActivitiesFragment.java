/*
 * Shows a paged list of activities fetched with API.customerJoins(page), rendering each
 * HomeSchool.ListBean row and handling like, share and open clicks on it. Every request reports
 * back through onCompleteData, which tells responses apart by class_type. One branch replaces or
 * appends list pages, one writes the like count and one writes the share count. Those responses do
 * not say which row they belong to, so the click handlers first store the clicked row's views and
 * bean in fields, and the response branches and revertLike read them from there. A share only
 * sends its count request after the share SDK reports success through shareListener, whose
 * onResult uses the stored shareId.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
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
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.model.HomeSchool;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class MyActivitiesFragment extends BaseFragment {

    @BindView(R.id.recyclerview_MyActivitiesActivity)
    RefreshRecyclerView rvMyActivities;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * Page to request next. It is reset to 1 on refresh and raised on load-more, and in
     * onCompleteData it selects setData when it is 1 and addData otherwise.
     */
    private int page = 1;
    /**
     * Total page count taken from the last list response. It stays zero until a response arrives,
     * which keeps onLoadMore from advancing page before then.
     */
    private int pages;
    private String schoolId;
    private boolean ifLike;
    /**
     * Id of the activity whose share was clicked last, read by shareListener.onResult when the SDK
     * reports success.
     */
    private String shareId;
    /**
     * Each holds the counter of one row. tvShare is assigned only on a share click. tvZan is
     * assigned only on a like click and stays null until then.
     */
    private TextView tvShare, tvZan;
    private String shareUrl;
    /**
     * Bean and icon of the row liked last, kept so revertLike can undo the local toggle when the
     * server rejects it. Both are set together in the like click handler, so imgZanView is
     * non-null whenever zanBean is.
     */
    private HomeSchool.ListBean zanBean;
    private ImageView imgZanView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myactivities;
    }

    @Override
    protected void initView() {
        rvMyActivities.setAdapter(R.layout.item_recyclerview_homeschool, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                // Rows arrive as Object. The cast assumes the adapter holds only
                // HomeSchool.ListBean, which is what onCompleteData passes to setData and addData.
                HomeSchool.ListBean listBean = (HomeSchool.ListBean) o;
                holder.setText(R.id.tv_title, listBean.getActivityName());
                LinearLayout linearImg = holder.getView(R.id.linear_img);
                ImageView imgOne = holder.getView(R.id.img1);
                ImageView imgTwo = holder.getView(R.id.img2);
                ImageView imgThree = holder.getView(R.id.img3);
                ImageView imgFour = holder.getView(R.id.img4);
                ImageView imgZan = holder.getView(R.id.img_zan);
                TextView tvState = holder.getView(R.id.tv_state);
                TextView tvDongtai = holder.getView(R.id.tv_dongtai);
                LinearLayout linearState = holder.getView(R.id.linear_state);
                LinearLayout linearNum = holder.getView(R.id.linear_num);
                //没有名额限制时隐藏报名人数
                if (listBean.getLimitNum() == 0) {
                    linearNum.setVisibility(View.GONE);
                } else {
                    linearNum.setVisibility(View.VISIBLE);
                    // For example, countJoin 12 and limitNum 30 show 已报名12人 and 活动名额30名.
                    holder.setText(R.id.tv_yibao, "已报名" + (listBean.getCountJoin()) + "人");
                    holder.setText(R.id.tv_zong, "活动名额" + (listBean.getLimitNum()) + "名");
                }
                //根据是否点赞显示不同的心形
                if (listBean.isIfLike()) {
                    imgZan.setImageResource(R.mipmap.aixinhuang);
                } else {
                    imgZan.setImageResource(R.mipmap.aixinh);
                }
                //判断是否存在图片，显示图片的个数
                switch (listBean.getGallery().size()) {
                    // One image goes into the single large view imgOne, with zwct as its thumbnail
                    // placeholder, and the three-slot row linearImg is hidden.
                    case 1:
                        imgOne.setVisibility(View.VISIBLE);
                        linearImg.setVisibility(View.GONE);
                        Glide.with(MyActivitiesFragment.this).load(listBean.getGallery().get(0)).thumbnail
                                (Glide.with(MyActivitiesFragment.this).load(R.mipmap.zwct))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(imgOne);
                        break;
                    // Two images fill imgTwo and imgThree. imgFour is cleared so that a recycled
                    // row does not keep a picture from an earlier bind.
                    case 2:
                        imgOne.setVisibility(View.GONE);
                        linearImg.setVisibility(View.VISIBLE);
                        Glide.with(MyActivitiesFragment.this).load(listBean.getGallery().get(0)).thumbnail
                                (Glide.with(MyActivitiesFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(imgTwo);
                        Glide.with(MyActivitiesFragment.this).load(listBean.getGallery().get(1)).thumbnail
                                (Glide.with(MyActivitiesFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(imgThree);
                        Glide.with(MyActivitiesFragment.this).clear(imgFour);
                        break;
                    case 3:
                        imgOne.setVisibility(View.GONE);
                        linearImg.setVisibility(View.VISIBLE);
                        Glide.with(MyActivitiesFragment.this).load(listBean.getGallery().get(0)).thumbnail
                                (Glide.with(MyActivitiesFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(imgTwo);
                        Glide.with(MyActivitiesFragment.this).load(listBean.getGallery().get(1)).thumbnail
                                (Glide.with(MyActivitiesFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(imgThree);
                        Glide.with(MyActivitiesFragment.this).load(listBean.getGallery().get(2)).thumbnail
                                (Glide.with(MyActivitiesFragment.this).load(R.mipmap.zwft))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(imgFour);
                        break;
                    // With no images, both the large view and the row are hidden. Only sizes 0 to
                    // 3 have cases, so any other size leaves visibility and images as they were.
                    case 0:
                        imgOne.setVisibility(View.GONE);
                        linearImg.setVisibility(View.GONE);
                        break;
                }
                //根据活动类型和活动状态显示不同的活动状态
                switch (listBean.getType()) {
                    // Type 1 hides both the status row and tvDongtai. Types 2 and 3 both show the
                    // status row and differ only in tvDongtai, and any other type changes neither
                    // view.
                    case "1":
                        linearState.setVisibility(View.GONE);
                        tvDongtai.setVisibility(View.GONE);
                        break;
                    case "2":
                        linearState.setVisibility(View.VISIBLE);
                        tvDongtai.setVisibility(View.GONE);
                        // Statuses 1 and 2 label the enrollment window and show its times, and
                        // status 3 marks it ended with the same times. Statuses 4 and 5 switch
                        // tv_time to the activity's own start and end. Status 1 removes the
                        // trailing arrow because a recycled view may still hold one from another
                        // row.
                        if (listBean.getActivityStatus().equals("1")) {
                            holder.setText(R.id.tv_state, "报名未开始");
                            tvState.setCompoundDrawables(null, null, null, null);
                            holder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                        } else if (listBean.getActivityStatus().equals("2")) {
                            holder.setText(R.id.tv_state, "报名中");
                            holder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                        } else if (listBean.getActivityStatus().equals("3")) {
                            holder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                            holder.setText(R.id.tv_state, "报名结束");
                        } else if (listBean.getActivityStatus().equals("4")) {
                            holder.setText(R.id.tv_state, "活动进行中");
                            holder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                        } else if (listBean.getActivityStatus().equals("5")) {
                            holder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                            holder.setText(R.id.tv_state, "活动结束");
                        }
                        break;
                    case "3":
                        linearState.setVisibility(View.VISIBLE);
                        tvDongtai.setVisibility(View.VISIBLE);
                        // Same status handling as type 2; only the tvDongtai visibility differs.
                        if (listBean.getActivityStatus().equals("1")) {
                            holder.setText(R.id.tv_state, "报名未开始");
                            tvState.setCompoundDrawables(null, null, null, null);
                            holder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                        } else if (listBean.getActivityStatus().equals("2")) {
                            holder.setText(R.id.tv_state, "报名中");
                            holder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                        } else if (listBean.getActivityStatus().equals("3")) {
                            holder.setText(R.id.tv_time, "报名时间:" + listBean.getEnrollStartTime() + "~" + listBean.getEnrollEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                            holder.setText(R.id.tv_state, "报名结束");
                        } else if (listBean.getActivityStatus().equals("4")) {
                            holder.setText(R.id.tv_state, "活动进行中");
                            holder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                        } else if (listBean.getActivityStatus().equals("5")) {
                            holder.setText(R.id.tv_time, "活动时间:" + listBean.getStartTime() + "~" + listBean.getEndTime());
                            Drawable dra = getResources().getDrawable(R.mipmap.nexth);
                            //调用setBounds方法
                            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, dra, null);
                            holder.setText(R.id.tv_state, "活动结束");
                        }
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.tv_dianzan, listBean.getCountLike());
                holder.setText(R.id.tv_share, listBean.getCountShare());

                holder.setOnClickListener(R.id.img_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            // The clicked row's count view, bean and icon are stored in fields
                            // because the like response reaches onCompleteData without naming its
                            // row. A later click on another row replaces them, so a response is
                            // always applied to the row clicked last.
                            tvZan = holder.getView(R.id.tv_dianzan);
                            zanBean = listBean;
                            imgZanView = imgZan;
                            // The icon and ifLike flip before the request is sent. If the server
                            // answers with a non-zero code, revertLike flips them back: a liked
                            // row turns unliked at once and turns liked again on failure.
                            if (listBean.isIfLike()) {
                                listBean.setIfLike(false);
                                imgZan.setImageResource(R.mipmap.aixinh);
                            } else {
                                listBean.setIfLike(true);
                                imgZan.setImageResource(R.mipmap.aixinhuang);
                            }
                            new API(MyActivitiesFragment.this, Base.getClassType()).activitiesLike(listBean.getActivityId());
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            // shareId is stored now but is used only if the share SDK later
                            // reports success.
                            shareId = listBean.getActivityId();
                            //分享成功后更新被点击条目的分享数
                            tvShare = holder.getView(R.id.tv_share);
                            // The board lists WeChat and WeChat Moments. Picking one builds the
                            // web card and starts a second ShareAction for that platform, and
                            // shareListener is set as the callback on both actions.
                            new ShareAction(getActivity()).withText("hello")
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            UMWeb web = new UMWeb(listBean.getLinkUrl());
                                            web.setTitle(listBean.getActivityName());//标题
                                            web.setDescription(listBean.getBrief());//描述
                                            // The thumbnail is the first gallery image; rows with
                                            // an empty gallery share without one.
                                            if (listBean.getGallery().size() > 0) {
                                                web.setThumb(new UMImage(getContext(), listBean.getGallery().get(0)));  //缩略图
                                            }
                                            new ShareAction(getActivity()).withMedia(web)
                                                    .setPlatform(share_media)
                                                    .setCallback(shareListener)
                                                    .share();

                                        }
                                    }).setCallback(shareListener).open();
                        }
                    }
                });
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            // Opens the details screen with the activity id and this fragment's
                            // schoolId field as extras.
                            Intent intent = new Intent(MyActivitiesFragment.this.getContext(), HomeSchoolDetailsActivity.class);
                            intent.putExtra("id", listBean.getActivityId());
                            intent.putExtra("schoolId", schoolId);
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvMyActivities.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, whose response replaces the list through
                // setData.
                page = 1;
                loadingDialog.show();
                new API(MyActivitiesFragment.this, HomeSchool.getClassType()).customerJoins(page);
            }

            @Override
            public void onLoadMore() {
                // page is advanced only while it is below pages, so no request asks for a page
                // past the last one reported. Before the first response pages is 0, so page stays
                // at 1.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(MyActivitiesFragment.this, HomeSchool.getClassType()).customerJoins(page);
            }
        });
        rvMyActivities.addItemDecoration(new ItemDecoration(10, 80, getResources().getColor(R.color.color8E8)));
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusUtil.setUseStatusBarColor(this.getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
        // Every resume puts the list back into its refreshing state, and onCompleteData turns that
        // off when any response arrives.
        rvMyActivities.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base base, int class_type) {
        super.onCompleteData(base, class_type);
        // The dialog and the refresh indicator are cleared before the switch, so every response
        // ends them, whether it failed or not. rvMyActivities can be null here because the view
        // binding's unbind sets it to null, and a response may arrive after that.
        closeLoadingDialog();
        if (rvMyActivities != null) {
            rvMyActivities.setRefreshing(false);

        }
        switch (class_type) {
            case 100067:
                if (base.getCode().equals("0")) {
                    // On success, base.getDatas() is the count text written into the stored row's
                    // tv_dianzan. This relies on tvZan having been set by a like click.
                    tvZan.setText(base.getDatas());
                } else if (base.getCode().equals("401")) {
                    // A 401 undoes the local like toggle, shows the message and opens
                    // SignInActivity. Other codes undo the toggle and show the message only.
                    revertLike();
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    revertLike();
                    showToast(base.getMsg());
                }
                break;
            case 100068:
                if (base.getCode().equals("0")) {
                    // tvShare points at the row whose share was last clicked.
                    tvShare.setText(base.getDatas());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100111:
                if (base.getCode().equals("0")) {
                    // The list request is built with HomeSchool's class type, so getData() is cast
                    // to HomeSchool. pages is taken from every successful response so load-more
                    // knows where to stop, and a null list is treated as empty.
                    HomeSchool homeSchool = (HomeSchool) (base.getData());
                    pages = homeSchool.getPages();
                    List<HomeSchool.ListBean> listBeans = new ArrayList<>();
                    if (homeSchool.getList() != null) {
                        listBeans.addAll(homeSchool.getList());
                    }
                    // The views may already be unbound. In that case the rows are dropped, after
                    // pages has already been updated.
                    if (rvMyActivities == null) {
                        break;
                    }
                    // An empty result shows the linearno placeholder instead of the list.
                    if (listBeans.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvMyActivities.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvMyActivities.setVisibility(View.VISIBLE);
                    }
                    // The second argument is true while page differs from pages: page 1 of 3 gives
                    // true, and page 3 of 3 gives false. Page 1 replaces the data, and later pages
                    // append to it.
                    if (page == 1) {
                        rvMyActivities.setData(listBeans, page == pages ? false : true);
                    } else {
                        rvMyActivities.addData(listBeans, page == pages ? false : true);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Flips the stored bean's ifLike back and picks the icon from the restored value. Before any
     * like click zanBean is null and nothing happens.
     */
    private void revertLike() {
        if (zanBean != null) {
            zanBean.setIfLike(!zanBean.isIfLike());
            imgZanView.setImageResource(zanBean.isIfLike() ? R.mipmap.aixinhuang : R.mipmap.aixinh);
        }
    }

    /**
     * Serves as the callback for the share board and for each platform share. Only onResult sends
     * the share-count request, using shareId from the last share click, and its response updates
     * tvShare in onCompleteData. Errors and cancels only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            new API(MyActivitiesFragment.this, Base.getClassType()).activitiesShare(shareId);
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
}
