/*
 * Launches an Alipay payment on a worker thread and reports the outcome back through a Handler.
 * Each pay overload stores its callback in the static paysucc, then starts a thread that calls
 * PayTask.payV2 with the order string and posts the result map as message 1. handleMessage wraps
 * the map in PayResult and calls paysucc with true or false.
 */
package com.peltelin.enclosure.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * @ Description：支付宝支付
 */
public class Alipay {

    public interface Paysucc {
        void paysucc(boolean succ);
    }

    /**
     * Shared by both pay overloads: a later call replaces the callback of an earlier payment whose
     * result has not arrived yet, and while it is null nobody is told the outcome.
     */
    private static Paysucc paysucc;

    /**
     * Bound to the Looper of the thread that first loads this class, so paysucc runs there rather
     * than on the payment thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (paysucc != null) paysucc.paysucc(true);
                    } else {
                        if (paysucc != null) paysucc.paysucc(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static void pay(final Activity activity, final String info) {
        // Clears any earlier callback, so this payment's result is still handled but no one is
        // notified.
        paysucc = null;
        Thread payThread = new Thread() {
            @Override
            public void run() {
                super.run();
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        payThread.start();
    }

    public static void pay(final Activity activity, final String info,
                           Paysucc payCallBack) {
        paysucc = payCallBack;
        Thread payThread = new Thread() {
            @Override
            public void run() {
                super.run();
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        payThread.start();
    }

}
