/*
 * Part of the backend stand-in: the order area. /sc-app/pay (buying goods now, from the cart, paying an
 * order, freight), /sc-app/myOrder (orders, logistics, counts), /sc-app/myOrder/refund (after-sale),
 * /sc-app/invoice, the school-uniform orders (/sc-app/uniform order endpoints and /sc-app/uniform/mall),
 * the meal/milk pre-orders (/sc-app/reserve/goods order endpoints) and the canteen's group-meal records.
 *
 * Money: nothing here can take money. WeChat Pay / Alipay get their order data (wx, aliOrderInfo) and the
 * order stays unpaid; an order that points pay completely is paid at once (ifZeroBuy). 100 points = 1 yuan;
 * points are taken from customer.totalScore when the order is made (the pay password, customer.payPassword,
 * must match) and given back when the order is cancelled or a refund is paid. Freight: the goods ship free
 * except to the provinces of the seeded "freight" table (one fare per shop order). Confirming receipt earns
 * the goods' score.
 * No merchant acts here, so a stand-in merchant does, whenever an order-area endpoint is called:
 * orderSetting.merchantSeconds after the buyer's step it ships paid orders (express number and a courier
 * trace), agrees to refunds (refund only: paid back; return: asks for the return express number and pays
 * back once it is sent; refund only for goods already received is refused) and issues invoices (applied →
 * invoicing → issued). A received order closes (5) orderSetting.afterSaleSeconds after receipt; a closed
 * paid order can be invoiced. Tests may change orderSetting (store.table("orderSetting").get(0)).
 * Tables written here (stepTime: when the merchant's next step started, ms):
 * - order {orderId, customerId, orderStatus "1" unpaid / "2" paid / "3" shipped / "4" received / "5" closed,
 *   orderGoods [{orderGoodsId, goodsId, goodsName, thumbnail, specificationIds, specValues, price, amount,
 *   score, refundStatus "0" none / "1" may apply / "2" in after-sale / "3" refunded}], goodsTotalMoney, fare,
 *   score, scoreMoney, totalMoney, payType "1" WeChat / "2" Alipay / "3" points, consignee, telephone,
 *   province, city, county, addressDetail, shopName, mchId, servicePhone, orderTime, payTime, shipTime,
 *   expressNo, receiveTime, invoiceId}
 * - refund {refundOrderId, customerId, orderId, orderGoodsIds, refundType "1" refund / "2" return, cause,
 *   voucherUrls, refundStatus "1" applied / "2" agreed, send back / "3" sent back / "4" refunding /
 *   "5" refunded / "6" refused / "7" cancelled, refuseCause, refundExpressNo, money, score, shopName,
 *   orderGoods, seller*}
 * - invoice {invoiceId, customerId, orderId, type 1 person / 2 company, personHeader, enterpriseHeader,
 *   taxNum, bank*, enterprise*, money, state 1 applied / 2 invoicing / 3 issued, applyDate}
 * - uniformOrder {orderId, customerId, orderOrBuy "1" pre-order / "2" bought, paid, payType "3" points /
 *   "4" WeChat mini program / "5" reserved without paying, orderStatus (bought: 1 to ship / 2 shipped /
 *   3 received / 4 cancelled), uniform*, specIds, specValues, price, amount, money, fare, useScore,
 *   fareScore, student*, address*, expressNo, createTime}; mallRefund {refundOrderId, orderId, refund* …}
 * - reserveOrder {reserveOrderId, customerId, reserveGoodsId, paid, payType 3 points / 4 WeChat, …};
 *   mealOrder {mealOrderId, studentId, createTime, money}: the canteen's lunch of each school day
 *   (orderSetting.mealMoney) over the last orderSetting.mealDays days.
 * Unpaid WeChat mini-program orders (uniform, reserve) are kept but not listed until paid.
 */
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Store.record;

class OrderEndpoints {
    private static final String NO_PAY_PASSWORD = "使用积分需要设置支付密码，请先设置支付密码";

    static void register(StubServer s) {
        Store st = s.store;
        // 支付
        on(s, "/sc-app/pay/fare/direct", r -> yuan(fare(st, r.p("province"))));
        on(s, "/sc-app/pay/fare/cart", r -> yuan(fare(st, r.p("province")) * shops(cartLines(st, r)).size()));
        on(s, "/sc-app/pay/direct", r -> {
            Map<String, Object> goods = goods(st, r.p("goodsId"));
            return buy(s, r, Collections.singletonList(line(goods, r.p("specificationIds"), r.i("amount", 0))));
        });
        on(s, "/sc-app/pay/cart", r -> {
            List<Object[]> lines = cartLines(st, r);
            Object payment = buy(s, r, lines);
            for (Object[] line : lines) {
                st.table("cart").remove(line[3]);
            }
            return payment;
        });
        on(s, "/sc-app/pay/order", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("id"), r);
            if (!"1".equals(order.get("orderStatus"))) {
                throw refused("该订单无需支付");
            }
            String payType = payType(r);
            order.put("payType", payType);
            long money = cents(order.get("totalMoney"));
            if (money == 0) {
                paid(order, "3");
            }
            return payment(Collections.singletonList(order), payType, money);
        });

        // 我的订单
        on(s, "/sc-app/myOrder/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : newest(st, "order", r)) {
                if (r.p("orderStatus").equals("0") || r.p("orderStatus").isEmpty() || r.p("orderStatus").equals(o.get("orderStatus"))) {
                    list.add(withInvoice(st, o));
                }
            }
            return Store.page(list, r);
        });
        on(s, "/sc-app/myOrder/info", r -> withInvoice(st, mine(st, "order", "orderId", r.p("orderId"), r)));
        on(s, "/sc-app/myOrder/remove", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("orderId"), r);
            if (!"4".equals(order.get("orderStatus")) && !"5".equals(order.get("orderStatus"))) {
                throw refused("订单未完成，不能删除");
            }
            st.table("order").remove(order);
            return null;
        });
        on(s, "/sc-app/myOrder/cancel", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("orderId"), r);
            String status = String.valueOf(order.get("orderStatus"));
            if (!status.equals("1") && !status.equals("2")) {
                throw refused(status.equals("3") ? "卖家已发货，请确认收货后申请售后" : status.equals("4") ? "订单已完成，不能取消" : "订单已关闭");
            }
            if (!open(st, order).isEmpty()) {
                throw refused("订单售后处理中，不能取消");
            }
            score(st, r.user, num(order.get("score")), "订单取消退还");
            for (Map<String, Object> g : goodsOf(order)) {
                Map<String, Object> goods = st.find("goods", "goodsId", g.get("goodsId"));
                if (goods != null) {
                    take(goods, String.valueOf(g.get("specificationIds")), -(int) num(g.get("amount")));
                }
                g.put("refundStatus", "0");
            }
            order.put("orderStatus", "5");
            order.put("closeTime", now());
            order.remove("stepTime");
            return null;
        });
        on(s, "/sc-app/myOrder/confirm", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("orderId"), r);
            if (!"3".equals(order.get("orderStatus"))) {
                throw refused("订单尚未发货，不能确认收货");
            }
            order.put("orderStatus", "4");
            order.put("receiveTime", now());
            order.put("stepTime", System.currentTimeMillis());
            long earned = 0;
            for (Map<String, Object> g : goodsOf(order)) {
                earned += "3".equals(g.get("refundStatus")) ? 0 : num(g.get("score"));
            }
            score(st, r.user, earned, "购物获得");
            return null;
        });
        on(s, "/sc-app/myOrder/statistics", r -> {
            int[] counts = new int[6];
            for (Map<String, Object> o : st.where("order", "customerId", r.user.get("customerId"))) {
                counts[Integer.parseInt(String.valueOf(o.get("orderStatus")))]++;
            }
            int onSale = 0;
            for (Map<String, Object> f : st.where("refund", "customerId", r.user.get("customerId"))) {
                onSale += "1234".contains(String.valueOf(f.get("refundStatus"))) ? 1 : 0;
            }
            return record("waitForPay", counts[1], "waitForSend", counts[2], "waitForReceive", counts[3], "onSale", onSale);
        });
        on(s, "/sc-app/myOrder/logistics", r -> {
            Map<String, Object> o = mine(st, "order", "orderId", r.p("orderId"), r);
            return trace(o, o.get("telephone"));
        });

        // 售后
        on(s, "/sc-app/myOrder/refund/uploadVoucher", r -> upload(s, r));
        on(s, "/sc-app/uniform/mall/refund/order/uploadVoucher", r -> upload(s, r));
        on(s, "/sc-app/myOrder/refund/save", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("orderId"), r);
            String status = String.valueOf(order.get("orderStatus"));
            if (r.p("cause").trim().isEmpty()) {
                throw refused("请输入退款原因");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> g : goodsOf(order)) {
                if (Arrays.asList(r.p("orderGoodsIds").split(",")).contains(String.valueOf(g.get("orderGoodsId")))) {
                    if (!"1".equals(g.get("refundStatus")) || !"234".contains(status)) {
                        throw refused("该商品不能申请售后");
                    }
                    lines.add(g);
                }
            }
            if (lines.isEmpty()) {
                throw refused("请选择售后商品");
            }
            String type = r.p("refundType");
            if (!type.equals("1") && !type.equals("2")) {
                throw refused("请选择售后类型");
            }
            if (type.equals("2") && status.equals("2")) {
                throw refused("商品尚未发货，请选择仅退款");
            }
            long line = 0, goodsTotal = Math.max(1, cents(order.get("goodsTotalMoney")));
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> g : lines) {
                line += cents(g.get("price")) * num(g.get("amount"));
                g.put("refundStatus", "2");
                shown.add(record("goodsName", g.get("goodsName"), "specValues", g.get("specValues"), "price", g.get("price"),
                        "amount", g.get("amount"), "thumbnail", g.get("thumbnail")));
            }
            long score = num(order.get("score")) * line / goodsTotal;
            long money = Math.min(Math.max(0, line - score), cents(order.get("totalMoney")));
            Map<String, Object> merchant = st.find("merchant", "merchantId", order.get("mchId"));
            return st.add("refund", "refundOrderId", record("customerId", r.user.get("customerId"), "orderId", order.get("orderId"),
                    "orderGoodsIds", r.p("orderGoodsIds"), "refundType", type, "cause", r.p("cause"), "voucherUrls", vouchers(r),
                    "refundStatus", "1", "refuseCause", "", "refundExpressNo", "", "money", yuan(money), "score", String.valueOf(score),
                    "shopName", order.get("shopName"), "mchId", order.get("mchId"), "orderGoods", shown,
                    "sellerName", merchant == null ? order.get("shopName") : merchant.get("shopName"),
                    "sellerMobile", merchant == null ? "" : merchant.get("servicePhone"),
                    "sellerAddress", setting(st, "returnAddress", "浙江省杭州市西湖区文三路100号 学子笈售后中心"),
                    "createTime", now(), "stepTime", System.currentTimeMillis())).get("refundOrderId");
        });
        on(s, "/sc-app/myOrder/refund/list", r -> Store.page(newest(st, "refund", r), r));
        on(s, "/sc-app/myOrder/refund/info", r -> mine(st, "refund", "refundOrderId", r.p("refundOrderId"), r));
        on(s, "/sc-app/myOrder/refund/remove", r -> {
            Map<String, Object> f = mine(st, "refund", "refundOrderId", r.p("refundOrderId"), r);
            if (!"567".contains(String.valueOf(f.get("refundStatus")))) {
                throw refused("售后处理中，不能删除");
            }
            st.table("refund").remove(f);
            return null;
        });
        on(s, "/sc-app/myOrder/refund/cancel", r -> {
            Map<String, Object> f = mine(st, "refund", "refundOrderId", r.p("refundOrderId"), r);
            if (!"12".contains(String.valueOf(f.get("refundStatus")))) {
                throw refused("售后已在处理，不能取消");
            }
            refundEnded(st, f, "7");
            return null;
        });
        on(s, "/sc-app/myOrder/refund/expressNo", r -> sendBack(mine(st, "refund", "refundOrderId", r.p("refundOrderId"), r), r));

        // 发票
        on(s, "/sc-app/invoice/order/info", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("orderId"), r);
            List<Map<String, Object>> mine = newest(st, "invoice", r);
            Map<String, Object> last = mine.isEmpty() ? new LinkedHashMap<>() : mine.get(0);
            Map<String, Object> info = record("orderId", order.get("orderId"), "orderMoney", order.get("totalMoney"),
                    "goodsThumbnailUrl", goodsOf(order).isEmpty() ? "" : goodsOf(order).get(0).get("thumbnail"));
            for (String key : new String[]{"personHeader", "enterpriseHeader", "taxNum", "bankName", "bankNum", "enterpriseAddress", "enterprisePhone"}) {
                info.put(key, last.containsKey(key) ? last.get(key) : "");
            }
            return info;
        });
        on(s, "/sc-app/invoice/apply", r -> {
            Map<String, Object> order = mine(st, "order", "orderId", r.p("orderId"), r);
            if (!Boolean.TRUE.equals(withInvoice(st, order).get("ifCanInvoice"))) {
                throw refused("此订单暂不支持开具发票");
            }
            if (Boolean.TRUE.equals(order.get("ifHaveInvoice"))) {
                throw refused("该订单已申请发票");
            }
            Map<String, Object> invoice = invoiceFields(record("customerId", r.user.get("customerId"), "orderId", order.get("orderId"),
                    "money", order.get("totalMoney"), "state", 1, "applyDate", now(), "stepTime", System.currentTimeMillis()), r);
            return st.add("invoice", "invoiceId", invoice).get("invoiceId");
        });
        on(s, "/sc-app/invoice/info", r -> mine(st, "invoice", "invoiceId", r.p("invoiceId"), r));
        on(s, "/sc-app/invoice/update", r -> {
            Map<String, Object> invoice = mine(st, "invoice", "invoiceId", r.p("invoiceId"), r);
            if (num(invoice.get("state")) != 1) {
                throw refused("商家已在处理，不能修改");
            }
            invoiceFields(invoice, r);
            return null;
        });
        on(s, "/sc-app/invoice/cancel", r -> {
            Map<String, Object> invoice = mine(st, "invoice", "invoiceId", r.p("invoiceId"), r);
            if (num(invoice.get("state")) == 3) {
                throw refused("发票已开具，不能撤销");
            }
            st.table("invoice").remove(invoice);
            return null;
        });
        on(s, "/sc-app/invoice/download", r -> {
            Map<String, Object> invoice = mine(st, "invoice", "invoiceId", r.p("invoiceId"), r);
            if (num(invoice.get("state")) != 3) {
                throw refused("发票尚未开具");
            }
            String path = "/doc/invoice-" + invoice.get("invoiceId") + ".html";
            s.page(path, ("<html><head><meta charset=\"utf-8\"><title>电子发票</title></head><body><h3>电子普通发票</h3><p>抬头："
                    + header(invoice) + "</p><p>纳税人识别号：" + invoice.get("taxNum") + "</p><p>订单编号：" + invoice.get("orderId")
                    + "</p><p>金额：￥" + invoice.get("money") + "</p><p>开票日期：" + invoice.get("issueDate") + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            return "{base}" + path;
        });

        // 校服预订与购买
        on(s, "/sc-app/uniform/order", r -> {
            Map<String, Object> u = uniform(st, r.p("uniformId"), "1");
            if (!"1".equals(u.get("ifNeedPay"))) {
                throw refused("该校服需要先支付，请选择支付方式");
            }
            return uniformOrder(st, r, u, "5", null).get("orderId");
        });
        on(s, "/sc-app/uniform/mini/bank/order", r -> uniformOrder(st, r, uniform(st, r.p("uniformId"), "1"), "4", null).get("orderId"));
        on(s, "/sc-app/uniform/score/order", r -> uniformOrder(st, r, uniform(st, r.p("uniformId"), "1"), "3", null).get("orderId"));
        on(s, "/sc-app/uniform/mall/mini/bank/order", r -> uniformOrder(st, r, uniform(st, r.p("uniformId"), "2"), "4", address(st, r)).get("orderId"));
        on(s, "/sc-app/uniform/mall/score/order", r -> uniformOrder(st, r, uniform(st, r.p("uniformId"), "2"), "3", address(st, r)).get("orderId"));
        on(s, "/sc-app/uniform/customer/order/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : newest(st, "uniformOrder", r)) {
                if (Boolean.TRUE.equals(o.get("paid")) || "5".equals(o.get("payType"))) {
                    Map<String, Object> row = new LinkedHashMap<>(o);
                    row.put("price", o.get("money"));
                    row.put("userScore", String.valueOf(num(o.get("useScore")) + num(o.get("fareScore"))));
                    row.put("ifUpdate", "1".equals(o.get("orderOrBuy")) && "5".equals(o.get("payType")));
                    list.add(row);
                }
            }
            return Store.page(list, r);
        });
        on(s, "/sc-app/uniform/order/update", r -> {
            Map<String, Object> o = mine(st, "uniformOrder", "orderId", r.p("orderId"), r);
            if (!"1".equals(o.get("orderOrBuy")) || !"5".equals(o.get("payType"))) {
                throw refused("该订单不能修改");
            }
            Map<String, Object> u = uniform(st, String.valueOf(o.get("uniformId")), "1");
            take(u, String.valueOf(o.get("specIds")), -(int) num(o.get("amount")));
            try {
                o.putAll(uniformLine(u, r.p("specIds"), r.i("amount", 0)));
                o.put("useScore", "0");
            } catch (StubServer.Refused e) {
                take(u, String.valueOf(o.get("specIds")), (int) num(o.get("amount")));
                throw e;
            }
            return null;
        });
        on(s, "/sc-app/uniform/order/remove", r -> {
            Map<String, Object> o = mall(st, r);
            if (!"3".equals(o.get("orderStatus")) && !"4".equals(o.get("orderStatus"))) {
                throw refused("订单未完成，不能删除");
            }
            st.table("uniformOrder").remove(o);
            return null;
        });
        on(s, "/sc-app/uniform/mall/order/info", r -> refundable(st, mall(st, r)));
        on(s, "/sc-app/uniform/mall/order/logistics", r -> {
            Map<String, Object> o = mall(st, r);
            return trace(o, o.get("consigneeMobile"));
        });
        on(s, "/sc-app/uniform/mall/order/cancel", r -> {
            Map<String, Object> o = mall(st, r);
            if (!"1".equals(o.get("orderStatus")) || mallRefundOpen(st, o)) {
                throw refused("2".equals(o.get("orderStatus")) ? "已发货订单不能取消" : "该订单不能取消");
            }
            mallClosed(st, o, r.user);
            return null;
        });
        on(s, "/sc-app/uniform/mall/order/confirm", r -> {
            Map<String, Object> o = mall(st, r);
            if (!"2".equals(o.get("orderStatus"))) {
                throw refused("订单尚未发货，不能确认收货");
            }
            o.put("orderStatus", "3");
            o.put("receiveTime", now());
            return null;
        });
        on(s, "/sc-app/uniform/mall/refund/order/save", r -> {
            Map<String, Object> o = mall(st, r);
            if (!Boolean.TRUE.equals(refundable(st, o).get("ifRefund"))) {
                throw refused("该订单不能申请售后");
            }
            if (r.p("cause").trim().isEmpty()) {
                throw refused("请输入退款原因");
            }
            Map<String, Object> f = st.add("mallRefund", "refundOrderId", record("customerId", r.user.get("customerId"),
                    "orderId", o.get("orderId"), "uniformId", o.get("uniformId"), "uniformName", o.get("uniformName"),
                    "thumbnailUrl", o.get("thumbnailUrl"), "specValues", o.get("specValues"), "refundMoney", o.get("money"),
                    "refundScore", String.valueOf(num(o.get("useScore")) + num(o.get("fareScore"))), "refundAmount", o.get("amount"),
                    "refundExpressNo", "", "refundStatus", "1", "voucherUrls", vouchers(r), "cause", r.p("cause"),
                    "refuseCause", "", "createTime", now(), "refundTime", "", "needReturn", !"1".equals(o.get("orderStatus")),
                    "sellerName", setting(st, "uniformSeller", "学子笈校服中心"), "sellerMobile", setting(st, "uniformSellerMobile", "400-800-1001"),
                    "sellerAddress", setting(st, "returnAddress", "浙江省杭州市西湖区文三路100号 学子笈售后中心"),
                    "stepTime", System.currentTimeMillis()));
            o.put("refundOrderId", f.get("refundOrderId"));
            return f.get("refundOrderId");
        });
        on(s, "/sc-app/uniform/mall/refund/order/list", r -> Store.page(newest(st, "mallRefund", r), r));
        on(s, "/sc-app/uniform/mall/refund/order/info", r -> mine(st, "mallRefund", "refundOrderId", r.p("refundOrderId"), r));
        on(s, "/sc-app/uniform/mall/refund/order/cancel", r -> {
            Map<String, Object> f = mine(st, "mallRefund", "refundOrderId", r.p("refundOrderId"), r);
            if (!"12".contains(String.valueOf(f.get("refundStatus")))) {
                throw refused("售后已在处理，不能取消");
            }
            f.put("refundStatus", "7");
            f.remove("stepTime");
            return null;
        });
        on(s, "/sc-app/uniform/mall/refund/order/expressNo", r ->
                sendBack(mine(st, "mallRefund", "refundOrderId", r.p("refundOrderId"), r), r));
        on(s, "/sc-app/uniform/mall/refund/order/remove", r -> {
            Map<String, Object> f = mine(st, "mallRefund", "refundOrderId", r.p("refundOrderId"), r);
            if (!"567".contains(String.valueOf(f.get("refundStatus")))) {
                throw refused("售后处理中，不能删除");
            }
            st.table("mallRefund").remove(f);
            return null;
        });

        // 营养餐、牛奶预订
        on(s, "/sc-app/reserve/goods/order", r -> reserve(st, r, 0));
        on(s, "/sc-app/reserve/goods/mini/bank/order", r -> reserve(st, r, 4));
        on(s, "/sc-app/reserve/goods/score/order", r -> reserve(st, r, 3));
        on(s, "/sc-app/reserve/goods/customer/order/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : newest(st, "reserveOrder", r)) {
                if (Boolean.TRUE.equals(o.get("paid"))) {
                    list.add(o);
                }
            }
            return Store.page(list, r);
        });
        on(s, "/sc-app/group/meal/order/list", r -> {
            Map<String, Object> student = st.find("student", "studentId", r.p("studentId"));
            if (student == null || !String.valueOf(student.get("customerId")).equals(String.valueOf(r.user.get("customerId")))) {
                throw refused("学生不存在");
            }
            canteen(st, r.p("studentId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : st.where("mealOrder", "studentId", r.p("studentId"))) {
                String day = String.valueOf(m.get("createTime")).substring(0, 10);
                if ((r.p("startDate").isEmpty() || day.compareTo(r.p("startDate")) >= 0) && (r.p("endDate").isEmpty() || day.compareTo(r.p("endDate")) <= 0)) {
                    list.add(0, m);
                }
            }
            return Store.page(list, r);
        });
    }

    /** A signed-in endpoint that runs alone over the store, after the stand-in merchant has acted. */
    private static void on(StubServer s, String path, StubServer.Endpoint endpoint) {
        s.auth(path, r -> {
            synchronized (s.store) {
                merchant(s.store);
                return endpoint.handle(r);
            }
        });
    }

    // ---- 下单与支付 ----

    private static Map<String, Object> goods(Store st, String goodsId) {
        Map<String, Object> goods = st.find("goods", "goodsId", goodsId);
        if (goods == null || !truth(goods.get("onSale"))) {
            throw refused(goods == null ? "商品不存在" : "该商品已下架");
        }
        return goods;
    }

    /** One line to buy: {goods, sku spec ids, amount, cart line or null}, checked against specs and stock. */
    private static Object[] line(Map<String, Object> goods, String specIds, int amount) {
        Map<String, Object> sku = MallEndpoints.sku(goods, specIds);
        if (sku == null && !list(goods.get("skus")).isEmpty()) {
            throw refused("请选择商品规格!");
        }
        String key = sku == null ? "" : String.valueOf(sku.get("specIds"));
        if (amount < 1) {
            throw refused("购买数量有误");
        }
        if (MallEndpoints.stock(goods, key) < amount) {
            throw refused(goods.get("goodsName") + (MallEndpoints.stock(goods, key) < 1 ? " 该规格暂无库存" : " 库存不足"));
        }
        return new Object[]{goods, key, amount, null};
    }

    private static List<Object[]> cartLines(Store st, StubServer.Req r) {
        List<Object[]> lines = new ArrayList<>();
        for (String id : r.p("shoppingCartIds").split(",")) {
            if (!id.trim().isEmpty()) {
                Map<String, Object> c = mine(st, "cart", "shoppingCartId", id.trim(), r);
                Object[] line = line(goods(st, String.valueOf(c.get("goodsId"))), String.valueOf(c.get("specificationIds")), (int) num(c.get("amount")));
                line[3] = c;
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw refused("请选择要结算的商品");
        }
        return lines;
    }

    /** The lines grouped by shop (merchantId), one order each. */
    private static Map<Object, List<Object[]>> shops(List<Object[]> lines) {
        Map<Object, List<Object[]>> shops = new LinkedHashMap<>();
        for (Object[] line : lines) {
            shops.computeIfAbsent(((Map<?, ?>) line[0]).get("merchantId"), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    /** Freight in cents of one shop order to that province: free unless the seeded freight table names it. */
    private static long fare(Store st, String province) {
        for (Map<String, Object> f : st.table("freight")) {
            if (!province.isEmpty() && province.startsWith(String.valueOf(f.get("province")))) {
                return cents(f.get("fare"));
            }
        }
        return 0;
    }

    /** Makes one unpaid order per shop, spends the points and answers PayDirect for what is left to pay. */
    private static Object buy(StubServer s, StubServer.Req r, List<Object[]> lines) {
        Store st = s.store;
        Map<String, Object> address = address(st, r);
        String payType = payType(r);
        Map<Object, List<Object[]>> shops = shops(lines);
        long all = 0;
        for (List<Object[]> shop : shops.values()) {
            all += fare(st, String.valueOf(address.get("province")));
            for (Object[] line : shop) {
                all += cents(MallEndpoints.price((Map<String, Object>) line[0], (String) line[1])) * (int) line[2];
            }
        }
        long score = points(r, all);
        List<Map<String, Object>> orders = new ArrayList<>();
        long left = score, toPay = 0;
        int k = 0;
        for (Map.Entry<Object, List<Object[]>> shop : shops.entrySet()) {
            long goodsTotal = 0, fare = fare(st, String.valueOf(address.get("province")));
            List<Map<String, Object>> orderGoods = new ArrayList<>();
            for (Object[] line : shop.getValue()) {
                Map<String, Object> g = (Map<String, Object>) line[0];
                Map<String, Object> sku = MallEndpoints.sku(g, (String) line[1]);
                long price = cents(MallEndpoints.price(g, (String) line[1]));
                int amount = (int) line[2];
                goodsTotal += price * amount;
                take(g, (String) line[1], amount);
                orderGoods.add(record("orderGoodsId", st.newId(), "goodsId", g.get("goodsId"), "goodsName", g.get("goodsName"),
                        "thumbnail", sku != null && sku.get("url") != null ? sku.get("url") : g.get("thumbnailUrl"),
                        "specificationIds", line[1], "specValues", sku == null ? "" : sku.get("specValues"), "price", yuan(price),
                        "amount", String.valueOf(amount), "score", num(g.get("score")) * amount, "refundStatus", "0"));
            }
            long total = goodsTotal + fare;
            long spent = ++k == shops.size() ? left : score * total / all;
            left -= spent;
            Map<String, Object> merchant = st.find("merchant", "merchantId", shop.getKey());
            Map<String, Object> order = st.add("order", "orderId", record("customerId", r.user.get("customerId"), "orderStatus", "1",
                    "orderGoods", orderGoods, "goodsTotalMoney", yuan(goodsTotal), "fare", yuan(fare), "score", spent,
                    "scoreMoney", yuan(spent), "totalMoney", yuan(total - spent), "payType", payType,
                    "consignee", address.get("consignee"), "telephone", address.get("telephone"), "province", address.get("province"),
                    "city", address.get("city"), "county", address.get("county"), "addressDetail", address.get("addressDetail"),
                    "shopName", merchant == null ? "" : merchant.get("shopName"), "mchId", shop.getKey(),
                    "servicePhone", merchant == null ? "" : merchant.get("servicePhone"), "orderTime", now()));
            if (total == spent) {
                paid(order, "3");
            } else {
                toPay += total - spent;
            }
            orders.add(order);
        }
        score(st, r.user, -score, "购物抵扣");
        return payment(orders, payType, toPay);
    }

    private static String payType(StubServer.Req r) {
        if (!r.p("payType").equals("1") && !r.p("payType").equals("2")) {
            throw refused("请选择支付方式");
        }
        return r.p("payType");
    }

    private static Map<String, Object> address(Store st, StubServer.Req r) {
        Map<String, Object> address = st.find("address", "addressId", r.p("addressId"));
        if (address == null || !String.valueOf(address.get("customerId")).equals(String.valueOf(r.user.get("customerId")))) {
            throw refused("请选择收货地址");
        }
        return address;
    }

    /** The points (= cents) the request spends on an order of that total, checked against pay password and balance. */
    private static long points(StubServer.Req r, long total) {
        long score;
        try {
            score = r.p("score").isEmpty() ? 0 : Long.parseLong(r.p("score"));
        } catch (NumberFormatException e) {
            throw refused("积分有误");
        }
        if (score < 0 || score > total) {
            throw refused("该订单最多可用" + total + "积分");
        }
        if (score > 0) {
            payPassword(r);
            if (score > num(r.user.get("totalScore"))) {
                throw refused("积分不足");
            }
        }
        return score;
    }

    private static void payPassword(StubServer.Req r) {
        Object stored = r.user.get("payPassword");
        if (stored == null || String.valueOf(stored).isEmpty()) {
            throw refused(NO_PAY_PASSWORD);
        }
        if (!stored.equals(r.p("payPassword"))) {
            throw refused("支付密码错误");
        }
    }

    private static void paid(Map<String, Object> order, String payType) {
        order.put("orderStatus", "2");
        order.put("payType", payType);
        order.put("payTime", now());
        order.put("stepTime", System.currentTimeMillis());
        for (Map<String, Object> g : goodsOf(order)) {
            g.put("refundStatus", "1");
        }
    }

    /** PayDirect: nothing to pay (ifZeroBuy), or the order data the WeChat Pay or Alipay app is handed. */
    private static Map<String, Object> payment(List<Map<String, Object>> orders, String payType, long money) {
        if (money == 0) {
            return record("ifZeroBuy", true, "aliOrderInfo", "", "wx", null);
        }
        StringBuilder ids = new StringBuilder();
        for (Map<String, Object> o : orders) {
            ids.append(ids.length() == 0 ? "" : "_").append(o.get("orderId"));
        }
        String seconds = String.valueOf(System.currentTimeMillis() / 1000), nonce = UUID.randomUUID().toString().replace("-", "");
        if (payType.equals("2")) {
            String content = "app_id=2021000000000001&biz_content={\"out_trade_no\":\"" + ids + "\",\"total_amount\":\"" + yuan(money)
                    + "\",\"subject\":\"学子笈订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
            // The sign is the MD5 hex digest of the content, not the SHA256-with-RSA signature
            // that sign_type=RSA2 calls for at Alipay, so the Alipay app cannot verify this order
            // string.
            return record("ifZeroBuy", false, "aliOrderInfo", content + "&sign=" + md5(content), "wx", null);
        }
        // The prepayId is built here from the time and order ids rather than obtained from WeChat
        // Pay's order API, so WeChat Pay holds no matching payment for it.
        String prepayId = "wx" + seconds + ids;
        return record("ifZeroBuy", false, "aliOrderInfo", "", "wx", record("appId", "wx0000000000000001", "partnerId", "1900000109",
                "prepayId", prepayId, "nonceStr", nonce, "timeStamp", seconds, "packageValue", "Sign=WXPay",
                "sign", md5("appid=wx0000000000000001&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                        + prepayId + "&timestamp=" + seconds).toUpperCase()));
    }

    /** Takes n of that goods/uniform spec from stock (n < 0 puts them back). */
    private static void take(Map<String, Object> goods, String specIds, int n) {
        Map<String, Object> sku = MallEndpoints.sku(goods, specIds);
        if (sku != null) {
            sku.put("amount", num(sku.get("amount")) - n);
        }
        if (goods.containsKey("storeAmount")) {
            goods.put("storeAmount", num(goods.get("storeAmount")) - n);
        }
    }

    // ---- 订单、售后、发票 ----

    private static Map<String, Object> withInvoice(Store st, Map<String, Object> order) {
        Map<String, Object> invoice = st.find("invoice", "orderId", order.get("orderId"));
        boolean refunded = goodsOf(order).stream().allMatch(g -> "3".equals(g.get("refundStatus")));
        order.put("ifCanInvoice", order.get("payTime") != null && order.get("receiveTime") != null && !refunded
                && "45".contains(String.valueOf(order.get("orderStatus"))));
        order.put("ifHaveInvoice", invoice != null);
        order.put("invoiceId", invoice == null ? "" : invoice.get("invoiceId"));
        return order;
    }

    /** The order's refunds still in progress. */
    private static List<Map<String, Object>> open(Store st, Map<String, Object> order) {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> f : st.where("refund", "orderId", order.get("orderId"))) {
            if ("1234".contains(String.valueOf(f.get("refundStatus")))) {
                open.add(f);
            }
        }
        return open;
    }

    /** The courier's trace of a shipped order (result false before it ships). */
    private static Map<String, Object> trace(Map<String, Object> o, Object phone) {
        if (o.get("expressNo") == null || String.valueOf(o.get("expressNo")).isEmpty()) {
            return record("result", false, "datas", new ArrayList<>());
        }
        long shipped = parse(String.valueOf(o.get("shipTime"))), now = System.currentTimeMillis();
        List<Map<String, Object>> datas = new ArrayList<>();
        datas.add(record("time", o.get("shipTime"), "context", "【发货仓】商家已发货，快递员已揽件"));
        String state = "已揽件";
        if (now >= shipped + 2 * 3600_000L) {
            datas.add(0, record("time", format(shipped + 2 * 3600_000L), "context", "快件已到达【" + o.get("province") + "转运中心】"));
            state = "运输中";
        }
        if (now >= shipped + 20 * 3600_000L) {
            datas.add(0, record("time", format(shipped + 20 * 3600_000L), "context",
                    "【" + o.get("city") + o.get("county") + "】快递员正在派件"));
            state = "派送中";
        }
        if (o.get("receiveTime") != null) {
            datas.add(0, record("time", o.get("receiveTime"), "context", "已签收，签收人手机尾号" + tail(phone) + "，感谢使用圆通速递"));
            state = "已签收";
        }
        return record("result", true, "companyName", "圆通速递", "companyLogo", "{base}/img/express-yto.png",
                "expressNo", o.get("expressNo"), "state", state, "datas", datas);
    }

    /** Keeps each uploaded voucher and answers [{objectName, url}]; refund/save takes the object names back. */
    private static Object upload(StubServer s, StubServer.Req r) {
        List<Map<String, Object>> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String url = s.upload(f.getKey().substring(f.getKey().lastIndexOf(':') + 1), f.getValue());
            names.add(record("objectName", url.substring(s.baseUrl().length() + 1), "url", url));
        }
        if (names.isEmpty()) {
            throw refused("请选择图片");
        }
        return names;
    }

    private static List<String> vouchers(StubServer.Req r) {
        List<String> urls = new ArrayList<>();
        for (String name : r.p("voucherUrls").split(",")) {
            if (name.startsWith("upload/")) {
                urls.add("{base}/" + name);
            } else if (!name.trim().isEmpty()) {
                throw refused("凭证图片无效，请重新上传");
            }
        }
        return urls;
    }

    /** The buyer sends the goods back: the refund waits for the merchant to receive them. */
    private static Object sendBack(Map<String, Object> f, StubServer.Req r) {
        if (!"2".equals(f.get("refundStatus"))) {
            throw refused("当前售后状态不能填写快递单号");
        }
        if (r.p("expressNo").trim().isEmpty()) {
            throw refused("请输入快递单号");
        }
        f.put("refundExpressNo", r.p("expressNo").trim());
        f.put("refundStatus", "3");
        f.put("stepTime", System.currentTimeMillis());
        return null;
    }

    /**
     * Ends a refund: refunded (5) gives the points back (less those its goods earned) and marks its goods "3";
     * refused (6) or cancelled (7) lets its goods apply again while the order is open. All goods refunded closes the order.
     */
    private static void refundEnded(Store st, Map<String, Object> f, String status) {
        f.put("refundStatus", status);
        f.remove("stepTime");
        Map<String, Object> order = st.find("order", "orderId", f.get("orderId"));
        Map<String, Object> user = st.find("customer", "customerId", f.get("customerId"));
        if (status.equals("5")) {
            score(st, user, num(f.get("score")), "售后退款退还");
        }
        if (order == null) {
            return;
        }
        List<String> ids = Arrays.asList(String.valueOf(f.get("orderGoodsIds")).split(","));
        for (Map<String, Object> g : goodsOf(order)) {
            if (ids.contains(String.valueOf(g.get("orderGoodsId")))) {
                if (status.equals("5") && order.get("receiveTime") != null) {
                    score(st, user, -num(g.get("score")), "退款扣回购物所得");
                }
                Map<String, Object> goods = st.find("goods", "goodsId", g.get("goodsId"));
                if (status.equals("5") && goods != null && ("2".equals(f.get("refundType")) || order.get("shipTime") == null)) {
                    take(goods, String.valueOf(g.get("specificationIds")), -(int) num(g.get("amount")));
                }
                g.put("refundStatus", status.equals("5") ? "3" : "234".contains(String.valueOf(order.get("orderStatus"))) ? "1" : "0");
            }
        }
        if (goodsOf(order).stream().allMatch(g -> "3".equals(g.get("refundStatus")))) {
            order.put("orderStatus", "5");
            order.put("closeTime", now());
            order.remove("stepTime");
        }
    }

    private static Map<String, Object> invoiceFields(Map<String, Object> invoice, StubServer.Req r) {
        int type = r.i("type", 0);
        if (type != 1 && type != 2) {
            throw refused("请选择发票类型");
        }
        if (r.p("header").trim().isEmpty()) {
            throw refused("请输入发票抬头");
        }
        if (type == 2 && r.p("taxNum").trim().isEmpty()) {
            throw refused("请输入纳税人识别号");
        }
        invoice.put("type", type);
        invoice.put("personHeader", type == 1 ? r.p("header") : "");
        invoice.put("enterpriseHeader", type == 2 ? r.p("header") : "");
        for (String key : new String[]{"taxNum", "bankName", "bankNum", "enterpriseAddress", "enterprisePhone"}) {
            invoice.put(key, type == 2 ? r.p(key) : "");
        }
        return invoice;
    }

    private static Object header(Map<String, Object> invoice) {
        return num(invoice.get("type")) == 1 ? invoice.get("personHeader") : invoice.get("enterpriseHeader");
    }

    // ---- 校服、预订 ----

    private static Map<String, Object> uniform(Store st, String uniformId, String orderOrBuy) {
        Map<String, Object> u = st.find("uniform", "uniformId", uniformId);
        if (u == null) {
            throw refused("校服不存在");
        }
        if (!orderOrBuy.equals(String.valueOf(u.get("orderOrBuy")))) {
            throw refused(orderOrBuy.equals("1") ? "该校服不支持预订" : "该校服仅支持预订");
        }
        return u;
    }

    /** The spec, amount and price fields of a uniform order; takes the stock. */
    private static Map<String, Object> uniformLine(Map<String, Object> u, String specIds, int amount) {
        Map<String, Object> sku = MallEndpoints.sku(u, specIds);
        if (sku == null && !list(u.get("skus")).isEmpty()) {
            throw refused("请选择校服规格");
        }
        String key = sku == null ? "" : String.valueOf(sku.get("specIds"));
        if (amount < 1) {
            throw refused("购买数量有误");
        }
        if (MallEndpoints.stock(u, key) < amount) {
            throw refused(MallEndpoints.stock(u, key) < 1 ? "该规格暂无库存,请重新选择!" : "库存不足");
        }
        take(u, key, amount);
        long price = cents(MallEndpoints.price(u, key));
        return record("specIds", key, "specValues", sku == null ? "" : sku.get("specValues"), "price", yuan(price),
                "amount", String.valueOf(amount), "money", yuan(price * amount), "useScore", String.valueOf(price * amount),
                "thumbnailUrl", sku != null && sku.get("url") != null ? sku.get("url") : u.get("thumbnailUrl"));
    }

    /** A uniform pre-order (address null) or mall order: payType "3" points (paid now), "4" WeChat mini program (unpaid), "5" reserved. */
    private static Map<String, Object> uniformOrder(Store st, StubServer.Req r, Map<String, Object> u, String payType, Map<String, Object> address) {
        Map<String, Object> student = student(st, r, address == null);
        long fare = address == null ? 0 : cents(u.get("fare"));
        if (payType.equals("3")) {
            payPassword(r);
        }
        Map<String, Object> line = uniformLine(u, r.p("specIds"), r.i("amount", 0));
        long score = num(line.get("useScore")) + fare;
        if (payType.equals("3") && score > num(r.user.get("totalScore"))) {
            take(u, String.valueOf(line.get("specIds")), -r.i("amount", 0));
            throw refused("积分不足");
        }
        Map<String, Object> o = record("customerId", r.user.get("customerId"), "orderOrBuy", address == null ? "1" : "2",
                "uniformId", u.get("uniformId"), "uniformName", u.get("name"), "payType", payType, "paid", payType.equals("3"),
                "fare", yuan(fare), "fareScore", String.valueOf(payType.equals("3") ? fare : 0), "createTime", now());
        o.putAll(line);
        o.put("money", yuan(cents(line.get("money")) + fare));
        if (!payType.equals("3")) {
            o.put("useScore", "0");
        }
        for (String key : new String[]{"studentId", "studentName", "schoolName", "gradeName", "className"}) {
            o.put(key, student == null ? "" : student.get(key));
        }
        if (address != null) {
            o.put("orderStatus", "1");
            o.put("consignee", address.get("consignee"));
            o.put("consigneeMobile", address.get("telephone"));
            for (String key : new String[]{"province", "city", "county", "addressDetail"}) {
                o.put(key, address.get(key));
            }
            o.put("expressNo", "");
        }
        if (payType.equals("3")) {
            score(st, r.user, -score, "校服积分支付");
        }
        if (payType.equals("3") && address != null) {
            o.put("stepTime", System.currentTimeMillis());
        }
        return st.add("uniformOrder", "orderId", o);
    }

    /** The user's bought uniform order named by the request. */
    private static Map<String, Object> mall(Store st, StubServer.Req r) {
        Map<String, Object> o = mine(st, "uniformOrder", "orderId", r.p("orderId"), r);
        if (!"2".equals(o.get("orderOrBuy")) || !Boolean.TRUE.equals(o.get("paid"))) {
            throw refused("订单不存在");
        }
        return o;
    }

    /** The order with ifRefund: bought, not cancelled, no after-sale open or done. */
    private static Map<String, Object> refundable(Store st, Map<String, Object> o) {
        Map<String, Object> refund = st.find("mallRefund", "refundOrderId", o.get("refundOrderId"));
        o.put("ifRefund", "123".contains(String.valueOf(o.get("orderStatus")))
                && (refund == null || "67".contains(String.valueOf(refund.get("refundStatus")))));
        return o;
    }

    private static boolean mallRefundOpen(Store st, Map<String, Object> o) {
        Map<String, Object> f = st.find("mallRefund", "refundOrderId", o.get("refundOrderId"));
        return f != null && "1234".contains(String.valueOf(f.get("refundStatus")));
    }

    /** A bought uniform order cancelled or refunded: points and stock go back, status 4. */
    private static void mallClosed(Store st, Map<String, Object> o, Map<String, Object> user) {
        score(st, user, num(o.get("useScore")) + num(o.get("fareScore")), "校服订单退还");
        Map<String, Object> u = st.find("uniform", "uniformId", o.get("uniformId"));
        if (u != null) {
            take(u, String.valueOf(o.get("specIds")), -(int) num(o.get("amount")));
        }
        o.put("orderStatus", "4");
        o.remove("stepTime");
    }

    /** The selected student; required for pre-orders. */
    private static Map<String, Object> student(Store st, StubServer.Req r, boolean required) {
        for (Map<String, Object> student : st.where("student", "customerId", r.user.get("customerId"))) {
            if (truth(student.get("ifSelected"))) {
                return student;
            }
        }
        if (required) {
            throw refused("您还未完善信息，请先完善信息！");
        }
        return null;
    }

    /** A meal/milk pre-order for the default student: payType 3 points (paid now), 4 WeChat mini program (unpaid), 0 free goods only. */
    private static Object reserve(Store st, StubServer.Req r, int payType) {
        Map<String, Object> g = st.find("reserveGoods", "reserveGoodsId", r.p("reserveGoodsId"));
        if (g == null) {
            throw refused("商品不存在");
        }
        if (now().compareTo(String.valueOf(g.get("expireTime"))) >= 0) {
            throw refused("预订已截止");
        }
        Map<String, Object> student = student(st, r, true);
        for (Map<String, Object> o : st.where("reserveOrder", "studentId", student.get("studentId"))) {
            if (Boolean.TRUE.equals(o.get("paid")) && o.get("reserveGoodsId").equals(g.get("reserveGoodsId"))) {
                throw refused(student.get("studentName") + "已预订过该商品");
            }
        }
        long price = cents(g.get("price"));
        if (payType == 0 && price > 0) {
            throw refused("该商品需要支付，请选择支付方式");
        }
        if (payType == 3) {
            payPassword(r);
            if (price > num(r.user.get("totalScore"))) {
                throw refused("积分不足");
            }
            score(st, r.user, -price, "预订积分支付");
        }
        Map<String, Object> o = st.add("reserveOrder", "reserveOrderId", record("customerId", r.user.get("customerId"),
                "reserveGoodsId", g.get("reserveGoodsId"), "reserveGoodsName", g.get("name"), "brief", g.get("brief"),
                "thumbnailUrl", g.get("thumbnailUrl"), "price", yuan(price), "amount", "1", "payType", payType == 0 ? 3 : payType,
                "useScore", String.valueOf(payType == 3 ? price : 0), "paid", payType != 4, "applyTime", now(), "createTime", now(),
                "studentId", student.get("studentId"), "studentName", student.get("studentName"), "schoolName", student.get("schoolName"),
                "gradeName", student.get("gradeName"), "className", student.get("className")));
        return o.get("reserveOrderId");
    }

    /** The canteen records the student's lunch on each school day (Monday–Friday) of the last mealDays days. */
    private static void canteen(Store st, String studentId) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -(int) num(setting(st, "mealDays", 60)));
        List<String> had = new ArrayList<>();
        for (Map<String, Object> m : st.where("mealOrder", "studentId", studentId)) {
            had.add(String.valueOf(m.get("createTime")));
        }
        String now = now();
        for (; day.getTime().getTime() <= System.currentTimeMillis(); day.add(Calendar.DAY_OF_MONTH, 1)) {
            String time = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + setting(st, "mealTime", "11:50:00");
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY && time.compareTo(now) <= 0 && !had.contains(time)) {
                st.add("mealOrder", "mealOrderId", record("studentId", studentId, "createTime", time,
                        "money", yuan(cents(setting(st, "mealMoney", "15.00")))));
            }
        }
        st.table("mealOrder").sort((a, b) -> String.valueOf(a.get("createTime")).compareTo(String.valueOf(b.get("createTime"))));
    }

    // ---- 代商家处理 ----

    /** The stand-in merchant: each step merchantSeconds after the last (received orders close after afterSaleSeconds). */
    private static void merchant(Store st) {
        long now = System.currentTimeMillis(), d = 1000 * num(setting(st, "merchantSeconds", 30));
        for (Map<String, Object> f : new ArrayList<>(st.table("refund"))) {
            while (due(f, d, now)) {
                String status = String.valueOf(f.get("refundStatus"));
                Map<String, Object> order = st.find("order", "orderId", f.get("orderId"));
                if (status.equals("1") && "2".equals(f.get("refundType"))) {
                    f.put("refundStatus", "2");
                    f.remove("stepTime");
                } else if (status.equals("1") && order != null && "45".contains(String.valueOf(order.get("orderStatus")))) {
                    f.put("refuseCause", "商品已签收，请申请退货退款");
                    refundEnded(st, f, "6");
                } else if (status.equals("1") || status.equals("3")) {
                    f.put("refundStatus", "4");
                } else if (status.equals("4")) {
                    f.put("refundTime", format((long) f.get("stepTime")));
                    refundEnded(st, f, "5");
                }
            }
        }
        for (Map<String, Object> o : st.table("order")) {
            boolean shipping = "2".equals(o.get("orderStatus"));
            if (o.get("stepTime") != null && !open(st, o).isEmpty()) {
                o.put("stepTime", now);
            } else if (due(o, shipping ? d : 1000 * num(setting(st, "afterSaleSeconds", 600)), now)) {
                if (shipping) {
                    o.put("orderStatus", "3");
                    o.put("shipTime", format((long) o.get("stepTime")));
                    o.put("expressNo", "YT" + (8800000000000L + num(o.get("orderId")) * 1000 + now % 1000));
                } else {
                    o.put("orderStatus", "5");
                    o.put("closeTime", format((long) o.get("stepTime")));
                    for (Map<String, Object> g : goodsOf(o)) {
                        g.put("refundStatus", "1".equals(g.get("refundStatus")) ? "0" : g.get("refundStatus"));
                    }
                }
                o.remove("stepTime");
            }
        }
        for (Map<String, Object> invoice : st.table("invoice")) {
            while (due(invoice, d, now)) {
                invoice.put("state", (int) num(invoice.get("state")) + 1);
                if (num(invoice.get("state")) == 3) {
                    invoice.put("issueDate", format((long) invoice.get("stepTime")));
                    invoice.remove("stepTime");
                }
            }
        }
        for (Map<String, Object> o : st.table("uniformOrder")) {
            if ("1".equals(o.get("orderStatus")) && o.get("stepTime") != null && mallRefundOpen(st, o)) {
                o.put("stepTime", now);
            } else if ("1".equals(o.get("orderStatus")) && due(o, d, now)) {
                o.put("orderStatus", "2");
                o.put("shipTime", format((long) o.get("stepTime")));
                o.put("expressNo", "YT" + (8900000000000L + num(o.get("orderId")) * 1000 + now % 1000));
                o.remove("stepTime");
            }
        }
        for (Map<String, Object> f : st.table("mallRefund")) {
            while (due(f, d, now)) {
                String status = String.valueOf(f.get("refundStatus"));
                if (status.equals("1") && Boolean.TRUE.equals(f.get("needReturn"))) {
                    f.put("refundStatus", "2");
                    f.remove("stepTime");
                } else if (!status.equals("4")) {
                    f.put("refundStatus", "4");
                } else {
                    f.put("refundStatus", "5");
                    f.put("refundTime", format((long) f.get("stepTime")));
                    f.remove("stepTime");
                    Map<String, Object> o = st.find("uniformOrder", "orderId", f.get("orderId"));
                    Map<String, Object> user = st.find("customer", "customerId", f.get("customerId"));
                    if (o != null && user != null) {
                        mallClosed(st, o, user);
                    }
                }
            }
        }
    }

    /** Whether the record's next merchant step is due; if so the step's time becomes its start. */
    private static boolean due(Map<String, Object> record, long delay, long now) {
        Object since = record.get("stepTime");
        if (!(since instanceof Long) || (long) since + delay > now) {
            return false;
        }
        record.put("stepTime", (long) since + delay);
        return true;
    }

    private static Object setting(Store st, String key, Object otherwise) {
        List<Map<String, Object>> settings = st.table("orderSetting");
        return settings.isEmpty() || settings.get(0).get(key) == null ? otherwise : settings.get(0).get(key);
    }

    // ---- 小工具 ----

    /** The user's record of that table with that id; anyone else's counts as missing. */
    private static Map<String, Object> mine(Store st, String table, String key, String id, StubServer.Req r) {
        Map<String, Object> found = st.find(table, key, id);
        if (found == null || !String.valueOf(found.get("customerId")).equals(String.valueOf(r.user.get("customerId")))) {
            throw refused(table.equals("cart") ? "购物车中没有该商品" : table.contains("efund") ? "售后单不存在"
                    : table.equals("invoice") ? "发票不存在" : "订单不存在");
        }
        return found;
    }

    private static List<Map<String, Object>> newest(Store st, String table, StubServer.Req r) {
        List<Map<String, Object>> mine = st.where(table, "customerId", r.user.get("customerId"));
        Collections.reverse(mine);
        return mine;
    }

    private static List<Map<String, Object>> goodsOf(Map<String, Object> order) {
        return list(order.get("orderGoods"));
    }

    /** Changes the customer's points through the account area, which keeps the points records (never below 0). */
    private static void score(Store st, Map<String, Object> user, long delta, String use) {
        if (user != null && delta != 0) {
            AccountEndpoints.addScore(st, user, Math.max(delta, -num(user.get("totalScore"))), use);
        }
    }

    private static long cents(Object yuan) {
        return yuan == null || String.valueOf(yuan).isEmpty() ? 0
                : new BigDecimal(String.valueOf(yuan)).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValue();
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static long num(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).longValue();
    }

    private static boolean truth(Object value) {
        return Boolean.TRUE.equals(value) || "1".equals(value) || "true".equals(value);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object value) {
        return value instanceof List ? (List<T>) value : new ArrayList<>();
    }

    private static String tail(Object phone) {
        String text = String.valueOf(phone);
        return text.length() > 4 ? text.substring(text.length() - 4) : text;
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Refused refused(String msg) {
        return new StubServer.Refused("500", msg);
    }
}
