/*
 * Lists devices in a refreshable list, either school bags or electronic student cards depending on
 * the "type" extra. Each refresh calls the matching list request, and onCompleteData feeds the
 * reply into the list. The list binds each row with status icons and colours, battery, signal,
 * satellite count, work mode and an address filled in later by reverse geocoding. Row buttons open
 * the location, fence, access-record, settings and detail screens, and each is passed the row's
 * device and the list type. The same type also goes to the add-device screen.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BdMapUtils;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class MyDeviceActivity extends BaseActivity {

    @BindView(R.id.recyclerview_MyDeviceActivity)
    RefreshRecyclerView rvMyDevice;

    /**
     * Shared by all click handlers; each click builds a new Intent into it before starting the
     * screen.
     */
    Intent intent;
    /**
     * Device of the last row whose button was tapped; only the row click handlers set it.
     */
    BagList bag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int type; // 0  书包  1  电子学生证
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        // Defaults to 0, the bag list, when the extra is absent. Any other value selects the card
        // title and the card list request.
        this.type = getIntent().getIntExtra("type", 0);

        if (this.type == 0) {
            tvTitle.setText("我的书包");
        } else {
            tvTitle.setText("我的电子学生证");
        }

        // setHolder runs each time a row is bound, often on a recycled row that still shows
        // another device's values.
        rvMyDevice.setAdapter(R.layout.item_recyclerview_mydevice, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                // Items are the BagList objects handed to setData in onCompleteData.
                BagList bag1 = (BagList) item;

                ImageView imgState = holder.getView(R.id.img_state);
                ImageView imgMoShi = holder.getView(R.id.img_moshi);
                ImageView imgXH = holder.getView(R.id.img_xh);
                ImageView imgGPS = holder.getView(R.id.img_gps);

                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvBattery = holder.getView(R.id.tv_battery);
                TextView tvXh = holder.getView(R.id.tv_xh);
                TextView tvGps = holder.getView(R.id.tv_gps);
                TextView tvCDState = holder.getView(R.id.tv_cdstate);
                TextView tvAddress = holder.getView(R.id.tv_address);

                tvXh.setText(bag1.getSignalLength());
                tvGps.setText(bag1.getSatelliteAmount());
                // The tv_cdstate label is visible only when the battery status is "0" and hidden
                // for any other value.
                if (bag1.getBatteryStatus().equals("0")) {
                    tvCDState.setVisibility(View.VISIBLE);
                } else {
                    tvCDState.setVisibility(View.GONE);
                }

                // States "1", "2" and "3" each pick one colour for the row's text and matching
                // icons. Any other state changes no icon or colour.
                switch (bag1.getState()) {
                    case "1"://在线
                        imgState.setImageResource(R.mipmap.zaixian);

                        tvTime.setTextColor(getResources().getColor(R.color.colorA3F));
                        tvBattery.setTextColor(getResources().getColor(R.color.colorA3F));
                        tvBattery.setBackgroundResource(R.mipmap.dianchigreen);

                        imgXH.setImageResource(R.mipmap.xhzx);
                        imgGPS.setImageResource(R.mipmap.gpszx);
                        tvXh.setTextColor(getResources().getColor(R.color.colorA3F));
                        tvGps.setTextColor(getResources().getColor(R.color.colorA3F));

                        tvCDState.setTextColor(getResources().getColor(R.color.colorA3F));
                        break;
                    case "2"://离线
                        imgState.setImageResource(R.mipmap.lixian);

                        tvTime.setTextColor(getResources().getColor(R.color.color4B6));
                        tvBattery.setTextColor(getResources().getColor(R.color.color4B6));
                        tvBattery.setBackgroundResource(R.mipmap.shubaogray);

                        imgXH.setImageResource(R.mipmap.xhlx);
                        imgGPS.setImageResource(R.mipmap.gpslx);
                        tvXh.setTextColor(getResources().getColor(R.color.color4B6));
                        tvGps.setTextColor(getResources().getColor(R.color.color4B6));

                        tvCDState.setTextColor(getResources().getColor(R.color.color4B6));
                        break;
                    case "3"://休眠
                        imgState.setImageResource(R.mipmap.xiumian);

                        tvTime.setTextColor(getResources().getColor(R.color.colorC20));
                        tvBattery.setTextColor(getResources().getColor(R.color.colorC20));
                        tvBattery.setBackgroundResource(R.mipmap.shubaored);

                        imgXH.setImageResource(R.mipmap.xhxm);
                        imgGPS.setImageResource(R.mipmap.gpsxm);
                        tvXh.setTextColor(getResources().getColor(R.color.colorC20));
                        tvGps.setTextColor(getResources().getColor(R.color.colorC20));

                        tvCDState.setTextColor(getResources().getColor(R.color.colorC20));
                        break;
                }
                // Example: a battery power of 80 shows as "80%".
                holder.setText(R.id.tv_time, bag1.getStateContinuedTime());
                holder.setText(R.id.tv_battery, bag1.getBatteryPower() + "%");
                holder.setText(R.id.tv_name, bag1.getName());

                holder.setText(R.id.tv_time1, "定位时间：" + bag1.getLastLocationTime());
                // Cleared and tagged with this row's device before the lookup starts, so the
                // callback can tell whether the row has been rebound in the meantime.
                tvAddress.setText("");
                tvAddress.setTag(bag1);
                // Rows without a longitude keep an empty address. The coordinates are parsed from
                // text and passed longitude first, then latitude.
                if (bag1.getLastLongitude() != null && !bag1.getLastLongitude().equals("")) {
                    BdMapUtils.reverseGeoParse(Double.parseDouble(bag1.getLastLongitude()), Double.parseDouble(bag1.getLastLatitude()), new OnGetGeoCoderResultListener() {
                        // Only reverse geocoding is requested here, so the forward-geocoding
                        // callback does nothing.
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            // The result arrives later and is dropped when the row now shows another
                            // device. The address line is written only for location ways "1", "2" and
                            // "3"; any other way leaves it empty.
                            if (tvAddress.getTag() != bag1) {
                                return;
                            }
                            address = reverseGeoCodeResult.getAddress();
                            String lastLocationWay = bag1.getLastLocationWay();
                            switch (lastLocationWay) {
                                case "1":
                                    holder.setText(R.id.tv_address, "GPS定位：" + reverseGeoCodeResult.getAddress());
                                    break;
                                case "2":
                                    holder.setText(R.id.tv_address, "WIFI定位：" + reverseGeoCodeResult.getAddress());
                                    break;
                                case "3":
                                    holder.setText(R.id.tv_address, "基站定位：" + reverseGeoCodeResult.getAddress());
                                    break;
                            }
                        }
                    });
                }

                // Modes "1", "2" and "3" set the real-time, standard and power-saving icon and
                // label. Any other value leaves the mode icon and tv_moshi unchanged.
                switch (bag1.getWorkMode()) {
                    case "1":
                        imgMoShi.setImageResource(R.mipmap.moshishishi);
                        holder.setText(R.id.tv_moshi, "实时模式");
                        break;
                    case "2":
                        imgMoShi.setImageResource(R.mipmap.moshibiaozhun);
                        holder.setText(R.id.tv_moshi, "标准模式");
                        break;
                    case "3":
                        imgMoShi.setImageResource(R.mipmap.moshishengdian);
                        holder.setText(R.id.tv_moshi, "省电模式");
                        break;
                }

                // Each handler captures this binding's item, so a tap acts on the device the row
                // showed when it was last bound.
                holder.setOnClickListener(R.id.tv_dingwei, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored in bag and sent whole as the "bagList" extra, together with the
                        // list type.
                        bag = (BagList) item;
                        intent = new Intent(MyDeviceActivity.this, MySchoolbagActivity.class);
                        intent.putExtra("bagList", bag);
                        // Sends the address text as it stands at tap time; it is empty until this
                        // device's geocoding has answered.
                        intent.putExtra("address", tvAddress.getText().toString());
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.tv_weilan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bag = (BagList) item;
                        intent = new Intent(MyDeviceActivity.this, ElectronicFenceActivity.class);
                        intent.putExtra("bagList", bag);
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.tv_jilu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bag = (BagList) item;
                        intent = new Intent(MyDeviceActivity.this, AccessRecordActivity.class);
                        intent.putExtra("bagList", bag);
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.tv_set, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bag = (BagList) item;
                        intent = new Intent(MyDeviceActivity.this, BagSetActivity.class);
                        intent.putExtra("bagList", bag);
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });

                // The row body opens the detail screen with only the device id and its ifself
                // flag, not the whole object.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bag = (BagList) item;
                        intent = new Intent(MyDeviceActivity.this, EssentialActivity.class);
                        intent.putExtra("id", bag.getSchoolbagId());
                        intent.putExtra("ifself", bag.getIfSelf());
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });

            }
        });

        // Each refresh shows the loading dialog and sends the request chosen by type. The reply
        // arrives in onCompleteData, which closes the dialog.
        rvMyDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadingDialog.show();

                if (type == 0) {
                    new API(MyDeviceActivity.this, BagList.getClassType()).schoolbagList();
                } else {
                    new API(MyDeviceActivity.this, BagList.getClassType()).electronList();
                }
            }

            // No paging; the whole list comes from a single request.
            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the list into its refreshing state each time the activity resumes, including the
        // first start; onCompleteData clears that state.
        rvMyDevice.setRefreshing(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_device;
    }


    @OnClick({R.id.rl_go_back, R.id.tv_addDevice_MyDeviceActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back://返回
                onBackKey();
                break;
            case R.id.tv_addDevice_MyDeviceActivity://添加设备
                // Passes the list type on, as the row buttons do.
                intent = new Intent(this, AddDeviceActivity.class);
                intent.putExtra("type", type);
                goActivity(intent);
                break;
        }
    }


    @Override
    public void onCompleteData(Base base, int code2) {
        super.onCompleteData(base, code2);
        // The refresh state and the loading dialog are cleared for every reply before the code is
        // checked, so a failed request also stops the spinner.
        if (rvMyDevice != null) {
            rvMyDevice.setRefreshing(false);
        }

        closeLoadingDialog();

        switch (code2) {
            // Code "0" replaces the rows. "401" sends the user to sign-in and shows the server
            // message, and any other code only shows the message.
            case 100190://获取书包列表
                if (base.getCode().equals("0")) {
                    List<BagList> bagList = base.getListData();
                    // A null list keeps the rows already shown.
                    if (bagList != null) {
                        rvMyDevice.setData(bagList);
                    }
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            // Reply to the electronList request, handled exactly like the bag list above.
            case 100231://电子学生证列表
                if (base.getCode().equals("0")) {
                    List<BagList> bagList = base.getListData();
                    if (bagList != null) {
                        rvMyDevice.setData(bagList);
                    }
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }
}
