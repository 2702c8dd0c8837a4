/*
 * Shows the settings of one bag chosen on the previous screen: its name, its work mode (1 or 2),
 * and an activate/sleep button whose look follows the device state. initView reads the BagList and
 * type extras, then requests the bag info through the schoolbag call for type 0 or the electron
 * call otherwise. The info response sets state and highlights the current mode. Tapping a mode
 * highlights it at once and sends the new mode, and tapping the activate/sleep button sends a
 * command chosen from the last state received. In onCompleteData, code "0" means success, "401"
 * opens SignInActivity, and any other code shows the server message.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.SchoolBagInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

public class SchoolbagSettingsActivity extends BaseActivity {
    @BindView(R.id.tv_bagName)
    TextView tvBagName;
    @BindView(R.id.tv_moshi1)
    TextView tvMoshi1;
    @BindView(R.id.tv_moshi2)
    TextView tvMoshi2;
    @BindView(R.id.tv_ActivateSleep)
    TextView tvActivateSleep;

    /**
     * state holds the last device state from the info response as text and stays null until that
     * response arrives; workMode is the mode last tapped, "1" or "2".
     */
    private String state, workMode;

    /**
     * 0 selects the schoolbag requests, and any other value selects the electron requests.
     */
    private int type;

    BagList bagList;

    private TimePickerView StartTime;
    private TimePickerView EndTime;
    private String startTime, endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schoolbag_settings;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The bagList extra must be present, because its schoolbag id keys every request on this
        // screen.
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // Only the request is sent here; the mode and state views are filled in later by
            // onCompleteData.
            new API(this, SchoolBagInfo.getClassType()).schoolbagInfo(bagList.getSchoolbagId());
        } else {
            new API(this, SchoolBagInfo.getClassType()).electronInfo(bagList.getSchoolbagId());
        }
        tvBagName.setText(bagList.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_moshi1, R.id.tv_moshi2, R.id.tv_ActivateSleep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_moshi1:
                workMode = "1";
                // Mode 1 gets the highlighted drawable and colour and mode 2 gets the plain ones.
                // This is painted before the request is sent, without waiting for the server's
                // answer.
                tvMoshi1.setBackgroundResource(R.drawable.bag8dp_bian);
                tvMoshi1.setTextColor(getResources().getColor(R.color.colorDFF));
                tvMoshi2.setBackgroundResource(R.drawable.bag8dp);
                tvMoshi2.setTextColor(getResources().getColor(R.color.color333));
                if (type == 0) {
                    new API(this, Base.getClassType()).updateWorkMode(bagList.getSchoolbagId(), workMode);
                } else {
                    new API(this, Base.getClassType()).electronWorkMode(bagList.getSchoolbagId(), workMode);
                }
                break;
            case R.id.tv_moshi2:
                // Same as the mode 1 branch, with the two views swapped.
                workMode = "2";
                tvMoshi2.setBackgroundResource(R.drawable.bag8dp_bian);
                tvMoshi2.setTextColor(getResources().getColor(R.color.colorDFF));
                tvMoshi1.setBackgroundResource(R.drawable.bag8dp);
                tvMoshi1.setTextColor(getResources().getColor(R.color.color333));
                if (type == 0) {
                    new API(this, Base.getClassType()).updateWorkMode(bagList.getSchoolbagId(), workMode);
                } else {
                    new API(this, Base.getClassType()).electronWorkMode(bagList.getSchoolbagId(), workMode);
                }
                break;
            case R.id.tv_ActivateSleep:
                // Uses the last received state: online ("1") sends command "4", and sleeping ("3")
                // sends command "3". Offline ("2"), or a state that has not loaded yet, sends
                // nothing. The same bagSendCommand call is used whatever the type.
                if ("1".equals(state)) {// 休眠
                    new API(this, Base.getClassType()).bagSendCommand(bagList.getSchoolbagId(), "4");
                } else if ("3".equals(state)) {// 激活
                    new API(this, Base.getClassType()).bagSendCommand(bagList.getSchoolbagId(), "3");
                }
                break;

        }
    }

    @Override
    public void onCompleteData(Base response, int requestCode) {
        super.onCompleteData(response, requestCode);
        switch (requestCode) {
            case 100200:
                if (response.getCode().equals("0")) {
                    showToast("修改成功");
                    // On success the info is requested again through schoolbagInfo, so the screen
                    // repaints from the server's values.
                    new API(this, SchoolBagInfo.getClassType()).schoolbagInfo(bagList.getSchoolbagId());
                } else if (response.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(response.getMsg());
                } else {
                    showToast(response.getMsg());
                }
                break;
            case 100205:
                if (response.getCode().equals("0")) {
                    // The numeric state is stored as text, so 3 becomes "3", for the string
                    // comparisons in onClick.
                    SchoolBagInfo schoolBagInfo = (SchoolBagInfo) response.getData();
                    state = "" + schoolBagInfo.getState();
                    // A mode other than 1 or 2 leaves both mode views as they were.
                    switch (schoolBagInfo.getMode()) {
                        case 1:
                            tvMoshi1.setBackgroundResource(R.drawable.bag8dp_bian);
                            tvMoshi1.setTextColor(getResources().getColor(R.color.colorDFF));
                            tvMoshi2.setBackgroundResource(R.drawable.bag8dp);
                            tvMoshi2.setTextColor(getResources().getColor(R.color.color333));
                            break;
                        case 2:
                            tvMoshi2.setBackgroundResource(R.drawable.bag8dp_bian);
                            tvMoshi2.setTextColor(getResources().getColor(R.color.colorDFF));
                            tvMoshi1.setBackgroundResource(R.drawable.bag8dp);
                            tvMoshi1.setTextColor(getResources().getColor(R.color.color333));
                            break;
                    }
                    // A state outside 1 to 3 leaves the button as it was.
                    switch (schoolBagInfo.getState()) {//1-在线 2-离线 3-休眠
                        case 1://在线
                            //休眠
                            tvActivateSleep.setBackgroundResource(R.drawable.bag22dp_bian);
                            tvActivateSleep.setTextColor(getResources().getColor(R.color.colorDFF));
                            tvActivateSleep.setText("休 眠");
                            break;
                        // Offline shows a greyed label; tapping it sends no command, because
                        // onClick only matches states "1" and "3".
                        case 2://离线
                            tvActivateSleep.setBackgroundResource(R.drawable.bag22dp_bian999);
                            tvActivateSleep.setTextColor(getResources().getColor(R.color.color99));
                            tvActivateSleep.setText("设备离线");
                            break;
                        case 3:
                            //激活
                            tvActivateSleep.setBackgroundResource(R.drawable.bag22dp);
                            tvActivateSleep.setTextColor(getResources().getColor(R.color.white));
                            tvActivateSleep.setText("激 活");
                            break;
                    }
                } else if (response.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(response.getMsg());
                } else {
                    showToast(response.getMsg());
                }
                break;
            case 100210:
                if (response.getCode().equals("0")) {
                    showToast("修改成功");
                } else if (response.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(response.getMsg());
                } else {
                    showToast(response.getMsg());
                }
                break;
            case 100211:
                // A successful response has no visible effect; only failures are reported.
                if (response.getCode().equals("0")) {

                } else if (response.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(response.getMsg());
                } else {
                    showToast(response.getMsg());
                }
                break;
            case 100237:
                if (response.getCode().equals("0")) {
                    SchoolBagInfo schoolBagInfo = (SchoolBagInfo) response.getData();
                    // Reads getWorkMode instead of getMode, but paints the same highlight as case
                    // 100205.
                    switch (schoolBagInfo.getWorkMode()) {
                        case 1:
                            tvMoshi1.setBackgroundResource(R.drawable.bag8dp_bian);
                            tvMoshi1.setTextColor(getResources().getColor(R.color.colorDFF));
                            tvMoshi2.setBackgroundResource(R.drawable.bag8dp);
                            tvMoshi2.setTextColor(getResources().getColor(R.color.color333));
                            break;
                        case 2:
                            tvMoshi2.setBackgroundResource(R.drawable.bag8dp_bian);
                            tvMoshi2.setTextColor(getResources().getColor(R.color.colorDFF));
                            tvMoshi1.setBackgroundResource(R.drawable.bag8dp);
                            tvMoshi1.setTextColor(getResources().getColor(R.color.color333));
                            break;
                    }
                } else if (response.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(response.getMsg());
                } else {
                    showToast(response.getMsg());
                }
                break;
            case 100241:
                if (response.getCode().equals("0")) {
                    showToast("修改成功");
                } else if (response.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(response.getMsg());
                } else {
                    showToast(response.getMsg());
                }
                break;
        }
    }


}
