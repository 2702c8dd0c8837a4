/*
 * Lets the user post text, with optional photos, to join the activity named by the "id" extra.
 * When photos are present, submit first uploads them (reply 100118). It then joins the returned
 * object names and sends onlineJoin (reply 100117). Without photos it sends onlineJoin at once
 * with an empty string. A sortable nine-photo grid handles adding, deleting, previewing and
 * reordering. Adding is gated by a storage and camera permission check through EasyPermissions.
 * Success on 100117 opens DynamicsActivity with the same id and closes this screen.
 */
package com.peltelin.enclosure.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.RefundUplod;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.NoEmojiEditText;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe: 功能:参与亲子课
 */
public class ParticipateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks
        , BGASortableNinePhotoLayout.Delegate {

    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen; onActivityResult uses it to replace the grid's photos.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.et_ParticipateActivity)
    NoEmojiEditText etPart;
    @BindView(R.id.photos_ParticipateActivity)
    BGASortableNinePhotoLayout photos;
    private final static int PRC_PHOTO_PICKER = 1;
    /**
     * Read from the intent in initView. It is sent with onlineJoin and passed on to
     * DynamicsActivity.
     */
    private String id;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_participate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        photos.isEditable();
        photos.isPlusEnable();
        photos.isSortable();
        // Sends add, delete, tap and reorder events from the grid to the delegate methods below.
        photos.setDelegate(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_ParticipateActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_ParticipateActivity:
                String s = Tool.getTextViewContent(etPart);
                // Empty text calls initReturnBack with the prompt and sends nothing.
                if (s == null || s.equals("")) {
                    initReturnBack("发布内容");
                } else if (photos.getData().size() == 0) {
                    loadingDialog.show();
                    new API(this, Base.getClassType()).onlineJoin(id, s, "");
                } else {
                    loadingDialog.show();
                    // Sends the local photo paths first. The join request goes out only when the
                    // 100118 reply arrives.
                    new API(this, RefundUplod.getClassType()).activitiesUpload(photos.getData());
                }
                break;
        }

    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        closeLoadingDialog();
        switch (requestCode) {
            case 100118:
                if (data.getCode().equals("0")) {
                    List<RefundUplod> listData = data.getListData();
                    String str = "";
                    // Each object name is followed by a comma. For example, names a and b give
                    // "a,b,".
                    for (int i = 0; i < listData.size(); i++) {
                        str += listData.get(i).getObjectName() + ",";
                    }
                    // The text is read again when the reply arrives, so edits made during the
                    // upload are what gets sent.
                    String s = Tool.getTextViewContent(etPart);
                    loadingDialog.show();
                    new API(this, Base.getClassType()).onlineJoin(id, s, str);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100117:
                if (data.getCode().equals("0")) {
                    Intent intent1 = new Intent(this, DynamicsActivity.class);
                    intent1.putExtra("id", id);
                    goActivity(intent1);
                    // finishAnim closes this screen after DynamicsActivity opens, so back from
                    // there skips the join form.
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        // Tapping the add tile goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(photos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        // The preview's result comes back under RC_PHOTO_PREVIEW and becomes the grid's full data.
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only shows a toast. The grid's own order is what getData gives to the upload.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    /**
     * When requestPermissions below leads to both permissions being granted, EasyPermissions calls
     * this method again.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(checkDirPath(BPConfig.CACHE_IMG_PATH), "SuXiaoHao");
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(photos.getMaxItemCount() - photos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    private static String checkDirPath(String dirPath) {
        // An empty or null path returns "" without touching the file system.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            // The result of mkdirs is not checked; the method returns the same path either way.
            dirFile.mkdirs();
        }
        return dirPath;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial for RC_CHOOSE_PHOTO shows the toast.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果转发给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are added to the existing ones, but only when the picker returned
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            photos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
