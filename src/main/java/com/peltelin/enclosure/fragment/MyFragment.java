package com.peltelin.enclosure.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
import com.base.model.Base;
import com.gyf.immersionbar.ImmersionBar;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.SignActivity;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.model.MyOrderNum;
import com.peltelin.enclosure.model.SelectInfo;
import com.peltelin.enclosure.msg.MsgListActivity;
import com.peltelin.enclosure.my.AfterSaleListActivity;
import com.peltelin.enclosure.my.CollectionShopActivity;
import com.peltelin.enclosure.my.EditInformationActivity;
import com.peltelin.enclosure.my.GroupBuyActivity;
import com.peltelin.enclosure.my.MyActivitiesActivity;
import com.peltelin.enclosure.my.MyCollectionActivity;
import com.peltelin.enclosure.my.MyOrderActivity;
import com.peltelin.enclosure.my.MyWelfareVoucherActivity;
import com.peltelin.enclosure.my.PreOrderRecordActivity;
import com.peltelin.enclosure.my.SetActivity;
import com.peltelin.enclosure.my.StudentInformationActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.schoolbag.MyDeviceActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;
import com.peltelin.enclosure.utils.ImageUtils;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.UtilsDwon;

public class MyFragment extends BaseFragment {
    @BindView(R.id.img_head_myfragment)
    CircleImageView imgHead;
    @BindView(R.id.tv_name_myfragment)
    TextView tvName;
    @BindView(R.id.tv_id_myfragment)
    TextView tvId;
    @BindView(R.id.tv_dfnum_myFragment)
    TextView tvDfk;
    @BindView(R.id.tv_dfh_myFragment)
    TextView tvDfh;
    @BindView(R.id.tv_dsh_myFragment)
    TextView tvDsh;
    @BindView(R.id.tv_ts_myFragment)
    TextView tvTs;
    @BindView(R.id.tv_guanzhuan_myfragment)
    TextView tvGuan;
    @BindView(R.id.tv_msgred)
    TextView tvMsgred;
    private String hf;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initView() {
        hf = MySharedPreferences.getValueByKey(getContext(), "hf");
        if (hf.equals("1")) {
            relative.setBackgroundColor(getResources().getColor(R.color.color91A));
            linear.setBackgroundResource(R.mipmap.card);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            img.setImageResource(R.mipmap.xiaoxi);
        } else {
            relative.setBackgroundColor(getResources().getColor(R.color.white));
            linear.setBackgroundResource(R.mipmap.mytopbg);
            tvTitle.setTextColor(getResources().getColor(R.color.color333));
            img.setImageResource(R.mipmap.msg);
        }
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color333).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        API api = new API(this, SelectInfo.getClassType());
        api.selectInfo();
        API api2 = new API(this, Base.getClassType());
        api2.countUnReadMsg();
        API api1 = new API(this, MyOrderNum.getClassType());
        api1.myOrderstatistics();
    }


    private String ifPayPassword;
    private String ifAllowPush;

    @OnClick({R.id.linar_dfh_myfragment,
            R.id.linar_dfk_myfragment,
            R.id.linar_dsh_myfragment,
            R.id.linar_ts_myfragment,
            R.id.linear_dongtai_myfragment,
            R.id.relaytout,
            R.id.tv_Edit_myfragment,
            R.id.tv_allOrder_myfragment,
            R.id.tv_shoucang_myfragment,
            R.id.tv_set_myfragment,
            R.id.tv_xuesheng_myfragment,
            R.id.tv_zhuanjia_myfragment,
            R.id.tv_zhengce_myfragment,
            R.id.tv_yonghu_myfragment,
            R.id.tv_activity_myfragment,
            R.id.tv_myshop_myfragment,
            R.id.tv_book_myfragment,
            R.id.tv_Electron_myfragment,
            R.id.tv_tuanGou_myfragment,
            R.id.tv_kefu_myfragment,
            R.id.tv_guanzhuan_myfragment,
            R.id.tv_myfl_myfragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linar_dfk_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("state", 1);
                    goActivity(intent);
                }
                break;
            case R.id.linar_dfh_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("state", 2);
                    goActivity(intent);
                }
                break;
            case R.id.linar_dsh_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("state", 3);
                    goActivity(intent);
                }
                break;
            case R.id.linar_ts_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(AfterSaleListActivity.class);
                }
                break;
            case R.id.tv_allOrder_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("state", 0);
                    goActivity(intent);
                }
                break;
            case R.id.relaytout:
                if (UtilsDwon.isFastClick()){
                    goActivity(MsgListActivity.class);
                }
                break;
            case R.id.tv_set_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), SetActivity.class);
                    intent.putExtra("ifPayPassword", ifPayPassword);
                    intent.putExtra("ifAllowPush", ifAllowPush);
                    goActivity(intent);
                }
                break;
            case R.id.tv_Edit_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(EditInformationActivity.class);
                }
                break;
            case R.id.tv_shoucang_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(MyCollectionActivity.class);
                }
                break;
            case R.id.tv_xuesheng_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(StudentInformationActivity.class);
                }
                break;
            case R.id.tv_zhengce_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", MySharedPreferences.getValueByKey(getContext(), "yinsi"));
                    intent.putExtra("title", "隐私政策");
                    goActivity(intent);
                }
                break;
            case R.id.tv_yonghu_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", MySharedPreferences.getValueByKey(getContext(), "xieyi"));
                    intent.putExtra("title", "用户注册协议");
                    goActivity(intent);
                }
                break;
            case R.id.tv_activity_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(MyActivitiesActivity.class);
                }
                break;
            case R.id.tv_myshop_myfragment:
                goActivity(CollectionShopActivity.class);
                break;
            case R.id.tv_tuanGou_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), GroupBuyActivity.class);
                    intent.putExtra("state", 0);
                    goActivity(intent);
                }
                break;
            case R.id.tv_book_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(PreOrderRecordActivity.class);
                }
                break;
            case R.id.tv_kefu_myfragment:
                if (UtilsDwon.isFastClick()){
                    intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", "https://YOUR_TENANT_ID.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
                    intent.putExtra("title", "在线客服");
                    goActivity(intent);
                }
                break;
            case R.id.tv_Electron_myfragment:
                intent = new Intent(getContext(), MyDeviceActivity.class);
                intent.putExtra("type", 1);
                goActivity(intent);
                break;
            case R.id.tv_guanzhuan_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(SignActivity.class);
                }
                break;
            case R.id.tv_myfl_myfragment:
                if (UtilsDwon.isFastClick()){
                    goActivity(MyWelfareVoucherActivity.class);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base response, int requestCode) {
        super.onCompleteData(response, requestCode);
        closeLoadingDialog();
        if (tvMsgred == null) {
            return;
        }
        switch (requestCode) {
            // unread message count
            case 100020:
                if (response.getCode().equals("0")) {
                    if (response.getDatas().equals("0")) {
                        tvMsgred.setVisibility(View.GONE);
                    } else {
                        tvMsgred.setVisibility(View.VISIBLE);
                    }
                } else if (response.getCode().equals("401")) {
                    showToast(response.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(response.getMsg());
                }
                break;
            // order statistics
            case 100101:
                if (response.getCode().equals("0")) {
                    MyOrderNum myOrderNum = (MyOrderNum) response.getData();
                    if (myOrderNum.getWaitForPay() == 0) {
                        tvDfk.setVisibility(View.GONE);
                    }else {
                        tvDfk.setVisibility(View.VISIBLE);
                        tvDfk.setText(""+myOrderNum.getWaitForPay());
                    }
                    if (myOrderNum.getWaitForSend() == 0) {
                        tvDfh.setVisibility(View.GONE);
                    }else {
                        tvDfh.setVisibility(View.VISIBLE);
                        tvDfh.setText(""+myOrderNum.getWaitForSend());
                    }
                    if (myOrderNum.getWaitForReceive() == 0) {
                        tvDsh.setVisibility(View.GONE);
                    }else {
                        tvDsh.setVisibility(View.VISIBLE);
                        tvDsh.setText(""+myOrderNum.getWaitForReceive());
                    }
                    if (myOrderNum.getOnSale() == 0) {
                        tvTs.setVisibility(View.GONE);
                    }else {
                        tvTs.setVisibility(View.VISIBLE);
                        tvTs.setText(""+myOrderNum.getOnSale());
                    }
                } else if (response.getCode().equals("401")) {
                    showToast(response.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(response.getMsg());
                }
                break;
            // user info
            case 100047:
                if (response.getCode().equals("0")) {
                    SelectInfo info = (SelectInfo) response.getData();
                    if (info.getHeadImg() == null || info.getHeadImg().equals("")){
                        imgHead.setImageResource(R.mipmap.head);
                    }else {
                        ImageUtils.setImageBitmap(info.getHeadImg(),imgHead);
                    }
                    tvId.setText("ID:" + info.getSysId());
                    tvName.setText(info.getCustomerName());
                    ifPayPassword = info.getIfPayPassword();
                    ifAllowPush = info.getIfAllowPush();
                } else if (response.getCode().equals("401")) {
                    showToast(response.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(response.getMsg());
                }
                break;
        }
    }
}
