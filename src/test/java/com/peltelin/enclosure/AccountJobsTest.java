package com.peltelin.enclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.model.StudentList;
import com.peltelin.enclosure.model.UserInfo;
import cn.jpush.android.api.JPushInterface;

import com.base.util.Tool;
import com.peltelin.enclosure.my.AddAddressActivity;
import com.peltelin.enclosure.my.CancelAccountActivity;
import com.peltelin.enclosure.my.FeedStateActivity;
import com.peltelin.enclosure.my.FeedbackActivity;
import com.peltelin.enclosure.my.PasswordManagementActivity;
import com.peltelin.enclosure.my.UpdateLogPswActivity;
import com.peltelin.enclosure.my.UpdatePswActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.my.EditInformationActivity;
import com.peltelin.enclosure.my.ReceivingAddressActivity;
import com.peltelin.enclosure.my.SchoolListActivity;
import com.peltelin.enclosure.my.SetActivity;
import com.peltelin.enclosure.my.StudentDetailsActivity;
import com.peltelin.enclosure.my.StudentInformationActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs E1–E9: the My page, profile, students, delivery addresses, settings, passwords, account cancel, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshClicks() {
        resetClicks();
    }

    @Test
    public void e1_myPageShowsProfileOrderBadgesAndUnreadDot() {
        UserInfo user = backend.signIn("13800001301");
        for (int k = 0; k < 2; k++) {
            backend.server.store.add("order", "orderId", rec("customerId", user.getCustomerId(), "orderStatus", "1"));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = my(controller.get());
        TextView waitForPay = main.findViewById(R.id.tv_dfnum_myFragment);
        View dot = main.findViewById(R.id.tv_msgred);
        Backend.await(() -> waitForPay.getVisibility() == View.VISIBLE && dot.getVisibility() == View.VISIBLE);
        assertEquals("2", waitForPay.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_dfh_myFragment).getVisibility());
        assertEquals("13800001301", text(main, R.id.tv_name_myfragment));
        assertEquals("ID:" + user.getCustomerId(), text(main, R.id.tv_id_myfragment));

        // Unread "0" → no dot, on the next visit of the page.
        backend.server.store.where("msg", "customerId", user.getCustomerId()).forEach(m -> m.put("readStatus", "2"));
        controller.pause().resume();
        Backend.await(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void e2_editProfileWithPickedAvatar() throws Exception {
        UserInfo user = backend.signIn("13800001302");
        Intent edit = open(my(Robolectric.buildActivity(MainActivity.class).setup().get()), R.id.tv_Edit_myfragment);
        assertEquals(EditInformationActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] picture = picture("me.png");

        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class, edit).setup().get();
        TextView name = activity.findViewById(R.id.et_name_EditInformationActivity);
        Backend.await(() -> name.getText().toString().equals("13800001302"));
        assertEquals(user.getCustomerId(), text(activity, R.id.tv_ID_EditInformationActivity));
        tap(activity.findViewById(R.id.img_head_EditInformationActivity));
        List<Map<String, Object>> uploads = backend.server.store.table("upload");
        Backend.await(() -> !uploads.isEmpty());
        String objectName = (String) uploads.get(0).get("objectName");
        assertTrue(java.util.Arrays.equals(picture, get(backend.server.baseUrl() + "/" + objectName)));
        Backend.await(() -> objectName.equals(field(activity, "imgFile")));

        name.setText("小明妈妈");
        tap(activity.findViewById(R.id.tv_sex_EditInformationActivity));
        pick(0);
        assertEquals("男", text(activity, R.id.tv_sex_EditInformationActivity));
        tap(activity.findViewById(R.id.tv_EditInformationActivity));
        Backend.await(activity::isFinishing);
        assertEquals("信息修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> me = backend.server.store.find("customer", "customerId", user.getCustomerId());
        assertEquals("小明妈妈", me.get("customerName"));
        assertEquals("1", me.get("sex"));
        assertEquals("{base}/" + objectName, me.get("headImg"));
    }

    @Test
    public void e2_cameraDeniedShowsWhyAndPicksNothing() {
        backend.signIn("13800001303");
        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        tap(activity.findViewById(R.id.img_head_EditInformationActivity));
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("必须允许照相机权限才能使用本功能！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.store.table("upload").isEmpty());
    }

    @Test
    public void e3_studentsListSwitchDelete() {
        UserInfo user = backend.signIn("13800001304");
        Map<String, Object> first = student(user, "张小一", true, "");
        Map<String, Object> second = student(user, "张小二", false, "");
        student(user, "张小三", false, "{base}/face.png");
        Intent list = open(my(Robolectric.buildActivity(MainActivity.class).setup().get()), R.id.tv_xuesheng_myfragment);
        assertEquals(StudentInformationActivity.class.getName(), list.getComponent().getClassName());
        StudentInformationActivity activity = Robolectric.buildActivity(StudentInformationActivity.class, list).setup().get();
        View rows = activity.findViewById(R.id.recycler_StudentInformationActivity);
        Backend.await(() -> count(rows) == 3);
        assertEquals("张小二", text(row(rows, 1), R.id.tv_name));

        tap(row(rows, 1).findViewById(R.id.linearck));
        Backend.await(() -> ((StudentList) item(rows, 1)).isIfSelected());
        assertEquals(true, second.get("ifSelected"));
        assertEquals(false, first.get("ifSelected"));

        // A student with a face photo is locked: the screen says so and sends nothing.
        tap(row(rows, 2).findViewById(R.id.tv_delete));
        assertEquals("学生信息不能删除,若需要删除请联系平台客服！", dialogMessage());
        tap(row(rows, 0).findViewById(R.id.tv_delete));
        Backend.await(() -> count(rows) == 2);
        assertNull(backend.server.store.find("student", "studentId", first.get("studentId")));
        assertEquals("张小二", text(row(rows, 0), R.id.tv_name));
    }

    @Test
    public void e4_addThenEditStudent() {
        UserInfo user = backend.signIn("13800001305");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<StudentInformationActivity> listScreen = Robolectric.buildActivity(StudentInformationActivity.class).setup();
        StudentInformationActivity list = listScreen.get();
        tap(list.findViewById(R.id.tv_add_StudentInformationActivity));
        StudentDetailsActivity add = Robolectric.buildActivity(StudentDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // Empty name → "请输入姓名", nothing sent.
        tap(add.findViewById(R.id.tv_add_StudentDetailsActivity));
        confirm();
        assertEquals("请输入姓名", dialogMessage());

        ((TextView) add.findViewById(R.id.et_name_StudentDetailsActivity)).setText("李小明");
        // The sex still unpicked → "请选择性别", nothing sent.
        tap(add.findViewById(R.id.tv_add_StudentDetailsActivity));
        confirm();
        assertEquals("请选择性别", dialogMessage());
        Backend.settle();
        assertEquals(0, posts("/sc-app/child/save"));
        tap(add.findViewById(R.id.tv_sex_StudentDetailsActivity));
        pick(0);
        tap(add.findViewById(R.id.tv_Time_StudentDetailsActivity));
        pick(2016, 9, 1);
        assertEquals("2016-09-01", text(add, R.id.tv_Time_StudentDetailsActivity));

        tap(add.findViewById(R.id.tv_school_StudentDetailsActivity));
        Intent schools = shadowOf(add).getNextStartedActivityForResult().intent;
        SchoolListActivity schoolList = Robolectric.buildActivity(SchoolListActivity.class, schools).setup().get();
        View schoolRows = schoolList.findViewById(R.id.recyclerview_SchoolListActivity);
        Backend.await(() -> count(schoolRows) == 10);
        String schoolName = text(row(schoolRows, 0), R.id.tv_schoolname);
        tap(row(schoolRows, 0).findViewById(R.id.linear));
        shadowOf(add).receiveResult(schools, shadowOf(schoolList).getResultCode(), shadowOf(schoolList).getResultIntent());
        assertEquals(schoolName, text(add, R.id.tv_school_StudentDetailsActivity));
        Map<String, Object> school = backend.server.store.find("school", "schoolName", schoolName);

        // The grades of that school arrive; the grade picker opens on them, then the classes of the grade.
        List<Map<String, Object>> grades = backend.server.store.where("grade", "schoolId", school.get("schoolId"));
        Backend.await(() -> {
            tap(add.findViewById(R.id.tv_SchoolGrade_StudentDetailsActivity));
            return ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message) == null;
        });
        pick(0);
        assertEquals(grades.get(0).get("gradeName"), text(add, R.id.tv_SchoolGrade_StudentDetailsActivity));
        List<Map<String, Object>> classes = backend.server.store.where("class", "gradeId", grades.get(0).get("gradeId"));
        Backend.await(() -> {
            tap(add.findViewById(R.id.tv_class_StudentDetailsActivity));
            return ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message) == null;
        });
        pick(1);
        tap(add.findViewById(R.id.tv_add_StudentDetailsActivity));
        confirm();
        Backend.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = backend.server.store.find("student", "customerId", user.getCustomerId());
        assertEquals("李小明", saved.get("studentName"));
        assertEquals("1", saved.get("sex"));
        assertEquals("2016-09-01", saved.get("birthday"));
        assertEquals(classes.get(1).get("classId"), saved.get("classId"));

        // Back on the list, its edit button opens the student; the name is changed and saved.
        listScreen.pause().resume();
        View rows = list.findViewById(R.id.recycler_StudentInformationActivity);
        Backend.await(() -> count(rows) == 1);
        tap(row(rows, 0).findViewById(R.id.tv_edit));
        StudentDetailsActivity edit = Robolectric.buildActivity(StudentDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView name = edit.findViewById(R.id.et_name_StudentDetailsActivity);
        Backend.await(() -> name.getText().toString().equals("李小明"));
        assertEquals(classes.get(1).get("className"), text(edit, R.id.tv_class_StudentDetailsActivity));
        name.setText("李明");
        tap(edit.findViewById(R.id.tv_add_StudentDetailsActivity));
        confirm();
        Backend.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李明", saved.get("studentName"));
        assertEquals(classes.get(1).get("classId"), saved.get("classId"));
    }

    @Test
    public void e5_addressesAddEditDefaultDelete() {
        UserInfo user = backend.signIn("13800001306");
        MainActivity main = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        SetActivity set = Robolectric.buildActivity(SetActivity.class, open(main, R.id.tv_set_myfragment)).setup().get();
        tap(set.findViewById(R.id.tv_address_SetActivity));
        ActivityController<ReceivingAddressActivity> listScreen = Robolectric.buildActivity(ReceivingAddressActivity.class,
                shadowOf(set).getNextStartedActivity()).setup();
        ReceivingAddressActivity list = listScreen.get();
        View empty = list.findViewById(R.id.linear_no_ReceivingAddressActivity);
        Backend.await(() -> empty.getVisibility() == View.VISIBLE);

        addAddress(list, R.id.tv_go_ReceivingAddressActivity, "王芳", "新华路1号", false);
        addAddress(list, R.id.tv_ReceivingAddressActivity, "王强", "新华路2号", false);
        List<Map<String, Object>> saved = backend.server.store.where("address", "customerId", user.getCustomerId());
        assertEquals(2, saved.size());
        assertEquals("1", saved.get(0).get("isDefault"));
        assertEquals("2", saved.get(1).get("isDefault"));

        listScreen.pause().resume();
        View rows = list.findViewById(R.id.recyclerview_ReceivingAddressActivity);
        Backend.await(() -> count(rows) == 2);
        assertEquals("收货人:王强", text(row(rows, 1), R.id.tv_name));
        tap(row(rows, 1).findViewById(R.id.linear));
        Backend.await(() -> ((AddressList) item(rows, 1)).getIsDefault().equals("1"));
        assertEquals("1", saved.get(1).get("isDefault"));
        assertEquals("2", saved.get(0).get("isDefault"));

        tap(row(rows, 0).findViewById(R.id.tv_edit));
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("编辑收货地址", text(edit, R.id.tv_title));
        ((TextView) edit.findViewById(R.id.et_AddAddressActivity)).setText("新华路3号");
        tap(edit.findViewById(R.id.tv_AddAddressActivity));
        Backend.await(edit::isFinishing);
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新华路3号", saved.get(0).get("addressDetail"));
        assertEquals(saved.get(1).get("province"), saved.get(0).get("province"));

        tap(row(rows, 0).findViewById(R.id.tv_delete));
        confirm();
        Backend.await(() -> count(rows) == 1);
        assertEquals(1, backend.server.store.where("address", "customerId", user.getCustomerId()).size());
    }

    @Test
    public void e6_settingsPushSwitchClearCacheLogOut() throws IOException {
        UserInfo user = backend.signIn("13800001307");
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, user.getMobile());
        SetActivity set = settings();
        android.widget.Switch push = set.findViewById(R.id.tv_switch_SetActivity);
        assertTrue(push.isChecked());
        tap(push);
        Map<String, Object> me = backend.server.store.find("customer", "customerId", user.getCustomerId());
        Backend.await(() -> "2".equals(me.get("ifAllowPush")));
        tap(push);
        Backend.await(() -> "1".equals(me.get("ifAllowPush")));

        File cached = new File(com.base.config.BPConfig.CACHE_IMG_PATH, "old.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        tap(set.findViewById(R.id.tv_Clear_SetActivity));
        assertEquals("您是否要清理本地缓存!", dialogMessage());
        confirm();
        assertEquals("0.0M", text(set, R.id.tv_Clear_SetActivity));
        assertFalse(cached.exists());

        assertEquals(SignInActivity.class.getName(), open(set, R.id.tv_outLog_SetActivity).getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertNull(EnclosureApplication.getUserInfo());
        assertEquals("", MySharedPreferences.getValueByKey(set, "token"));
        assertNull(JPushInterface.getAlias());
    }

    @Test
    public void e7_changeLoginAndPayPassword() {
        UserInfo user = backend.signIn("13800001308");
        Map<String, Object> me = backend.server.store.find("customer", "customerId", user.getCustomerId());
        Intent passwords = open(settings(), R.id.tv_psw_SetActivity);
        PasswordManagementActivity management = Robolectric.buildActivity(PasswordManagementActivity.class, passwords).setup().get();
        assertEquals("设置支付密码", text(management, R.id.tv_setPaypsw_PasswordManagementActivity));

        UpdateLogPswActivity login = Robolectric.buildActivity(UpdateLogPswActivity.class,
                open(management, R.id.tv_setLogPsw_PasswordManagementActivity)).setup().get();
        assertEquals("138****1308", text(login, R.id.tv_phone_UpdateLogPswActivity));
        tap(login.findViewById(R.id.tv_sendCode_UpdateLogPswActivity));
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("59S后重新发送", text(login, R.id.tv_sendCode_UpdateLogPswActivity));
        ((TextView) login.findViewById(R.id.et_code_UpdateLogPswActivity)).setText(backend.server.lastCode(user.getMobile()));
        ((TextView) login.findViewById(R.id.et_psw1_UpdateLogPswActivity)).setText("abcdefgh");
        ((TextView) login.findViewById(R.id.et_psw2_UpdateLogPswActivity)).setText("abcdefgh");
        tap(login.findViewById(R.id.tv_UpdateLogPswActivity));
        assertEquals("密码必须包含数字和字母", dialogMessage());
        ((TextView) login.findViewById(R.id.et_psw1_UpdateLogPswActivity)).setText("abcd5678");
        ((TextView) login.findViewById(R.id.et_psw2_UpdateLogPswActivity)).setText("abcd5678");
        tap(login.findViewById(R.id.tv_UpdateLogPswActivity));
        Backend.await(login::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Tool.getMD5("abcd5678"), me.get("password"));

        UpdatePswActivity pay = Robolectric.buildActivity(UpdatePswActivity.class,
                open(management, R.id.tv_setPaypsw_PasswordManagementActivity)).setup().get();
        assertEquals("设置支付密码", text(pay, R.id.tv_title));
        String used = backend.server.lastCode(user.getMobile());
        tap(pay.findViewById(R.id.tv_sendCode_UpdatePswActivity));
        Backend.await(() -> !used.equals(backend.server.lastCode(user.getMobile())));
        ((TextView) pay.findViewById(R.id.et_code_UpdatePswActivity)).setText(backend.server.lastCode(user.getMobile()));
        ((TextView) pay.findViewById(R.id.et_psw1_UpdatePswActivity)).setText("135790");
        ((TextView) pay.findViewById(R.id.et_psw2_UpdatePswActivity)).setText("135790");
        tap(pay.findViewById(R.id.tv_UpdatePswActivity));
        Backend.await(pay::isFinishing);
        assertEquals(Tool.getMD5("135790"), me.get("payPassword"));

        // The My page now tells a pay password is set: the management screen offers to reset it.
        PasswordManagementActivity again = Robolectric.buildActivity(PasswordManagementActivity.class,
                open(settings(), R.id.tv_psw_SetActivity)).setup().get();
        assertEquals("重置支付密码", text(again, R.id.tv_setPaypsw_PasswordManagementActivity));
    }

    @Test
    public void e8_cancelAccountNeedsTheCode() {
        UserInfo user = backend.signIn("13800001309");
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, user.getMobile());
        backend.server.store.add("address", "addressId", rec("customerId", user.getCustomerId(), "isDefault", "1"));
        PasswordManagementActivity management = Robolectric.buildActivity(PasswordManagementActivity.class,
                open(settings(), R.id.tv_psw_SetActivity)).setup().get();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class,
                open(management, R.id.tv_delete_PasswordManagementActivity)).setup().get();
        assertEquals("13800001309", text(cancel, R.id.tv_phone_CancelAccountActivity));
        tap(cancel.findViewById(R.id.tv_CancelAccountActivity));
        assertEquals("您确定要注销此账号吗？", dialogMessage());
        confirm();
        assertEquals("请输入验证码", dialogMessage());

        tap(cancel.findViewById(R.id.tv_sendCode_CancelAccountActivity));
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) cancel.findViewById(R.id.et_code_CancelAccountActivity)).setText(backend.server.lastCode(user.getMobile()));
        tap(cancel.findViewById(R.id.tv_CancelAccountActivity));
        confirm();
        Backend.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SignInActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancel.isFinishing());
        assertEquals("", MySharedPreferences.getValueByKey(cancel, "token"));
        assertNull(JPushInterface.getAlias());
        assertNull(backend.server.store.find("customer", "customerId", user.getCustomerId()));
        assertTrue(backend.server.store.where("address", "customerId", user.getCustomerId()).isEmpty());
    }

    @Test
    public void e9_feedbackNeedsTextThenShowsItsState() {
        UserInfo user = backend.signIn("13800001310");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                open(settings(), R.id.tv_Feedback_SetActivity)).setup().get();
        tap(feedback.findViewById(R.id.tv_FeedbackActivity));
        assertEquals("请输入反馈的内容", dialogMessage());
        // Rare name characters (here 𠮷, beyond the emoji range) are kept.
        ((TextView) feedback.findViewById(R.id.et_FeedbackActivity)).setText("𠮷希望增加夜间模式");
        tap(feedback.findViewById(R.id.tv_FeedbackActivity));
        Backend.await(feedback::isFinishing);
        assertEquals(FeedStateActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        assertEquals("𠮷希望增加夜间模式", backend.server.store.find("feedback", "customerId", user.getCustomerId()).get("content"));
    }

    /** Opens the add screen from the list, refuses phone "123" and an unpicked region, then saves the address. */
    private void addAddress(ReceivingAddressActivity list, int button, String name, String detail, boolean isDefault) {
        tap(list.findViewById(button));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("新增收货地址", text(add, R.id.tv_title));
        ((TextView) add.findViewById(R.id.et_name_AddAddressActivity)).setText(name);
        ((TextView) add.findViewById(R.id.et_phone_AddAddressActivity)).setText("123");
        tap(add.findViewById(R.id.tv_AddAddressActivity));
        assertEquals("请输入正确的手机号", dialogMessage());
        ((TextView) add.findViewById(R.id.et_phone_AddAddressActivity)).setText("13912345678");
        ((TextView) add.findViewById(R.id.et_AddAddressActivity)).setText(detail);
        int saves = posts("/sc-app/harvest/address/save");
        tap(add.findViewById(R.id.tv_AddAddressActivity));
        assertEquals("地址不能为空", dialogMessage());
        Backend.settle();
        assertEquals(saves, posts("/sc-app/harvest/address/save"));
        tap(add.findViewById(R.id.tv_address_AddAddressActivity));
        pick();
        ((android.widget.Switch) add.findViewById(R.id.tv_switch_AddAddressActivity)).setChecked(isDefault);
        tap(add.findViewById(R.id.tv_AddAddressActivity));
        Backend.await(add::isFinishing);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** How many requests to this path the stand-in has had. */
    private int posts(String path) {
        return java.util.Collections.frequency(backend.server.log, "post " + path);
    }

    /** The settings screen, opened from the My page. */
    private static SetActivity settings() {
        MainActivity main = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        return Robolectric.buildActivity(SetActivity.class, open(main, R.id.tv_set_myfragment)).setup().get();
    }

    /** Opens the My tab of the main screen and waits for the profile. */
    static MainActivity my(MainActivity main) {
        tap(main.findViewById(R.id.tv_my));
        TextView name = main.findViewById(R.id.tv_name_myfragment);
        Backend.await(() -> name.getText().length() > 0);
        return main;
    }

    /** Clicks the view and answers the screen it started. */
    static Intent open(android.app.Activity activity, int id) {
        shadowOf(activity).clearNextStartedActivities();
        tap(activity.findViewById(id));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * A user's tap: a moment after the last one (the screens drop taps within a second of each
     * other, and ButterKnife within the same frame).
     */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Map<String, Object> rec(Object... pairs) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) {
            record.put((String) pairs[k], pairs[k + 1]);
        }
        return record;
    }

    private Map<String, Object> student(UserInfo user, String name, boolean selected, String faceUrl) {
        return backend.server.store.add("student", "studentId", rec("customerId", user.getCustomerId(), "studentName", name,
                "sex", "1", "birthday", "2016-09-01", "studentCode", "", "schoolId", "1", "schoolName", "北京市东城区育才小学",
                "gradeId", "101", "gradeName", "一年级", "classId", "10101", "className", "1班", "ifSelected", selected,
                "studentImgUrl", faceUrl));
    }

    /** The list's RecyclerView (the view itself or the one inside a refresh layout), laid out. */
    static RecyclerView recycler(View list) {
        RecyclerView rv = null;
        if (list instanceof RecyclerView) {
            rv = (RecyclerView) list;
        } else {
            for (int k = 0; k < ((ViewGroup) list).getChildCount(); k++) {
                if (((ViewGroup) list).getChildAt(k) instanceof RecyclerView) {
                    rv = (RecyclerView) ((ViewGroup) list).getChildAt(k);
                }
            }
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static int count(View list) {
        RecyclerView.Adapter<?> adapter = recycler(list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The model the list shows at that position. */
    static Object item(View list, int position) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler(list).getAdapter()).getItem(position);
    }

    static View row(View list, int position) {
        return recycler(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the wheels of the open picker to the values given (the rest as they are) and confirms. */
    static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        for (int k = 0, w = 0; k < wheels.getChildCount() && w < values.length; k++) {
            if (wheels.getChildAt(k) instanceof NumberPicker) {
                ((NumberPicker) wheels.getChildAt(k)).setValue(values[w++]);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** The message of the latest two-button or notice dialog. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.base_dialog_message)).getText().toString();
    }

    /** Clicks 确定 on the latest dialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_right).performClick();
    }

    /** A small picture put into the device's Pictures folder, where the pickers look. */
    static byte[] picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Files.readAllBytes(file.toPath());
    }

    static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps of an earlier test are forgotten, as in a fresh app (both click guards keep them in statics). */
    static void resetClicks() {
        try {
            java.lang.reflect.Field last = UtilsDwon.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the screen, for a value it keeps but does not show. */
    static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
