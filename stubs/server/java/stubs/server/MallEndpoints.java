/*
 * Part of the backend stand-in: the mall. /sc-app/home (banners, activities, notices, hot goods,
 * global search), /sc-app/goods, /sc-app/cart, /sc-app/merchant, /sc-app/classification,
 * /sc-app/spread (third-party goods), /sc-app/equipment, /sc-app/provider (supplier votes) and the
 * catalogues of /sc-app/uniform (list, info) and /sc-app/reserve/goods (list, info, ifOrder).
 *
 * Seeded (seed.json): goods, merchant, goodsCategory, homeCarousel, homeActivity, uniform,
 * reserveGoods, spread, equipmentCategory, equipment, providerCategory, provider, providerVote.
 * Written here: cart {shoppingCartId, customerId, goodsId, amount, specificationIds,
 * specificationsTags}, goodsCollect {goodsCollectId, customerId, goodsId}, merchantFollow
 * {merchantFollowId, customerId, merchantId}, providerVote {providerVoteId, customerId, providerSchoolId}.
 * Prices are java.math.BigDecimal yuan with 2 decimals (the seeded numbers are converted at start):
 * - goods: skus[] = {specIds ("sp111,sp113": spec ids in group order), specValues ("蓝色 小号"),
 *   price, amount (stock), url}; a goods without skus costs presentPrice and keeps its stock in
 *   storeAmount. sku(), price() and stock() below find them for a goods and specificationIds
 *   (compared as a set of ids; "" = no spec). onSale false = off sale.
 * - uniform: price, fare (string), skus[] as goods (specIds in specs order, as ProductDetails1 sends).
 * - reserveGoods: price; type 1 = school meal, 2 = milk; expireTime closes the pre-order.
 */
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.server.Store.record;

class MallEndpoints {
    static void register(StubServer s) {
        Store store = s.store;
        prices(store);
        pages(s);

        // 首页
        s.auth("/sc-app/home/data", r -> record("carouses", carousels(store), "activities", homeActivities(store)));
        s.auth("/sc-app/home/notifies", r -> {
            List<Map<String, Object>> inbox = MsgEndpoints.inbox(store, r.user);
            return new ArrayList<>(inbox.subList(0, Math.min(5, inbox.size())));
        });
        s.auth("/sc-app/home/hotGoods", r -> Store.page(goods(store, r, g -> truth(g.get("isHot"))), r));
        s.auth("/sc-app/home/global/listByParams", r -> {
            String module = r.p("module");
            List<Map<String, Object>> found;
            if (module.equals("4")) {
                found = filter(rows(store, "school"), x -> has(r.p("keywords"), x.get("schoolName")));
            } else if (module.equals("5")) {
                found = filter(rows(store, "promoteCourse"), x -> has(r.p("keywords"), x.get("courseName")));
            } else {
                String m = module.equals("1") ? "uniform" : module.equals("2") ? "cultural" : module.equals("3") ? "sunFlower" : "";
                found = goods(store, r, g -> m.isEmpty() || m.equals(g.get("module")));
            }
            Map<String, Object> page = Store.page(found, r);
            return record("pages", page.get("pages"), "total", page.get("total"), "current", page.get("current"),
                    "goodsList", module.equals("4") || module.equals("5") ? new ArrayList<>() : page.get("list"),
                    "schoolList", module.equals("4") ? page.get("list") : new ArrayList<>(),
                    "promoteCourseList", module.equals("5") ? page.get("list") : new ArrayList<>());
        });

        // 商品
        s.auth("/sc-app/goods/listByParams", r -> Store.page(goods(store, r, g ->
                (r.p("module").isEmpty() || r.p("module").equals(g.get("module")))
                        && (!r.p("isHot").equals("1") && !r.p("isHot").equals("true") || truth(g.get("isHot")))
                        && inCategory(g, r.p("categoryId")) && anyCategory(g, r.p("categoryIds"))), r));
        s.auth("/sc-app/goods/uniform/listByParams", r -> Store.page(goods(store, r, g -> "uniform".equals(g.get("module"))), r));
        s.auth("/sc-app/goods/cultural/listByParams", r -> Store.page(goods(store, r, g -> "cultural".equals(g.get("module"))), r));
        s.auth("/sc-app/goods/classification/listByParams", r -> Store.page(goods(store, r, g -> inCategory(g, r.p("categoryId"))), r));
        s.auth("/sc-app/goods/recommend/listByParams", r -> Store.page(goods(store, r, g -> truth(g.get("recommend"))), r));
        s.auth("/sc-app/goods/sunFlower/listByParams", r -> Store.page(goods(store, r, g ->
                "sunFlower".equals(g.get("module")) && anyCategory(g, r.p("categoryIds"))), r));
        s.auth("/sc-app/goods/sunFlower/category", r -> categories(store, "sunFlower", "categoryId", "categoryName", "children"));
        s.auth("/sc-app/classification/data", r -> categories(store, "classification", "goodsCategoryId", "goodsCategoryName", "goodsCategories"));
        s.auth("/sc-app/goods/getById", r -> {
            Map<String, Object> goods = onSale(store, r.p("goodsId"));
            Map<String, Object> merchant = store.find("merchant", "merchantId", goods.get("merchantId"));
            Map<String, Object> reply = new LinkedHashMap<>(goods);
            reply.put("shopName", merchant == null ? "" : merchant.get("shopName"));
            reply.put("servicePhone", merchant == null ? "" : merchant.get("servicePhone"));
            reply.put("totalAmount", stock(goods, null));
            reply.put("linkUrl", "{base}/doc/goods-" + goods.get("goodsId") + ".html");
            reply.put("ifCollect", own(store, "goodsCollect", r, "goodsId", goods.get("goodsId")) != null);
            return reply;
        });
        s.auth("/sc-app/goods/collect", r -> {
            synchronized (store) {
                Object id = onSale(store, r.p("goodsId")).get("goodsId");
                if (own(store, "goodsCollect", r, "goodsId", id) == null) {
                    store.add("goodsCollect", "goodsCollectId", record("customerId", r.user.get("customerId"), "goodsId", id));
                }
                return null;
            }
        });
        s.auth("/sc-app/goods/unCollect", r -> {
            synchronized (store) {
                Map<String, Object> collect = own(store, "goodsCollect", r, "goodsId", r.p("goodsId"));
                if (collect == null) {
                    throw new StubServer.Refused("500", "您还没有收藏该商品");
                }
                store.table("goodsCollect").remove(collect);
                return null;
            }
        });
        s.auth("/sc-app/goods/myCollect", r -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            List<Map<String, Object>> collects = mine(store, "goodsCollect", r);
            Collections.reverse(collects);
            for (Map<String, Object> c : collects) {
                Map<String, Object> g = store.find("goods", "goodsId", c.get("goodsId"));
                if (g != null) {
                    goods.add(g);
                }
            }
            return Store.page(goods, r);
        });

        // 购物车
        s.auth("/sc-app/cart/join", r -> {
            synchronized (store) {
                Map<String, Object> goods = onSale(store, r.p("goodsId"));
                int amount = r.i("amount", 0);
                if (amount < 1) {
                    throw new StubServer.Refused("500", "购买数量有误");
                }
                String specIds = specIds(r.p("specificationIds"));
                Map<String, Object> sku = sku(goods, specIds);
                if (!list(goods.get("skus")).isEmpty() && sku == null) {
                    throw new StubServer.Refused("500", specIds.isEmpty() ? "请选择商品规格!" : "该规格不存在，请重新选择");
                }
                String key = sku == null ? "" : String.valueOf(sku.get("specIds"));
                Map<String, Object> line = null;
                for (Map<String, Object> c : mine(store, "cart", r)) {
                    if (c.get("goodsId").equals(goods.get("goodsId")) && key.equals(c.get("specificationIds"))) {
                        line = c;
                    }
                }
                int total = amount + (line == null ? 0 : number(line.get("amount")));
                if (total > stock(goods, key)) {
                    throw new StubServer.Refused("500", stock(goods, key) < 1 ? "该规格暂无库存,请重新选择!" : "库存不足");
                }
                if (line == null) {
                    line = store.add("cart", "shoppingCartId", record("customerId", r.user.get("customerId"),
                            "goodsId", goods.get("goodsId"), "amount", 0, "specificationIds", key,
                            "specificationsTags", sku == null ? "" : sku.get("specValues")));
                }
                line.put("amount", total);
                return line.get("shoppingCartId");
            }
        });
        s.auth("/sc-app/cart/list", r -> {
            Map<Object, Map<String, Object>> shops = new LinkedHashMap<>();
            List<Map<String, Object>> offSale = new ArrayList<>();
            List<Map<String, Object>> lines = mine(store, "cart", r);
            Collections.reverse(lines);
            for (Map<String, Object> c : lines) {
                Map<String, Object> g = store.find("goods", "goodsId", c.get("goodsId"));
                String key = String.valueOf(c.get("specificationIds"));
                boolean gone = g == null || !truth(g.get("onSale")) || !key.isEmpty() && sku(g, key) == null;
                Object thumbnail = g == null ? "" : sku(g, key) != null ? sku(g, key).get("url") : g.get("thumbnailUrl");
                if (gone) {
                    offSale.add(record("shoppingCartId", c.get("shoppingCartId"), "goodsId", c.get("goodsId"),
                            "goodsName", g == null ? "商品已删除" : g.get("goodsName"), "thumbnail", thumbnail));
                    continue;
                }
                Map<String, Object> m = store.find("merchant", "merchantId", g.get("merchantId"));
                shops.computeIfAbsent(g.get("merchantId"), id -> record("mchId", id, "shopName",
                        m == null ? "" : m.get("shopName"), "cartGoodsList", new ArrayList<>()));
                list(shops.get(g.get("merchantId")).get("cartGoodsList")).add(record(
                        "shoppingCartId", c.get("shoppingCartId"), "goodsId", g.get("goodsId"), "goodsName", g.get("goodsName"),
                        "presentPrice", price(g, key), "amount", c.get("amount"), "specificationIds", key,
                        "specificationsTags", c.get("specificationsTags"), "storeAmount", stock(g, key), "thumbnail", thumbnail));
            }
            return record("onSaleList", new ArrayList<>(shops.values()), "offSaleList", offSale);
        });
        s.auth("/sc-app/cart/remove", r -> {
            synchronized (store) {
                List<String> ids = Arrays.asList(r.p("ids").split(","));
                if (!store.table("cart").removeIf(c -> c.get("customerId").equals(r.user.get("customerId"))
                        && ids.contains(String.valueOf(c.get("shoppingCartId"))))) {
                    throw new StubServer.Refused("500", "请选择要删除的商品");
                }
                return null;
            }
        });
        s.auth("/sc-app/cart/updateAmount", r -> {
            synchronized (store) {
                Map<String, Object> line = store.find("cart", "shoppingCartId", r.p("id"));
                if (line == null || !line.get("customerId").equals(r.user.get("customerId"))) {
                    throw new StubServer.Refused("500", "购物车中没有该商品");
                }
                Map<String, Object> g = store.find("goods", "goodsId", line.get("goodsId"));
                int amount = r.i("amount", 0);
                if (amount < 1) {
                    throw new StubServer.Refused("500", "数量不能少于1件");
                }
                if (g == null || amount > stock(g, String.valueOf(line.get("specificationIds")))) {
                    throw new StubServer.Refused("500", "库存不足");
                }
                line.put("amount", amount);
                return null;
            }
        });

        // 商家
        s.auth("/sc-app/merchant/info", r -> {
            Map<String, Object> m = merchant(store, r.p("merchantId"));
            return record("merchantId", m.get("merchantId"), "shopName", m.get("shopName"), "logoUrl", m.get("logoUrl"),
                    "coverUrl", m.get("coverUrl"), "countFollow", followers(store, m),
                    "ifFollow", own(store, "merchantFollow", r, "merchantId", m.get("merchantId")) != null);
        });
        s.auth("/sc-app/merchant/goods/listByParams", r -> {
            Object id = merchant(store, r.p("merchantId")).get("merchantId");
            return Store.page(goods(store, r, g -> id.equals(g.get("merchantId"))), r);
        });
        s.auth("/sc-app/merchant/follow", r -> {
            synchronized (store) {
                Object id = merchant(store, r.p("merchantId")).get("merchantId");
                Map<String, Object> follow = own(store, "merchantFollow", r, "merchantId", id);
                if (follow == null) {
                    store.add("merchantFollow", "merchantFollowId", record("customerId", r.user.get("customerId"), "merchantId", id));
                } else {
                    store.table("merchantFollow").remove(follow);
                }
                return null;
            }
        });
        s.auth("/sc-app/merchant/customerFollows", r -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            List<Map<String, Object>> follows = mine(store, "merchantFollow", r);
            Collections.reverse(follows);
            for (Map<String, Object> f : follows) {
                Map<String, Object> m = store.find("merchant", "merchantId", f.get("merchantId"));
                if (m != null) {
                    shops.add(record("merchantId", m.get("merchantId"), "shopName", m.get("shopName"), "logoUrl", m.get("logoUrl"),
                            "countFollow", followers(store, m)));
                }
            }
            return Store.page(shops, r);
        });
        s.auth("/sc-app/merchant/listByParams", r -> {
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> m : rows(store, "merchant")) {
                if (has(r.p("keywords"), m.get("shopName"))) {
                    List<Map<String, Object>> three = new ArrayList<>();
                    for (Map<String, Object> g : goods(store, null, x -> m.get("merchantId").equals(x.get("merchantId")))) {
                        if (three.size() < 3) {
                            three.add(record("goodsId", g.get("goodsId"), "thumbnailUrl", g.get("thumbnailUrl")));
                        }
                    }
                    shops.add(record("merchantId", m.get("merchantId"), "shopName", m.get("shopName"), "logoUrl", m.get("logoUrl"),
                            "followCount", followers(store, m), "goodsList", three));
                }
            }
            return Store.page(shops, r);
        });

        // 第三方商城
        s.auth("/sc-app/spread/list", r -> Store.page(store.where("spread", "type", r.p("type")), r));
        s.auth("/sc-app/spread/info", r -> {
            Map<String, Object> item = store.find("spread", "skuId", r.p("skuId"));
            if (item == null) {
                throw new StubServer.Refused("500", "商品不存在");
            }
            String picture = String.valueOf(item.get("goodsImgUrl"));
            return record("jumpUrl", "{base}/doc/spread/item/", "shopUrl", r.p("shopUrl").isEmpty() ? item.get("shopUrl") : r.p("shopUrl"),
                    "goodsImgUrls", Arrays.asList(picture, picture.replace(".png", "-2.png")),
                    "detailImages", Arrays.asList(picture.replace(".png", "-d1.png"), picture.replace(".png", "-d2.png")));
        });

        // 学生装备、供应商投票
        s.auth("/sc-app/equipment/category/select", r -> rows(store, "equipmentCategory"));
        s.auth("/sc-app/equipment/list", r -> Store.page(store.where("equipment", "categoryId", r.p("categoryId")), r));
        s.auth("/sc-app/provider/category/select", r -> rows(store, "providerCategory"));
        s.auth("/sc-app/provider/list", r -> {
            List<Map<String, Object>> providers = new ArrayList<>();
            for (Map<String, Object> p : store.where("provider", "categoryId", r.p("categoryId"))) {
                Map<String, Object> reply = new LinkedHashMap<>(p);
                reply.put("votes", String.valueOf(store.where("providerVote", "providerSchoolId", p.get("providerSchoolId")).size()));
                reply.put("ifVote", own(store, "providerVote", r, "providerSchoolId", p.get("providerSchoolId")) == null);
                providers.add(reply);
            }
            return providers;
        });
        s.auth("/sc-app/provider/vote", r -> {
            synchronized (store) {
                Map<String, Object> p = store.find("provider", "providerSchoolId", r.p("providerSchoolId"));
                if (p == null) {
                    throw new StubServer.Refused("500", "供应商不存在");
                }
                if (now("yyyy-MM-dd HH:mm").compareTo(String.valueOf(p.get("expireTime"))) >= 0) {
                    throw new StubServer.Refused("500", "投票已截止");
                }
                if (own(store, "providerVote", r, "providerSchoolId", p.get("providerSchoolId")) != null) {
                    throw new StubServer.Refused("500", "您已经投过票了");
                }
                store.add("providerVote", "providerVoteId", record("customerId", r.user.get("customerId"),
                        "providerSchoolId", p.get("providerSchoolId")));
                return null;
            }
        });

        // 校服、预订商品（下单在订单部分）
        s.auth("/sc-app/uniform/list", r -> filter(rows(store, "uniform"), u -> has(r.p("name"), u.get("name"))));
        s.auth("/sc-app/uniform/info", r -> {
            Map<String, Object> u = store.find("uniform", "uniformId", r.p("uniformId"));
            if (u == null) {
                throw new StubServer.Refused("500", "校服不存在");
            }
            Map<String, Object> reply = new LinkedHashMap<>(u);
            reply.put("totalAmount", stock(u, null));
            return reply;
        });
        s.auth("/sc-app/reserve/goods/list", r -> filter(store.where("reserveGoods", "type", r.p("type")),
                g -> now("yyyy-MM-dd HH:mm:ss").compareTo(String.valueOf(g.get("expireTime"))) < 0));
        s.auth("/sc-app/reserve/goods/info", r -> {
            Map<String, Object> g = store.find("reserveGoods", "reserveGoodsId", r.p("reserveGoodsId"));
            if (g == null) {
                throw new StubServer.Refused("500", "商品不存在");
            }
            return g;
        });
        s.auth("/sc-app/reserve/goods/ifOrder", r -> {
            String now = now("yyyy-MM-dd HH:mm:ss");
            Predicate<Object> open = type -> rows(store, "reserveGoods").stream().anyMatch(g ->
                    String.valueOf(g.get("type")).equals(type) && now.compareTo(String.valueOf(g.get("expireTime"))) < 0);
            return record("ifOrderMeal", open.test("1"), "ifOrderMilk", open.test("2"));
        });
    }

    /** The sku of a goods (or uniform) whose spec ids are the given ones in any order; null for none. */
    static Map<String, Object> sku(Map<String, Object> goods, String specIds) {
        List<String> wanted = Arrays.asList(specIds(specIds).split(","));
        for (Map<String, Object> sku : MallEndpoints.<Map<String, Object>>list(goods.get("skus"))) {
            List<String> ids = Arrays.asList(String.valueOf(sku.get("specIds")).split(","));
            if (new HashSet<>(ids).equals(new HashSet<>(wanted))) {
                return sku;
            }
        }
        return null;
    }

    /** The unit price of a goods with the given spec ids: the sku's price, or presentPrice without skus. */
    static BigDecimal price(Map<String, Object> goods, String specIds) {
        Map<String, Object> sku = sku(goods, specIds);
        return money(sku != null ? sku.get("price") : goods.containsKey("presentPrice") ? goods.get("presentPrice") : goods.get("price"));
    }

    /** The stock of that sku (0 for an unknown one), storeAmount without skus; specIds null = all skus together. */
    static int stock(Map<String, Object> goods, String specIds) {
        List<Map<String, Object>> skus = list(goods.get("skus"));
        if (skus.isEmpty()) {
            return number(goods.get("storeAmount"));
        }
        if (specIds != null) {
            Map<String, Object> sku = sku(goods, specIds);
            return sku == null ? 0 : number(sku.get("amount"));
        }
        return skus.stream().mapToInt(sku -> number(sku.get("amount"))).sum();
    }

    static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Seeded prices become BigDecimal with 2 decimals, so they read 15.00 rather than 15.0. */
    private static void prices(Store store) {
        for (String table : new String[]{"goods", "uniform", "reserveGoods"}) {
            for (Map<String, Object> g : store.table(table)) {
                for (String key : new String[]{"presentPrice", "originalPrice", "price"}) {
                    if (g.get(key) instanceof Number) {
                        g.put(key, money(g.get(key)));
                    }
                }
                for (Map<String, Object> sku : MallEndpoints.<Map<String, Object>>list(g.get("skus"))) {
                    sku.put("price", money(sku.get("price")));
                }
            }
        }
    }

    /** The web pages the mall links to: banners, goods share pages, third-party goods and shops. */
    private static void pages(StubServer s) {
        for (Map<String, Object> c : s.store.table("homeCarousel")) {
            if (String.valueOf(c.get("linkUrl")).startsWith("{base}/doc/")) {
                page(s, String.valueOf(c.get("linkUrl")), c.get("title"), c.get("text"));
            }
        }
        for (Map<String, Object> g : s.store.table("goods")) {
            page(s, "{base}/doc/goods-" + g.get("goodsId") + ".html", g.get("goodsName"), "¥" + g.get("presentPrice") + " " + g.get("brief"));
        }
        page(s, "{base}/doc/spread/item/", "京东商城", "精选好物");
        for (Map<String, Object> g : s.store.table("spread")) {
            page(s, "{base}/doc/spread/item/" + g.get("skuId") + ".html", g.get("goodsName"), "到手价 ¥" + g.get("lowerPrice"));
            page(s, String.valueOf(g.get("shopUrl")), g.get("shopName"), "店铺首页");
            if (truth(g.get("ifCoupon"))) {
                page(s, String.valueOf(g.get("coupLink")), g.get("goodsName"), "领取 ¥" + g.get("couponDiscount") + " 优惠券");
            }
        }
    }

    private static void page(StubServer s, String url, Object title, Object text) {
        s.page(url.replace("{base}", ""), ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Banners; a training banner points at a seeded institution when the training area has one. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> carousels(Store store) {
        List<Map<String, Object>> institutions = rows(store, "institution");
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> c : rows(store, "homeCarousel")) {
            Map<String, Object> params = (Map<String, Object>) c.get("params");
            if (number(c.get("type")) == 5 && !institutions.isEmpty()
                    && store.find("institution", "institutionId", params.get("institutionId")) == null) {
                Map<String, Object> ist = institutions.get(0);
                params = record("institutionId", ist.get("institutionId"), "istType",
                        String.valueOf(ist.get("type") == null ? params.get("istType") : number(ist.get("type"))));
            }
            Map<String, Object> banner = new LinkedHashMap<>(c);
            banner.put("params", params);
            banners.add(banner);
        }
        return banners;
    }

    /** The home page's activity banner: the school area's activities when it has any, else the mall's own videos. */
    private static List<Map<String, Object>> homeActivities(Store store) {
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Map<String, Object> a : rows(store, "activity")) {
            if (activities.size() < 3) {
                Object gallery = a.get("gallery");
                Object picture = gallery instanceof List && !((List<?>) gallery).isEmpty() ? ((List<?>) gallery).get(0)
                        : gallery instanceof String && !((String) gallery).isEmpty() ? ((String) gallery).split(",")[0]
                        : a.containsKey("activityUrl") ? a.get("activityUrl") : a.get("thumbnailUrl");
                activities.add(record("activityId", a.get("activityId"), "activityName", a.get("activityName"),
                        "activityUrl", picture, "showFirst", "1", "video", ""));
            }
        }
        return activities.isEmpty() ? rows(store, "homeActivity") : activities;
    }

    /** On-sale goods passing the test and matching the request's keywords (in name or tags); r null = no keywords. */
    private static List<Map<String, Object>> goods(Store store, StubServer.Req r, Predicate<Map<String, Object>> test) {
        String keywords = r == null ? "" : r.p("keywords");
        return filter(rows(store, "goods"), g -> truth(g.get("onSale")) && test.test(g)
                && (has(keywords, g.get("goodsName")) || has(keywords, g.get("brief")) || String.valueOf(g.get("tags")).contains(keywords)));
    }

    private static Map<String, Object> onSale(Store store, String goodsId) {
        Map<String, Object> goods = store.find("goods", "goodsId", goodsId);
        if (goods == null) {
            throw new StubServer.Refused("500", "商品不存在");
        }
        if (!truth(goods.get("onSale"))) {
            throw new StubServer.Refused("500", "该商品已下架");
        }
        return goods;
    }

    private static Map<String, Object> merchant(Store store, String merchantId) {
        Map<String, Object> m = store.find("merchant", "merchantId", merchantId);
        if (m == null) {
            throw new StubServer.Refused("500", "店铺不存在");
        }
        return m;
    }

    /** A category tree of one module: [{id, name, children: [{id, name}]}] under the given keys. */
    private static List<Map<String, Object>> categories(Store store, String module, String id, String name, String children) {
        List<Map<String, Object>> tree = new ArrayList<>();
        List<Map<String, Object>> all = store.where("goodsCategory", "module", module);
        for (Map<String, Object> top : all) {
            if (String.valueOf(top.get("parentId")).isEmpty()) {
                List<Map<String, Object>> kids = new ArrayList<>();
                for (Map<String, Object> c : all) {
                    if (top.get("categoryId").equals(c.get("parentId"))) {
                        kids.add(record(id, c.get("categoryId"), name, c.get("categoryName")));
                    }
                }
                tree.add(record(id, top.get("categoryId"), name, top.get("categoryName"), children, kids));
            }
        }
        return tree;
    }

    private static boolean inCategory(Map<String, Object> goods, String categoryId) {
        return categoryId.isEmpty() || list(goods.get("categoryIds")).contains(categoryId);
    }

    private static boolean anyCategory(Map<String, Object> goods, String categoryIds) {
        return categoryIds.isEmpty() || Arrays.stream(categoryIds.split(",")).anyMatch(id -> inCategory(goods, id));
    }

    private static String followers(Store store, Map<String, Object> merchant) {
        return String.valueOf(store.where("merchantFollow", "merchantId", merchant.get("merchantId")).size());
    }

    /** The signed-in user's row of a table whose field has the value; null for none. */
    private static Map<String, Object> own(Store store, String table, StubServer.Req r, String key, Object value) {
        return filter(mine(store, table, r), x -> String.valueOf(x.get(key)).equals(String.valueOf(value))).stream().findFirst().orElse(null);
    }

    /** The signed-in user's rows of a table, oldest first. */
    private static List<Map<String, Object>> mine(Store store, String table, StubServer.Req r) {
        return store.where(table, "customerId", r.user.get("customerId"));
    }

    /** A copy of a table's rows, safe to walk while others write. */
    private static List<Map<String, Object>> rows(Store store, String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table));
        }
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Spec ids as the app sends them: "" or "null" for none, trailing commas dropped. */
    private static String specIds(String specIds) {
        return specIds == null || specIds.equals("null") ? "" : specIds.replaceAll("^,+|,+$", "");
    }

    private static boolean has(String keywords, Object text) {
        return keywords.isEmpty() || String.valueOf(text).contains(keywords);
    }

    private static boolean truth(Object value) {
        return Boolean.TRUE.equals(value) || "1".equals(value) || "true".equals(value);
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object value) {
        return value instanceof List ? (List<T>) value : new ArrayList<>();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
