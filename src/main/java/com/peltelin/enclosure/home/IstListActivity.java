/*
 * Shows a paged, pull-to-refresh list of institutions for a category and type, with a search box
 * that filters by name when the keyboard's search action is pressed. The intent supplies the type,
 * category id and coordinates. Every request goes through API.istList with the current name, those
 * values and page, and replies are handled in onCompleteData, which acts only on request code
 * 100147. Refresh and search reset page to 1, load-more advances it while it is below pages, and a
 * failed reply rolls the advance back. So page, pages and name are the state shared between the
 * listeners and the reply handler. Tapping a row opens TrainingDetailsActivity for that
 * institution.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class IstListActivity extends BaseActivity {

    @BindView(R.id.recyclerview_IstListActivity)
    RefreshRecyclerView rvIstList;

    @BindView(R.id.tv_search_IstListActivity)
    ClearEditTextView tvSearch;//搜索

    private String categoryId;
    private int type;
    /**
     * These start empty but are replaced in initView by the intent extras, which are null when the
     * caller omits them.
     */
    private String longitude="";
    private String latitude="";
    /**
     * Last searched text, which is also sent with every later refresh and load-more.
     */
    private String name="";
    /**
     * Page last requested, starting from 1. pages is the total from the latest successful reply
     * and stays 0 until one arrives.
     */
    private int page=1;
    private int pages;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        // type defaults to 1 when the extra is absent; it is passed both to the list request and
        // to the detail screen.
        type = getIntent().getIntExtra("type",1);
        categoryId = getIntent().getStringExtra("id");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");

        initEdit();

        // Each row binds one IstList.ListBean. The logo loads through Glide with the zwct image as
        // a thumbnail request, and the tags fill the LabelsView.
        rvIstList.setAdapter(R.layout.item_recyclerview_expandbody, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object entity) {
                IstList.ListBean listBean = (IstList.ListBean)entity;
                ImageView imgLogo = holder.getView(R.id.img_logo);
                Glide.with(IstListActivity.this).load(listBean.getLogoUrl()).thumbnail(Glide.with(IstListActivity.this).load(R.mipmap.zwct)).into(imgLogo);
                holder.setText(R.id.tv_shopName,listBean.getName());
                LabelsView labelsView = holder.getView(R.id.labels);
                labelsView.setLabels(listBean.getTags());
                holder.setText(R.id.tv_address,listBean.getAddress());
                holder.setText(R.id.tv_km,listBean.getDistance());

                // The handler captures this row's bean, so it opens details for the item bound at
                // that moment and carries its id, its distance text and the screen's type.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IstListActivity.this,TrainingDetailsActivity.class);
                        intent.putExtra("id",listBean.getInstitutionId());
                        intent.putExtra("km",listBean.getDistance());
                        intent.putExtra("type",type);
                        goActivity(intent);
                    }
                });
            }
        });
        rvIstList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 and keeps the current search text.
                page=1;
                loadingDialog.show();
                new API(IstListActivity.this, IstList.getClassType()).istList(name,categoryId,type,longitude,latitude,page);
            }

            @Override
            public void onLoadMore() {
                // Advances only while more pages were reported. At page 3 of 3 it stays 3, and the
                // same page is requested again.
                if (page<pages){
                    page++;
                }
                loadingDialog.show();
                new API(IstListActivity.this, IstList.getClassType()).istList(name,categoryId,type,longitude,latitude,page);
            }
        });
        rvIstList.addItemDecoration(new ItemDecoration(1, 80, getResources().getColor(R.color.color8E8)));
        rvIstList.setRefreshing(true);
    }

    //搜索回车
    private void initEdit(){
        //搜索回车
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and fall
                // through to default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box reloads page 1 with an empty name, without the loading dialog
                    // and without hiding the keyboard.
                    if ("".equals(tvSearch.getText().toString())){
                        name = tvSearch.getText().toString();
                        page =1;
                        new API(IstListActivity.this, IstList.getClassType()).istList(name,categoryId,type,longitude,latitude,page);
                    }else {
                        // For non-empty text, the keyboard is hidden from the focused window
                        // before the search request is sent.
                        InputMethodManager imm = (InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        //开始搜索
                        name = tvSearch.getText().toString();
                        loadingDialog.show();
                        page =1;
                        new API(IstListActivity.this, IstList.getClassType()).istList(name,categoryId,type,longitude,latitude,page);
                    }
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ist_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind resolves IstListActivity_ViewBinding, which fills tvSearch and rvIstList and wires
        // the back button to onClick.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.rl_go_back)
    public void onClick(){
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int request) {
        super.onCompleteData(base, request);
        // The dialog and the refresh indicator are reset for every reply, whatever its request
        // code.
        closeLoadingDialog();
        // rvIstList is null once the binding's unbind has run.
        if (rvIstList != null) {
            rvIstList.setRefreshing(false);
        }
        if (request == 100147){
            // Undoes the load-more increment when the reply fails, so the next load-more asks for
            // the same page again; page 1 is never decremented.
            if (!base.getCode().equals("0") && page > 1) {
                page--;
            }
            if (base.getCode().equals("0")) {
                IstList istList = (IstList) base.getData();
                // pages is refreshed from every successful reply, and a null list is treated as
                // empty.
                pages = istList.getPages();
                List<IstList.ListBean> list = new ArrayList<>();
                if (istList.getList()!=null){
                    list.addAll(istList.getList());
                }
                // Page 1 replaces the rows and later pages append. The flag is true unless this is
                // the last page: page 2 of 5 gives true, and 5 of 5 gives false.
                if (page == 1) {
                    rvIstList.setData(list, page != pages);
                } else {
                    rvIstList.addData(list, page != pages);
                }
            }else  if (base.getCode().equals("401")){
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }
        }
    }
}
