/*
 * Shows a pull-to-refresh list of students and sets each row's status text, button label and
 * visible sections from the video call fields of a VideoStudent. Row taps either open another
 * activity with the student id or send an API request. Replies arrive in onCompleteData, which
 * reads the fields vStudent and type set by the tap that started the request, so those fields must
 * be assigned before each API call. Face photos take a chain of steps: permission checks, album
 * pick, Luban compression, upload, then a second request that binds the uploaded image to vStudent
 * and refreshes the list.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.PermissionManager;
import com.base.util.Tool;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ExtData;
import com.peltelin.enclosure.model.FaceVoucher;
import com.peltelin.enclosure.model.HeadImg;
import com.peltelin.enclosure.model.LeshunVoucher;
import com.peltelin.enclosure.model.VideoStudent;
import com.peltelin.enclosure.my.StudentDetailsActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 家校通Activity
 */
public class HomeschoolcallActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. initView sets its row adapter and refresh listener,
     * and onResume and onCompleteData switch its refreshing flag.
     */
    @BindView(R.id.recyclerview_HomeschoolcallActivity)
    RefreshRecyclerView rvHomeschoolcall;
    @BindView(R.id.tv_add_Student)
    TextView tvAddStudent;

    /**
     * Shared by every navigation handler below. Each tap overwrites it with a new Intent before
     * goActivity, so it only ever holds the most recent target.
     */
    Intent intent;
    /**
     * Student of the last row tap that started a server request. onCompleteData reads its name,
     * school, class and id when it builds the mini program data and when it binds an uploaded face
     * image, so each reply is matched with whichever row was tapped most recently.
     */
    VideoStudent vStudent;

    /**
     * Set only just before payFaceVoucher calls and copied into ExtData.type when the face voucher
     * reply arrives. The local face photo upload path never reads it.
     */
    String type = "";//sign  take_photo   confirm_register_photo

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeschoolcall;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        //检查相机权限
        isCamera = PermissionManager.query(this, PermissionManager.CAMERA);
        //检查存储空间读写权限
        isStorage = PermissionManager.query(this, PermissionManager.STORAGE);


        // Binds one row. The first split is on videoCallType: 0 shows a sign prompt, 1 branches on
        // studentState and 2 branches on binocularStudentImgState. Any other type or state string
        // matches no branch and leaves the views as they are. The text written into tvState2 here
        // is read back by the click handler to choose an action, so these labels work as commands
        // and must match its case strings.
        rvHomeschoolcall.setAdapter(R.layout.item_recyclerview_homeschoolcall, new
                RefreshViewAdapterListener() {

                    @Override
                    public void setHolder(BaseViewHolder holder, Object t) {
                        // The cast assumes every item in the adapter data is a VideoStudent, as
                        // built in onCompleteData.
                        VideoStudent videoStudent = (VideoStudent) t;

                        ImageView imgState = holder.getView(R.id.img_state);    //闪烁的小图标
                        TextView tvGroupMeal = holder.getView(R.id.tv_state3);  //团餐记录
                        TextView tvState2 = holder.getView(R.id.tv_state2);
                        TextView tvState1 = holder.getView(R.id.tv_state1);
                        TextView tvState = holder.getView(R.id.tv_state);
                        View viewDivider = holder.getView(R.id.view);
                        LinearLayout linearLayout = holder.getView(R.id.linear);

                        // Type 0 lists the student as not signed and hides the duration line,
                        // divider and call row. Tapping the 签约 button for this type only shows a
                        // toast, because the click handler treats type 0 as a school without video
                        // calls.
                        if (videoStudent.getVideoCallType() == 0) {
                            holder.setText(R.id.tv_student, videoStudent.getStudentName());
                            //闪烁小图标
                            imgState.setVisibility(View.GONE);
                            tvState2.setText("签约");
                            tvState2.setBackgroundResource(R.drawable.bag15dporage);
                            tvState.setText("暂未签约");
                            tvState.setVisibility(View.VISIBLE);
                            tvState1.setVisibility(View.GONE);
                            viewDivider.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.GONE);
                            // Every branch uses the same rule: the group meal entry is shown only
                            // when isIfSchoolGroupMeal is true. If the school also has no call
                            // service, tvState's text is replaced by a hint pointing at that
                            // entry, and this happens even when tvState is hidden.
                            if (videoStudent.isIfSchoolGroupMeal()) {
                                tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                            } else {
                                tvGroupMeal.setVisibility(View.GONE); //团餐记录
                            }
                            if (!videoStudent.isIfSchoolCall()) {
                                if (videoStudent.isIfSchoolGroupMeal()) {
                                    tvState.setText("点击团餐记录查看更多信息");
                                }
                            }
                        } else if (videoStudent.getVideoCallType() == 1) {
                            // Type 1 compares studentState as a string. "0" asks for
                            // authentication, "1" asks for signing, and "2" shows either the
                            // open-call layout or an open-call button. Example: state "2" with
                            // isIfOpenCall false gives the label 开通通话, which the click handler
                            // maps to a leshunVoucher request.
                            switch (videoStudent.getStudentState()) {
                                case "0":
                                    holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                    //闪烁小图标
                                    imgState.setVisibility(View.GONE);
                                    tvState2.setText("认证");
                                    tvState2.setBackgroundResource(R.drawable.bag15dpl);
                                    tvState.setText("暂未认证");
                                    tvState.setVisibility(View.VISIBLE);
                                    tvState1.setVisibility(View.GONE);
                                    viewDivider.setVisibility(View.GONE);
                                    linearLayout.setVisibility(View.GONE);
                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                                case "1":
                                    holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                    //闪烁小图标
                                    imgState.setVisibility(View.GONE);
                                    tvState2.setText("签约");
                                    tvState2.setBackgroundResource(R.drawable.bag15dporage);
                                    tvState.setText("暂未签约");
                                    tvState.setVisibility(View.VISIBLE);
                                    tvState1.setVisibility(View.GONE);
                                    viewDivider.setVisibility(View.GONE);
                                    linearLayout.setVisibility(View.GONE);
                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                                case "2":
                                    // Open call: the flashing icon, divider and call record,
                                    // message and contact row are shown, and tvState gives way to
                                    // the duration line. Example: getDuration 30 displays
                                    // 设备使用时长30分钟.
                                    if (videoStudent.isIfOpenCall()) {
                                        holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                        //闪烁小图标
                                        imgState.setVisibility(View.VISIBLE);
                                        tvState2.setText("充值");
                                        tvState2.setBackgroundResource(R.drawable.bag15dpgrenn);
                                        tvState.setVisibility(View.GONE);
                                        tvState1.setVisibility(View.VISIBLE);
                                        tvState1.setText("设备使用时长" + videoStudent.getDuration() + "分钟");
                                        viewDivider.setVisibility(View.VISIBLE);
                                        linearLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                        //闪烁小图标
                                        imgState.setVisibility(View.GONE);
                                        tvState2.setText("开通通话");
                                        tvState2.setBackgroundResource(R.drawable.bag15dpl);
                                        tvState.setText("暂未开通通话");
                                        tvState.setVisibility(View.VISIBLE);
                                        tvState1.setVisibility(View.GONE);
                                        viewDivider.setVisibility(View.GONE);
                                        linearLayout.setVisibility(View.GONE);
                                    }
                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                            }
                        } else if (videoStudent.getVideoCallType() == 2) {
                            // Type 2 compares binocularStudentImgState as a string. "0" means no
                            // face collected, "1" a face under check, "2" a failed check and "3" a
                            // face that was accepted. In "1" and "2", an open call shows recharge
                            // with the check status; without a call the button asks for a new face
                            // photo.
                            switch (videoStudent.getBinocularStudentImgState()) {
                                case "0":
                                    holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                    //闪烁小图标
                                    imgState.setVisibility(View.GONE);
                                    tvState2.setText("采集人脸");
                                    tvState2.setBackgroundResource(R.drawable.bag15dpl);
                                    tvState.setText("未采集人脸");
                                    tvState.setVisibility(View.VISIBLE);
                                    tvState1.setVisibility(View.GONE);
                                    viewDivider.setVisibility(View.GONE);
                                    linearLayout.setVisibility(View.GONE);
                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                                case "1":
                                    holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                    // With an open call, the call row stays usable while the face
                                    // photo is still being checked, and the button offers recharge
                                    // instead of collection.
                                    if (videoStudent.isIfOpenCall()) {
                                        imgState.setVisibility(View.VISIBLE);
                                        tvState.setText("人脸照片检测中");
                                        tvState2.setText("充值");
                                        tvState2.setBackgroundResource(R.drawable.bag15dpgrenn);
                                        tvState.setVisibility(View.VISIBLE);
                                        tvState1.setVisibility(View.GONE);
                                        viewDivider.setVisibility(View.VISIBLE);
                                        linearLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        imgState.setVisibility(View.GONE);
                                        tvState2.setText("采集人脸");
                                        tvState2.setBackgroundResource(R.drawable.bag15dporage);
                                        tvState.setVisibility(View.VISIBLE);
                                        tvState1.setVisibility(View.GONE);
                                        viewDivider.setVisibility(View.GONE);
                                        linearLayout.setVisibility(View.GONE);
                                    }
                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                                case "2":
                                    holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                    if (videoStudent.isIfOpenCall()) {
                                        imgState.setVisibility(View.VISIBLE);
                                        tvState2.setText("充值");
                                        tvState2.setBackgroundResource(R.drawable.bag15dpgrenn);
                                        tvState.setText("人脸照片检测失败");
                                        tvState.setVisibility(View.VISIBLE);
                                        tvState1.setVisibility(View.GONE);
                                        viewDivider.setVisibility(View.VISIBLE);
                                        linearLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        imgState.setVisibility(View.GONE);
                                        tvState2.setText("采集人脸");
                                        tvState2.setBackgroundResource(R.drawable.bag15dporage);
                                        tvState.setVisibility(View.VISIBLE);
                                        tvState1.setVisibility(View.GONE);
                                        viewDivider.setVisibility(View.GONE);
                                        linearLayout.setVisibility(View.GONE);
                                    }

                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                                // Same layout as type 1 state "2": recharge with the duration line
                                // when a call is open, otherwise the open-call button.
                                case "3":
                                    if (videoStudent.isIfOpenCall()) {
                                        holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                        //闪烁小图标
                                        imgState.setVisibility(View.VISIBLE);
                                        tvState2.setText("充值");
                                        tvState2.setBackgroundResource(R.drawable.bag15dpgrenn);
                                        tvState.setVisibility(View.GONE);
                                        tvState1.setVisibility(View.VISIBLE);
                                        tvState1.setText("设备使用时长" + videoStudent.getDuration() + "分钟");
                                        viewDivider.setVisibility(View.VISIBLE);
                                        linearLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.setText(R.id.tv_student, videoStudent.getStudentName());
                                        //闪烁小图标
                                        imgState.setVisibility(View.GONE);
                                        tvState2.setText("开通通话");
                                        tvState2.setBackgroundResource(R.drawable.bag15dpl);
                                        tvState.setText("暂未开通通话");
                                        tvState.setVisibility(View.VISIBLE);
                                        tvState1.setVisibility(View.GONE);
                                        viewDivider.setVisibility(View.GONE);
                                        linearLayout.setVisibility(View.GONE);
                                    }
                                    if (videoStudent.isIfSchoolGroupMeal()) {
                                        tvGroupMeal.setVisibility(View.VISIBLE);//团餐记录
                                    } else {
                                        tvGroupMeal.setVisibility(View.GONE); //团餐记录
                                    }
                                    if (!videoStudent.isIfSchoolCall()) {
                                        if (videoStudent.isIfSchoolGroupMeal()) {
                                            tvState.setText("点击团餐记录查看更多信息");
                                        }
                                    }
                                    break;
                            }
                        }
                        //我的套餐
                        holder.setOnClickListener(R.id.tv_state1, new View.OnClickListener() {
                            // Listeners are attached again on every bind and capture this row's
                            // videoStudent. A recycled holder therefore always acts on the student
                            // it currently shows.
                            @Override
                            public void onClick(View v) {
                                // tvState1 is visible only in the open-call layouts, so this
                                // package screen can only be reached from those rows.
                                intent = new Intent(HomeschoolcallActivity.this, MyPackageActivity.class);
                                intent.putExtra("studentId", videoStudent.getStudentId());
                                goActivity(intent);
                            }
                        });
                        //开通通话等
                        holder.setOnClickListener(R.id.tv_state2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Set before any branch, so each request started here uses this
                                // row's student. This includes the face upload chain reached
                                // through grantedPermission.
                                vStudent = videoStudent;
                                // The action is chosen from the label shown on screen, not
                                // recomputed from state. It depends on the exact strings written
                                // during binding.
                                String tvState2Msg = Tool.getTextViewContent(tvState2);
                                if (videoStudent.getVideoCallType() == 0) {
                                    showToast("学校暂未开通视频通话功能");
                                } else if (videoStudent.getVideoCallType() == 1) {
                                    // Type 1 maps four labels to actions. 认证 and 签约 both call
                                    // payFaceVoucher but set different type values, which travel
                                    // into the mini program data. Any other label does nothing.
                                    switch (tvState2Msg) {
                                        case "开通通话":
                                            vStudent = videoStudent;
                                            new API(HomeschoolcallActivity.this, LeshunVoucher.getClassType()).leshunVoucher(videoStudent.getStudentId());
                                            break;
                                        case "认证":
                                            type = "take_photo";
                                            new API(HomeschoolcallActivity.this, FaceVoucher.getClassType()).payFaceVoucher(videoStudent.getStudentId());
                                            break;
                                        case "签约":
                                            type = "sign";
                                            new API(HomeschoolcallActivity.this, FaceVoucher.getClassType()).payFaceVoucher(videoStudent.getStudentId());
                                            break;
                                        case "充值":
                                            intent = new Intent(HomeschoolcallActivity.this, RechargeRackageActivity.class);
                                            intent.putExtra("studentId", videoStudent.getStudentId());
                                            goActivity(intent);
                                            break;
                                    }
                                } else if (videoStudent.getVideoCallType() == 2) {
                                    // Type 2 dispatches on the state string. "0" and "2" open
                                    // recharge when a call is open and otherwise start the local
                                    // face photo chain. "1" has no branch, so a tap does nothing.
                                    // "3" falls back to the label, as in type 1.
                                    switch (videoStudent.getBinocularStudentImgState()) {
                                        case "0":
                                            if (videoStudent.isIfOpenCall()) {
                                                intent = new Intent(HomeschoolcallActivity.this, RechargeRackageActivity.class);
                                                intent.putExtra("studentId", videoStudent.getStudentId());
                                                goActivity(intent);
                                            } else {
                                                // Starts the local photo path: camera permission
                                                // first, then storage, then the picker. A denial
                                                // stops the chain until the button is tapped again.
                                                grantedPermission();
                                            }
                                            break;
                                        case "2":
                                            if (videoStudent.isIfOpenCall()) {
                                                intent = new Intent(HomeschoolcallActivity.this, RechargeRackageActivity.class);
                                                intent.putExtra("studentId", videoStudent.getStudentId());
                                                goActivity(intent);
                                            } else {
                                                grantedPermission();
                                            }
                                            break;
                                        case "3":
                                            switch (tvState2Msg) {
                                                case "充值":
                                                    intent = new Intent(HomeschoolcallActivity.this, RechargeRackageActivity.class);
                                                    intent.putExtra("studentId", videoStudent.getStudentId());
                                                    goActivity(intent);
                                                    break;
                                                case "开通通话":
                                                    vStudent = videoStudent;
                                                    new API(HomeschoolcallActivity.this, LeshunVoucher.getClassType()).leshunVoucher(videoStudent.getStudentId());
                                                    break;
                                            }
                                            break;
                                    }
                                }

                            }
                        });
                        //通话记录
                        holder.setOnClickListener(R.id.linear_thjl, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(HomeschoolcallActivity.this, CallRecordActivity.class);
                                intent.putExtra("studentId", videoStudent.getStudentId());
                                goActivity(intent);
                            }
                        });
                        //团餐记录
                        holder.setOnClickListener(R.id.tv_state3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(HomeschoolcallActivity.this, GroupMealRecordActivity.class);
                                intent.putExtra("studentId", videoStudent.getStudentId());
                                intent.putExtra("studentName", videoStudent.getStudentName());
                                goActivity(intent);
                            }
                        });
                        //闪烁绿色背景
                        imgState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Set for both branches, though only the type 1 branch leads to a
                                // reply in onCompleteData that reads it.
                                vStudent = videoStudent;
                                //人脸采集
                                if (videoStudent.getVideoCallType() == 1) {
                                    type = "confirm_register_photo";
                                    new API(HomeschoolcallActivity.this, FaceVoucher.getClassType()).payFaceVoucher(videoStudent.getStudentId());
                                } else {
                                    intent = new Intent(HomeschoolcallActivity.this, UpdateFaceActivity.class);
                                    intent.putExtra("student", videoStudent);
                                    goActivity(intent);
                                }
                            }
                        });
                        //留言
                        holder.setOnClickListener(R.id.linear_ly, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(HomeschoolcallActivity.this, LeavingMessageActivity.class);
                                intent.putExtra("studentId", videoStudent.getStudentId());
                                goActivity(intent);
                            }
                        });
                        //联系人
                        holder.setOnClickListener(R.id.linear_lxr, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Contacts use the same leshunVoucher request as the open-call
                                // button, so both end in the mini program launch in
                                // onCompleteData.
                                vStudent = videoStudent;
                                new API(HomeschoolcallActivity.this, LeshunVoucher.getClassType()).leshunVoucher(videoStudent.getStudentId());
                            }
                        });
                    }
                });
        // Each refresh requests the full student list again, and the reply replaces the adapter
        // data. onLoadMore is empty, so there is no paging.
        rvHomeschoolcall.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new API(HomeschoolcallActivity.this, VideoStudent.getClassType()).videoStudents();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * 权限授权（相机、读写存储）
     */
    private void grantedPermission() {
        // Asks for at most one missing permission per call, camera before storage. Request codes 1
        // and 2 are matched in onRequestPermissionsResult, and the picker opens only when both
        // flags are true. Example: with camera granted and storage missing, code 2 is requested;
        // once it is granted, the callback sets isStorage and calls this method again, which now
        // reaches selectPic.
        if (!isCamera) {
            PermissionManager.granted(this, PermissionManager.CAMERA, 1);
        } else if (!isStorage) {
            PermissionManager.granted(this, PermissionManager.STORAGE, 2);
        } else {
            //选择图片
            selectPic();
        }
    }

    private void selectPic() {
        // The picker allows one image and can also take a new photo with the camera.
        // multipleChoice still returns a list, so the loop below normally runs once.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(4)
                .selectCount(1)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // Each picked file is compressed into the cache image directory, which
                        // checkDirPath creates if needed. ignoreBy(100) leaves files under 100 KB
                        // uncompressed. The filter returns false for empty paths and for .gif
                        // files, matched case-insensitively. Only onSuccess continues the chain; a
                        // compression error ends it with no message.
                        for (int i = 0; i < result.size(); i++) {
                            Luban.with(HomeschoolcallActivity.this)
                                    .load(result.get(i).getPath())
                                    .ignoreBy(100)
                                    .setTargetDir(checkDirPath(BPConfig.CACHE_IMG_PATH))
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // 压缩开始前调用，可以在方法内启动 loading UI
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // 压缩成功后调用，返回压缩后的图片文件
                                            //回调上传方法
                                            new API(HomeschoolcallActivity.this, HeadImg.getClassType()).studentImgUpload(file.getAbsolutePath());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                        }
                                    }).launch();
                        }

                    }
                }).start();
    }

    /**
     * Returns the given path after making sure the directory exists. An empty or null input
     * returns an empty string without touching the file system. The return value of mkdirs is
     * ignored, and the path is returned either way.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array does nothing. The first denied entry shows the toast and stops.
        // Once every entry is granted, the flag is marked and grantedPermission runs again (once)
        // to ask for the next permission or open the picker.
        if (requestCode == 1) {
            //相机
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        showToast("必须允许照相机权限才能使用本功能！");
                        return;
                    }
                }
                isCamera = true;
                grantedPermission();
            }
        } else if (requestCode == 2) {
            //读写存储
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        showToast("必须允许照相机权限才能使用本功能！");
                        return;
                    }
                }
                isStorage = true;
                grantedPermission();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing is switched on each time the screen comes back to the foreground, for example
        // after recharge, face update or the mini program. Any reply to onCompleteData switches it
        // off again.
        rvHomeschoolcall.setRefreshing(true);
    }

    /**
     * Read in initView from PermissionManager.query and later set only to true, in
     * onRequestPermissionsResult. Nothing here sets them back to false.
     */
    private boolean isCamera;
    private boolean isStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_add_Student})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_add_Student:
                //增加学生
                if (UtilsDwon.isFastClick()) {
                    Intent intent = new Intent(this, StudentDetailsActivity.class);
                    intent.putExtra("type", 0);
                    goActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        // Refreshing stops on every reply, whatever its type, before the code branches. The null
        // check covers a reply that arrives while the view is not bound.
        if (rvHomeschoolcall != null) {
            rvHomeschoolcall.setRefreshing(false);
        }
        // Each branch handles result codes the same way. "0" is success; "401" shows the server
        // message and opens SignInActivity; any other code only shows the message.
        switch (type) {
            //视频学生信息列表
            case 100177:
                if (base.getCode().equals("0")) {
                    List list = base.getListData();
                    List<VideoStudent> videoStudents = new ArrayList<>();
                    // The raw list is copied into a typed list without checks. An element that is
                    // not a VideoStudent only fails later, at the cast in setHolder.
                    videoStudents.addAll(list);
                    rvHomeschoolcall.setData(videoStudents, false);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            //人脸凭证
            case 100186:
                if (base.getCode().equals("0")) {
                    //跳转到人脸微信小程序
                    FaceVoucher faceVoucher = (FaceVoucher) base.getData();
                    //拉取微信小程序界面
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "FACE_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    // Builds ExtData from two sources. From vStudent it takes the name, school and
                    // class, plus a one-item school list holding the same school name. From the
                    // voucher it takes organization, out user id, account and token. It also sets
                    // the type from the last tap and an empty occupation. The same JSON is sent
                    // twice, as the id query parameter of the page path and as extData.
                    ExtData extData = new ExtData();
                    extData.setType(this.type);
                    extData.setUser_name(vStudent.getStudentName());
                    extData.setSchool_name(vStudent.getSchoolName());
                    extData.setUser_type("STUDENT");
                    ExtData.StudentInfoBean studentInfo = new ExtData.StudentInfoBean();
                    studentInfo.setClass_name(vStudent.getClassName());
                    extData.setStudent_info(studentInfo);
                    ExtData.StaffInfoBean staffInfoBean = new ExtData.StaffInfoBean();
                    staffInfoBean.setOccupation("");
                    extData.setStaff_info(staffInfoBean);
                    List<String> school_list = new ArrayList<>();
                    school_list.add(vStudent.getSchoolName());
                    extData.setSchool_list(school_list);
                    extData.setOrganization_id(faceVoucher.getOrganizationId());
                    extData.setOut_user_id(faceVoucher.getOutUserId());
                    extData.setAccount(faceVoucher.getAccount());
                    extData.setToken(faceVoucher.getToken());

                    req.path = "pages2/pages/homeSchoolCall/students/students?id=" + new Gson().toJson(extData);
                    req.extData = new Gson().toJson(extData);
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    // sendReq hands the request to WeChat through the api object held by
                    // EnclosureApplication. The outcome of the launch is not handled in this
                    // class.
                    EnclosureApplication.wxApi.sendReq(req);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            //LeshunVoucher 凭证返回
            case 100187:
                if (base.getCode().equals("0")) {
                    LeshunVoucher leshunVoucher = (LeshunVoucher) base.getData();
                    //拉取微信小程序界面
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "CONTACTS_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    // The contacts page gets four query parameters from the voucher in a fixed
                    // order: outUserId, companyId, sign, timeStamp. Each value is appended as
                    // returned.
                    req.path = "pages/contacts/contacts" +
                            "?outUserId=" + leshunVoucher.getOutUserId() +
                            "&companyId=" + leshunVoucher.getCompanyId() +
                            "&sign=" + leshunVoucher.getSign() +
                            "&timeStamp=" + leshunVoucher.getTimeStamp();                  //拉起小程序页面的可带参路径

                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    EnclosureApplication.wxApi.sendReq(req);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            //人脸照片上传回调
            case 100268:
                if (base.getCode().equals("0")) {
                    HeadImg headImg = (HeadImg) base.getData();

                    // Second upload step: binds the returned object name and image URL to
                    // vStudent's id. The reply to this request lands in the last branch.
                    new API(this, Base.getClassType()).updateStudentFaceImg(vStudent.getStudentId(), headImg.getObjectName(), headImg.getImageUrl());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;
            //学生端更改绑定学生人脸照片
            case 100269:
                if (base.getCode().equals("0")) {
                    // Once the face image is bound, refreshing is switched on again so the row can
                    // show the student's new face state.
                    rvHomeschoolcall.setRefreshing(true);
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
