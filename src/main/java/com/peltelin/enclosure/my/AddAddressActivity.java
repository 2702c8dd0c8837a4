/*
 * Lets the user enter a new delivery address or edit an existing one, then sends it to the server.
 * initView reads the mode from the "type" extra, loads the province, city and area hierarchy into
 * three parallel lists, builds a three-wheel picker from them and, in edit mode, prefills every
 * field from the "address" extra. The save tap runs addAddress, which validates the inputs and
 * calls API.addAddress or API.updateAddress. onCompleteData handles the reply by its method code.
 */
package com.peltelin.enclosure.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.model.JsonBean;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.GetJsonDataUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_name_AddAddressActivity)
    EditText etName;
    @BindView(R.id.et_phone_AddAddressActivity)
    EditText etPhone;
    @BindView(R.id.tv_address_AddAddressActivity)
    TextView tvAddress;
    @BindView(R.id.et_AddAddressActivity)
    EditText etAddress;
    @BindView(R.id.tv_switch_AddAddressActivity)
    Switch tvSwitch;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Mode from the intent: 1 adds and 2 edits. Any other value leaves the title unchanged, and
     * addAddress then sends nothing after its checks.
     */
    private int type = 0;
    /**
     * Three parallel lists indexed by picker position: options1Items[i] is province i,
     * options2Items[i] holds its city names, and options3Items[i][c] holds the area names of city
     * c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * "1" marks the address as default and "2" as not; it follows the switch and starts as "2" for
     * a new address.
     */
    private String isDefault = "2";
    OptionsPickerView addressView;
    /**
     * The address being edited; set only in edit mode, where addAddress also falls back on it.
     */
    AddressList addrss;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 0);
        // Must run before setAddress, because initJsonData replaces options1Items and the picker
        // is handed the lists when it is built.
        initJsonData();
        setAddress();
        if (type == 1) {
            tvTitle.setText("新增收货地址");
        } else if (type == 2) {
            tvTitle.setText("编辑收货地址");
            // Edit mode needs a non-null "address" extra, because every following line
            // dereferences it, and getIsDefault() must not be null.
            addrss = (AddressList) getIntent().getSerializableExtra("address");
            etName.setText(addrss.getConsignee());
            etPhone.setText(addrss.getTelephone());
            // Uses the same hyphen-joined form the picker writes: province P, city C and county A
            // show as "P-C-A".
            tvAddress.setText(addrss.getProvince() + "-" + addrss.getCity() + "-" + addrss.getCounty());
            etAddress.setText(addrss.getAddressDetail());
            if (addrss.getIsDefault().equals("1")) {
                isDefault = "1";
                tvSwitch.setChecked(true);
            } else {
                isDefault = "2";
                tvSwitch.setChecked(false);
            }

        }

        // Registered after the prefill, so the setChecked calls above do not pass through it;
        // isDefault was already set directly there.
        tvSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                isDefault = "1";
            } else {
                isDefault = "2";
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setAddress() {
        // On confirm, the three wheel positions index the parallel lists. Positions (2, 0, 3) read
        // province 2, its city 0 and that city's area 3. The three names are joined with hyphens
        // into tvAddress and stored in province, city and area for the request.
        addressView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
            }
        }).setTitleText("城市选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1)
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();
        // With three levels the wheels are linked: the city wheel lists options2Items for the
        // chosen province, and the area wheel lists options3Items for the chosen city.
        addressView.setPicker(options1Items, options2Items, options3Items);

    }

    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        // If parsing fails, this holds only what parseData managed, possibly nothing, and the
        // picker then has no entries.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with no areas gets the one-element list [""], so position 0 on the
                    // area wheel still resolves.
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(AreaList);
        }
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. Any exception is printed
     * and stops the loop, so the result holds only the elements parsed before the failure.
     * Examples are malformed JSON, or a non-object element, for which optJSONObject gives null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Checks run in this order: name, phone, phone format, picked address, detail. The first
     * failure shows its message through initReturnBack and returns without a request. A null from
     * Tool.getTextViewContent counts as missing. The loading dialog is shown once the request is
     * started and is closed in onCompleteData.
     */
    public void addAddress() {
        String name = Tool.getTextViewContent(etName);
        String phone = Tool.getTextViewContent(etPhone);
        String address = Tool.getTextViewContent(tvAddress);
        String addressDetail = Tool.getTextViewContent(etAddress);

        if (name == null) {
            initReturnBack("姓名不能为空");
            return;
        }
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        if (address == null) {
            initReturnBack("地址不能为空");
            return;
        }
        if (addressDetail == null) {
            initReturnBack("详细地址不能为空");
            return;
        }
        if (type == 1) {
            new API(this, Base.getClassType())
                    .addAddress(name, phone, addressDetail, province, city, area, isDefault);
            loadingDialog.show();
        } else if (type == 2) {
            // If the picker was not used while editing, these are still null, so the edited
            // address's own values are sent; a new pick replaces all three.
            if (province == null) {
                province = addrss.getProvince();
            }
            if (city == null) {
                city = addrss.getCity();
            }
            if (area == null) {
                area = addrss.getCounty();
            }
            new API(this, Base.getClassType())
                    .updateAddress(name, phone, addressDetail, province, city, area, isDefault, addrss.getAddressId());
            loadingDialog.show();
        }

    }

    /**
     * Set only by the picker callback, so they stay null until the user picks a region.
     */
    private String province, city, area;

    @OnClick({R.id.rl_go_back, R.id.tv_address_AddAddressActivity, R.id.tv_AddAddressActivity})
    public void onClick(View view) {
        // The keyboard is hidden on every tap, before any case runs.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_address_AddAddressActivity:
                addressView.show();
                break;
            case R.id.tv_AddAddressActivity:
                addAddress();
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int method) {
        super.onCompleteData(base, method);
        // The dialog is closed for every reply, whatever its code. Code "0" is success and ends
        // the screen; "401" shows the message and opens SignInActivity; any other code only shows
        // the message.
        closeLoadingDialog();
        switch (method) {
            // add address
            case 100029:
                if (base.getCode().equals("0")) {
                    closeLoadingDialog();
                    showToast("地址添加成功");
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            // update address
            case 100030:
                if (base.getCode().equals("0")) {
                    showToast("地址修改成功");
                    finishAnim();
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
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }
}
