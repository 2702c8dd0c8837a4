/*
 * Shows one after-sale refund request and lets the user cancel it or submit a return tracking
 * number. initView reads the refund id from the launching intent and requests the detail. Every
 * server reply comes back through onCompleteData, keyed by an integer flag, which either renders
 * the detail or reacts to the cancel and tracking-number results. The id field is set once in
 * initView and reused by all three requests. Tapping a voucher photo passes through a
 * storage-permission check before a full-screen preview opens, and EasyPermissions reruns that
 * preview once the permission is granted.
 */
package com.peltelin.enclosure.my;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.base.util.DialogStringInfo;
import com.base.util.Tool;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.RefundInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClipBoardUtil;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the photo-grid delegate and the recycler item listeners itself, so the nine-photo
 * grid calls back straight into this activity.
 */
public class AfterSaleDelActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener {

    private static final int RC_ADD_MOMENT = 1;
    /**
     * 图片预览的请求码
     */
    private static final int PRC_PHOTO_PREVIEW = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_RefundReason)
    TextView tvRefundReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Grid of voucher images; it is reassigned from the click callback, and when the refund has no
     * vouchers the liner container is hidden instead of this grid being filled.
     */
    @BindView(R.id.photos_ApplyForRefundActivity)
    BGANinePhotoLayout photos;
    /**
     * Visible only for statuses "1" and "2".
     */
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fuzhi)
    TextView tvFuzhi;
    /**
     * Visible only for statuses "2" and "3".
     */
    @BindView(R.id.linear_tuihuo)
    LinearLayout linearTuihuo;
    @BindView(R.id.et_kuaidi)
    EditText etKuaidi;
    /**
     * Visible only for statuses "2" and "3", together with the tracking-number input.
     */
    @BindView(R.id.linear_kuaidi)
    LinearLayout linearKuaidi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    /**
     * Visible only for status "5", where it shows the score text.
     */
    @BindView(R.id.linear_jifen)
    LinearLayout linearJifen;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private CheckBox mDownLoadableCb;
    /**
     * Refund id taken from the intent extra "id"; it is passed to the detail, cancel and
     * tracking-number requests.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_del;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        // The dialog stays up until onCompleteData closes it.
        loadingDialog.show();
        // The reply arrives asynchronously in onCompleteData under the detail flag, where its data
        // is cast to RefundInfo.
        new API(this, RefundInfo.getClassType()).refundInfo(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // AfterSaleDelActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_cancel, R.id.tv_fuzhi, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                this.onBackKey();
                break;
            case R.id.tv_cancel:
                // Cancelling proceeds only when UtilsDwon.isFastClick() returns true, and even
                // then only after the user confirms in the dialog; the left button just dismisses
                // it.
                if (UtilsDwon.isFastClick()) {
                    initReturnBack("温馨提示", "您确定要取消售后申请吗？", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View dialog) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View dialog, String content) {
                            dialogVersion.dismiss();
                            // The reply comes back under the cancel flag; no loading dialog is
                            // shown for this request.
                            new API(AfterSaleDelActivity.this, Base.getClassType()).myOrdercancel(id);
                        }
                    }, 2);
                }
                break;
            case R.id.tv_submit:
                String content = Tool.getTextViewContent(etKuaidi);
                // Blank input stops here with a prompt and sends no request; the return leaves
                // onClick entirely.
                if (null == content || content.equals("")) {
                    initReturnBack("请输入快递单号");
                    return;
                }
                loadingDialog.show();
                // On success, onCompleteData fetches the detail again so the screen follows the
                // new status.
                new API(AfterSaleDelActivity.this, Base.getClassType()).refundExpressNo(id,content);
                break;
            case R.id.tv_fuzhi:
                // Only the address text is copied, not the name or phone.
                ClipBoardUtil.copy(this, tvAddress.getText().toString());
                break;
        }

    }

    @Override
    public void onCompleteData(Base base, int flag) {
        super.onCompleteData(base, flag);
        // Closed first, so every reply, success or failure, dismisses the loading dialog.
        this.closeLoadingDialog();
        switch (flag) {
            case 100082: // 售后详情
                if (base.getCode().equals("0")) {
                    RefundInfo data = (RefundInfo) base.getData();
                    // Each status sets its own visibilities and title. A status outside "1"–"7"
                    // changes none of them and leaves the views as they were.
                    switch (data.getRefundStatus()) {
                        case "1": //已申请
                            tvTitle.setText("退款已申请");
                            linear.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            tvRefundReason.setText(data.getCause());

                            break;
                        case "2"://同意
                            tvTitle.setText("卖家已同意");
                            linear.setVisibility(View.VISIBLE);
                            // Status "2" is the only one that shows the submit button and leaves
                            // the tracking input editable.
                            tvSubmit.setVisibility(View.VISIBLE);
                            linearKuaidi.setVisibility(View.VISIBLE);
                            linearTuihuo.setVisibility(View.VISIBLE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(true);
                            tvRefundReason.setText(data.getCause());
                            break;
                        case "3"://退货
                            tvTitle.setText("卖家已同意");
                            linear.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.VISIBLE);
                            linearTuihuo.setVisibility(View.VISIBLE);
                            linearJifen.setVisibility(View.GONE);
                            // Status "3" shows the already submitted number read-only.
                            etKuaidi.setEnabled(false);
                            etKuaidi.setText(data.getRefundExpressNo());
                            tvRefundReason.setText(data.getCause());
                            break;
                        case "4"://退款中
                            tvTitle.setText("退款中");
                            linear.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(false);
                            tvRefundReason.setText(data.getCause());
                            break;
                        case "5": //退款成功
                            tvTitle.setText("退款成功");
                            linear.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.VISIBLE);
                            etKuaidi.setEnabled(false);
                            tvRefundReason.setText(data.getCause());
                            break;
                        case "6": //退款失败
                            tvTitle.setText("退款失败");
                            linear.setVisibility(View.GONE);
                            // Only this status relabels the reason row and shows the refusal cause
                            // instead of the applicant's cause.
                            tvYuanyin.setText("拒绝原因");
                            tvRefundReason.setText(data.getRefuseCause());
                            etKuaidi.setEnabled(false);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            break;
                        case "7": //退款取消
                            tvTitle.setText("退款取消");
                            linear.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(false);
                            tvRefundReason.setText(data.getCause());
                            break;
                    }
                    // The product fields read only the first order good, so the reply is expected
                    // to carry at least one.
                    tvShopName.setText(data.getShopName());
                    tvGoodName.setText(data.getOrderGoods().get(0).getGoodsName());
                    tvGuige.setText("规格:" + data.getOrderGoods().get(0).getSpecValues());
                    tvPrice.setText("￥" + data.getOrderGoods().get(0).getPrice());
                    tvNum.setText("x" + data.getOrderGoods().get(0).getAmount());
                    tvMoney.setText("￥" + data.getMoney());
                    tvJifen.setText(data.getScore()+"积分");
                    // The zwft resource is loaded as a thumbnail request and shows until the
                    // product image arrives.
                    Glide.with(this)
                            .load(data.getOrderGoods().get(0).getThumbnail())
                            .thumbnail(Glide.with(this).load(R.mipmap.zwft))
                            .into(img);
                    // Vouchers are copied into a new ArrayList before setData. With none, the grid
                    // gets no delegate and the liner container is hidden.
                    if (data.getVoucherUrls().size() != 0) {
                        ArrayList<String> images = new ArrayList<>();
                        images.addAll(data.getVoucherUrls());
                        photos.setDelegate(this);
                        photos.setData(images);
                    } else {
                        liner.setVisibility(View.GONE);
                    }
                    tvName.setText(data.getSellerName());
                    tvPhone.setText(data.getSellerMobile());
                    tvAddress.setText(data.getSellerAddress());

                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);

                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100098: // 取消售后
                if (base.getCode().equals("0")) {
                    showToast("取消成功");
                    // Closes this screen once the cancel succeeds.
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100106: // 上传快递单号
                if (base.getCode().equals("0")) {
                    showToast("快递单号上传成功");
                    // Refetches without showing the loading dialog; the reply re-enters this
                    // method under the detail flag and redraws the screen.
                    new API(this, RefundInfo.getClassType()).refundInfo(id);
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
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        photos = ninePhotoLayout;
        photoPreviewWrapper();
    }
    /**
     * Runs from the photo click and again through EasyPermissions after the RC_ADD_MOMENT
     * permission is granted.
     */
    @AfterPermissionGranted(RC_ADD_MOMENT)
    private void photoPreviewWrapper() {
        // Guard for the rerun path, where no grid may be available.
        if (photos == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The preview may save images into BGAPhotoPickerDownload under external storage,
            // which is why write permission is requested.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录
            // One image is previewed alone; several are passed as a list starting at the tapped
            // index, e.g. tapping the third of five opens at position 2.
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
            // Asks with a rationale text; the answer is routed back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", RC_ADD_MOMENT, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed, or neither onPermissionsDenied nor the annotated method would be
        // called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the preview request gets a denial toast.
        if (requestCode == RC_ADD_MOMENT) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Expands the grid to show the items beyond its collapsed limit, then redraws it.
        ninePhotoLayout.setIsExpand(true);
        ninePhotoLayout.flushItems();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Only shows a toast with the clicked position.
        Toast.makeText(this, "点击了item " + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(this, "长按了item " + position, Toast.LENGTH_SHORT).show();
        // Returning true marks the long click as consumed.
        return true;
    }


}
