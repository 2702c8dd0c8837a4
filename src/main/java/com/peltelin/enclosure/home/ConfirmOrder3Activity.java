/*
 * Shows an order confirmation screen for a single item and submits the order by one of two payment
 * routes. initView reads the item, unit price, amount, spec and fare from the launching intent. It
 * computes the subtotal and total and asks the server for a default address. The user can replace
 * that address by picking one in ReceivingAddressActivity, and submitting is refused until
 * addressID is set. Route 1 sends an order request and, on success, opens a WeChat mini program
 * with the returned id. Route 2 first collects an entry from PayKeyboardDialog and then sends a
 * points order.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.model.GetAddress;
import com.peltelin.enclosure.model.UniformInfo;
import com.peltelin.enclosure.my.ReceivingAddressActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.PayKeyboardDialog;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

/**
 * Implements the keyboard dialog's listener, so a complete entry triggers the points order in
 * onKeyWordFull.
 */
public class ConfirmOrder3Activity extends BaseActivity implements PayKeyboardDialog.OnKeyWordFullListener {
    @BindView(R.id.tv_name_ConfirmOrder3Activity)
    TextView tvName;
    @BindView(R.id.tv_phone_ConfirmOrder3Activity)
    TextView tvPhone;
    @BindView(R.id.tv_address_ConfirmOrder3Activity)
    TextView tvAddress;
    @BindView(R.id.tv_shopName_ConfirmOrder3Activity)
    TextView tvShopName;
    @BindView(R.id.goodImg_ConfirmOrder3Activity)
    ImageView goodImg;
    @BindView(R.id.tv_goodName_ConfirmOrder3Activity)
    TextView tvGoodName;
    @BindView(R.id.tv_goodSpc_ConfirmOrder3Activity)
    TextView tvGoodSpc;
    @BindView(R.id.tv_goodNum_ConfirmOrder3Activity)
    TextView tvGoodNum;
    @BindView(R.id.checkBox_weixin_ConfirmOrder3Activity)
    ImageView cBWeixin;
    /**
     * Despite the Alipay-named id, this image marks the points route, which is isPay 2.
     */
    @BindView(R.id.checkBox_Alipay_ConfirmOrder3Activity)
    ImageView cBjifen;
    @BindView(R.id.tv_shopTotal_ConfirmOrder3Activity)
    TextView tvShopTotal;
    @BindView(R.id.tv_freight_ConfirmOrder3Activity)
    TextView tvFreight;
    @BindView(R.id.tv_allMoney_ConfirmOrder3Activity)
    TextView tvAllMoney;
    @BindView(R.id.linear_namephone_ConfirmOrder3Activity)
    LinearLayout linearNamephone;
    /**
     * The selected payment route: 1 for the WeChat order, 2 for points. It starts at 1, so the
     * WeChat route is used unless the points row is tapped.
     */
    private int isPay = 1;
    private String specificationIds;
    /**
     * price, amount and fare arrive as decimal strings and are parsed where they are used. money
     * holds the computed total and is what the WeChat order sends. addressID stays null until an
     * address is loaded or picked.
     */
    private String money, addressID, guige, freight = "0", price, amount, fare;
    private UniformInfo goods;
    PayKeyboardDialog dialog;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order3;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Created once per screen. It reports back through onKeyWordFull, which this activity
        // registers as the listener.
        dialog = new PayKeyboardDialog(this);
        dialog.setOnKeyWordFullListener(this);
        // goods, price, amount and fare are all dereferenced or parsed below. A missing extra
        // therefore throws here: NullPointerException for a null goods or null string,
        // NumberFormatException for non-numeric text.
        goods = (UniformInfo) getIntent().getSerializableExtra("goods");
        price = getIntent().getStringExtra("price"); //单价
        specificationIds = getIntent().getStringExtra("specificationIds");
        guige = getIntent().getStringExtra("guge");
        amount = getIntent().getStringExtra("amount");
        fare = getIntent().getStringExtra("fare");
        // Requests the default address asynchronously. The onCompleteData case that casts getData
        // to GetAddress fills in the address views.
        new API(this, GetAddress.getClassType()).getAddress();
        tvShopName.setText("校服");
        tvGoodName.setText(goods.getName());
        tvGoodSpc.setText("规格:" + guige);
        tvGoodNum.setText("x" + amount);
        // Example: price "12.5" and amount "3" give 37.5 here; with fare "8" the total below is
        // 45.5. Each value is turned into a string and passed to toDecimal with 2.
        tvShopTotal.setText("￥" + BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount) + "", 2));
        tvFreight.setText("￥" + BigDecimalUtils.toDecimal(Double.parseDouble(fare) + "", 2));
        tvAllMoney.setText("￥" + BigDecimalUtils.toDecimal((Double.parseDouble(price) * Double.parseDouble(amount) + Double.parseDouble(fare)) + "", 2));
        // Repeats the total calculation instead of reading tvAllMoney, so money has no currency
        // sign and pay() can parse it again.
        money = BigDecimalUtils.toDecimal((Double.parseDouble(price) * Double.parseDouble(amount) + Double.parseDouble(fare)) + "", 2);
        Glide.with(this).load(goods.getThumbnailUrl()).thumbnail(Glide.with(this).load(R.mipmap.bga_pp_ic_holder_light)).into(goodImg);

    }


    /**
     * One handler for all five clickable ids. The binding class forwards each click here with the
     * tapped view.
     */
    @OnClick({R.id.rl_go_back, R.id.linear_address_ConfirmOrder3Activity,
            R.id.linear_weixin_ConfirmOrder3Activity, R.id.linear_Alipay_ConfirmOrder3Activity,
            R.id.tv_ConfirmOrder3Activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back://返回键
                onBackKey();
                break;
            case R.id.linear_address_ConfirmOrder3Activity://地址
                // The address picker and submit only proceed when UtilsDwon.isFastClick() returns
                // true.
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(this, ReceivingAddressActivity.class);
                    // Request code 10002 pairs with result code 20002 in onActivityResult. The
                    // same value is also sent as the 'type' extra.
                    intent.putExtra("type", 10002);
                    goActivityForResult(intent, 10002);
                }
                break;
            case R.id.linear_weixin_ConfirmOrder3Activity://微信
                // Only the flag and the two check images change here. Nothing is sent until
                // submit.
                isPay = 1;
                cBjifen.setImageResource(R.mipmap.checkf);
                cBWeixin.setImageResource(R.mipmap.checkt);
                break;
            case R.id.linear_Alipay_ConfirmOrder3Activity://积分支付
                isPay = 2;
                cBjifen.setImageResource(R.mipmap.checkt);
                cBWeixin.setImageResource(R.mipmap.checkf);
                break;
            case R.id.tv_ConfirmOrder3Activity://提交订单
                if (UtilsDwon.isFastClick()) {
                    pay(isPay);
                }
                break;
        }
    }

    private void pay(int type) {
        //type 1 微信 2 积分
        if (addressID == null || addressID.equals("")) {
            initReturnBack("请选择收货地址");
            return;
        }
        if (type == 1) {
            // Only the WeChat route checks the total. A negative money value, for example when
            // fare outweighs price times amount, is refused. Zero passes.
            if (Double.parseDouble(money) < 0) {
                initReturnBack("该商品价格错误，请联系客服");
                return;
            }
            //微信支付
            loadingDialog.show();
            new API(this, Base.getClassType()).miniBankOrder1(goods.getUniformId(), amount, money, specificationIds, addressID);
        } else {
            //积分支付
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address overwrites the default one. It also shows the name and phone row, which
        // is hidden when no default exists.
        if (requestCode == 10002) {
            if (resultCode == 20002) {
                AddressList address = (AddressList) data.getSerializableExtra("address");
                linearNamephone.setVisibility(View.VISIBLE);
                tvName.setText(address.getConsignee());
                tvPhone.setText(address.getTelephone());
                tvAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddressDetail());
                addressID = address.getAddressId();
            }
        }
    }

    @Override
    public void onCompleteData(Base baseModle, int flag) {
        super.onCompleteData(baseModle, flag);
        // Closed for every reply before the switch, whichever request produced it.
        closeLoadingDialog();
        switch (flag) {
            case 100213:// 微信支付
                // Reply codes are compared as strings. "0" means success, "401" shows the message
                // and opens sign-in, and anything else only shows the server's message.
                if (baseModle.getCode().equals("0")) {
                    // A success with no getDatas value does nothing. Otherwise the value becomes
                    // the reserveOrderId query value in the mini program path, and the screen
                    // closes after sending the request.
                    if (baseModle.getDatas() != null) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "gh_placeholder"; // 填小程序原始id
                        req.path = "pages/pay/payClothes/payClothes?reserveOrderId=" + baseModle.getDatas() + "";
                        req.miniprogramType = 0;
                        EnclosureApplication.wxApi.sendReq(req);
                        finishAnim();
                    }
                } else if (baseModle.getCode().equals("401")) {
                    showToast(baseModle.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseModle.getMsg());
                }
                break;
            case 100214:// 商城积分支付
                // A successful points order closes the screen after the toast.
                if (baseModle.getCode().equals("0")) {
                    showToast("购买成功");
                    finishAnim();
                } else if (baseModle.getCode().equals("401")) {
                    showToast(baseModle.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseModle.getMsg());
                }
                break;
            case 100062:
                if (baseModle.getCode().equals("0")) {
                    GetAddress address = (GetAddress) baseModle.getData();
                    // A null province means there is no saved address. The name and phone row is
                    // hidden, and addressID keeps whatever it held before, which is null unless an
                    // address was already picked.
                    if (address.getProvince() == null) {
                        linearNamephone.setVisibility(View.GONE);
                        tvAddress.setText("请选择收货地址");
                    } else {
                        linearNamephone.setVisibility(View.VISIBLE);
                        addressID = address.getAddressId();
                        tvName.setText(address.getConsignee());
                        tvPhone.setText(address.getTelephone());
                        tvAddress.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddressDetail());
                    }
                } else if (baseModle.getCode().equals("401")) {
                    showToast(baseModle.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseModle.getMsg());
                }
                break;
        }
    }

    @Override
    public void onKeyWordFull(String s) {
        // The dialog's text s is passed unchanged as the third argument. addressID is not checked
        // again here, because pay() required it before showing the dialog.
        if (UtilsDwon.isFastClick()) {
            loadingDialog.show();
            new API(this, Base.getClassType()).mallScoreOrder(goods.getUniformId(), amount, s, specificationIds, addressID);
        }
    }
}
