/*
 * Robolectric tests that drive the app's home, mall, uniform, pre-order and equipment screens
 * against the Backend rule. Each test signs a user in, seeds tables in backend.server.store,
 * builds activities from the intents earlier screens started, taps views, and waits with
 * Backend.await until the screen or the store shows the expected state. The customer field is set
 * by signInWithStudent and read by points, address and the score checks, so those helpers need a
 * sign-in first. The helpers at the end find views by id or text, lay out list rows so they exist,
 * and advance the main looper: settle by 50 ms, tick by a full second.
 */
package com.peltelin.enclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.base.util.Tool;
import com.base.view.RefreshRecyclerView;
import com.peltelin.enclosure.home.AllFragment;
import com.peltelin.enclosure.home.ArmorActivity;
import com.peltelin.enclosure.home.BookListActivity;
import com.peltelin.enclosure.home.ConfirmOrder1Activity;
import com.peltelin.enclosure.home.ConfirmOrder3Activity;
import com.peltelin.enclosure.home.CulturalFragment;
import com.peltelin.enclosure.home.EquipmentDetailsActivity;
import com.peltelin.enclosure.home.Home1Activity;
import com.peltelin.enclosure.home.HomeSchoolActivity;
import com.peltelin.enclosure.home.LoveSchoolActivity;
import com.peltelin.enclosure.home.MyShopActivity;
import com.peltelin.enclosure.home.OnlineReadingActivity;
import com.peltelin.enclosure.home.PaymentFailedActivity;
import com.peltelin.enclosure.home.PaymentSuccessfulActivity;
import com.peltelin.enclosure.home.ProductDetails1Activity;
import com.peltelin.enclosure.home.ProductDetails2Activity;
import com.peltelin.enclosure.home.ProductDetailsActivity;
import com.peltelin.enclosure.home.SchoolDetailsActivity;
import com.peltelin.enclosure.home.SchoolFragment;
import com.peltelin.enclosure.home.SearchActivity;
import com.peltelin.enclosure.home.StudentEquipmentActivity;
import com.peltelin.enclosure.home.SunflowerCollectionActivity;
import com.peltelin.enclosure.home.WebViewActivity;
import com.google.gson.Gson;
import com.peltelin.enclosure.model.StudentList;
import com.peltelin.enclosure.my.StudentDetailsActivity;
import com.peltelin.enclosure.my.StudentInformationActivity;
import com.peltelin.enclosure.my.UpdatePswActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs B1–B12: the home page, the mall, uniforms, meal and milk pre-orders, student equipment. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own rule and
     * store; the assertions look up rows in that store by table, key field and value.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The signed-in customer's row in the store, null until signInWithStudent runs. The tests use
     * it as the record the backend serves and updates: scores put here show in the order screens'
     * points hint, and payments are checked by reading totalScore back from it.
     */
    private Map<String, Object> customer;

    /**
     * Runs before every test once the Robolectric application exists, so each test starts with the
     * application initialised and the click gate open.
     */
    @Before
    public void launch() throws Exception {
        // The launcher registers the WeChat API once the user has agreed to the privacy terms.
        ((EnclosureApplication) RuntimeEnvironment.getApplication()).init();
        // A ButterKnife click blocks the next one until the main looper runs; a test that ended
        // before that left every bound click blocked.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets reflection write the field whatever its declared access.
        enabled.setAccessible(true);
        // The null receiver is valid only because the field is static, which is also why one
        // leftover false would reach every later test.
        enabled.setBoolean(null, true);
    }

    /**
     * Home page: first page of goods, paging to the end, reload on resume, a goods row and a
     * banner item, choosing another student, and recreating the main screen.
     */
    @Test
    public void b1_homePageShowsRecommendedGoodsAndPages() {
        // The seeded student makes the header show a student name rather than the unbound text
        // that homeEntriesNeedAStudent checks.
        signInWithStudent("13800000101");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home page is taken as the first fragment the main screen holds.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView goods = home.findViewById(R.id.recyclerview_home);
        // The first load fills 20 rows; asserting before the wait could see an empty adapter.
        Backend.await(() -> count(goods) == 20);
        assertEquals("小明", text(home, R.id.tv_binStudent));

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // Each load-more is followed by a tick, so the next gesture is not taken as a double tap
        // and the result can post to the list.
        refresh.autoLoadMore();
        tick();
        // Page 2 adds 2 goods, so 22 rows shows the new page was appended to the first 20 rather
        // than replacing them.
        Backend.await(() -> count(goods) == 22);
        tick();
        // A third load finds nothing more and reports it with a toast instead of changing the
        // list.
        refresh.autoLoadMore();
        tick();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        // Coming back to the home page loads the goods again from page 1.
        controller.pause().resume();
        // settle lets the reload answer; 20 rather than 22 shows the list was replaced by page 1
        // and not appended to.
        Backend.settle();
        assertEquals(20, count(goods));

        // row lays the list out first, because a RecyclerView that was never laid out has no view
        // holder for position 0.
        row(goods, 0).findViewById(R.id.lienar_home).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id extra must name a stored goods record, so the row passes the goods id rather than
        // its position.
        assertNotNull(backend.server.store.find("goods", "goodsId", details.getStringExtra("id")));

        Banner banner = home.findViewById(R.id.banner_home);
        // getRealCount counts the banner's own items, not the copies bannerItem skips.
        assertEquals(4, banner.getRealCount());
        // A second of looper time passes so the banner tap is not dropped as a double tap after
        // the row tap.
        tick();
        // Item 1 is bound at pager position 2, and its record points to shop m2.
        bannerItem(banner, 1).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("m2", shop.getStringExtra("shopId"));

        // The student chosen on the student list comes back to the header.
        tick();
        // The header opens the student list; its intent is answered at once with receiveResult
        // instead of running that screen.
        home.findViewById(R.id.tv_binStudent).performClick();
        Intent students = shadowOf(main).getNextStartedActivity();
        assertEquals(StudentInformationActivity.class.getName(), students.getComponent().getClassName());
        StudentList chosen = new Gson().fromJson("{\"studentName\":\"小红\",\"schoolId\":\"2\"}", StudentList.class);
        // The result comes back under request code 20003 with a StudentList parsed from JSON, and
        // the header must show its name with no new load.
        shadowOf(main).receiveResult(students, 20003, new Intent().putExtra("student", chosen));
        assertEquals("小红", text(home, R.id.tv_binStudent));

        // A main screen recreated after rotation or a restore keeps one home page.
        controller.recreate();
        // recreate destroys and rebuilds the activity with saved state; exactly one fragment shows
        // the restored home page was reused and not added a second time.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    /**
     * Without a student, an entry that needs one opens a dialog whose right button leads to the
     * student details screen in mode 0.
     */
    @Test
    public void homeEntriesNeedAStudent() {
        backend.signIn("13800000102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Waiting for goods as well as the unbound header means the page's loads have finished
        // before the tap.
        Backend.await(() -> "未绑定".equals(text(home, R.id.tv_binStudent)) && count(home.findViewById(R.id.recyclerview_home)) > 0);
        home.findViewById(R.id.linear_paiming).performClick();
        // getLatestDialog returns the most recently shown dialog, so no other dialog may open
        // between the tap and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未完善信息，请先完善信息！", text(dialog.getWindow().getDecorView(), R.id.base_dialog_message));
        dialog.findViewById(R.id.base_dialog_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("type", -1));
    }

    /**
     * Search from the home page: goods tabs fill on opening, a keyword reloads them, and the
     * school tab lists matching schools.
     */
    @Test
    public void b2_searchReloadsGoodsAndSchoolTabs() {
        signInWithStudent("13800000103");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The header name shows the home page has loaded before the search box is tapped.
        Backend.await(() -> "小明".equals(text(home, R.id.tv_binStudent)));
        tick();
        home.findViewById(R.id.tv_search_home).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities without creating them, so the recorded intent is
        // used to build the search screen.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The all-goods and cultural tabs fill on creation with 20 and 8 rows; until a tab's
        // fragment has a view, tab yields no list and count gives 0, so the wait keeps polling.
        Backend.await(() -> count(tab(search, AllFragment.class)) == 20 && count(tab(search, CulturalFragment.class)) == 8);

        // The keyword reloads the tabs; the all-goods tab then shows its empty view, meaning no
        // goods match.
        search(search, R.id.et_SearchActivity, "实验");
        Backend.await(() -> tabView(search, AllFragment.class).findViewById(R.id.linearno).getVisibility() == View.VISIBLE);
        ((ViewPager) search.findViewById(R.id.viewPager_SearchActivity)).setCurrentItem(3);
        // The wait comes after moving to tab 3, because tabView only finds a fragment once it has
        // a view.
        Backend.await(() -> count(tab(search, SchoolFragment.class)) == 2);

        tick();
        // The tick before the row tap keeps it from being dropped as a double tap.
        row(tab(search, SchoolFragment.class), 0).findViewById(R.id.tv_shiping).performClick();
        Intent school = shadowOf(search).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        // The id passed on must name a stored school whose name contains the keyword, tying the
        // tapped row to the filtered result.
        assertTrue(((String) backend.server.store.find("school", "schoolId", school.getStringExtra("id")).get("schoolName")).contains("实验"));
    }

    /**
     * Goods details: collect and uncollect, add to the cart through the spec sheet, and copy the
     * share link.
     */
    @Test
    public void b3_detailsCollectCartAndShare() {
        signInWithStudent("13800000104");
        ProductDetailsActivity details = details("1");
        Object customerId = customer.get("customerId");

        TextView collect = details.findViewById(R.id.tv_collection_ProductDetailsActivity);
        collect.performClick();
        // getCompoundDrawables()[1] is the top drawable; its source resource tells the collected
        // icon from the uncollected one.
        Backend.await(() -> shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.shouch);
        // One collect row after the first tap and none after the second shows the button changes
        // the server record as well as the icon.
        assertEquals(1, backend.server.store.where("goodsCollect", "customerId", customerId).size());
        tick();
        collect.performClick();
        Backend.await(() -> shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.collection);
        assertTrue(backend.server.store.where("goodsCollect", "customerId", customerId).isEmpty());

        // A choice cancelled with back is not added: the next tap opens the sheet again.
        tick();
        details.findViewById(R.id.tv_shopCart_ProductDetailsActivity).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        clickText(cancelled.getWindow().getDecorView(), "银色");
        // cancel closes the sheet as back does, with a colour picked but not confirmed.
        cancelled.cancel();
        tick();
        details.findViewById(R.id.tv_shopCart_ProductDetailsActivity).performClick();
        // settle lets any request from the cancelled sheet finish before the cart is checked for
        // being empty.
        Backend.settle();
        assertTrue(backend.server.store.where("cart", "customerId", customerId).isEmpty());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.btn_sure).performClick();
        // Confirming with no spec chosen gives a toast and adds nothing.
        assertEquals("请选择商品规格!", ShadowToast.getTextOfLatestToast());
        clickText(sheet, "银色");
        sheet.findViewById(R.id.btn_sure).performClick();
        // The toast is awaited because it appears only after the cart call answers.
        Backend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> line = backend.server.store.find("cart", "customerId", customerId);
        // Silver is spec sp102 of goods 1, and the amount is 1 because the count was never raised.
        assertEquals("sp102", line.get("specificationIds"));
        assertEquals(1, ((Number) line.get("amount")).intValue());
        // The confirmed spec is also written onto the details screen.
        assertEquals("银色", text(details.getWindow().getDecorView(), R.id.tv_Spec_ProductDetailsActivity));

        details.findViewById(R.id.tv_share_ProductDetailsActivity).performClick();
        // The link is copied by item 2 of the share list; the copied text is the backend base URL
        // plus the goods page path.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backend.server.baseUrl() + "/doc/goods-1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Buy now with points: refused without an address, then paid by Alipay with a failure and a
     * success answer, and once by WeChat.
     */
    @Test
    public void b4_buyNowWithPointsAndAlipay() {
        signInWithStudent("13800000105");
        // 3000 points plus a pay password, which spending points needs, as pointsNeedAPayPassword
        // shows.
        points(3000);
        Intent order = buyNow("8");

        // No address yet: the order is refused on the screen.
        ConfirmOrder1Activity confirm = Robolectric.buildActivity(ConfirmOrder1Activity.class, order).setup().get();
        // Without an address the address line shows the prompt, and confirming shows the same
        // prompt in a dialog instead of making an order.
        Backend.await(() -> "请选择收货地址".equals(text(confirm.getWindow().getDecorView(), R.id.tv_address_ConfirmOrder1Activity)));
        tick();
        confirm.findViewById(R.id.tv_ConfirmOrder1Activity).performClick();
        assertEquals("请选择收货地址", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.base_dialog_message));

        address();
        // A new order screen is built from the same intent, because the first one loaded before
        // the address existed.
        ConfirmOrder1Activity pay = Robolectric.buildActivity(ConfirmOrder1Activity.class, order).setup().get();
        View screen = pay.getWindow().getDecorView();
        EditText points = pay.findViewById(R.id.et_jifen_ConfirmOrder1Activity);
        // Waiting for both free shipping and the points hint means the freight and the points
        // loads have answered before totals are read.
        Backend.await(() -> "包邮".equals(text(screen, R.id.tv_freight_ConfirmOrder1Activity)) && points.getHint() != null
                && points.getHint().toString().startsWith("共3000"));
        // Worked numbers: ￥40.00 with free shipping; typing 1500 points brings it to ￥25.00, so
        // 100 points take off ￥1.
        assertEquals("￥40.00", text(screen, R.id.tv_allMoney_ConfirmOrder1Activity));
        points.setText("1500");
        assertEquals("￥25.00", text(screen, R.id.tv_allMoney_ConfirmOrder1Activity));
        // Alipay is chosen by tapping; a screen where nothing is tapped pays by WeChat, as the
        // next block shows.
        pay.findViewById(R.id.linear_Alipay_ConfirmOrder1Activity).performClick();
        tick();
        pay.findViewById(R.id.tv_ConfirmOrder1Activity).performClick();
        // The order is only sent after the pay password is typed on the dialog's digit keys.
        typePassword(ShadowDialog.getLatestDialog(), "123456");
        Backend.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // With no pay result set, the failure page opens, yet the order stays stored with status
        // 1, total 25.00 and the points taken.
        assertEquals(PaymentFailedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> made = backend.server.store.find("order", "customerId", customer.get("customerId"));
        assertEquals("1", made.get("orderStatus"));
        assertEquals("25.00", made.get("totalMoney"));
        // 3000 − 1500 = 1500 left: the points go when the order is made, whether or not payment
        // succeeds.
        assertEquals(1500L, ((Number) customer.get("totalScore")).longValue());

        // WeChat Pay: without the WeChat app the SDK sends nothing, the order waits unpaid and the screen stays.
        ConfirmOrder1Activity wechat = Robolectric.buildActivity(ConfirmOrder1Activity.class, order).setup().get();
        Backend.await(() -> "包邮".equals(text(wechat.getWindow().getDecorView(), R.id.tv_freight_ConfirmOrder1Activity)));
        tick();
        wechat.findViewById(R.id.tv_ConfirmOrder1Activity).performClick();
        // The loading dialog is kept before it closes; its closing shows the order call has
        // answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());
        assertNull(shadowOf(wechat).getNextStartedActivity());
        // get(1) is this customer's second order, the WeChat one, and payType 1 records WeChat.
        assertEquals("1", backend.server.store.where("order", "customerId", customer.get("customerId")).get(1).get("payType"));

        // Alipay answers "paid": the success screen names it.
        PayTask.setNextResult("9000");
        ConfirmOrder1Activity paid = Robolectric.buildActivity(ConfirmOrder1Activity.class, order).setup().get();
        Backend.await(() -> "包邮".equals(text(paid.getWindow().getDecorView(), R.id.tv_freight_ConfirmOrder1Activity)));
        // The success answer was set before this screen was built, so it covers this Alipay
        // payment.
        paid.findViewById(R.id.linear_Alipay_ConfirmOrder1Activity).performClick();
        tick();
        paid.findViewById(R.id.tv_ConfirmOrder1Activity).performClick();
        Backend.await(() -> shadowOf(paid).peekNextStartedActivity() != null);
        Intent success = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaymentSuccessfulActivity.class.getName(), success.getComponent().getClassName());
        Activity done = Robolectric.buildActivity(PaymentSuccessfulActivity.class, success).setup().get();
        assertEquals("支付宝支付", text(done.getWindow().getDecorView(), R.id.tv_payType));
        // The success page shows ￥40.00 because no points were typed on this screen.
        assertEquals("￥40.00", text(done.getWindow().getDecorView(), R.id.tv_money));
    }

    /**
     * Spending points without a pay password leads to the password screen instead of an order.
     */
    @Test
    public void pointsNeedAPayPassword() {
        signInWithStudent("13800000114");
        // The record has points, but the saved flag below says no pay password is set.
        customer.put("totalScore", 3000L);
        // The saved flag is what points() sets to true in the other tests; here it is false.
        MySharedPreferences.save(RuntimeEnvironment.getApplication(), "ifPayPassword", "false");
        address();
        ConfirmOrder1Activity confirm = Robolectric.buildActivity(ConfirmOrder1Activity.class, buyNow("8")).setup().get();
        EditText points = confirm.findViewById(R.id.et_jifen_ConfirmOrder1Activity);
        Backend.await(() -> "张三".equals(text(confirm.getWindow().getDecorView(), R.id.tv_name_ConfirmOrder1Activity))
                && points.getHint() != null && points.getHint().toString().startsWith("共3000"));
        points.setText("1500");
        tick();
        confirm.findViewById(R.id.tv_ConfirmOrder1Activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("使用积分需要设置支付密码，请先设置支付密码", text(dialog.getWindow().getDecorView(), R.id.base_dialog_message));
        dialog.findViewById(R.id.base_dialog_right).performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(UpdatePswActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check against 1.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /**
     * A token the backend rejects makes the details screen open sign-in instead of showing the
     * goods.
     */
    @Test
    public void anExpiredTokenLeadsToSignIn() {
        signInWithStudent("13800000115");
        // The customer row's token is changed after sign-in, so the next call carries a token the
        // row no longer matches.
        customer.put("token", "expired");
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shop screen: loads the shop and its goods, filters by keyword, and follows the shop.
     */
    @Test
    public void b5_shopSearchAndFollow() {
        signInWithStudent("13800000106");
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class, new Intent().putExtra("shopId", "m2")).setup().get();
        View screen = shop.getWindow().getDecorView();
        // list finds the RecyclerView inside the RefreshRecyclerView wrapper.
        RecyclerView goods = list(shop.findViewById(R.id.recyclerview_MyShopActivity));
        // Shop name and 8 goods are awaited together, since they arrive from separate loads.
        Backend.await(() -> "葵花书屋".equals(text(screen, R.id.tv_shopName)) && count(goods) == 8);
        assertEquals("关注", text(screen, R.id.tv_state));

        search(shop, R.id.et_search_MyShopActivity, "童话");
        // The shop search narrows 8 goods to the 2 that match.
        Backend.await(() -> count(goods) == 2);

        shop.findViewById(R.id.linear_guanzhu).performClick();
        Backend.await(() -> "已关注".equals(text(screen, R.id.tv_state)));
        // The follower count comes back with the new state: one follower, this customer, as the
        // stored follow row shows.
        assertEquals("1人关注", text(screen, R.id.tv_guanzhu));
        assertNotNull(backend.server.store.find("merchantFollow", "customerId", customer.get("customerId")));
    }

    /**
     * School culture goods: a keyword narrows the list, and a pull-down refresh keeps the keyword.
     */
    @Test
    public void b6_schoolCultureGoodsByKeyword() {
        signInWithStudent("13800000107");
        LoveSchoolActivity love = Robolectric.buildActivity(LoveSchoolActivity.class).setup().get();
        RecyclerView goods = list(love.findViewById(R.id.recyclerview_LoveSchoolActivity));
        Backend.await(() -> count(goods) == 8);
        search(love, R.id.et_LoveSchoolActivity, "书包");
        Backend.await(() -> count(goods) == 1);
        // pulling down keeps the search
        ((RefreshRecyclerView) love.findViewById(R.id.recyclerview_LoveSchoolActivity)).setRefreshing(true);
        // Still one row after the refresh means the refresh sent the keyword again.
        Backend.settle();
        assertEquals(1, count(goods));
        tick();
        row(goods, 0).findViewById(R.id.lienar_home).performClick();
        // The remaining row is goods 2, and its id is what the details intent carries.
        assertEquals("2", shadowOf(love).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Sunflower collection: the two-level filter popup, its parent-first rule, and the online
     * reading page's links.
     */
    @Test
    public void b7_sunflowerFilterAndOnlineReading() {
        signInWithStudent("13800000108");
        SunflowerCollectionActivity sunflower = Robolectric.buildActivity(SunflowerCollectionActivity.class).setup().get();
        RecyclerView goods = list(sunflower.findViewById(R.id.recyclerview_SunflowerCollectionActivity));
        sunflower.findViewById(R.id.linear_shuai_SunflowerCollectionActivity).performClick();
        // The filter opens in a popup window; its content holds the outer and inner label groups.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup outer = filter.findViewById(R.id.labels);
        ViewGroup inner = filter.findViewById(R.id.labels_nei);
        // Two outer categories load along with the 8 goods.
        Backend.await(() -> count(goods) == 8 && outer.getChildCount() == 2);

        // An inner label tapped before any outer one opens a dialog and stays unselected.
        inner.getChildAt(0).performClick();
        assertEquals("请选择上级分类", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.base_dialog_message));
        assertFalse(inner.getChildAt(0).isSelected());

        clickText(outer, "高年级");
        clickText(inner, "科普");
        filter.findViewById(R.id.tv_sbmit).performClick();
        // Outer then inner label, then submit, leaves 2 goods.
        Backend.await(() -> count(goods) == 2);

        sunflower.findViewById(R.id.tv_yuedu).performClick();
        Intent reading = shadowOf(sunflower).getNextStartedActivity();
        assertEquals(OnlineReadingActivity.class.getName(), reading.getComponent().getClassName());
        OnlineReadingActivity online = Robolectric.buildActivity(OnlineReadingActivity.class, reading).setup().get();
        online.findViewById(R.id.img1).performClick();
        Intent web = shadowOf(online).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The reading page's first image opens the web page with that title.
        assertEquals("微信读书", web.getStringExtra("title"));
    }

    /**
     * Uniform list: the row image shows pre-order or buy, and each kind opens its own details
     * screen.
     */
    @Test
    public void b8_uniformsListPreOrderOrBuy() {
        signInWithStudent("13800000109");
        ArmorActivity armor = Robolectric.buildActivity(ArmorActivity.class).setup().get();
        RecyclerView uniforms = list(armor.findViewById(R.id.recyclerview_ArmorActivity));
        Backend.await(() -> count(uniforms) == 6);
        ImageView preOrder = row(uniforms, 0).findViewById(R.id.img_OrderOrBuy);
        // Row 0 shows the pre-order image and row 2 the buy image; the taps below check that the
        // screen opened matches.
        assertEquals(R.mipmap.xfyd, shadowOf(preOrder.getDrawable()).getCreatedFromResId());
        ImageView buy = row(uniforms, 2).findViewById(R.id.img_OrderOrBuy);
        assertEquals(R.mipmap.xfdg, shadowOf(buy.getDrawable()).getCreatedFromResId());

        tick();
        row(uniforms, 0).findViewById(R.id.lienar_home).performClick();
        Intent one = shadowOf(armor).getNextStartedActivity();
        assertEquals(ProductDetails1Activity.class.getName(), one.getComponent().getClassName());
        // Pre-order rows open ProductDetails1Activity with type 2, and rows to buy open
        // ProductDetails2Activity.
        assertEquals(2, one.getIntExtra("type", 0));
        tick();
        row(uniforms, 2).findViewById(R.id.lienar_home).performClick();
        assertEquals(ProductDetails2Activity.class.getName(), shadowOf(armor).getNextStartedActivity().getComponent().getClassName());

        // The service button opens Home1Activity, whose first image opens the online service page.
        armor.findViewById(R.id.img_bt).performClick();
        Intent service = shadowOf(armor).getNextStartedActivity();
        assertEquals(Home1Activity.class.getName(), service.getComponent().getClassName());
        Home1Activity home1 = Robolectric.buildActivity(Home1Activity.class, service).setup().get();
        home1.findViewById(R.id.img1).performClick();
        // Only the title extra is checked, not which screen class opens.
        assertEquals("在线客服", shadowOf(home1).getNextStartedActivity().getStringExtra("title"));
    }

    /**
     * Buying a uniform: a spec pair without stock is refused, then payment by points and by
     * WeChat.
     */
    @Test
    public void b9_buyUniformWithPoints() {
        signInWithStudent("13800000110");
        points(20000);
        address();
        ProductDetails2Activity details = Robolectric.buildActivity(ProductDetails2Activity.class, new Intent().putExtra("id", "u3")).setup().get();
        Backend.await(() -> "春秋运动校服".equals(text(details.getWindow().getDecorView(), R.id.tv_name_ProductDetailsActivity)));
        tick();
        details.findViewById(R.id.tv_purchase_ProductDetailsActivity).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Specs are read from the stored uniform, so the test taps the texts the sheet shows,
        // group by group.
        List<Map<String, Object>> specs = specs("u3");
        // The third value of group 0 with the second of group 1 has no stock, so confirming gives
        // a toast and starts nothing.
        clickText(sheet, value(specs, 0, 2));
        clickText(sheet, value(specs, 1, 1));
        sheet.findViewById(R.id.btn_sure).performClick();
        assertEquals("该规格暂无库存,请重新选择!", ShadowToast.getTextOfLatestToast());
        // The first value of both groups has stock, and confirming starts the order screen.
        clickText(sheet, value(specs, 0, 0));
        clickText(sheet, value(specs, 1, 0));
        sheet.findViewById(R.id.btn_sure).performClick();
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrder3Activity.class.getName(), order.getComponent().getClassName());

        ConfirmOrder3Activity confirm = Robolectric.buildActivity(ConfirmOrder3Activity.class, order).setup().get();
        Backend.await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_name_ConfirmOrder3Activity).equals("张三"));
        // ￥139.00 is the total for that spec pair.
        assertEquals("￥139.00", text(confirm.getWindow().getDecorView(), R.id.tv_allMoney_ConfirmOrder3Activity));
        confirm.findViewById(R.id.linear_Alipay_ConfirmOrder3Activity).performClick();
        tick();
        confirm.findViewById(R.id.tv_ConfirmOrder3Activity).performClick();
        tick();
        typePassword(ShadowDialog.getLatestDialog(), "123456");
        // The toast and finish come after the pay call answers, so both are awaited.
        Backend.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isFinishing());
        Map<String, Object> bought = backend.server.store.find("uniformOrder", "customerId", customer.get("customerId"));
        assertEquals(true, bought.get("paid"));
        // The chosen specs are stored as their ids joined with a comma.
        assertEquals("us141,us151", bought.get("specIds"));
        // 20000 − 6100 = 13900 points for ￥139.00, the same 100 points per ￥1 as in b4.
        assertEquals(6100L, ((Number) customer.get("totalScore")).longValue());

        // WeChat: the order is handed to the mini program and waits there unpaid.
        ConfirmOrder3Activity wechat = Robolectric.buildActivity(ConfirmOrder3Activity.class, order).setup().get();
        // The name shows the address has loaded before the tap.
        Backend.await(() -> text(wechat.getWindow().getDecorView(), R.id.tv_name_ConfirmOrder3Activity).equals("张三"));
        tick();
        wechat.findViewById(R.id.tv_ConfirmOrder3Activity).performClick();
        // No method is tapped here; the screen finishes once the order is handed over.
        Backend.await(wechat::isFinishing);
        Map<String, Object> unpaid = backend.server.store.where("uniformOrder", "customerId", customer.get("customerId")).get(1);
        // payType 4 marks this second, unpaid order.
        assertEquals("4", unpaid.get("payType"));
        assertEquals(false, unpaid.get("paid"));
    }

    /**
     * Uniform pre-order: a free uniform booked for the student, then a paid one settled with
     * points.
     */
    @Test
    public void b10_preOrderUniform() {
        signInWithStudent("13800000111");
        points(30000);
        // u1 is booked without payment; tapping purchase before specs are chosen opens a dialog
        // instead.
        ProductDetails1Activity free = uniformDetails("u1");
        free.findViewById(R.id.tv_purchase_ProductDetails1Activity).performClick();
        assertEquals("请选择校服规格", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.base_dialog_message));
        chooseSpecs(free, "u1");
        tick();
        free.findViewById(R.id.tv_purchase_ProductDetails1Activity).performClick();
        // The student dialog opens after a load, so it is awaited instead of read at once.
        Dialog student = awaitStudentDialog();
        assertEquals("小明", text(student.getWindow().getDecorView(), R.id.tv_studentName));
        tick();
        student.findViewById(R.id.tv_submit).performClick();
        Backend.await(() -> "预订成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> reserved = backend.server.store.find("uniformOrder", "uniformId", "u1");
        // payType 5 marks the free booking.
        assertEquals("5", reserved.get("payType"));

        // A uniform that must be paid: the popup offers WeChat or points.
        ProductDetails1Activity paid = uniformDetails("u2");
        chooseSpecs(paid, "u2");
        tick();
        paid.findViewById(R.id.tv_purchase_ProductDetails1Activity).performClick();
        tick();
        awaitStudentDialog().findViewById(R.id.tv_submit).performClick();
        payWithPoints(paid);
        Backend.await(() -> backend.server.store.find("uniformOrder", "uniformId", "u2") != null);
        // payType 3 marks payment with points.
        assertEquals("3", backend.server.store.find("uniformOrder", "uniformId", "u2").get("payType"));
        // 30000 − 3200 = 26800 points spent on u2.
        assertEquals(3200L, ((Number) customer.get("totalScore")).longValue());
    }

    /**
     * Milk pre-order: with the meals closed only milk shows, and it is booked and paid with
     * points.
     */
    @Test
    public void b11_preOrderMilk() {
        signInWithStudent("13800000112");
        points(40000);
        // The school meals have closed: only milk can be pre-ordered.
        for (Map<String, Object> goods : backend.server.store.where("reserveGoods", "type", 1L)) {
            goods.put("expireTime", "2020-01-01 00:00:00");
        }
        HomeSchoolActivity school = Robolectric.buildActivity(HomeSchoolActivity.class, new Intent().putExtra("schoolId", "1")).setup().get();
        // Both entries sit in the list's first row, which row lays out.
        View header = row(list(school.findViewById(R.id.recyclerview_HomeSchoolActivity)), 0);
        ImageView milk = header.findViewById(R.id.img2);
        ImageView meal = header.findViewById(R.id.img1);
        // The visible milk and gone meal are awaited together, as both depend on the same load.
        Backend.await(() -> milk.getVisibility() == View.VISIBLE && meal.getVisibility() == View.GONE);
        milk.performClick();
        Intent listIntent = shadowOf(school).getNextStartedActivity();
        BookListActivity books = Robolectric.buildActivity(BookListActivity.class, listIntent).setup().get();
        assertEquals("预购牛奶", text(books.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView milks = list(books.findViewById(R.id.recyclerview_BookListActivity));
        Backend.await(() -> count(milks) == 2);
        row(milks, 0).findViewById(R.id.linear).performClick();
        Intent detailsIntent = shadowOf(books).getNextStartedActivity();
        // The first milk row is reserve goods r4.
        assertEquals("r4", detailsIntent.getStringExtra("id"));

        ProductDetails1Activity details = Robolectric.buildActivity(ProductDetails1Activity.class, detailsIntent).setup().get();
        Backend.await(() -> "学生纯牛奶（学期装）".equals(text(details.getWindow().getDecorView(), R.id.tv_name_ProductDetails1Activity)));
        tick();
        details.findViewById(R.id.tv_purchase_ProductDetails1Activity).performClick();
        tick();
        awaitStudentDialog().findViewById(R.id.tv_submit).performClick();
        payWithPoints(details);
        Backend.await(() -> "预订成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.server.store.find("reserveOrder", "customerId", customer.get("customerId"));
        assertEquals("r4", order.get("reserveGoodsId"));
        assertEquals(true, order.get("paid"));
        // 40000 − 4000 = 36000 points paid for r4, and the order is marked paid.
        assertEquals(4000L, ((Number) customer.get("totalScore")).longValue());
    }

    /**
     * Student equipment: categories, the goods of one, and the seller's call dialog.
     */
    @Test
    public void b12_studentEquipmentCallsTheSeller() {
        signInWithStudent("13800000113");
        // Storage permissions are granted before the screen starts, so no permission prompt
        // interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudentEquipmentActivity equipment = Robolectric.buildActivity(StudentEquipmentActivity.class).setup().get();
        RecyclerView categories = equipment.findViewById(R.id.recycler_StudentEquipment);
        Backend.await(() -> count(categories) == 3);
        row(categories, 0).findViewById(R.id.img).performClick();
        Intent intent = shadowOf(equipment).getNextStartedActivity();
        assertEquals(EquipmentDetailsActivity.class.getName(), intent.getComponent().getClassName());

        EquipmentDetailsActivity details = Robolectric.buildActivity(EquipmentDetailsActivity.class, intent).setup().get();
        RecyclerView goods = list(details.findViewById(R.id.recycler_EquipmentDetails));
        Backend.await(() -> count(goods) == 5);
        TextView contact = row(goods, 0).findViewById(R.id.tv_state);
        assertEquals("联系商家", contact.getText().toString());
        contact.performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog masks the middle four digits of the phone, but the dial intent carries the
        // full number.
        assertEquals("138****0001", text(call.getWindow().getDecorView(), R.id.tv_phone));
        call.findViewById(R.id.tv_send).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13807310001", dial.getDataString());
    }

    // ---- helpers

    /** Signs in and gives the user a selected student of school 1, as the student screens leave it. */
    private void signInWithStudent(String phone) {
        // The customer id from the session finds the customer row in the store.
        String customerId = backend.signIn(phone).getCustomerId();
        customer = backend.server.store.find("customer", "customerId", customerId);
        // ifSelected true makes this the chosen student, in school 1, the school that b11 opens.
        backend.server.store.add("student", "studentId", rec("customerId", customerId, "studentName", "小明",
                "sex", "1", "birthday", "2015-03-01", "studentCode", "", "schoolId", "1", "schoolName", "北京市东城区育才小学",
                "gradeId", "101", "gradeName", "一年级", "classId", "10101", "className", "1班", "ifSelected", true));
    }

    /** Points and the pay password 123456, set as the account screens set them. */
    private void points(long points) {
        // The score and an MD5 of 123456 go on the record, and the saved flag on the device, so
        // the screen and the backend both see a password.
        customer.put("totalScore", points);
        customer.put("payPassword", Tool.getMD5("123456"));
        customer.put("ifPayPassword", true);
        MySharedPreferences.save(RuntimeEnvironment.getApplication(), "ifPayPassword", "true");
    }

    /**
     * A default address, isDefault "1", whose consignee name the order screens show.
     */
    private void address() {
        backend.server.store.add("address", "addressId", rec("customerId", customer.get("customerId"), "consignee", "张三",
                "telephone", "13900000000", "province", "北京市", "city", "北京市", "county", "东城区",
                "addressDetail", "和平里北街1号", "isDefault", "1"));
    }

    /**
     * Waits until the stored goods name shows, then ticks so the first tap on the screen counts.
     */
    private ProductDetailsActivity details(String goodsId) {
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", goodsId)).setup().get();
        Object name = backend.server.store.find("goods", "goodsId", goodsId).get("goodsName");
        Backend.await(() -> name.equals(text(details.getWindow().getDecorView(), R.id.tv_name_ProductDetailsActivity)));
        tick();
        return details;
    }

    /** Buys the goods (without specs) now from its details: the order screen's intent. */
    private Intent buyNow(String goodsId) {
        ProductDetailsActivity details = details(goodsId);
        // The spec sheet of goods without specs confirms at once.
        details.findViewById(R.id.tv_purchase_ProductDetailsActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrder1Activity.class.getName(), order.getComponent().getClassName());
        return order;
    }

    private ProductDetails1Activity uniformDetails(String uniformId) {
        // type 2 is the mode the uniform list passes in b8.
        Intent intent = new Intent().putExtra("id", uniformId).putExtra("type", 2);
        ProductDetails1Activity details = Robolectric.buildActivity(ProductDetails1Activity.class, intent).setup().get();
        Object name = backend.server.store.find("uniform", "uniformId", uniformId).get("name");
        Backend.await(() -> name.equals(text(details.getWindow().getDecorView(), R.id.tv_name_ProductDetails1Activity)));
        tick();
        return details;
    }

    /** Picks the first value of every spec group in the uniform's spec sheet. */
    private void chooseSpecs(ProductDetails1Activity details, String uniformId) {
        // settle lets the details screen finish its pending work before the spec line is tapped.
        settle();
        details.findViewById(R.id.tv_Spec_ProductDetails1Activity).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<Map<String, Object>> specs = specs(uniformId);
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < specs.size(); i++) {
            clickText(sheet, value(specs, i, 0));
            // Values are joined with single spaces: two groups whose first values are A and B give
            // "A B", the text the details screen must show.
            chosen.append(i == 0 ? "" : " ").append(value(specs, i, 0));
        }
        sheet.findViewById(R.id.btn_sure).performClick();
        assertEquals(chosen.toString(), text(details.getWindow().getDecorView(), R.id.tv_Spec_ProductDetails1Activity));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> specs(String uniformId) {
        // The uniform record holds its specs as a list of groups, each with a specValues list of
        // maps carrying a value string.
        return (List<Map<String, Object>>) backend.server.store.find("uniform", "uniformId", uniformId).get("specs");
    }

    @SuppressWarnings("unchecked")
    private static String value(List<Map<String, Object>> specs, int group, int index) {
        // group and index count from 0, so (0, 2) is the third value of the first group.
        return (String) ((List<Map<String, Object>>) specs.get(group).get("specValues")).get(index).get("value");
    }

    private static Dialog awaitStudentDialog() {
        // A dialog must exist, have tv_submit as the student dialog does, and be showing, so an
        // older dialog is never returned.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses points in the pay popup and types the pay password. */
    private static void payWithPoints(Activity activity) {
        // The pay choice is a popup window, found as the application's latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.linear_integral).performClick();
        tick();
        typePassword(ShadowDialog.getLatestDialog(), "123456");
    }

    private static void typePassword(Dialog keyboard, String password) {
        // Each digit is tapped as a key found by its text, so the keyboard has to show digits as
        // text views.
        for (char digit : password.toCharArray()) {
            clickText(keyboard.getWindow().getDecorView(), String.valueOf(digit));
        }
    }

    private static Map<String, Object> rec(Object... pairs) {
        Map<String, Object> record = new LinkedHashMap<>();
        // Arguments alternate key, value; an odd count fails on pairs[k + 1], and LinkedHashMap
        // keeps the given order.
        for (int k = 0; k < pairs.length; k += 2) {
            record.put((String) pairs[k], pairs[k + 1]);
        }
        return record;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // null when the id is not under root, so waits can compare before the view exists.
        return view == null ? null : view.getText().toString();
    }

    /** Types the keyword and presses the keyboard's search key (the screens hide the keyboard of the focused view). */
    private static void search(Activity activity, int editText, String keyword) {
        EditText view = activity.findViewById(editText);
        // Focus is set on the view and in the shadow so the screen's keyboard-hiding code finds a
        // focused view.
        view.requestFocus();
        shadowOf(activity).setCurrentFocus(view);
        view.setText(keyword);
        // onEditorAction runs the screen's listener as the keyboard's search key would.
        view.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list of the search tab of that class, once its page is shown. */
    private static RecyclerView tab(SearchActivity search, Class<? extends Fragment> type) {
        return list(tabView(search, type));
    }

    private static View tabView(SearchActivity search, Class<? extends Fragment> type) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a view counts, so a tab whose page has not been created is
            // skipped.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // An empty View is returned instead of null, so list gives null, count gives 0 and waits
        // keep polling.
        return new View(search);
    }

    /** Clicks the first view under root whose text is the given one. */
    private static void clickText(View root, String text) {
        // settle first so views added by the previous tap are laid out before the search.
        settle();
        View found = withText(root, text);
        assertNotNull("no view with text " + text, found);
        found.performClick();
    }

    private static View withText(View root, String text) {
        // Depth first in child order, the root before its children, so the first match in that
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list under root (a RefreshRecyclerView keeps its list as a child). */
    private static RecyclerView list(View root) {
        // The root itself counts, so a RecyclerView passed in is returned as is.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // 0 for a missing list or adapter, so waits can run before the list is there.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of the list at that position. */
    private static View row(RecyclerView list, int position) {
        // Measured 1080 px wide and up to 100000 px high so every row of these short lists is laid
        // out; a row outside the laid-out area has no holder and the next line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The banner's page of that item, bound as the pager binds it (pages count from the added first copy). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bannerItem(Banner banner, int index) {
        // The holder is made and bound directly, not through the pager, so its click is tested
        // without scrolling; position index + 1 skips the leading copy, so index 1 binds position
        // 2.
        RecyclerView.Adapter adapter = banner.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) banner.getViewPager2().getChildAt(0), 0);
        adapter.bindViewHolder(holder, index + 1);
        return holder.itemView;
    }

    /** Runs what the main looper has due (layout passes, and ButterKnife letting the next bound click through). */
    private static void settle() {
        // Advances the main looper clock by 50 ms and runs the tasks due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets a second pass, so the next tap is not dropped as a double tap (UtilsDwon.isFastClick). */
    private static void tick() {
        // A full second of looper time; the tests call it between two taps on the same screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
