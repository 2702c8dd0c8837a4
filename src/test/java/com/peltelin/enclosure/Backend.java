package com.peltelin.enclosure;

import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.MySharedPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the backend stand-in on a free port for one test and points the app at it. */
public class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0);
        BPConfig.BASE_URL = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Registers a user at the stand-in and signs him in as the sign-in screen does. */
    public UserInfo signIn(String phone) {
        Replies replies = new Replies();
        new API(replies, Base.getClassType()).sendCode(phone);
        replies.next();
        new API(replies, Base.getClassType()).register(phone, "abcd1234", server.lastCode(phone));
        replies.next();
        new API(replies, UserInfo.getClassType()).Login(phone, "abcd1234");
        UserInfo user = (UserInfo) replies.next().getData();
        EnclosureApplication.setUserInfo(user);
        MySharedPreferences.save(EnclosureApplication.context, "token", user.getToken());
        MySharedPreferences.save(EnclosureApplication.context, "phone", user.getMobile());
        return user;
    }

    /** The start screen's flag as a start after the consent left it. */
    public static void notFirstStart() {
        EnclosureApplication.context.getSharedPreferences("login", 0).edit().putBoolean("FIRST", false).commit();
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A listener that keeps each reply, for calling net/API directly. */
    public static class Replies implements SNRequestDataListener {
        public final List<Base> bases = new ArrayList<>();

        @Override
        public void onCompleteData(Base base, int requestId) {
            bases.add(base);
        }

        public Base next() {
            int seen = bases.size();
            await(() -> bases.size() > seen);
            return bases.get(seen);
        }
    }
}
