/*
 * Shows one order fetched by its id and lets the user pay for it, cancel it, track it, call its
 * service phone, or open after-sale for a single item. initView builds the payment popup first,
 * then reads orderId from the launching intent and requests the order. Every reply comes back
 * through onCompleteData, keyed by a method code. The order reply fills the views and stores
 * telephone and mchId for later clicks. The popup's two options call payOrder with 1 or 2, and the
 * payment reply hands off to WXPayEntryActivity or Alipay, whose callbacks open the success or
 * failure screen.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.peltelin.enclosure.home.PaymentFailedActivity;
import com.peltelin.enclosure.home.PaymentSuccessfulActivity;
import com.peltelin.enclosure.model.OrderDetails;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_name_OrderDetailsActivity)
    TextView tvName;
    @BindView(R.id.tv_phone_OrderDetailsActivity)
    TextView tvPhone;
    @BindView(R.id.tv_address_OrderDetailsActivity)
    TextView tvAddress;
    @BindView(R.id.recyclerview_OrderDetailsActivity)
    NestedRecyclerView rvOrder;
    @BindView(R.id.tv_totalMoney_OrderDetailsActivity)
    TextView tvTotalMoney;
    @BindView(R.id.tv_shopMoney_OrderDetailsActivity)
    TextView tvShopMoney;
    @BindView(R.id.tv_jifen_OrderDetailsActivity)
    TextView tvJifen;
    @BindView(R.id.tv_yunfei_OrderDetailsActivity)
    TextView tvYunfei;
    @BindView(R.id.tv_shopPhone_OrderDetailsActivity)
    TextView tvShopPhone;
    @BindView(R.id.tv_timeState_OrderDetailsActivity)
    TextView tvTimeState;
    @BindView(R.id.tv_delete_OrderDetailsActivity)
    TextView tvDelete;
    @BindView(R.id.tv_wuliu_OrderDetailsActivity)
    TextView tvWuliu;
    @BindView(R.id.tv_fukuan_OrderDetailsActivity)
    TextView tvFukuan;

    @BindView(R.id.tv_ordernum_OrderDetailsActivity)
    TextView tvOrdernum;
    @BindView(R.id.tv_orderTime_OrderDetailsActivity)
    TextView tvOrderTime;
    @BindView(R.id.tv_shopName_OrderDetailsActivity)
    TextView tvShopName;
    /**
     * Read once from the launching intent's "orderId" extra and never changed. It is sent with
     * orderInfo, Ordercancel and payOrder, and passed to the after-sale and logistics screens. If
     * the extra is missing, null is passed on.
     */
    private String orderId;
    /**
     * Shared by the after-sale, logistics and payment-result paths. Each path builds a fresh
     * Intent into it before calling goActivity, so extras never carry over from an earlier path.
     */
    Intent intent;
    /**
     * Set from the order reply before rvOrder.setData binds the rows, so any after-sale click on a
     * row already sees it.
     */
    private String mchId;
    /**
     * Service phone taken from the order reply. The shop-phone click checks it for null or empty
     * before dialing.
     */
    private String telephone;
    /**
     * Built once in Pay() and reused for every payment attempt. While it is showing,
     * dispatchTouchEvent drops touches, and onDestroy dismisses it.
     */
    private PopupWindow PayPopipwindow;
    /**
     * The activity window's attributes, captured once. Alpha is set to 0.5 when the popup opens
     * and back to 1 when it is dismissed. Each change only takes effect after setAttributes is
     * called again.
     */
    private WindowManager.LayoutParams params;
    private int orderstate;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        params = getWindow().getAttributes();

        // Pay() runs before the request so that the popup and its listeners exist by the time the
        // pay button can be pressed.
        Pay();
        orderId = getIntent().getStringExtra("orderId");
        loadingDialog.show();
        // The reply arrives later in onCompleteData, which closes the loading dialog shown above
        // and casts the data to OrderDetails, matching the class type given here.
        new API(this, OrderDetails.getClassType()).orderInfo(orderId);
        // Binds each order item row. The rows are the OrderGoodsBean list that onCompleteData
        // passes to setData, so every data object is cast to that type.
        rvOrder.setAdapter(R.layout.item_recyclerview_orderdew, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(
                    BaseViewHolder holder, Object data) {
                OrderDetails.OrderGoodsBean orderDewbean = (OrderDetails.OrderGoodsBean) data;
                ImageView imageView = holder.getView(R.id.img);
                // The local placeholder image is loaded as Glide's thumbnail request, so it shows
                // until the item's own image loads.
                Glide.with(OrderDetailsActivity.this).load(orderDewbean.getThumbnail()).
                        thumbnail(Glide.with(OrderDetailsActivity.this).load(R.mipmap.zwft)).into(imageView);
                holder.setText(R.id.tv_goodName, orderDewbean.getGoodsName());
                holder.setText(R.id.tv_guige, "规格：" + orderDewbean.getSpecValues());
                holder.setText(R.id.tv_price, "￥" + orderDewbean.getPrice());
                holder.setText(R.id.tv_num, "x" + orderDewbean.getAmount());

                TextView tvShouHou = holder.getView(R.id.tv_shouhou);
                // The after-sale button is shown only when refundStatus is "1". Both "2" and any
                // other value hide it.
                switch (orderDewbean.getRefundStatus()) {
                    case "1":
                        tvShouHou.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tvShouHou.setVisibility(View.GONE);
                        break;
                    default:
                        tvShouHou.setVisibility(View.GONE);
                }

                // The click checks refundStatus again. Only "1" opens AfterSaleActivity, passing
                // the order id, the item bean, mchId and the shop name read from tvShopName, and
                // then calls finishAnim.
                holder.setOnClickListener(R.id.tv_shouhou, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (orderDewbean.getRefundStatus()) {
                            case "1":
                                intent = new Intent(OrderDetailsActivity.this, AfterSaleActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("goodsBean", orderDewbean);
                                intent.putExtra("mchId", mchId);
                                intent.putExtra("shopName", tvShopName.getText().toString());
                                goActivity(intent);
                                finishAnim();
                                break;
                            case "2":

                                break;
                            default:

                        }
                    }
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup from staying attached to a window that is being
        // destroyed.
        if (PayPopipwindow != null && PayPopipwindow.isShowing()) {
            PayPopipwindow.dismiss();
        }
        super.onDestroy();
    }

    private void Pay() {
        // Inflated without a parent because the PopupWindow, not the activity layout, hosts this
        // view.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_paypopupwindow, null);//加载popupWindow布局文件
        LinearLayout linearWechat = v.findViewById(R.id.linear_wechat);
        LinearLayout linearAlipay = v.findViewById(R.id.linear_alipay);
        TextView btnCancel = v.findViewById(R.id.btn_cancel);
        PayPopipwindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//第一个指对应布局文件，第二三分别为宽和高
        PayPopipwindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Outside touches don't close the popup and it takes no focus, so key events still go to
        // the activity. It is closed by its three buttons and in onDestroy.
        PayPopipwindow.setOutsideTouchable(false);
        PayPopipwindow.setFocusable(false);
        PayPopipwindow.setTouchable(true);
        // Runs whatever closed the popup, undoing the 0.5 dim applied in onClick when it was
        // shown.
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Both pay options dismiss the popup, show the loading dialog and call payOrder with the
        // same orderId. linear_wechat sends 1 and linear_alipay sends 2. The reply is handled in
        // the order payment case of onCompleteData.
        linearWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(OrderDetailsActivity.this, PayDirect.getClassType()).payOrder(orderId, 1);
            }
        });
        linearAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(OrderDetailsActivity.this, PayDirect.getClassType()).payOrder(orderId, 2);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
            }
        });

    }

    //当弹窗显示时，禁止触摸界面
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super ignores every touch on the activity while the
        // popup is up. The popup has its own window, so its buttons still get their touches.
        if (PayPopipwindow != null && PayPopipwindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @OnClick({R.id.rl_go_back, R.id.tv_shopPhone_OrderDetailsActivity, R.id.tv_wuliu_OrderDetailsActivity, R.id.tv_fukuan_OrderDetailsActivity,
            R.id.tv_delete_OrderDetailsActivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_delete_OrderDetailsActivity:
                // Both dialog buttons dismiss it. The cancel request is sent only from the right
                // button, and only when UtilsDwon.isFastClick() returns true. Its reply is handled
                // in the order cancel case of onCompleteData.
                initReturnBack("温馨提示", "您确定要取消此订单吗？", new DialogStringInfo() {

                    @Override
                    public void leftBtnClick(View v) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View v, String info) {
                        if (UtilsDwon.isFastClick()) {
                            new API(OrderDetailsActivity.this, Base.getClassType()).Ordercancel(orderId);
                        }
                        dialogVersion.dismiss();
                    }
                }, 2);
                break;
            case R.id.tv_shopPhone_OrderDetailsActivity:
                // A missing or empty service phone shows a message and returns, so no empty tel:
                // URI is dialed.
                if (telephone == null || telephone.equals("")) {
                    initReturnBack("客服电话有误");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                break;
            case R.id.tv_wuliu_OrderDetailsActivity:
                intent = new Intent(this, LogisticsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", 1);
                goActivity(intent);
                break;
            case R.id.tv_fukuan_OrderDetailsActivity:
                if (UtilsDwon.isFastClick()) {
                    // The popup is anchored at the bottom of the decor view and the window is
                    // dimmed to half alpha. The dismiss listener set in Pay() restores full alpha.
                    PayPopipwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//显示的布局，还可以通过设置一些参数设置布局显示的位置
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }

                break;
            default:

        }
    }

    @Override
    public void onCompleteData(Base info, int method) {
        super.onCompleteData(info, method);
        // Closes the loading dialog shown before orderInfo and payOrder. Each case then branches
        // on the reply code. "0" takes the data path, "401" shows the message and opens
        // SignInActivity, and any other code only shows the message.
        closeLoadingDialog();
        switch (method) {
            // order details
            case 100078:
                if (info.getCode().equals("0")) {
                    // A fresh list is filled only when getOrderGoods() is non-null, so an order
                    // with no goods gives setData an empty list rather than null.
                    List<OrderDetails.OrderGoodsBean> OrderGoodsBeanList = new ArrayList<>();
                    OrderDetails orderDetails = (OrderDetails) info.getData();
                    tvName.setText(orderDetails.getConsignee());
                    tvPhone.setText(orderDetails.getTelephone());
                    // The four address parts are joined with no separator. For example, province
                    // "A", city "B", county "C" and detail "D 1" show as "ABCD 1".
                    tvAddress.setText(orderDetails.getProvince() + orderDetails.getCity() + orderDetails.getCounty() + orderDetails.getAddressDetail());
                    tvShopName.setText(orderDetails.getShopName());
                    // Both values are kept for clicks that come later: the shop-phone button and
                    // the after-sale button.
                    telephone = orderDetails.getServicePhone();
                    mchId = orderDetails.getMchId();
                    if (orderDetails.getOrderGoods() != null) {
                        OrderGoodsBeanList.addAll(orderDetails.getOrderGoods());
                    }
                    rvOrder.setData(OrderGoodsBeanList);
                    tvTotalMoney.setText("￥" + orderDetails.getTotalMoney() + "");
                    tvShopMoney.setText("￥" + orderDetails.getGoodsTotalMoney() + "");
                    tvJifen.setText(orderDetails.getScoreMoney());

                    // Only the exact string "0.00" shows the free-shipping text. A fare of "0" or
                    // "0.0" takes the else branch and is shown with a currency sign.
                    if (orderDetails.getFare().equals("0.00")) {
                        tvYunfei.setText("免运费");
                    } else {
                        tvYunfei.setText("￥" + orderDetails.getFare());
                    }

                    tvOrdernum.setText("订单编号：" + orderDetails.getOrderId());
                    tvOrderTime.setText("下单时间：" + orderDetails.getOrderTime());

                    // The status decides which buttons show. 1 shows tvDelete, the pay button and
                    // the time-state label. 2 shows only tvDelete with its other label. 3 shows
                    // only logistics. 4 and 5 show only tvDelete. Any other value leaves the
                    // layout's defaults in place.
                    orderstate = (int) orderDetails.getOrderStatus();
                    switch ((int) orderDetails.getOrderStatus()) {
                        case 1:
                            tvTimeState.setVisibility(View.VISIBLE);
                            tvDelete.setText("删除订单");
                            tvDelete.setVisibility(View.VISIBLE);
                            tvWuliu.setVisibility(View.GONE);
                            tvFukuan.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvDelete.setText("取消订单");
                            tvTimeState.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.VISIBLE);
                            tvWuliu.setVisibility(View.GONE);
                            tvFukuan.setVisibility(View.GONE);
                            break;
                        case 3:
                            tvTimeState.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.GONE);
                            tvWuliu.setVisibility(View.VISIBLE);
                            tvFukuan.setVisibility(View.GONE);
                            break;
                        case 4:
                            tvDelete.setText("删除订单");
                            tvTimeState.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.VISIBLE);
                            tvWuliu.setVisibility(View.GONE);
                            tvFukuan.setVisibility(View.GONE);
                            break;
                        case 5:
                            tvDelete.setText("删除订单");
                            tvTimeState.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.VISIBLE);
                            tvWuliu.setVisibility(View.GONE);
                            tvFukuan.setVisibility(View.GONE);
                            break;
                        default:
                    }
                } else if (info.getCode().equals("401")) {
                    showToast(info.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(info.getMsg());
                }
                break;
            // order cancel
            case 100100:
                // On success, shows a message and calls finishAnim. No views on this screen are
                // refreshed.
                if (info.getCode().equals("0")) {
                    showToast("取消成功");
                    finishAnim();
                } else if (info.getCode().equals("401")) {
                    showToast(info.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(info.getMsg());
                }

                break;
            // order payment
            case 100105:
                if (info.getCode().equals("0")) {
                    PayDirect payDirect = (PayDirect) info.getData();
                    // The amount for the result screen is read back from the total-money view with
                    // the currency sign removed. For example, "￥12.50" becomes "12.50". This
                    // relies on the order reply having filled that view before payment.
                    String price = tvTotalMoney.getText().toString().replace("￥", "");
                    // There are three outcomes. When getIfZeroBuy is true, the success screen
                    // opens at once with payType 0. A null or empty Ali order string means the
                    // getWx() data goes to WXPayEntryActivity, with payType 1. Otherwise Alipay
                    // runs with payType 2.
                    if (payDirect.getIfZeroBuy()) {
                        intent = new Intent(this, PaymentSuccessfulActivity.class);
                        intent.putExtra("money", price);
                        intent.putExtra("payType", 0);
                        intent.putExtra("name", tvName.getText().toString());
                        intent.putExtra("address", tvAddress.getText().toString());
                        goActivity(intent);
                        finishAnim();
                    } else if (payDirect.getAliOrderInfo() == null || payDirect.getAliOrderInfo().equals("")) {
                        // Both outcomes replace this screen. Success passes the amount, name and
                        // address. Failure passes no extras.
                        WXPayEntryActivity.pay(this, payDirect.getWx(), new WXPayEntryActivity.Paysucc() {
                            @Override
                            public void paysucc(boolean isSucc) {
                                if (isSucc) {
                                    intent = new Intent(OrderDetailsActivity.this, PaymentSuccessfulActivity.class);
                                    intent.putExtra("money", price);
                                    intent.putExtra("payType", 1);
                                    intent.putExtra("name", tvName.getText().toString());
                                    intent.putExtra("address", tvAddress.getText().toString());
                                    goActivity(intent);
                                    finishAnim();
                                } else {
                                    intent = new Intent(OrderDetailsActivity.this, PaymentFailedActivity.class);
                                    goActivity(intent);
                                    finishAnim();
                                }
                            }
                        });
                    } else {
                        // Mirrors the branch above, but uses the Ali order string and payType 2 on
                        // success.
                        Alipay.pay(this, payDirect.getAliOrderInfo(), new Alipay.Paysucc() {
                            @Override
                            public void paysucc(boolean isSucc) {
                                if (isSucc) {
                                    intent = new Intent(OrderDetailsActivity.this, PaymentSuccessfulActivity.class);
                                    intent.putExtra("money", price);
                                    intent.putExtra("payType", 2);
                                    intent.putExtra("name", tvName.getText().toString());
                                    intent.putExtra("address", tvAddress.getText().toString());
                                    goActivity(intent);
                                    finishAnim();
                                } else {
                                    intent = new Intent(OrderDetailsActivity.this, PaymentFailedActivity.class);
                                    goActivity(intent);
                                    finishAnim();
                                }
                            }
                        });
                    }
                } else if (info.getCode().equals("401")) {
                    showToast(info.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(info.getMsg());
                }

                break;
            default:

        }
    }

}
