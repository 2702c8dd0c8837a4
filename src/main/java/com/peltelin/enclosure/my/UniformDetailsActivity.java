/*
 * Shows one uniform order, loaded by the "orderId" intent extra, and offers the actions that fit
 * its status. initView sends the order-info request. onCompleteData fills the views, stores the
 * MallOrderInfo and sets the action button's label from the order status. onClick later reads that
 * label back to decide whether the button cancels, confirms receipt or deletes, each through a
 * confirmation dialog whose right button sends the request. Responses to those requests also
 * arrive in onCompleteData, told apart by their numeric type, and each success closes the screen.
 */
package com.peltelin.enclosure.my;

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
import com.base.util.DialogStringInfo;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.model.MallOrderInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

public class UniformDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_name_UniformDetailsActivity)
    TextView tvName;
    @BindView(R.id.tv_phone_UniformDetailsActivity)
    TextView tvPhone;
    @BindView(R.id.tv_address_UniformDetailsActivity)
    TextView tvAddress;
    @BindView(R.id.tv_state_UniformDetailsActivity)
    TextView tvState;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_goodName_UniformDetailsActivity)
    TextView tvGoodName;
    @BindView(R.id.tv_guige_UniformDetailsActivity)
    TextView tvGuige;
    @BindView(R.id.tv_price_UniformDetailsActivity)
    TextView tvPrice;
    @BindView(R.id.tv_num_UniformDetailsActivity)
    TextView tvNum;
    @BindView(R.id.tv_totalMoney_UniformDetailsActivity)
    TextView tvTotalMoney;
    @BindView(R.id.tv_ordernum_UniformDetailsActivity)
    TextView tvOrdernum;
    @BindView(R.id.tv_orderTime_UniformDetailsActivity)
    TextView tvOrderTime;
    @BindView(R.id.tv_shopPhone_UniformDetailsActivity)
    TextView tvShopPhone;
    /**
     * Shown or hidden from the order's refund flag each time order data arrives.
     */
    @BindView(R.id.tv_shouhou_OrderDetailsActivity)
    TextView tvShouhou;
    /**
     * Visible only when the loaded order has a non-empty express number.
     */
    @BindView(R.id.tv_wuliu_OrderDetailsActivity)
    TextView tvWuliu;
    /**
     * One button with several jobs: onClick uses only its text, set from the order status, to
     * choose between cancel, confirm receipt and delete.
     */
    @BindView(R.id.tv_delete_OrderDetailsActivity)
    TextView tvDelete;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_fare)
    TextView tvFare;

    /**
     * Shared by every navigation from this screen; it holds only the most recently built intent.
     */
    Intent intent;

    /**
     * Read once in initView, then sent with every request and with the logistics and after-sale
     * intents.
     */
    private String orderId;
    /**
     * Null until the 100215 response succeeds; passed whole to the after-sale screen.
     */
    MallOrderInfo mallOrderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uniform_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);//沉浸式
        StatusUtil.setSystemStatus(this, true, true);

        // No default is applied: if the extra is missing, orderId stays null and is passed on as
        // it is.
        orderId = getIntent().getStringExtra("orderId");

        // The result is handled in onCompleteData, which fills the screen; until then the views
        // keep their layout values.
        new API(this, MallOrderInfo.getClassType()).mallOrderInfo(orderId);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_wuliu_OrderDetailsActivity, R.id.tv_shouhou_OrderDetailsActivity, R.id.tv_delete_OrderDetailsActivity, R.id.tv_shopPhone_UniformDetailsActivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_wuliu_OrderDetailsActivity://物流
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(this, LogisticsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("type", 2);
                    goActivity(intent);
                }
                break;
            case R.id.tv_shouhou_OrderDetailsActivity://售后
                intent = new Intent(this, UniformApplyForRefundActivity.class);
                intent.putExtra("orderId", orderId);
                // The whole order is carried as an extra, so MallOrderInfo must be storable in an
                // Intent. It is null until the order response has succeeded.
                intent.putExtra("goodsBean", mallOrderInfo);
                goActivity(intent);
                // This screen closes after starting the after-sale screen, so going back from
                // there does not return to these details.
                finishAnim();
                break;
            case R.id.tv_delete_OrderDetailsActivity:
                // These labels must stay identical to the ones set in onCompleteData: status 1
                // gives cancel, 2 gives confirm receipt, and 3 or 4 give delete. Any other label
                // text makes the tap do nothing.
                if (tvDelete.getText().equals("删除订单")) {
                    // The left button only dismisses. The right button sends the remove request
                    // when isFastClick allows it, and dismisses in either case.
                    initReturnBack("温馨提示", "您确定要删除此订单吗？", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String str) {
                            if (UtilsDwon.isFastClick()) {
                                new API(UniformDetailsActivity.this, Base.getClassType()).uniformRemove(orderId);
                            }
                            dialogVersion.dismiss();
                        }
                    }, 2);
                } else if (tvDelete.getText().equals("取消订单")) {
                    initReturnBack("温馨提示", "您确定要取消此订单吗？", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String str) {
                            if (UtilsDwon.isFastClick()) {
                                new API(UniformDetailsActivity.this, Base.getClassType()).mallOrderCancel(orderId);
                            }
                            dialogVersion.dismiss();
                        }
                    }, 2);
                } else if (tvDelete.getText().equals("确认收货")) {
                    // Confirm receipt checks isFastClick twice: before opening the dialog and
                    // again inside the right button.
                    if (UtilsDwon.isFastClick()) {
                        initReturnBack("温馨提示", "您确定要确认收货吗？", new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View view) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View view, String str) {
                                if (UtilsDwon.isFastClick()) {
                                    new API(UniformDetailsActivity.this, Base.getClassType()).mallOrderConfirm(orderId);
                                }
                                dialogVersion.dismiss();
                            }
                        }, 2);
                    }
                }
                break;
            case R.id.tv_shopPhone_UniformDetailsActivity:
                if (UtilsDwon.isFastClick()) {
                    // Opens the online support page in the in-app WebViewActivity, passing its
                    // address and a title as extras.
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "https://TENANT_ID.kefu.easemob.com/webim/im.html?configId=CONFIG_ID");
                    intent.putExtra("title", "在线客服");
                    goActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base data, int type) {
        super.onCompleteData(data, type);
        // Code "0" fills the screen or reports success. "401" shows the message and opens
        // SignInActivity. Any other code only shows the message.
        switch (type) {
            case 100215:
                if (data.getCode().equals("0")) {
                    // The payload is cast to MallOrderInfo, so this branch relies on the response
                    // built from MallOrderInfo.getClassType() in initView.
                    mallOrderInfo = (MallOrderInfo) data.getData();
                    tvName.setText(mallOrderInfo.getConsignee());
                    tvPhone.setText(mallOrderInfo.getConsigneeMobile());
                    // The parts are joined with no separator, so "A", "B", "C" and "12" show as
                    // "ABC12".
                    tvAddress.setText(mallOrderInfo.getProvince() + mallOrderInfo.getCity() + mallOrderInfo.getCounty() + mallOrderInfo.getAddressDetail());
                    int orderStatus = mallOrderInfo.getOrderStatus();
                    // The status sets both the status text and the action label; an unknown status
                    // leaves both unchanged.
                    switch (orderStatus) {
                        case 1://代发货
                            tvState.setText("待发货");
                            tvDelete.setText("取消订单");
                            break;
                        case 2://代收货
                            tvState.setText("待收货");
                            tvDelete.setText("确认收货");
                            break;
                        case 3://已完成
                            tvState.setText("已完成");
                            tvDelete.setText("删除订单");
                            break;
                        case 4://用户取消
                            tvState.setText("用户取消");
                            tvDelete.setText("删除订单");
                            break;
                        default:
                            break;
                    }
                    // The local image is Glide's thumbnail request and is shown until the order's
                    // thumbnail URL finishes loading.
                    Glide.with(this).load(mallOrderInfo.getThumbnailUrl()).thumbnail(Glide.with(this).load(R.mipmap.zwft)).into(img);
                    tvGoodName.setText(mallOrderInfo.getUniformName());
                    tvGuige.setText("规格:" + mallOrderInfo.getSpecValues());
                    tvPrice.setText("￥" + mallOrderInfo.getPrice());
                    tvNum.setText("x" + mallOrderInfo.getAmount());

                    // Pay type 3 shows the total and fare in points from getUseScore and
                    // getFareScore. Pay type 4 shows money with a "￥" prefix. Any other pay type
                    // leaves all three views unchanged.
                    if (mallOrderInfo.getPayType() == 3) {//积分
                        tvPayType.setText("使用积分");
                        tvTotalMoney.setText(mallOrderInfo.getUseScore() + "积分");
                        tvFare.setText(mallOrderInfo.getFareScore() + "积分");
                    } else if (mallOrderInfo.getPayType() == 4) {
                        tvPayType.setText("实付款");
                        tvTotalMoney.setText("￥" + mallOrderInfo.getMoney());
                        tvFare.setText("￥" + mallOrderInfo.getFare());
                    }

                    if (mallOrderInfo.isIfRefund()) {
                        tvShouhou.setVisibility(View.VISIBLE);
                    } else {
                        tvShouhou.setVisibility(View.GONE);
                    }

                    tvOrdernum.setText("订单编号：" + mallOrderInfo.getOrderId());//订单编号
                    tvOrderTime.setText("下单时间：" + mallOrderInfo.getCreateTime());//订单时间

                    // Null and empty express numbers both hide the logistics button; the null test
                    // comes first, so equals is never called on null.
                    if (mallOrderInfo.getExpressNo() == null || mallOrderInfo.getExpressNo().equals("")) {//无物流
                        tvWuliu.setVisibility(View.GONE);
                    } else {//有物流
                        tvWuliu.setVisibility(View.VISIBLE);
                    }
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            // Success for cancel, confirm or delete closes the screen with finishAnim instead of
            // reloading the order.
            case 100217:
                if (data.getCode().equals("0")) {
                    showToast("取消成功");
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100218:
                if (data.getCode().equals("0")) {
                    showToast("确认收货成功");
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100222:
                if (data.getCode().equals("0")) {
                    showToast("删除成功");
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }

}
