/*
 * Shows the uniform list with a keyword search box. Pull-to-refresh and the keyboard's search
 * action both request the list through API, and onCompleteData fills the list from a single
 * response without paging. Each row opens one of two detail screens, chosen by the item's
 * orderOrBuy value. The back and img_bt buttons share onClick.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Uniform;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ArmorActivity extends BaseActivity {
    @BindView(R.id.recyclerview_ArmorActivity)
    RefreshRecyclerView rvArmor;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    @BindView(R.id.et_ArmorActivity)
    ClearEditTextView etArmor;
    /**
     * Text sent with the most recent search action; it is empty when the search box was empty.
     */
    private String keywords = "";

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        rvArmor.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                Uniform listBean = (Uniform) item;
                helper.setText(R.id.tv_xianjia, "￥" + listBean.getPrice());
                TextView yuanJia = helper.getView(R.id.tv_yuanjia);
                // Only getPrice is shown, so the original-price view from the shared row layout is
                // hidden.
                yuanJia.setVisibility(View.GONE);
                ImageView imageView = helper.getView(R.id.img);
                ImageView img_OrderOrBuy = helper.getView(R.id.img_OrderOrBuy);
                Glide.with(ArmorActivity.this)
                        .load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(ArmorActivity.this).load(R.mipmap.zwjxt))
                        .into(imageView);
                helper.setText(R.id.tv_name, listBean.getName());
                LabelsView labels = helper.getView(R.id.labels);
                labels.setLabels(listBean.getTags());
                // orderOrBuy must not be null, since equals is called on it. "1" picks the xfyd
                // badge, and every other value picks the xfdg badge.
                if (listBean.getOrderOrBuy().equals("1")) {
                    img_OrderOrBuy.setImageResource(R.mipmap.xfyd);
                } else {
                    img_OrderOrBuy.setImageResource(R.mipmap.xfdg);
                }
                helper.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            // The same "1" test chooses the target screen: ProductDetails1Activity
                            // gets the uniform id and type 2; otherwise ProductDetails2Activity
                            // gets the id alone.
                            if (listBean.getOrderOrBuy().equals("1")) {
                                Intent intent = new Intent(ArmorActivity.this, ProductDetails1Activity.class);
                                intent.putExtra("id", listBean.getUniformId());
                                intent.putExtra("type", 2);
                                goActivity(intent);
                            } else {
                                Intent intent = new Intent(ArmorActivity.this, ProductDetails2Activity.class);
                                intent.putExtra("id", listBean.getUniformId());
                                goActivity(intent);
                            }
                        }
                    }
                });
            }
        });
        rvArmor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for the unfiltered list with an empty keyword, whatever was
                // searched last.
                loadingDialog.show();
                API api = new API(ArmorActivity.this, Uniform.getClassType());
                api.uniformList("");
            }

            // All uniforms arrive in one uniformList response, so there is no further page to
            // request.
            @Override
            public void onLoadMore() {
            }
        });
        rvArmor.setRefreshing(true);
        initEdit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind runs after super.onCreate because it searches the window's decor view, which must
        // hold the layout by then.
        ButterKnife.bind(this);
    }

    private void initEdit() {
        etArmor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box requests the unfiltered list without hiding the keyboard.
                    // Otherwise the keyboard is hidden first and the typed text is sent as the
                    // keyword.
                    if ("".equals(etArmor.getText().toString())) {
                        keywords = etArmor.getText().toString();
                        loadingDialog.show();
                        API api = new API(ArmorActivity.this, Uniform.getClassType());
                        api.uniformList("");
                    } else {
                        ((InputMethodManager) etArmor.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(
                                        getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                        keywords = etArmor.getText().toString();
                        loadingDialog.show();
                        API api = new API(ArmorActivity.this, Uniform.getClassType());
                        api.uniformList(keywords);
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCompleteData(Base base, int api) {
        super.onCompleteData(base, api);
        closeLoadingDialog();
        if (rvArmor != null) {
            rvArmor.setRefreshing(false);
        }
        // response of uniformList
        if (api == 100161) {
            if (base.getCode().equals("0")) {
                // getListData returns an untyped list whose elements are taken to be Uniform, and
                // setHolder relies on this when it casts each item.
                List listBases = base.getListData();
                List<Uniform> listBean = new ArrayList<>();
                listBean.addAll(listBases);
                // An empty result shows the linearno placeholder and hides the list; any other
                // result shows the list again.
                if (listBean.size() == 0) {
                    linearno.setVisibility(View.VISIBLE);
                    rvArmor.setVisibility(View.GONE);
                } else {
                    linearno.setVisibility(View.GONE);
                    rvArmor.setVisibility(View.VISIBLE);
                }
                rvArmor.setData(listBean, false);
            }else if (base.getCode().equals("401")){
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            }else {
                showToast(base.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_armor;
    }

    @OnClick({R.id.rl_go_back, R.id.img_bt})
    public void onClick(View v) {
        // rl_go_back goes back through onBackKey; img_bt opens Home1Activity.
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_bt:
                goActivity(Home1Activity.class);
                break;
        }
    }
}
