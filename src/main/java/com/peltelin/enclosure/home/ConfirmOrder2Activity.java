/*
 * Shows an order-confirmation screen for cart goods passed in by intent, works out the amount to
 * pay from the goods total, freight and points, and submits the payment. initView reads the
 * extras, builds a two-level list of shops and their goods, and attaches a watcher that reprices
 * the order as points are typed. onResume requests the default address and the points balance, and
 * an address result leads to a freight request. The freight, address, balance and payment
 * responses all arrive in onCompleteData. Submitting goes through pay, which either sends the
 * order at once or opens a password keyboard whose completion callback, onKeyWordFull, sends it.
 * The shared fields price, freight, addressID, js and isPay carry state between these steps.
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
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.model.GetAddress;
import com.peltelin.enclosure.model.OrderShopCart;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */

public class ConfirmOrder2Activity extends BaseActivity implements PayKeyboardDialog.OnKeyWordFullListener {

    /**
     * Outer list with one row per shop; each row holds its own inner list of that shop's goods.
     */
    @BindView(R.id.recyclerview_ConfirmOrderActivity)
    NestedRecyclerView rvConfirmOrder;
    @BindView(R.id.tv_name_ConfirmOrderActivity)
    TextView tvName;
    @BindView(R.id.tv_phone_ConfirmOrderActivity)
    TextView tvPhone;
    @BindView(R.id.tv_address_ConfirmOrderActivity)
    TextView tvAddress;
    @BindView(R.id.linear_NoAddress_ConfirmOrderActivity)
    LinearLayout linearNoAddress;
    @BindView(R.id.checkBox_weixin_ConfirmOrderActivity)
    ImageView checkBoxWeixin;
    @BindView(R.id.checkBox_Alipay_ConfirmOrderActivity)
    ImageView checkBoxAlipay;

    /**
     * Shows the freight amount, or the free-shipping text when the freight response is zero.
     */
    @BindView(R.id.tv_freight_ConfirmOrderActivity)
    TextView tvFreight;

    @BindView(R.id.tv_shopTotal_ConfirmOrderActivity)
    TextView tvShopTotal;

    /**
     * Amount payable after freight and any points deduction, prefixed with the full-width yuan
     * sign.
     */
    @BindView(R.id.tv_money_ConfirmOrderActivity)
    TextView tvMoney;
    /**
     * Number of points to spend; each edit reprices the order through the TextWatcher set up in
     * initView.
     */
    @BindView(R.id.et_jifen_ConfirmOrderActivity)
    EditText etJifen;

    /**
     * JSON array of OrderShopCart objects taken from the "str" extra and parsed in setAdapter.
     */
    private String goodsJson;
    /**
     * Passed unchanged to the freight and payment requests.
     */
    private String mSelected;
    /**
     * User's points balance from response 100033 and the upper bound for etJifen; it stays 0 until
     * that response arrives, so any earlier entry above 0 is reset to 0.
     */
    private int jifenNum;

    /**
     * Payable amount in yuan as a string, sent as the payment amount; rewritten by the freight
     * response and by every points edit.
     */
    private String price;

    //是否支付类型 1为微信支付2为支付宝
    private int isPay = 1;
    /**
     * Points count parsed from etJifen when submit is pressed, kept so onKeyWordFull can send the
     * same value after the password is entered.
     */
    private int js = 0;

    /**
     * Receiving address id; pay refuses to submit while it is null or empty.
     */
    private String addressID;
    /**
     * Set once the user picks an address, so later resumes keep that choice instead of loading the
     * default address.
     */
    private boolean addressPicked = false;
    Intent intent;
    /**
     * Freight in yuan as a string; "0" until a freight response arrives, so early points math uses
     * the goods total alone.
     */
    private String freight = "0";
    /**
     * Goods total from the "money" extra; a leading "¥" is stripped wherever it is parsed as a
     * number.
     */
    private String money;

    /**
     * Password keyboard shown when points are used; a full password comes back through
     * onKeyWordFull.
     */
    PayKeyboardDialog dialog;


    @Override
    protected void initView() {

        // Sets a white status bar before the extras are read and the views are filled.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        mSelected = getIntent().getStringExtra("mSelected");
        goodsJson = getIntent().getStringExtra("str");
        money = getIntent().getStringExtra("money");


        dialog = new PayKeyboardDialog(this);
        dialog.setOnKeyWordFullListener(this);

        //商品总价
        tvShopTotal.setText(money);
        // Starts price at the goods total without freight; the freight response later adds
        // freight.
        price = money.replace("¥", "");


        // Each outer row casts its item to OrderShopCart, shows the shop name and gives its nested
        // list a fresh adapter for that shop's goods.
        rvConfirmOrder.setAdapter(R.layout.item_recyclerview_confirmorderw, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                OrderShopCart bean = (OrderShopCart) item;
                helper.setText(R.id.tv_shopName, bean.getName());

                NestedRecyclerView rvConfirmOrderN = helper.getView(R.id.recyclerview_con);


                rvConfirmOrderN.setAdapter(R.layout.item_recyclerview_confirmordern, new RefreshViewAdapterListener() {
                    @Override
                    public void setHolder(BaseViewHolder helper, Object item) {
                        OrderShopCart.MealMenuData beanN = (OrderShopCart.MealMenuData) item;
                        ImageView ImgN = helper.getView(R.id.img);
                        // The zwft image loads as a thumbnail, so it shows until the goods image
                        // arrives.
                        Glide.with(ConfirmOrder2Activity.this)
                                .load(beanN.getImg())
                                .thumbnail(Glide.with(ConfirmOrder2Activity.this).load(R.mipmap.zwft))
                                .into(ImgN);
                        helper.setText(R.id.tv_goodName, beanN.getName());
                        helper.setText(R.id.tv_guige, "规格：" + beanN.getWeekname());
                        helper.setText(R.id.tv_num, "x" + beanN.getNumber());
                    }
                });
                // Binds the shop's goods to the inner list, one row per MealMenuData entry.
                rvConfirmOrderN.setData(bean.getGoodList());

            }
        });

        // Runs after the row adapter is set, so the parsed shops are shown through it.
        setAdapter();

        etJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    int jesjfe = Integer.parseInt(s.toString());
                    // Caps the entry at the balance; setText calls this watcher again with the
                    // capped value, and that call does the deduction.
                    if (jesjfe > jifenNum) {
                        showToast("输入的积分大于可以积分请重新输入");
                        etJifen.setText("" + jifenNum);
                        return;
                    }

                    //订单总额（含运费）换算为积分
                    Double ding = BigDecimalUtils.mul(Double.parseDouble(BigDecimalUtils.toDecimal(Double.parseDouble(money.replace("¥", "")) + Double.parseDouble(freight), 2)), 100);

                    // Points still to pay in money: entering 500 against 1850 leaves 1350, which
                    // coinToYuan turns into "13.50".
                    Double jifen = BigDecimalUtils.sub(ding, Double.parseDouble(s.toString()));

                    // An entry above the whole order is reset to 0, which reruns the watcher at
                    // full price; the price is then set to the full total again and a dialog
                    // states the largest usable amount.
                    if (jesjfe > ding) {
                        etJifen.setText("0");
                        price = coinToYuan(ding + "");
                        tvMoney.setText(money);
                        initReturnBack("该商品最大可以积分为" + ding.intValue() + "积分");
                        return;
                    }

                    price = coinToYuan(jifen + "");
                    tvMoney.setText("￥" + BigDecimalUtils.toDecimal(coinToYuan(jifen + ""), 2));

                } else {
                    // An empty field means no points are used, so price falls back to the goods
                    // total plus freight.
                    price = BigDecimalUtils.toDecimal((Double.parseDouble(money.replace("¥", "")) + Double.parseDouble(freight)), 2);
                    tvMoney.setText("￥" + BigDecimalUtils.toDecimal(("" + price), 2));

                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, including after returning from the address or password
        // screens, so the address and points balance stay current. An address picked by the
        // user is kept instead of the default one.
        if (!addressPicked) {
            new API(ConfirmOrder2Activity.this, GetAddress.getClassType()).getAddress();
        }
        new API(ConfirmOrder2Activity.this, SelectJF.getClassType()).selectJF();
    }

    /**
     * 分转元
     */
    public String coinToYuan(String coin) {
        // Divides by 100 to go from hundredths to yuan, for example "1350.0" becomes 13.5.
        Double coi = Double.parseDouble(coin);
        Double money = coi / 100;
        // Whole amounts come back with no decimals ("1800.0" gives "18"); any others are formatted
        // to two places ("13.50").
        if (coi % 100 == 0.00) {
            return String.valueOf(money.intValue());
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            System.out.println(df.format(money));
            return String.valueOf(df.format(money));
        }
    }

    /**
     * Parses the string as a JSON array and deserializes each element into cls with a single Gson
     * instance, keeping the array order.
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> mList = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            mList.add(gson.fromJson(elem, cls));
        }
        return mList;
    }

    public void setAdapter() {
        // Copies the parsed shops into a new list before handing it to the outer adapter.
        ArrayList<OrderShopCart> addrlist = fromJsonList(goodsJson, OrderShopCart.class);
        //初始化商家
        List<OrderShopCart> beanList = new ArrayList<>();
        beanList.addAll(addrlist);
        rvConfirmOrder.setData(beanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit_ConfirmOrderActivity, R.id.linear_address_ConfirmOrderActivity, R.id.linear_Alipay_ConfirmOrderActivity, R.id.linear_weixin_ConfirmOrderActivity, R.id.rl_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_ConfirmOrderActivity:
                // Submit and address clicks are passed on only when UtilsDwon.isFastClick()
                // returns true.
                if (UtilsDwon.isFastClick()) {
                    pay(isPay + "");
                }
                break;
            case R.id.linear_address_ConfirmOrderActivity:
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(this, ReceivingAddressActivity.class);
                    intent.putExtra("type", 10002);
                    // Request code 10002 is matched in onActivityResult together with result code
                    // 20002.
                    goActivityForResult(intent, 10002);
                }
                break;
            case R.id.linear_Alipay_ConfirmOrderActivity:
                // Choosing a payment method only sets isPay and swaps the check icons; the method
                // is used on submit and again when the payment response arrives.
                isPay = 2;
                checkBoxAlipay.setImageResource(R.mipmap.checkt);
                checkBoxWeixin.setImageResource(R.mipmap.checkf);

                break;

            case R.id.linear_weixin_ConfirmOrderActivity:
                isPay = 1;
                checkBoxAlipay.setImageResource(R.mipmap.checkf);
                checkBoxWeixin.setImageResource(R.mipmap.checkt);
                break;

            case R.id.rl_go_back:
                onBackKey();
                break;
            default:
                break;
        }
    }


    private void pay(String pay) {

        // Checks run in order: address present, price not negative, then points parsed; a failed
        // check shows a dialog and stops.
        String integration = Tool.getTextViewContent(etJifen);
        if (addressID == null || addressID.equals("")) {
            initReturnBack("请选择收货地址");
            return;
        }

        if (Double.parseDouble(price) < 0) {
            initReturnBack("该商品价格错误，请联系客服");
            return;
        }
        if (integration == null || integration.equals("")) {
            // An empty points field counts as zero points, so the order is sent at once without a
            // password.
            js = 0;
        } else {
            js = Integer.parseInt(integration);
        }

        if (js > 0) {

            // Using points needs a payment password; the "ifPayPassword" preference being missing
            // or "false" offers the password-setup screen instead of paying.
            String str1 = MySharedPreferences.getValueByKey(ConfirmOrder2Activity.this, "ifPayPassword");

            if (str1 == null || str1.equals("false")) {
                initReturnBack("温馨提示", "使用积分需要设置支付密码，请先设置支付密码", new DialogStringInfo() {
                    @Override
                    public void leftBtnClick(View v) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View v, String string) {
                        dialogVersion.dismiss();
                        Intent intent = new Intent(ConfirmOrder2Activity.this, UpdatePswActivity.class);
                        intent.putExtra("type", 1);
                        goActivity(intent);
                    }
                }, 2);
            } else {
                // The request is sent later from onKeyWordFull once the password has been typed.
                dialog.show();

            }
        } else {
            loadingDialog.show();
            // Without points the order is sent immediately with an empty password argument.
            new API(ConfirmOrder2Activity.this, PayDirect.getClassType()).payCart(mSelected, price, js + "", addressID, pay, "");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an address picked on the address screen is handled; any other request or result
        // code is ignored.
        if (requestCode == 10002 && resultCode == 20002) {

            AddressList addlist = (AddressList) data.getSerializableExtra("address");
            linearNoAddress.setVisibility(View.VISIBLE);
            tvName.setText(addlist.getConsignee());
            tvPhone.setText(addlist.getTelephone());
            tvAddress.setText(addlist.getProvince() + addlist.getCity() + addlist.getCounty() + addlist.getAddressDetail());
            addressID = addlist.getAddressId();
            // Keeps onResume from replacing this choice with the default address.
            addressPicked = true;


            // Requests freight for the chosen province, because freight depends on the delivery
            // province.
            new API(ConfirmOrder2Activity.this, Base.getClassType()).payFareCart(mSelected, addlist.getProvince());

        }

    }

    @Override
    public void onCompleteData(Base bean, int requestType) {
        super.onCompleteData(bean, requestType);
        // The loading dialog is closed for every response before its type is handled; each case
        // then treats code "0" as success, sends "401" to sign-in and shows the message for any
        // other code.
        closeLoadingDialog();
        switch (requestType) {

            case 100160:
                if (bean.getCode().equals("0")) {
                    String datas = bean.getDatas();
                    freight = bean.getDatas();
                    // Only the strings "0" and "0.00" count as free shipping; any other value is
                    // added, so 12.50 plus "6" makes price "18.50".
                    if (datas.equals("0") || datas.equals("0.00")) {
                        price = money.replace("¥", "");
                        tvFreight.setText("包邮");
                        tvMoney.setText("￥" + BigDecimalUtils.toDecimal(("" + price), 2));
                    } else {
                        price = BigDecimalUtils.toDecimal((Double.parseDouble(money.replace("¥", "")) + Double.parseDouble(freight)), 2);
                        tvFreight.setText(datas + "元");
                        tvMoney.setText("￥" + BigDecimalUtils.toDecimal(("" + price), 2));
                    }
                    // Points already entered are deducted again from the new total.
                    if (etJifen.length() > 0) {
                        // Setting the same text again reruns the points watcher so the deduction
                        // uses the new freight.
                        etJifen.setText(etJifen.getText().toString());
                    }
                } else if (bean.getCode().equals("401")) {
                    showToast(bean.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(bean.getMsg());
                }
                break;

            case 100062:
                if (bean.getCode().equals("0")) {
                    GetAddress getAddress = (GetAddress) bean.getData();
                    // A null province means there is no default address, so the contact row is
                    // hidden and a prompt is shown instead.
                    if (getAddress.getProvince() == null) {
                        linearNoAddress.setVisibility(View.GONE);
                        tvAddress.setText("请选择收货地址");
                    } else {
                        linearNoAddress.setVisibility(View.VISIBLE);
                        addressID = getAddress.getAddressId();
                        tvName.setText(getAddress.getConsignee());
                        tvPhone.setText(getAddress.getTelephone());
                        tvAddress.setText(getAddress.getProvince() + getAddress.getCity() + getAddress.getCounty() + getAddress.getAddressDetail());
                        // A default address also triggers the freight request for its province.
                        new API(ConfirmOrder2Activity.this, Base.getClassType()).payFareCart(mSelected, getAddress.getProvince());
                    }
                } else if (bean.getCode().equals("401")) {
                    showToast(bean.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(bean.getMsg());
                }

                break;
            case 100104:
                if (bean.getCode().equals("0")) {
                    PayDirect payDirect = (PayDirect) bean.getData();
                    // A zero-cost order goes straight to the success screen with payType 0 and
                    // never opens a payment app.
                    if (payDirect.getIfZeroBuy()) {
                        intent = new Intent(this, PaymentSuccessfulActivity.class);
                        intent.putExtra("money", tvMoney.getText().toString());
                        intent.putExtra("payType", 0);
                        intent.putExtra("name", tvName.getText().toString());
                        intent.putExtra("address", tvAddress.getText().toString());
                        goActivity(intent);
                        finishAnim();
                    } else {
                        // The payment app follows isPay: 2 hands the order info to Alipay and
                        // reports payType 2; otherwise WeChat Pay is used with payType 1.
                        if (isPay == 2) {
                            Alipay.pay(this, payDirect.getAliOrderInfo(), new Alipay.Paysucc() {
                                @Override
                                public void paysucc(boolean paysucc) {
                                    if (paysucc) {
                                        intent = new Intent(ConfirmOrder2Activity.this, PaymentSuccessfulActivity.class);
                                        intent.putExtra("money", tvMoney.getText().toString());
                                        intent.putExtra("payType", 2);
                                        intent.putExtra("name", tvName.getText().toString());
                                        intent.putExtra("address", tvAddress.getText().toString());
                                        goActivity(intent);
                                        finishAnim();
                                    } else {
                                        // A failed or cancelled payment opens the failure screen;
                                        // in both outcomes this screen is finished.
                                        intent = new Intent(ConfirmOrder2Activity.this, PaymentFailedActivity.class);
                                        goActivity(intent);
                                        finishAnim();
                                    }
                                }
                            });

                        } else {
                            WXPayEntryActivity.pay(ConfirmOrder2Activity.this, payDirect.getWx(), new WXPayEntryActivity.Paysucc() {
                                @Override
                                public void paysucc(boolean paysuc) {
                                    if (paysuc) {
                                        intent = new Intent(ConfirmOrder2Activity.this, PaymentSuccessfulActivity.class);
                                        intent.putExtra("money", tvMoney.getText().toString());
                                        intent.putExtra("payType", 1);
                                        intent.putExtra("name", tvName.getText().toString());
                                        intent.putExtra("address", tvAddress.getText().toString());
                                        goActivity(intent);
                                        finishAnim();
                                    } else {
                                        intent = new Intent(ConfirmOrder2Activity.this, PaymentFailedActivity.class);
                                        goActivity(intent);
                                        finishAnim();
                                    }
                                }
                            });
                        }
                    }
                } else if (bean.getCode().equals("401")) {
                    showToast(bean.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(bean.getMsg());
                }

                break;
            case 100033:
                if (bean.getCode().equals("0")) {
                    SelectJF jf = (SelectJF) bean.getData();

                    // Stores the balance that caps the points field and shows it in the field's
                    // hint.
                    jifenNum = Integer.parseInt(jf.getTotalScore());

                    etJifen.setHint("共" + jf.getTotalScore() + "积分,满1积分可用");
                } else if (bean.getCode().equals("401")) {
                    showToast(bean.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(bean.getMsg());
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onKeyWordFull(String value) {
        loadingDialog.show();
        // Sends the order with the typed password, reusing js from pay and the price current at
        // that moment.
        new API(ConfirmOrder2Activity.this, PayDirect.getClassType()).payCart(mSelected, price, js + "", addressID, isPay + "", value);

    }
}
