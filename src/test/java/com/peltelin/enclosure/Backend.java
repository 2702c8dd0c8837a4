package com.peltelin.enclosure;

import static org.robolectric.Shadows.shadowOf;

import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.base.net.http.MCBaseAPI;
import com.base.util.ActivityManager;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.MySharedPreferences;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the backend stand-in on a free port for one test and points the app at it. */
public class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife ignores clicks from one click until the main looper runs again; a test that
        // ended in between would leave every later click ignored.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new StubServer(0);
        BPConfig.BASE_URL = server.baseUrl();
    }

    @Override
    protected void after() {
        settle();
        // Screens that run threads of their own stop them once they are finishing.
        ActivityManager.getAppManager().finishAllActivity();
        ShadowLooper.idleMainLooper();
        // Their windows go too, so no frame of this test's views is left to draw in the next one.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        server.stop();
    }

    /** Runs the main looper until every request sent so far has been answered, so none reaches a later test. */
    public static void settle() {
        await(() -> true);
    }

    private static Dispatcher calls() {
        try {
            Field client = MCBaseAPI.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /**
     * Runs the main looper until the condition holds and every request sent so far has been
     * answered, as replies arrive from the server (a late reply cannot overwrite what was awaited).
     */
    public static void await(BooleanSupplier condition) {
        Dispatcher calls = calls();
        long end = System.currentTimeMillis() + 10000;
        while (!(calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && condition.getAsBoolean())) {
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

    /** Clicks a view and lets the main looper run what the click posted (ButterKnife lets one click a frame through). */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The class name of the screen the activity started last, or null. */
    public static String next(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The message of the newest dialog that BaseActivity.initReturnBack showed. */
    public static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.peltelin.enclosure.R.id.base_dialog_message);
        return message == null ? null : message.getText().toString();
    }

    /** The view of one row of a list, bound as the list binds it. */
    public static View row(RefreshRecyclerView list, int position) {
        BaseQuickAdapter<Object, BaseViewHolder> adapter = list.getAdapter();
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    @SuppressWarnings("unchecked")
    public static void loadMore(RefreshRecyclerView list) throws ReflectiveOperationException {
        RecyclerView view = (RecyclerView) list.getChildAt(list.getChildAt(0) instanceof RecyclerView ? 0 : 1);
        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) listeners.get(view)) {
            listener.onScrolled(view, 0, 1);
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
