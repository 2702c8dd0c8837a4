/*
 * Lets the user give a reason for refunding a uniform order, attach photos and submit. initView
 * fills the order summary from the extras. onClick checks the reason and either saves the refund
 * at once or uploads the photos first. onCompleteData chains the upload reply into the save call
 * and closes the screen after a successful save. orderId and cause are kept in fields because the
 * save can run in a later callback than the click.
 */
package com.peltelin.enclosure.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.Tool;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MallOrderInfo;
import com.peltelin.enclosure.model.RefundUplod;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 校服退单申请：extra "orderId" 订单，"goodsBean" 是订单信息。有图片时先上传图片，再提交退单申请。
 */
public class UniformApplyForRefundActivity extends BaseActivity implements View.OnClickListener, BGASortableNinePhotoLayout.Delegate {
    /**
     * Serves as both the picker's activity request code and the permission request code.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private EditText etRefund;
    private BGASortableNinePhotoLayout photos;
    private String orderId;
    private String cause;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        orderId = getIntent().getStringExtra("orderId");
        // The extra is cast to MallOrderInfo; the lines below show its name, spec values, amount
        // and getMoney both as the price and as the total.
        MallOrderInfo goodsBean = (MallOrderInfo) getIntent().getSerializableExtra("goodsBean");
        ((TextView) findViewById(R.id.tv_goodName)).setText(goodsBean.getUniformName());
        ((TextView) findViewById(R.id.tv_guige)).setText("规格：" + goodsBean.getSpecValues());
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + goodsBean.getMoney());
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + goodsBean.getMoney());
        ((TextView) findViewById(R.id.tv_num)).setText("x" + goodsBean.getAmount());
        Glide.with(this).load(goodsBean.getThumbnailUrl())
                .thumbnail(Glide.with(this).load(R.mipmap.zwft))
                .into((ImageView) findViewById(R.id.img));
        etRefund = findViewById(R.id.et_RefundReason);
        photos = findViewById(R.id.photos_ApplyForRefundActivity);
        photos.setDelegate(this);
        findViewById(R.id.rl_go_back).setOnClickListener(this);
        findViewById(R.id.tv_Submit).setOnClickListener(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Storage and camera are checked together; if either is missing, the permission request is
        // shown instead of the picker.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // maxChooseCount limits the picker to the free slots: with a maximum of 9 and 3 photos
            // already shown, 6 more can be picked.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(new File(BPConfig.CACHE_IMG_PATH, "ShopPhotos"))
                    .maxChooseCount(photos.getMaxItemCount() - photos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Appends the picked paths to those already in the layout instead of replacing them.
            photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back row and the submit text use this listener, so any other click here is a
        // submit.
        if (view.getId() == R.id.rl_go_back) {
            onBackKey();
            return;
        }
        cause = Tool.getTextViewContent(etRefund);
        // A null reason stops here with a prompt, and no request is sent.
        if (cause == null) {
            initReturnBack("请输入退款原因");
            return;
        }
        loadingDialog.show();
        // With no photos the refund is saved at once with an empty voucher string; otherwise the
        // save waits for the upload reply.
        if (photos.getData().size() == 0) {
            new API(this, Base.getClassType()).mallRefundSave(orderId, "", cause);
        } else {
            new API(this, RefundUplod.getClassType()).mallUploadVoucher(photos.getData());
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // The dialog closes for every reply, including ones this screen ignores, and is reopened
        // below when the save follows the upload.
        closeLoadingDialog();
        // Only two replies are handled here: 100219, read as RefundUplod items from the upload,
        // and 100220, the save. Any other reply has been passed to super and is left there.
        if (requestCode != 100219 && requestCode != 100220) {
            return;
        }
        // Code "0" is success; "401" shows the message and opens sign-in; any other code only
        // shows the message.
        if (base.getCode().equals("0")) {
            if (requestCode == 100219) {
                // 上传后的图片名以逗号连接，例如 "a,b,"。
                List<RefundUplod> list = base.getListData();
                String voucherUrls = "";
                for (RefundUplod uplod : list) {
                    voucherUrls += uplod.getObjectName() + ",";
                }
                loadingDialog.show();
                // Uses the cause stored at click time, so edits made while the upload runs are not
                // sent.
                new API(this, Base.getClassType()).mallRefundSave(orderId, voucherUrls, cause);
            } else {
                showToast("申请售后成功");
                finishAnim();
            }
        } else if (base.getCode().equals("401")) {
            showToast(base.getMsg());
            goActivity(SignInActivity.class);
        } else {
            showToast(base.getMsg());
        }
    }
}
