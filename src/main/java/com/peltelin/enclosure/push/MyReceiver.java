/*
 * Reacts to JPush broadcasts. Registration, custom messages and unknown actions are only logged,
 * and received notifications have their title, alert and extras logged. An opened notification
 * leads to a screen chosen by the extras JSON: when the app has a running task, openNotification
 * parses the extras, starts MainActivity first if no task has it as root, then opens the detail
 * screen for the type field; otherwise the app's launch intent is started without the extras.
 * isAppAlive and isExsitMianActivity are public static and are also called by OpenClickActivity.
 */
package com.peltelin.enclosure.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.home.GrowthDiaryDetailActivity;
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.msg.MsgDetailsActivity;
import com.peltelin.enclosure.my.AfterSaleDelActivity;
import com.peltelin.enclosure.my.OrderDetailsActivity;
import com.peltelin.enclosure.schoolbag.MyDeviceActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * 自定义接收器
 *
 * 处理极光推送的广播，用户点击通知后根据 extras 中的 type 跳转不同的界面。
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Fetched from the context on the first broadcast this receiver instance gets, and kept after
     * that.
     */
    private NotificationManager nm;

    /**
     * Reused by each branch of openNotification's switch; it holds the last detail intent started.
     */
    Intent intent;

    @Override public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Passed unchanged to the logging and routing helpers, which read the JPush keys from it.
        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            Logger.d(TAG, "JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            Logger.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            Logger.d(TAG, "接受到推送下来的通知");

            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            Logger.d(TAG, "用户点击打开了通知");

            // Any nonzero result (1 foreground, 2 background) counts as running, so the extras are
            // routed straight to a screen.
            if (isAppAlive(context,"com.peltelin.enclosure") != 0) {
                Log.d(TAG, "[MyReceiver] APP已启动");
                Log.d(TAG, "[MyReceiver] APP已启动" + bundle);

                openNotification(context, bundle);
            } else {
                Logger.d(TAG, "[MyReceiver] APP未启动");
                PackageManager packageManager = context.getPackageManager();
                // Starting from a receiver context needs FLAG_ACTIVITY_NEW_TASK, and
                // RESET_TASK_IF_NEEDED lets the system reset an existing task when it is brought
                // forward. The extras are not put on this intent, so the app opens on its launcher
                // screen.
                Intent loadIntent = packageManager.getLaunchIntentForPackage("com.peltelin.enclosure");
                loadIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle options = new Bundle();
                context.startActivity(loadIntent, options);

            }
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //打印收到的通知内容
    private void receivingNotification(Context context, Bundle bundle) {
        Logger.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Logger.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        Logger.d(TAG, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));

    }

    /**
     * 自定义推送跳转界面
     * @param context
     * @param bundle
     *  growth_diary :成长日记ID
     *  activity ：  活动ID
     *  order ：  订单ID
     *  refund_order ： 退货订单ID
     *  sys_msg ：  系统信息
     *  person_msg ：  个人信息
     *  type :   Type 1成长日记，2 活动，3订单 ，4 售后退还，5.消息详情，7/8 我的设备
     *  title   :  标题
     *  content  :   内容
     *  publishTime  : 时间
     */
    private void openNotification(Context context, Bundle bundle) {
        // When EXTRA is missing or is not a JSON object, parsing fails and is caught below, and
        // nothing is opened.
        String myValue = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extrasJson = new JSONObject(myValue);
            // optString yields an empty string for an absent key, so each value below is "" rather
            // than null when the push omits it.
            String growthDiaryId = extrasJson.optString("growth_diary");
            String activityId = extrasJson.optString("activity");
            String type = extrasJson.optString("type");
            String orderId = extrasJson.optString("order");
            String refundOrderId = extrasJson.optString("refund_order");
            String sysMsg = extrasJson.optString("sys_msg");
            String personMsg = extrasJson.optString("person_msg");
            String title = extrasJson.optString("title");
            String content = extrasJson.optString("content");
            String publishTime = extrasJson.optString("publishTime");

            // Puts MainActivity under the detail screen, starting it first only when no running
            // task has it as its root.
            if (!isExsitMianActivity(context,MainActivity.class)) {
                Intent intent = new Intent(context, MainActivity.class);
                ActivityUtils.startActivity(intent);
            }

            // Example: extras {"type":"3","order":"A1"} open OrderDetailsActivity with orderId
            // "A1". Types 7 and 8 both open MyDeviceActivity, with type 0 and 1 respectively. Any
            // other type, including an empty one, opens nothing beyond the MainActivity step.
            switch (type) {
                case "1"://成长日记

                    intent = new Intent(context, GrowthDiaryDetailActivity.class);
                    // Needed because context here is the receiver's context, not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", growthDiaryId);
                    context.startActivity(intent);

                    break;
                case "2"://活动

                    intent = new Intent(context, HomeSchoolDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", activityId);
                    context.startActivity(intent);

                    break;
                case "3"://订单

                    intent = new Intent(context, OrderDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);

                    break;
                case "4"://售后退还

                    intent = new Intent(context, AfterSaleDelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", refundOrderId);
                    context.startActivity(intent);

                    break;
                case "5"://消息详情

                    intent = new Intent(context, MsgDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The fixed type 2 is passed along with the message fields read from the
                    // extras.
                    intent.putExtra("type", 2);
                    intent.putExtra("sys_msg", sysMsg);
                    intent.putExtra("person_msg", personMsg);
                    intent.putExtra("title", title);
                    intent.putExtra("content", content);
                    intent.putExtra("publishTime", publishTime);
                    context.startActivity(intent);

                    break;
                case "7"://我的设备

                    intent = new Intent(context, MyDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 0);
                    context.startActivity(intent);

                    break;
                case "8"://我的设备

                    intent = new Intent(context, MyDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] openNotification failed, extras: " + myValue, e);
        }

    }

    /**
     * 检测应用是否运行中：1 在最前台的任务中，2 在后台任务中，0 未运行
     * PackageName为清单文件中package所指定的包名
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 20 tasks the system reports are checked. Index 0 is the topmost, so a
        // match there returns 1 and a match further down returns 2.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 0; //未运行
    }

    /**
     * Log tag for both the Logger and the Log calls in this receiver.
     */
    private static final String TAG = "MyReceiver";

    /**
     * 判断指定的activity（如MainActivity）是否是某个运行中任务的根Activity
     * @param context
     * @param activity
     * @return
     */
    public static boolean isExsitMianActivity(Context context, Class<?> activity){
        // Resolving the component first gives the ComponentName to compare against; if the class
        // does not resolve, the result stays false.
        Intent intent = new Intent(context, activity);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {//说明系统中存在这个activity
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // At most 10 tasks are scanned here, fewer than isAppAlive's 20, and a task counts
            // only when the activity is its base, not merely its top.
            @SuppressWarnings("deprecation")
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            //比较每个任务的根Activity
            for (ActivityManager.RunningTaskInfo taskInfo:taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;//说明它已经启动了
                }
            }
        }
        return flag;
    }
}
