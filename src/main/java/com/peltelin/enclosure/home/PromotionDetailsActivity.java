/*
 * Shows one promotion's details, fetched by the id in the launching intent, and lets the user
 * bookmark it, share it, book it through a popup form, play its video and open related courses.
 * initView builds the booking popup, shows the loading dialog and sends the details request. Every
 * server reply returns through onCompleteData, keyed by task id, which fills the views, flips the
 * bookmark state or handles booking results. A code of "0" means success, "401" sends the user to
 * sign-in, and any other code is shown as a toast. The reply handler and the click handlers share
 * the loaded PromoteInfo and the isSC flag.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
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
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.PromoteInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.AndroidBug5497Workaround;

/**
 * 推广详情
 */
public class PromotionDetailsActivity extends BaseActivity {

    @BindView(R.id.img_shoucang_PromotionDetailsActivity)
    ImageView imgShoucang;//收藏
    @BindView(R.id.video_player)
    VideoPlayer videoPlayer;//视频
    @BindView(R.id.tv_title_PromotionDetailsActivity)
    TextView tvTitle;//标题
    @BindView(R.id.tv_name_PromotionDetailsActivity)
    TextView tvName;//位置
    @BindView(R.id.tv_num_PromotionDetailsActivity)
    TextView tvNum;//有多少人已学习
    @BindView(R.id.tv_jieshao_PromotionDetailsActivity)
    TextView tvJieshao;
    @BindView(R.id.tv_address1_PromotionDetailsActivity)
    TextView tvAddress1;
    @BindView(R.id.tv_address2_PromotionDetailsActivity)
    TextView tvAddress2;
    @BindView(R.id.tv_xianguan_PromotionDetailsActivity)
    TextView tvXianguan;
    @BindView(R.id.recyclerview_PromotionDetailsActivity)
    NestedRecyclerView rvPromotion;

    private BasisVideoController controller;
    /**
     * Promotion id read from the "id" intent extra; every request sent here (details, study
     * record, bookmark, booking) carries it.
     */
    private String id;
    /**
     * Null until a details reply with code "0" arrives; the share handler checks for that.
     */
    PromoteInfo promoteInfo;//完整数据
    /**
     * Starts at 0 before the details load; the bookmark click treats any value other than 1,
     * including 0, as not bookmarked.
     */
    private int isSC;//1：收藏，2：未收藏
    /**
     * Booking popup, built once by appointment() from initView, so the booking button relies on
     * initView having run.
     */
    private PopupWindow yyPopupWindow;
    /**
     * Window attributes captured in initView and reused to dim the window to alpha 0.5 while the
     * booking popup shows, then restore 1 on dismiss.
     */
    private WindowManager.LayoutParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so any read of it inside the base class's
        // onCreate already sees true; below API 21 it keeps its default.
        if (Build.VERSION.SDK_INT >= 21) {
            isFragment = true;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        // Must be read before appointment(), whose dismiss listener writes alpha back into these
        // same params.
        params = getWindow().getAttributes();
        id = getIntent().getStringExtra("id");
        appointment();

        // Closed again in onCompleteData, which closes it for every reply before looking at the
        // task id.
        loadingDialog.show();
        // Result arrives in onCompleteData under task id 100040, parsed as PromoteInfo.
        new API(this, PromoteInfo.getClassType()).promoteInfo(id);

        // Each row binds one RelatedCourseBean: the thumbnail with 30 px rounded corners and a
        // placeholder while it loads, the course name, the album, and a study count such as
        // "已有12学习" for a count of 12.
        rvPromotion.setAdapter(R.layout.item_recyclerview_personaltips, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object oo) {
                PromoteInfo.RelatedCourseBean bean = (PromoteInfo.RelatedCourseBean) oo;
                ImageView imgLogo = helper.getView(R.id.img_logo);
                Glide.with(PromotionDetailsActivity.this).load(bean.getThumbnail())
                        .thumbnail(Glide.with(PromotionDetailsActivity.this)
                                .load(R.mipmap.bga_pp_ic_holder_light))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(imgLogo);
                helper.setText(R.id.tv_title, bean.getCourseName());
                helper.setText(R.id.tv_name, bean.getAlbum());
                helper.setText(R.id.tv_num, "已有" + bean.getCountStudy() + "学习");
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that fails isFastClick is ignored, so a double tap does not open
                        // two screens.
                        if (UtilsDwon.isFastClick()) {
                            // Opens a new details screen keyed by the related course's promote id,
                            // then calls finishAnim on this one.
                            Intent intent = new Intent(PromotionDetailsActivity.this, PromotionDetailsActivity.class);
                            intent.putExtra("id", bean.getPromoteCourseId());
                            goActivity(intent);
                            finishAnim();
                        }
                    }
                });

            }
        });
    }

    /**
     * Every request's reply lands here; the loading dialog is closed first, whatever the task id,
     * and then the task id picks the branch.
     */
    @Override
    public void onCompleteData(Base base, int taskId) {
        super.onCompleteData(base, taskId);
        closeLoadingDialog();
        switch (taskId) {
            case 100040://推广详情
                if (base.getCode().equals("0")) {
                    promoteInfo = (PromoteInfo) base.getData();
                    tvTitle.setText(promoteInfo.getTrainingSchoolName());
                    tvName.setText(promoteInfo.getMainAddress());
                    tvNum.setText(promoteInfo.getCountStudy() + "人已学习");
                    tvJieshao.setText(promoteInfo.getTrainingSchoolBrief());
                    tvAddress1.setText(promoteInfo.getMainAddress() + promoteInfo.getSubAddress());
                    tvAddress2.setText(promoteInfo.getRoute());
                    // isSC and the icon are set together, so the next bookmark tap sends the
                    // opposite request.
                    if (promoteInfo.getIfCollect()) {
                        isSC = 1;
                        imgShoucang.setImageResource(R.mipmap.shouch);
                    } else {
                        isSC = 2;
                        imgShoucang.setImageResource(R.mipmap.shouc);
                    }
                    // An empty related list hides both the heading and the list instead of showing
                    // an empty section.
                    if (promoteInfo.getRelatedCourse().size() == 0) {
                        tvXianguan.setVisibility(View.GONE);
                        rvPromotion.setVisibility(View.GONE);
                    } else {
                        tvXianguan.setVisibility(View.VISIBLE);
                        rvPromotion.setVisibility(View.VISIBLE);
                        rvPromotion.setData(promoteInfo.getRelatedCourse());
                    }
                    // Without a media URL the player is never configured and no study record is
                    // sent, because both happen in initVideoPlayer.
                    if (promoteInfo.getMediaUrl() != null)
                        initVideoPlayer(promoteInfo.getMediaUrl());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100041://收藏
                if (base.getCode().equals("0")) {
                    // The state flips only on code "0"; a failed bookmark leaves isSC and the icon
                    // unchanged.
                    isSC = 1;
                    imgShoucang.setImageResource(R.mipmap.shouch);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100042://取消收藏
                if (base.getCode().equals("0")) {
                    isSC = 2;
                    imgShoucang.setImageResource(R.mipmap.shouc);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100043://学习记录
                // A successful study record needs no UI change; only login and error replies are
                // handled.
                if (base.getCode().equals("0")) {
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100044://预约
                // Success closes the screen through finishAnim and then shows the confirmation
                // toast.
                if (base.getCode().equals("0")) {
                    finishAnim();
                    showToast("预约成功,请等待电话联系");
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover bound views that have been cleared; the player follows the
        // activity's resume, pause and destroy.
        if (videoPlayer != null)
            videoPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null)
            videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null)
            videoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at the back key; the activity handles it only if the
        // player does not consume it.
        if (videoPlayer == null || !videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }


    /**
     * 播放
     */
    private void initVideoPlayer(String url) {
        // start is called once at once and again 300 ms later through the player's message queue.
        controller = new BasisVideoController(this);
        videoPlayer.setController(controller);
        videoPlayer.setUrl(url);
        videoPlayer.start();
        videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.start();
            }
        }, 300);
        // Records a study for this promotion; the reply arrives as task id 100043.
        new API(this, Base.getClassType()).promoteStudy(id);
    }

    @OnClick({R.id.img_shoucang_PromotionDetailsActivity, R.id.rl_go_back, R.id.img_share_PromotionDetailsActivity, R.id.tv_yuyue_PromotionDetailsActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shoucang_PromotionDetailsActivity://收藏
                // Example: with isSC 1 the tap sends an unbookmark request (reply 100042); with 2,
                // or the initial 0, it sends a bookmark request (reply 100041).
                if (UtilsDwon.isFastClick()) {
                    if (isSC == 1) {
                        new API(this, Base.getClassType()).promoteunCollect(id);
                    } else {
                        new API(this, Base.getClassType()).promoteCollect(id);
                    }
                }
                break;
            case R.id.rl_go_back://返回键
                onBackKey();
                break;
            case R.id.img_share_PromotionDetailsActivity://分享
                // Opens a share board limited to the two WEIXIN targets; the board callback gets
                // the chosen platform and starts a second ShareAction for it.
                new ShareAction(PromotionDetailsActivity.this).withText("hello").setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Before the details reply there is nothing to share, so picking a
                                // platform does nothing.
                                if (promoteInfo == null) {
                                    return;
                                }
                                UMWeb web = new UMWeb(promoteInfo.getLinkUrl());
                                web.setTitle(promoteInfo.getTrainingSchoolName());//标题
                                web.setDescription(promoteInfo.getTrainingSchoolBrief());//描述
                                UMImage thumb = new UMImage(PromotionDetailsActivity.this, promoteInfo.getThumbnailUrl());
                                web.setThumb(thumb); //缩略图
                                new ShareAction(PromotionDetailsActivity.this).withMedia(web)
                                        .setPlatform(share_media).setCallback(shareListener).share();
                            }
                        }).setCallback(shareListener).open();
                break;
            case R.id.tv_yuyue_PromotionDetailsActivity://预约
                // Shown centred over the decor view, with the window dimmed to half alpha until
                // onDismiss restores it.
                yyPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
        }
    }

    /**
     * 预约
     */
    private void appointment() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_jifen, null);
        ImageView img_Close = inflate.findViewById(R.id.img_close);
        EditText etName = inflate.findViewById(R.id.et_name);
        EditText etphone = inflate.findViewById(R.id.et_phone);
        TextView tvYuyue = inflate.findViewById(R.id.tv_yuyue);
        LinearLayout linearLayout = inflate.findViewById(R.id.linear);
        // Full-screen, focusable popup so the two EditTexts can take input; outside touches may
        // dismiss it.
        yyPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        yyPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        yyPopupWindow.setOutsideTouchable(true);
        yyPopupWindow.setFocusable(true);
        yyPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        yyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        yyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                // Undoes the dimming applied on show, whether the popup closed by the close icon,
                // an outside touch or a submitted booking.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        img_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yyPopupWindow.dismiss();
            }
        });
        // 拦截内容区域的点击
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilsDwon.isFastClick()) {
                    // Fields are checked in order: an empty name stops with a name prompt before
                    // the phone is looked at. For example, name "abc" with an empty phone gives
                    // the phone prompt and sends no request.
                    String name = Tool.getTextViewContent(etName);
                    String phone = Tool.getTextViewContent(etphone);
                    if (name == null || name.equals("")) {
                        initReturnBack("请输入姓名");
                    } else if (phone == null || phone.equals("")) {
                        initReturnBack("请输入电话");
                    } else {
                        // The reply comes back as task id 100044; the popup closes at once without
                        // waiting for it.
                        new API(PromotionDetailsActivity.this, Base.getClassType()).promoteSubscribe(id, name, phone);
                        yyPopupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shared by the share board and each platform share; every outcome except start shows a long
     * toast, and the error toast appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(PromotionDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PromotionDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PromotionDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

}
