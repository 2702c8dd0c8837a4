/*
 * Checks the sign-in endpoints of API directly against the Backend rule's server, with no screen
 * involved. Each call builds a new API from the shared Replies collector and the reply class it
 * should parse into, and the test then takes that reply with replies.next() and checks its code.
 * The register helper sends a code before it registers, because registering needs the code that
 * the server issued for that phone.
 */
package com.peltelin.enclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.base.model.Base;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.net.API;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInApiTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * One collector serves every call in a test, so each replies.next() must come right after the
     * call whose reply it reads.
     */
    private final Backend.Replies replies = new Backend.Replies();

    private void register(String phone, String password) {
        new API(replies, Base.getClassType()).sendCode(phone);
        assertEquals("0", replies.next().getCode());
        // backend.server.lastCode(phone) only holds a value after the sendCode call above, so the
        // two calls cannot swap places.
        new API(replies, Base.getClassType()).register(phone, password, backend.server.lastCode(phone));
        assertEquals("0", replies.next().getCode());
    }

    @Test
    public void registerThenSignIn() {
        register("13800000001", "abcd1234");
        new API(replies, UserInfo.getClassType()).Login("13800000001", "abcd1234");
        Base base = replies.next();
        assertEquals("0", base.getCode());
        // The cast holds because this API was built with UserInfo.getClassType(), so the reply's
        // data parses as UserInfo.
        UserInfo user = (UserInfo) base.getData();
        assertEquals("13800000001", user.getMobile());
        assertNotNull(user.getToken());
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() {
        register("13800000002", "abcd1234");
        // The password has one extra trailing character compared with the registered one.
        new API(replies, UserInfo.getClassType()).Login("13800000002", "abcd12345");
        Base base = replies.next();
        assertEquals("500", base.getCode());
        assertEquals("账号或密码错误", base.getMsg());
    }

    @Test
    public void refreshTokenWithoutTokenGets401() {
        // Nothing in this test has signed in before refreshToken is called.
        new API(replies, Base.getClassType()).refreshToken();
        assertEquals("401", replies.next().getCode());
    }
}
