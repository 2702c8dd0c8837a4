/*
 * Shows one goods item's name, price and notes from the "istGoodsInfo" intent extra, fetches the
 * user's points balance, and lets the user trade points for part of the price before paying by
 * WeChat or Alipay. The points box keeps money (the yuan amount to charge) in step as the user
 * types. pay() then either sends the direct-pay request at once or, when points are used, opens
 * the password keyboard whose onKeyWordFull sends it. Every server reply comes back through
 * onCompleteData, told apart by tag. A zero-price order or the third-party result then leads to
 * PaymentResultsActivity.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstGoodsInfo;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.model.SelectJF;
import com.peltelin.enclosure.my.UpdatePswActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.PayKeyboardDialog;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;

//选择支付方式，点击确认购买
public class GroupPaymentActivity extends BaseActivity implements PayKeyboardDialog.OnKeyWordFullListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_scoe)
    EditText etScoe;
    @BindView(R.id.recyclerview_GroupPaymentActivity)
    NestedRecyclerView rvGroupPayment;
    /**
     * Read from the "type" extra; 1 shows the points row, but the getIfScoreBuy check further down
     * sets that row's visibility again, so its result is what shows.
     */
    private int type;

    IstGoodsInfo istGoodsInfo;
    /**
     * Stays 0 until the points query returns, so any points typed before then count as too many
     * and the box is reset to 0.
     */
    private int jifenNum = 0; //可用的积分
    /**
     * Passed as the pay-type argument of istPayDirect and read again on the reply to pick the
     * Alipay or WeChat flow.
     */
    private int isPay = 1;//选择支付方式  1 微信  2 支付宝
    Intent intent;

    /**
     * Set in pay() and reused by onKeyWordFull, so pay() must run before the password is entered.
     */
    private int js = 0;//使用的积分数量

    @BindView(R.id.tv_price)
    TextView tvPrice;//待支付
    @BindView(R.id.linear)
    LinearLayout linear;

    @BindView(R.id.checkBox_weixin)
    ImageView checkBoxWeixin;//微信是否选中
    @BindView(R.id.checkBox_Alipay)
    ImageView checkBoxAlipay;//和支付宝是否选中

    PayKeyboardDialog dialog;//支付密码框

    /**
     * Yuan amount sent to the server; the points watcher rewrites it on every edit, and pay()
     * refuses it when negative.
     */
    private String money;//要支付的钱数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_payment;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);//设置颜色
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            linear.setVisibility(View.VISIBLE);
        } else {
            linear.setVisibility(View.GONE);
        }

        dialog = new PayKeyboardDialog(this);
        dialog.setOnKeyWordFullListener(this);

        //查询积分
        new API(this, SelectJF.getClassType()).selectJF();

        istGoodsInfo = (IstGoodsInfo) getIntent().getSerializableExtra("istGoodsInfo");

        tvTitle.setText(istGoodsInfo.getGoodsName());
        tvMoney.setText("￥" + istGoodsInfo.getPresentPrice() + "元");
        tvPrice.setText(istGoodsInfo.getPresentPrice());
        money = istGoodsInfo.getPresentPrice();

        if (istGoodsInfo.getIfScoreBuy()) {
            linear.setVisibility(View.VISIBLE);
        } else {
            linear.setVisibility(View.GONE);
        }

        etScoe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Points are worth one cent each. With price "12.5" and 300 points typed: the cap
                // is 1250, 1250 - 300 = 950, and coinToYuan gives "9.50". Typing 1300 sets the box
                // to "0", which runs this watcher again before the outer call restores the full
                // price.
                if (editable.length() > 0) {
                    int etScoeNum = Integer.parseInt(editable.toString());//输入的积分
                    if (etScoeNum > jifenNum) {
                        showToast("输入的积分大于可以积分请重新输入");
                        etScoe.setText(jifenNum + "");
                        return;
                    }

                    // Rounding to two decimals first keeps the cap a whole number of cents, e.g.
                    // "12.5" becomes 1250.0.
                    Double money1 = Double.parseDouble(BigDecimalUtils.toDecimal("" + Double.parseDouble(istGoodsInfo.getPresentPrice()), 2)) * 100;//商品可使用的最大积分

                    Double ypayMonhe = money1 - Double.parseDouble(etScoe.getText().toString());//使用积分后需要支付的钱
                    if (etScoeNum > money1) {
                        etScoe.setText("0");

                        money = coinToYuan(money1 + "");

                        tvPrice.setText(BigDecimalUtils.toDecimal("" + Double.parseDouble(istGoodsInfo.getPresentPrice()), 2));
                        initReturnBack(("该商品最大可以积分为" + money1.intValue() + "积分"));
                        return;
                    }
                    money = coinToYuan(ypayMonhe + "");
                    tvPrice.setText(BigDecimalUtils.toDecimal(coinToYuan("" + ypayMonhe), 2));
                } else {
                    tvPrice.setText(BigDecimalUtils.toDecimal("" + Double.parseDouble(istGoodsInfo.getPresentPrice()), 2));
                    money = BigDecimalUtils.toDecimal("" + Double.parseDouble(istGoodsInfo.getPresentPrice()), 2);
                }
            }
        });

        rvGroupPayment.setAdapter(R.layout.item_recyclerview_grouppayment, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object value) {
                helper.setText(R.id.tv_content, (String) value);
            }
        });
        rvGroupPayment.setData(istGoodsInfo.getNotes());

    }

    /**
     * Turns a cent amount into yuan: "1200.0" gives "12" with no decimals, while "950.0" gives
     * 9.5, which is formatted to "9.50".
     */
    public String coinToYuan(String coin) {
        DecimalFormat dFormat = null;
        Double intCoin = Double.parseDouble(coin);//分
        Double temp = intCoin / 100;//元
        if (intCoin % 100 == 0) {
            return String.valueOf(temp.intValue());
        }
        dFormat = new DecimalFormat("0.00");
        System.out.println(dFormat.format(temp));

        return String.valueOf(dFormat.format(temp));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The two payment rows act as a pair of radio buttons: each sets isPay and swaps the check
     * images so only one shows as selected.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_purchase, R.id.linear_weixin, R.id.linear_Alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_purchase: //购买
                pay();
                break;
            case R.id.linear_weixin: //微信支付
                isPay = 1;
                checkBoxAlipay.setImageResource(R.mipmap.checkf);
                checkBoxWeixin.setImageResource(R.mipmap.checkt);
                break;
            case R.id.linear_Alipay: //支付宝支付
                isPay = 2;
                checkBoxAlipay.setImageResource(R.mipmap.checkt);
                checkBoxWeixin.setImageResource(R.mipmap.checkf);
                break;
        }
    }


    /**
     * The price must not be negative. An empty points box counts as 0. With no points the request
     * goes out at once with an empty password. With points, a stored "ifPayPassword" that is
     * missing or "false" leads to a prompt offering UpdatePswActivity (type 1). Otherwise the
     * password keyboard opens.
     */
    private void pay() {
        String etSContent = Tool.getTextViewContent(etScoe);//要使用的积分数量
        if (Double.parseDouble(money) < 0) {
            initReturnBack("该商品价格错误，请联系客服");
            return;
        }

        if (etSContent == null || etSContent.equals("")) {
            js = 0;
        } else {
            js = Integer.parseInt(etSContent);
        }
        if (js > 0) {
            String name = MySharedPreferences.getValueByKey(GroupPaymentActivity.this, "ifPayPassword");
            if (name == null || name.equals("false")) {
                initReturnBack("温馨提示", "使用积分需要设置支付密码，请先设置支付密码", new DialogStringInfo() {
                    @Override
                    public void leftBtnClick(View view) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View view, String Msg) {
                        dialogVersion.dismiss();
                        Intent intent = new Intent(GroupPaymentActivity.this, UpdatePswActivity.class);
                        intent.putExtra("type", 1);
                        goActivity(intent);
                    }
                }, 2);
                return;
            } else {
                dialog.show();//弹出支付密码的框
            }

        } else {
            loadingDialog.show();
            new API(this, PayDirect.getClassType()).istPayDirect(istGoodsInfo.getGoodsId(), js, money, isPay, "");
        }
    }

    /**
     * The loading dialog is closed before any check. Tag 100033 answers the points query and tag
     * 100153 answers the payment request; code "401" on either sends the user to sign-in.
     */
    @Override
    public void onCompleteData(Base base, int tag) {
        super.onCompleteData(base, tag);
        closeLoadingDialog();
        if (tag == 100033) {//查询积分
            if (base.getCode().equals("0")) {
                SelectJF selectJf = (SelectJF) base.getData();
                jifenNum = Integer.parseInt(selectJf.getTotalScore());
                etScoe.setHint("共" + selectJf.getTotalScore() + "积分,满1积分可用");
            } else if (base.getCode().equals("401")) {
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }
        } else if (tag == 100153) {//点击支付
            if (base.getCode().equals("0")) {
                PayDirect payDirect = (PayDirect) base.getData();
                // When the server reports a zero-price purchase, no third-party payment runs and
                // the result screen opens with payType 0.
                if (payDirect.getIfZeroBuy()) {
                    intent = new Intent(this, PaymentResultsActivity.class);
                    intent.putExtra("money", tvPrice.getText().toString());
                    intent.putExtra("payType", 0);
                    goActivity(intent);
                    this.finishAnim();
                } else {
                    // The password keyboard is closed before handing off to the payment SDK. The
                    // callbacks below open the result screen with payType 2 for Alipay success, 1
                    // for WeChat success and 3 for any failure.
                    dialog.dismiss();
                    if (isPay == 2) { //支付宝支付
                        Alipay.pay(this, payDirect.getAliOrderInfo(), new Alipay.Paysucc() {
                            @Override
                            public void paysucc(boolean paySuc) {
                                if (paySuc) {
                                    intent = new Intent(GroupPaymentActivity.this, PaymentResultsActivity.class);
                                    intent.putExtra("money", tvPrice.getText().toString());
                                    intent.putExtra("payType", 2);
                                    goActivity(intent);
                                    finishAnim();
                                } else {
                                    intent = new Intent(GroupPaymentActivity.this, PaymentResultsActivity.class);
                                    intent.putExtra("payType", 3);
                                    goActivity(intent);
                                    finishAnim();
                                }
                            }
                        });
                    } else { //微信支付
                        WXPayEntryActivity.pay(this, payDirect.getWx(), new WXPayEntryActivity.Paysucc() {
                            @Override
                            public void paysucc(boolean paySuc) {
                                if (paySuc) {
                                    intent = new Intent(GroupPaymentActivity.this, PaymentResultsActivity.class);
                                    intent.putExtra("money", tvPrice.getText().toString());
                                    intent.putExtra("payType", 1);
                                    goActivity(intent);
                                    finishAnim();
                                } else {
                                    intent = new Intent(GroupPaymentActivity.this, PaymentResultsActivity.class);
                                    intent.putExtra("payType", 3);
                                    goActivity(intent);
                                    finishAnim();
                                }
                            }
                        });
                    }
                }
            } else {
                if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
            }
        }
    }

    /**
     * Sends the same request as the no-points path in pay(), using the js and money that pay()
     * last set plus the entered password.
     */
    @Override
    public void onKeyWordFull(String password) {
        loadingDialog.show();
        new API(this, PayDirect.getClassType()).istPayDirect(istGoodsInfo.getGoodsId(), js, money, isPay, password);
    }
}
