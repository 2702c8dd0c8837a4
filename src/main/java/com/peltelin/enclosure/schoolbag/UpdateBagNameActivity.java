/*
 * Screen for renaming a device. It shows the current name from the intent, and on submit it sends
 * the edited name through one of two API calls chosen by the type extra. onCompleteData then
 * handles the server reply: code 0 closes the screen, 401 sends the user to sign-in, and any other
 * code only shows the server message.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

/**
 * 修改设备名称：extra "id" 设备id，"name" 现在的名称，"type" 0 为书包、其他为电子学生证。
 */
public class UpdateBagNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName;
    private String id;
    /**
     * getIntExtra falls back to 0 when the extra is missing, which selects schoolbagUpdateName.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_bag_name;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        etName = findViewById(R.id.et_name);
        etName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.rl_go_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back is checked first; the only other view registered in initView is tv_submit, so every
        // other click is treated as submit.
        if (view.getId() == R.id.rl_go_back) {
            onBackKey();
            return;
        }
        String name = Tool.getTextViewContent(etName);
        // When Tool.getTextViewContent returns null, a prompt is shown and no request is sent.
        if (name == null) {
            initReturnBack("请输入名称");
        } else if (type == 0) {
            new API(this, Base.getClassType()).schoolbagUpdateName(id, name);
        } else {
            new API(this, Base.getClassType()).electronUpdateName(id, name);
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        // super runs first for every reply; only request codes 100206 and 100236 are handled
        // below, and all others are left to the base class.
        super.onCompleteData(base, requestCode);
        if (requestCode == 100206 || requestCode == 100236) {
            if (base.getCode().equals("0")) {
                showToast("修改成功");
                finishAnim();
            } else if (base.getCode().equals("401")) {
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }
        }
    }
}
