/*
 * Part of the backend stand-in: /sc-app/growth/diary (the growth diary and its collections) and
 * the devices: /sc-app/schoolbag (school bags, kind "0") and /sc-app/electron/schoolbag (e-cards,
 * kind "1"): binding by IMEI and password (the first binder owns the device, later ones apply and
 * the owner agrees or refuses), settings, commands, fences, tracks, fence in/out records computed
 * from the track, contacts, mute times and the data card.
 * The seeded track points carry a time of day and a day offset; they are dated from the day the
 * server starts (offset 0 = that day), and each device's last position is its newest point.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Store.record;

class DeviceEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] BAG_KEYS = {"schoolbagId", "name", "icon", "imei", "iccid", "batteryPower", "batteryStatus",
            "state", "workMode", "signalLength", "satelliteAmount", "coordinateSystem", "lastLongitude", "lastLatitude",
            "lastLocationTime", "lastLocationWay", "networkType", "ifNotify"};

    static void register(StubServer s) {
        Store store = s.store;
        diary(s, store);
        dateTracks(store);
        devices(s, store, "/sc-app/schoolbag", "0");
        devices(s, store, "/sc-app/electron/schoolbag", "1");
        schoolbagOnly(s, store);
        electronOnly(s, store);
    }

    // ---------------------------------------------------------------- growth diary

    private static void diary(StubServer s, Store store) {
        for (Map<String, Object> d : store.table("diary")) {
            s.page("/doc/diary-" + d.get("diaryId") + ".html", ("<html><body><h3>" + d.get("title") + "</h3>" + d.get("detail")
                    + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        s.auth("/sc-app/growth/diary/categories", r -> store.table("diaryCategory"));
        s.auth("/sc-app/growth/diary/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : newest(store.table("diary"))) {
                if ((r.p("categoryId").isEmpty() || r.p("categoryId").equals(d.get("categoryId")))
                        && String.valueOf(d.get("title")).contains(r.p("title"))) {
                    rows.add(diaryRow(d));
                }
            }
            return Store.page(rows, r);
        });
        s.auth("/sc-app/growth/diary/info", r -> {
            Map<String, Object> d = diaryOf(store, r.p("diaryId"));
            return record("diaryId", d.get("diaryId"), "title", d.get("title"), "brief", d.get("brief"),
                    "gallery", d.get("gallery"), "detail", d.get("detail"), "video", d.get("video"),
                    "linkUrl", "{base}/doc/diary-" + d.get("diaryId") + ".html",
                    "ifCollect", collectOf(store, r.user, d.get("diaryId")) != null);
        });
        s.auth("/sc-app/growth/diary/collect", r -> {
            Map<String, Object> d = diaryOf(store, r.p("diaryId"));
            synchronized (store) {
                Map<String, Object> collect = collectOf(store, r.user, d.get("diaryId"));
                if (collect != null) {
                    store.remove("diaryCollect", "collectId", collect.get("collectId"));
                    return false;
                }
                store.add("diaryCollect", "collectId", record("customerId", r.user.get("customerId"),
                        "diaryId", d.get("diaryId"), "createTime", now()));
                return true;
            }
        });
        s.auth("/sc-app/growth/diary/customerCollects", r -> {
            List<Map<String, Object>> mine = store.where("diaryCollect", "customerId", r.user.get("customerId"));
            mine.sort(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("createTime")))
                    .thenComparing(c -> Long.parseLong(String.valueOf(c.get("collectId")))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : mine) {
                Map<String, Object> d = store.find("diary", "diaryId", c.get("diaryId"));
                if (d != null) {
                    rows.add(diaryRow(d));
                }
            }
            return Store.page(rows, r);
        });
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> diaries) {
        List<Map<String, Object>> sorted = new ArrayList<>(diaries);
        sorted.sort(Comparator.comparing((Map<String, Object> d) -> String.valueOf(d.get("publishTime"))).reversed());
        return sorted;
    }

    private static Map<String, Object> diaryRow(Map<String, Object> d) {
        return record("diaryId", d.get("diaryId"), "title", d.get("title"), "brief", d.get("brief"), "gallery", d.get("gallery"),
                "showFirst", d.get("showFirst"), "video", d.get("video"));
    }

    private static Map<String, Object> diaryOf(Store store, String diaryId) {
        Map<String, Object> d = store.find("diary", "diaryId", diaryId);
        if (d == null) {
            throw refused("日记不存在");
        }
        return d;
    }

    private static Map<String, Object> collectOf(Store store, Map<String, Object> user, Object diaryId) {
        for (Map<String, Object> c : store.where("diaryCollect", "customerId", user.get("customerId"))) {
            if (c.get("diaryId").equals(diaryId)) {
                return c;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- devices, both kinds

    /** The endpoints that /schoolbag and /electron/schoolbag share; kind picks the devices each one sees. */
    private static void devices(StubServer s, Store store, String p, String kind) {
        s.auth(p + "/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bind : store.where("schoolbagBind", "customerId", r.user.get("customerId"))) {
                Map<String, Object> bag = store.find("schoolbag", "schoolbagId", bind.get("schoolbagId"));
                if (bag != null && kind.equals(bag.get("kind"))) {
                    rows.add(bagRow(bag, bind));
                }
            }
            return rows;
        });
        s.auth(p + "/save", r -> {
            Map<String, Object> bag = byImei(store, r, kind);
            if (r.p("name").isEmpty()) {
                throw refused("请输入设备名称");
            }
            synchronized (store) {
                List<Map<String, Object>> binds = bindsOf(store, bag);
                if (bindOf(store, bag, r.user) != null) {
                    throw refused("您已绑定该设备");
                }
                if (!binds.isEmpty()) {
                    return "2"; // 已被他人绑定：由 /apply 申请
                }
                bag.put("name", r.p("name"));
                store.add("schoolbagBind", "bindId", record("schoolbagId", bag.get("schoolbagId"),
                        "customerId", r.user.get("customerId"), "ifSelf", true, "createTime", now()));
                return "1";
            }
        });
        s.auth(p + "/apply", r -> {
            Map<String, Object> bag = byImei(store, r, kind);
            synchronized (store) {
                if (bindOf(store, bag, r.user) != null) {
                    throw refused("您已绑定该设备");
                }
                if (bindsOf(store, bag).isEmpty()) {
                    throw refused("该设备尚未被绑定，请直接添加");
                }
                for (Map<String, Object> a : store.where("schoolbagApply", "schoolbagId", bag.get("schoolbagId"))) {
                    if ("0".equals(a.get("state")) && a.get("customerId").equals(r.user.get("customerId"))) {
                        throw refused("您已提交过申请，请等待管理员审核");
                    }
                }
                store.add("schoolbagApply", "applyId", record("schoolbagId", bag.get("schoolbagId"),
                        "customerId", r.user.get("customerId"), "state", "0", "createTime", now()));
            }
            return null;
        });
        s.auth(p + "/apply/list", r -> {
            Map<String, Object> bag = owned(store, r.user, r.p("schoolbagId"), kind);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : store.where("schoolbagApply", "schoolbagId", bag.get("schoolbagId"))) {
                if ("0".equals(a.get("state"))) {
                    Map<String, Object> c = customer(store, a.get("customerId"));
                    rows.add(record("applyId", a.get("applyId"), "schoolbagId", bag.get("schoolbagId"),
                            "schoolbagName", bag.get("name"), "customerName", nameOf(c), "customerMobile", c.get("mobile")));
                }
            }
            return rows;
        });
        s.auth(p + "/apply/agreeOrRefuse", r -> {
            synchronized (store) {
                Map<String, Object> a = store.find("schoolbagApply", "applyId", r.p("applyId"));
                if (a == null || !"0".equals(a.get("state"))) {
                    throw refused("申请不存在或已处理");
                }
                Map<String, Object> bag = owned(store, r.user, String.valueOf(a.get("schoolbagId")), kind);
                if (r.p("agreeOrRefuse").equals("1")) {
                    store.add("schoolbagBind", "bindId", record("schoolbagId", bag.get("schoolbagId"),
                            "customerId", a.get("customerId"), "ifSelf", false, "createTime", now()));
                } else if (!r.p("agreeOrRefuse").equals("2")) {
                    throw refused("请选择同意或拒绝");
                }
                a.put("state", r.p("agreeOrRefuse"));
                a.put("handleTime", now());
            }
            return null;
        });
        s.auth(p + "/info", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            return record("schoolbagId", bag.get("schoolbagId"), "type", bag.get("type"), "imei", bag.get("imei"),
                    "name", bag.get("name"), "icon", bag.get("icon"), "state", bag.get("state"), "versions", bag.get("versions"),
                    "iccid", bag.get("iccid"), "workMode", bag.get("workMode"), "mode", bag.get("workMode"));
        });
        s.auth(p + "/updateName", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            if (r.p("name").trim().isEmpty()) {
                throw refused("请输入设备名称");
            }
            bag.put("name", r.p("name").trim());
            return null;
        });
        s.auth(p + "/updateIcon", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            if (!r.p("iconPath").matches("(nan|nv)([1-9]|10)")) {
                throw refused("请选择头像");
            }
            bag.put("icon", r.p("iconPath"));
            return null;
        });
        s.auth(p + "/captcha", r -> {
            Map<String, Object> bag = owned(store, r.user, r.p("schoolbagId"), kind);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            bag.put("pswCode", code);
            // As with sign-in codes, the device password code only goes to the server log, under
            // the user's mobile number, instead of being texted to the phone.
            s.log("sms " + r.user.get("mobile") + " code " + code);
            return null;
        });
        s.auth(p + "/updatePassword", r -> {
            Map<String, Object> bag = owned(store, r.user, r.p("schoolbagId"), kind);
            if (bag.get("pswCode") == null || !bag.get("pswCode").equals(r.p("captcha"))) {
                throw refused("验证码错误");
            }
            if (r.p("password").length() < 6 || r.p("password").length() > 16) {
                throw refused("密码长度为6-16位");
            }
            bag.remove("pswCode");
            bag.put("password", r.p("password"));
            return null;
        });
        s.auth(p + "/sendCommand", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            if ("2".equals(bag.get("state"))) {
                throw refused("设备离线，指令无法送达");
            }
            if (r.p("command").isEmpty()) {
                throw refused("指令不能为空");
            }
            // 3 激活、4 休眠：设备收到后切换状态
            String state = r.p("command").equals("3") ? "1" : r.p("command").equals("4") ? "3" : null;
            if (state != null && !state.equals(bag.get("state"))) {
                bag.put("state", state);
                bag.put("stateSince", now());
            }
            // The command is only stored, and for 3 and 4 the device's state is switched here at
            // once; unlike the real service, nothing is delivered to a device.
            store.add("command", "commandId", record("schoolbagId", bag.get("schoolbagId"),
                    "customerId", r.user.get("customerId"), "command", r.p("command"), "createTime", now()));
            return null;
        });
        s.auth(p + "/updateWorkMode", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            if (!r.p("workMode").matches("[123]")) {
                throw refused("工作模式不正确");
            }
            bag.put("workMode", r.p("workMode"));
            return null;
        });
        s.auth(p + "/bindCustomer/list", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : bindsOf(store, bag)) {
                if (!b.get("customerId").equals(r.user.get("customerId"))) {
                    Map<String, Object> c = customer(store, b.get("customerId"));
                    rows.add(record("bindId", b.get("bindId"), "customerName", nameOf(c), "customerMobile", c.get("mobile"),
                            "ifSelf", b.get("ifSelf")));
                }
            }
            return rows;
        });
        s.auth(p + "/bindCustomer/unbind", r -> {
            synchronized (store) {
                Map<String, Object> b = store.find("schoolbagBind", "bindId", r.p("bindId"));
                if (b == null) {
                    throw refused("绑定关系不存在");
                }
                owned(store, r.user, String.valueOf(b.get("schoolbagId")), kind);
                if (b.get("customerId").equals(r.user.get("customerId"))) {
                    throw refused("不能在这里解绑自己");
                }
                store.remove("schoolbagBind", "bindId", b.get("bindId"));
            }
            return null;
        });
        s.auth(p + "/bindCustomer/unbindSelf", r -> {
            synchronized (store) {
                Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
                Map<String, Object> mine = bindOf(store, bag, r.user);
                if (!r.p("bindId").isEmpty() && !r.p("bindId").equals(mine.get("bindId"))) {
                    throw refused("绑定关系不存在");
                }
                store.remove("schoolbagBind", "bindId", mine.get("bindId"));
                List<Map<String, Object>> rest = bindsOf(store, bag);
                if (Boolean.TRUE.equals(mine.get("ifSelf")) && !rest.isEmpty()) {
                    rest.get(0).put("ifSelf", true); // 最早绑定的人成为管理员
                } else if (rest.isEmpty()) {
                    store.table("schoolbagApply").removeIf(a -> a.get("schoolbagId").equals(bag.get("schoolbagId"))
                            && "0".equals(a.get("state")));
                }
            }
            return null;
        });
        s.auth(p + "/fence/list", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            return store.where("fence", "schoolbagId", bag.get("schoolbagId"));
        });
        s.auth(p + "/fence/updateStatus", r -> {
            if (!r.p("status").matches("[12]")) {
                throw refused("围栏状态不正确");
            }
            for (Map<String, Object> f : fencesOf(store, r.user, r.p("fenceId"), kind)) {
                f.put("status", r.p("status"));
            }
            return null;
        });
        s.auth(p + "/fence/remove", r -> {
            for (Map<String, Object> f : fencesOf(store, r.user, r.p("fenceId"), kind)) {
                store.remove("fence", "fenceId", f.get("fenceId"));
            }
            return null;
        });
        s.auth(p + "/fence/accessRecord", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            LocalDateTime from = time(r.p("startTime"), false);
            LocalDateTime to = time(r.p("endTime"), true);
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : accessRecords(store, bag)) {
                LocalDateTime at = LocalDateTime.parse(String.valueOf(record.get("accessTime")), TIME);
                if ((from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) {
                    records.add(record);
                }
            }
            records.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("accessTime"))).reversed());
            return Store.page(records, r);
        });
        s.auth(p + "/trace/list", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), kind);
            LocalDateTime from = time(r.p("startTime"), false);
            LocalDateTime to = time(r.p("endTime"), true);
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> t : trackOf(store, bag)) {
                LocalDateTime at = LocalDateTime.parse(String.valueOf(t.get("createTime")), TIME);
                if ((from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) {
                    points.add(record("latitude", t.get("latitude"), "longitude", t.get("longitude"), "loc_time", t.get("loc_time"),
                            "createTime", t.get("createTime"), "speed", t.get("speed"), "direction", t.get("direction"),
                            "locationWay", t.get("locationWay"), "coordinateSystem", t.get("coordinateSystem")));
                }
            }
            return points;
        });
    }

    // ---------------------------------------------------------------- school bags only

    private static void schoolbagOnly(StubServer s, Store store) {
        s.auth("/sc-app/schoolbag/fence/save", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), "0");
            Map<String, Object> fence = record("schoolbagId", bag.get("schoolbagId"), "shape", "circle", "status", "1",
                    "customerId", r.user.get("customerId"), "createTime", now());
            circle(r, fence);
            store.add("fence", "fenceId", fence);
            return null;
        });
        s.auth("/sc-app/schoolbag/fence/update", r -> {
            for (Map<String, Object> f : fencesOf(store, r.user, r.p("fenceId"), "0")) {
                circle(r, f);
            }
            return null;
        });
        s.auth("/sc-app/schoolbag/updateRestTime", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), "0");
            if (!r.p("activeTime").matches("\\d{1,2}:\\d{2}") || !r.p("dormancyTime").matches("\\d{1,2}:\\d{2}")) {
                throw refused("请选择激活和休眠时间");
            }
            bag.put("activeTime", r.p("activeTime"));
            bag.put("dormancyTime", r.p("dormancyTime"));
            bag.put("restStatus", r.p("status"));
            return null;
        });
        s.auth("/sc-app/schoolbag/flow/info", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), null);
            Map<String, Object> flow = store.find("flow", "schoolbagId", bag.get("schoolbagId"));
            if (flow == null) {
                throw refused("该设备没有流量卡");
            }
            double total = Double.parseDouble(String.valueOf(flow.get("totalMB")));
            double used = Double.parseDouble(String.valueOf(flow.get("usedMB")));
            return record("iccid", flow.get("iccid"), "used", String.format(Locale.ROOT, "%.1f", used),
                    "remain", String.format(Locale.ROOT, "%.1fM", Math.max(0, total - used)),
                    "activeTime", flow.get("activeTime"), "expireTime", flow.get("expireTime"));
        });
        s.auth("/sc-app/schoolbag/package/list", r -> store.where("flowPackage", "type", r.p("type")));
        s.auth("/sc-app/schoolbag/package/buy", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), null);
            Map<String, Object> pack = store.find("flowPackage", "packageId", r.p("packageId"));
            if (pack == null) {
                throw refused("套餐不存在");
            }
            // 支付在微信小程序里完成；这里只记下待支付的订单（state 1），付款后才进缴费记录
            store.add("flowOrder", "flowOrderId", record("schoolbagId", bag.get("schoolbagId"), "customerId", r.user.get("customerId"),
                    "packageId", pack.get("packageId"), "packageName", pack.get("packageName"), "money", pack.get("price"),
                    "payType", r.p("payType"), "state", "1", "createTime", now()));
            return bag.get("schoolbagId");
        });
        s.auth("/sc-app/schoolbag/order/list", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), null);
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> o : store.where("flowOrder", "schoolbagId", bag.get("schoolbagId"))) {
                if ("2".equals(o.get("state"))) {
                    paid.add(o);
                }
            }
            paid.sort(Comparator.comparing((Map<String, Object> o) -> String.valueOf(o.get("createTime"))).reversed());
            return Store.page(paid, r);
        });
    }

    /** The circular fence's name, centre and radius from the form. */
    private static void circle(StubServer.Req r, Map<String, Object> fence) {
        if (r.p("fenceName").trim().isEmpty()) {
            throw refused("请输入围栏名称");
        }
        try {
            double radius = Double.parseDouble(r.p("radius"));
            double lon = Double.parseDouble(r.p("longitude"));
            double lat = Double.parseDouble(r.p("latitude"));
            if (radius <= 0 || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw refused("围栏位置或半径不正确");
        }
        fence.put("fenceName", r.p("fenceName").trim());
        fence.put("radius", r.p("radius"));
        fence.put("longitude", r.p("longitude"));
        fence.put("latitude", r.p("latitude"));
    }

    // ---------------------------------------------------------------- e-cards only

    private static void electronOnly(StubServer s, Store store) {
        String p = "/sc-app/electron/schoolbag";
        s.auth(p + "/fence/save", r -> {
            JsonObject body = jsonBody(r);
            Map<String, Object> bag = bound(store, r.user, text(body, "schoolbagId"), "1");
            Map<String, Object> fence = record("schoolbagId", bag.get("schoolbagId"), "shape", "polygon", "status", "1",
                    "customerId", r.user.get("customerId"), "createTime", now());
            polygon(body, fence);
            synchronized (store) {
                // 电子学生证的围栏以设备 id 修改、开关和删除，所以每台设备只有一个
                for (Map<String, Object> f : store.where("fence", "schoolbagId", bag.get("schoolbagId"))) {
                    if ("polygon".equals(f.get("shape"))) {
                        throw refused("该设备已有围栏，请在围栏列表中修改");
                    }
                }
                store.add("fence", "fenceId", fence);
            }
            return null;
        });
        s.auth(p + "/fence/update", r -> {
            JsonObject body = jsonBody(r);
            String id = body.has("fenceId") ? text(body, "fenceId") : text(body, "schoolbagId");
            for (Map<String, Object> f : fencesOf(store, r.user, id, "1")) {
                polygon(body, f);
            }
            return null;
        });
        s.auth(p + "/contacts", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), "1");
            Map<String, Object> c = store.find("contacts", "schoolbagId", bag.get("schoolbagId"));
            return c != null ? c : record("schoolbagId", bag.get("schoolbagId"), "mainPhone", "", "sosPhone1", "",
                    "phone2", "", "phone3", "", "phone4", "");
        });
        s.auth(p + "/contacts/set", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), "1");
            if (!r.p("mainPhone").matches("1\\d{10}")) {
                throw refused("请输入正确的设备手机号");
            }
            Map<String, Object> c = record("schoolbagId", bag.get("schoolbagId"));
            for (String key : new String[]{"mainPhone", "sosPhone1", "phone2", "phone3", "phone4"}) {
                if (!r.p(key).isEmpty() && !r.p(key).matches("1\\d{10}")) {
                    throw refused("请输入正确的手机号");
                }
                c.put(key, r.p(key));
            }
            synchronized (store) {
                store.remove("contacts", "schoolbagId", bag.get("schoolbagId"));
                store.table("contacts").add(c);
            }
            return null;
        });
        s.auth(p + "/mute/list", r -> {
            Map<String, Object> bag = bound(store, r.user, r.p("schoolbagId"), "1");
            return store.where("mute", "schoolbagId", bag.get("schoolbagId"));
        });
        s.auth(p + "/mute/save", r -> {
            JsonObject body = jsonBody(r);
            Map<String, Object> bag = bound(store, r.user, text(body, "schoolbagId"), "1");
            List<Map<String, Object>> mutes = new ArrayList<>();
            if (body.has("mutes") && body.get("mutes").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("mutes")) {
                    JsonObject m = e.getAsJsonObject();
                    String weeks = text(m, "weeks").replaceAll("^,+|,+$", "").replaceAll(",,+", ",");
                    if (!weeks.matches("[0-6](,[0-6])*") || !text(m, "startTime").matches("\\d{1,2}:\\d{2}")
                            || !text(m, "endTime").matches("\\d{1,2}:\\d{2}")) {
                        throw refused("请选择静音的日期和时间");
                    }
                    mutes.add(record("schoolbagId", bag.get("schoolbagId"), "weeks", weeks, "startTime", text(m, "startTime"),
                            "endTime", text(m, "endTime"), "isUsing", "0".equals(text(m, "isUsing")) ? "0" : "1"));
                }
            }
            synchronized (store) {
                store.remove("mute", "schoolbagId", bag.get("schoolbagId"));
                for (Map<String, Object> m : mutes) {
                    store.add("mute", "muteId", m);
                }
            }
            return null;
        });
    }

    /** The polygon fence's name and corners from the Electron JSON body. */
    private static void polygon(JsonObject body, Map<String, Object> fence) {
        if (text(body, "fenceName").trim().isEmpty()) {
            throw refused("请输入围栏名称");
        }
        List<Map<String, Object>> spots = new ArrayList<>();
        if (body.has("spots") && body.get("spots").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("spots")) {
                JsonObject spot = e.getAsJsonObject();
                try {
                    Double.parseDouble(text(spot, "longitude"));
                    Double.parseDouble(text(spot, "latitude"));
                } catch (NumberFormatException ex) {
                    throw refused("围栏坐标不正确");
                }
                spots.add(record("longitude", text(spot, "longitude"), "latitude", text(spot, "latitude")));
            }
        }
        if (spots.size() < 3) {
            throw refused("请至少选择三个坐标点，画出围栏");
        }
        fence.put("fenceName", text(body, "fenceName").trim());
        fence.put("spots", spots);
    }

    private static JsonObject jsonBody(StubServer.Req r) {
        if (r.json == null || !r.json.isJsonObject()) {
            throw refused("请求数据不正确");
        }
        return r.json.getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---------------------------------------------------------------- devices: state helpers

    /** The device with this id and kind (null: either kind) that the user is bound to. */
    private static Map<String, Object> bound(Store store, Map<String, Object> user, String schoolbagId, String kind) {
        Map<String, Object> bag = store.find("schoolbag", "schoolbagId", schoolbagId);
        if (bag == null || kind != null && !kind.equals(bag.get("kind"))) {
            throw refused("设备不存在");
        }
        if (bindOf(store, bag, user) == null) {
            throw refused("您未绑定该设备");
        }
        return bag;
    }

    /** As bound, for the device's owner (ifSelf) only. */
    private static Map<String, Object> owned(Store store, Map<String, Object> user, String schoolbagId, String kind) {
        Map<String, Object> bag = bound(store, user, schoolbagId, kind);
        if (!Boolean.TRUE.equals(bindOf(store, bag, user).get("ifSelf"))) {
            throw refused("只有设备管理员才能操作");
        }
        return bag;
    }

    /** The device a bind or apply request names by IMEI, with its bind password checked. */
    private static Map<String, Object> byImei(Store store, StubServer.Req r, String kind) {
        if (r.p("imei").isEmpty()) {
            throw refused("请输入IMEI号");
        }
        Map<String, Object> bag = store.find("schoolbag", "imei", r.p("imei"));
        if (bag == null || !kind.equals(bag.get("kind"))) {
            throw refused("IMEI号不存在，请核对设备");
        }
        if (!bag.get("password").equals(r.p("password"))) {
            throw refused("设备密码错误");
        }
        return bag;
    }

    private static List<Map<String, Object>> bindsOf(Store store, Map<String, Object> bag) {
        List<Map<String, Object>> binds = store.where("schoolbagBind", "schoolbagId", bag.get("schoolbagId"));
        binds.sort(Comparator.comparing(b -> Long.parseLong(String.valueOf(b.get("bindId")))));
        return binds;
    }

    private static Map<String, Object> bindOf(Store store, Map<String, Object> bag, Map<String, Object> user) {
        for (Map<String, Object> b : bindsOf(store, bag)) {
            if (b.get("customerId").equals(user.get("customerId"))) {
                return b;
            }
        }
        return null;
    }

    /**
     * The fences a request names: by fenceId, or (the e-card screens send the device id in its
     * place) the device's fences of the kind's shape. The user must be bound to their device.
     */
    private static List<Map<String, Object>> fencesOf(Store store, Map<String, Object> user, String id, String kind) {
        List<Map<String, Object>> fences = store.where("fence", "fenceId", id);
        if (fences.isEmpty() && "1".equals(kind)) {
            for (Map<String, Object> f : store.where("fence", "schoolbagId", id)) {
                if ("polygon".equals(f.get("shape"))) {
                    fences.add(f);
                }
            }
        }
        if (fences.isEmpty()) {
            throw refused("围栏不存在");
        }
        bound(store, user, String.valueOf(fences.get(0).get("schoolbagId")), kind);
        return fences;
    }

    private static Map<String, Object> customer(Store store, Object customerId) {
        Map<String, Object> c = store.find("customer", "customerId", customerId);
        return c != null ? c : record("customerId", customerId, "mobile", "");
    }

    private static Object nameOf(Map<String, Object> c) {
        for (String key : new String[]{"customerName", "nickname", "mobile"}) {
            if (c.get(key) != null && !String.valueOf(c.get(key)).isEmpty()) {
                return c.get(key);
            }
        }
        return "";
    }

    /** A device as MyDeviceActivity reads it (BagList): every value as text, ifSelf as a boolean. */
    private static Map<String, Object> bagRow(Map<String, Object> bag, Map<String, Object> bind) {
        Map<String, Object> row = record("bindId", bind.get("bindId"), "ifSelf", Boolean.TRUE.equals(bind.get("ifSelf")));
        for (String key : BAG_KEYS) {
            row.put(key, bag.get(key) == null ? "" : String.valueOf(bag.get(key)));
        }
        long minutes = Math.max(0, Duration.between(LocalDateTime.parse(String.valueOf(bag.get("stateSince")), TIME),
                LocalDateTime.now()).toMinutes());
        row.put("stateContinuedTime", minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分" : minutes + "分钟");
        return row;
    }

    // ---------------------------------------------------------------- track and fence records

    /** Dates the seeded points and sets each device's last position and state start from its track. */
    private static void dateTracks(Store store) {
        LocalDate today = LocalDate.now();
        // Today's points keep their order but are drawn together before now when the day is young.
        long latest = 0;
        for (Map<String, Object> t : store.table("track")) {
            if (((Number) t.getOrDefault("day", 0L)).longValue() == 0) {
                latest = Math.max(latest, LocalTime.parse(String.valueOf(t.get("time"))).toSecondOfDay());
            }
        }
        long before = Math.max(60, LocalTime.now().toSecondOfDay() - 60);
        for (Map<String, Object> t : store.table("track")) {
            long day = ((Number) t.getOrDefault("day", 0L)).longValue();
            LocalTime time = LocalTime.parse(String.valueOf(t.get("time")));
            if (day == 0 && latest > before) {
                time = LocalTime.ofSecondOfDay(time.toSecondOfDay() * before / latest);
            }
            LocalDateTime at = today.plusDays(day).atTime(time);
            t.put("createTime", TIME.format(at));
            t.put("loc_time", String.valueOf(at.atZone(ZoneId.systemDefault()).toEpochSecond()));
            t.put("locationWay", ((Number) t.get("locationWay")).intValue());
        }
        for (Map<String, Object> bag : store.table("schoolbag")) {
            List<Map<String, Object>> track = trackOf(store, bag);
            bag.put("stateSince", now());
            if (!track.isEmpty()) {
                Map<String, Object> last = track.get(track.size() - 1);
                bag.put("lastLatitude", String.valueOf(last.get("latitude")));
                bag.put("lastLongitude", String.valueOf(last.get("longitude")));
                bag.put("lastLocationTime", last.get("createTime"));
                bag.put("lastLocationWay", String.valueOf(last.get("locationWay")));
                bag.put("coordinateSystem", last.get("coordinateSystem"));
                String day = String.valueOf(last.get("createTime")).substring(0, 10);
                for (Map<String, Object> t : track) {
                    if (String.valueOf(t.get("createTime")).startsWith(day)) {
                        bag.put("stateSince", t.get("createTime"));
                        break;
                    }
                }
            }
        }
    }

    /** The device's track points, oldest first. */
    private static List<Map<String, Object>> trackOf(Store store, Map<String, Object> bag) {
        List<Map<String, Object>> track = store.where("track", "schoolbagId", bag.get("schoolbagId"));
        track.sort(Comparator.comparing(t -> String.valueOf(t.get("createTime"))));
        return track;
    }

    /**
     * The device's fence crossings: for each enabled fence, every pair of consecutive track points
     * of which one lies inside and the other outside gives a record at the second point's time,
     * "1" for in and "2" for out.
     */
    private static List<Map<String, Object>> accessRecords(Store store, Map<String, Object> bag) {
        List<Map<String, Object>> records = new ArrayList<>();
        List<Map<String, Object>> track = trackOf(store, bag);
        for (Map<String, Object> fence : store.where("fence", "schoolbagId", bag.get("schoolbagId"))) {
            if (!"1".equals(fence.get("status"))) {
                continue;
            }
            Boolean wasInside = null;
            for (Map<String, Object> t : track) {
                boolean inside = inside(fence, num(t.get("latitude")), num(t.get("longitude")));
                if (wasInside != null && inside != wasInside) {
                    records.add(record("accessTime", t.get("createTime"), "accessType", inside ? "1" : "2",
                            "fenceName", fence.get("fenceName"), "fenceId", fence.get("fenceId")));
                }
                wasInside = inside;
            }
        }
        return records;
    }

    @SuppressWarnings("unchecked")
    private static boolean inside(Map<String, Object> fence, double lat, double lon) {
        if ("circle".equals(fence.get("shape"))) {
            double dy = (lat - num(fence.get("latitude"))) * 111320;
            double dx = (lon - num(fence.get("longitude"))) * 111320 * Math.cos(Math.toRadians(lat));
            return Math.sqrt(dx * dx + dy * dy) <= num(fence.get("radius"));
        }
        // 射线法：从该点向东的射线与多边形各边相交奇数次即在内部
        List<Map<String, Object>> spots = (List<Map<String, Object>>) fence.get("spots");
        boolean in = false;
        for (int i = 0, j = spots.size() - 1; i < spots.size(); j = i++) {
            double yi = num(spots.get(i).get("latitude")), xi = num(spots.get(i).get("longitude"));
            double yj = num(spots.get(j).get("latitude")), xj = num(spots.get(j).get("longitude"));
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    private static double num(Object value) {
        return Double.parseDouble(String.valueOf(value));
    }

    /** "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; an end without seconds reaches the end of its minute (or day). */
    private static LocalDateTime time(String text, boolean end) {
        text = text.trim();
        try {
            if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return end ? LocalDate.parse(text).atTime(23, 59, 59) : LocalDate.parse(text).atStartOfDay();
            }
            if (text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                return LocalDateTime.parse(text + (end ? ":59" : ":00"), TIME);
            }
            return text.isEmpty() ? null : LocalDateTime.parse(text, TIME);
        } catch (RuntimeException e) {
            throw refused("时间格式不正确");
        }
    }

    private static String now() {
        return TIME.format(LocalDateTime.now());
    }

    private static StubServer.Refused refused(String msg) {
        return new StubServer.Refused("500", msg);
    }
}
