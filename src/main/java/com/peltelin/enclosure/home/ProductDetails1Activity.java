/*
 * Shows the detail page for one purchasable item and runs its ordering flow, with the intent extra
 * "type" choosing between a GoodsInfo item and, for type 2, a UniformInfo item that has selectable
 * specs and a quantity. initView sends the detail request, and onCompleteData receives every
 * network response by an int type, filling the banner, name, price and WebView. Tapping purchase
 * requests the default student, studentDialog confirms that student, and then either the payment
 * popup opens or, for uniforms whose ifNeedPay is "1", a uniform order is sent directly. Payment
 * goes through an order request whose response opens a WeChat mini program, or through the
 * PayKeyboardDialog, which calls back into onKeyWordFull. The spec dialog writes countNum, guige
 * and dataId, and the purchase, popup and keyboard paths read them.
 */
package com.peltelin.enclosure.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.GoodsInfo;
import com.peltelin.enclosure.model.StudentDef;
import com.peltelin.enclosure.model.UniformInfo;
import com.peltelin.enclosure.my.StudentDetailsActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.ImageUtils;
import com.peltelin.enclosure.utils.PayKeyboardDialog;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PayKeyboardDialog.OnKeyWordFullListener so that the keyboard dialog opened from the
 * payment popup hands the finished keyword to onKeyWordFull.
 */
public class ProductDetails1Activity extends BaseActivity implements PayKeyboardDialog.OnKeyWordFullListener {

    @BindView(R.id.banner_ProductDetails1Activity)
    Banner banner;
    @BindView(R.id.tv_name_ProductDetails1Activity)
    TextView tvName;
    @BindView(R.id.tv_xianjia_ProductDetails1Activity)
    TextView tvXianjia;
    @BindView(R.id.web_vote_ProductDetails1Activity)
    WebView webView;
    /**
     * Holds the activity window's attributes, read once in initView. The pay flow sets alpha to
     * 0.5 on this same object and reapplies it to dim the screen, and the popup's dismiss listener
     * sets alpha back to 1.0.
     */
    private WindowManager.LayoutParams params;
    private PopupWindow PayPopipwindow;
    GoodsInfo goodsInfo;
    UniformInfo uniformInfo;
    @BindView(R.id.tv_purchase_ProductDetails1Activity)
    TextView tvPurchase;
    @BindView(R.id.tv_Spec_ProductDetails1Activity)
    TextView tvSpec;
    @BindView(R.id.linear_guige)
    LinearLayout linearGuige;
    /**
     * Upper limit for countNum; the add button in the spec dialog refuses to go past it.
     */
    private int sum = 9999999;//数量
    /**
     * Quantity ordered for a uniform. It starts at 1, and the subtract button never takes it below
     * 1. It is used for the uniform total price and for every uniform order request.
     */
    private int countNum = 1;


    /**
     * 1 means a GoodsInfo item and 2 a UniformInfo item. It is read from the intent in initView,
     * with 1 as the default when the extra is absent.
     */
    private int type;
    private String id;
    private String guge;
    private String gugeID;

    /**
     * The student confirmation dialog built by studentDialog. The success branches for 100167 and
     * 100170 in onCompleteData dismiss it, so those responses rely on it having been created.
     */
    private Dialog dialog;
    PayKeyboardDialog dialogs;
    private HashMap<Integer, String> map;
    /**
     * Comma-joined specIds of the chosen spec values, written by the spec dialog's confirm button
     * and sent with uniform orders. It is "" when no complete choice exists.
     */
    String dataId="";
    /**
     * Space-joined chosen spec values shown in tvSpec. Purchase for a uniform is refused while it
     * is "", so a complete spec choice is a precondition for buying.
     */
    String guige="";
    /**
     * Becomes non-empty during the confirm loop as soon as one spec has no chosen value. Only
     * whether it is empty is used afterwards.
     */
    String prompt="";


    /**
     * Pay() builds the payment popup here, once, because studentDialog's submit button shows it
     * later and would find it unset otherwise. The keyboard dialog is also created up front and
     * wired to this activity as its listener.
     */
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        params = getWindow().getAttributes();
        Pay();
        dialogs = new PayKeyboardDialog(this);
        dialogs.setOnKeyWordFullListener(this);
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        // Only type 2 shows the spec row and requests uniform details. Every other value hides the
        // row and requests goods details. The reply arrives asynchronously in onCompleteData,
        // which sets goodsInfo or uniformInfo.
        if (type == 2) {
            linearGuige.setVisibility(View.VISIBLE);
            new API(this, UniformInfo.getClassType()).uniformInfo(id);
        } else {
            linearGuige.setVisibility(View.GONE);
            new API(this, GoodsInfo.getClassType()).goodsInfo(id);
        }
        // Configures the WebView that shows the item's detail HTML, later loaded with
        // loadDataWithBaseURL in onCompleteData. Where a setting is applied more than once, the
        // last call's value is the one in effect.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);//关键点
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持Javascript
        webView.getSettings().setAllowFileAccess(false); // 不允许访问文件
        webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        webView.getSettings().setSupportZoom(true); // 支持缩放
        // Renders page text at 250 percent of the default size.
        webView.getSettings().setTextZoom(250);

        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setUseWideViewPort(true);//关键点
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true); // 设置支持Javascript
        webView.getSettings().setAllowFileAccess(false); // 不允许访问文件
        webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage
        webView.getSettings().setDatabaseEnabled(true); // API 支持 （HTML5 离线缓存）
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);// 启用
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        // Uses cached content whenever it exists, even if expired, and goes to the network only
        // when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        webView.getSettings()
                .setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.canGoBack();

    }

    /**
     * Bound by ButterKnife to the back button, the spec row and the purchase button.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_Spec_ProductDetails1Activity,R.id.tv_purchase_ProductDetails1Activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_purchase_ProductDetails1Activity:
                // The purchase request goes out only when UtilsDwon.isFastClick returns true.
                if (UtilsDwon.isFastClick()) {
                    // Goods go straight to the default-student request. Uniforms first need a
                    // confirmed spec choice, because guige is set only by the spec dialog's
                    // confirm button. The studentDefault reply arrives as 100166 and opens
                    // studentDialog.
                    if(type==1){
                        new API(this, StudentDef.getClassType()).studentDefault();
                    }else{
                        if(guige.equals("")){
                            initReturnBack("请选择校服规格");
                        }else{
                            new API(this, StudentDef.getClassType()).studentDefault();
                        }
                    }

                }

                break;case R.id.tv_Spec_ProductDetails1Activity:
                showShopDialog();
                break;
        }

    }

    /**
     * Shows a full-width dialog with the student's school, grade, class and name and the signed-in
     * user's mobile number. It offers close, edit and submit.
     */
    private void studentDialog(StudentDef studentDef) {
        dialog = new Dialog(this, R.style.dialog03);
        dialog.setContentView(R.layout.dialog_book);
        // Back presses and outside taps do not close it; it closes only through the close icon,
        // the edit button or a successful submit path.
        dialog.setCancelable(false);
        ImageView imgclose = (ImageView) dialog.findViewById(R.id.imgclose);
        TextView tv_schoolname = (TextView) dialog.findViewById(R.id.tv_schoolname);
        TextView tv_gradename = (TextView) dialog.findViewById(R.id.tv_gradename);
        TextView tv_classname = (TextView) dialog.findViewById(R.id.tv_classname);
        TextView tv_studentName = (TextView) dialog.findViewById(R.id.tv_studentName);
        TextView tv_phone = (TextView) dialog.findViewById(R.id.tv_phone);
        TextView tv_update = (TextView) dialog.findViewById(R.id.tv_update);
        TextView tv_submit = (TextView) dialog.findViewById(R.id.tv_submit);
        tv_schoolname.setText(studentDef.getSchoolName());
        tv_gradename.setText(studentDef.getGradeName());
        tv_classname.setText(studentDef.getClassName());
        tv_studentName.setText(studentDef.getStudentName());
        tv_phone.setText(EnclosureApplication.getUserInfo().getMobile());

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = BPConfig.screenWidth;
        dialog.getWindow().setAttributes(layoutParams);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit button hands the StudentDef to StudentDetailsActivity as "student" with
                // type 2, then closes this dialog.
                Intent intent = new Intent(ProductDetails1Activity.this, StudentDetailsActivity.class);
                intent.putExtra("student", studentDef);
                intent.putExtra("type", 2);
                goActivity(intent);
                dialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsDwon.isFastClick()) {
                    // Submit checks school, grade and class in that order. The first empty one
                    // shows its prompt and returns with the dialog still open, so no payment step
                    // starts.
                    if (studentDef.getSchoolName().equals("")) {
                        initReturnBack("请补充学生学校信息");
                        return;
                    }else if(studentDef.getGradeName().equals("")){
                        initReturnBack("请补充学生年级信息");
                        return;
                    }else if(studentDef.getClassName().equals("")){
                        initReturnBack("请补充学生班级信息");
                        return;
                    }else {
                        // Goods always go to the payment popup. The window is dimmed before the
                        // student dialog closes, and the popup's dismiss listener later undoes the
                        // dimming.
                        if(type==1){
                            PayPopipwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            params.alpha = 0.5f;
                            getWindow().setAttributes(params);
                            dialog.dismiss();
                        }else{
                            // For a uniform with ifNeedPay "1", the order is placed at once with
                            // countNum and dataId, and no payment popup appears. The student
                            // dialog stays open until a success branch in onCompleteData dismisses
                            // it.
                            if(uniformInfo.getIfNeedPay().equals("1")){
                                loadingDialog.show();
                                new API(ProductDetails1Activity.this, Base.getClassType()).uniformOrder(uniformInfo.getUniformId(), countNum,dataId);

                            }else{
                                // Other uniforms take the same popup path as goods.
                                PayPopipwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                params.alpha = 0.5f;
                                getWindow().setAttributes(params);
                                dialog.dismiss();
                            }

                        }

                    }

                }

            }
        });
        dialog.show();
    }

    /**
     * Builds the full-screen payment popup with WeChat, Alipay, integral and cancel options. It is
     * created once in initView and reused for every purchase, so its listeners read type, countNum
     * and dataId at tap time.
     */
    private void Pay() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_paypopupwindow1, null);
        LinearLayout ll_wechat = (LinearLayout) contentView.findViewById(R.id.linear_wechat);
        LinearLayout tv_zhifubao = (LinearLayout) contentView.findViewById(R.id.linear_alipay);
        LinearLayout tv_buy = (LinearLayout) contentView.findViewById(R.id.linear_integral);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        PayPopipwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        PayPopipwindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        PayPopipwindow.setOutsideTouchable(false);
        PayPopipwindow.setFocusable(true);
        PayPopipwindow.setTouchable(true);
        // Every way the popup closes, whether an option tap, cancel or focus loss, passes through
        // here, so the dimmed window is always restored to full opacity.
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // The popup closes before the fast-click check, so a rejected tap still closes it. Goods
        // send bankOrder with the item's own price.
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                if (UtilsDwon.isFastClick()) {
                    loadingDialog.show();
                    if (type == 1) {
                        new API(ProductDetails1Activity.this, Base.getClassType()).bankOrder(goodsInfo.getReserveGoodsId(), goodsInfo.getPrice());

                    } else {
                        // The uniform total is unit price times quantity passed to
                        // BigDecimalUtils.toDecimal with 2 places. For example, price "12.5" and
                        // countNum 3 give 37.5.
                        String price = BigDecimalUtils.toDecimal("" + Double.parseDouble(uniformInfo.getPrice()) * Double.parseDouble("" + countNum), 2);

                        new API(ProductDetails1Activity.this, Base.getClassType()).miniBankOrder(uniformInfo.getUniformId(), "" + countNum, price,dataId);
                    }

                }
            }
        });
        tv_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
            }
        });
        // Opens the numeric keyboard dialog. When its input is complete, onKeyWordFull places the
        // integral order.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                dialogs.show();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
            }
        });


    }

    /**
     * Builds a new bottom sheet on every call, listing each spec of uniformInfo as a row of
     * single-choice tags with a quantity stepper and a confirm button. Choices are stored as a
     * string index in each SpecsBean's isSelected, which outlives the dialog, so reopening shows
     * earlier picks. countNum also persists, and the count field starts from it.
     */
    private void showShopDialog(){
        map = new HashMap<Integer, String>();
        final Dialog mDialog = new Dialog(this, R.style.DialogWindowStyle_Shop_bg);
        final View view = LayoutInflater.from(this).inflate(R.layout.shop_dialog1, (ViewGroup) getWindow().findViewById(android.R.id.content), false);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        ImageView iv_image=view.findViewById(R.id.iv_image);
        TextView tv_money = (TextView)view.findViewById(R.id.tv_money);
        TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        LinearLayout ll_close = (LinearLayout) view.findViewById(R.id.ll_close);
        NestedRecyclerView bspu_recycler_view = (NestedRecyclerView) view.findViewById(R.id.recycler_view);
        ImageView iv_sub = (ImageView) view.findViewById(R.id.iv_sub);
        TextView et_good_num = (TextView) view.findViewById(R.id.et_good_num);
        et_good_num.setText(countNum + "");
        ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);


        // The header shows the uniform's thumbnail, name and unit price formatted to two places.
        ImageUtils.setImageBitmap(uniformInfo.getThumbnailUrl(),iv_image);
        tv_name.setText(uniformInfo.getName());
        tv_money.setText("¥ "+BigDecimalUtils.toDecimal(uniformInfo.getPrice(), 2));
        // Binds one row per SpecsBean: the spec name plus a TagFlowLayout whose tags are the text
        // values of its specValues, in list order.
        bspu_recycler_view.setAdapter(R.layout.item_choose_shop, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object o) {
                UniformInfo.SpecsBean specsBean=(UniformInfo.SpecsBean) o;
                helper.setText(R.id.tv_type, specsBean.getSpecName());
                final TagFlowLayout mFlowLayout = helper.getView(R.id.flow_layout_hot);
                final List<String> valList = new ArrayList<>();
                for (int i = 0; i < specsBean.getSpecValues().size(); i++) {
                    valList.add(specsBean.getSpecValues().get(i).getValue());
                }
                final LayoutInflater mInflater = LayoutInflater.from(getBaseContext());
                mFlowLayout.setAdapter(new TagAdapter<String>(valList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_shop_group_text,
                                mFlowLayout, false);
                        tv.setText(s);
                        // A tag is highlighted only when isSelected parses to its position, so the
                        // highlight is drawn from the bean and not from the flow layout's own
                        // selection state.
                        if (specsBean.getIsSelected() != null && Integer.parseInt(specsBean.getIsSelected()) == position) {
                            tv.setBackgroundResource(R.drawable.bg_btn_base1);
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_btn_gray);
                            tv.setTextColor(Color.parseColor("#333333"));
                        }
                        return tv;
                    }
                });
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping the highlighted tag clears the choice to null, and tapping any
                        // other tag stores its index as a string. With isSelected "1", tapping tag
                        // 1 gives null and tapping tag 2 gives "2". onChanged redraws so the
                        // highlight follows.
                        if (specsBean.getIsSelected() != null && Integer.parseInt(specsBean.getIsSelected()) == position) {
                            specsBean.setIsSelected(null);
                        } else {
                            specsBean.setIsSelected(""+position);
                        }
                        mFlowLayout.onChanged();
                        return true;
                    }
                });
                // Also limits the flow layout's own selection to one tag, matching the single
                // index kept in isSelected.
                mFlowLayout.setMaxSelectCount(1);
            }
        });
        // Hands the specs list to the recycler view, and each item is bound through setHolder
        // above.
        bspu_recycler_view.setData(uniformInfo.getSpecs());

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears dataId, guige and the shown spec text; each spec's
                // isSelected keeps its value.
                dataId="";
                guige="";
                tvSpec.setText(guige);
                mDialog.dismiss();
            }
        });

        //增加商品数目，不能超过上限
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countNum < sum){

                    // countNum changes immediately rather than on confirm, so closing the sheet
                    // keeps the new quantity even though it clears the spec choice.
                    countNum=countNum+1;
                    et_good_num.setText(countNum + "");
                }else {
                    showToast("不能再加啦!");
                }
            }
        });

        //减少商品数目，先判断当商品数目本身是大于1的时候才能缩减
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countNum>1){
                    countNum=countNum-1;
                    et_good_num.setText(countNum + "");
                }else{
                    showToast("不能再减啦!");
                }
            }
        });

        // Rebuilds the choice from scratch, walking specs in list order. Each spec with a value
        // appends it to guige with a space and its specId to dataId with a comma. For example,
        // size "L" (id 7) and colour "red" (id 9) give guige "L red" and dataId "7,9".
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataId="";
                prompt="";
                guige="";
                for(int i=0;i<uniformInfo.getSpecs().size();i++){
                    if(uniformInfo.getSpecs().get(i).getIsSelected()!=null){
                        // The first chosen spec is detected by dataId still holding the "" literal
                        // assigned just above. Later chosen specs are appended with separators.
                        if(dataId==""){
                            guige=uniformInfo.getSpecs().get(i).getSpecValues().get(Integer.parseInt(uniformInfo.getSpecs().get(i).getIsSelected())) .getValue();
                            dataId=uniformInfo.getSpecs().get(i).getSpecValues().get(Integer.parseInt(uniformInfo.getSpecs().get(i).getIsSelected())) .getSpecId();
                        }else{
                            guige=guige+" "+uniformInfo.getSpecs().get(i).getSpecValues().get(Integer.parseInt(uniformInfo.getSpecs().get(i).getIsSelected())) .getValue();
                            dataId=dataId+","+uniformInfo.getSpecs().get(i).getSpecValues().get(Integer.parseInt(uniformInfo.getSpecs().get(i).getIsSelected())) .getSpecId();
                        }

                    }else{
                        if(prompt==""){
                            // Only the first unchosen spec sets prompt, and the toast shown
                            // afterwards uses fixed text, so this text's content is not displayed.
                            prompt="请选择"+uniformInfo.getSpecs().get(i) .getSpecValues();
                        }

                    }
                }
                tvSpec.setText(guige);
                // With any spec unchosen the dialog stays open, and guige, dataId and tvSpec
                // are cleared of the partial choice built above.
                if(prompt!=""){
                    guige="";
                    dataId="";
                    tvSpec.setText(guige);
                    showToast("请选择规格");
                }else{
                    // All specs are chosen, so the sheet closes and keeps guige and dataId for the
                    // purchase and order calls. With an empty specs list it also closes, but guige
                    // stays "", so purchase remains refused.
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives each API response tagged with an int type. The loading dialog is closed first, so
     * any reply ends the spinner. In every branch, code "0" is success, "401" shows the message
     * and opens SignInActivity, and any other code only shows the message.
     */
    @Override
    public void onCompleteData(Base base, int Type) {
        super.onCompleteData(base, Type);
        closeLoadingDialog();
        switch (Type) {

            // A GoodsInfo payload: the detail HTML, rewritten by HtmlFormat, goes into the WebView
            // with no base URL, the gallery URLs feed the banner with a local thumbnail shown
            // while each loads, and name and price fill the header.
            case 100165:
                if (base.getCode().equals("0")) {
                    goodsInfo = (GoodsInfo) base.getData();
                    if (goodsInfo.getDetail() != null) {
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(goodsInfo.getDetail()), "text/html", "UTF-8", null);
                    }
                    //设置轮播数据
                    banner.setAdapter(new BannerImageAdapter<String>(goodsInfo.getGallery()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            Glide.with(ProductDetails1Activity.this).load(data)
                                    .thumbnail(Glide.with(ProductDetails1Activity.this).load(R.mipmap.zwft))
                                    .into(holder.imageView);
                        }
                    })
                            .addBannerLifecycleObserver(this)//添加生命周期观察者
                            .setIntercept(false)
                            .setIndicator(new CircleIndicator(this), false);
                    tvName.setText(goodsInfo.getName());
                    tvXianjia.setText("￥" + goodsInfo.getPrice());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // The same page fill as above for a UniformInfo payload, which also sets uniformInfo
            // for the spec sheet and the order calls.
            case 100162:
                if (base.getCode().equals("0")) {
                    uniformInfo = (UniformInfo) base.getData();
                    if (uniformInfo.getDetail() != null) {
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(uniformInfo.getDetail()), "text/html", "UTF-8", null);
                    }
                    //设置轮播数据
                    banner.setAdapter(new BannerImageAdapter<String>(uniformInfo.getGallery()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            Glide.with(ProductDetails1Activity.this).load(data)
                                    .thumbnail(Glide.with(ProductDetails1Activity.this).load(R.mipmap.zwft))
                                    .into(holder.imageView);
                        }
                    })
                            .addBannerLifecycleObserver(this)//添加生命周期观察者
                            .setIntercept(false)
                            .setIndicator(new CircleIndicator(this), false);
                    tvName.setText(uniformInfo.getName());
                    tvXianjia.setText("￥" + uniformInfo.getPrice());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
           //校服
            case 100167:
                if (base.getCode().equals("0")) {
                    showToast("预购成功");
                    dialog.dismiss();
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            //学生信息
            case 100166:
                // The default-student reply opens the confirmation dialog with the returned
                // StudentDef.
                if (base.getCode().equals("0")) {
                    studentDialog((StudentDef) base.getData());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Same handling as 100167: close the student dialog and finish.
            case 100170:
                if (base.getCode().equals("0")) {
                    showToast("预订成功");
                    dialog.dismiss();
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // On success with non-null datas, opens the WeChat mini program payment page through
            // the application's shared wxApi. With null datas nothing further happens.
            case 100174:
                if (base.getCode().equals("0")) {

                    if (base.getDatas() != null) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        // The query carries the returned order id and the goods price. For
                        // example, datas "R1" and price "20" give
                        // pages/pay/pay/pay?reserveOrderId=R1&money=20.
                        req.path = "pages/pay/pay/pay?reserveOrderId=" + base.getDatas()+"&money="+goodsInfo.getPrice();  // 这个参数就是二维码提示的 示例： pages/index/index?aaa=bbb
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        EnclosureApplication.wxApi.sendReq(req);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Opens the uniform payment page. The total is recomputed from the current countNum,
            // in the same way as the WeChat option does before sending the order.
            case 100188:
                if (base.getCode().equals("0")) {
                    if (base.getDatas() != null) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        String price = BigDecimalUtils.toDecimal("" + Double.parseDouble(uniformInfo.getPrice()) * Double.parseDouble("" + countNum), 2);

                        req.path = "pages/pay/payClothes/payClothes?reserveOrderId=" + base.getDatas()+"&money="+price;  // 这个参数就是二维码提示的 示例： pages/index/index?aaa=bbb
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        EnclosureApplication.wxApi.sendReq(req);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Success only toasts and finishes the screen, with no dialog to dismiss.
            case 100173:
                if (base.getCode().equals("0")) {
                    showToast("预订成功");
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Same handling as 100173.
            case 100189:
                if (base.getCode().equals("0")) {
                    showToast("预订成功");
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

    /**
     * Called by PayKeyboardDialog with the entered keyword. Goods send scoreOrder with the goods
     * id and keyword; uniforms send scoreOrder1 with the uniform id, countNum as text, the keyword
     * and dataId.
     */
    @Override
    public void onKeyWordFull(String keyWord) {
        if (UtilsDwon.isFastClick()) {
            loadingDialog.show();
            if (type == 1) {
                new API(this, Base.getClassType()).scoreOrder(goodsInfo.getReserveGoodsId(), keyWord);
            } else {
                new API(this, Base.getClassType()).scoreOrder1(uniformInfo.getUniformId(), ""+countNum, keyWord,dataId);
            }
        }
    }
}
