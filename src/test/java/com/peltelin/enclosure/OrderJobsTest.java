/*
 * Robolectric tests of the shopping flows: cart, checkout and payment, order lists and details,
 * tracking, invoices, group-buy, pre-order records and after-sale. Each test starts signed in as
 * one customer. It seeds data either directly in backend.server.store or by sending real API
 * requests through call, which fails on any reply code other than "0". Screens are then built with
 * Robolectric, driven with the static click, popup and confirm helpers, and awaited until the UI
 * or the store shows the expected state. A test moves from screen to screen with next, which
 * builds whatever activity a screen started last. PayTask.setNextResult("9000") makes the
 * following Alipay call succeed, and without it the tests expect a failure.
 */
package com.peltelin.enclosure;

import static com.peltelin.enclosure.Backend.settle;
import static com.peltelin.enclosure.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.base.model.Base;
import com.base.util.Tool;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.peltelin.enclosure.home.ConfirmOrder2Activity;
import com.peltelin.enclosure.home.CurriculumActivity;
import com.peltelin.enclosure.home.GroupPaymentActivity;
import com.peltelin.enclosure.home.PaymentFailedActivity;
import com.peltelin.enclosure.home.PaymentResultsActivity;
import com.peltelin.enclosure.home.PaymentSuccessfulActivity;
import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.my.AfterSaleActivity;
import com.peltelin.enclosure.my.AfterSaleDel1Activity;
import com.peltelin.enclosure.my.AfterSaleDelActivity;
import com.peltelin.enclosure.my.AfterSaleDelFragment;
import com.peltelin.enclosure.my.AfterSaleListActivity;
import com.peltelin.enclosure.my.ApplyForRefundActivity;
import com.peltelin.enclosure.my.ApplyInvoicingActivity;
import com.peltelin.enclosure.my.GroupBuyActivity;
import com.peltelin.enclosure.my.GroupBuyDetailsActivity;
import com.peltelin.enclosure.my.InvoiceDetailsActivity;
import com.peltelin.enclosure.my.LogisticsActivity;
import com.peltelin.enclosure.my.MyOrderActivity;
import com.peltelin.enclosure.my.OrderDetailsActivity;
import com.peltelin.enclosure.my.PreOrderRecordActivity;
import com.peltelin.enclosure.my.SchoolMealFragment;
import com.peltelin.enclosure.my.SchoolUniformFragment;
import com.peltelin.enclosure.my.UniformApplyForRefundActivity;
import com.peltelin.enclosure.my.UniformDetailsActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;


import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Jobs C1–C11 and D1–D4: cart, orders, payment, invoices, group-buy, pre-order records and after-sale. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /** A small grey PNG, the photo a user picks. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAATElEQVR42u3PMQ0AAAwDoPrXVlGVsHsJOCB9LgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgIClwFFIkI7EKRuHwAAAABJRU5ErkJggg==";
    /**
     * Supplies the test server, its store and signIn for every test.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * The signed-in customer's row in the server store. Tests change it in place (token, pay
     * password, points) and expect the server to see the change.
     */
    private Map<String, Object> me;

    @Before
    public void signIn() {
        // Runs before every test, so each one starts signed in as the same customer. The customer
        // row is then found by its mobile number.
        backend.signIn("13800001201");
        me = backend.server.store.find("customer", "mobile", "13800001201");
    }

    @Test
    public void c1_viewCartGroupedByShopWithOffSaleList() {
        // The controller is kept so that the test can pause and resume MainActivity, which makes
        // the cart load again from the server.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        settle();
        click(main.findViewById(R.id.tv_cart));
        Backend.await(() -> main.findViewById(R.id.linear_no).getVisibility() == View.VISIBLE);
        // With nothing in the cart the empty view shows and the total reads ¥0.
        assertEquals("¥0", text(main, R.id.tv_shopcart_amount));

        // Three lines are added through the API. Goods 8 is then taken off sale directly in the
        // store, so the next load sees it as off sale without another request.
        cart("3", 2);
        cart("9", 1);
        cart("8", 1);
        goods("8").put("onSale", false);
        // Pausing and resuming reloads the cart with the changed data.
        screen.pause().resume();
        // Only the two on-sale lines count toward 共计2件宝贝, even though goods 3 has amount 2. They
        // fall into 2 shop groups, and goods 8 goes to the off-sale list as its one row.
        Backend.await(() -> text(main, R.id.tv_ordernum_ShopCart).equals("共计2件宝贝"));
        ExpandableListView shops = main.findViewById(R.id.shopping_car_lv_list);
        assertEquals(2, shops.getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearsx).getVisibility());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.reyclerview_shixiao)).getAdapter().getItemCount());

        // The off-sale line comes back on sale and another goes off: clearing the off-sale list removes only the latter.
        goods("8").put("onSale", true);
        // Goods 9 goes off sale while goods 8 comes back.
        goods("9").put("onSale", false);
        screen.pause().resume();
        // One group remains, holding goods 3 and 8, so those two share a shop and goods 9 has left
        // the groups.
        Backend.await(() -> shops.getExpandableListAdapter().getGroupCount() == 1);
        // Clearing the off-sale list deletes only goods 9's line, which leaves 2 of the 3 cart
        // rows in the store.
        click(main.findViewById(R.id.tv_deletesx));
        Backend.await(() -> main.findViewById(R.id.linearsx).getVisibility() == View.GONE);
        assertEquals(2, backend.server.store.where("cart", "customerId", me.get("customerId")).size());
    }

    @Test
    public void c2_editQuantityAndRemoveCheckedItems() {
        cart("3", 2);
        cart("9", 1);
        // Both lines are added before the cart opens, so the first load already shows them.
        MainActivity main = openCart();
        ExpandableListView shops = main.findViewById(R.id.shopping_car_lv_list);
        // The first tap on tv_shopcart_editor turns the footer button into delete. With nothing
        // checked, deleting only shows the prompt, and the second tap leaves delete mode.
        click(main.findViewById(R.id.tv_shopcart_editor));
        click(main.findViewById(R.id.tv_shopcart_settlement));
        assertEquals("请选择要删除的商品", message(ShadowDialog.getLatestDialog()));
        click(main.findViewById(R.id.tv_shopcart_editor));

        // The newest line's shop comes first: 葵花书屋 (goods 9), then the official store (goods 3 at 19.90).
        click(line(shops, 1).findViewById(R.id.cb_goods));
        // Checking goods 3 and adding one takes it from 2 to 3 pieces: 3 × 19.90 = ¥59.70, with
        // one checked line, 结算(1). The store row follows once the update request is answered.
        click(line(shops, 1).findViewById(R.id.tv_add));
        assertEquals("¥59.70", text(main, R.id.tv_shopcart_amount));
        assertEquals("结算(1)", text(main, R.id.tv_shopcart_settlement));
        Map<String, Object> line = backend.server.store.find("cart", "goodsId", "3");
        Backend.await(() -> String.valueOf(line.get("amount")).equals("3"));

        // Back in delete mode, the still-checked goods 3 line is removed through the dialog's
        // delete button, so only goods 9 is left.
        click(main.findViewById(R.id.tv_shopcart_editor));
        click(main.findViewById(R.id.tv_shopcart_settlement));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_dialog_shopcart));
        Backend.await(() -> text(main, R.id.tv_ordernum_ShopCart).equals("共计1件宝贝"));
        List<Map<String, Object>> left = backend.server.store.where("cart", "customerId", me.get("customerId"));
        assertEquals(1, left.size());
        assertEquals("9", left.get(0).get("goodsId"));
    }

    @Test
    public void c3_checkOutCartAndPayByAlipay() {
        // One default address in 甘肃省 sets the freight the confirm screen charges.
        address("甘肃省");
        cart("3", 2);
        cart("9", 1);
        MainActivity main = openCart();
        click(main.findViewById(R.id.tv_shopcart_settlement));
        // With no line checked, settling starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.cb_shopcart_all));
        // Everything is checked: goods 3 at 2 × 19.90 = 39.80 plus one goods 9 at 32.80 gives
        // ¥72.60.
        assertEquals("¥72.60", text(main, R.id.tv_shopcart_amount));
        click(main.findViewById(R.id.tv_shopcart_settlement));
        ConfirmOrder2Activity confirm = next(main, ConfirmOrder2Activity.class);
        // Freight to 甘肃 is 8.00 per shop order.
        Backend.await(() -> text(confirm, R.id.tv_freight_ConfirmOrderActivity).equals("16.00元"));
        // The two shops make two orders, so freight is 2 × 8.00 = 16.00 and the total is 72.60 +
        // 16.00 = 88.60.
        assertEquals("￥88.60", text(confirm, R.id.tv_money_ConfirmOrderActivity));

        click(confirm.findViewById(R.id.linear_Alipay_ConfirmOrderActivity));
        // The result is set before the submit tap, so the PayTask call that the tap triggers
        // reports success and the success screen opens.
        PayTask.setNextResult("9000");
        click(confirm.findViewById(R.id.tv_submit_ConfirmOrderActivity));
        PaymentSuccessfulActivity paid = next(confirm, PaymentSuccessfulActivity.class);
        assertEquals("支付宝支付", text(paid, R.id.tv_payType));
        assertEquals("￥88.60", text(paid, R.id.tv_money));
        // The Alipay order info carries the combined total of 88.60.
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"88.60\""));
        List<Map<String, Object>> orders = backend.server.store.where("order", "customerId", me.get("customerId"));
        // The store keeps one order per shop: 39.80 + 8.00 = 47.80 and 32.80 + 8.00 = 40.80.
        // Comparing them as sets keeps the check independent of row order.
        assertEquals(new HashSet<>(Arrays.asList("47.80", "40.80")), new HashSet<>(Arrays.asList(orders.get(0).get("totalMoney"), orders.get(1).get("totalMoney"))));
        // A successful checkout empties the cart on the server.
        assertTrue(backend.server.store.where("cart", "customerId", me.get("customerId")).isEmpty());
    }

    @Test
    public void c3_aPickedAddressStaysWhenTheScreenComesBack() {
        address("甘肃省");
        // Both addresses are added as default. Clearing isDefault on the 北京市 one leaves 甘肃省 as the
        // default the confirm screen starts with, so freight reads 8.00 for the one shop.
        String picked = address("北京市");
        backend.server.store.find("address", "addressId", picked).put("isDefault", "0");
        cart("3", 2);
        MainActivity main = openCart();
        click(main.findViewById(R.id.cb_shopcart_all));
        click(main.findViewById(R.id.tv_shopcart_settlement));
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<ConfirmOrder2Activity> controller = Robolectric.buildActivity(ConfirmOrder2Activity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ConfirmOrder2Activity confirm = controller.get();
        Backend.await(() -> text(confirm, R.id.tv_freight_ConfirmOrderActivity).equals("8.00元"));

        // The address list answers with the picked address; then the screen resumes.
        AddressList address = new Gson().fromJson(new Gson().toJson(backend.server.store.find("address", "addressId", picked)), AddressList.class);
        // Feeds the picked address back with request code 10002 and result code 20002. The Gson
        // round trip turns the store's map into an AddressList.
        confirm.onActivityResult(10002, 20002, new Intent().putExtra("address", address));
        // Pausing and resuming afterwards checks that the screen's resume keeps the picked address
        // instead of loading the default again.
        controller.pause().resume();
        Backend.settle();
        assertTrue(text(confirm, R.id.tv_address_ConfirmOrderActivity).startsWith("北京市"));
    }

    @Test
    public void c4_myOrdersConfirmDeletePayAndCancel() {
        // With merchantSeconds 0 the paid order shows 卖家已发货 at once, which lets it be confirmed
        // received.
        setting("merchantSeconds", 0);
        String address = address("浙江省");
        // The unpaid order is one goods 3 at 19.90, and the paid one is goods 8 paid with 4000
        // points.
        String unpaid = unpaidOrder(address, "3", 1);
        String paid = paidOrder(address, "8", 4000);
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("state", 0)).setup().get();
        // The 全部 page lists both orders.
        RecyclerView list = list(page(screen, "全部"), R.id.recyclerview_order);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the paid order, the later one, so the list puts newer orders first.
        assertEquals("卖家已发货", text(row(list, 0), R.id.tv_state));

        // The same tv_delete button asks to confirm receipt, to delete or to cancel depending on
        // the order's state, as the three dialog messages here show.
        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm("您确定要确认收货吗？");
        Backend.await(() -> "交易完成".equals(text(row(list, 0), R.id.tv_state)));
        // Confirming receipt sets orderStatus "4", shown as 交易完成.
        assertEquals("4", order(paid).get("orderStatus"));
        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm("您确定要删除此订单吗？");
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // Deleting removes the order from the store, so the list shrinks to the unpaid order.
        assertNull(order(paid));

        assertEquals("等待买家付款", text(row(list, 0), R.id.tv_state));
        // The pay button opens a popup. Without setNextResult the Alipay call fails with a toast,
        // and the request still carries 19.90 for one goods 3.
        click(row(list, 0).findViewById(R.id.tv_fukuan));
        click(popup(R.id.linear_alipay));
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"19.90\""));

        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm("您确定要取消此订单吗？");
        Backend.await(() -> "已关闭".equals(text(row(list, 0), R.id.tv_state)));
        // Cancelling sets orderStatus "5", shown as 已关闭.
        assertEquals("5", order(unpaid).get("orderStatus"));
    }

    @Test
    public void c4_expiredSignInOpensSignIn() {
        // Changing the token in the server's customer row leaves the app's saved token unknown.
        // The order list must then show the toast and start SignInActivity.
        me.put("token", "expired");
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c5_orderDetailsTotalsPayAndCancel() {
        // Two goods 9 sent to 甘肃省: 2 × 32.80 = 65.60 for goods, 8.00 freight, 73.60 in total.
        String id = unpaidOrder(address("甘肃省"), "9", 2);
        // An empty servicePhone makes the phone tap show the 客服电话有误 dialog instead of dialing.
        order(id).put("servicePhone", "");
        OrderDetailsActivity details = details(id);
        assertEquals("￥65.60", text(details, R.id.tv_shopMoney_OrderDetailsActivity));
        assertEquals("￥8.00", text(details, R.id.tv_yunfei_OrderDetailsActivity));
        assertEquals("￥73.60", text(details, R.id.tv_totalMoney_OrderDetailsActivity));
        assertEquals("葵花书屋", text(details, R.id.tv_shopName_OrderDetailsActivity));
        click(details.findViewById(R.id.tv_shopPhone_OrderDetailsActivity));
        assertEquals("客服电话有误", message(ShadowDialog.getLatestDialog()));

        // WeChat Pay: without the WeChat app the SDK sends nothing, and the screen stays.
        click(details.findViewById(R.id.tv_fukuan_OrderDetailsActivity));
        click(popup(R.id.linear_wechat));
        // The loading dialog is taken right after the choice, so the wait watches that same dialog
        // close.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());
        assertNull(shadowOf(details).getNextStartedActivity());
        // Alipay answers "not paid".
        click(details.findViewById(R.id.tv_fukuan_OrderDetailsActivity));
        click(popup(R.id.linear_alipay));
        // Alipay reports failure, so PaymentFailedActivity opens and the order stays at status
        // "1".
        next(details, PaymentFailedActivity.class);
        assertEquals("1", order(id).get("orderStatus"));

        // A fresh details screen is used for the cancel. Confirming it finishes the screen with
        // 取消成功 and sets status "5".
        OrderDetailsActivity again = details(id);
        click(again.findViewById(R.id.tv_delete_OrderDetailsActivity));
        confirm("您确定要取消此订单吗？");
        Backend.await(again::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", order(id).get("orderStatus"));
    }

    @Test
    public void c6_trackShippedOrderAndUniformOrder() {
        String address = address("浙江省");
        // With merchantSeconds 3600 the new paid order is not yet shipped, so its tracking (type
        // 1) shows the empty view.
        setting("merchantSeconds", 3600);
        LogisticsActivity none = logistics(paidOrder(address, "8", 4000), 1);
        Backend.await(() -> none.findViewById(R.id.linear_no).getVisibility() == View.VISIBLE);

        // With 0 the next paid order is shipped at once, and the details show the tracking link.
        setting("merchantSeconds", 0);
        OrderDetailsActivity details = details(paidOrder(address, "8", 4000));
        Backend.await(() -> details.findViewById(R.id.tv_wuliu_OrderDetailsActivity).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.tv_wuliu_OrderDetailsActivity));
        LogisticsActivity shipped = next(details, LogisticsActivity.class);
        // The tracking screen names the carrier and a number that starts with YT.
        Backend.await(() -> "圆通速递".equals(text(shipped, R.id.tv_name)));
        assertTrue(text(shipped, R.id.tv_orderNum).startsWith("快递单号：YT"));

        String uniform = uniformOrder(address);
        // Type 2 tracks a uniform order, and the shown number must match the expressNo stored for
        // it.
        LogisticsActivity uniformTrace = logistics(uniform, 2);
        String number = "快递单号：" + backend.server.store.find("uniformOrder", "orderId", uniform).get("expressNo");
        Backend.await(() -> number.equals(text(uniformTrace, R.id.tv_orderNum)));
    }

    @Test
    public void c7_invoiceApplyEditRevokeAndDownload() {
        // Both delays are 0 while the order is paid and received. merchantSeconds then goes back
        // to 3600, so the invoice applied for below stays 申请中 until it is set to 0 again.
        setting("merchantSeconds", 0);
        setting("afterSaleSeconds", 0);
        String address = address("浙江省");
        String id = paidOrder(address, "8", 4000);
        receive(id);
        setting("merchantSeconds", 3600);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = list(page(orders, "全部"), R.id.recyclerview_order);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // After receipt the order reads 已关闭 and still offers an invoice.
        assertEquals("已关闭", text(row(list, 0), R.id.tv_state));
        click(row(list, 0).findViewById(R.id.tv_kaipiao));
        ApplyInvoicingActivity apply = next(orders, ApplyInvoicingActivity.class);
        // The invoice amount is 0.00 because the order was paid entirely with points.
        Backend.await(() -> text(apply, R.id.tv_money).equals("0.00"));
        // Choosing a company title changes the title hint. A company title also needs a taxpayer
        // number, so the first submit only shows the prompt.
        click(apply.findViewById(R.id.linear_qiye));
        Backend.await(() -> ((TextView) apply.findViewById(R.id.et_taitou)).getHint().toString().equals("填写需要开具发票的企业名称"));
        type(apply, R.id.et_taitou, "杭州某某科技有限公司");
        click(apply.findViewById(R.id.tv_sbmit));
        assertEquals("请输入纳税人识别号", message(ShadowDialog.getLatestDialog()));
        type(apply, R.id.et_num, "91330100MA2XXXXX0X");
        click(apply.findViewById(R.id.tv_sbmit));
        InvoiceDetailsActivity applied = next(apply, InvoiceDetailsActivity.class);
        // Submitting opens the invoice details, which read 申请中 and show the taxpayer number.
        Backend.await(() -> text(applied, R.id.tv_state).equals("申请中"));
        assertEquals("91330100MA2XXXXX0X", text(applied, R.id.tv_num));

        click(applied.findViewById(R.id.tv_update));
        ApplyInvoicingActivity edit = next(applied, ApplyInvoicingActivity.class);
        // Switching the edited invoice to a personal title drops the taxpayer number, which the
        // details show as --.
        click(edit.findViewById(R.id.linear_geren));
        type(edit, R.id.et_taitou, "张三");
        click(edit.findViewById(R.id.tv_sbmit));
        InvoiceDetailsActivity edited = next(edit, InvoiceDetailsActivity.class);
        Backend.await(() -> text(edited, R.id.tv_taitou).equals("张三"));
        assertEquals("--", text(edited, R.id.tv_num));
        // Revoking finishes the details with 撤销成功 and removes the invoice from the store.
        click(edited.findViewById(R.id.tv_revoke));
        Backend.await(edited::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.store.table("invoice").isEmpty());

        // Applied again, the stand-in merchant issues it: the details offer the download, which opens a browser.
        String invoiceId = call(api -> api.invoiceApply("0.00", id, "1", "张三", "", "", "", "", "")).getDatas();
        // With merchantSeconds back at 0, the invoice applied for through the API loads as issued,
        // so the details offer 下载发票.
        setting("merchantSeconds", 0);
        // Registers a browser activity with an http VIEW filter so the download Intent can
        // resolve. The screen starts a chooser, and the page Intent is read from its EXTRA_INTENT.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        InvoiceDetailsActivity issued = Robolectric.buildActivity(InvoiceDetailsActivity.class,
                new Intent().putExtra("id", invoiceId).putExtra("orderid", id)).setup().get();
        Backend.await(() -> text(issued, R.id.tv_update).equals("下载发票"));
        assertEquals("已开票", text(issued, R.id.tv_state));
        click(issued.findViewById(R.id.tv_update));
        Backend.await(() -> shadowOf(issued).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(issued).getNextStartedActivity();
        Uri page = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        // The downloaded page's path carries the invoice id.
        assertEquals("/doc/invoice-" + invoiceId + ".html", page.getPath());
    }

    @Test
    public void c8_groupBuyOrdersPayViewCancelAndDelete() {
        // ig1 is ordered unpaid at 99.00, and ig3 is expected to come out paid at once (待使用). The
        // list shows the later ig3 order as row 0.
        String unpaid = istOrder("ig1");
        String free = istOrder("ig3");
        ActivityController<GroupBuyActivity> controller = Robolectric.buildActivity(GroupBuyActivity.class).setup();
        GroupBuyActivity screen = controller.get();
        RecyclerView list = list(page(screen, "全部"), R.id.recyclerview_groupbuy);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("待支付", text(row(list, 1), R.id.tv_goodstate));
        assertEquals("总价: ￥99.00", text(row(list, 1), R.id.tv_price));
        click(row(list, 1).findViewById(R.id.tv_state));
        click(popup(R.id.linear_alipay));
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed Alipay request carries the order id after the "ist" prefix.
        assertTrue(PayTask.getLastOrderInfo().contains("ist" + unpaid));

        assertEquals("待使用", text(row(list, 0), R.id.tv_goodstate));
        click(row(list, 0).findViewById(R.id.tv_state));
        GroupBuyDetailsActivity details = next(screen, GroupBuyDetailsActivity.class);
        Map<String, Object> order = backend.server.store.find("istOrder", "orderId", free);
        // The details show the stored ticketCode after 券码 and two spaces.
        Backend.await(() -> text(details, R.id.tv_juanNum).equals("券码  " + order.get("ticketCode")));
        // For a paid group-buy the cancel button reads 申请退款. After confirming, the stored
        // orderStatus is the Long 4, not a String.
        assertEquals("申请退款", text(details, R.id.tv_quxiao));
        click(details.findViewById(R.id.tv_quxiao));
        confirm("您确定要取消此订单吗？");
        Backend.await(details::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4L, order.get("orderStatus"));

        // Resuming reloads the list, where the order now reads 已取消 and its button offers deletion.
        controller.pause().resume();
        Backend.await(() -> "已取消".equals(text(row(list, 0), R.id.tv_goodstate)));
        click(row(list, 0).findViewById(R.id.tv_state));
        confirm("您确定要删除此订单吗？");
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // Deleting removes the ig3 order from the store, so one row remains.
        assertNull(backend.server.store.find("istOrder", "orderId", free));
    }

    @Test
    public void c9_payForCourseGroupBuy() {
        CurriculumActivity course = Robolectric.buildActivity(CurriculumActivity.class, new Intent().putExtra("id", "ig1")).setup().get();
        // The course screen loads ig1 by the "id" extra before purchase is tapped.
        Backend.await(() -> text(course, R.id.tv_name).equals("阳光营养体验课"));
        click(course.findViewById(R.id.tv_purchase));
        GroupPaymentActivity pay = next(course, GroupPaymentActivity.class);
        assertEquals("99.00", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.linear_Alipay));
        // Set before the purchase tap, so this payment succeeds and PaymentResultsActivity shows
        // success.
        PayTask.setNextResult("9000");
        click(pay.findViewById(R.id.tv_purchase));
        PaymentResultsActivity result = next(pay, PaymentResultsActivity.class);
        assertEquals("支付宝支付", text(result, R.id.tv_payType));
        assertEquals("99.00", text(result, R.id.tv_money));
        Map<String, Object> order = backend.server.store.where("istOrder", "customerId", me.get("customerId")).get(0);
        // The stored group-buy order records 99.00 as payMoney.
        assertEquals("99.00", order.get("payMoney"));
        click(result.findViewById(R.id.tv_kan));
        Intent groupBuy = shadowOf(result).getNextStartedActivity();
        assertEquals(GroupBuyActivity.class.getName(), groupBuy.getComponent().getClassName());
        // tv_kan opens GroupBuyActivity with "state" 2.
        assertEquals(2, groupBuy.getIntExtra("state", 0));

        // Not paid: the result screen offers to pay again.
        GroupPaymentActivity again = Robolectric.buildActivity(GroupPaymentActivity.class, pay.getIntent()).setup().get();
        // Built from the first payment screen's Intent, so it pays for the same course. No result
        // is set this time, so the payment fails.
        click(again.findViewById(R.id.linear_Alipay));
        click(again.findViewById(R.id.tv_purchase));
        PaymentResultsActivity failed = next(again, PaymentResultsActivity.class);
        assertEquals("支付失败", text(failed, R.id.tv_title));
    }

    @Test
    public void c10_preOrderRecordsAndChangeSpec() {
        // A selected student and a points balance with pay password 123456 are set up before the
        // meal and uniform orders below.
        student();
        points();
        // Orders meal r2 with points and uniform u1 with spec ids us101,us111, so each record tab
        // lists one row.
        call(api -> api.scoreOrder("r2", "123456"));
        call(api -> api.uniformOrder("u1", 1, "us101,us111"));
        PreOrderRecordActivity screen = Robolectric.buildActivity(PreOrderRecordActivity.class).setup().get();
        RecyclerView meals = list(fragment(screen, SchoolMealFragment.class), R.id.recycler_schoolmeal);
        Backend.await(() -> meals.getAdapter().getItemCount() == 1);
        // The meal record shows its price in points, 48000积分.
        assertEquals("48000积分", text(row(meals, 0), R.id.tv_money));

        RecyclerView uniforms = list(fragment(screen, SchoolUniformFragment.class), R.id.recycler_schooluniform);
        Backend.await(() -> uniforms.getAdapter().getItemCount() == 1);
        // The uniform row lists its specs as 120 男款, one piece.
        assertEquals("规格：120 男款  1件", text(row(uniforms, 0), R.id.tv_guige));
        click(row(uniforms, 0).findViewById(R.id.tvupdate));
        // The spec sheet appears once its data loads, so the wait needs a dialog that already
        // contains btn_sure.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        Dialog specs = ShadowDialog.getLatestDialog();
        click(specs.findViewById(R.id.btn_sure));
        // Confirming with no spec picked only shows the 请选择规格 toast.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = specs.findViewById(R.id.recycler_view);
        // Picks the third option of the first group and the second of the second, then adds one
        // piece. The row then reads 140 女款 with 2 pieces, and the store keeps spec ids us103,us112
        // and money 336.00.
        click(((ViewGroup) row(groups, 0).findViewById(R.id.flow_layout_hot)).getChildAt(2));
        click(((ViewGroup) row(groups, 1).findViewById(R.id.flow_layout_hot)).getChildAt(1));
        click(specs.findViewById(R.id.iv_add));
        click(specs.findViewById(R.id.btn_sure));
        Backend.await(() -> "规格：140 女款  2件".equals(text(row(uniforms, 0), R.id.tv_guige)));
        Map<String, Object> order = backend.server.store.where("uniformOrder", "customerId", me.get("customerId")).get(0);
        assertEquals("us103,us112", order.get("specIds"));
        assertEquals("336.00", order.get("money"));

        // The sheet opens again at one piece, and one piece is what is saved.
        click(row(uniforms, 0).findViewById(R.id.tvupdate));
        // Waits for a sheet other than the first one.
        Backend.await(() -> ShadowDialog.getLatestDialog() != specs && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView groupsAgain = again.findViewById(R.id.recycler_view);
        click(((ViewGroup) row(groupsAgain, 0).findViewById(R.id.flow_layout_hot)).getChildAt(2));
        click(((ViewGroup) row(groupsAgain, 1).findViewById(R.id.flow_layout_hot)).getChildAt(1));
        click(again.findViewById(R.id.btn_sure));
        Backend.await(() -> "规格：140 女款  1件".equals(text(row(uniforms, 0), R.id.tv_guige)));
    }

    @Test
    public void c11_uniformOrderDetailsConfirmAndDelete() {
        // With merchantSeconds 0 the uniform order is already shipped and reads 待收货.
        setting("merchantSeconds", 0);
        String id = uniformOrder(address("浙江省"));
        PreOrderRecordActivity records = Robolectric.buildActivity(PreOrderRecordActivity.class).setup().get();
        RecyclerView uniforms = list(fragment(records, SchoolUniformFragment.class), R.id.recycler_schooluniform);
        Backend.await(() -> uniforms.getAdapter().getItemCount() == 1);
        click(row(uniforms, 0).findViewById(R.id.linear));
        UniformDetailsActivity details = next(records, UniformDetailsActivity.class);
        Backend.await(() -> text(details, R.id.tv_state_UniformDetailsActivity).equals("待收货"));
        // Uniform amounts show in points at one point a fen: 79.00 for the goods is 7900, and 6.00
        // freight is 600.
        assertEquals("7900积分", text(details, R.id.tv_totalMoney_UniformDetailsActivity));
        assertEquals("600积分", text(details, R.id.tv_fare));
        // The same button first confirms receipt, then, on the rebuilt screen reading 已完成, deletes
        // the order.
        click(details.findViewById(R.id.tv_delete_OrderDetailsActivity));
        confirm("您确定要确认收货吗？");
        Backend.await(details::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());

        UniformDetailsActivity received = Robolectric.buildActivity(UniformDetailsActivity.class, details.getIntent()).setup().get();
        Backend.await(() -> text(received, R.id.tv_state_UniformDetailsActivity).equals("已完成"));
        click(received.findViewById(R.id.tv_delete_OrderDetailsActivity));
        confirm("您确定要删除此订单吗？");
        Backend.await(received::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion removes the uniform order from the store.
        assertNull(backend.server.store.find("uniformOrder", "orderId", id));
    }

    @Test
    public void d1_applyForRefundWithPhoto() throws IOException {
        // With merchantSeconds 3600 the paid order is not yet shipped when the refund is applied
        // for.
        setting("merchantSeconds", 3600);
        String id = paidOrder(address("浙江省"), "8", 4000);
        OrderDetailsActivity details = details(id);
        // The after-sale link sits on the first goods row of the details list. The decor view is
        // passed so that list searches the whole window.
        click(row(list(details.getWindow().getDecorView(), R.id.recyclerview_OrderDetailsActivity), 0).findViewById(R.id.tv_shouhou));
        AfterSaleActivity kind = next(details, AfterSaleActivity.class);
        click(kind.findViewById(R.id.linear_tk));
        ApplyForRefundActivity apply = next(kind, ApplyForRefundActivity.class);
        // Submitting without a reason only shows the prompt.
        click(apply.findViewById(R.id.tv_Submit));
        assertEquals("请输入退款原因", message(ShadowDialog.getLatestDialog()));

        // The photo picker lists the device's Pictures folder.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The PNG is decoded from Base64 into the shared Pictures folder so the picker finds one
        // image. Storage and camera permissions are granted first so that tapping add opens the
        // picker.
        pictures.mkdirs();
        Files.write(new File(pictures, "receipt.png").toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup photos = apply.findViewById(R.id.photos_ApplyForRefundActivity);
        // The last child of the photo grid is the add tile.
        click(photos.getChildAt(photos.getChildCount() - 1));
        // The picker is started for a result and built from that Intent. The first image is
        // checked and the second child of its content root is tapped. The picker's result is then
        // handed back to the refund screen.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        ViewGroup picks = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) picks.getChildAt(0)).setItemChecked(0, true);
        click(picks.getChildAt(1));
        shadowOf(apply).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One photo tile plus the add tile make 2 children.
        assertEquals(2, photos.getChildCount());

        type(apply, R.id.et_RefundReason, "不想要了");
        click(apply.findViewById(R.id.tv_Submit));
        Backend.await(apply::isFinishing);
        assertEquals("申请售后成功", ShadowToast.getTextOfLatestToast());
        // The stored refund has type "1", the typed cause, one voucher URL and score "4000", the
        // points the order was paid with.
        Map<String, Object> refund = backend.server.store.where("refund", "orderId", id).get(0);
        assertEquals("1", refund.get("refundType"));
        assertEquals("不想要了", refund.get("cause"));
        assertEquals(1, ((List<?>) refund.get("voucherUrls")).size());
        assertEquals("4000", refund.get("score"));
    }

    @Test
    public void d2_afterSaleListSendReturnNumberCancelAndDelete() {
        setting("merchantSeconds", 0);
        String address = address("浙江省");
        // The first order gets a return request (type "2") under merchantSeconds 0, and it is
        // accepted at once. The second refund (type "1") is made under 3600 and stays pending.
        String returned = refund(paidOrder(address, "8", 4000), "2");
        String second = paidOrder(address, "3", 1990);
        setting("merchantSeconds", 3600);
        String applied = refund(second, "1");
        ActivityController<AfterSaleListActivity> controller = Robolectric.buildActivity(AfterSaleListActivity.class).setup();
        AfterSaleListActivity screen = controller.get();
        RecyclerView list = list(screen.getWindow().getDecorView(), R.id.recyclerview_AfterSaleListActivity);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // Newer requests come first: the pending refund is row 0 and the accepted return is row 1.
        assertEquals("退款处理中", text(row(list, 0), R.id.tv_state));
        assertEquals("卖家已同意,请回传快递单号", text(row(list, 1), R.id.tv_state));

        click(row(list, 1).findViewById(R.id.tv_chakan));
        AfterSaleDelActivity sendBack = next(screen, AfterSaleDelActivity.class);
        Backend.await(() -> sendBack.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        // The accepted return asks for a tracking number, and submitting an empty one only shows
        // the prompt.
        click(sendBack.findViewById(R.id.tv_submit));
        assertEquals("请输入快递单号", message(ShadowDialog.getLatestDialog()));
        type(sendBack, R.id.et_kuaidi, "YT9876543210");
        click(sendBack.findViewById(R.id.tv_submit));
        Backend.await(() -> sendBack.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        assertEquals("快递单号上传成功", ShadowToast.getTextOfLatestToast());
        // Sending the number hides the submit button and sets refundStatus "3".
        assertEquals("3", backend.server.store.find("refund", "refundOrderId", returned).get("refundStatus"));

        // The pending refund is opened and cancelled from its details, which finish with 取消成功.
        click(row(list, 0).findViewById(R.id.tv_chakan));
        AfterSaleDelActivity cancel = next(screen, AfterSaleDelActivity.class);
        Backend.await(() -> text(cancel, R.id.tv_title).equals("退款已申请"));
        click(cancel.findViewById(R.id.tv_cancel));
        confirm("您确定要取消售后申请吗？");
        Backend.await(cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // Resuming reloads the list, where the cancelled request reads 退款已取消 and can be deleted.
        controller.pause().resume();
        Backend.await(() -> "退款已取消".equals(text(row(list, 0), R.id.tv_state)));
        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm("你确定要删除此订单吗？");
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes that refund request from the store.
        assertNull(backend.server.store.find("refund", "refundOrderId", applied));
    }

    @Test
    public void d3_uniformAfterSaleRecordsCancelAndDelete() {
        // Under merchantSeconds 3600 the uniform refund filed through the API stays pending.
        setting("merchantSeconds", 3600);
        String id = uniformOrder(address("浙江省"));
        call(api -> api.mallRefundSave(id, "", "尺码不合适"));
        ActivityController<PreOrderRecordActivity> controller = Robolectric.buildActivity(PreOrderRecordActivity.class).setup();
        PreOrderRecordActivity records = controller.get();
        ((TabLayout) records.findViewById(R.id.tablayout_PreOrderRecordActivity)).getTabAt(2).select();
        RecyclerView list = list(fragment(records, AfterSaleDelFragment.class), R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("退款处理中", text(row(list, 0), R.id.tv_state));
        // The refund of 85.00 is 79.00 goods plus 6.00 freight, which the details show as 8500
        // points.
        assertEquals("退款:￥85.00", text(row(list, 0), R.id.tv_price));

        click(row(list, 0).findViewById(R.id.tv_chakan));
        AfterSaleDel1Activity details = next(records, AfterSaleDel1Activity.class);
        Backend.await(() -> text(details, R.id.tv_title).equals("退款已申请"));
        assertEquals("8500积分", text(details, R.id.tv_jifen));
        click(details.findViewById(R.id.tv_cancel));
        confirm("您确定要取消售后申请吗？");
        Backend.await(details::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        Backend.await(() -> "退款已取消".equals(text(row(list, 0), R.id.tv_state)));
        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm("你确定要删除此订单吗？");
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        // Deleting the cancelled request empties the mallRefund table.
        assertTrue(backend.server.store.table("mallRefund").isEmpty());
    }

    @Test
    public void d4_applyForUniformRefund() {
        // With merchantSeconds 0 the uniform order reads 待收货, where the after-sale link is shown.
        setting("merchantSeconds", 0);
        String id = uniformOrder(address("浙江省"));
        UniformDetailsActivity details = Robolectric.buildActivity(UniformDetailsActivity.class, new Intent().putExtra("orderId", id)).setup().get();
        Backend.await(() -> text(details, R.id.tv_state_UniformDetailsActivity).equals("待收货"));
        click(details.findViewById(R.id.tv_shouhou_OrderDetailsActivity));
        UniformApplyForRefundActivity apply = next(details, UniformApplyForRefundActivity.class);
        // The refund form shows the whole 85.00 of goods and freight.
        assertEquals("￥85.00", text(apply, R.id.tv_money));
        click(apply.findViewById(R.id.tv_Submit));
        assertEquals("请输入退款原因", message(ShadowDialog.getLatestDialog()));
        type(apply, R.id.et_RefundReason, "尺码偏小");
        click(apply.findViewById(R.id.tv_Submit));
        Backend.await(apply::isFinishing);
        assertEquals("申请售后成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> refund = backend.server.store.where("mallRefund", "orderId", id).get(0);
        assertEquals("尺码偏小", refund.get("cause"));
        // A uniform refund is stored with needReturn true.
        assertEquals(true, refund.get("needReturn"));
    }

    // ---- helpers ----

    private MainActivity openCart() {
        // The helper waits until the cart's list is visible, so callers start with loaded lines.
        // It does not fit an empty cart, which c1 awaits on its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.tv_cart));
        Backend.await(() -> main.findViewById(R.id.shopping_car_lv_list).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Sends one request as the screens do and answers its accepted reply. */
    private static Base call(Consumer<API> request) {
        // Builds an API bound to a Replies collector and the Base reply type, lets the lambda send
        // one request, then takes that reply. Any code other than "0" fails with the reply's
        // message.
        Backend.Replies replies = new Backend.Replies();
        request.accept(new API(replies, Base.getClassType()));
        Base reply = replies.next();
        assertEquals(reply.getMsg(), "0", reply.getCode());
        return reply;
    }

    private void cart(String goodsId, int amount) {
        // Adds amount pieces of the goods to the signed-in user's cart.
        call(api -> api.addShopCart(goodsId, String.valueOf(amount), ""));
    }

    private Map<String, Object> goods(String goodsId) {
        // Returns the store's row for the goods. Tests edit it in place, for example onSale, and
        // the next load sees the change.
        return backend.server.store.find("goods", "goodsId", goodsId);
    }

    private Map<String, Object> order(String orderId) {
        // Returns the order's row, or null once the order is deleted, which the tests assert after
        // deletion.
        return backend.server.store.find("order", "orderId", orderId);
    }

    private void setting(String key, long value) {
        // Writes a value into the first orderSetting row. merchantSeconds decides whether the
        // merchant side has acted yet, as the tests above show.
        backend.server.store.table("orderSetting").get(0).put(key, value);
    }

    /** The user's default address in that province. */
    private String address(String province) {
        // Each call adds a default address. A test that wants a different default clears isDefault
        // itself, as c3's second test does.
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("customerId", me.get("customerId"));
        address.put("consignee", "张三");
        address.put("telephone", "13800001201");
        address.put("province", province);
        address.put("city", "某市");
        address.put("county", "某区");
        address.put("addressDetail", "学院路1号");
        address.put("isDefault", "1");
        return (String) backend.server.store.add("address", "addressId", address).get("addressId");
    }

    /** A pay password (123456) and points enough for any order. */
    private void points() {
        // Stores the MD5 of 123456 as the pay password and a million points. Later payDirect calls
        // pass the plain 123456.
        me.put("payPassword", Tool.getMD5("123456"));
        me.put("ifPayPassword", true);
        me.put("totalScore", 1000000L);
    }

    /** An order bought now and left unpaid (Alipay answers "not paid"). */
    private String unpaidOrder(String addressId, String goodsId, int amount) {
        // Buys directly with no points and an empty pay password, so the order stays unpaid.
        call(api -> api.payDirect(goodsId, String.valueOf(amount), "", "0", "", addressId, "2", ""));
        return newest("order", "orderId");
    }

    /** An order paid completely with points (one point a fen), so it is paid at once. */
    private String paidOrder(String addressId, String goodsId, int points) {
        // Points are set up first. The order is paid with exactly the given points, so 4000 points
        // cover goods 8 with nothing left to pay.
        points();
        call(api -> api.payDirect(goodsId, "1", "0", String.valueOf(points), "", addressId, "2", "123456"));
        return newest("order", "orderId");
    }

    /** The shipped order is confirmed received. */
    private void receive(String orderId) {
        // Asks for the tracking first, then confirms receipt.
        call(api -> api.logistics(orderId));
        call(api -> api.myOrderconfirm(orderId));
    }

    /** A uniform (校服衬衫, 79.00 + 6.00 freight) bought with points. */
    private String uniformOrder(String addressId) {
        points();
        // Orders uniform u4 in spec us161 with points to the given address.
        call(api -> api.mallScoreOrder("u4", "1", "123456", "us161", addressId));
        return newest("uniformOrder", "orderId");
    }

    private String istOrder(String goodsId) {
        // Buys the group-buy goods directly, and newest returns the order this created.
        call(api -> api.istPayDirect(goodsId, 0, "", 2, ""));
        return newest("istOrder", "orderId");
    }

    private void student() {
        // Adds a selected student row for the customer, which the pre-order flows use.
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("customerId", me.get("customerId"));
        student.put("studentName", "张小明");
        student.put("schoolName", "实验小学");
        student.put("gradeName", "三年级");
        student.put("className", "二班");
        student.put("ifSelected", true);
        backend.server.store.add("student", "studentId", student);
    }

    /** An after-sale request (refundType "1" refund, "2" return) for the order's first goods. */
    private String refund(String orderId, String refundType) {
        // Takes the order's first orderGoods entry and files the after-sale request for it. It
        // returns the new request id from the reply's datas.
        Map<?, ?> goods = (Map<?, ?>) ((List<?>) order(orderId).get("orderGoods")).get(0);
        return call(api -> api.refundSave("发错货了", "", orderId, (String) goods.get("orderGoodsId"), refundType, "")).getDatas();
    }

    private String newest(String table, String idKey) {
        // Takes the last row the store lists for this customer, which the helpers use as the one
        // just created.
        List<Map<String, Object>> mine = backend.server.store.where(table, "customerId", me.get("customerId"));
        return (String) mine.get(mine.size() - 1).get(idKey);
    }

    private static OrderDetailsActivity details(String orderId) {
        // Waits until the order number is shown, so callers see a loaded screen.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId)).setup().get();
        Backend.await(() -> !text(details, R.id.tv_ordernum_OrderDetailsActivity).isEmpty());
        return details;
    }

    private static LogisticsActivity logistics(String orderId, int type) {
        // Does not wait, because callers wait for the state they expect, either the empty view or
        // a carrier name.
        return Robolectric.buildActivity(LogisticsActivity.class, new Intent().putExtra("orderId", orderId).putExtra("type", type)).setup().get();
    }


    /** Builds the screen the activity started last, which must be of that class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The wait allows a start that comes after a request is answered. A different target class
        // fails the test before anything is built.
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the pager page whose fragment got that tab title. */
    static View page(FragmentActivity activity, String title) {
        // Idling 100 ms lets the pager create its pages. The pages are then matched by the
        // Serializable "info" argument holding the tab title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (title.equals(fragment.getArguments().getSerializable("info"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + title);
    }

    static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Picks the first fragment of that class, after the same 100 ms idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The rows of a RefreshRecyclerView (or a plain RecyclerView). */
    static RecyclerView list(View page, int id) {
        // A RecyclerView found by id is returned as it is. Otherwise only the view's direct
        // children are searched.
        View view = page.findViewById(id);
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) ((ViewGroup) view).getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** The row at that position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Measuring at 720 px wide and up to 20000 px tall lays out far more rows than a screen.
        // findViewByPosition returns null for a row not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The goods line of a cart shop (the first line of group g). */
    private static View line(ExpandableListView shops, int group) {
        // After the same layout, the child's flat position minus the first visible position gives
        // its index among the list's child views.
        shops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        shops.layout(0, 0, 720, shops.getMeasuredHeight());
        int flat = shops.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        return shops.getChildAt(flat - shops.getFirstVisiblePosition());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        // A null row gives null. That is why the waits above call equals on the expected text,
        // since a row that is not laid out yet then just keeps the wait going.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    static String message(Dialog dialog) {
        // Reads the message of the app's base dialog.
        return ((TextView) dialog.findViewById(R.id.base_dialog_message)).getText().toString();
    }

    /** A button of the payment popup on show. */
    static View popup(int id) {
        // Reads the button from the latest popup window the app showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Answers 确定 in the two-button dialog showing that message. */
    static void confirm(String message) {
        // Checks that the latest dialog asks the expected question before pressing its right
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, message(dialog));
        click(dialog.findViewById(R.id.base_dialog_right));
    }

    /** A tap as a user makes it, on a view on show, a while after the last one (the screens' fast-click guard lets it through). */
    static void click(View view) {
        // Two seconds of main-looper time pass first, so the fast-click guard accepts the tap. The
        // tap must hit a shown view with a click listener, then queued work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(view.isShown());
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
