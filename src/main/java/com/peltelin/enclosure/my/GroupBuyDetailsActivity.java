/*
 * Shows one group-buy order and lets the user pay for it, cancel it or ask for a refund, and call
 * the shop. initView builds the payment-method popup, reads orderId from the Intent and requests
 * the order details. Server replies come back through onCompleteData, which branches on a type
 * code. The order-details reply fills every view, stores money and telephone, and shows or hides
 * panels by order status. onClick reads those two fields, so paying and dialing behave as intended
 * only after a details reply has arrived, and each successful payment sends a fresh details
 * request to refresh the screen.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstOrderInf;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

public class GroupBuyDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @BindView(R.id.tv_juanNum)
    TextView tvJuanNum;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.linear_juanma)
    LinearLayout linearJuanma;
    @BindView(R.id.tv_shopName1)
    TextView tvShopName1;
    @BindView(R.id.tv_shopphone)
    TextView tvShopphone;
    @BindView(R.id.tv_shopTime)
    TextView tvShopTime;
    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_orderState)
    TextView tvOrderState;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.linear_tuikuan)
    LinearLayout linearTuikuan;
    @BindView(R.id.recyclerview_GroupBuyDetailsActivity)
    NestedRecyclerView rvGrBuDetails;
    @BindView(R.id.linear_tishi)
    LinearLayout linearTishi;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Shop service phone from the latest details reply. It is null until then; a null or empty
     * value hides the phone view, and a tap shows an error instead of dialing.
     */
    private String telephone;
    /**
     * Read once from the "orderId" Intent extra and reused for every details, pay and cancel
     * request.
     */
    private String orderId;
    /**
     * Order total exactly as the server sent it as text. onClick compares it as a string to choose
     * the free-order path, and it stays null until details arrive.
     */
    private String money;

    @Override
    protected void initView() {
        //通知栏颜色
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);

        // This one LayoutParams instance is kept and changed in place. The pay button sets its
        // alpha to 0.5 and the popup's dismiss listener sets it back to 1.0, each writing it with
        // setAttributes.
        params = getWindow().getAttributes();
        Pay();

        orderId = getIntent().getStringExtra("orderId");

        // The loading dialog stays up until onCompleteData calls closeLoadingDialog, which it does
        // first for every reply type.
        loadingDialog.show();
        new API(this, IstOrderInf.getClassType()).istOrderInfo(orderId);

        // Each row of the package-contents list is bound from one item cast to String, so setData
        // must be given string items; the details reply passes the notes list.
        rvGrBuDetails.setAdapter(R.layout.item_recyclerview_grouppayment, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                String bean = (String) item;
                helper.setText(R.id.tv_content, bean);
            }
        });
    }

    //PopupWindow
    private PopupWindow PayPopipwindow;     //选择支付方式
    private WindowManager.LayoutParams params;

    /**
     * Builds the payment-method popup once and keeps it in PayPopipwindow for the pay button to
     * show. Either method choice closes the popup, shows the loading dialog and sends a pay
     * request for orderId with 1 for WeChat or 2 for Alipay. The reply arrives in onCompleteData
     * as type 100155.
     */
    private void Pay() {
        View PayPopupWiddow = LayoutInflater.from(this).inflate(R.layout.layout_paypopupwindow, null);
        final LinearLayout linearWechat = (LinearLayout) PayPopupWiddow.findViewById(R.id.linear_wechat);     //微信支付
        final LinearLayout linearAlipay = (LinearLayout) PayPopupWiddow.findViewById(R.id.linear_alipay);     //支付宝支付
        TextView btnCancel = (TextView) PayPopupWiddow.findViewById(R.id.btn_cancel);                       //取消支付

        // MATCH_PARENT on both axes makes the popup span the whole window, and with the
        // transparent background only the inflated layout's own content is visible.
        PayPopipwindow = new PopupWindow(PayPopupWiddow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PayPopipwindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));    //透明
        PayPopipwindow.setOutsideTouchable(false);
        PayPopipwindow.setFocusable(true);
        PayPopipwindow.setTouchable(true);
        //窗口消失的时候
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        linearWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(GroupBuyDetailsActivity.this, PayDirect.getClassType()).istPayOrder(orderId, 1);
            }
        });

        linearAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(GroupBuyDetailsActivity.this, PayDirect.getClassType()).istPayOrder(orderId, 2);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy_details;
    }

    /**
     * One handler serves four views; the binding class attaches it to the back, phone, cancel and
     * pay views.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_shopphone,R.id.tv_quxiao, R.id.tv_fukuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:       //返回
                onBackKey();
                break;

            case R.id.tv_shopphone:     //拨打电话
                // Dialing goes ahead only when UtilsDwon.isFastClick() returns true. The cancel
                // path makes the same check inside the dialog's confirm button instead.
                if(UtilsDwon.isFastClick()) {
                    if (telephone!=null&&!telephone.equals("")){                            //获取电话成功
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {                                    //电话无效
                        initReturnBack("客服电话有误");
                    }
                }
                break;
            case R.id.tv_quxiao:    //取消订单
                // The left button only closes the dialog. The right one sends istOrderCancel,
                // whose reply is type 100158, and closes the dialog whether or not the click check
                // passed.
                initReturnBack("温馨提示","您确定要取消此订单吗？",new DialogStringInfo(){
                    @Override
                    public void leftBtnClick(View view) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View view, String versionNum) {
                        if(UtilsDwon.isFastClick()) {
                            loadingDialog.show();
                            new API(GroupBuyDetailsActivity.this, Base.getClassType()).istOrderCancel(orderId);
                        }
                        dialogVersion.dismiss();
                    }
                },2);
                break;
            case R.id.tv_fukuan:    //付款
                if(UtilsDwon.isFastClick()) {
                    // This is an exact string match. A total of "0.00" skips the method popup and
                    // sends pay request 1 straight away. Any other text, such as "0", or null
                    // before details load, opens the popup.
                    if ("0.00".equals(money)){
                        loadingDialog.show();
                        new API(GroupBuyDetailsActivity.this, PayDirect.getClassType()).istPayOrder(orderId, 1);
                    } else {
                        // The popup is shown at the bottom of the decor view and the window is
                        // dimmed to half alpha; the dismiss listener set up in Pay() undoes the
                        // dimming.
                        PayPopipwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                    }
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int type) {
        // Each reply closes the loading dialog and then branches on type. In every branch, code
        // "0" means success, and "401" shows the message and opens SignInActivity. Any other code
        // only shows the server message.
        super.onCompleteData(base, type);
        closeLoadingDialog();
        switch (type) {
            case 100155:    //支付
                if (base.getCode().equals("0")) {
                    final PayDirect direct = (PayDirect) base.getData();
                    // A zero-cost purchase needs no payment SDK, so order details are requested
                    // again at once. The break leaves the outer switch and skips both payment
                    // paths below.
                    if (direct.getIfZeroBuy()){
                        new API(GroupBuyDetailsActivity.this, IstOrderInf.getClassType()).istOrderInfo(orderId);
                        break;
                    }
                    // The channel is chosen by the reply, not by the button pressed. A null or
                    // empty Alipay order string means the WeChat data is used; otherwise Alipay is
                    // used.
                    if (direct.getAliOrderInfo() == null || direct.getAliOrderInfo().equals("")) {       //微信支付
                        WXPayEntryActivity.pay(GroupBuyDetailsActivity.this, direct.getWx(), new WXPayEntryActivity.Paysucc() {
                            @Override
                            public void paysucc(boolean style) {
                                if (style) {        //支付成功
                                    showToast("支付成功");
                                    // On success a new details request is sent. Its 100157 reply
                                    // redraws the status, panels and buttons, so no view is
                                    // changed here directly.
                                    new API(GroupBuyDetailsActivity.this, IstOrderInf.getClassType()).istOrderInfo(orderId);

                                } else {        //支付失败
                                    showToast("支付失败");
                                }
                            }
                        });
                    } else {                                                                    //支付宝支付
                        Alipay.pay(GroupBuyDetailsActivity.this, direct.getAliOrderInfo(), new Alipay.Paysucc() {
                            @Override
                            public void paysucc(boolean style) {
                                if (style) {        //支付成功
                                    showToast("支付成功");
                                    new API(GroupBuyDetailsActivity.this, IstOrderInf.getClassType()).istOrderInfo(orderId);

                                } else {        //支付失败
                                    showToast("支付失败");
                                }
                            }
                        });
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100157:          //订单详情
                if (base.getCode().equals("0")) {
                    // Fills the shop, goods and order views. The money and telephone values stored
                    // in this branch are what onClick later reads.
                    IstOrderInf istOrderInf = (IstOrderInf) base.getData();
                    tvShopName.setText(istOrderInf.getOrderGoods().getIstName());
                    tvShopName1.setText(istOrderInf.getOrderGoods().getIstName());
                    Glide.with(this)
                            .load(istOrderInf.getOrderGoods().getGoodsThumbnailUrl())
                            .thumbnail(Glide.with(this).load(R.mipmap.zwft))
                            .into(img);
                    // The same goodsTotalPrice text is stored raw here and shown with ￥ below. For
                    // example, "0.00" displays ￥0.00 and makes the pay button take the free path.
                    money = istOrderInf.getOrderGoods().getGoodsTotalPrice();
                    tvGoodsName.setText(istOrderInf.getOrderGoods().getGoodsName());
                    tvPrice.setText("￥"+istOrderInf.getOrderGoods().getGoodsTotalPrice());
                    tvPrice1.setText("订单总价："+"￥"+istOrderInf.getOrderGoods().getGoodsTotalPrice());
                    tvShopTime.setText(istOrderInf.getOrderGoods().getBusinessHours());
                    tvShopAddress.setText(istOrderInf.getOrderGoods().getIstAddress());
                    // The expiry date and ticket code are filled for every status, even though the
                    // coupon section is hidden in statuses 1 and 4.
                    tvYouxiaoqi.setText("可使用：1张  |  有效期至 "+istOrderInf.getOrderInfo().getExpireTime());

                    tvJuanNum.setText("券码  "+istOrderInf.getOrderInfo().getTicketCode());

                    rvGrBuDetails.setData(istOrderInf.getOrderGoods().getNotes());  //套餐：
                    telephone = istOrderInf.getOrderGoods().getIstServicePhone();
                    if (telephone == null || telephone.equals("")){
                        tvShopphone.setVisibility(View.GONE);
                    } else {
                        tvShopphone.setVisibility(View.VISIBLE);
                    }
                    tvOrderNum.setText("订单编号："+istOrderInf.getOrderInfo().getOrderId());
                    // Any payType other than 1 is labelled as Alipay.
                    if (istOrderInf.getOrderInfo().getPayType()==1){
                        tvOrderState.setText("支付方式：微信支付");
                    } else {
                        tvOrderState.setText("支付方式：支付宝支付");
                    }
                    // Order status decides which panels show. Status 1 shows the action bar with
                    // cancel and pay and hides the coupon code. Status 2 hides pay and relabels
                    // cancel as a refund request. Statuses 3 and 4 hide the action bar. Any other
                    // status changes no panel visibility.
                    switch (istOrderInf.getOrderInfo().getOrderStatus()) {
                        case 1://待付款
                            linear.setVisibility(View.VISIBLE);
                            linearJuanma.setVisibility(View.GONE);
                            linearTuikuan.setVisibility(View.GONE);
                            linearTishi.setVisibility(View.VISIBLE);
                            // For shop type "1" the line shows the points used. For other types it
                            // is hidden in statuses 1 and 2, and shows the points granted in
                            // statuses 3 and 4.
                            if(istOrderInf.getOrderGoods().getIstType().equals("1")){
                                tvJifen.setText("使用积分："+istOrderInf.getOrderInfo().getUseScore());
                            } else {
                                tvJifen.setVisibility(View.GONE);
                            }
                            tvQuxiao.setText("取消订单");
                            tvOrderTime.setText("下单时间："+istOrderInf.getOrderInfo().getCreateTime());
                            break;
                        case 2://待使用
                            linear.setVisibility(View.VISIBLE);
                            tvFukuan.setVisibility(View.GONE);
                            tvQuxiao.setText("申请退款");
                            linearJuanma.setVisibility(View.VISIBLE);
                            linearTuikuan.setVisibility(View.VISIBLE);
                            linearTishi.setVisibility(View.VISIBLE);
                            if(istOrderInf.getOrderGoods().getIstType().equals("1")){
                                tvJifen.setText("使用积分："+istOrderInf.getOrderInfo().getUseScore());
                            } else {
                                tvJifen.setVisibility(View.GONE);
                            }
                            // The time line shows payTime in statuses 2 and 3 but createTime in
                            // statuses 1 and 4, under the same label.
                            tvOrderTime.setText("下单时间："+istOrderInf.getOrderInfo().getPayTime());
                            tvState.setText("待使用");
                            break;
                        case 3://已使用
                            linear.setVisibility(View.GONE);
                            linearJuanma.setVisibility(View.VISIBLE);
                            linearTuikuan.setVisibility(View.GONE);
                            linearTishi.setVisibility(View.GONE);
                            if(istOrderInf.getOrderGoods().getIstType().equals("1")){
                                tvJifen.setText("使用积分："+istOrderInf.getOrderInfo().getUseScore());
                            } else {
                                tvJifen.setText("获赠积分："+istOrderInf.getOrderGoods().getGiveScore());
                            }
                            tvOrderTime.setText("下单时间："+istOrderInf.getOrderInfo().getPayTime());
                            tvState.setText("已使用");
                            break;
                        case 4:
                            linear.setVisibility(View.GONE);
                            linearJuanma.setVisibility(View.GONE);
                            linearTuikuan.setVisibility(View.GONE);
                            linearTishi.setVisibility(View.GONE);
                            if(istOrderInf.getOrderGoods().getIstType().equals("1")){
                                tvJifen.setText("使用积分："+istOrderInf.getOrderInfo().getUseScore());
                            } else {
                                tvJifen.setText("获赠积分："+istOrderInf.getOrderGoods().getGiveScore());
                            }
                            tvOrderTime.setText("下单时间："+istOrderInf.getOrderInfo().getCreateTime());
                            break;
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100158:       //取消订单
                // tvQuxiao sends istOrderCancel both as "cancel order" in status 1 and as "refund"
                // in status 2. Both therefore land here, and success closes the screen with
                // finishAnim.
                if (base.getCode().equals("0")) {
                    showToast("申请成功");
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }
}
