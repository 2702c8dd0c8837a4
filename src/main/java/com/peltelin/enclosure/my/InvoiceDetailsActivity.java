/*
 * Shows one invoice application, fetched by the id passed in the launching intent, and lets the
 * user cancel it, edit it or download the issued invoice. initView reads the intent extras and
 * starts the detail request, and onCompleteData takes each response by its classType and then
 * fills the views, opens a browser or closes the screen. The loaded Invoice is kept in a field so
 * the edit action can forward it. The label that the detail response puts on tvUpdate decides what
 * that button does on its next click.
 */
package com.peltelin.enclosure.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Invoice;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

/*
发票详情
*/
public class InvoiceDetailsActivity extends BaseActivity {

    /**
     * Both come from the launching intent extras "id" and "orderid". The id is the argument of
     * every request made here; orderid is only forwarded to the edit screen.
     */
    private String id,orderid;
    /**
     * Null until a detail response with code "0" arrives. The edit action sends it as an extra, so
     * a tap before then forwards null.
     */
    Invoice invoice;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_textState)
    TextView tvTextState;
    @BindView(R.id.tv_taitou)
    TextView tvTaitou;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);// true表示是否沉浸，第二个参数是状态栏字体是否是深色
        id=getIntent().getStringExtra("id");
        orderid=getIntent().getStringExtra("orderid");
        // onCompleteData closes this dialog for every response before its switch, including
        // classTypes the switch does not handle.
        loadingDialog.show();
        new API(this, Invoice.getClassType()).invoice(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_go_back, R.id.tv_update, R.id.tv_revoke})
    public void onClick(View v) {
        // Hides the soft keyboard before any of the three actions runs.
        Tool.dismissSoftInputFromWindow(v);
        switch (v.getId()) {
            case R.id.rl_go_back://返回
                onBackKey();
                break;
            case R.id.tv_revoke://撤销
                new API(this, Base.getClassType()).invoiceCancel(id);
                break;
            case R.id.tv_update://下载发票，或修改申请
                // The branch depends on the visible label, not on the invoice state. Only the
                // fallback state branch in onCompleteData writes "修改申请", so state 3 leads to the
                // download request. Before any detail response arrives, the layout's own text
                // decides which branch runs.
                if(tvUpdate.getText().equals("修改申请")){
                    Intent intent=new Intent(this,ApplyInvoicingActivity.class);
                    // Type 1 plus the invoice extra opens the apply screen with the current data.
                    // The order id is sent under the key "orderId", while this screen reads
                    // "orderid".
                    intent.putExtra("type",1);
                    intent.putExtra("orderId",orderid);
                    intent.putExtra("id",id);
                    intent.putExtra("invoice",invoice);
                    goActivity(intent);
                }else {
                    new API(this, Base.getClassType()).invoiceDownload(id);
                }
                break;
        }
    }



    //打开浏览器
    public void openBrowser(Context context, String url){
        // Wraps the URL in an ACTION_VIEW intent and starts a chooser only if some installed app
        // can handle it. Otherwise it shows a toast instead of letting startActivity throw
        // ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");    //系统标准的action，不能随便定义
        Uri content_url = Uri.parse(url);    //此处的uri一般是URL格式，也可以自定义
        intent.setData(content_url);
        if(intent.resolveActivity(context.getPackageManager()) != null){
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }else {
            showToast("链接错误或无浏览器");
        }
    }


    @Override
    public void onCompleteData(Base data, int classType) {
        super.onCompleteData(data, classType);
        closeLoadingDialog();
        // Every case reads the code string the same way: "0" is success, "401" shows the message
        // and opens SignInActivity, and any other code only shows the message.
        switch (classType) {
            case 100139://撤销
                if (data.getCode().equals("0")) {
                    showToast("撤销成功");
                    // A successful cancel closes this screen rather than reloading the details.
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100141://下载
                if (data.getCode().equals("0")) {
                    // The string from getDatas() is treated as the download URL and opened in a
                    // browser.
                    openBrowser(this,data.getDatas());
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100138://详情
                if (data.getCode().equals("0")) {
                    invoice= (Invoice) data.getData();
                    // State 3 shows the issued status with a download label and hides cancel.
                    // State 2 hides the edit/download button and keeps cancel. Any other value,
                    // including 0 or an unknown code, counts as pending and shows both edit and
                    // cancel.
                    if(invoice.getState()==3){
                        tvState.setText("已开票");
                        tvTextState.setText("商家已处理，如有问题请咨询商家");
                        tvUpdate.setText("下载发票");
                        tvRevoke.setVisibility(View.GONE);
                    }else if(invoice.getState()==2){
                        tvUpdate.setVisibility(View.GONE);
                        tvState.setText("正在开票");
                        tvRevoke.setVisibility(View.VISIBLE);
                        tvTextState.setText("商家正在处理，如有问题请咨询商家");
                    }else {
                        tvUpdate.setVisibility(View.VISIBLE);
                        tvUpdate.setText("修改申请");
                        tvState.setText("申请中");
                        tvRevoke.setVisibility(View.VISIBLE);
                        tvTextState.setText("商家正在处理，如有问题请咨询商家");
                    }
                    // Type 1 shows the personal header with "--" in place of a tax number. Every
                    // other type shows the enterprise header and its tax number.
                    if (invoice.getType() == 1) {
                        tvTaitou.setText(invoice.getPersonHeader());
                        tvNum.setText("--");
                    } else {
                        tvTaitou.setText(invoice.getEnterpriseHeader());
                        tvNum.setText(invoice.getTaxNum());
                    }
                    tvMoney.setText(invoice.getMoney());
                    tvTime.setText(invoice.getApplyDate());
                    // The content line is fixed text and does not come from the invoice.
                    tvContent.setText("明细");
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
