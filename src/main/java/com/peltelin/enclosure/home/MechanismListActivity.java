/*
 * Lists institutions page by page, sending the device's coordinates and an optional keyword with
 * each request. initView checks location permission: if it is held it starts an AMap location
 * client, otherwise it asks with request code 1 and starts the client only when every permission
 * in the reply is granted. The first location callback stops the client; on success it stores
 * longitude and latitude as strings and puts the list into its refreshing state, and until then
 * both stay empty strings in every request. Refresh, load-more and the search box all send list
 * requests, sharing page, pages, keywords and the coordinates, and onCompleteData handles replies
 * under 100125 by replacing the list for page 1 and appending otherwise.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.PermissionManager;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.InstitutionList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构列表
 */
public class MechanismListActivity extends BaseActivity implements AMapLocationListener {


    @BindView(R.id.tv_search_MechanismListActivity)
    ClearEditTextView tvSearch;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    @BindView(R.id.recyclerview_MechanismListActivity)
    RefreshRecyclerView rvMechanis;
    /**
     * Whether location permission was already held when initView ran.
     */
    private boolean isLocation;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String longitude = "";
    private String latitude = "";
    /**
     * 1-based page of the latest request; reset to 1 by refresh and by every search.
     */
    private int page = 1;
    /**
     * Total page count from the last 100125 reply; 0 before any reply.
     */
    private int pages;
    /** Keyword of the last search; load-more sends it, refresh clears it. */
    private String keywords = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanism_list;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, -0x00000001);
        StatusUtil.setSystemStatus(this, true, true);
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        grantedPermission();
        // Each row binds one InstitutionList.ListBean: logo with 15-pixel rounded corners and the
        // zwjxt image while loading, name, brief, tag labels and location. Tapping the row opens
        // MechanismDetailsActivity with the institution id under "id", the extra that screen
        // reads.
        rvMechanis.setAdapter(R.layout.item_recyclerview_mechanismlist, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object items) {
                InstitutionList.ListBean listBean = (InstitutionList.ListBean) items;
                ImageView ivCenter = helper.getView(R.id.img_logo);
                Glide.with(MechanismListActivity.this)

                        .load(listBean.getLogo())
                        .thumbnail(Glide.with(MechanismListActivity.this)
                                .load(R.mipmap.zwjxt))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                        .into(ivCenter);
                helper.setText(R.id.tv_name, listBean.getName());
                helper.setText(R.id.tv_content, listBean.getBrief());
                LabelsView labels =  helper.getView(R.id.labels);
                  labels.setLabels(listBean.getTags());

                helper.setText(R.id.tv_address, listBean.getLocation());
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MechanismListActivity.this, MechanismDetailsActivity.class);
                        intent.putExtra("id", listBean.getHealthInstitutionId());
                        goActivity(intent);
                    }
                });
            }
        });
        rvMechanis.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from page 1 and clears keywords, so the reload lists all
                // institutions even while the search box still shows old text.
                page = 1;
                loadingDialog.show();
                keywords = "";
                new API(MechanismListActivity.this, InstitutionList.getClassType()).institutionList(page, longitude, latitude, "");
            }

            @Override
            public void onLoadMore() {
                // page only moves forward while below pages: page 2 of 3 becomes 3, while page 3
                // of 3 stays 3.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                // Load-more passes keywords, so paging through a search keeps its term.
                new API(MechanismListActivity.this, InstitutionList.getClassType()).institutionList(page, longitude, latitude, keywords);
            }
        });

        initEdit();

    }

    private void grantedPermission() {
        if (!isLocation) {
            // Code 1 here is the code onRequestPermissionsResult checks before starting location.
            PermissionManager.granted(this, PermissionManager.LOCATION, 1);
        } else {
            location();
        }
    }

    /**
     * 定位
     */
    private void location() {
        // A new client is made per call; onDestroy stops and destroys whichever one the field
        // holds.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode every 2000 ms, though onLocationChanged stops the client on its first
        // callback, success or failure.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，拿到结果后在回调中调用stopLocation()停止
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 搜索
     */
    private void initEdit() {
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    // Stored before the branch, so an empty search also resets keywords to empty
                    // for later load-more calls.
                    keywords = tvSearch.getText().toString();
                    // Empty text asks for page 1 with no keyword; the keyboard stays open and no
                    // loading dialog is shown.
                    if ("".equals(tvSearch.getText().toString())) {
                        //  搜索功能
                        page = 1;
                        new API(MechanismListActivity.this, InstitutionList.getClassType()).institutionList(page, longitude, latitude, "");
                    } else {
                        //  搜索功能
                        //隐藏软件盘
                        InputMethodManager imm = (InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden through the window of whichever view has focus.
                        imm.hideSoftInputFromWindow(MechanismListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        page = 1;
                        new API(MechanismListActivity.this, InstitutionList.getClassType()).institutionList(page, longitude, latitude, tvSearch.getText().toString());
                    }

                    // Returning true consumes the search action; any other action returns false
                    // and keeps the default handling.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null callback is ignored, leaving the client running.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                amapLocation.getCity();//获取城市
                // Coordinates are kept as decimal strings, e.g. 116.4 becomes "116.4", and sent as
                // is with every list request.
                longitude = amapLocation.getLongitude() + "";
                latitude = amapLocation.getLatitude() + "";
                mlocationClient.stopLocation();//停止定位
                // Marks the list as refreshing once coordinates are known.
                rvMechanis.setRefreshing(true);
            } else {
                // On a failed fix the client also stops, so the coordinates stay empty and the
                // error is only logged.
                mlocationClient.stopLocation();//停止定位
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, is ignored; a single denied
        // permission returns without starting location.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            location();
        }
    }

    @Override
    protected void onDestroy() {
        // The client exists only if location() ran, so this is skipped when permission was never
        // granted.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_go_back})
    public void onClick() {
        onBackKey();

    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // The dialog closes and refreshing stops for every reply, before the request code is
        // checked; the null check covers the field being null, as after unbind.
        if (rvMechanis != null) {
            rvMechanis.setRefreshing(false);
        }
        switch (requestCode) {
            case 100125:
                if (base.getCode().equals("0")) {
                    InstitutionList articleTypeChildList = (InstitutionList) base.getData();
                    // pages is updated from every successful reply and bounds later load-more
                    // calls.
                    pages = articleTypeChildList.getPages();
                    List<InstitutionList.ListBean> data = new ArrayList<>();
                    // A null list counts as empty.
                    if (articleTypeChildList.getList() != null) {
                        data.addAll(articleTypeChildList.getList());
                    }
                    // Visibility depends on this reply alone: an empty page shows the no-results
                    // layout and hides the list, whether or not it was page 1.
                    if (data.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvMechanis.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvMechanis.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append; page != pages tells the
                    // list whether more remain, e.g. page 2 of 3 passes true and page 3 of 3
                    // passes false.
                    if (page == 1) {
                        rvMechanis.setData(data, page != pages);
                    } else {
                        rvMechanis.addData(data, page != pages);
                    }

                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);

                } else {
                    showToast(base.getMsg());


                }
                break;
        }

    }

}
