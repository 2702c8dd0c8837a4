/*
 * Shows a paged, searchable list of goods that can be narrowed by a two-level category filter, and
 * opens a goods detail screen when a row is tapped. Pull-to-refresh, the keyboard search action
 * and the popup's submit button all send the same list request starting from page 1, and load-more
 * asks for the next page. Every list request carries the current keywords and categoryId fields,
 * which the search box and the category labels write. A separate request fills the popup's two
 * label rows. onCompleteData handles both kinds of response and steps the page counter back when a
 * later page fails.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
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
import com.base.view.PopWindows;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.HomeGood;
import com.peltelin.enclosure.model.SunFlower;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

//太阳花集合店
public class SunflowerCollectionActivity extends BaseActivity {

    @BindView(R.id.etSunflowerCollectionActivity)
    ClearEditTextView etSunflower;
    @BindView(R.id.recyclerview_SunflowerCollectionActivity)
    RefreshRecyclerView rvSunflower;
    @BindView(R.id.linear_biaoti)
    LinearLayout linearBiaoti;
    /**
     * Created in initPopWindow. The filter toggle in onClick dereferences it, so initView must
     * have run before the filter bar is tapped.
     */
    private PopWindows typePopWindow;
    /**
     * labsWai holds top-level categories and labsNei holds the children of the chosen one. Both
     * belong to the popup layout and are assigned only in the popup's initView callback.
     */
    private LabelsView labsWai, labsNei;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    /**
     * page is the last page requested, counting from 1. pages is the total from the latest
     * successful list response and stays 0 until one arrives, so load-more sends nothing before
     * then because 0 > 1 is false.
     */
    private int page = 1, pages;
    private String keywords = "";
    /**
     * categoryId is the filter actually sent: a child id, its parent id, or empty. oneId remembers
     * the selected parent id so that deselecting a child can fall back to it, and empty means no
     * parent is chosen.
     */
    private String categoryId = "";
    private String oneId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sunflower_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back leaves through onBackKey, and the filter bar opens or closes the category popup
     * anchored to linearBiaoti.
     */
    @OnClick({R.id.rl_go_back, R.id.linear_shuai_SunflowerCollectionActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.linear_shuai_SunflowerCollectionActivity:
                if (typePopWindow.isShowing()) {
                    typePopWindow.close();
                } else {
                    typePopWindow.showView(linearBiaoti);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        initPopWindow();

        // Each row is bound from a HomeGood.ListBean, and the cast relies on the list receiving
        // only the beans that onCompleteData passes in.
        rvSunflower.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object o) {
                HomeGood.ListBean listBean = (HomeGood.ListBean) o;
                baseViewHolder.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView tvYuanjia = baseViewHolder.getView(R.id.tv_yuanjia);
                // Strike-through is applied only when an original price is present. A null or
                // empty price clears this TextView's text.
                if (listBean.getOriginalPrice() != null && !"".equals(listBean.getOriginalPrice())) {
                    tvYuanjia.setText("￥" + listBean.getOriginalPrice());
                    tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvYuanjia.setText("");
                }
                ImageView img = baseViewHolder.getView(R.id.img);
                // Glide shows the local mipmap image as a thumbnail until the remote thumbnail URL
                // loads.
                Glide.with(SunflowerCollectionActivity.this)
                        .load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(SunflowerCollectionActivity.this)
                                .load(R.mipmap.zwjxt))
                        .into(img);
                baseViewHolder.setText(R.id.tv_name, listBean.getGoodsName());
                LabelsView labels = baseViewHolder.getView(R.id.labels);
                labels.setLabels(listBean.getTags());
                baseViewHolder.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only when UtilsDwon.isFastClick returns true, and the
                        // goods id travels as the "id" extra.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent1 = new Intent(SunflowerCollectionActivity.this, ProductDetailsActivity.class);
                            intent1.putExtra("id", listBean.getGoodsId());
                            goActivity(intent1);
                        }
                    }
                });
            }
        });
        rvSunflower.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with the current keywords and categoryId,
                // and its response replaces the rows instead of appending.
                page = 1;
                loadingDialog.show();
                new API(SunflowerCollectionActivity.this, HomeGood.getClassType()).sunFlowerListByParams(page, keywords, categoryId);
            }

            @Override
            public void onLoadMore() {
                // Guarded by the page total: with pages = 3 and page = 3 nothing is sent, while
                // page = 2 moves to 3. The page is advanced before the response arrives, and
                // onCompleteData steps it back if that page fails.
                if (pages > page) {
                    page += 1;
                    loadingDialog.show();
                    new API(SunflowerCollectionActivity.this, HomeGood.getClassType()).sunFlowerListByParams(page, keywords, categoryId);
                }
            }
        });
        rvSunflower.setRefreshing(true);

        initEdit();

        // Fetches the category tree, whose response fills labsWai and labsNei, so the popup's
        // label rows stay empty until it succeeds.
        new API(this, SunFlower.getClassType()).sunFlowerCategory();

        tvYuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(OnlineReadingActivity.class);
            }
        });
    }

    private void initEdit() {
        etSunflower.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query clears keywords and reloads without a keyword. The
                    // keyboard is left open in this branch.
                    if ("".equals(etSunflower.getText().toString())) {
                        keywords = etSunflower.getText().toString();
                        loadingDialog.show();
                        page = 1;
                        new API(SunflowerCollectionActivity.this, HomeGood.getClassType()).sunFlowerListByParams(page, "", categoryId);
                    } else {
                        InputMethodManager imm = (InputMethodManager) etSunflower.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        keywords = etSunflower.getText().toString();
                        loadingDialog.show();
                        page = 1;
                        // A keyword search sends the current categoryId, the same one later
                        // refresh or load-more calls use.
                        new API(SunflowerCollectionActivity.this, HomeGood.getClassType()).sunFlowerListByParams(page, keywords, categoryId);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 描述：加载分类
     */
    private void initPopWindow() {
        // Builds the filter popup once and wires its buttons in the callback. The label rows are
        // filled later, when the category response arrives.
        typePopWindow = new PopWindows(this, R.layout.layout_type_popupwindow);
        typePopWindow.initPopWindows(new PopWindows.PopWindowsViewOnCallBack() {
            @Override
            public void initView(View view) {
                labsWai = view.findViewById(R.id.labels);
                labsNei = view.findViewById(R.id.labels_nei);
                LinearLayout linear = view.findViewById(R.id.linear);
                TextView tvcolse = view.findViewById(R.id.tv_colse);
                TextView tvsbmit = view.findViewById(R.id.tv_sbmit);
                tvcolse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing sends nothing, but categoryId keeps whatever the labels set, and
                        // the next list request of any kind sends it.
                        typePopWindow.close();
                    }
                });
                tvsbmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submitting applies the current filter by reloading from page 1 with
                        // keywords and the categoryId chosen in the labels.
                        loadingDialog.show();
                        page = 1;
                        new API(SunflowerCollectionActivity.this, HomeGood.getClassType()).sunFlowerListByParams(page, keywords, categoryId);
                        typePopWindow.close();
                    }
                });
                // Consumes clicks so they don't fall through the popup content
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        });


    }

    @Override
    public void onCompleteData(Base baseObj, int taskId) {
        // Runs for every response: the loading dialog closes and the refresh indicator stops
        // before the task id is examined, so both reset even for failed or unhandled tasks.
        super.onCompleteData(baseObj, taskId);
        closeLoadingDialog();
        if (rvSunflower != null) {
            rvSunflower.setRefreshing(false);
        }
        switch (taskId) {
            case 100092:
                // A failed page beyond the first is stepped back so the next load-more retries it.
                // For example, if page 2 fails, page becomes 1 and the next load-more requests 2
                // again.
                if (!baseObj.getCode().equals("0") && page > 1) {
                    page -= 1;
                }
                if (baseObj.getCode().equals("0")) {
                    HomeGood homeGood = (HomeGood) baseObj.getData();
                    // pages is updated on every successful page, so load-more follows the server's
                    // latest total.
                    pages = homeGood.getPages();
                    List<HomeGood.ListBean> list = new ArrayList<>();
                    list.addAll(homeGood.getList());
                    // An empty page swaps the list for linearno. This check also runs on appended
                    // pages, so an empty later page hides the list as well.
                    if (list.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvSunflower.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvSunflower.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append. The second argument is page
                    // != pages, which is false when page 3 of 3 arrives and true for page 1 of 3.
                    if (page == 1) {
                        rvSunflower.setData(list, page != pages);
                    } else {
                        rvSunflower.addData(list, page != pages);
                    }

                } else if (baseObj.getCode().equals("401")) {
                    showToast(baseObj.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseObj.getMsg());
                }
                break;
            case 100093:
                if (baseObj.getCode().equals("0")) {

                    // This branch reads a list of top-level SunFlower entries, each carrying its
                    // own children.
                    List<SunFlower> sunFlowerList = baseObj.getListData();
                    if (sunFlowerList.size() != 0) {
                        // Each call to the outer label text provider also replaces labsNei with
                        // that entry's children, so the inner row ends up showing the children of
                        // whichever entry was processed last.
                        labsWai.setLabels(sunFlowerList, new LabelsView.LabelTextProvider<SunFlower>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, SunFlower data) {
                                labsNei.setLabels(sunFlowerList.get(position).getChildren(), new LabelsView.LabelTextProvider<SunFlower.ChildrenBean>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, SunFlower.ChildrenBean data) {
                                        return data.getCategoryName();
                                    }
                                });
                                return data.getCategoryName();
                            }
                        });
                    }
                    // Selecting a parent refills labsNei with its children, or with an empty list
                    // when it has none, and makes its id both categoryId and oneId. Deselecting
                    // clears both, so no category filter is sent.
                    labsWai.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            SunFlower sunFlower = (SunFlower) data;
                            if (sunFlowerList.get(position).getChildren().size() != 0) {
                                labsNei.setLabels(sunFlowerList.get(position).getChildren(), new LabelsView.LabelTextProvider<SunFlower.ChildrenBean>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, SunFlower.ChildrenBean data) {
                                        return data.getCategoryName();
                                    }
                                });
                            } else {
                                List<String> listNei = new ArrayList<>();
                                labsNei.setLabels(listNei);
                            }
                            if (isSelect) {
                                categoryId = sunFlower.getCategoryId();
                                oneId = sunFlower.getCategoryId();
                            } else {
                                oneId = "";
                                categoryId = "";
                            }
                        }
                    });
                    // A child can only be chosen under a selected parent: with oneId empty, the
                    // selection is rejected with a message and cleared. Otherwise a selected child
                    // narrows categoryId to its own id, and deselecting falls back to the parent
                    // id held in oneId.
                    labsNei.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            SunFlower.ChildrenBean childrenBean = (SunFlower.ChildrenBean) data;
                            if (oneId.equals("")) {
                                initReturnBack("请选择上级分类");
                                labsNei.clearAllSelect();
                            } else {
                                if (isSelect) {
                                    categoryId = childrenBean.getCategoryId();
                                } else {
                                    categoryId = oneId;
                                }
                            }
                        }
                    });
                } else if (baseObj.getCode().equals("401")) {
                    showToast(baseObj.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseObj.getMsg());
                }

        }
    }
}
