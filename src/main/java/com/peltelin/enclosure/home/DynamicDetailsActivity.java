/*
 * Shows one post, with the author's avatar, name, number, time, text, pictures and vote count, and
 * lets the user vote on it. The intent's "type" picks the source. With 0, only an id is passed and
 * the details arrive later in onCompleteData; with any other value, a ready JoinsList.ListBean is
 * passed and shown at once in initView. The vote button sends a vote for whichever source is
 * active, and the reply text replaces the vote count. Tapping a picture goes through a
 * storage-permission check with EasyPermissions before opening BGAPhotoPreviewActivity, and the
 * permission result leads back into the same method.
 */
package com.peltelin.enclosure.home;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.JoinInfo;
import com.peltelin.enclosure.model.JoinsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DynamicDetailsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener {
    /**
     * Request code for the preview permission; the annotation on photoPreviewWrapper reruns that
     * method when a grant with this code comes back.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;
    private CheckBox mDownLoadableCb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_Num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.photos)
    BGANinePhotoLayout photos;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Set by the type-0 reply; it stays null until then, or if the reply holds no data, and voting
     * is blocked while it is null.
     */
    JoinInfo joinInfo;
    private String id;
    /**
     * 0 when opened with an id, any other value when opened with a list item.
     */
    private int type;
    private JoinsList.ListBean listBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once the base class's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            id = getIntent().getStringExtra("id");
            // The dialog is closed in onCompleteData whatever the reply is.
            loadingDialog.show();
            new API(this, JoinInfo.getClassType()).onlineCustomerJoinInfo(id);
            tvTitle.setText("我的发布");
        } else {
            // This branch needs the "listBean" extra; without it, listBean is null and the lines
            // below throw.
            listBean = (JoinsList.ListBean) getIntent().getSerializableExtra("listBean");
            tvTitle.setText("动态详情");

            // Avatar with corners rounded by 30 pixels; the logo is shown as the thumbnail until
            // the head image loads.
            Glide.with(this).load(listBean.getHeadImg()).thumbnail(Glide.with(this).load(R.mipmap.logo))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(imgHead);
            tvName.setText(listBean.getCustomerName());
            tvNum.setText("编号:" + listBean.getSysId());
            tvTime.setText(listBean.getJoinTime());
            tvContent.setText(listBean.getContent());
            // Appending "" turns the vote count into a String for setText.
            tvNums.setText(listBean.getVoteAccount() + "");
            // getPics() must not be null here; an empty list hides the picture grid, and otherwise
            // the pictures are copied into a new ArrayList for setData.
            if (listBean.getPics().size() != 0) {
                photos.setVisibility(View.VISIBLE);
                ArrayList<String> imgList = new ArrayList<>();
                imgList.addAll(listBean.getPics());
                photos.setDelegate(this);
                photos.setData(imgList);
            } else {
                photos.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.rl_go_back, R.id.tv_toupiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_toupiao:
                // With type 0 and no details loaded yet there is no join id, so the tap is ignored
                // before any dialog is shown.
                if (type == 0 && joinInfo == null) {
                    break;
                }
                loadingDialog.show();
                if (type == 0) {
                    new API(this, Base.getClassType()).onlineVote(joinInfo.getDynamicJoinId());
                } else {
                    new API(this, Base.getClassType()).onlineVote(listBean.getDynamicJoinId());
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base request, int requestCode) {
        super.onCompleteData(request, requestCode);
        closeLoadingDialog();
        switch (requestCode) {
            // Reply to the detail request sent in initView when type is 0.
            case 100120:
                if (request.getCode().equals("0")) {
                    joinInfo = (JoinInfo) request.getData();
                    // Empty data hides the content layout, and break leaves the switch, so the
                    // views below are not filled.
                    if (joinInfo == null) {
                        linear.setVisibility(View.GONE);
                        break;
                    } else {
                        linear.setVisibility(View.VISIBLE);
                    }

                    Glide.with(this).load(joinInfo.getHeadImg()).thumbnail(Glide.with(this).load(R.mipmap.logo))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(imgHead);
                    tvName.setText(joinInfo.getCustomerName());
                    tvNum.setText("编号:" + joinInfo.getSysId());
                    tvTime.setText(joinInfo.getJoinTime());
                    tvContent.setText(joinInfo.getContent());

                    // Same picture handling as the list-item branch in initView.
                    if (joinInfo.getPics().size() != 0) {
                        photos.setVisibility(View.VISIBLE);
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.addAll(joinInfo.getPics());
                        photos.setDelegate(this);
                        photos.setData(imgList);
                    } else {
                        photos.setVisibility(View.GONE);
                    }
                } else if (request.getCode().equals("401")) {
                    showToast(request.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(request.getMsg());
                }
                break;
            // Reply to a vote: on success, getDatas() supplies the text that replaces the vote
            // count.
            case 100119:
                if (request.getCode().equals("0")) {
                    tvNums.setText(request.getDatas());
                } else if (request.getCode().equals("401")) {
                    showToast(request.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(request.getMsg());
                }
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Keeps the clicked layout so photoPreviewWrapper reads the clicked item and its position
        // from it.
        photos = ninePhotoLayout;
        photoPreviewWrapper();
    }

    private static final int RC_ADD_MOMENT = 1;

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // There is nothing to preview without a photo layout.
        if (photos == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Preview saves images to a folder on external storage, so write access is needed; without
        // it, the permission is requested with the rationale text and this method runs again once
        // it is granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
            photoPreviewIntentBuilder.saveImgDir(downloadDir); // 保存图片的目录

            // One item previews just the clicked photo, and more than one opens the whole list at
            // the clicked position; with zero items, neither call is made before build().
            if (photos.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(photos.getCurrentClickItem());
            } else if (photos.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(photos.getData())
                        .currentPosition(photos.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", RC_ADD_MOMENT, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method when everything was
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the preview request code gets a toast.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Marks the grid as expanded, then redraws its items so the pictures hidden behind the
        // expand item appear.
        ninePhotoLayout.setIsExpand(true);
        ninePhotoLayout.flushItems();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(this, "点击了item " + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(this, "长按了item " + position, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
