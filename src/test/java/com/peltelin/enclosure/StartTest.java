/*
 * Walks the app's launch path in Robolectric. On a first start, LodingActivity shows a consent
 * dialog, agreeing opens the StartActivity guide, and its enter button leads to SignInActivity. On
 * a later start with a signed-in account, the token is refreshed and MainActivity opens. Each next
 * screen is built from the intent the previous one started, so the extras pass along the chain as
 * the app would pass them.
 */
package com.peltelin.enclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.peltelin.enclosure.fragment.HomeFragment;
import com.peltelin.enclosure.signin.LodingActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.signin.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void a1_firstStartShowsConsentThenGuideThenSignIn() {
        LodingActivity loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Pressing agree on the consent dialog is what starts the guide screen.
        consent.findViewById(R.id.agreement_agree_btn).performClick();
        Intent guide = shadowOf(loding).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), guide.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, guide).setup().get();
        start.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a1_laterStartRefreshesTokenAndOpensMainWithThreeTabs() {
        String oldToken = backend.signIn("13800000011").getToken();
        // This is called before LodingActivity is built, so the later-start path is taken instead
        // of the consent dialog.
        Backend.notFirstStart();
        LodingActivity loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
        Backend.await(() -> shadowOf(loding).peekNextStartedActivity() != null);
        Intent main = shadowOf(loding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        String newToken = EnclosureApplication.getUserInfo().getToken();
        // A refreshed token must differ from the one signIn returned, and must match the value the
        // server now stores for the customer.
        assertTrue(!newToken.equals(oldToken));
        assertEquals(newToken, backend.server.store.find("customer", "mobile", "13800000011").get("token"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The tab bar is the parent of tv_home, and its three children are the three tabs.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.tv_home).getParent()).getChildCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
