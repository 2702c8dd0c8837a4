/*
 * Starts a WeChat payment from server-provided order data and reports its outcome back to the
 * caller. pay() copies the fields of a PayDirect.WxBean into a PayReq and sends it through the
 * WeChat SDK, keeping the caller's callback in a static field. WeChat later opens this activity,
 * and onCreate or onNewIntent hands its intent to the SDK, which calls onResp. onResp shows a
 * toast for the result code, calls the stored callback with true only for code 0, and closes the
 * activity.
 */
package com.peltelin.enclosure.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltelin.enclosure.model.PayDirect;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    /**
     * Written by pay() and read by onResp in a different activity instance, so it has to be
     * static. It is never cleared, so each result goes to the most recently registered callback.
     */
    private static Paysucc paysucc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Only sends the request and returns at once; the payment result arrives later through onResp.
     */
    public static void pay(Activity context, PayDirect.WxBean wxBean, Paysucc paysucc) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXPayEntryActivity.paysucc = paysucc;
        String appId = wxBean.getAppId();
        String packageValue = wxBean.getPackageValue();
        String partnerId = wxBean.getPartnerId();
        String prepayId = wxBean.getPrepayId();
        String sign = wxBean.getSign();
        String noncestr = wxBean.getNonceStr();
        String timestamp = wxBean.getTimeStamp();

        PayReq request = new PayReq();

        request.appId = appId;

        request.partnerId = partnerId;

        request.packageValue = packageValue;

        request.timeStamp = timestamp;

        request.sign = sign;
        request.prepayId = prepayId;
        request.nonceStr = noncestr;
        // Registers the app ID carried in the order data before sending, so the request goes out
        // under that ID.
        msgApi.registerApp(appId);
        msgApi.sendReq(request);
    }


    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent() calls see this result, because a
        // reused instance does not run onCreate again.
        setIntent(intent);

        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        Log.e("sss", "code:" + req.toString());
    }


    @Override
    public void onResp(BaseResp resp) {
        Log.e("sss", "code:" + resp.errCode);
        // Code 0 means success. The default branch sits before ERR_COMM, but it still only catches
        // codes that match no other case.
        switch (resp.errCode) {
            case 0:
                Log.e("yh", "支付成功");
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                if (paysucc != null) {
                    paysucc.paysucc(true);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e("yh", "用户取消");
                Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                if (paysucc != null) {
                    paysucc.paysucc(false);
                }
                finish();
                break;
            default:
                Log.e("yh", "未知错误");
                Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
                if (paysucc != null) {
                    paysucc.paysucc(false);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Log.e("yh", "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等");
                Toast.makeText(this, "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等", Toast.LENGTH_SHORT).show();
                if (paysucc != null) {
                    paysucc.paysucc(false);
                }
                finish();
                break;
        }
    }


    /**
     * Receives true only on success; cancellation and every error code report false.
     */
    public interface Paysucc {
        public void paysucc(boolean succ);
    }

}
