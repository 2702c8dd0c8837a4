/*
 * Screen where the user types feedback text and sends it, with the result arriving later through
 * onCompleteData. A click on the submit view reads the input, shows the shared loading dialog and
 * starts the request through API. The callback closes that dialog and, depending on the response
 * code, moves on to FeedStateActivity, opens sign-in, or stays put with a toast.
 */
package com.peltelin.enclosure.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.NoEmojiEditText;

import crossoverone.statuslib.StatusUtil;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_FeedbackActivity)
    NoEmojiEditText etFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_FeedbackActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_FeedbackActivity:
                String feedStr = Tool.getTextViewContent(etFeed);
                // When the helper returns null, only the prompt is shown and no request is made.
                if (feedStr == null) {
                    initReturnBack("请输入反馈的内容");
                } else {
                    loadingDialog.show();
                    new API(this, Base.getClassType()).feedBack(feedStr);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        // The dialog is closed before the type check, so it is dismissed whatever the response
        // type.
        closeLoadingDialog();
        switch (type){
            // feedback request
            case 100061:
                if(base.getCode().equals("0")){
                    goActivity(FeedStateActivity.class);
                    finishAnim();
                }else if(base.getCode().equals("401")){
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }else{
                    showToast(base.getMsg());
                }
            break;
        }
    }
}
