/*
 * Part of the backend stand-in: the school and education area. Enrollment planning (/plan/school,
 * /nearby/school), home-school activities and online works (/activities, /activities/online),
 * promotion courses (/person/promote), institutions and their group-buy orders (/ist, /ist/order),
 * health institutions (/health/institution), whole-heart (/whole/heart) and news (/edu/news, /news).
 * Catalogue from seed.json; a seed field "<x>Day" is a day offset from the server's start and
 * becomes the date "<x>Time", so there are always activities to come, running and ended.
 * Catalogue tables: school, news, activity (type "1" notice / "2" enrolment / "3" online works; activityStatus
 * 1 enrolment to come, 2 enrolling, 3 enrolment over, 4 running, 5 ended, from the dates), promoteCategory,
 * promoteCourse, istCategory, istAd, institution (type 1/2/3), istGoods, istMember, istMedia, healthInstitution,
 * eduNews. Written per user (customerId): activityJoin, activityLike, activityCollect, onlineJoin (works, also
 * seeded; dynamicJoinId, voteAccount), onlineVote, schoolCollect, promoteCollect, promoteSubscribe, healthCollect,
 * newsCollect, istOrder {orderId, orderStatus 1 to pay / 2 to use / 3 used / 4 cancelled, payFen, payMoney,
 * useScore, ticketCode …}.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static stubs.server.Store.record;

class SchoolEndpoints {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        prepare(s);
        schools(s, s.store);
        activities(s, s.store);
        online(s, s.store);
        promote(s, s.store);
        institutions(s, s.store);
        istOrders(s, s.store);
        others(s, s.store);
    }

    /** Seed day offsets become dates; linked pages and videos are served. */
    private static void prepare(StubServer s) {
        long start = System.currentTimeMillis();
        for (String table : new String[]{"activity", "onlineJoin", "eduNews", "news"}) {
            for (Map<String, Object> rec : s.store.table(table)) {
                for (String key : new ArrayList<>(rec.keySet())) {
                    if (key.endsWith("Day") && rec.get(key) instanceof Number) {
                        long at = start + (long) (((Number) rec.remove(key)).doubleValue() * DAY);
                        rec.put(key.substring(0, key.length() - 3) + "Time", format(at));
                    }
                }
            }
        }
        for (Map<String, Object> a : s.store.table("activity")) {
            a.put("activityBrief", a.get("brief"));
            a.put("backImg", ((List<?>) a.get("gallery")).get(0));
            status(a);
        }
        pages(s, "school", "schoolId", "schoolName", "richText");
        pages(s, "activity", "activityId", "activityName", "detail");
        pages(s, "promoteCourse", "promoteCourseId", "courseName", "trainingSchoolBrief");
        pages(s, "healthInstitution", "healthInstitutionId", "name", "detail");
        pages(s, "istAd", "type", "title", "text");
        for (String table : new String[]{"school", "activity", "promoteCourse", "istMedia"}) {
            for (Map<String, Object> rec : s.store.table(table)) {
                for (String key : new String[]{"videoUrl", "video", "mediaUrl"}) {
                    String url = String.valueOf(rec.get(key));
                    if (url.startsWith("{base}/video/")) {
                        s.page(url.substring(6), ("VIDEO " + url).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    private static void pages(StubServer s, String table, String idKey, String titleKey, String bodyKey) {
        for (Map<String, Object> rec : s.store.table(table)) {
            String path = "/doc/" + table + "-" + rec.get(idKey) + ".html";
            s.page(path, ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + rec.get(titleKey) + "</h3>"
                    + rec.get(bodyKey) + "</body></html>").replace("{base}", s.baseUrl()).getBytes(StandardCharsets.UTF_8));
            rec.put("linkUrl", "{base}" + path);
        }
    }

    // ---------------------------------------------------------------- schools

    private static void schools(StubServer s, Store store) {
        s.auth("/sc-app/plan/school/selects", r -> record(
                "comprehensiveSelect", options("", "综合排序", "1", "距离最近", "2", "公办优先", "3", "民办优先"),
                "schoolTypeSelects", options("", "全部类型", "1", "幼儿园", "2", "小学", "3", "初中", "4", "高中"),
                "distanceSelect", options("", "不限距离", "1", "1公里以内", "3", "3公里以内", "5", "5公里以内", "10", "10公里以内")));
        s.auth("/sc-app/plan/school/list", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> school : store.table("school")) {
                if (contains(school, r.p("name"), "schoolName", "addressDetail")
                        && (r.p("type").isEmpty() || r.p("type").equals(school.get("schoolType")))) {
                    found.add(school);
                }
            }
            Double range = null;
            try {
                range = Double.valueOf(r.p("distanceRange"));
            } catch (NumberFormatException ignored) {
                // "" (不限距离) or anything else: no distance limit
            }
            List<Map<String, Object>> list = near(found, r, range, "1".equals(r.p("rankSort")));
            if (r.p("rankSort").equals("2") || r.p("rankSort").equals("3")) {
                String first = r.p("rankSort").equals("2") ? "公办" : "民办";
                list.sort(Comparator.comparing(v -> first.equals(v.get("nature")) ? 0 : 1));
            }
            return Store.page(list, r);
        });
        s.auth("/sc-app/plan/school/info", r -> copy(need(store, "school", "schoolId", r.p("schoolId"), "学校不存在"),
                "ifCollect", collected(store, "schoolCollect", "schoolId", r.p("schoolId"), r)));
        collects(s, "/sc-app/plan/school", "school", "schoolId", "schoolId", "schoolCollect", (school, r) -> school);
        s.auth("/sc-app/nearby/school/recommend", r -> {
            List<Map<String, Object>> list = near(store.table("school"), r, null, true);
            return new ArrayList<>(list.subList(0, Math.min(3, list.size())));
        });
    }

    private static List<Map<String, Object>> options(String... pairs) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int k = 0; k < pairs.length; k += 2) {
            list.add(record("selectKey", pairs[k], "selectName", pairs[k + 1]));
        }
        return list;
    }

    // ---------------------------------------------------------------- home-school activities

    private static void activities(StubServer s, Store store) {
        s.auth("/sc-app/activities/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : store.table("activity")) {
                Map<String, Object> view = activity(store, a, r);
                if (contains(a, r.p("name"), "activityName", "brief")
                        && (r.p("type").isEmpty() || r.p("type").equals(a.get("type")))
                        && (r.p("status").isEmpty() || r.p("status").equals(view.get("activityStatus")))) {
                    list.add(view);
                }
            }
            return Store.page(list, r);
        });
        s.auth("/sc-app/activities/info", r -> activity(store, need(store, "activity", "activityId", r.p("activityId"), "活动不存在"), r));
        s.auth("/sc-app/activities/like", r -> {
            Map<String, Object> a = need(store, "activity", "activityId", r.p("activityId"), "活动不存在");
            synchronized (store) {
                Map<String, Object> like = mine(store, "activityLike", "activityId", r.p("activityId"), r);
                if (like != null) {
                    store.table("activityLike").remove(like);
                } else {
                    store.table("activityLike").add(record("customerId", uid(r), "activityId", r.p("activityId")));
                }
                return String.valueOf(add(a, "countLike", like != null ? -1 : 1));
            }
        });
        s.auth("/sc-app/activities/share", r -> String.valueOf(
                add(need(store, "activity", "activityId", r.p("activityId"), "活动不存在"), "countShare", 1)));
        collects(s, "/sc-app/activities", "activity", "activityId", "activityId", "activityCollect", (a, r) -> activity(store, a, r));
        s.auth("/sc-app/activities/join", r -> {
            Map<String, Object> a = need(store, "activity", "activityId", r.p("activityId"), "活动不存在");
            synchronized (store) {
                if (!"2".equals(a.get("type"))) {
                    throw new StubServer.Refused("500", "3".equals(a.get("type")) ? "线上活动请提交作品参与" : "该活动无需报名");
                }
                enrolling(a);
                if (mine(store, "activityJoin", "activityId", r.p("activityId"), r) != null) {
                    throw new StubServer.Refused("500", "您已报名该活动");
                }
                roomLeft(a);
                store.table("activityJoin").add(record("customerId", uid(r), "activityId", r.p("activityId"), "joinTime", now()));
                add(a, "countJoin", 1);
            }
            return null;
        });
        s.auth("/sc-app/activities/removeJoin", r -> {
            Map<String, Object> a = need(store, "activity", "activityId", r.p("activityId"), "活动不存在");
            synchronized (store) {
                Map<String, Object> join = mine(store, "activityJoin", "activityId", r.p("activityId"), r);
                if (join == null) {
                    throw new StubServer.Refused("500", "您尚未报名该活动");
                }
                if (status(a).compareTo("4") >= 0) {
                    throw new StubServer.Refused("500", "活动已开始，不能取消报名");
                }
                store.table("activityJoin").remove(join);
                add(a, "countJoin", -1);
            }
            return null;
        });
        s.auth("/sc-app/activities/customerJoins", r -> {
            List<Object> ids = new ArrayList<>();
            for (String table : new String[]{"activityJoin", "onlineJoin"}) {
                for (Map<String, Object> join : store.where(table, "customerId", uid(r))) {
                    ids.add(join.get("activityId"));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : store.table("activity")) {
                if (ids.contains(a.get("activityId"))) {
                    list.add(activity(store, a, r));
                }
            }
            return Store.page(list, r);
        });
    }

    /** The activity as the user sees it: current status, and whether he liked, collected or joined it. */
    private static Map<String, Object> activity(Store store, Map<String, Object> a, StubServer.Req r) {
        String id = String.valueOf(a.get("activityId"));
        boolean joined = "3".equals(a.get("type")) ? mine(store, "onlineJoin", "activityId", id, r) != null
                : mine(store, "activityJoin", "activityId", id, r) != null;
        return copy(a, "activityStatus", status(a), "ifLike", mine(store, "activityLike", "activityId", id, r) != null,
                "ifCollect", collected(store, "activityCollect", "activityId", id, r), "ifJoin", joined);
    }

    /** 1 enrolment to come, 2 enrolling, 3 enrolment over, 4 running, 5 ended; kept on the record. */
    private static String status(Map<String, Object> a) {
        long now = System.currentTimeMillis();
        String status = now < time(a.get("enrollStartTime")) ? "1" : now <= time(a.get("enrollEndTime")) ? "2"
                : now < time(a.get("startTime")) ? "3" : now <= time(a.get("endTime")) ? "4" : "5";
        synchronized (a) {
            a.put("activityStatus", status);
        }
        return status;
    }

    private static void enrolling(Map<String, Object> a) {
        String status = status(a);
        if (!status.equals("2")) {
            throw new StubServer.Refused("500", status.equals("1") ? "报名尚未开始" : "报名已结束");
        }
    }

    private static void roomLeft(Map<String, Object> a) {
        if (num(a.get("limitNum")) > 0 && num(a.get("countJoin")) >= num(a.get("limitNum"))) {
            throw new StubServer.Refused("500", "名额已满");
        }
    }

    // ---------------------------------------------------------------- online activities: works and votes

    private static void online(StubServer s, Store store) {
        s.auth("/sc-app/activities/upload", r -> {
            List<Object> urls = new ArrayList<>();
            r.files.forEach((key, bytes) -> urls.add(record("objectName", s.upload(key.split(":", 3)[2], bytes))));
            if (urls.isEmpty()) {
                throw new StubServer.Refused("500", "请选择要上传的图片");
            }
            return urls;
        });
        s.auth("/sc-app/activities/online/join", r -> {
            Map<String, Object> a = need(store, "activity", "activityId", r.p("activityId"), "活动不存在");
            synchronized (store) {
                if (!"3".equals(a.get("type"))) {
                    throw new StubServer.Refused("500", "该活动不是线上活动");
                }
                enrolling(a);
                if (r.p("content").trim().isEmpty()) {
                    throw new StubServer.Refused("500", "请填写参与内容");
                }
                if (mine(store, "onlineJoin", "activityId", r.p("activityId"), r) != null) {
                    throw new StubServer.Refused("500", "您已参与该活动");
                }
                roomLeft(a);
                List<String> pics = new ArrayList<>();
                for (String pic : r.p("pics").split(",")) {
                    if (!pic.trim().isEmpty()) {
                        pics.add(pic.trim());
                    }
                }
                store.add("onlineJoin", "dynamicJoinId", record("activityId", r.p("activityId"), "customerId", uid(r),
                        "content", r.p("content"), "pics", pics, "voteAccount", 0L, "joinTime", now()));
                add(a, "countJoin", 1);
            }
            return null;
        });
        s.auth("/sc-app/activities/online/joins/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : store.where("onlineJoin", "activityId", r.p("activityId"))) {
                Map<String, Object> view = work(store, w);
                if (contains(view, r.p("customerName"), "customerName", "sysId")) {
                    list.add(view);
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> w) -> String.valueOf(w.get("joinTime"))).reversed());
            return Store.page(list, r);
        });
        s.auth("/sc-app/activities/online/vote", r -> {
            Map<String, Object> w = need(store, "onlineJoin", "dynamicJoinId", r.p("dynamicJoinId"), "作品不存在");
            synchronized (store) {
                Map<String, Object> a = store.find("activity", "activityId", w.get("activityId"));
                if (a != null && status(a).equals("5")) {
                    throw new StubServer.Refused("500", "活动已结束，不能投票");
                }
                if (mine(store, "onlineVote", "dynamicJoinId", r.p("dynamicJoinId"), r) != null) {
                    throw new StubServer.Refused("500", "您已为该作品投过票");
                }
                store.table("onlineVote").add(record("customerId", uid(r), "dynamicJoinId", r.p("dynamicJoinId"), "voteTime", now()));
                return String.valueOf(add(w, "voteAccount", 1));
            }
        });
        s.auth("/sc-app/activities/online/customerJoinInfo", r -> {
            Map<String, Object> w = mine(store, "onlineJoin", "activityId", r.p("activityId"), r);
            return w == null ? null : work(store, w);
        });
        s.auth("/sc-app/activities/online/removeJoin", r -> {
            Map<String, Object> a = need(store, "activity", "activityId", r.p("activityId"), "活动不存在");
            synchronized (store) {
                Map<String, Object> w = mine(store, "onlineJoin", "activityId", r.p("activityId"), r);
                if (w == null) {
                    throw new StubServer.Refused("500", "您尚未参与该活动");
                }
                if (status(a).compareTo("4") >= 0) {
                    throw new StubServer.Refused("500", "活动已开始，不能取消参与");
                }
                store.table("onlineJoin").remove(w);
                store.remove("onlineVote", "dynamicJoinId", w.get("dynamicJoinId"));
                add(a, "countJoin", -1);
            }
            return null;
        });
        s.auth("/sc-app/activities/online/ranks", r -> Store.page(ranked(store, r.p("activityId")), r));
        s.auth("/sc-app/activities/online/customerRank", r -> {
            for (Map<String, Object> w : ranked(store, r.p("activityId"))) {
                if (uid(r).equals(w.get("customerId"))) {
                    return copy(w, "ifJoin", true);
                }
            }
            return record("ifJoin", false, "customerName", name(r.user), "headImg", head(r.user), "sysId", sysId(r.user),
                    "voteAccount", "0", "rankOrder", "0");
        });
        s.auth("/sc-app/activities/dynamic/customerJoins", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : store.where("onlineJoin", "customerId", uid(r))) {
                list.add(0, work(store, w));
            }
            return Store.page(list, r);
        });
    }

    /** A work with its author's current name, picture and number (seeded works carry their own). */
    private static Map<String, Object> work(Store store, Map<String, Object> w) {
        Map<String, Object> author = store.find("customer", "customerId", w.get("customerId"));
        return author == null ? copy(w) : copy(w, "customerName", name(author), "headImg", head(author), "sysId", sysId(author));
    }

    /** The activity's works, most votes first (earlier work first on a tie), each with its rankOrder. */
    private static List<Map<String, Object>> ranked(Store store, String activityId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : store.where("onlineJoin", "activityId", activityId)) {
            list.add(work(store, w));
        }
        list.sort(Comparator.comparing((Map<String, Object> w) -> -num(w.get("voteAccount")))
                .thenComparing(w -> String.valueOf(w.get("joinTime"))));
        for (int k = 0; k < list.size(); k++) {
            list.get(k).put("rankOrder", k + 1);
        }
        return list;
    }

    private static Object name(Map<String, Object> c) {
        for (String key : new String[]{"customerName", "nickname", "nickName"}) {
            if (c.get(key) != null && !String.valueOf(c.get(key)).isEmpty()) {
                return c.get(key);
            }
        }
        String mobile = String.valueOf(c.get("mobile"));
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static Object head(Map<String, Object> c) {
        return c.get("headImg") != null && !"".equals(c.get("headImg")) ? c.get("headImg") : "{base}/img/head-default.png";
    }

    private static Object sysId(Map<String, Object> c) {
        return c.get("sysId") != null ? c.get("sysId") : c.get("customerId");
    }

    // ---------------------------------------------------------------- promotion courses

    private static void promote(StubServer s, Store store) {
        s.auth("/sc-app/person/promote/category", r -> store.table("promoteCategory"));
        s.auth("/sc-app/person/promote/list", r -> Store.page(r.p("categoryId").isEmpty() ? store.table("promoteCourse")
                : store.where("promoteCourse", "categoryId", r.p("categoryId")), r));
        s.auth("/sc-app/person/promote/info", r -> {
            Map<String, Object> course = need(store, "promoteCourse", "promoteCourseId", r.p("courseId"), "课程不存在");
            List<Map<String, Object>> related = new ArrayList<>();
            for (Map<String, Object> other : store.where("promoteCourse", "categoryId", course.get("categoryId"))) {
                if (other != course && related.size() < 4) {
                    related.add(other);
                }
            }
            return copy(course, "relatedCourse", related,
                    "ifCollect", collected(store, "promoteCollect", "promoteCourseId", r.p("courseId"), r));
        });
        s.auth("/sc-app/person/promote/collect", r -> collect(store, "promoteCourse", "promoteCourseId", r.p("courseId"), "promoteCollect", r, true));
        s.auth("/sc-app/person/promote/unCollect", r -> collect(store, "promoteCourse", "promoteCourseId", r.p("courseId"), "promoteCollect", r, false));
        s.auth("/sc-app/person/promote/customerCollects", r -> Store.page(collectedList(store, "promoteCourse", "promoteCourseId",
                "promoteCollect", r, (c, q) -> c), r));
        s.auth("/sc-app/person/promote/study", r -> String.valueOf(
                add(need(store, "promoteCourse", "promoteCourseId", r.p("courseId"), "课程不存在"), "countStudy", 1)));
        s.auth("/sc-app/person/promote/subscribe", r -> {
            need(store, "promoteCourse", "promoteCourseId", r.p("courseId"), "课程不存在");
            if (r.p("name").trim().isEmpty()) {
                throw new StubServer.Refused("500", "请输入姓名");
            }
            if (!r.p("telephone").matches("1\\d{10}")) {
                throw new StubServer.Refused("500", "请输入正确的手机号");
            }
            synchronized (store) {
                if (mine(store, "promoteSubscribe", "promoteCourseId", r.p("courseId"), r) != null) {
                    throw new StubServer.Refused("500", "您已预约过该课程");
                }
                store.table("promoteSubscribe").add(record("customerId", uid(r), "promoteCourseId", r.p("courseId"),
                        "name", r.p("name"), "telephone", r.p("telephone"), "createTime", now()));
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- institutions

    private static void institutions(StubServer s, Store store) {
        s.auth("/sc-app/ist/categories", r -> store.where("istCategory", "type", r.p("type")));
        s.auth("/sc-app/ist/ad", r -> record("linkUrl", need(store, "istAd", "type", r.p("type"), "暂无推荐内容").get("linkUrl")));
        s.auth("/sc-app/ist/list", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> ist : store.table("institution")) {
                if ((r.p("type").isEmpty() || r.p("type").equals(ist.get("type")))
                        && (r.p("categoryId").isEmpty() || r.p("categoryId").equals(ist.get("categoryId")))
                        && contains(ist, r.p("name"), "name", "address")) {
                    found.add(ist);
                }
            }
            return Store.page(near(found, r, null, true), r);
        });
        s.auth("/sc-app/ist/info", r -> need(store, "institution", "institutionId", r.p("institutionId"), "机构不存在"));
        s.auth("/sc-app/ist/recommends", r -> {
            need(store, "institution", "institutionId", r.p("institutionId"), "机构不存在");
            List<Map<String, Object>> goods = store.where("istGoods", "institutionId", r.p("institutionId"));
            goods.sort(Comparator.comparing(g -> -num(g.get("salesVolume"))));
            return record("goods", new ArrayList<>(goods.subList(0, Math.min(3, goods.size()))),
                    "otherCount", Math.max(0, goods.size() - 3),
                    "medias", store.where("istMedia", "institutionId", r.p("institutionId")),
                    "members", store.where("istMember", "institutionId", r.p("institutionId")));
        });
        s.auth("/sc-app/ist/member/info", r -> need(store, "istMember", "memberId", r.p("memberId"), "老师不存在"));
        s.auth("/sc-app/ist/goods/list", r -> {
            need(store, "institution", "institutionId", r.p("institutionId"), "机构不存在");
            return Store.page(store.where("istGoods", "institutionId", r.p("institutionId")), r);
        });
        s.auth("/sc-app/ist/goods/info", r -> need(store, "istGoods", "goodsId", r.p("goodsId"), "课程不存在"));
    }

    /**
     * Institution course group-buy orders: 1 to pay, 2 to use, 3 used, 4 cancelled. One point is one fen; points go
     * through the account area (AccountEndpoints.addScore keeps the points records).
     */
    private static void istOrders(StubServer s, Store store) {
        s.auth("/sc-app/ist/pay/direct", r -> {
            Map<String, Object> goods = need(store, "istGoods", "goodsId", r.p("goodsId"), "课程不存在");
            Map<String, Object> ist = store.find("institution", "institutionId", goods.get("institutionId"));
            int amount = Math.max(1, r.i("amount", 1));
            long priceFen = Math.round(Double.parseDouble(String.valueOf(goods.get("presentPrice"))) * 100) * amount;
            long score = r.i("score", 0);
            synchronized (store) {
                if (score < 0) {
                    throw new StubServer.Refused("500", "积分数量有误");
                }
                if (score > 0) {
                    if (!Boolean.TRUE.equals(goods.get("ifScoreBuy"))) {
                        throw new StubServer.Refused("500", "该课程不支持积分抵扣");
                    }
                    Object password = r.user.get("payPassword");
                    if (password == null || "".equals(password)) {
                        throw new StubServer.Refused("500", "请先设置支付密码");
                    }
                    if (!password.equals(r.p("payPassword"))) {
                        throw new StubServer.Refused("500", "支付密码错误");
                    }
                    if (score > points(r.user)) {
                        throw new StubServer.Refused("500", "积分不足");
                    }
                    if (score > priceFen) {
                        throw new StubServer.Refused("500", "该商品最多可使用" + priceFen + "积分");
                    }
                }
                long payFen = priceFen - score;
                if (payFen > 0 && !r.p("payType").equals("1") && !r.p("payType").equals("2")) {
                    throw new StubServer.Refused("500", "请选择支付方式");
                }
                if (score > 0) {
                    AccountEndpoints.addScore(store, r.user, -score, "团购课程积分抵扣");
                }
                long created = System.currentTimeMillis();
                Map<String, Object> order = store.add("istOrder", "orderId", record("customerId", uid(r),
                        "goodsId", goods.get("goodsId"), "goodsName", goods.get("goodsName"),
                        "goodsThumbnailUrl", goods.get("goodsThumbnailUrl"), "notes", goods.get("notes"),
                        "giveScore", String.valueOf(goods.get("giveScore")), "goodsTotalPrice", yuan(priceFen),
                        "istName", ist.get("name"), "istLogoUrl", ist.get("logoUrl"), "istAddress", ist.get("address"),
                        "istServicePhone", ist.get("servicePhone"), "businessHours", ist.get("businessHours"),
                        "istType", ist.get("type"), "payFen", payFen, "payMoney", yuan(payFen), "useScore", String.valueOf(score),
                        "orderStatus", 1L, "payType", (long) r.i("payType", 0), "createTime", now(), "payTime", "",
                        "expireTime", format(created + 90 * DAY).substring(0, 10), "ticketCode", ""));
                if (payFen == 0) {
                    paid(order);
                }
                return payment(order);
            }
        });
        s.auth("/sc-app/ist/pay/order", r -> {
            synchronized (store) {
                Map<String, Object> order = order(store, r);
                if (num(order.get("orderStatus")) != 1) {
                    throw new StubServer.Refused("500", "订单已支付或已关闭");
                }
                if (r.p("payType").equals("1") || r.p("payType").equals("2")) {
                    order.put("payType", (long) r.i("payType", 1));
                }
                if (num(order.get("payFen")) == 0) {
                    paid(order);
                }
                return payment(order);
            }
        });
        s.auth("/sc-app/ist/order/list", r -> {
            String status = r.p("orderStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : store.where("istOrder", "customerId", uid(r))) {
                long st = num(order.get("orderStatus"));
                if (status.isEmpty() || status.equals("0") || status.equals(String.valueOf(st)) || status.equals("3") && st == 4) {
                    list.add(0, order);
                }
            }
            return Store.page(list, r);
        });
        s.auth("/sc-app/ist/order/info", r -> {
            Map<String, Object> o = order(store, r);
            return record("orderGoods", pick(o, "istName", "goodsName", "goodsThumbnailUrl", "goodsTotalPrice", "businessHours",
                    "istAddress", "istServicePhone", "istType", "notes", "giveScore"),
                    "orderInfo", pick(o, "orderId", "orderStatus", "payType", "payMoney", "useScore", "createTime", "payTime",
                            "expireTime", "ticketCode"));
        });
        s.auth("/sc-app/ist/order/cancel", r -> {
            synchronized (store) {
                Map<String, Object> order = order(store, r);
                long status = num(order.get("orderStatus"));
                if (status != 1 && status != 2) {
                    throw new StubServer.Refused("500", "该订单不能取消");
                }
                order.put("orderStatus", 4L);
                if (num(order.get("useScore")) > 0) {
                    AccountEndpoints.addScore(store, r.user, num(order.get("useScore")), "团购订单取消，积分退还");
                }
            }
            return null;
        });
        s.auth("/sc-app/ist/order/remove", r -> {
            synchronized (store) {
                Map<String, Object> order = order(store, r);
                if (num(order.get("orderStatus")) < 3) {
                    throw new StubServer.Refused("500", "订单未完成，不能删除");
                }
                store.table("istOrder").remove(order);
            }
            return null;
        });
    }

    private static Map<String, Object> order(Store store, StubServer.Req r) {
        Map<String, Object> order = mine(store, "istOrder", "orderId", r.p("orderId"), r);
        if (order == null) {
            throw new StubServer.Refused("500", "订单不存在");
        }
        return order;
    }

    private static void paid(Map<String, Object> order) {
        order.put("orderStatus", 2L);
        order.put("payTime", now());
        order.put("ticketCode", String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000)));
    }

    /** What the pay screens read: ifZeroBuy, or the Alipay order string (payType 2) or the WeChat parameters. */
    private static Map<String, Object> payment(Map<String, Object> order) {
        if (num(order.get("orderStatus")) != 1) {
            return record("ifZeroBuy", true, "aliOrderInfo", "", "wx", null);
        }
        if (num(order.get("payType")) == 2) {
            // This stub builds the Alipay order string with out_trade_no, total_amount and subject
            // as top-level parameters, and with no sign, sign_type, timestamp or biz_content. A
            // real Alipay app-pay order string puts the trade fields inside biz_content and is
            // signed. This one only carries the order id, amount and name back to screens that
            // read the field.
            return record("ifZeroBuy", false, "wx", null, "aliOrderInfo", "app_id=stub&method=alipay.trade.app.pay"
                    + "&out_trade_no=ist" + order.get("orderId") + "&total_amount=" + order.get("payMoney") + "&subject=" + order.get("goodsName"));
        }
        String nonce = Long.toHexString(RANDOM.nextLong());
        // The WeChat Pay parameters here use a fixed appId and partnerId, and a sign built from
        // Java's String.hashCode of the order id plus the nonce. Real WeChat Pay APP parameters
        // are signed with the merchant key over all of the fields, so this sign would not pass
        // WeChat's check.
        return record("ifZeroBuy", false, "aliOrderInfo", "", "wx", record("appId", "wxstubapp", "partnerId", "1900000109",
                "prepayId", "wx" + order.get("orderId") + nonce, "nonceStr", nonce,
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay",
                "sign", Integer.toHexString((order.get("orderId") + nonce).hashCode()).toUpperCase()));
    }

    private static long points(Map<String, Object> user) {
        try {
            return (long) Double.parseDouble(String.valueOf(user.get("totalScore")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    // ---------------------------------------------------------------- health, whole-heart, news

    private static void others(StubServer s, Store store) {
        s.auth("/sc-app/health/institution/list", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> h : store.table("healthInstitution")) {
                if (contains(h, r.p("name"), "name", "location")) {
                    found.add(h);
                }
            }
            return Store.page(near(found, r, null, true), r);
        });
        s.auth("/sc-app/health/institution/info", r -> copy(need(store, "healthInstitution", "healthInstitutionId",
                r.p("healthInstitutionId"), "机构不存在"), "ifCollect",
                collected(store, "healthCollect", "healthInstitutionId", r.p("healthInstitutionId"), r)));
        s.auth("/sc-app/health/institution/collect", r -> collect(store, "healthInstitution", "healthInstitutionId",
                r.p("healthInstitutionId"), "healthCollect", r,
                !collected(store, "healthCollect", "healthInstitutionId", r.p("healthInstitutionId"), r)));
        s.auth("/sc-app/health/institution/customerCollects", r -> Store.page(collectedList(store, "healthInstitution",
                "healthInstitutionId", "healthCollect", r, (h, q) -> h), r));

        s.auth("/sc-app/whole/heart/categoryList", r -> store.where("istCategory", "type", "3"));
        s.auth("/sc-app/whole/heart/list", r -> Store.page(store.where("institution", "type", "3"), r));
        s.auth("/sc-app/whole/heart/businessList", r -> {
            List<Map<String, Object>> list = store.where("institution", "type", "3");
            list.removeIf(ist -> !r.p("categoryId").isEmpty() && !r.p("categoryId").equals(ist.get("categoryId")));
            return Store.page(list, r);
        });
        s.auth("/sc-app/whole/heart/trade/info", r -> record("detail",
                need(store, "istCategory", "categoryId", r.p("tradeId"), "行业不存在").get("detail")));

        s.auth("/sc-app/edu/news/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>(store.table("eduNews"));
            list.sort(Comparator.comparing((Map<String, Object> n) -> Boolean.TRUE.equals(n.get("ifTop")) ? 0 : 1)
                    .thenComparing(n -> String.valueOf(n.get("createTime")), Comparator.reverseOrder()));
            return Store.page(list, r);
        });
        s.auth("/sc-app/edu/news/info", r -> need(store, "eduNews", "eduNewsId", r.p("eduNewsId"), "资讯不存在"));

        s.auth("/sc-app/news/list", r -> {
            List<Map<String, Object>> list = r.p("schoolId").isEmpty() ? new ArrayList<>(store.table("news"))
                    : store.where("news", "schoolId", r.p("schoolId"));
            list.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("createTime"))).reversed());
            return Store.page(list, r);
        });
        s.auth("/sc-app/news/info", r -> copy(need(store, "news", "newsId", r.p("newsId"), "新闻不存在"),
                "ifCollect", collected(store, "newsCollect", "newsId", r.p("newsId"), r)));
        s.auth("/sc-app/news/collect", r -> collect(store, "news", "newsId", r.p("newsId"), "newsCollect", r, true));
        s.auth("/sc-app/news/unCollect", r -> collect(store, "news", "newsId", r.p("newsId"), "newsCollect", r, false));
    }

    // ---------------------------------------------------------------- shared helpers

    /** collect, unCollect and customerCollects under the prefix, for one catalogue table. */
    private static void collects(StubServer s, String prefix, String table, String idKey, String param, String rows,
                                 BiFunction<Map<String, Object>, StubServer.Req, Map<String, Object>> view) {
        s.auth(prefix + "/collect", r -> collect(s.store, table, idKey, r.p(param), rows, r, true));
        s.auth(prefix + "/unCollect", r -> collect(s.store, table, idKey, r.p(param), rows, r, false));
        s.auth(prefix + "/customerCollects", r -> Store.page(collectedList(s.store, table, idKey, rows, r, view), r));
    }

    private static Object collect(Store store, String table, String idKey, String id, String rows, StubServer.Req r, boolean on) {
        need(store, table, idKey, id, "内容不存在");
        synchronized (store) {
            Map<String, Object> row = mine(store, rows, idKey, id, r);
            if (on && row == null) {
                store.table(rows).add(record("customerId", uid(r), idKey, id, "collectTime", now()));
            } else if (!on && row != null) {
                store.table(rows).remove(row);
            }
        }
        return null;
    }

    private static boolean collected(Store store, String rows, String idKey, String id, StubServer.Req r) {
        return mine(store, rows, idKey, id, r) != null;
    }

    /** The user's collected records, the latest collected first. */
    private static List<Map<String, Object>> collectedList(Store store, String table, String idKey, String rows, StubServer.Req r,
                                                          BiFunction<Map<String, Object>, StubServer.Req, Map<String, Object>> view) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.where(rows, "customerId", uid(r))) {
            Map<String, Object> rec = store.find(table, idKey, row.get(idKey));
            if (rec != null) {
                list.add(view.apply(rec, r));
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** The signed-in user's row of the table whose key holds the value, or null. */
    private static Map<String, Object> mine(Store store, String table, String key, Object value, StubServer.Req r) {
        for (Map<String, Object> row : store.where(table, key, value)) {
            if (uid(r).equals(String.valueOf(row.get("customerId")))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> need(Store store, String table, String key, String value, String msg) {
        Map<String, Object> rec = value.isEmpty() ? null : store.find(table, key, value);
        if (rec == null) {
            throw new StubServer.Refused("500", msg);
        }
        return rec;
    }

    private static String uid(StubServer.Req r) {
        return String.valueOf(r.user.get("customerId"));
    }

    private static Map<String, Object> copy(Map<String, Object> rec, Object... extra) {
        Map<String, Object> copy = new LinkedHashMap<>(rec);
        copy.putAll(record(extra));
        return copy;
    }

    private static Map<String, Object> pick(Map<String, Object> rec, String... keys) {
        Map<String, Object> part = new LinkedHashMap<>();
        for (String key : keys) {
            part.put(key, rec.get(key));
        }
        return part;
    }

    /** Whether the keyword is empty or found in one of the fields. */
    private static boolean contains(Map<String, Object> rec, String keyword, String... keys) {
        for (String key : keys) {
            if (String.valueOf(rec.get(key)).contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    private static long num(Object value) {
        try {
            return (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Adds to a counter field and answers its new value. */
    private static long add(Map<String, Object> rec, String key, long delta) {
        synchronized (rec) {
            long value = Math.max(0, num(rec.get(key)) + delta);
            rec.put(key, value);
            return value;
        }
    }

    /**
     * Copies of the records with "distance" from the longitude/latitude the request sends ("" when it sends none),
     * those farther than maxKm left out, nearest first when sorted.
     */
    private static List<Map<String, Object>> near(List<Map<String, Object>> records, StubServer.Req r, Double maxKm, boolean sort) {
        Map<Map<String, Object>, Double> kms = new IdentityHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> rec : records) {
            Double km = km(r, rec);
            if (maxKm == null || km == null || km <= maxKm) {
                Map<String, Object> view = copy(rec, "distance", km == null ? "" : km < 1 ? Math.round(km * 1000) + "m"
                        : String.format("%.1fkm", km));
                kms.put(view, km);
                list.add(view);
            }
        }
        if (sort) {
            list.sort(Comparator.comparing(kms::get, Comparator.nullsLast(Comparator.naturalOrder())));
        }
        return list;
    }

    /** Great-circle distance in km, or null when the request or the record has no position. */
    private static Double km(StubServer.Req r, Map<String, Object> rec) {
        try {
            double lon1 = Double.parseDouble(r.p("longitude")), lat1 = Double.parseDouble(r.p("latitude"));
            double lon2 = ((Number) rec.get("longitude")).doubleValue(), lat2 = ((Number) rec.get("latitude")).doubleValue();
            if (lon1 == 0 && lat1 == 0) {
                return null;
            }
            double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
            return 6371.0 * 2 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat(FORMAT).format(new Date(millis));
    }

    private static long time(Object text) {
        try {
            return new SimpleDateFormat(FORMAT).parse(String.valueOf(text)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
