/*
 * Sends the text of one EditText, with a fixed prefix, through API's feedBack call; the back
 * control and the submit button share one onClick. Only request code 100061 is handled: success
 * shows a toast and closes the page, 401 opens sign-in, and any other code shows the server
 * message.
 */
package com.peltelin.enclosure.home;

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
 * 投诉：内容以"投诉："开头，通过意见反馈接口提交。
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.rl_go_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back is matched by id and returns early, so any other registered view, here only
        // tv_submit, falls through to submission.
        if (view.getId() == R.id.rl_go_back) {
            onBackKey();
            return;
        }
        String content = Tool.getTextViewContent(etContent);
        if (content.equals("")) {
            initReturnBack("请输入投诉内容");
        } else {
            // The dialog shown here is closed in onCompleteData, which closes it for every request
            // code before the code filter.
            loadingDialog.show();
            new API(this, Base.getClassType()).feedBack("投诉：" + content);
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        if (requestCode == 100061) {
            if (base.getCode().equals("0")) {
                showToast("提交成功");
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
