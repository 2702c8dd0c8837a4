/*
 * Collects a refund or after-sales request for one order item. The launching Intent supplies the
 * order, shop and item data, which is shown on screen, and the user can add, preview and reorder
 * photos. On submit, with no photos it calls refundSave at once. With photos it uploads them
 * first; when that response reaches onCompleteData it joins the returned object names and then
 * calls refundSave. The cause field carries the typed reason from the click handler to that later
 * callback, and photo picking is gated by storage and camera permissions through EasyPermissions.
 */
package com.peltelin.enclosure.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.base.util.DialogStringInfo;
import com.base.util.Tool;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.OrderDetails;
import com.peltelin.enclosure.model.RefundUplod;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ApplyForRefundActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.et_RefundReason)
    EditText etRefund;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.photos_ApplyForRefundActivity)
    BGASortableNinePhotoLayout photos;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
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
    @BindView(R.id.linear)
    LinearLayout linear;
    private String orderId;//订单id
    /**
     * Read with its own current value as the default, so it stays 0 when the extra is absent;
     * onCompleteData compares it with 2 to choose a confirmation dialog over a toast.
     */
    private int type;//退货退款类型
    private OrderDetails.OrderGoodsBean goodsBean;//商品信息
    private String mchId;//店铺id
    private String shopName;//店铺名称
    /**
     * Held in a field because, on the photo path, refundSave runs later from onCompleteData and
     * must send the same reason text.
     */
    private String cause;//退款原因

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // These extras must be put by the launching screen; goodsBean is dereferenced straight
        // away, so the goodsBean extra is required.
        orderId=getIntent().getStringExtra("orderId");
        mchId=getIntent().getStringExtra("mchId");
        shopName=getIntent().getStringExtra("shopName");
        type=getIntent().getIntExtra("type",type);
        goodsBean= (OrderDetails.OrderGoodsBean) getIntent().getSerializableExtra("goodsBean");
        tvShopName.setText(shopName);
        tvGoodName.setText(goodsBean.getGoodsName());
        tvGuige.setText("规格："+goodsBean.getSpecValues());
        tvPrice.setText("￥"+goodsBean.getPrice());
        // The refund amount shown is the item's unit price as is, not multiplied by its amount.
        tvMoney.setText("￥"+goodsBean.getPrice());
        tvNum.setText("x"+goodsBean.getAmount());
        // The thumbnail request shows the local placeholder image until the item image has loaded.
        Glide.with(this).load( goodsBean.getThumbnail())
                .thumbnail(Glide.with(this).load(R.mipmap.zwft))
                .into(img);
        photos.isEditable();
        photos.isPlusEnable();
        photos.isSortable();
        // Routes the photo grid's add, delete, click and reorder events to the callbacks below.
        photos.setDelegate(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the two click handlers through the ViewBinding
        // class, after the base class has run its own setup.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens the picker when permissions are held, otherwise asks for them first.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photos.removeItem(position);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews the current list with every photo preselected; the result comes back under
        // RC_PHOTO_PREVIEW and replaces the whole list.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(photos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();

    }
    //从这里开始*****************多图片选择************************************
    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * After the user grants the permissions requested under RC_CHOOSE_PHOTO, EasyPermissions calls
     * this method again, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(checkDirPath(BPConfig.CACHE_IMG_PATH),"ShopPhotos");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(photos.getMaxItemCount() - photos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    // 目录不存在时创建，路径为空时返回空字符串
    private static String checkDirPath(String dirPath) {
        // An empty path skips the directory check and returns an empty string.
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
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for EasyPermissions to call onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only on RESULT_OK; a preview result replaces the list
        // whatever its result code, since deselecting in the preview can drop photos.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            photos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            photos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @OnClick({R.id.rl_go_back, R.id.tv_Submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_Submit:
                // Stored in the field so the upload callback can reuse it.
                cause = Tool.getTextViewContent(etRefund);
                if (cause == null || cause.equals("")) {
                    initReturnBack("请输入退款原因");
                    return;
                }
                // Without photos, the request is sent with an empty file string and the upload
                // step is skipped.
                if (photos.getData().size() == 0) {
                    loadingDialog.show();
                    new API(this, Base.getClassType()).refundSave(cause,"",orderId,goodsBean.getOrderGoodsId()
                    ,type+"",mchId);
                } else {
                    //上传图片
                    loadingDialog.show();
                    // The upload response arrives in onCompleteData, which then sends the actual
                    // refund request.
                    new API(this, RefundUplod.getClassType())
                            .refundUplod(photos.getData());
                }

                break;
            default:
                break;
        }
    }
    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        // Closed on every response; the upload branch shows it again for its follow-up request.
        closeLoadingDialog();
        switch (what) {
            case 100079://上传图片
                if(base.getCode().equals("0")){
                    List<RefundUplod> list=base.getListData();
                    // Each object name is followed by a comma, so names "a.jpg" and "b.jpg" give
                    // "a.jpg,b.jpg,".
                    String fileUid="";
                    for (int i = 0; i <list.size() ; i++) {
                        fileUid+=list.get(i).getObjectName()+",";
                    }
                    loadingDialog.show();
                    new API(this, Base.getClassType()).refundSave(cause,fileUid,orderId,goodsBean.getOrderGoodsId()
                            ,type+"",mchId);
                }else {
                    // Code "401" shows the server message and opens the sign-in screen; any other
                    // non-zero code only shows the message.
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100080://提交售后申请
                if(base.getCode().equals("0")){
                    // When type is 2, a dialog reminds the user to upload the courier number after
                    // the seller agrees; both of its buttons dismiss it and close this screen.
                    if (type==2) {
                        initReturnBack("温馨提示", "申请售后成功，卖家同意后记得上传快递单号", new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View v) {
                                dialogVersion.dismiss();
                                finishAnim();
                            }
                            @Override
                            public void rightBtnClick(View v, String content) {
                                dialogVersion.dismiss();
                                finishAnim();
                            }
                        }, 2);
                    }else {
                        // For every other type, a toast is shown and the screen closes.
                        showToast("申请售后成功");
                        finishAnim();
                    }
                }else {
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }
}
