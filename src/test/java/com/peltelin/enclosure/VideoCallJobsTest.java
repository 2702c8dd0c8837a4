/*
 * Covers the home-school call screens against the Backend rule's server: face collection, certify
 * and sign steps, opening calls, packages, call and meal records, and messages. @Before signs in
 * one customer and runs the application's init. The helpers then seed data either through API, as
 * the app's own forms would, or by adding rows straight into the server's store. Screens load from
 * the server in the background, so each check waits with Backend.await on the list count or a
 * label before reading rows. The list helpers come from SchoolJobsTest.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.SchoolJobsTest.clickLater;
import static com.peltelin.enclosure.SchoolJobsTest.count;
import static com.peltelin.enclosure.SchoolJobsTest.loadMore;
import static com.peltelin.enclosure.SchoolJobsTest.pick;
import static com.peltelin.enclosure.SchoolJobsTest.row;
import static com.peltelin.enclosure.SchoolJobsTest.started;
import static com.peltelin.enclosure.SchoolJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.home.CallRecordActivity;
import com.peltelin.enclosure.home.GroupMealRecordActivity;
import com.peltelin.enclosure.home.HomeschoolcallActivity;
import com.peltelin.enclosure.home.LeavingMessageActivity;
import com.peltelin.enclosure.home.MyPackageActivity;
import com.peltelin.enclosure.home.RechargeRackageActivity;
import com.peltelin.enclosure.model.FaceVoucher;
import com.peltelin.enclosure.model.LeshunVoucher;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.UtilsDwon;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;


/** Jobs F10–F13: home-school video calls, packages, call and meal records, messages. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * The signed-in customer's id, used to count that customer's uploads in the store.
     */
    private String me;

    @Before
    public void signIn() {
        // Runs before every test, so all API calls and screens act as this one customer.
        me = backend.signIn("13800001402").getCustomerId();
        // as at every start of the app: WeChat is registered
        ((EnclosureApplication) RuntimeEnvironment.getApplication()).init();
        UtilsDwon.isFastClick();
    }

    @Test
    public void f10_faceCollectionThenOpenCalls() throws Exception {
        String id = student("小明", "1"); // school 1 checks a face photo
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The picture is written into the public Pictures folder so the upload step has a newest
        // picture to send.
        Files.write(new File(pictures, "face.png").toPath(), PNG);
        HomeschoolcallActivity screen = Robolectric.buildActivity(HomeschoolcallActivity.class).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_HomeschoolcallActivity);
        Backend.await(() -> count(list) == 1);
        assertEquals("采集人脸", text(row(list, 0), R.id.tv_state2));
        assertEquals("未采集人脸", text(row(list, 0), R.id.tv_state));

        // the camera is asked for first, then storage; then the newest picture is uploaded once
        row(list, 0).findViewById(R.id.tv_state2).performClick();
        // Each grant is recorded on the shadow application before its callback, so any later
        // permission check by the screen sees the permission as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Map<String, Object> student = backend.server.store.find("student", "studentId", id);
        // A finished upload sets binocularStudentImgState to "1", and exactly one upload row
        // exists for this customer.
        Backend.await(() -> "1".equals(student.get("binocularStudentImgState")));
        assertEquals(1, backend.server.store.where("upload", "customerId", me).size());

        Thread.sleep(2100); // the school's check of the photo
        // After each setRefreshing(true), the test waits for the row's button label to change.
        // This shows the list reloaded with the server's new state: collect face, then open calls,
        // then recharge.
        list.setRefreshing(true);
        Backend.await(() -> text(row(list, 0), R.id.tv_state2).equals("开通通话"));
        row(list, 0).findViewById(R.id.tv_state2).performClick(); // the contacts mini program (no WeChat here)
        Backend.await(() -> Boolean.TRUE.equals(student.get("ifOpenCall")));
        list.setRefreshing(true);
        Backend.await(() -> text(row(list, 0), R.id.tv_state2).equals("充值"));
        // No calls have been made yet, so usage reads 0 minutes and the linear section is visible.
        assertEquals("设备使用时长0分钟", text(row(list, 0), R.id.tv_state1));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.linear).getVisibility());

        row(list, 0).findViewById(R.id.tv_state2).performClick();
        Intent packages = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeRackageActivity.class.getName(), packages.getComponent().getClassName());
        // In the recharge state, the button opens the package screen for this student by passing
        // studentId.
        assertEquals(id, packages.getStringExtra("studentId"));
    }

    @Test
    public void f10_certifyAndSignThroughMiniProgramAndSchoolWithoutCalls() {
        String id = student("小红", "2"); // school 2 certifies and signs in the face mini program
        student("小刚", "3"); // school 3 has no video calls
        HomeschoolcallActivity screen = Robolectric.buildActivity(HomeschoolcallActivity.class).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_HomeschoolcallActivity);
        // The assertions below take row 0 to be the school 2 student and row 1 to be the school 3
        // student.
        Backend.await(() -> count(list) == 2);
        assertEquals("暂未认证", text(row(list, 0), R.id.tv_state));
        Map<String, Object> student = backend.server.store.find("student", "studentId", id);
        row(list, 0).findViewById(R.id.tv_state2).performClick(); // 认证
        // certify moves studentState to "1", and signing moves it to "2". Only after both does the
        // label read as the open-calls step.
        Backend.await(() -> "1".equals(student.get("studentState")));
        list.setRefreshing(true);
        Backend.await(() -> text(row(list, 0), R.id.tv_state2).equals("签约"));
        row(list, 0).findViewById(R.id.tv_state2).performClick();
        Backend.await(() -> "2".equals(student.get("studentState")));
        list.setRefreshing(true);
        Backend.await(() -> text(row(list, 0), R.id.tv_state2).equals("开通通话"));

        View noCalls = row(list, 1);
        // A school without calls shows a prompt in tv_state and a visible tv_state3, which opens
        // meal records in another test. Its tv_state2 only shows a toast.
        assertEquals("点击团餐记录查看更多信息", text(noCalls, R.id.tv_state));
        assertEquals(View.VISIBLE, noCalls.findViewById(R.id.tv_state3).getVisibility());
        noCalls.findViewById(R.id.tv_state2).performClick();
        assertEquals("学校暂未开通视频通话功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f11_freeAndPaidPackages() {
        String id = openCalls("小红");
        RechargeRackageActivity screen = Robolectric.buildActivity(RechargeRackageActivity.class,
                new Intent().putExtra("studentId", id)).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_RechargeRackageActivity);
        // Six packages are listed, and row 0 is the free one, priced at 0.00.
        Backend.await(() -> count(list) == 6);
        View free = row(list, 0);
        assertEquals("0.00元", text(free, R.id.tv_price));
        clickLater(free.findViewById(R.id.tv_submit));
        Backend.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        clickLater(free.findViewById(R.id.tv_submit));
        // Claiming the same free package a second time is refused with a toast.
        Backend.await(() -> "该免费套餐已领取".equals(ShadowToast.getTextOfLatestToast()));

        clickLater(row(list, 1).findViewById(R.id.tv_submit));
        // A paid package opens a popup window for picking a payment method, and linear_alipay is
        // pressed inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.linear_alipay).performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Although the payment fails, an order for menu m2 is stored with orderState "1".
        assertEquals("1", backend.server.store.find("videoCallOrder", "setMenuId", "m2").get("orderState"));

        MyPackageActivity mine = Robolectric.buildActivity(MyPackageActivity.class,
                new Intent().putExtra("studentId", id)).setup().get();
        RefreshRecyclerView packages = mine.findViewById(R.id.recyclerview_MyPackageActivity);
        Backend.await(() -> count(packages) == 1);
        assertEquals("新用户体验套餐", text(row(packages, 0), R.id.tv_title));
        // Only the free package that was claimed shows under My Packages, with 30 minutes left.
        assertTrue(text(row(packages, 0), R.id.tv_content).startsWith("剩余30分钟"));
    }

    @Test
    public void f12_callRecordsByMonthAndContact() {
        String id = openCalls("小红");
        // The first contact made for the student when calls were opened.
        String parent = String.valueOf(backend.server.store.find("videoContact", "studentId", id).get("contactId"));
        backend.server.store.add("videoContact", "contactId", rec("studentId", id, "customerId", "",
                "contactName", "奶奶", "mobile", "13900000000"));
        // Index 1 is the contact just added, since it follows the existing one in the rows for
        // this student.
        String grandma = String.valueOf(backend.server.store.where("videoContact", "studentId", id).get(1).get("contactId"));
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Every call lasts 12 minutes. This month has a state "5" call with the parent at 08:00
        // and a state "3" call with the added contact at 09:00. The added contact also has a state
        // "5" call on the 15th of last month.
        call(id, parent, "5", thisMonth + "-01 08:00:00");
        call(id, grandma, "3", thisMonth + "-01 09:00:00");
        call(id, grandma, "5", new SimpleDateFormat("yyyy-MM").format(last.getTime()) + "-15 18:00:00");

        HomeschoolcallActivity home = Robolectric.buildActivity(HomeschoolcallActivity.class).setup().get();
        RefreshRecyclerView students = home.findViewById(R.id.recyclerview_HomeschoolcallActivity);
        Backend.await(() -> count(students) == 1);
        // 12 + 12 = 24 counts the two state "5" calls across both months. The state "3" call adds
        // nothing, otherwise the total would be 36.
        assertEquals("设备使用时长24分钟", text(row(students, 0), R.id.tv_state1)); // the two answered calls
        row(students, 0).findViewById(R.id.linear_thjl).performClick();
        CallRecordActivity screen = (CallRecordActivity) started(home, CallRecordActivity.class);
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_CallRecordActivity);
        Backend.await(() -> count(list) == 2);
        // Row 0 is the 09:00 state "3" call and row 1 the 08:00 call, so the newest call is listed
        // first.
        assertEquals("状态：被叫拒绝接听", text(row(list, 0), R.id.tv_timeType));
        assertEquals("时长：12分钟", text(row(list, 1), R.id.tv_timeType));

        Backend.settle(); // the contacts have arrived
        screen.findViewById(R.id.tv_type).performClick();
        pick(2); // 奶奶 (after 全部 and the parent)
        // Filtering by the added contact leaves only its one call this month.
        Backend.await(() -> count(list) == 1);
        assertEquals("奶奶", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        screen.findViewById(R.id.tv_time).performClick();
        // Calendar months start at 0, so 1 is added for the picker: a January date, month 0, gives
        // 1.
        pickDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        Backend.await(() -> count(list) == 1 && text(row(list, 0), R.id.tv_timeType).equals("时长：12分钟")
                && text(row(list, 0), R.id.tv_time).endsWith("-15 18:00:00"));
    }

    @Test
    public void f12_noContactsMessageAndGroupMealRecords() {
        String id = student("小刚", "3"); // group meals, no video calls
        CallRecordActivity calls = Robolectric.buildActivity(CallRecordActivity.class,
                new Intent().putExtra("studentId", id)).setup().get();
        // The call record screen warns at once when the student's school has no calls.
        Backend.await(() -> "学校暂未开通视频通话功能".equals(ShadowToast.getTextOfLatestToast()));
        calls.findViewById(R.id.tv_type).performClick();
        // With no contacts, opening the contact picker shows a dialog instead.
        assertEquals("暂无联系人信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message)).getText().toString());

        HomeschoolcallActivity home = Robolectric.buildActivity(HomeschoolcallActivity.class).setup().get();
        RefreshRecyclerView students = home.findViewById(R.id.recyclerview_HomeschoolcallActivity);
        Backend.await(() -> count(students) == 1);
        row(students, 0).findViewById(R.id.tv_state3).performClick();
        GroupMealRecordActivity screen = (GroupMealRecordActivity) started(home, GroupMealRecordActivity.class);
        RefreshRecyclerView list = screen.findViewById(R.id.recyclerview_GroupMealRecordActivity);
        Backend.settle(); // the first load has arrived
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -40);
        screen.findViewById(R.id.tv_startTime_GroupMealRecordActivity).performClick();
        // The start date is 40 days back, passed as year, month + 1 and day to the three picker
        // wheels.
        pickDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH));
        list.setRefreshing(true);
        // The first page holds 20 rows.
        Backend.await(() -> count(list) == 20);
        String start = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
        // createTime is compared as a string against the start date. A time that begins with the
        // start date compares higher because it shares that prefix and is longer, so that whole
        // day counts.
        long meals = backend.server.store.where("mealOrder", "studentId", id).stream()
                .filter(m -> String.valueOf(m.get("createTime")).compareTo(start) >= 0).count();
        assertTrue(meals > 20); // two pages
        assertEquals("小刚食堂刷脸消费", text(row(list, 0), R.id.tv_title));
        loadMore(list);
        // After loading more, the list holds every meal from the start date on.
        Backend.await(() -> count(list) == meals);
    }

    @Test
    public void f13_leaveMessagesAndReadOlderPages() throws Exception {
        String id = openCalls("小红");
        for (int i = 1; i <= 21; i++) { // the student's messages from the school's device
            backend.server.store.add("videoCallMessage", "messageId", rec("studentId", id,
                    "content", "消息" + i, "createTime", String.format("2024-05-01 10:%02d:00", i)));
        }
        HomeschoolcallActivity home = Robolectric.buildActivity(HomeschoolcallActivity.class).setup().get();
        RefreshRecyclerView students = home.findViewById(R.id.recyclerview_HomeschoolcallActivity);
        Backend.await(() -> count(students) == 1);
        row(students, 0).findViewById(R.id.linear_ly).performClick();
        LeavingMessageActivity screen = (LeavingMessageActivity) started(home, LeavingMessageActivity.class);
        RecyclerView messages = screen.findViewById(R.id.msg_recycler_view);
        // 21 messages are stored, and the first load shows 20 of them.
        Backend.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 20);

        screen.findViewById(R.id.img_send).performClick();
        // Sending with an empty field shows a dialog and sends nothing.
        assertEquals("请输入留言", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_message)).getText().toString());
        EditText input = screen.findViewById(R.id.et_content);
        input.setText("今天记得带水杯");
        clickLater(screen.findViewById(R.id.img_send));
        // The count stays at 20 while the new message sits at index 19. The list shows the latest
        // 20 messages rather than adding one to those already shown.
        Backend.await(() -> input.getText().length() == 0 && messages.getAdapter().getItemCount() == 20
                && text(row(messages, 19), R.id.tv_content).equals("今天记得带水杯"));

        // pulling down brings the two oldest messages above the others
        SwipeRefreshLayout pull = screen.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is read from the private mListener field and called directly. No
        // swipe gesture is simulated, and this breaks if the library renames the field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // 21 seeded plus 1 sent makes 22 messages. The pull adds the 2 that were missing from the
        // first page of 20.
        Backend.await(() -> messages.getAdapter().getItemCount() == 22);
        assertEquals("消息1", text(row(messages, 0), R.id.tv_content));
        assertEquals("消息2", text(row(messages, 1), R.id.tv_content));
        // with every page loaded, pulling again adds nothing
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        Backend.settle();
        // Settling before this check makes sure a late reply could not have added rows afterwards.
        assertEquals(22, messages.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    /** A student at the school (grade 1, class 1), added as the student form does. */
    private String student(String name, String schoolId) {
        Backend.Replies replies = new Backend.Replies();
        // The grade and class ids are built from the school id: school "2" gives "201" and
        // "20101".
        new API(replies, Base.getClassType()).addStudent(name, schoolId, "一年级", schoolId + "01", "1班",
                "2016-05-01", "1", "", schoolId + "0101");
        Base reply = replies.next();
        // The server's message is used as the failure text, so a refused add shows why.
        assertEquals(reply.getMsg(), "0", reply.getCode());
        // getDatas carries the new student's id.
        return reply.getDatas();
    }

    /** A student at school 2 who was certified and signed in the face mini program and opened calls. */
    private String openCalls(String name) {
        String id = student(name, "2");
        Backend.Replies replies = new Backend.Replies();
        // Two payFaceVoucher calls, one for each of the certify and sign steps named in the
        // Javadoc. Their replies are taken unchecked, so only the leshunVoucher reply's code is
        // asserted.
        new API(replies, FaceVoucher.getClassType()).payFaceVoucher(id);
        replies.next();
        new API(replies, FaceVoucher.getClassType()).payFaceVoucher(id);
        replies.next();
        new API(replies, LeshunVoucher.getClassType()).leshunVoucher(id);
        assertEquals("0", replies.next().getCode());
        return id;
    }

    /** A call made on the school's device. */
    private void call(String studentId, String contactId, String state, String time) {
        // keepTime "12" is shared by every call, which the 24- and 12-minute expectations depend
        // on.
        backend.server.store.add("videoCallRecord", "recordId", rec("studentId", studentId, "contactId", contactId,
                "callerName", "小红", "receiverName", "家长", "callState", state, "keepTime", "12", "createTime", time));
    }

    /**
     * Builds a map in insertion order from alternating key and value arguments. Keys must be
     * Strings, and an odd count throws ArrayIndexOutOfBoundsException at pairs[i + 1].
     */
    private static Map<String, Object> rec(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Turns the open date picker's wheels (year, month[, day]) and confirms. */
    private static void pickDate(int... values) {
        // The dialog's first content child is the root. Its child 1 holds the wheels, and child 0
        // is a bar whose third child is pressed to confirm. This all depends on the dialog's
        // layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        int k = 0;
        // Values go to the NumberPickers in order and other children are skipped. Given two
        // values, the day wheel keeps its value.
        for (int i = 0; i < wheels.getChildCount() && k < values.length; i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                ((NumberPicker) wheels.getChildAt(i)).setValue(values[k++]);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }
}
