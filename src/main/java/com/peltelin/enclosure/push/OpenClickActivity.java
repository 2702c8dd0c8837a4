/*
 * Handles a tap on a JPush notification that arrives as an activity launch instead of a broadcast.
 * handleOpenClick takes the payload JSON from the intent data or the JMessageExtra extra, then
 * reports the open to JPush with msg_id and rom_type. It then either routes the n_extras object
 * through startActivityByTag or, when the app has no running task, starts the app's launch intent.
 * The paths past the payload check call finish() once they have handed off.
 */
package com.peltelin.enclosure.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.home.GrowthDiaryDetailActivity;
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.msg.MsgDetailsActivity;
import com.peltelin.enclosure.my.AfterSaleDelActivity;
import com.peltelin.enclosure.my.OrderDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理通知点击的 Activity，解析通知数据后跳转到对应界面
 *
 */

public class OpenClickActivity extends Activity {
	private static final String TAG = "OpenClickActivity";
	/**
	 * Reused by each case in startActivityByTag; the MainActivity branch there declares its own
	 * local of the same name instead.
	 */
	Intent intent;
	private TextView mTextView;
	
	/**消息内容中的key，其对应的value是Byte型*/
	private static final String KEY_WHICH_PUSH_SDK = "rom_type";
	/**消息id的key*/
	private static final String KEY_MSGID = "msg_id";
	/**消息标题的key*/
	private static final String KEY_TITLE = "n_title";
	/**消息内容的key*/
	private static final String KEY_CONTENT = "n_content";
	/**消息内容extra字段的key*/
	private static final String KEY_EXTRAS = "n_extras";
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mTextView = new TextView(this);

        handleOpenClick();

	}
	
	private void handleOpenClick() {
		Log.d(TAG, "用户点击打开了通知");
		Log.d("MyReceiver", "[MyReceiver] APP已启动open" );

		// Checked in order: first the intent data URI string, then JMessageExtra only if that gave
		// nothing.
		String temp = null;
		//通知数据可能在Intent的data中
		if(getIntent().getData() != null) {
			temp = getIntent().getData().toString();
		}
		
		//或者在extras的JMessageExtra中
		if((temp == null || temp.isEmpty()) && getIntent().getExtras() != null) {
			temp = getIntent().getExtras().getString("JMessageExtra");
		}

		// With no payload there is nothing to parse or report, so the method returns before
		// reaching JPush.
		if(temp == null || temp.isEmpty()){
			return;
		}

		JSONObject extrasJson;
		try {
			JSONObject jsonObject = new JSONObject(temp);
			String msgId = jsonObject.optString(KEY_MSGID);
			// optInt gives 0 when rom_type is absent, and the cast keeps the low byte for the byte
			// parameter of reportNotificationOpened.
			byte pushSdkType = (byte)jsonObject.optInt(KEY_WHICH_PUSH_SDK);
			String extras = jsonObject.optString(KEY_EXTRAS);
			JPushInterface.reportNotificationOpened(this, msgId, pushSdkType);
			
			// Uses the application context for the task check; a nonzero result means the app has
			// a running task.
			if (MyReceiver.isAppAlive(EnclosureApplication.context, "com.peltelin.enclosure") != 0) {
				Log.d("MyReceiver", "[MyReceiver] APP已启动" );
				// An empty or absent n_extras makes this constructor throw JSONException, which
				// the catch handles by finishing without routing.
				extrasJson = new JSONObject(extras);
				startActivityByTag(this,extrasJson);
			} else {
				Logger.d(TAG, "[MyReceiver] APP未启动");

				PackageManager packageManager = EnclosureApplication.context.getPackageManager();
				Intent loadIntent = packageManager.getLaunchIntentForPackage("com.peltelin.enclosure");
				// NEW_TASK is needed because the launch goes through the application context. The
				// extras are not passed on, so the app opens on its launcher screen.
				loadIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);

				Bundle options = new Bundle();
				EnclosureApplication.context.startActivity(loadIntent, options);
				finish();
			}
			
		} catch (JSONException e) {
			Log.w(TAG, "parse notification error");
			finish();
		} 
	}
	
	/**
	 * 自定义推送跳转界面
	 * @param context
 	 * growth_diary :成长日记ID
	 * activity ：  活动ID
	 * order ：  订单ID
	 * refund_order ： 退货订单ID
	 * sys_msg ：  系统信息
	 * person_msg ：  个人信息
	 * type :   Type 1成长日记，2 活动，3订单 ，4 售后退还，5.消息详情
	 * title   :  标题
	 * content  :   内容
	 * publishTime  : 时间
	 */
	private void startActivityByTag(Context context, JSONObject bundle) {

		if(bundle != null){
			String growthDiaryId = bundle.optString("growth_diary");
			String activityId = bundle.optString("activity");
			String type = bundle.optString("type");
			String orderId =  bundle.optString("order");
			String refundOrderId = bundle.optString("refund_order");
			String sysMsg = bundle.optString("sys_msg");
			String personMsg = bundle.optString("person_msg");
			String title = bundle.optString("title");
			String content = bundle.optString("content");
			String publishTime = bundle.optString("publishTime");

			// Started from this activity itself, and only when no running task has MainActivity as
			// its root.
			if (!MyReceiver.isExsitMianActivity(context,MainActivity.class)) {
				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
			}
			// Same type mapping as MyReceiver for types 1 to 5. There are no cases for 7 or 8, so
			// they fall to default like any unknown or empty type and only finish.
			switch (type) {
				case "1"://成长日记

					intent = new Intent(context, GrowthDiaryDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("id", growthDiaryId);
					context.startActivity(intent);
					finish();

					break;
				case "2"://活动

					intent = new Intent(context, HomeSchoolDetailsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("id", activityId);
					context.startActivity(intent);
					finish();

					break;
				case "3"://订单

					intent = new Intent(context, OrderDetailsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("orderId", orderId);
					context.startActivity(intent);
					finish();

					break;
				case "4"://售后退还

					intent = new Intent(context, AfterSaleDelActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("id", refundOrderId);
					context.startActivity(intent);
					finish();

					break;
				case "5"://消息详情

					intent = new Intent(context, MsgDetailsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("type", 2);
					intent.putExtra("sys_msg", sysMsg);
					intent.putExtra("person_msg", personMsg);
					intent.putExtra("title", title);
					intent.putExtra("content", content);
					intent.putExtra("publishTime", publishTime);
					context.startActivity(intent);
					finish();

					break;
				default:
					finish();
					break;
			}
		}

	}
	

	/**
	 * Maps rom_type to a channel name: 0 to 5 and 8 have their own names, and 6, 7 or any other
	 * value fall back to "jpush".
	 */
	private String getPushSDKName(byte pushSdkType) {
		String result;
		switch(pushSdkType) {
		case 0:{
			result = "jpush";
			break;
		}
		case 1: {
			result = "xiaomi";
			break;
		}
		case 2: {
			result = "huawei";
			break;
		}
		case 3: {
			result = "meizu";
			break;
		}
		case 4: {
			result = "oppo";
			break;
		}
		case 5:{
			result = "vivo";
			break;
		}
		case 8: {
			result = "fcm";
			break;
		}
		default: {
			result = "jpush";
		}
		}
		return result;
	}
}
