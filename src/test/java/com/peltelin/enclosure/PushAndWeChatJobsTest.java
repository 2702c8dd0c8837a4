/*
 * Robolectric tests of how the app reacts when a notification is opened and when WeChat sends a
 * response. The push tests fake the running-task list through the shadow ActivityManager. They
 * then broadcast a notification-opened intent carrying a JSON extra and read which activity the
 * app starts next. When the app's own package is in that list, each notification type opens its
 * own screen; otherwise the loading screen opens. The WeChat test registers one payment callback
 * through WXPayEntryActivity.pay, then delivers one PayResp per result code to a fresh
 * WXPayEntryActivity and checks the booleans the callback collected, in order.
 */
package com.peltelin.enclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.peltelin.enclosure.home.GrowthDiaryDetailActivity;
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.msg.MsgDetailsActivity;
import com.peltelin.enclosure.my.AfterSaleDelActivity;
import com.peltelin.enclosure.my.OrderDetailsActivity;
import com.peltelin.enclosure.push.OpenClickActivity;
import com.peltelin.enclosure.schoolbag.MyDeviceActivity;
import com.peltelin.enclosure.signin.LodingActivity;
import com.peltelin.enclosure.wxapi.WXEntryActivity;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushAndWeChatJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The task list the push code reads to tell whether the app runs: its main screen, or another app. */
    private void running(String packageName) {
        // One task whose top and base activity are the same component, so the push code sees the
        // given package whichever of the two fields it reads.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(packageName, packageName + ".MainActivity");
        // setTasks replaces the whole list, so after this call the given package is the only one
        // the push code can find.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /**
     * Sends a notification-opened broadcast for one type and returns the intent of the activity
     * the app started in response.
     */
    private Intent opened(String type) {
        // The broadcast is bound to the app's package so it reaches the app's own receiver. The
        // JSON carries an id for every kind of target at once, so one payload serves each type
        // being tested.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"growth_diary\":\"d1\",\"activity\":\"a1\","
                        + "\"order\":\"o1\",\"refund_order\":\"r1\",\"title\":\"标题\",\"content\":\"内容\"}"));
        // Broadcasts are delivered on the main looper, so the looper is drained before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call to opened sees only
        // the screen started by its own broadcast.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void j1_openingANotificationOpensItsScreen() {
        running(app.getPackageName());
        List<String> opened = new ArrayList<>();
        // Type 6 is not sent. Types 7 and 8 both lead to the device screen, as the expected list
        // below shows.
        for (String type : new String[]{"1", "2", "3", "4", "5", "7", "8"}) {
            opened.add(opened(type).getComponent().getClassName());
        }
        assertEquals(List.of(GrowthDiaryDetailActivity.class.getName(), HomeSchoolDetailsActivity.class.getName(),
                OrderDetailsActivity.class.getName(), AfterSaleDelActivity.class.getName(), MsgDetailsActivity.class.getName(),
                MyDeviceActivity.class.getName(), MyDeviceActivity.class.getName()), opened);

        // This is the second way in, through OpenClickActivity. Its JMessageExtra JSON nests the
        // same type and id fields under n_extras, and for type 3 the order id must reach the
        // details screen as the orderId extra.
        Intent click = new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"m1\",\"n_extras\":{\"type\":\"3\",\"order\":\"o9\"}}");
        Robolectric.buildActivity(OpenClickActivity.class, click).create();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o9", order.getStringExtra("orderId"));
    }

    @Test
    public void j1_aNotificationOpenedWhileTheAppIsNotRunningStartsTheApp() {
        // Only a foreign package is running, so the app counts as not running.
        running("com.other.app");
        assertEquals(LodingActivity.class.getName(), opened("5").getComponent().getClassName());
        // No task of the app is left at all.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        // An empty task list must lead to the same loading screen as a foreign task.
        assertEquals(LodingActivity.class.getName(), opened("5").getComponent().getClassName());
    }

    @Test
    public void j2_weChatCallbacksHandleTheirResponses() {
        // setup() runs the whole lifecycle. The entry screen has to finish on its own, with
        // nothing delivered to it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());

        List<Boolean> results = new ArrayList<>();
        // Gson builds the bean from JSON that holds only appId and prepayId.
        PayDirect.WxBean bean = new com.google.gson.Gson().fromJson("{\"appId\":\"wx1\",\"prepayId\":\"p1\"}", PayDirect.WxBean.class);
        // The LodingActivity is only built, not set up; it serves as the context pay needs. Every
        // outcome is appended to results.
        WXPayEntryActivity.pay(Robolectric.buildActivity(LodingActivity.class).get(), bean, results::add);
        // Code 0 is success. Each code goes to its own new instance, yet all three reach the
        // single callback registered above, which gives the three results checked below.
        for (int code : new int[]{0, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = code;
            pay.onResp(resp);
            assertTrue(pay.isFinishing());
        }
        // Success maps to true; cancel and communication error both map to false.
        assertEquals(List.of(true, false, false), results);
        // The last reply, a failure, must leave a toast with text.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
