/*
 * Shows delivery tracking for one order: the courier logo and name, the tracking number, the
 * status and a list of tracking entries. initView reads the order id and type from the intent,
 * prepares the list and sends one of two requests depending on the type. onCompleteData renders
 * either response in the same way and switches between a results panel and a no-information panel.
 * The adapter is created once in init and refilled on each successful response.
 */
package com.peltelin.enclosure.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Logistics;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

/*
物流
*/
public class LogisticsActivity extends BaseActivity {
    /**
     * Read from the "orderId" extra and sent unchanged as the only argument of the request.
     */
    private String orderID; //订单id
    /**
     * Defaults to 1 when the extra is absent, so such a caller gets the logistics request. Any
     * value other than 1, for example 2 or 0, sends the mall order request.
     */
    private int type; //区分类型 1回购订单的物流 2商城订单的物流
    @BindView(R.id.wuLiu_iv)
    ImageView wuLiuIv;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_yes)
    LinearLayout linearYes;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;

    LogisticsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);// true表示是否沉浸，第二个参数是状态栏字体是否是深色
        orderID = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 1);
        // init runs before the request so the adapter already exists when a response calls
        // setTraceList on it.
        init();
        if (type == 1) { //回购的订单物流
            loadingDialog.show();
            new API(this, Logistics.getClassType()).logistics(orderID);
        } else {//商城的订单物流
            loadingDialog.show();
            new API(this, Logistics.getClassType()).mallOrderLogistics(orderID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void init() {
        mAdapter = new LogisticsAdapter(this);
        // Vertical linear layout with one tracking entry per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    //返回
    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    //网络请求回调
    @Override
    public void onCompleteData(Base data, int classType) {
        super.onCompleteData(data, classType);
        // The loading dialog is closed before the switch, so it never stays up after an error code
        // or an unhandled classType.
        closeLoadingDialog();
        // Both handled classType cases render in the same way. Code "0" is success, "401" shows
        // the message and then opens SignInActivity, and any other code only shows the message.
        switch (classType) {
            case 100216:
                if (data.getCode().equals("0")) {
                    Logistics logistics = (Logistics) data.getData();
                    // A false result with code "0" means the request succeeded but there is
                    // nothing to track, so only the no-information panel is shown.
                    if (logistics.getResult()) {
                        // The bundled placeholder image is requested as a thumbnail alongside the
                        // company logo.
                        Glide.with(this)
                                .load(logistics.getCompanyLogo())
                                .thumbnail(Glide.with(this).load(R.mipmap.zwjxt))
                                .into(wuLiuIv);
                        tvState.setText(logistics.getState()); //配送状态
                        tvName.setText(logistics.getCompanyName());//快递公司名称
                        tvOrderNum.setText("快递单号：" + logistics.getExpressNo());
                        // The explicit notify redraws the list after the new entries are handed
                        // over.
                        mAdapter.setTraceList(logistics.getDatas());
                        mAdapter.notifyDataSetChanged();
                        // After each response with code "0", exactly one of the two panels is
                        // visible.
                        linearNo.setVisibility(View.GONE);
                        linearYes.setVisibility(View.VISIBLE);
                    } else { //无物流信息
                        linearNo.setVisibility(View.VISIBLE);
                        linearYes.setVisibility(View.GONE);
                    }
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100102:
                if (data.getCode().equals("0")) {
                    Logistics logistics = (Logistics) data.getData();
                    if (logistics.getResult()) {
                        Glide.with(this)
                                .load(logistics.getCompanyLogo())
                                .thumbnail(Glide.with(this).load(R.mipmap.zwjxt))
                                .into(wuLiuIv);
                        tvState.setText(logistics.getState()); //配送状态
                        tvName.setText(logistics.getCompanyName());//快递公司名称
                        tvOrderNum.setText("快递单号：" + logistics.getExpressNo());
                        mAdapter.setTraceList(logistics.getDatas());
                        mAdapter.notifyDataSetChanged();
                        linearNo.setVisibility(View.GONE);
                        linearYes.setVisibility(View.VISIBLE);
                    } else { //无物流信息
                        linearNo.setVisibility(View.VISIBLE);
                        linearYes.setVisibility(View.GONE);
                    }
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
