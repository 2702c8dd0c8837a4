/*
 * Lists goods from API.cultural in a RefreshRecyclerView, with pull-to-refresh, load-more and a
 * keyword search box. All three paths set page and call cultural(page, keywords). Each reply comes
 * back through onCompleteData, which replaces the rows for page 1 and appends them for later
 * pages. keywords carries the last search into later refreshes and page loads, while pages, taken
 * from each reply, stops load-more at the last page. Tapping a row opens ProductDetailsActivity
 * with the goods id.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Paint;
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
import com.peltelin.enclosure.model.HomeGood;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class LoveSchoolActivity extends BaseActivity {
    @BindView(R.id.et_LoveSchoolActivity)
    ClearEditTextView etLoveSchool;
    @BindView(R.id.recyclerview_LoveSchoolActivity)
    RefreshRecyclerView rvLoveSchool;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * Page of the latest request; refresh and search reset it to 1.
     */
    private int page = 1;
    /**
     * Total pages from the latest successful reply; it is 0 before any reply.
     */
    private int pages;
    /**
     * Set by a search. Refresh and load-more send it too.
     */
    private String keywords = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_school;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);
        rvLoveSchool.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object o) {
                HomeGood.ListBean listBean = (HomeGood.ListBean) o;
                // Rows are reused, so every view below is set on each bind, including the empty
                // cases.
                helper.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView tv_yuanjia = helper.getView(R.id.tv_yuanjia);
                if (listBean.getOriginalPrice() != null && !listBean.getOriginalPrice().equals("")) {
                    tv_yuanjia.setText("￥" + listBean.getOriginalPrice());
                    tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    // Cleared so that a reused row does not keep the previous item's original
                    // price.
                    tv_yuanjia.setText("");
                }
                ImageView imageView = helper.getView(R.id.img);
                ImageView shaixuan = helper.getView(R.id.img_OrderOrBuy);
                // The img_OrderOrBuy icon is hidden on every row of this list.
                shaixuan.setVisibility(View.GONE);
                // The R.mipmap.zwjxt image is loaded as a thumbnail request and shows until the
                // image at the thumbnail URL has loaded.
                Glide.with(LoveSchoolActivity.this).load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(LoveSchoolActivity.this).load(R.mipmap.zwjxt))
                        .into(imageView);
                helper.setText(R.id.tv_name, listBean.getGoodsName());
                LabelsView labelsView = helper.getView(R.id.labels);
                labelsView.setLabels(listBean.getTags());
                helper.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //商品详情
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(LoveSchoolActivity.this, ProductDetailsActivity.class);
                            // The goods id is passed in the "id" extra.
                            intent.putExtra("id", listBean.getGoodsId());
                            goActivity(intent);
                        }

                    }
                });
            }
        });
        rvLoveSchool.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 with the last searched keyword.
                page = 1;
                loadingDialog.show();
                new API(LoveSchoolActivity.this, HomeGood.getClassType()).
                        cultural(page, keywords);
            }

            @Override
            public void onLoadMore() {
                // No request is made past the last page: with pages 3 and page 3, load-more does
                // nothing.
                if (pages > page) {
                    page++;
                    loadingDialog.show();
                    new API(LoveSchoolActivity.this, HomeGood.getClassType()).
                            cultural(page, keywords);
                }

            }
        });
        rvLoveSchool.setRefreshing(true);

        initEdit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void initEdit() {//搜索
        etLoveSchool.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;

                    // An empty box clears keywords and reloads page 1 without a filter, and does
                    // not hide the keyboard.
                    if ("".equals(etLoveSchool.getText().toString())) {
                        keywords = etLoveSchool.getText().toString();
                        loadingDialog.show();
                        new API(LoveSchoolActivity.this, HomeGood.getClassType()).
                                cultural(page, "");
                    } else {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) etLoveSchool.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before a non-empty search runs.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        keywords = etLoveSchool.getText().toString();
                        loadingDialog.show();
                        new API(LoveSchoolActivity.this, HomeGood.getClassType()).
                                cultural(page, keywords);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onCompleteData(Base baseModel, int rec) {
        super.onCompleteData(baseModel, rec);
        // The loading dialog and refresh indicator are ended for every reply, whatever rec it
        // carries.
        closeLoadingDialog();
        if (rvLoveSchool != null) {
            rvLoveSchool.setRefreshing(false);
        }
        if (rec == 100088) {
            if (baseModel.getCode().equals("0")) {
                HomeGood homeGood = (HomeGood) baseModel.getData();
                pages = homeGood.getPages();
                List<HomeGood.ListBean> listBeans = new ArrayList<>();
                listBeans.addAll(homeGood.getList());
                // An empty reply shows linearno in place of the list.
                if (listBeans.size() ==0) {
                    linearno.setVisibility(View.VISIBLE);
                    rvLoveSchool.setVisibility(View.GONE);
                } else {
                    linearno.setVisibility(View.GONE);
                    rvLoveSchool.setVisibility(View.VISIBLE);
                }

                if (page == 1) {
                    // The second argument tells the list whether more pages follow: with pages 3
                    // it is true for pages 1 and 2 and false for page 3.
                    rvLoveSchool.setData(listBeans, page != pages);
                } else {
                    rvLoveSchool.addData(listBeans, page != pages);
                }
            } else if (baseModel.getCode().equals("401")) {
                showToast(baseModel.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(baseModel.getMsg());
            }
        }
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }
}
