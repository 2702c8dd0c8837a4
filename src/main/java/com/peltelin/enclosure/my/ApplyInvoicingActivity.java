/*
 * Shows an order's invoice form and either submits a new invoice request or edits an existing one,
 * chosen by the intent extra type (0 new, 1 edit with a Serializable Invoice and its id). initView
 * reads the extras, pre-fills the form in edit mode and starts the invoice-info request. Its
 * answer arrives in onCompleteData, which fills the order image, number and amount and, for new
 * requests only, the header fields. The lxType field (1 personal, 2 enterprise) is shared by the
 * selector handlers, the validators and the request builders, and decides whether the enterprise
 * block linearlx is shown and sent. Submitting routes to sbmit or update, and a successful
 * response to either opens the invoice details screen.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Invoice;
import com.peltelin.enclosure.model.InvoiceInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ImageUtils;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

/**
 * 申请开票
 */
public class ApplyInvoicingActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_geren)
    ImageView imgGeren;
    @BindView(R.id.img_qiye)
    ImageView imgQiye;
    @BindView(R.id.et_taitou)
    EditText etTaitou;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bankNum)
    EditText etBankNum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.linearlx)
    LinearLayout linearlx;
    /**
     * Window attributes of this activity, kept so the dimming applied while the note popup is open
     * can be undone on dismiss.
     */
    private WindowManager.LayoutParams params;
    /**
     * Built once in appointment and reused for every tap on the note icon.
     */
    private PopupWindow fpPopupWindow;

    private int lxType = 1;//1 个人  2 企业

    /**
     * Order whose invoice info is loaded; it is also passed to the apply request and to the
     * details screen.
     */
    private String orderId;

    /**
     * 0 for a new application, 1 when editing; read with 0 as the default, so a missing extra
     * means a new application.
     */
    private int type;
    /**
     * Existing invoice passed in edit mode; the selector handlers read its header and enterprise
     * fields whenever type is not 0.
     */
    Invoice invoice;

    /**
     * Id of the invoice being edited, sent to invoiceUpdate and forwarded to the details screen
     * after a successful edit.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_invoicing;
    }


    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);//第二个参数是否需要沉浸,第三个参数是否是深色字体
        params = this.getWindow().getAttributes();
        // The popup is built here so it exists before any click can show it.
        appointment();

        type = getIntent().getIntExtra("type", 0);
        // Only a starting value: in edit mode a non-null invoice type overrides it below.
        lxType = getIntent().getIntExtra("lxType", 1);

        orderId = getIntent().getStringExtra("orderId");
        if (type == 1) {
            invoice = (Invoice) getIntent().getSerializableExtra("invoice");
            id = getIntent().getStringExtra("id");
            // A null invoice type keeps lxType from the intent, leaves the form empty and does not
            // change the indicator images.
            if (invoice.getType() != null) {
                if (invoice.getType() == 1) {
                    lxType = invoice.getType();
                    imgGeren.setImageResource(R.mipmap.checkt);
                    imgQiye.setImageResource(R.mipmap.checkf);
                    etTaitou.setText(invoice.getPersonHeader());
                    // Personal invoices need only the header, so the enterprise block is hidden.
                    linearlx.setVisibility(View.GONE);
                } else {
                    lxType = invoice.getType();
                    imgGeren.setImageResource(R.mipmap.checkf);
                    imgQiye.setImageResource(R.mipmap.checkt);
                    etTaitou.setText(invoice.getEnterpriseHeader());
                    linearlx.setVisibility(View.VISIBLE);
                    etNum.setText(invoice.getTaxNum());
                    etBank.setText(invoice.getBankName());
                    etBankNum.setText(invoice.getBankNum());
                    etAddress.setText(invoice.getEnterpriseAddress());
                    etPhone.setText(invoice.getEnterprisePhone());
                }
            }
        }

        // Shown in both modes and closed in onCompleteData. The response fills form fields only
        // when type is 0, so in edit mode the values set above are kept.
        loadingDialog.show();
        new API(this, InvoiceInfo.getClassType()).invoiceInfo(orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // ApplyInvoicingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void appointment() {
        // Inflated with a null parent because the popup window becomes its container.
        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.layout_popupwindow_fapiao, null);
        ImageView img_close = (ImageView) popupWindow_view.findViewById(R.id.img_close);
        LinearLayout linear = popupWindow_view.findViewById(R.id.linear);
        // 创建一个PopuWidow对象
        fpPopupWindow = new PopupWindow(popupWindow_view,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // 设置popuwindow外部可点击
        fpPopupWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        // Together with the background drawable and focusable flag, this lets a touch outside the
        // content or the back key dismiss the popup.
        fpPopupWindow.setOutsideTouchable(true);
        fpPopupWindow.setFocusable(true);
        fpPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set on the line above, so the popup resizes for the
        // keyboard.
        fpPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 监听popupwindow退出消失
        fpPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity after the 0.5 dimming set when the popup was shown,
                // whichever way it was dismissed.
                params.alpha = 1;
                getWindow().setAttributes(params);
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpPopupWindow.dismiss();
            }
        });

        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截内容区域的点击，避免弹窗被关闭
            }
        });
    }

    @OnClick({R.id.rl_go_back, R.id.img_beizhu, R.id.linear_geren, R.id.linear_qiye,
            R.id.tv_sbmit})
    public void onClick(View view) {
        // The keyboard is hidden before every handled click, including the invoice type switches.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_beizhu:
                // Anchored to the decor view so it covers the whole window; the dimming is applied
                // to the activity window, not the popup.
                fpPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                break;
            case R.id.linear_geren:
                lxType = 1;
                imgGeren.setImageResource(R.mipmap.checkt);
                imgQiye.setImageResource(R.mipmap.checkf);
                // For a new application the info request is repeated and its response refills the
                // header and enterprise fields for the newly chosen lxType; no loading dialog is
                // shown for it.
                if (type == 0) {
                    new API(this, InvoiceInfo.getClassType()).invoiceInfo(orderId);
                } else {
                    // lxType was set to 1 just above, so this branch runs, filling the personal
                    // header from the passed invoice and hiding the enterprise block.
                    if (lxType == 1) {
                        etTaitou.setText(invoice.getPersonHeader());
                        linearlx.setVisibility(View.GONE);
                    } else {
                        etTaitou.setText(invoice.getEnterpriseHeader());
                        linearlx.setVisibility(View.VISIBLE);
                        etNum.setText(invoice.getTaxNum());
                        etBank.setText(invoice.getBankName());
                        etBankNum.setText(invoice.getBankNum());
                        etAddress.setText(invoice.getEnterpriseAddress());
                        etPhone.setText(invoice.getEnterprisePhone());
                    }
                }


                break;
            case R.id.linear_qiye:
                lxType = 2;
                imgGeren.setImageResource(R.mipmap.checkf);
                imgQiye.setImageResource(R.mipmap.checkt);
                if (type == 0) {
                    new API(this, InvoiceInfo.getClassType()).invoiceInfo(orderId);
                } else {
                    // lxType was set to 2 just above, so the else branch runs, filling the
                    // enterprise header and fields from the passed invoice.
                    if (lxType == 1) {
                        etTaitou.setText(invoice.getPersonHeader());
                        linearlx.setVisibility(View.GONE);
                    } else {
                        etTaitou.setText(invoice.getEnterpriseHeader());
                        linearlx.setVisibility(View.VISIBLE);
                        etNum.setText(invoice.getTaxNum());
                        etBank.setText(invoice.getBankName());
                        etBankNum.setText(invoice.getBankNum());
                        etAddress.setText(invoice.getEnterpriseAddress());
                        etPhone.setText(invoice.getEnterprisePhone());
                    }
                }

                break;
            case R.id.tv_sbmit:
                // New applications go through sbmit; edits go through update with the stored
                // invoice id.
                if (type == 0) {
                    sbmit();
                } else {
                    update();
                }

                break;
        }
    }

    //提交申请
    private void sbmit() {

        String title = Tool.getTextViewContent(etTaitou);
        String num = Tool.getTextViewContent(etNum);
        // The amount is not typed by the user; it is read from the label that the info response
        // fills.
        String money = Tool.getTextViewContent(tvMoney);
        String bank = Tool.getTextViewContent(etBank);
        String bankNum = Tool.getTextViewContent(etBankNum);
        String address = Tool.getTextViewContent(etAddress);
        String phone = Tool.getTextViewContent(etPhone);
        // The header is required for both types and the tax number only for enterprise; on a
        // failed check a message is shown and neither the request nor the loading dialog starts.
        if (title == null || title.equals("")) {
            initReturnBack("请输入发票抬头");
            return;
        }
        if (lxType == 2) {
            if (num == null || num.equals("")) {
                initReturnBack("请输入纳税人识别号");
                return;
            }
        }

        loadingDialog.show();

        // Personal requests send empty strings for every enterprise field, so text left in the
        // hidden enterprise inputs is not submitted; lxType goes out as the string "1" or "2".
        if (lxType == 1) {
            new API(this, Base.getClassType()).invoiceApply(money, orderId, lxType + "", title,
                    "", "",
                    "",
                    "", "");
        } else {
            new API(this, Base.getClassType()).invoiceApply(money, orderId, lxType + "", title,
                    num, bank,
                    bankNum,
                    address, phone);
        }
    }

    //修改申请
    private void update() {

        // Same checks as sbmit, but no amount is read and the invoice id takes the place of the
        // amount and order id.
        String title = Tool.getTextViewContent(etTaitou);
        String num = Tool.getTextViewContent(etNum);
        String bank = Tool.getTextViewContent(etBank);
        String bankNum = Tool.getTextViewContent(etBankNum);
        String address = Tool.getTextViewContent(etAddress);
        String phone = Tool.getTextViewContent(etPhone);
        if (title == null || title.equals("")) {
            initReturnBack("请输入发票抬头");
            return;
        }
        if (lxType == 2) {
            if (num == null || num.equals("")) {
                initReturnBack("请输入纳税人识别号");
                return;
            }
        }

        loadingDialog.show();

        if (lxType == 1) {
            new API(this, Base.getClassType()).invoiceUpdate(id, lxType + "", title,
                    "", "",
                    "",
                    "", "");
        } else {
            new API(this, Base.getClassType()).invoiceUpdate(id, lxType + "", title, num, bank,
                    bankNum,
                    address, phone);
        }
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        // Runs for every response, including the repeated info request that did not show the
        // dialog.
        closeLoadingDialog();
        switch (requestCode) {
            case 100136: // 申请开票
                // On code "0" the details screen receives the new invoice id from getDatas plus
                // the order id, and this screen closes. Code "401" shows the message and opens
                // sign-in while this screen stays open; any other code only shows the message.
                if (data.getCode().equals("0")) {
                    Intent intent = new Intent(this, InvoiceDetailsActivity.class);
                    intent.putExtra("id", data.getDatas());
                    intent.putExtra("orderid", orderId);
                    goActivity(intent);
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100140: { // 修改开票

                if (data.getCode().equals("0")) {
                    Intent intent = new Intent(this, InvoiceDetailsActivity.class);
                    // After an edit the id already held is forwarded, not a value from the
                    // response.
                    intent.putExtra("id", id);
                    intent.putExtra("orderid", orderId);
                    goActivity(intent);
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            }
            case 100137: // 开票信息
                if (data.getCode().equals("0")) {
                    InvoiceInfo info = (InvoiceInfo) data.getData();

                    // Order image, number and amount are refreshed in both modes.
                    ImageUtils.setImageBitmap(info.getGoodsThumbnailUrl(), img);
                    tvOrderNum.setText("订单编号:" + info.getOrderId());
                    tvMoney.setText(info.getOrderMoney());

                    // Only new applications take header and enterprise values from the response;
                    // in edit mode they come from the passed invoice.
                    if (type == 0) {
                        if (lxType == 1) {
                            etTaitou.setText(info.getPersonHeader());
                            etTaitou.setHint("填写需要开具发票的姓名");
                            linearlx.setVisibility(View.GONE);
                        } else {
                            etTaitou.setHint("填写需要开具发票的企业名称");
                            etTaitou.setText(info.getEnterpriseHeader());
                            linearlx.setVisibility(View.VISIBLE);
                            etNum.setText(info.getTaxNum());
                            etBank.setText(info.getBankName());
                            etBankNum.setText(info.getBankNum());
                            etAddress.setText(info.getEnterpriseAddress());
                            etPhone.setText(info.getEnterprisePhone());
                        }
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
