/*
 * Lists schools for enrollment planning and lets the user narrow them by search text, ranking,
 * school type and distance. On start it checks the location permission, then either asks for it or
 * starts a one-shot position fix, and it requests the filter options that fill three pickers.
 * Every filter change, search, refresh or load-more sends a school-list request built from the
 * same shared state: name, type, rankSort, distanceRange, longitude, latitude and page. Replies
 * come back through onCompleteData, which by request id either fills the picker lists or replaces
 * or appends list rows, and uses pages to tell the list whether more can load.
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
import com.base.util.Tool;
import com.base.view.RefreshRecyclerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.RecoSchool;
import com.peltelin.enclosure.model.SchoolList;
import com.peltelin.enclosure.model.SchoolType;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

//招生规划
public class EnrollmentPanningActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.recyclerview2_EnrollmentPanningActivity)
    RefreshRecyclerView recyclerview2;//学校列表
    @BindView(R.id.tv_sort_EnrollmentPanningActivity)
    TextView tvSort;//学校性质
    @BindView(R.id.tv_type_EnrollmentPanningActivity)
    TextView tvType;//类型
    @BindView(R.id.tv_distance_EnrollmentPanningActivity)
    TextView tvDistance;
    @BindView(R.id.tv_search_EnrollmentPanningActivity)
    ClearEditTextView tvSearch;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;//无搜索结果

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * isLocation mirrors the latest permission check; isLocationDenied is set once the user
     * refuses, after which onResume stops asking unless the permission has since been granted.
     */
    private boolean isLocation;//是否有定位权限
    private boolean isLocationDenied;
    /**
     * Coordinates are kept as text and stay empty until a successful fix, so list requests sent
     * before then carry empty longitude and latitude.
     */
    private String longitude = "";
    private String latitude = "";
    private OptionsPickerView comprehensiveView;
    private OptionsPickerView schooltypeView;
    private OptionsPickerView distanceView;
    /**
     * Picker option lists, filled by the school-type reply; each picker reads its selection by
     * index from the matching list, and the chosen item's key goes into the request filters.
     */
    private ArrayList<SchoolType.ComprehensiveSelectBean> options1Items = new ArrayList<>();
    private ArrayList<SchoolType.SchoolTypeSelectsBean> options2Items = new ArrayList<>();
    private ArrayList<SchoolType.DistanceSelectBean> options3Items = new ArrayList<>();
    /**
     * page is the page to request next, starting at 1; pages is the total from the last list reply
     * and stays 0 until one arrives.
     */
    private int page=1;
    private int pages;
    /**
     * Filters sent with every list request; they start empty and hold the last search text and the
     * keys chosen in the pickers.
     */
    private String name="";
    private String type="";//搜索的学校类型，key
    private String rankSort="";//搜索的综合排序，key
    private String distanceRange="";//搜索的距离范围，key


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enrollment_panning;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);//第二个参数是是否沉浸,第三个参数是状态栏字体是否为黑色
        // The permission is checked before grantedPermission, which either requests it with
        // request code 1 or starts locating at once.
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        grantedPermission();

        // Asks for the filter options; the reply is handled in onCompleteData by the branch that
        // casts its data to SchoolType.
        new API(this, SchoolType.getClassType()).schoolType();
        recyclerview2.setAdapter(R.layout.item_recyclerview_guihua2, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object data) {
                // Rows are bound from SchoolList.ListBean items, the type that the list branch of
                // onCompleteData hands to setData and addData.
                SchoolList.ListBean listBean=(SchoolList.ListBean) data;
                helper.setText(R.id.tv_schoolName,listBean.getSchoolName());//学校名
                helper.setText(R.id.tv_jianjie,listBean.getSchoolBrief());//简介
                helper.setText(R.id.tv_nianji,listBean.getRecruitGrades());//招生年级
                helper.setText(R.id.tv_xingzhi,listBean.getNature());//学校性质
                // The address is the plain joining of province, city, county and detail, with no
                // separators.
                helper.setText(R.id.tv_address,listBean.getProvince()+listBean.getCity()+listBean.getCounty()+listBean.getAddressDetail());//地址

                helper.setOnClickListener(R.id.tv_shiping, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when isFastClick returns true, and it gets
                        // the school id as the "id" extra.
                        if (UtilsDwon.isFastClick()){
                            //跳转到详情
                            Intent intent =new Intent(EnrollmentPanningActivity.this,SchoolDetailsActivity.class);
                            intent.putExtra("id",listBean.getSchoolId());
                            goActivity(intent);
                        }

                    }
                });
            }
        });

        // Both callbacks keep the current filters and change only page before sending the same
        // school-list request.
        recyclerview2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                page=1;
                loadingDialog.show();
                new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList(name,type,rankSort,distanceRange,longitude,latitude,page);

            }

            @Override
            public void onLoadMore() {
                //加载更多
                if(page<pages){
                    page++;
                }
                loadingDialog.show();
                new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList(name,type,rankSort,distanceRange,longitude,latitude,page);

            }
        });
        setSort();//综合排序的弹窗
        setDistance();//距离范围的弹窗
        setSchoolType();//类型的弹窗
        initEdit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // grantedPermission runs on each resume, requesting the permission or starting a new fix,
        // unless the user has refused and the permission is still missing.
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        if (isLocation || !isLocationDenied) {
            grantedPermission();
        }
    }

    private void initEdit() {
        //搜索框键盘搜索监听
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With an empty box, name is cleared and the list reloads from page 1 with the
                    // other filters but no name filter.
                    if ("".equals(tvSearch.getText().toString())){
                        name=tvSearch.getText().toString();
                        page=1;
                        new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList("",type,rankSort,distanceRange,longitude,latitude,page);

                    }else {
                        // 隐藏软键盘
                        ((InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Non-empty text becomes the stored name, so later picker changes,
                        // refreshes and load-more keep searching by it.
                        name=tvSearch.getText().toString();
                        loadingDialog.show();
                        page=1;
                        new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList(name,type,rankSort,distanceRange,longitude,latitude,page);

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests the permission with request code 1, which onRequestPermissionsResult matches, or
     * starts a fix when the permission is already held.
     */
    private void grantedPermission() {
        if (!isLocation) {
            PermissionManager.granted(this, PermissionManager.LOCATION, 1);
        } else {
            location();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any refused entry marks the permission as denied and returns; only when every result is
        // granted does locating start. An empty result array, which Android gives for a cancelled
        // request, changes nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isLocationDenied = true;
                        showToast("必须允许定位权限才能选使用！");
                        return;
                    }
                }
                isLocation = true;
                location();
                grantedPermission();
            }

        }
    }

    @OnClick({R.id.rl_go_back, R.id.tv_sort_EnrollmentPanningActivity,R.id.tv_type_EnrollmentPanningActivity,R.id.tv_distance_EnrollmentPanningActivity})
    public void onClick(View view){
        // The keyboard is dismissed before a picker opens or the screen closes; each picker then
        // opens only when isFastClick returns true.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()){
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_sort_EnrollmentPanningActivity:
                if (UtilsDwon.isFastClick()){
                    comprehensiveView.show();
                }
                break;
            case R.id.tv_type_EnrollmentPanningActivity:
                if (UtilsDwon.isFastClick()){
                    schooltypeView.show();
                }
                break;
            case R.id.tv_distance_EnrollmentPanningActivity:
                if (UtilsDwon.isFastClick()){
                    distanceView.show();
                }
                break;

        }
    }

    //初始化定位，开始定位
    private void location() {
        // Each call builds a fresh client, including calls from onResume, so the previous one is
        // destroyed first.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // One-shot mode: a single result reaches onLocationChanged, which then stops the client.
        mLocationOption.setOnceLocationLatest(true);
        // 给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    private void setSort() {
        //综合排序的弹窗
        comprehensiveView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= options1Items.size()) {
                    return;
                }
                String tx = options1Items.get(options1).getPickerViewText();
                // The shown text goes to the label, while the option's key is what the request
                // sends as rankSort.
                rankSort=options1Items.get(options1).getSelectKey();//获取key

                tvSort.setText(tx);
                loadingDialog.show();
                // A new filter starts again from page 1, with the stored search text.
                page=1;
                new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList(name,type,rankSort,distanceRange,longitude,latitude,page);


            }
        })
                .setTitleText("学校性质")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1)//默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)//文字大小
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The picker gets options1Items while it may still be empty; the school-type reply later
        // adds entries to this same list object.
        comprehensiveView.setPicker(options1Items);//设置选择数据
    }

    private void setSchoolType() {
        //类型的弹窗
        schooltypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= options2Items.size()) {
                    return;
                }
                String tx = options2Items.get(options1).getPickerViewText();
                type=options2Items.get(options1).getSelectKey();//获取key
                tvType.setText(tx);
                loadingDialog.show();
                page=1;
                new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList(name,type,rankSort,distanceRange,longitude,latitude,page);


            }
        })
                .setTitleText("学校类型")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1)//默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)//文字大小
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        schooltypeView.setPicker(options2Items);//设置选择数据
    }

    private void setDistance() {
        //距离范围的弹窗
        distanceView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= options3Items.size()) {
                    return;
                }
                String tx = options3Items.get(options1).getPickerViewText();
                distanceRange=options3Items.get(options1).getSelectKey();//获取key
                tvDistance.setText(tx);
                loadingDialog.show();
                page=1;
                new API(EnrollmentPanningActivity.this, SchoolList.getClassType()).schoolList(name,type,rankSort,distanceRange,longitude,latitude,page);


            }
        })
                .setTitleText("距离选择")
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1)//默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)//文字大小
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        distanceView.setPicker(options3Items);//设置选择数据
    }

    /**
     * 定位完成
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is AMap's success code; on success the coordinates are stored as
            // decimal strings and reused by every later list request.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getCity();

                longitude = aMapLocation.getLongitude() + "";
                latitude = aMapLocation.getLatitude() + "";
                // The client is stopped after the first usable fix. A recommendation request is
                // then sent with the coordinates, and the list is put into its refreshing state.
                mlocationClient.stopLocation();
                loadingDialog.show();
                new API(this, RecoSchool.getClassType()).recommendSchool(longitude,latitude);
                recyclerview2.setRefreshing(true);
            } else {
                //定位失败
                mlocationClient.stopLocation();
                // On failure the coordinates keep their previous values and only the error is
                // logged.
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onCompleteData(Base base, int requestId) {
        super.onCompleteData(base, requestId);

        // Every reply, whatever its id or code, closes the loading dialog and ends the list's
        // refreshing state. recyclerview2 is null-checked because the binding's unbind sets it to
        // null. Ids with no case below get only this handling.
        closeLoadingDialog();
        if (recyclerview2 != null) {
            recyclerview2.setRefreshing(false);
        }
        switch (requestId) {

            // Fills the three picker lists from the SchoolType reply by appending, so a second
            // successful reply adds its entries again. Code "401" shows the message and opens
            // sign-in; any other code only shows the message.
            case 100037:
                //学校类型
                if (base.getCode().equals("0")) {
                    SchoolType report = (SchoolType) base.getData();
                    if (report.getComprehensiveSelect()!=null){
                        options1Items.addAll(report.getComprehensiveSelect());
                    }
                    if (report.getSchoolTypeSelects()!=null){
                        options2Items.addAll(report.getSchoolTypeSelects());
                    }
                    if (report.getDistanceSelect()!=null){
                        options3Items.addAll(report.getDistanceSelect());
                    }

                } else if (base.getCode().equals("401")) {//TOKEN 过期返回
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;

            case 100045:
                //学校列表
                if (base.getCode().equals("0")) {
                    SchoolList report = (SchoolList) base.getData();
                    // pages is updated from every successful reply, and a null list is treated as
                    // empty.
                    pages=report.getPages();
                    List<SchoolList.ListBean> listBeans = new ArrayList<>();
                    if (report.getList() != null) {
                        listBeans.addAll(report.getList());
                    }
                    // Visibility follows only this reply's row count, and that holds for load-more
                    // pages as well.
                    if (listBeans.size()==0){
                        linearNo.setVisibility(View.VISIBLE);
                        recyclerview2.setVisibility(View.GONE);
                    }else {
                        linearNo.setVisibility(View.GONE);
                        recyclerview2.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append. The flag page != pages
                    // tells the list whether more can load; e.g. with pages = 3 it is true for
                    // pages 1 and 2 and false for page 3.
                    if (page == 1) {
                        recyclerview2.setData(listBeans, page != pages);
                    } else {
                        recyclerview2.addData(listBeans, page != pages);
                    }

                } else if (base.getCode().equals("401")) {//TOKEN 过期返回
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;

        }

    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client stays null if location never ran, e.g. when the permission was
        // refused.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }
}
