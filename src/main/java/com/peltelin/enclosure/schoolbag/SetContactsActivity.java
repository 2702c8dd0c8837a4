/*
 * Edits up to five contact phone numbers for one schoolbag. initView reads the BagList passed in
 * the intent and requests the stored contacts, and onCompleteData fills the five fields from the
 * reply. On submit, addContacts validates the fields and posts all five numbers. The reply to that
 * post either closes the screen or shows the server message. A "401" code in either reply sends
 * the user to SignInActivity.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.ElectronContacts;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

public class SetContactsActivity extends BaseActivity {
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.et_phone3)
    EditText etPhone3;
    @BindView(R.id.et_phone4)
    EditText etPhone4;
    @BindView(R.id.et_phone5)
    EditText etPhone5;
    /**
     * Schoolbag taken from the launching intent; its id keys both the fetch and the save request.
     */
    private BagList bagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_contacts;
    }

    @Override
    protected void initView() {
        //设置状态栏
        StatusUtil.setUseStatusBarColor(SetContactsActivity.this,Color.WHITE);
        StatusUtil.setSystemStatus(SetContactsActivity.this,true,true);
        // The intent must carry a BagList under "bagList", otherwise the getSchoolbagId call below
        // has nothing to read.
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        // Results arrive asynchronously in onCompleteData, where the ElectronContacts branch
        // writes them into the five fields.
        new API(this, ElectronContacts.getClassType()).electronContacts(bagList.getSchoolbagId());
    }

    @OnClick({R.id.rl_go_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_submit:
                addContacts();
                break;
        }
    }

    /**
     * Validates the fields in order and stops at the first bad one, so only one prompt is shown
     * per tap. Field one is required. Fields two to five are optional but must pass isMobileNO
     * when filled.
     */
    private void addContacts() {
        String phone1 = Tool.getTextViewContent(etPhone1);
        String phone2 = Tool.getTextViewContent(etPhone2);
        String phone3 = Tool.getTextViewContent(etPhone3);
        String phone4 = Tool.getTextViewContent(etPhone4);
        String phone5 = Tool.getTextViewContent(etPhone5);
        // A null read of the first field counts as missing input, and the request is never sent.
        if (phone1 == null) {
            initReturnBack("请输入设备手机号");
            return;
        } else if (!isMobileNO(phone1)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        // An empty optional field is sent as an empty string, so the request always carries five
        // values.
        if (phone2 == null) {
            phone2 = "";
        } else if (!isMobileNO(phone2)) {
            initReturnBack("请输入正确的手机号");
            return;
        }

        if (phone3 == null) {
            phone3 = "";
        } else if (!isMobileNO(phone3)) {
            initReturnBack("请输入正确的手机号");
            return;
        }

        if (phone4 == null) {
            phone4 = "";
        } else if (!isMobileNO(phone4)) {
            initReturnBack("请输入正确的手机号");
            return;
        }

        if (phone5 == null) {
            phone5 = "";
        } else if (!isMobileNO(phone5)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        // The argument order matches the order in which the fetch branch fills the fields, so a
        // loaded contact that is saved unchanged keeps its slot.
        new API(this, Base.getClassType()).addContacts(bagList.getSchoolbagId(), phone1, phone2, phone3, phone4, phone5);
    }

    @Override
    public void onCompleteData(Base body, int what) {
        super.onCompleteData(body, what);
        switch (what) {
            // Code "0" means success, and the reply data is cast to ElectronContacts. Main phone
            // goes to field one, SOS phone one to field two, and phone2 to phone4 to fields three
            // to five.
            case 100252:
                if (body.getCode().equals("0")) {
                    ElectronContacts electronContacts = (ElectronContacts) body.getData();
                    etPhone1.setText(electronContacts.getMainPhone());
                    etPhone2.setText(electronContacts.getSosPhone1());
                    etPhone3.setText(electronContacts.getPhone2());
                    etPhone4.setText(electronContacts.getPhone3());
                    etPhone5.setText(electronContacts.getPhone4());
                } else if (body.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(body.getMsg());
                } else {
                    showToast(body.getMsg());
                }
                break;
            // The save reply closes the screen only on success. Any other code leaves the fields
            // as typed so the user can retry.
            case 100253:
                if (body.getCode().equals("0")) {
                    showToast("设置成功");
                    finishAnim();
                } else if (body.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(body.getMsg());
                } else {
                    showToast(body.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
