/*
 * Drives the sign-in, register, phone-binding, password-reset, agreement and update screens
 * through Robolectric, using the Backend rule's server as the far end. Screens are built with
 * buildActivity().setup(), fields are filled with Backend.type and Backend.click, and each result
 * is read back from the next started activity, the latest dialog or toast, or the customer row in
 * the server's store. Local input checks answer at once with a dialog. Replies from the server
 * arrive later, so every step that depends on them waits with Backend.await before asserting.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.Backend.type;
import static com.peltelin.enclosure.Backend.next;
import static com.peltelin.enclosure.Backend.click;
import static com.peltelin.enclosure.Backend.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.util.Tool;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.signin.BindingPhoneActivity;
import com.peltelin.enclosure.signin.ForgetPasswordActivity;
import com.peltelin.enclosure.signin.LodingActivity;
import com.peltelin.enclosure.signin.RegisterActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Each call makes a new SignInActivity, so any checks on started intents apply to that one
     * instance only.
     */
    private SignInActivity signInScreen() {
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /**
     * Looks up the customer row by mobile in the server's store. Tests read token, password and
     * unionid from it, and one test also puts a field into it.
     */
    private Map<String, Object> customer(String mobile) {
        return backend.server.store.find("customer", "mobile", mobile);
    }

    @Test
    public void a2_signInWithPhoneAndPassword() {
        // The account is prepared before the screen opens, and typing abcd1234 below signs in to
        // it.
        backend.signIn("13800000021");
        SignInActivity activity = signInScreen();
        type(activity, R.id.et_phone_SignInActivity, "13800000021");
        type(activity, R.id.et_psw_SignInActivity, "abcd1234");
        click(activity, R.id.checkbox_SignInActivity);
        click(activity, R.id.tv_SignInActivity);
        // peekNextStartedActivity leaves the intent in place, so next(activity) can still read it
        // afterwards.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(activity));
        // The token saved under "token" in the app's preferences must equal the one the server
        // stored for this customer.
        assertEquals(customer("13800000021").get("token"), MySharedPreferences.getValueByKey(activity, "token"));
    }

    @Test
    public void a2_signInRefusesBadPhoneUncheckedAgreementAndWrongPassword() {
        backend.signIn("13800000022");
        SignInActivity activity = signInScreen();
        // A five-digit number fails the phone check, and a dialog appears before any request is
        // made.
        type(activity, R.id.et_phone_SignInActivity, "12345");
        click(activity, R.id.tv_SignInActivity);
        assertEquals("请输入正确的手机号", dialogMessage());
        type(activity, R.id.et_phone_SignInActivity, "13800000022");
        type(activity, R.id.et_psw_SignInActivity, "abcd9999");
        // The agreement box is still unticked, so the agreement dialog shows even though the phone
        // and password are now filled in. The local checks run in this order: phone, then
        // agreement, then the server.
        click(activity, R.id.tv_SignInActivity);
        assertEquals("请阅读并勾选《用户注册协议》和《隐私政策》", dialogMessage());
        click(activity, R.id.checkbox_SignInActivity);
        click(activity, R.id.tv_SignInActivity);
        // The server's refusal comes back as a toast, not a dialog, so the test waits on the toast
        // text.
        Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returning null shows that no screen was opened after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void a3_signInWithSmsCode() {
        backend.signIn("13800000031");
        SignInActivity activity = signInScreen();
        // After tv_codeSing, the submit button asks for a code, so pressing it with no code gives
        // the empty-code dialog.
        click(activity, R.id.tv_codeSing);
        type(activity, R.id.et_phone_SignInActivity, "13800000031");
        click(activity, R.id.checkbox_SignInActivity);
        click(activity, R.id.tv_SignInActivity);
        assertEquals("验证码不能为空", dialogMessage());
        click(activity, R.id.tv_sendCode_SignInActivity);
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown label is read right after the sent toast, while it still shows its first
        // value.
        assertEquals("59S后重新发送", ((TextView) activity.findViewById(R.id.tv_sendCode_SignInActivity)).getText().toString());
        // The code is read from the server's record for this phone, not typed as a fixed value.
        type(activity, R.id.et_code_SignInActivity, backend.server.lastCode("13800000031"));
        click(activity, R.id.tv_SignInActivity);
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void a4_weChatSignInWithoutWeChatStaysThenBindingAPhoneSignsIn() {
        // No account is prepared for this part. With the agreement ticked, tapping img_wechat and
        // idling the main looper still starts no activity.
        SignInActivity activity = signInScreen();
        click(activity, R.id.checkbox_SignInActivity);
        click(activity, R.id.img_wechat_SignInActivity);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The extras stand in for the identity that a third-party sign-in hands over. The unionid
        // "u1" is what the last assertion expects on the bound customer.
        Intent intent = new Intent().putExtra("openid", "o1").putExtra("unionid", "u1").putExtra("name", "微信用户")
                .putExtra("gender", "1").putExtra("iconurl", "");
        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        backend.signIn("13800000042");
        // A phone that already belongs to a customer with a different unionid is refused when a
        // code is requested for it.
        customer("13800000042").put("unionid", "other");
        type(binding, R.id.et_phone_BindingPhoneActivity, "13800000042");
        click(binding, R.id.tv_sendCode_BindingPhoneActivity);
        Backend.await(() -> "该手机号已注册，请登录".equals(ShadowToast.getTextOfLatestToast()));

        // A number with no account gets a code, so the binding can finish with code, password and
        // repeated password.
        type(binding, R.id.et_phone_BindingPhoneActivity, "13800000041");
        click(binding, R.id.tv_sendCode_BindingPhoneActivity);
        Backend.await(() -> backend.server.lastCode("13800000041") != null);
        type(binding, R.id.et_code_BindingPhoneActivity, backend.server.lastCode("13800000041"));
        type(binding, R.id.et_psw1_BindingPhoneActivity, "abcd1234");
        type(binding, R.id.et_psw2_BindingPhoneActivity, "abcd1234");
        click(binding, R.id.tv_BindingPhoneActivity);
        Backend.await(() -> shadowOf(binding).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(binding));
        // Binding wrote the unionid from the intent onto the new customer row.
        assertEquals("u1", customer("13800000041").get("unionid"));
    }

    @Test
    public void a5_register() {
        SignInActivity signIn = signInScreen();
        click(signIn, R.id.tv_register_SignInActivity);
        // The started intent is reused to build RegisterActivity, so any extras it carries reach
        // the new screen.
        Intent open = shadowOf(signIn).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        type(activity, R.id.et_phone_RegisterActivity, "13800000051");
        click(activity, R.id.tv_sendCode_RegisterActivity);
        Backend.await(() -> backend.server.lastCode("13800000051") != null);
        // On this screen the code goes into the field with id et_psw_RegisterActivity.
        type(activity, R.id.et_psw_RegisterActivity, backend.server.lastCode("13800000051"));
        type(activity, R.id.et_psw1_RegisterActivity, "abc12");
        // The agreement box is still unticked, yet the length dialog shows, so the check that a
        // password has at least 8 characters comes first.
        click(activity, R.id.tv_RegisterActivity);
        assertEquals("密码长度小于8位", dialogMessage());
        type(activity, R.id.et_psw1_RegisterActivity, "abcd1234");
        type(activity, R.id.et_psw2_RegisterActivity, "abcd1234");
        click(activity, R.id.checkbox_RegisterActivity);
        click(activity, R.id.tv_RegisterActivity);
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), next(activity));
        // The server stores the MD5 of the password as produced by Tool.getMD5, not the plain
        // text.
        assertEquals(Tool.getMD5("abcd1234"), customer("13800000051").get("password"));
    }

    @Test
    public void a6_resetForgottenPassword() {
        backend.signIn("13800000061");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.et_phone_ForgetPasswordActivity, "13800000061");
        click(activity, R.id.tv_sendCode_ForgetPasswordActivity);
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_code_ForgetPasswordActivity, backend.server.lastCode("13800000061"));
        type(activity, R.id.et_psw1_ForgetPasswordActivity, "abcdefgh12345678x");
        type(activity, R.id.et_psw2_ForgetPasswordActivity, "abcdefgh12345678x");
        // "abcdefgh12345678x" has 8 + 8 + 1 = 17 characters, one above the limit of 16. Together
        // with the register test, this bounds passwords to 8 to 16 characters.
        click(activity, R.id.tv_ForgetPasswordActivity);
        assertEquals("密码长度大于16位", dialogMessage());
        type(activity, R.id.et_psw1_ForgetPasswordActivity, "newpass99");
        type(activity, R.id.et_psw2_ForgetPasswordActivity, "newpass99");
        click(activity, R.id.tv_ForgetPasswordActivity);
        Backend.await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SignInActivity.class.getName(), next(activity));
        // The reset replaces the stored hash with the MD5 of the new password.
        assertEquals(Tool.getMD5("newpass99"), customer("13800000061").get("password"));
    }

    @Test
    public void a7_readAgreementAndPrivacy() {
        LodingActivity loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
        // The sign-in screen is only built once LodingActivity has stored a non-empty value under
        // "yinsi".
        Backend.await(() -> !MySharedPreferences.getValueByKey(loding, "yinsi").isEmpty());
        SignInActivity activity = signInScreen();
        click(activity, R.id.tv_UserAgreement_SignInActivity);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("用户注册协议", agreement.getStringExtra("title"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertEquals("用户注册协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The web screen loads the server's base URL followed by the document path, and shows the
        // title passed in the intent.
        assertEquals(backend.server.baseUrl() + "/doc/agreement.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        click(activity, R.id.tv_Privacy_SignInActivity);
        // The privacy link is only checked by the end of its URL extra. No web screen is built for
        // it.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/doc/privacy.html"));
    }

    @Test
    public void a8_updateDownloadsTheNewerVersion() throws Exception {
        // Stored version 1 is the case with nothing to download. After the sleep and a main-looper
        // idle, the file must still be absent.
        backend.server.store.table("version").get(0).put("version", 1);
        SignInActivity activity = signInScreen();
        // External cache when present, else internal cache. The file name must match the one the
        // update code writes.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File apk = new File(dir, "学子笈.apk");
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertFalse(apk.exists());

        backend.server.store.table("version").get(0).put("version", 2);
        // A second SignInActivity runs the version check again, now against stored version 2. The
        // instance itself is not needed.
        signInScreen();
        // "APK 2" is 5 bytes in UTF-8, so a length of 5 means the whole body has been written
        // before it is read.
        Backend.await(() -> apk.length() == 5);
        assertEquals("APK 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
