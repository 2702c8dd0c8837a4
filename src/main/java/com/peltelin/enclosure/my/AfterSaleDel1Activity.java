/*
 * Shows one after-sale refund record and lets the user cancel the request or submit a return
 * tracking number. initView reads the record id from the intent and requests the detail. Every
 * response comes back to onCompleteData, keyed by an API id. The detail branch picks which panels
 * show from refundStatus and fills in the goods, amount, points, voucher photos and seller fields.
 * The click handlers send the cancel or tracking-number request with the same id, and a successful
 * upload asks for the detail again so the page is redrawn. Tapping a voucher photo opens a
 * full-screen preview, but only once write-storage permission is held through EasyPermissions.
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
import com.peltelin.enclosure.model.MallRefundInfo;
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

/*售后详情*/
public class AfterSaleDel1Activity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener {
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
    @BindView(R.id.photos_ApplyForRefundActivity)
    BGANinePhotoLayout photos;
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
    @BindView(R.id.linear_tuihuo)
    LinearLayout linearTuihuo;
    @BindView(R.id.et_kuaidi)
    EditText etKuaidi;
    @BindView(R.id.linear_kuaidi)
    LinearLayout linearKuaidi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.linear_jifen)
    LinearLayout linearJifen;
    /**
     * Refund record id taken from the "id" intent extra. The detail, cancel and tracking-number
     * requests all reuse it, so it must be set before any of them is sent.
     */
    private String id;
    private CheckBox mDownLoadableCb;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_del;
    }

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);//设置状态栏颜色
        StatusUtil.setSystemStatus(this, true, true);//使状态栏图标为深色

        // Read before the request below needs it. If the extra is absent, id is null and is passed
        // on unchanged.
        id = getIntent().getStringExtra("id");
        // Closed again in onCompleteData, which calls closeLoadingDialog for every response
        // whatever its API id.
        loadingDialog.show();
        new API(this, MallRefundInfo.getClassType()).mallrefundinfo(id);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind comes after super.onCreate. It fills every @BindView field and wires
        // the four clickable ids to onClick, and those fields stay null until it has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * One switch on the view id handles all four clicks. The binding class wraps each of them in a
     * debouncing listener.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_cancel, R.id.tv_submit, R.id.tv_fuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();

                break;
            case R.id.tv_cancel:
                // The confirm dialog opens only when UtilsDwon.isFastClick returns true.
                if (UtilsDwon.isFastClick()) {
                    initReturnBack("温馨提示", "您确定要取消售后申请吗？", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View v) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View v, String var) {
                            dialogVersion.dismiss();
                            // Only the right button sends the cancel request with the record id,
                            // and its result arrives in onCompleteData.
                            new API(AfterSaleDel1Activity.this, Base.getClassType()).mallOrdercancel(id);

                        }
                    },2);
                }


                break;
            case R.id.tv_submit:
                String kuaidi = Tool.getTextViewContent(etKuaidi);
                // A null or empty tracking number shows a prompt and returns before the loading
                // dialog, so no request is sent.
                if (kuaidi == null || kuaidi.equals("")) {
                    initReturnBack("请输入快递单号");
                    return;
                }
                loadingDialog.show();
                new API(AfterSaleDel1Activity.this, Base.getClassType()).mallRefundExpressNo(id, kuaidi);

                break;
            case R.id.tv_fuzhi:
                //数据复制剪切板
                ClipBoardUtil.copy(this, tvAddress.getText().toString());
                break;
        }
    }

    /**
     * super runs first, then the loading dialog is closed, then the code branches on API_ID. In
     * each branch, code "0" is success, "401" shows the message and opens SignInActivity without
     * finishing this screen, and any other code only shows the server message.
     */
    @Override
    public void onCompleteData(Base base, int API_ID) {
        super.onCompleteData(base, API_ID);
        closeLoadingDialog();
        switch (API_ID) {
            case 100223:
                if (base.getCode().equals("0")) {
                    MallRefundInfo data = (MallRefundInfo) base.getData();
                    // The shop name is a fixed string and is not read from the response.
                    tvShopName.setText("学生校服");
                    String refundStatus = data.getRefundStatus();
                    // refundStatus sets which panels show. linear is visible only for "1" and "2".
                    // tvSubmit is set visible only for "2". The tracking panels are visible for
                    // "2" and "3", and linearJifen only for "5". A branch that does not touch a
                    // view leaves it as it was, which matters when the detail is reloaded. A
                    // status outside "1"–"7" changes no panel at all.
                    switch (refundStatus) {
                        case "1":
                            tvTitle.setText("退款已申请");
                            linear.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);

                            tvRefundReason.setText(data.getCause());
                            break;
                        case "2":
                            tvTitle.setText("卖家已同意");
                            linear.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.VISIBLE);
                            linearKuaidi.setVisibility(View.VISIBLE);
                            linearTuihuo.setVisibility(View.VISIBLE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(true);

                            tvRefundReason.setText(data.getCause());

                            break;
                        case "3":
                            tvTitle.setText("卖家已同意");
                            linear.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.VISIBLE);
                            linearTuihuo.setVisibility(View.VISIBLE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(true);
                            // Status "3" prefills the tracking number already on record while the
                            // field stays editable.
                            etKuaidi.setText(data.getRefundExpressNo());

                            tvRefundReason.setText(data.getCause());

                            break;
                        case "4":
                            tvTitle.setText("退款中");
                            linear.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(false);
                            tvRefundReason.setText(data.getCause());

                            break;
                        case "5":
                            tvTitle.setText("退款成功");
                            linear.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.VISIBLE);
                            etKuaidi.setEnabled(false);
                            tvRefundReason.setText(data.getCause());

                            break;
                        case "6":
                            tvTitle.setText("退款失败");
                            linear.setVisibility(View.GONE);
                            // Only status "6" relabels the reason heading and shows the refuse
                            // cause instead of the cause. No other branch sets the label back.
                            tvYuanyin.setText("拒绝原因");

                            tvRefundReason.setText(data.getRefuseCause());
                            etKuaidi.setEnabled(false);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            break;
                        case "7":
                            tvTitle.setText("退款取消");
                            linear.setVisibility(View.GONE);
                            linearKuaidi.setVisibility(View.GONE);
                            linearTuihuo.setVisibility(View.GONE);
                            linearJifen.setVisibility(View.GONE);
                            etKuaidi.setEnabled(false);

                            tvRefundReason.setText(data.getCause());
                            break;
                    }
                    tvGoodName.setText(data.getUniformName());//	string	学生校服名称
                    tvGuige.setText("规格:" + data.getSpecValues());//	string	规格
                    // Both the price line and the refund amount line below show getRefundMoney.
                    tvPrice.setText("￥" + data.getRefundMoney());//	string	价格
                    tvNum.setText("x" + data.getAmount());//	string	数量

                    tvMoney.setText("￥" + data.getRefundMoney());//	string	退款金额
                    tvJifen.setText(data.getRefundScore() + "积分");//	string	退还积分

                    // The R.mipmap.zwft request is given as the thumbnail, so it shows until the
                    // remote image loads into img.
                    Glide.with(this)
                            .load(data.getThumbnailUrl())
                            .thumbnail(Glide.with(this).load(R.mipmap.zwft))
                            .into(img);

                    //图片
                    if (data.getVoucherUrls().size() != 0) {
                        // The delegate is set before setData, so photo taps reach
                        // onClickNinePhotoItem and onClickExpand.
                        ArrayList<String> mData = new ArrayList<String>();
                        mData.addAll(data.getVoucherUrls());

                        photos.setDelegate(this);
                        photos.setData(mData);

                    } else {

                        // With no voucher URLs, the whole liner section is hidden.
                        liner.setVisibility(View.GONE);
                    }

                    //卖家信息
                    tvName.setText(data.getSellerName());//	string	姓名
                    tvPhone.setText(data.getSellerMobile());//	string	手机号码
                    tvAddress.setText(data.getSellerAddress());//	string	地址

                } else {
                    if (base.getCode().equals("401")) {//登陆过期
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100224:
                if (base.getCode().equals("0")) {
                    showToast("取消成功");
                    // finishAnim closes this screen after a successful response in this branch.
                    finishAnim();
                } else {
                    if (base.getCode().equals("401")) {//登陆过期
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100225:
                if (base.getCode().equals("0")) {
                    showToast("快递单号上传成功");
                    // Sends the same detail request as initView, without the loading dialog, so
                    // the page is redrawn from the updated status.
                    new API(AfterSaleDel1Activity.this, MallRefundInfo.getClassType()).mallrefundinfo(id);
                } else {
                    if (base.getCode().equals("401")) {//登陆过期
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;

        }
    }

    /**
     * 点击图片的回调，预览图片
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                     List<String> models) {

        // Stores the tapped layout so that photoPreviewWrapper reads the clicked item and position
        // from it.
        this.photos = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * EasyPermissions calls this method again once the permission for request code RC_ADD_MOMENT
     * is granted. The request below uses PRC_PHOTO_PREVIEW, and both are 0x01, so a grant reruns
     * the preview.
     */
    @AfterPermissionGranted(RC_ADD_MOMENT)
    private void photoPreviewWrapper() {
        // Returns without doing anything when there is no photo layout.
        if (photos == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录

            // With one photo, only the clicked item is previewed. With more, the whole list is
            // passed and opens at the clicked index; for example, tapping the third of five starts
            // at position 2.
            if (photos.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(photos.getCurrentClickItem());
            } else if (photos.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(photos.getData())
                        .currentPosition(photos.getCurrentClickItemPosition()); // 当前预览图片的下标
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Without the permission, it asks with a rationale text, and the answer comes back
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial for the preview request code shows a toast.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * These two codes must stay equal for the automatic preview after a grant to keep working.
     */
    private final static int RC_ADD_MOMENT = 0x01;
    private final static int PRC_PHOTO_PREVIEW = 0x01;
    /**
     * 点击展开的回调
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                              List<String> models) {
        // Marks the layout as expanded so every photo is listed, and flushItems redraws it with
        // the new item count.
        ninePhotoLayout.setIsExpand(true);
        ninePhotoLayout.flushItems();//调用方法刷新布局
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Only shows a toast with the clicked position.
        Toast.makeText(this, "点击了item " + position, Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(this, "长按了item " + position, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

}
