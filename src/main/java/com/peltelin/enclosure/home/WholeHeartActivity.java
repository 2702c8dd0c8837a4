/*
 * Shows a category list on the left and a paged, refreshable list of institutions for the chosen
 * category on the right, sorted against the device position when location is allowed. The flow
 * runs as follows: a categories request fills the left list, onCompleteData selects the first
 * entry and stores its id in mTypeId, then requests page 1 of institutions. Each list response
 * either replaces or extends the right list. Clicking another category, pulling to refresh and
 * loading more all reuse the shared page, pages, mTypeId, longitude and latitude fields. A
 * one-shot AMap fix, started once permission is held, stores the coordinates and reloads the
 * categories so the following list request carries them.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstCategories;
import com.peltelin.enclosure.model.IstList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class WholeHeartActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.list_class)
    ListView listClass;
    @BindView(R.id.recyclerview_Class)
    RefreshRecyclerView rvClass;

    private WholeAdapter adapter = null;
    /**
     * Number of left-list rows on screen, measured on the first click; 0 means not measured yet.
     */
    private int visibleCount = 0;
    private int lastPosition = 0;
    /**
     * Half of visibleCount, used as the scroll offset that centres a clicked row; stays 0 when
     * every row fits on screen.
     */
    private int halfCount = 0;
    private boolean isOut = true;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    List<IstCategories> leftClassList;
    /**
     * page is the last page requested; pages is the total from the latest list response and stays
     * 0 until one arrives, so load-more does nothing before then.
     */
    private int page = 1, pages;
    private boolean isLocation;
    /**
     * Set once the user refuses the permission, so onResume stops asking again.
     */
    private boolean isLocationDenied;
    /**
     * Both are 0.0 until a fix arrives, so early requests send "0.0" as text.
     */
    private double longitude, latitude;
    /**
     * Null until a non-empty category list arrives; refresh and load-more send no request while it
     * is null.
     */
    private String mTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whole_heart;
    }

    @Override
    protected void initView() {

        //顶部状态栏设置 会自动设定白底黑字的状态栏
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        //默认判断是否开启定位权限
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        grantedPermission();

        // Requested before any fix exists; once a fix arrives, onLocationChanged repeats this
        // request so the list is reloaded with real coordinates.
        new API(this, IstCategories.getClassType()).istCategories(3);
        rvClass.setAdapter(R.layout.item_recyclerview_expandbody1, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                IstList.ListBean  listBean = (IstList.ListBean) item;
                ImageView imageView = holder.getView(R.id.img_logo);
                Glide.with(WholeHeartActivity.this).load(listBean.getLogoUrl()).thumbnail(Glide.with(WholeHeartActivity.this).load(R.mipmap.zwct)).into(imageView);
                holder.setText(R.id.tv_shopName, listBean.getName());
                LabelsView labelsView = holder.getView(R.id.labels);

                labelsView.setLabels(listBean.getTags());

                holder.setText(R.id.tv_address, listBean.getAddress());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent=new Intent(WholeHeartActivity.this, TrainingDetailsActivity.class);
                        // Same extras as the fragment's rows, so TrainingDetailsActivity receives
                        // one shape from both screens.
                        intent.putExtra("id",listBean.getInstitutionId());
                        intent.putExtra("km",listBean.getDistance());
                        intent.putExtra("type", 3);
                        goActivity(intent);


                    }
                });
            }
        });
        rvClass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                if (mTypeId!=null){
                    new API(WholeHeartActivity.this, IstList.getClassType()).istList("", mTypeId, 3, "" + longitude, "" + latitude, page);
                }
            }

            @Override
            public void onLoadMore() {
                // Example: pages 3, page 2 → page becomes 3 and is requested; at page 3 nothing is
                // sent.
                if (pages > page) {
                    page++;
                    loadingDialog.show();
                    if (mTypeId!=null){
                        new API(WholeHeartActivity.this, IstList.getClassType()).istList("", mTypeId, 3, "" + longitude, "" + latitude, page);
                    }
                }
            }
        });
        rvClass.setRefreshing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //默认判断是否开启定位权限
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        // Runs after initView too, so a second location request may start; location() destroys any
        // earlier client first. A refusal leaves isLocation false and isLocationDenied true, which
        // skips the request.
        if (isLocation || !isLocationDenied) {
            grantedPermission();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the AMap client so it stops calling back into a destroyed activity.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    private void grantedPermission() {
        //检查用户有没打开定位权限,没有就申请权限
        if (!isLocation) {
            // Request code 1 must match the check in onRequestPermissionsResult.
            PermissionManager.granted(this, PermissionManager.LOCATION, 1);
        } else {
            location();
        }
    }

    private void location() {

        // Each call replaces the client, so only one listener is ever registered.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getCity();//城市信息

                longitude = aMapLocation.getLongitude();//获取经度
                latitude = aMapLocation.getLatitude();//获取纬度

                // One-shot mode is set, but stopping here also ends the request explicitly once a
                // result is in.
                mlocationClient.stopLocation();
                loadingDialog.show();
                // Reloads the categories, whose handler re-selects the first one and requests page
                // 1 with the new coordinates.
                new API(this, IstCategories.getClassType()).istCategories(3);
            } else {
                //定位失败
                mlocationClient.stopLocation();
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which Android reports when the request is cancelled, changes nothing
        // and leaves isLocationDenied false, so onResume asks again.
        if (requestCode == 1 && grantResults.length > 0) {
            // Any result other than granted shows the toast and returns, so isLocation stays
            // false.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isLocationDenied = true;
                    showToast("必须允许定位权限才能选使用！");
                    return;
                }
            }
            isLocation = true;

            location();
            // isLocation is now true, so this calls location() a second time, which destroys the
            // client just created and starts a fresh one.
            grantedPermission();
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Every response, whatever its code, closes the dialog and stops the refresh indicator.
        closeLoadingDialog();
        if (null != rvClass){
            rvClass.setRefreshing(false);
        }
        switch (requestCode) {
            case 100145:
                // "0" means success; "401" sends the user to sign-in; any other code only shows
                // the server message.
                if (base.getCode().equals("0")) {
                    List<IstCategories> list = base.getListData();
                    leftClassList = new ArrayList();
                    leftClassList = list;
                    // An empty or null list leaves the adapter unset and mTypeId unchanged, so no
                    // institution request follows.
                    if (null != leftClassList&&leftClassList.size()!=0){
                        adapter = new WholeAdapter(this, leftClassList);
                        listClass.setAdapter(adapter);
                        listClass.setOnItemClickListener(new MyOnItemOnClick());
                        adapter.setSelected(0);
                        adapter.notifyDataSetChanged();

                        page = 1;
                        // Selecting index 0 and requesting its page 1 keeps the highlighted row
                        // and the right list in step.
                        mTypeId =leftClassList.get(0).getCategoryId();
                        new API(this, IstList.getClassType()).istList("", mTypeId, 3, "" + longitude, "" + latitude, page);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100147:
                if (base.getCode().equals("0")) {
                    IstList s=(IstList) base.getData();
                    pages = s.getPages();
                    List list = new ArrayList();
                    if (null != s.getList()) {
                        list.addAll(s.getList());
                    }
                    // Page 1 replaces the rows and later pages append. The flag is false on the
                    // last page, e.g. page 3 of 3, so no more loads are offered.
                    if (page == 1) {
                        rvClass.setData(list, page != pages);
                    } else {
                        rvClass.addData(list, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    // Rolls page back after a failed load-more so the next attempt asks for the
                    // same page again; e.g. page 2 fails → 1, next load-more → 2.
                    if (page > 1) page--;
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    if (page > 1) page--;
                    showToast(base.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the clicked category, scrolls it toward the middle and loads that category's
     * first page.
     */
    private class MyOnItemOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Measured lazily because the ListView has no children until it is laid out;
            // getChildCount counts only the visible rows.
            if (visibleCount == 0) {
                visibleCount = listClass.getChildCount();
                if (visibleCount == leftClassList.size()) {
                    isOut = false;
                } else {
                    halfCount = visibleCount / 2;
                }
            }

            // 将点击项尽量滚动到列表中间
            if (position <= parent.getFirstVisiblePosition() + halfCount) {
                // Example: first visible 10, halfCount 3, click 12 → 12 ≤ 13, scroll to 9 so rows
                // above come into view.
                listClass.smoothScrollToPosition(position - halfCount);
            } else if (parent.getLastVisiblePosition() + halfCount + 1 <= parent
                    .getCount()) {
                // Example: click 16, last visible 16, count 30 → 16+3+1 = 20 ≤ 30, scroll to 19;
                // otherwise the end is near and the last row is shown instead.
                listClass.smoothScrollToPosition(position + halfCount);
            } else {
                listClass.smoothScrollToPosition(parent.getCount() - 1);
            }
            lastPosition = position;

            adapter.setSelected(position);
            adapter.notifyDataSetChanged();
            // mTypeId is non-null here because the listener is set only after it is assigned.
            // Clicking the current category only refreshes the highlight.
            if (!mTypeId.equals(leftClassList.get(position).getCategoryId())){
                page=1;
                mTypeId = leftClassList.get(position).getCategoryId();
                new API(WholeHeartActivity.this, IstList.getClassType()).istList("", mTypeId, 3, "" + longitude, "" + latitude, page);
            }

        }

    }
}
