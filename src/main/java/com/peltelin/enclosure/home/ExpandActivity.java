/*
 * Lists institutions of one of two kinds, chosen by the "type" intent extra, with a row of
 * category shortcuts above a paged, searchable, refreshable list. Start-up sends the ad and
 * category requests. Each resume checks location permission and either asks for it or starts a
 * single high-accuracy fix; a successful fix stores longitude and latitude and then sets the list
 * refreshing. Refresh, load-more and search all call istList with the shared name, type,
 * coordinates and page fields, and every network reply comes back through onCompleteData, which
 * branches on the what value.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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
import com.base.view.ItemDecoration;
import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstAd;
import com.peltelin.enclosure.model.IstCategories;
import com.peltelin.enclosure.model.IstList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpandActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.et_search_ExpandActivity)
    ClearEditTextView etSearch;
    @BindView(R.id.nrecyclerviw_ExpandActivity)
    NestedRecyclerView nrvExpand;
    @BindView(R.id.recyclerview_ExpandActivity)
    RefreshRecyclerView rvExpand;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Intent intent;
    private String url;
    public AMapLocationClient mlocationClient;//定位
    public AMapLocationClientOption mLocationOption = null;
    private boolean isLocation;//是否已获得定位权限
    /**
     * Set once the user refuses the location request in this activity instance; while it is true
     * and permission is absent, onResume no longer calls grantedPermission.
     */
    private boolean isLocationDenied;
    /**
     * Coordinates kept as decimal strings; they stay empty until a fix succeeds and are sent as
     * empty strings to istList and IstListActivity before that.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Current search keyword, reused by refresh and load-more so paging stays within the last
     * search.
     */
    private String name = "";
    /**
     * page is the last page requested, starting at 1; pages is the total from the latest
     * successful list reply and is 0 until one arrives.
     */
    private int page = 1;
    private int pages;
    private int type = 1;//1为健康成长,否则为健康机构

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is queried again on every resume, so a grant made in system settings is seen
        // on return. If it is held, a new fix starts; if not, and the user has not refused here, a
        // request with code 1 is made.
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        if (isLocation || !isLocationDenied) {
            grantedPermission();
        }
    }

    @Override
    protected void initView() {
        //设置成白色底黑色字体
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // A missing extra falls back to 1; any other value gives the second title and is forwarded
        // unchanged to every request and intent below.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitle.setText("健康成长");
        } else {
            tvTitle.setText("健康机构");
        }
        // One dialog covers both start-up requests, and the first reply to reach onCompleteData
        // closes it.
        loadingDialog.show();
        new API(this, IstAd.getClassType()).istAd(type);
        new API(this, IstCategories.getClassType()).istCategories(type);
        initEdit();
        // The head list shows categories; a tap passes the category id, type and coordinates, read
        // at tap time, so coordinates that arrive after the list is built are still included.
        nrvExpand.setAdapter(R.layout.item_recyclerview_expandhead, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, final Object item) {
                IstCategories istCategories = (IstCategories) item;
                CircleImageView cimg = helper.getView(R.id.cimg);
                Glide.with(ExpandActivity.this).load(istCategories.getCategoryLogoUrl())
                        .thumbnail(Glide.with(ExpandActivity.this).load(R.mipmap.zwct))
                        .into(cimg);
                helper.setText(R.id.tv_name, istCategories.getCategoryName());
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExpandActivity.this, IstListActivity.class);
                        intent.putExtra("id", istCategories.getCategoryId());
                        intent.putExtra("type", type);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        goActivity(intent);
                    }
                });
            }
        });
        // Rows are IstList.ListBean items; the distance text from the server is both shown and
        // passed on as "km".
        rvExpand.setAdapter(R.layout.item_recyclerview_expandbody, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, final Object item) {
                IstList.ListBean listBean = (IstList.ListBean) item;
                ImageView img_logo = helper.getView(R.id.img_logo);
                Glide.with(ExpandActivity.this).load(listBean.getLogoUrl())
                        .thumbnail(Glide.with(ExpandActivity.this).load(R.mipmap.zwct))
                        .into(img_logo);
                helper.setText(R.id.tv_shopName, listBean.getName());
                LabelsView labels = helper.getView(R.id.labels);
                labels.setLabels(listBean.getTags());
                helper.setText(R.id.tv_address, listBean.getAddress());
                helper.setText(R.id.tv_km, listBean.getDistance());
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExpandActivity.this, TrainingDetailsActivity.class);
                        intent.putExtra("id", listBean.getInstitutionId());
                        intent.putExtra("km", listBean.getDistance());
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });
            }
        });
        rvExpand.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 with the current keyword and coordinates, so
                // onCompleteData replaces the rows instead of appending.
                page = 1;
                loadingDialog.show();
                new API(ExpandActivity.this, IstList.getClassType()).istList(name, "", type, longitude, latitude, page);
            }

            @Override
            public void onLoadMore() {
                // The page only advances while it is below pages; at the last page, e.g. page 3 of
                // 3, page 3 is requested again.
                if (page < pages) {
                    page += 1;
                }
                loadingDialog.show();
                new API(ExpandActivity.this, IstList.getClassType()).istList(name, "", type, longitude, latitude, page);
            }
        });
        rvExpand.addItemDecoration(new ItemDecoration(1,
                80,
                getResources().getColor(R.color.color8E8)));
    }

    private void initEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box clears the keyword and reloads page 1 without hiding the
                    // keyboard or showing the dialog; with text, the keyboard is hidden and the
                    // dialog shown first.
                    if ("".equals(etSearch.getText().toString())) {
                        name = etSearch.getText().toString();
                        page = 1;
                        new API(ExpandActivity.this, IstList.getClassType()).istList(name, "", type, longitude, latitude, page);
                    } else {
                        InputMethodManager imm = ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        imm.hideSoftInputFromWindow(ExpandActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        name = etSearch.getText().toString();
                        loadingDialog.show();
                        page = 1;
                        new API(ExpandActivity.this, IstList.getClassType()).istList(name, "", type, longitude, latitude, page);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Request code 1 must match the check in onRequestPermissionsResult.
     */
    private void grantedPermission() {
        if (!isLocation) {
            PermissionManager.granted(this, PermissionManager.LOCATION, 1);
        } else {
            location();
        }
    }

    private void location() {
        // Any earlier client is destroyed first, so repeated calls from onResume replace the
        // client instead of adding more.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //是否等待WIFI刷新，设置true会等待WIFI刷新，可能等待3s；设置false则不等待，可能定位不准。
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.img_ExpandActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_ExpandActivity:
                // Navigation happens only when UtilsDwon.isFastClick() returns true.
                if (UtilsDwon.isFastClick()) {
                    goActivity(EnrollmentPanningActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a fix was obtained; both branches stop the client.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getCity();//城市信息
                // Concatenation with "" turns each double into its string form, e.g. 116.39
                // becomes "116.39".
                longitude = "" + aMapLocation.getLongitude();
                latitude = "" + aMapLocation.getLatitude();
                mlocationClient.stopLocation();
                // The list is set refreshing only after the coordinates are stored, so list
                // requests sent after this carry them.
                rvExpand.setRefreshing(true);
            } else {
                mlocationClient.stopLocation();
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the request from grantedPermission, is handled; an empty result array, as
        // delivered when the request is interrupted, changes nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    // Any denial shows a toast and returns with isLocation still false; onResume
                    // does not ask again.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isLocationDenied = true;
                        showToast("必须允许定位权限才能选使用！");
                        return;
                    }
                }
                // isLocation is set before the calls so that grantedPermission takes the location
                // branch instead of requesting again.
                isLocation = true;
                location();
                grantedPermission();
            }
        }
    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        // Every reply, failures included, closes the dialog and ends the refresh indicator before
        // branching.
        closeLoadingDialog();
        if (rvExpand != null)
            rvExpand.setRefreshing(false);
        switch (what) {
            case 100146://获取轮播图
                // Codes are compared as strings: "0" is success, "401" shows the message and opens
                // SignInActivity, and anything else only shows the message; all three cases follow
                // this pattern.
                if (base.getCode().equals("0")) {
                    IstAd istAd = (IstAd) base.getData();
                    this.url = istAd.getLinkUrl();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100145://获取头部列表
                if (base.getCode().equals("0")) {
                    // The categories are copied into a new list before being handed to the head
                    // view.
                    List<IstCategories> list = base.getListData();
                    List<IstCategories> results = new ArrayList<>();
                    results.addAll(list);
                    nrvExpand.setData(results);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100147://内容列表
                // A failed load-more undoes its page increment, e.g. a failure on page 2 returns
                // page to 1 so the next load-more asks for page 2 again; a failed first page stays
                // at 1.
                if (!base.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (base.getCode().equals("0")) {
                    IstList istList = (IstList) base.getData();
                    // pages is taken from each successful reply, so a total that changes between
                    // pages is picked up.
                    pages = istList.getPages();
                    List<IstList.ListBean> results = new ArrayList<>();
                    // A null list is treated as empty, so on page 1 the rows are replaced with
                    // nothing.
                    if (istList.getList() != null) {
                        results.addAll(istList.getList());
                    }
                    // Page 1 replaces the rows and later pages append; the flag is page != pages,
                    // e.g. page 2 of 3 gives true and page 3 of 3 gives false.
                    if (page == 1) {
                        rvExpand.setData(results, page != pages);
                    } else {
                        rvExpand.addData(results, page != pages);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null here when permission was never granted, because only location()
        // creates it.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }
}
