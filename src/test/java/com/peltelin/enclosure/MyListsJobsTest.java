/*
 * Robolectric tests of the account area's list screens: about and policy pages, daily sign-in
 * points, collections, followed shops and welfare vouchers. Each test signs in a fresh user
 * through the Backend rule and seeds rows straight into backend.server.store. It then opens a
 * screen from MainActivity by a tap and waits with Backend.await until the screen shows what the
 * store holds. Navigation is checked by taking the Intent the host activity queued and building
 * the next activity from it. AccountJobsTest supplies the tap and lookup helpers, and its
 * resetClicks runs before every test.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.AccountJobsTest.count;
import static com.peltelin.enclosure.AccountJobsTest.my;
import static com.peltelin.enclosure.AccountJobsTest.open;
import static com.peltelin.enclosure.AccountJobsTest.rec;
import static com.peltelin.enclosure.AccountJobsTest.row;
import static com.peltelin.enclosure.AccountJobsTest.tap;
import static com.peltelin.enclosure.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.base.util.Tool;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peltelin.enclosure.home.MyShopActivity;
import com.peltelin.enclosure.home.ProductDetailsActivity;
import com.peltelin.enclosure.home.SchoolDetailsActivity;
import com.peltelin.enclosure.home.SignActivity;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.my.AboutusActivity;
import com.peltelin.enclosure.my.CollectionShopActivity;
import com.peltelin.enclosure.my.MyCollectionActivity;
import com.peltelin.enclosure.my.MyWelfareVoucherActivity;
import com.peltelin.enclosure.my.QRCodeActivity;
import com.peltelin.enclosure.my.SetActivity;
import com.peltelin.enclosure.signin.LodingActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** Jobs E10–E14: about and policies, daily sign-in and points, collections, followed shops, welfare vouchers. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {
    /**
     * Supplies the test server, its store and signIn for every test.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshClicks() {
        // Runs before each test so that anything AccountJobsTest keeps for its taps does not carry
        // over from an earlier test.
        AccountJobsTest.resetClicks();
    }

    @Test
    public void e10_aboutUsPoliciesAndCustomerService() {
        backend.signIn("13800001311");
        // The start screen keeps the addresses of the agreement pages.
        Backend.notFirstStart();
        // Backend.notFirstStart is called before building the start screen. The wait needs both a
        // queued next screen and a stored xieyi value, because the two need not arrive at the same
        // moment.
        LodingActivity start = Robolectric.buildActivity(LodingActivity.class).setup().get();
        Backend.await(() -> shadowOf(start).peekNextStartedActivity() != null
                && !MySharedPreferences.getValueByKey(start, "xieyi").isEmpty());
        // MainActivity is built from the Intent the start screen queued, so it starts as it would
        // after launch.
        MainActivity main = my(Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get());
        String privacy = MySharedPreferences.getValueByKey(main, "yinsi");
        // The privacy address saved at start lies on the test server, and the 隐私政策 page must load
        // exactly that address.
        assertTrue(privacy.startsWith(backend.server.baseUrl()));

        // The customer service entry opens a web page titled 在线客服 whose URL points at the chat
        // service.
        WebView kefu = web(open(main, R.id.tv_kefu_myfragment), "在线客服");
        assertTrue(shadowOf(kefu).getLastLoadedUrl().contains("kefu.easemob.com"));
        assertEquals(privacy, shadowOf(web(open(main, R.id.tv_zhengce_myfragment), "隐私政策")).getLastLoadedUrl());

        // From the settings screen to the about screen, each built from the Intent the previous
        // tap queued.
        SetActivity set = Robolectric.buildActivity(SetActivity.class, open(main, R.id.tv_set_myfragment)).setup().get();
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class, open(set, R.id.tv_Aboutus_SetActivity)).setup().get();
        // The version label is 当前版本 followed by the app's version name. The user agreement page
        // loads the xieyi address the start screen saved.
        assertEquals("当前版本" + Tool.getAppVersionName(about), text(about, R.id.tv_version));
        assertEquals(MySharedPreferences.getValueByKey(main, "xieyi"),
                shadowOf(web(open(about, R.id.tv_yonghu_AboutusActivity), "用户注册协议")).getLastLoadedUrl());
    }

    @Test
    public void e11_dailySignInAndPointsRecords() {
        UserInfo user = backend.signIn("13800001312");
        MainActivity main = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        Intent sign = open(main, R.id.tv_guanzhuan_myfragment);
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        SignActivity first = Robolectric.buildActivity(SignActivity.class, sign).setup().get();
        View rows = first.findViewById(R.id.recyclerview_SignActivity);
        // Opening SignActivity signs the user in for the day. The list then shows a header row
        // plus one record, and the wait requires both the 2 rows and the 5 points on the header.
        Backend.await(() -> count(rows) == 2 && text(row(rows, 0), R.id.tv_num).equals("5"));
        View header = row(rows, 0);
        // The header reports 1 day signed and 10 points on offer for tomorrow, and row 1 is the
        // 每日签到 record worth 5.
        assertEquals("1天", text(header, R.id.tv_dayNum));
        assertEquals("10积分", text(header, R.id.tv_tomorrowNum));
        assertEquals("每日签到", text(row(rows, 1), R.id.tv_title));
        assertEquals("5", text(row(rows, 1), R.id.tv_num));

        // A spending shows under 使用 only.
        backend.server.store.add("scoreRecord", "scoreRecordId", rec("customerId", user.getCustomerId(), "scoreAmount", -3,
                "use", "积分兑换", "scoreType", "2", "recordTime", "2026-01-01 10:00:00"));
        // The 使用 tab lists only spending, so the header plus the new -3 record make 2 rows. 全部
        // then lists both records, which with the header makes 3 rows.
        tap(header.findViewById(R.id.tv_use));
        Backend.await(() -> count(rows) == 2 && text(row(rows, 1), R.id.tv_title).equals("积分兑换"));
        tap(header.findViewById(R.id.tv_all));
        Backend.await(() -> count(rows) == 3);

        // Opened again the same day: no second sign-in, and the points still show.
        SignActivity again = Robolectric.buildActivity(SignActivity.class, sign).setup().get();
        View againRows = again.findViewById(R.id.recyclerview_SignActivity);
        // The reopened screen shows the same 3 rows and 5 points.
        Backend.await(() -> count(againRows) == 3 && text(row(againRows, 0), R.id.tv_num).equals("5"));
        // The store still holds only the sign-in and the spending record, so opening the screen
        // again the same day wrote no second sign-in.
        assertEquals(2, backend.server.store.where("scoreRecord", "customerId", user.getCustomerId()).size());
    }

    @Test
    public void e12_myCollectionsOpenTheirDetails() {
        UserInfo user = backend.signIn("13800001313");
        String me = user.getCustomerId();
        // Seeds one collection of each kind for this user: school "2", the first goods row and the
        // first activity row. Each tab of MyCollectionActivity must then list exactly one row.
        backend.server.store.add("schoolCollect", "schoolCollectId", rec("customerId", me, "schoolId", "2", "collectTime", "2026-12-01 10:00:00"));
        Map<String, Object> goods = backend.server.store.table("goods").get(0);
        backend.server.store.add("goodsCollect", "goodsCollectId", rec("customerId", me, "goodsId", goods.get("goodsId")));
        Map<String, Object> activity = backend.server.store.table("activity").get(0);
        backend.server.store.add("activityCollect", "activityCollectId", rec("customerId", me, "activityId", activity.get("activityId"),
                "collectTime", "2026-12-01 10:00:00"));

        MainActivity main = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class,
                open(main, R.id.tv_shoucang_myfragment)).setup().get();
        View schools = collections.findViewById(R.id.recyclerview_school);
        Backend.await(() -> count(schools) == 1);
        // The school row shows the name stored for school "2".
        assertEquals(backend.server.store.find("school", "schoolId", "2").get("schoolName"), text(row(schools, 0), R.id.tv_schoolName));
        // The row's tv_shiping opens SchoolDetailsActivity with the school id in the "id" extra.
        Intent school = openFrom(row(schools, 0), R.id.tv_shiping, collections);
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("2", school.getStringExtra("id"));

        ((ViewPager) collections.findViewById(R.id.viewPager_MyOrderActivity)).setCurrentItem(1);
        // setCurrentItem only schedules the page change. Idling the main looper lets the pager
        // attach the goods page so that its list exists and loads.
        ShadowLooper.idleMainLooper();
        View shop = collections.findViewById(R.id.recyclerview_shop);
        Backend.await(() -> count(shop) == 1);
        assertEquals(goods.get("goodsName"), text(row(shop, 0), R.id.tv_name));
        // The goods row opens ProductDetailsActivity with the goods id as the "id" extra.
        Intent product = openFrom(row(shop, 0), R.id.lienar_home, collections);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(goods.get("goodsId"), product.getStringExtra("id"));

        ((ViewPager) collections.findViewById(R.id.viewPager_MyOrderActivity)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View activities = collections.findViewById(R.id.recyclerview_interaction);
        Backend.await(() -> count(activities) == 1);
        // The third page lists the collected activity by its activityName.
        assertEquals(activity.get("activityName"), text(row(activities, 0), R.id.tv_title));
    }

    @Test
    public void e13_followedShopsUnfollowAndOpen() {
        UserInfo user = backend.signIn("13800001314");
        // Follows m1 and then m2 for this user, so the screen starts with two followed shops.
        for (String shop : new String[]{"m1", "m2"}) {
            backend.server.store.add("merchantFollow", "merchantFollowId", rec("customerId", user.getCustomerId(), "merchantId", shop));
        }
        MainActivity main = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        CollectionShopActivity shops = Robolectric.buildActivity(CollectionShopActivity.class,
                open(main, R.id.tv_myshop_myfragment)).setup().get();
        View rows = shops.findViewById(R.id.recyclerview_CollectionShopActivity);
        Backend.await(() -> count(rows) == 2);
        View m2 = row(rows, 0);
        // Row 0 is m2, the later follow, so the list is expected to put newer follows first.
        assertEquals(backend.server.store.find("merchant", "merchantId", "m2").get("shopName"), text(m2, R.id.shopName));
        // The follower label reads 关注人数1 for this shop.
        assertEquals("关注人数1", text(m2, R.id.tv_guanzhu));

        // Tapping the row opens MyShopActivity with the merchant id in the "shopId" extra.
        Intent shop = openFrom(m2, R.id.linear, shops);
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("m2", shop.getStringExtra("shopId"));

        // Tapping img_sc on m2's row removes that follow on the server.
        tap(m2.findViewById(R.id.img_sc));
        Backend.await(() -> backend.server.store.where("merchantFollow", "customerId", user.getCustomerId()).size() == 1);
        // Only the m1 follow remains in the store.
        assertEquals("m1", backend.server.store.find("merchantFollow", "customerId", user.getCustomerId()).get("merchantId"));
    }

    @Test
    public void e14_welfareVouchersByStateAndQrCode() throws Exception {
        UserInfo user = backend.signIn("13800001315");
        // Adds three vouchers, one per tab. State "1" with a later end shows as unused and state
        // "2" as used. The third also has state "1" but is expected under 已过期, so its end time
        // decides the tab.
        Map<String, Object> unused = voucher(user, "文具满减券", "2026-12-01", "2027-12-31", "1");
        voucher(user, "图书代金券", "2026-01-01", "2027-01-31", "2");
        voucher(user, "午餐体验券", "2026-01-01", "2026-06-30", "1");
        MainActivity main = my(Robolectric.buildActivity(MainActivity.class).setup().get());
        MyWelfareVoucherActivity vouchers = Robolectric.buildActivity(MyWelfareVoucherActivity.class,
                open(main, R.id.tv_myfl_myfragment)).setup().get();
        ViewPager pager = vouchers.findViewById(R.id.viewPager_MyOrderActivity);
        String[] tabs = {"未使用", "已使用", "已过期"}, names = {"文具满减券", "图书代金券", "午餐体验券"};
        // For each tab the pager switches and the main looper idles, then the tab's own list must
        // show just its voucher.
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            ShadowLooper.idleMainLooper();
            // The list is found through the tab's fragment, because every tab uses the same list
            // id.
            View rows = voucherList(vouchers, tabs[tab]);
            Backend.await(() -> count(rows) == 1);
            assertEquals(names[tab], text(row(rows, 0), R.id.tv_name));
        }

        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        View unusedList = voucherList(vouchers, "未使用");
        Backend.await(() -> count(unusedList) == 1);
        View first = row(unusedList, 0);
        // The validity label is 有效期: followed by startTime, ~ and endTime.
        assertEquals("有效期:2026-12-01~2027-12-31", text(first, R.id.tv_time));
        // Tapping tv_shiyong shows a dialog whose tv_content holds the voucher's instructions
        // text.
        tap(first.findViewById(R.id.tv_shiyong));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("购买文具类商品满50元减10元。", text(rules.findViewById(android.R.id.content), R.id.tv_content));

        // Tapping the row's view opens QRCodeActivity for this voucher.
        Intent qr = openFrom(first, R.id.view, vouchers);
        QRCodeActivity code = Robolectric.buildActivity(QRCodeActivity.class, qr).setup().get();
        // The code screen shows the voucher's welfareCustomerId as text.
        assertEquals(unused.get("welfareCustomerId"), text(code, R.id.tv_number));
        // The shown bitmap is read back pixel by pixel and decoded with ZXing's QRCodeReader.
        // Decoding to the same welfareCustomerId proves the image encodes this voucher, not merely
        // that some image is set.
        Bitmap shown = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
        assertEquals(unused.get("welfareCustomerId"), new QRCodeReader().decode(scanned).getText());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a view of a list row and answers the screen it started from the host activity. */
    private static Intent openFrom(View row, int id, android.app.Activity host) {
        // Clearing first makes sure the returned Intent comes from this tap and not from an
        // earlier one. A tap that starts nothing fails the check that follows.
        shadowOf(host).clearNextStartedActivities();
        tap(row.findViewById(id));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    /** Builds the web page screen and checks its title; answers its web view. */
    private static WebView web(Intent intent, String title) {
        // Checks that the Intent targets WebViewActivity before building the screen. It returns
        // the WebView so that callers can read the last loaded URL from its shadow.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, text(page, R.id.tv_title));
        return page.findViewById(R.id.webview);
    }

    /** The list of the voucher tab with that title. */
    private static View voucherList(MyWelfareVoucherActivity activity, String title) {
        // Tab fragments are told apart by the Serializable "info" argument that holds the tab
        // title. The list id is the same in every tab, so the search goes through each fragment's
        // own view.
        for (androidx.fragment.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (title.equals(tab.getArguments().getSerializable("info"))) {
                return tab.getView().findViewById(R.id.recyclerview_MyWelfareVoucherActivity);
            }
        }
        // Fails the test when no fragment carries that title, for example before the pager has
        // created the page.
        throw new AssertionError("no tab " + title);
    }

    private Map<String, Object> voucher(UserInfo user, String name, String start, String end, String state) {
        // Adds a welfareCustomer row for the user with voucher id w1 and the same condition and
        // instructions text. getTime is the start date with a fixed time of day. The added row is
        // returned so that tests can read its generated welfareCustomerId.
        return backend.server.store.add("welfareCustomer", "welfareCustomerId", rec("customerId", user.getCustomerId(),
                "welfareId", "w1", "name", name, "useCondition", "满50元可用", "instructions", "购买文具类商品满50元减10元。",
                "startTime", start, "endTime", end, "state", state, "getTime", start + " 09:00:00"));
    }
}
