/*
 * Serves as the settings menu for one device. Each row opens its own screen, and every row except
 * back passes the same bagList and type extras on. initView reads both extras and hides the
 * contacts and privacy rows for type 0; onClick picks the target screen by view id.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;

import crossoverone.statuslib.StatusUtil;

/**
 * 设备设置入口：extra "bagList" 是设备，"type" 0 为书包、其他为电子学生证。联系人和隐私设置只有电子学生证有。
 */
public class BagSetActivity extends BaseActivity implements View.OnClickListener {
    private BagList bagList;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bag_set;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        // A missing extra gives 0, so those two rows are hidden by default.
        type = getIntent().getIntExtra("type", 0);
        // Six views share one listener, and onClick tells them apart by id.
        int[] ids = {R.id.rl_go_back, R.id.tv_settings, R.id.tv_apply, R.id.tv_personnel, R.id.tv_contacts, R.id.tv_privacy};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        if (type == 0) {
            findViewById(R.id.tv_contacts).setVisibility(View.GONE);
            findViewById(R.id.tv_privacy).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_go_back:
                // Back returns before the shared extras are added, so no screen is opened.
                onBackKey();
                return;
            case R.id.tv_settings:
                intent = new Intent(this, SchoolbagSettingsActivity.class);
                break;
            case R.id.tv_apply:
                intent = new Intent(this, BindingApplicationActivity.class);
                // The apply and personnel screens also get the schoolbag id as "id", on top of the
                // common extras.
                intent.putExtra("id", bagList.getSchoolbagId());
                break;
            case R.id.tv_personnel:
                intent = new Intent(this, BindingPersonnelActivity.class);
                intent.putExtra("id", bagList.getSchoolbagId());
                break;
            case R.id.tv_contacts:
                intent = new Intent(this, SetContactsActivity.class);
                break;
            // Only tv_privacy reaches default, since the other five registered ids each have a
            // case.
            default:
                intent = new Intent(this, SetPrivacyActivity.class);
                break;
        }
        intent.putExtra("bagList", bagList);
        intent.putExtra("type", type);
        goActivity(intent);
    }
}
