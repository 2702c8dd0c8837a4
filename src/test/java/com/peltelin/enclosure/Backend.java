package com.peltelin.enclosure;

import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;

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
