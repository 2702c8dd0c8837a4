/*
 * Lists schools near the device's position, filtered by a search keyword, and can hand a chosen
 * school back to its caller. initView starts a one-shot AMap location request. A successful fix
 * stores longitude and latitude as strings and marks the list refreshing. The refresh, load-more
 * and search paths all send schoolName, longitude, latitude and page to API.schoolList1.
 * onCompleteData replaces the list on page 1 and appends on later pages. A failed fix shows a
 * dialog that can lead to the system location settings, and returning from there restarts location
 * if GPS is now on.
 */
package com.peltelin.enclosure.my;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.base.util.DialogStringInfo;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.SchoolList1;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表
 */
public class SchoolListActivity extends BaseActivity implements AMapLocationListener {

  @BindView(R.id.recyclerview_SchoolListActivity) RefreshRecyclerView rvSchoolList;
  @BindView(R.id.et_SchoolListActivity) ClearEditTextView etSchoolList;
  public AMapLocationClient mlocationClient;
  public AMapLocationClientOption mLocationOption = null;
  /**
   * The coordinates stay empty strings until a successful fix, so any request sent before then has
   * empty longitude and latitude.
   */
  private String longitude = "";
  private String latitude = "";
  private int page = 1;
  private int pages;
  /**
   * type comes from the launching intent and is 0 when that extra is absent; it decides whether
   * tapping a row returns a result.
   */
  private int type;
  private String schoolName = "";

  @Override protected int getLayoutId() {
    return R.layout.activity_school_list;
  }

  @Override protected void initView() {
    location();
    StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
    StatusUtil.setSystemStatus(this, true, true);
    type = getIntent().getIntExtra("type", 0);
    rvSchoolList.setAdapter(R.layout.item_recyclerview_schoollist, new RefreshViewAdapterListener() {
      @Override public void setHolder(BaseViewHolder holder, Object o) {
        SchoolList1.ListBean bean = (SchoolList1.ListBean) o;
        ImageView img = (ImageView) holder.getView(R.id.img_school);
        Glide.with(SchoolListActivity.this)
            .load(bean.getThumbnail())
            .thumbnail(Glide.with(SchoolListActivity.this).load(R.mipmap.bga_pp_ic_holder_light))
            .into(img);
        holder.setText(R.id.tv_schoolname,bean.getSchoolName());
        LabelsView label=(LabelsView)holder.getView(R.id.labels);
        label.setLabels(bean.getTags());
        holder.setText(R.id.tv_address,
            bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getAddressDetail());
        holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Only when the screen was launched with type 10001 does a tap return the row's bean
            // under the key "date" with result code 20001 and close the screen; for any other type
            // the tap does nothing.
            if (type==10001){
              Intent intent = new Intent();
              intent.putExtra("date",bean);
              setResult(20001,intent);
              finishAnim();
            }

          }
        });
      }
    });

    rvSchoolList.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        loadingDialog.show();
        new API(SchoolListActivity.this, SchoolList1.getClassType()).schoolList1(schoolName,
            longitude, latitude, page);
      }

      @Override public void onLoadMore() {
        // page stays on the last page rather than going past pages: with pages 2, load-more moves
        // to page 2 and then keeps requesting page 2.
        if (page < pages) {
          page++;
        }
        loadingDialog.show();
        new API(SchoolListActivity.this, SchoolList1.getClassType()).schoolList1(schoolName,
            longitude, latitude, page);
      }
    });
    initEdit();
  }

  /**
   * 搜索框
   */
  private void initEdit() {
    etSchoolList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // An empty keyword only shows a prompt toast and sends no request. schoolName is set to
          // that empty text, so later refreshes search without a keyword.
          if ("".equals(etSchoolList.getText().toString())) {
            schoolName = etSchoolList.getText().toString();
            Toast.makeText(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
          } else {
            InputMethodManager imm =
                (InputMethodManager) etSchoolList.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

            schoolName = etSchoolList.getText().toString();
            // A new keyword restarts from page 1, so onCompleteData replaces the list rather than
            // appending to it.
            page = 1;
            loadingDialog.show();
            new API(SchoolListActivity.this, SchoolList1.getClassType()).schoolList1(schoolName,
                longitude, latitude, page);
          }

          return true;
        }
        return false;
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // The client is stopped and destroyed before super.onDestroy. mlocationClient is null only if
    // location() never ran.
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    super.onDestroy();
  }

  // 设置定位
  private void location() {

    mlocationClient = new AMapLocationClient(this);
    mLocationOption = new AMapLocationClientOption();

    mlocationClient.setLocationListener(this);

    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

    // These options ask for a single fix rather than continuous updates; onActivityResult calls
    // startLocation again when another fix is needed.
    mLocationOption.setOnceLocation(true);
    mLocationOption.setOnceLocationLatest(true);
    mlocationClient.setLocationOption(mLocationOption);

    mlocationClient.startLocation();
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null) {
      // On success the coordinates are stored and updates are stopped, and only then is the list
      // set refreshing.
      if (aMapLocation.getErrorCode() == 0) {//getErrorCode()=0 说明定位成功
        aMapLocation.getLocationType();// 获取当前定位结果来源
        aMapLocation.getLatitude();// 获取纬度
        aMapLocation.getLongitude();// 获取经度
        aMapLocation.getAccuracy();// 获取精度信息
        aMapLocation.getCity();//获取城市
        longitude = aMapLocation.getLongitude() + "";
        latitude = aMapLocation.getLatitude() + "";
        mlocationClient.stopLocation();
        rvSchoolList.setRefreshing(true);
      } else {
        // On failure the client is stopped, the error code and info are logged, and a dialog is
        // shown whose right button calls Location().
        mlocationClient.stopLocation();
        Log.e("AmapError", "location Error, ErrCode:"
            + aMapLocation.getErrorCode()
            + ", errInfo:"
            + aMapLocation.getErrorInfo());
        initReturnBack("温馨提示", "您未打开手机位置权限，无法获取到学校列表，请打开", new DialogStringInfo() {
          @Override public void leftBtnClick(View v) {
            dialogVersion.dismiss();
          }

          @Override public void rightBtnClick(View v, String str) {
            dialogVersion.dismiss();
            //定位
            Location();
          }
        }, 2);
      }
    }
  }

  // 未开启GPS时打开定位设置
  private void Location() {
    // Opens the system location settings only when GPS is off; if GPS is already on, nothing
    // happens. A toast appears instead if no activity can handle the settings intent.
    boolean gpsEnabled =
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(
            LocationManager.GPS_PROVIDER);

    if (!gpsEnabled) {
      Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      if (intent.resolveActivity(getPackageManager()) != null) {
        // Request code 1 is the code onActivityResult checks to test GPS again when the user
        // returns.
        startActivityForResult(intent, 1);
      } else {
        Toast.makeText(SchoolListActivity.this, "该设备不支持位置服务", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1) {
      boolean gpsEnabled =
          ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(
              LocationManager.GPS_PROVIDER);
      // The result code from settings is ignored: GPS state is read again, and location restarts
      // only if GPS is now enabled.
      if (gpsEnabled) {
        Toast.makeText(SchoolListActivity.this, "打开了定位服务", Toast.LENGTH_SHORT).show();
        mlocationClient.startLocation();
      } else {
        Toast.makeText(SchoolListActivity.this, "关闭了定位服务", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @OnClick(R.id.rl_go_back) public void onClick() {
    onBackKey();
  }

  @Override public void onCompleteData(Base base, int requestNo) {
    super.onCompleteData(base, requestNo);
    closeLoadingDialog();
    if (rvSchoolList != null) {
      rvSchoolList.setRefreshing(false);
    }
    // Only request number 100053 is handled: "0" fills the list, "401" shows the message and opens
    // sign-in, and any other code shows the message. Unlike the fragments, this screen toggles no
    // empty-state view.
    if (requestNo == 100053) {
      if (base.getCode().equals("0")) {
        SchoolList1 bean = (SchoolList1) base.getData();
        pages = bean.getPages();
        List<SchoolList1.ListBean> data = new ArrayList<>();
        if (bean.getList() != null) {
          data.addAll(bean.getList());
        }
        if (page == 1) {
          // The flag is false only when page equals pages: it is true for page 1 of 4 and false
          // for page 4 of 4.
          rvSchoolList.setData(data, page != pages ? true : false);
        } else {
          rvSchoolList.addData(data, page != pages ? true : false);
        }
      } else if (base.getCode().equals("401")) {
        showToast(base.getMsg());
        goActivity(SignInActivity.class);
      } else {
        showToast(base.getMsg());
      }
    }
  }
}
