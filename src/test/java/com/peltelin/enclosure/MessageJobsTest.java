/*
 * Robolectric tests of the message list that drive MsgListActivity and MsgDetailsActivity for a
 * signed-in user whose messages live in backend.server.store. After each action the tests wait
 * until both the store and the list's adapter show the result. The second test checks that a saved
 * token the server does not accept sends the user to SignInActivity and leaves the list empty.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.msg.MsgDetailsActivity;
import com.peltelin.enclosure.msg.MsgListActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Returns this customer's msg rows whose readStatus is "1". The filter runs on the list that
     * where() returned, so that list must be mutable. Calling equals on customerId keeps a row
     * without a customerId from throwing.
     */
    private List<Map<String, Object>> unread(String customerId) {
        List<Map<String, Object>> unread = backend.server.store.where("msg", "readStatus", "1");
        unread.removeIf(m -> !customerId.equals(m.get("customerId")));
        return unread;
    }

    @Test
    public void i1_readMessagesListOpenDeleteReadAll() throws Exception {
        String me = backend.signIn("13800000071").getCustomerId();
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RefreshRecyclerView list = activity.findViewById(R.id.recyclerview_MsgListActivity);
        Backend.settle();
        // The first page holds 10 rows and loading more adds one, so this user owns 11 messages.
        assertEquals(10, list.getAdapter().getData().size());
        Backend.loadMore(list);
        Backend.await(() -> list.getAdapter().getData().size() == 11);

        View first = Backend.row(list, 0);
        // The first row carries the red dot, so opening it must lower the count of rows with
        // readStatus "1".
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_red).getVisibility());
        click(first.findViewById(R.id.linear));
        Intent open = shadowOf(activity).getNextStartedActivity();
        MsgDetailsActivity details = Robolectric.buildActivity(MsgDetailsActivity.class, open).setup().get();
        String title = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        assertEquals(title, ((TextView) details.findViewById(R.id.tv_title_MsgDetailsActivity)).getText().toString());
        // Opening the details changes that message on the server, leaving 10 rows with readStatus
        // "1" in the store.
        Backend.await(() -> unread(me).size() == 10);

        // The row is looked up again because the list may have rebound its views after the message
        // was opened.
        click(Backend.row(list, 0).findViewById(R.id.linear_deleteMsg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_right));
        // Confirming the dialog's right button deletes the first message: the store goes from 11
        // rows to 10, and then the adapter does too.
        Backend.await(() -> backend.server.store.where("msg", "customerId", me).size() == 10);
        Backend.await(() -> list.getAdapter().getData().size() == 10);

        // tv_yijian marks every message read, so no row with readStatus "1" is left and the first
        // row's red dot hides.
        click(activity, R.id.tv_yijian);
        Backend.await(() -> unread(me).isEmpty());
        Backend.await(() -> Backend.row(list, 0).findViewById(R.id.tv_red).getVisibility() == View.GONE);
    }

    @Test
    public void i1_anUnknownTokenSendsTheUserToSignIn() {
        backend.signIn("13800000072");
        // Overwriting the saved token after sign-in makes the list request fail as unknown, which
        // must start SignInActivity before any row is loaded.
        MySharedPreferences.save(EnclosureApplication.context, "token", "expired");
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RefreshRecyclerView) activity.findViewById(R.id.recyclerview_MsgListActivity)).getAdapter().getData().isEmpty());
    }
}
