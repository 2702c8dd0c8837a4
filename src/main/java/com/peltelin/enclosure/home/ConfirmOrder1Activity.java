/*
 * Confirms a one-product order: intent extras give the product, unit price, quantity and
 * specification, and the screen loads the default address, the point balance and the freight
 * before the user picks WeChat or Alipay and pays. Every API reply arrives in onCompleteData,
 * keyed by a numeric code, and updates the shared fields addressID, freight, jifenNum and money. A
 * watcher on the points field recomputes money as the total minus points, at 100 points per yuan.
 * Using points needs a payment password typed into PayKeyboardDialog, whose callback sends the
 * same order request; without points the request goes out at once.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.util.Tool;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.model.ById;
import com.peltelin.enclosure.model.GetAddress;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.model.SelectJF;
import com.peltelin.enclosure.my.ReceivingAddressActivity;
import com.peltelin.enclosure.my.UpdatePswActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.PayKeyboardDialog;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;

public class ConfirmOrder1Activity extends BaseActivity implements PayKeyboardDialog.OnKeyWordFullListener {
    /**
     * Reused for every navigation; the payment callbacks assign it too.
     */
    Intent intent;

    @BindView(R.id.linear_address_ConfirmOrder1Activity)
    LinearLayout linearAddress;
    @BindView(R.id.goodImg_ConfirmOrder1Activity)
    ImageView goodImg;
    @BindView(R.id.tv_goodName_ConfirmOrder1Activity)
    TextView tvGoodName;
    @BindView(R.id.tv_goodNum_ConfirmOrder1Activity)
    TextView tvGoodNum;
    @BindView(R.id.tv_goodSpc_ConfirmOrder1Activity)
    TextView tvGoodSpc;
    @BindView(R.id.tv_shopTotal_ConfirmOrder1Activity)
    TextView tvShopTotal;
    @BindView(R.id.tv_allMoney_ConfirmOrder1Activity)
    TextView tvAllMoney;
    @BindView(R.id.tv_shopName_ConfirmOrder1Activity)
    TextView tvShopName;
    @BindView(R.id.tv_name_ConfirmOrder1Activity)
    TextView tvName;
    @BindView(R.id.tv_phone_ConfirmOrder1Activity)
    TextView tvPhone;
    @BindView(R.id.tv_address_ConfirmOrder1Activity)
    TextView tvAddress;
    @BindView(R.id.linear_namephone_ConfirmOrder1Activity)
    LinearLayout linearNamephone;
    @BindView(R.id.checkBox_Alipay_ConfirmOrder1Activity)
    ImageView checkBoxAlipay;
    @BindView(R.id.checkBox_weixin_ConfirmOrder1Activity)
    ImageView checkBoxWeixin;
    @BindView(R.id.et_jifen_ConfirmOrder1Activity)
    EditText etJifen;
    @BindView(R.id.tv_freight_ConfirmOrder1Activity)
    TextView
            tvFreight;
    /**
     * Set by the default-address reply or by a picked address; pay refuses to proceed while it is
     * null or empty.
     */
    private String addressID;
    private ById goods;
    /**
     * Unit price and quantity stay strings and are parsed with Double.parseDouble in each total
     * calculation, so both must be numeric.
     */
    private String price;
    private String specificationIds;
    private String guige;
    private String amount;
    /**
     * Amount sent to payDirect, in yuan as text; it starts as price times quantity without freight
     * and is recomputed by the points watcher and by the freight reply.
     */
    private String money;
    /**
     * 1 selects WeChat Pay and 2 Alipay; WeChat is the starting choice.
     */
    private int isPay =1;
    PayKeyboardDialog dialog;
    /**
     * Point balance from the server; it stays 0 until the balance reply arrives, so any positive
     * entry before then is reset to 0 by the watcher.
     */
    private int jifenNum = 0;
    /**
     * Points used by the last pay attempt, kept so onKeyWordFull sends the same value after the
     * password is entered.
     */
    private int js=0;
    /**
     * Freight in yuan as returned by the server; it is "0" until the freight reply arrives, so
     * totals computed earlier leave freight out.
     */
    private String freight="0";

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The dialog is created and given its listener before any request, so pay can show it and
        // onKeyWordFull can receive the password.
        dialog = new PayKeyboardDialog(this);
        dialog.setOnKeyWordFullListener(this);

        // All order data comes from the launching intent; goods must be present, and price and
        // amount must parse as numbers, or the lines below throw.
        goods = (ById) getIntent().getSerializableExtra("goods");
        price = getIntent().getStringExtra("price");
        specificationIds = getIntent().getStringExtra("specificationIds");
        guige = getIntent().getStringExtra("guge");
        amount = getIntent().getStringExtra("amount");

        // Requests the default address; the GetAddress reply fills the address views in
        // onCompleteData.
        API api = new API(this, GetAddress.getClassType());
        api.getAddress();

        tvShopName.setText(goods.getShopName());
        tvGoodName.setText(goods.getGoodsName());
        tvGoodSpc.setText("规格:" + guige);
        tvGoodNum.setText("x" + amount);
        // Example: price "12.5" and amount "2" give 25.0, shown as ￥25.00; money starts at the
        // same value, before freight or points are applied.
        tvShopTotal.setText("￥" + BigDecimalUtils.toDecimal("" + Double.parseDouble(price) * Double.parseDouble(amount), 2));
        money = BigDecimalUtils.toDecimal("" + Double.parseDouble(price) * Double.parseDouble(amount), 2);
        Glide.with(this)
                .load(goods.getThumbnailUrl())
                .thumbnail(Glide.with(this).load(R.mipmap.bga_pp_ic_holder_light))
                .into(goodImg);

        etJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field falls to the else branch, which restores the full total
                // including freight.
                if (s.length() > 0) {
                    int coins = Integer.parseInt(s.toString());
                    // An entry above the balance is replaced by the balance; setText runs this
                    // watcher again, and that second pass takes the within-balance branch.
                    if (coins > jifenNum) {
                        showToast("输入的积分大于可以积分请重新输入");
                        etJifen.setText(""+jifenNum);
                    } else {
                        //总价（含运费）保留两位小数后乘以100，换算成积分
                        Double allmoney =  BigDecimalUtils.mul(Double.parseDouble(BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2)), 100);
                        // remain is the part of the total, in points, left after the entry.
                        // Example: price 12.5, amount 2 and freight 6 give 31.00 yuan, so allmoney
                        // is 3100; entering 1000 leaves 2100, which coinToYuan turns into "21".
                        Double remain = BigDecimalUtils.sub( allmoney, Double.parseDouble(etJifen.getText().toString()));
                        //比较输入的积分是否大于商品需要的积分
                        if (coins > allmoney) {
                            // Entering more points than the order is worth resets the field to 0,
                            // which reruns the watcher with 0 points; the dialog then names the
                            // maximum, e.g. 3100 for a 31.00 total after entering 4000.
                            etJifen.setText("0");
                            money = BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2);
                            tvAllMoney.setText("￥" + BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2));
                            initReturnBack("该商品最大可以积分为"+allmoney.intValue()+"积分");
                        } else {
                            // money keeps coinToYuan's form ("21" or "20.50"), while the displayed
                            // total is always padded to two decimals.
                            money = coinToYuan(remain+"");
                            tvAllMoney.setText("￥" + BigDecimalUtils.toDecimal(coinToYuan(remain+""),2));

                        }
                    }
                } else {
                    tvAllMoney.setText("￥" + BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2));
                    money =  BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2);

                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, so it is current after coming back from
        // another screen such as the password setup.
        API api = new API(this, SelectJF.getClassType());
        api.selectJF();
    }

    //把分换成元
    public String coinToYuan(String coin) {
        // Converts points (hundredths of a yuan) to yuan text: whole amounts drop the decimals,
        // e.g. "2100.0" gives "21", and others keep two places, e.g. "2050.0" gives "20.50".
        Double coins = Double.parseDouble(coin);
        Double yuan = coins / 100;
        if (coins % 100 == 0) {
            return String.valueOf(yuan.intValue());
        }
            // DecimalFormat rounds to two places with its default half-even rounding.
            DecimalFormat df = new DecimalFormat("0.00");
            System.out.println(df.format(yuan));
            return String.valueOf(df.format(yuan));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.linear_address_ConfirmOrder1Activity, R.id.linear_weixin_ConfirmOrder1Activity,R.id.linear_Alipay_ConfirmOrder1Activity, R.id.tv_ConfirmOrder1Activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_ConfirmOrder1Activity:
                // Pays with the currently selected method; the tap counts only when isFastClick
                // returns true.
                if (UtilsDwon.isFastClick()){
                    pay(isPay+"");
                }
                break;
            case R.id.linear_address_ConfirmOrder1Activity:
                if(UtilsDwon.isFastClick()) {
                    // Opens the address list for a result; request code 10002 is matched in
                    // onActivityResult together with result code 20002.
                    intent = new Intent(ConfirmOrder1Activity.this, ReceivingAddressActivity.class);
                    intent.putExtra("type", 10002);
                    goActivityForResult(intent, 10002);
                }
                break;
            case R.id.linear_weixin_ConfirmOrder1Activity:
                //微信支付
                isPay=1;
                // Only the check images and isPay change here; nothing is sent until the pay
                // button is tapped.
                checkBoxAlipay.setImageResource(R.mipmap.checkf);
                checkBoxWeixin.setImageResource(R.mipmap.checkt);

                break;
            case R.id.linear_Alipay_ConfirmOrder1Activity:
                //支付宝支付
                isPay=2;
                checkBoxAlipay.setImageResource(R.mipmap.checkt);
                checkBoxWeixin.setImageResource(R.mipmap.checkf);
                break;
        }
    }

    /**
     * s is the payment type sent on the direct path; the password path in onKeyWordFull reads
     * isPay instead.
     */
    private void pay(String s) {
        // Reads the points field, which decides below whether a password is required.
        String editpayPwd = Tool.getTextViewContent(etJifen);
        if (addressID != null && !addressID.equals("")) {
            // A negative amount blocks the order with an error dialog.
            if (Double.parseDouble(money) < 0) {

                initReturnBack("该商品价格错误，请联系客服");
                return;
            }
            // An empty points field counts as 0 points.
            if (editpayPwd != null && !editpayPwd.equals("")) {
                js = Integer.parseInt(editpayPwd);
            }else {
                js=0;
            }
            // Using any points needs a payment password: if the stored "ifPayPassword" value is
            // missing or "false" the user is offered the password setup screen, otherwise the
            // keypad dialog collects the password and onKeyWordFull sends the order.
            if (js > 0){
                String isHavePayPwd = MySharedPreferences.getValueByKey(ConfirmOrder1Activity.this,"ifPayPassword");
                if (isHavePayPwd == null || isHavePayPwd.equals("false")) {
                    initReturnBack("温馨提示", "使用积分需要设置支付密码，请先设置支付密码", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View v) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View v, String param) {
                            dialogVersion.dismiss();
                            Intent intent = new Intent(ConfirmOrder1Activity.this, UpdatePswActivity.class);
                            intent.putExtra("type", 1);
                            goActivity(intent);

                        }
                    }, 2);
                } else {
                    dialog.show();
                }

            } else {
                // Without points the order goes out at once with an empty password; onCompleteData
                // closes the loading dialog when any reply arrives.
                loadingDialog.show();
                API api = new API(this, PayDirect.getClassType());
                api.payDirect(goods.getGoodsId(), amount + "",money,js + "", specificationIds, addressID, s, "");
            }
        } else {
            initReturnBack("请选择收货地址");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picked address (request 10002, result 20002) is handled; it replaces the shown
        // address and addressID and requests the freight again with the new province.
        if (requestCode == 10002 && resultCode == 20002) {
            AddressList addressList = (AddressList) data.getSerializableExtra("address");
            linearNamephone.setVisibility(View.VISIBLE);
            tvName.setText(addressList.getConsignee());
            tvPhone.setText(addressList.getTelephone());
            tvAddress.setText(addressList.getProvince() + addressList.getCity() + addressList.getCounty() + addressList.getAddressDetail());
            addressID =addressList.getAddressId();
            API api = new API(this, Base.getClassType());
            api.payFareDirect(goods.getGoodsId(), amount + "", specificationIds,addressList.getProvince());
        }
    }

    @Override
    public void onCompleteData(Base base, int coed) {
        super.onCompleteData(base, coed);
        // The loading dialog is closed for every reply code before dispatch.
        closeLoadingDialog();
        switch (coed) {
            // Default-address reply: a null province means no saved address, so the user must pick
            // one before pay will proceed.
            case 100062:
                if (base.getCode().equals("0")) {
                    GetAddress getAddress = (GetAddress) base.getData();
                    if (getAddress.getProvince() == null) {
                        linearNamephone.setVisibility(View.GONE);
                        tvAddress.setText("请选择收货地址");
                    } else {
                        linearNamephone.setVisibility(View.VISIBLE);
                        addressID = getAddress.getAddressId();
                        tvName.setText(getAddress.getConsignee());
                        tvPhone.setText(getAddress.getTelephone());
                        tvAddress.setText(getAddress.getProvince() + getAddress.getCity() + getAddress.getCounty() + getAddress.getAddressDetail());
                        // Freight is requested only once an address is known, because the call
                        // needs its province.
                        API api = new API(this, Base.getClassType());
                        api.payFareDirect(goods.getGoodsId(), amount + "", specificationIds,getAddress.getProvince());
                    }
                } else if (base.getCode().equals("401")) {
                    // Code "401" shows the message and opens sign-in; every branch below handles
                    // it the same way.
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);

                } else {
                    showToast(base.getMsg());
                }

                break;
            case 100103:
                if (base.getCode().equals("0")) {
                    PayDirect payDirect = (PayDirect) base.getData();
                    // When getIfZeroBuy is true the order is treated as paid without an outside
                    // payment, so the success screen opens at once with payType 0.
                    if(payDirect.getIfZeroBuy()) {
                        //支付成功跳转
                        intent = new Intent(ConfirmOrder1Activity.this,PaymentSuccessfulActivity.class);
                        intent.putExtra("money", tvAllMoney.getText().toString());
                        intent.putExtra("payType", 0);
                        intent.putExtra("name", tvName.getText().toString());
                        intent.putExtra("address", tvAddress.getText().toString());
                        goActivity(intent);
                        finishAnim();
                    }else {
                        // The keypad dialog is dismissed here; on the path without points it was
                        // never shown.
                        dialog.dismiss();


                        // isPay picks the payment SDK: 2 hands over the Alipay order info, any
                        // other value the WeChat data; the success screen then gets payType 2 or 1
                        // along with the shown total, name and address.
                        if (isPay==2){
                            //支付宝支付
                            Alipay.pay(ConfirmOrder1Activity.this, payDirect.getAliOrderInfo(), new Alipay.Paysucc() {
                                @Override
                                public void paysucc(boolean payType) {
                                    if (payType){
                                        //支付成功跳转
                                        intent = new Intent(ConfirmOrder1Activity.this,PaymentSuccessfulActivity.class);
                                        intent.putExtra("money", tvAllMoney.getText().toString());
                                        intent.putExtra("payType", 2);
                                        intent.putExtra("name", tvName.getText().toString());
                                        intent.putExtra("address", tvAddress.getText().toString());
                                        goActivity(intent);
                                        finishAnim();

                                    }else {
                                        //支付失败跳转
                                        intent = new Intent(ConfirmOrder1Activity.this,PaymentFailedActivity.class);
                                        goActivity(intent);
                                        finishAnim();
                                    }
                                }
                            });
                        }else {
                                    //微信支付
                            WXPayEntryActivity.pay(ConfirmOrder1Activity.this, payDirect.getWx(), new WXPayEntryActivity.Paysucc() {
                                @Override
                                public void paysucc(boolean payType) {
                                    if (payType){
                                        //支付成功跳转
                                        intent = new Intent(ConfirmOrder1Activity.this,PaymentSuccessfulActivity.class);
                                        intent.putExtra("money", tvAllMoney.getText().toString());
                                        intent.putExtra("payType", 1);
                                        intent.putExtra("name", tvName.getText().toString());
                                        intent.putExtra("address", tvAddress.getText().toString());
                                        goActivity(intent);
                                        finishAnim();

                                    }else {
                                        //支付失败跳转
                                        intent = new Intent(ConfirmOrder1Activity.this,PaymentFailedActivity.class);
                                        goActivity(intent);
                                        finishAnim();
                                    }
                                }
                            });

                        }
                    }


                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);

                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100033:
                if (base.getCode().equals("0")) {
                    SelectJF selectJF = (SelectJF) base.getData();
                    // Balance reply: jifenNum caps the points watcher, so getTotalScore must parse
                    // as an int.
                    jifenNum = Integer.parseInt(selectJF.getTotalScore());
                    etJifen.setHint("共" + selectJF.getTotalScore() + "积分,满1积分可用");
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);

                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100159:
                if (base.getCode().equals("0")) {
                    // Freight reply: "0" or "0.00" shows free shipping and the total without
                    // freight, and anything else adds it, e.g. 25 plus 6 shows ￥31.00.
                    String freightData = base.getDatas();
                    freight=base.getDatas();
                    if (freightData.equals("0")||freightData.equals("0.00")){
                        tvFreight.setText("包邮");
                        tvAllMoney.setText("￥" + BigDecimalUtils.toDecimal("" + Double.parseDouble(price) * Double.parseDouble(amount), 2));

                    }
                    else {
                        tvFreight.setText(freightData+"元");
                        tvAllMoney.setText("￥" + BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2));

                    }
                    // money is reset only when no points are entered, so an earlier points
                    // deduction is kept; the next edit of the field recomputes it with the new
                    // freight.
                    if (etJifen.getText().length() == 0) {
                        money = BigDecimalUtils.toDecimal(Double.parseDouble(price) * Double.parseDouble(amount)+Double.parseDouble(freight), 2);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order1;
    }

    @Override
    public void onKeyWordFull(String pwd) {
        // Runs with the entered password once the keypad is full, and sends the order with the
        // saved points js and the currently chosen method.
        loadingDialog.show();
        API api = new API(this, PayDirect.getClassType());
        api.payDirect(goods.getGoodsId(), amount + "",money,js + "", specificationIds, addressID, isPay + "", pwd);
    }

}
