/*
 * Part of the backend stand-in: the account area. /sc-app/customer (profile, avatar, passwords,
 * push switch, feedback, account cancel), /sc-app/child (students, grades, classes, schools to
 * choose from), /sc-app/harvest/address, /sc-app/score (daily sign-in and points),
 * /sc-app/welfare (welfare vouchers), /sc-app/video/call (home-school video calls),
 * /sc-app/insurance and /sc-app/nearby/school/recommend.
 *
 * Tables: customer (fields beyond sign-in), address, student, grade, class, scoreRecord, welfare,
 * welfareCustomer, feedback, customerCaptcha, upload, videoCallSchool, videoSetMenu,
 * videoCallOrder, videoContact, videoCallRecord, videoCallMessage, insurance.
 * Things that happen outside the app stand as rows a test can add: videoCallRecord (calls made on
 * the school's device: studentId, contactId, callerName, receiverName, callState "0".."9",
 * keepTime minutes, createTime) and videoCallMessage rows without customerId (from the student).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Store.record;

/**
 * Registers the account routes on a StubServer through s.auth. Each handler reads request
 * parameters with r.p, works on rows of the shared Store, and either returns the reply value or
 * throws StubServer.Refused with code "500" and a message. register calls one builder per area,
 * and the builders share helpers: own and found for lookups, parse for numbers, and now and date
 * for time text. Handlers that read and then change several rows lock on the store, and me() locks
 * on the signed-in user's map. State passes between routes only through the store and that map:
 * captcha rows are used up by checkCode, upload rows are checked by uploaded, and sign-in dates
 * live in score records.
 */
class AccountEndpoints {
    /**
     * Shared by the captcha codes, pay nonces and call tokens; SecureRandom may be used from
     * several request threads at once.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /** How long the stand-in takes to check an uploaded face photo. */
    static final long FACE_CHECK_MILLIS = 2000;

    /**
     * Every area builder gets the same Store, so all routes see one set of tables.
     */
    static void register(StubServer s) {
        Store store = s.store;
        customer(s, store);
        child(s, store);
        address(s, store);
        score(s, store);
        welfare(s, store);
        videoCall(s, store);
        // Products come straight from the seeded insurance table; info refuses when no row has the
        // requested productId.
        s.auth("/sc-app/insurance/zj/list", r -> store.table("insurance"));
        s.auth("/sc-app/insurance/zj/info", r -> found(store.find("insurance", "productId", r.p("productId")), "保险产品不存在"));
        // Ranks schools by squared difference in degrees, a flat approximation rather than a
        // distance on the globe. Example: from longitude 120, latitude 30, a school at 120.1, 30.1
        // scores 0.02 and one at 121, 30 scores 1, so the first comes first. Missing or
        // unparseable coordinates count as 0.
        s.auth("/sc-app/nearby/school/recommend", r -> {
            // The sort works on a list of its own, not on the table.
            List<Map<String, Object>> schools = new ArrayList<>(store.table("school"));
            double lng = parse(r.p("longitude")), lat = parse(r.p("latitude"));
            schools.sort(Comparator.comparingDouble(school -> Math.pow(parse(school.get("longitude")) - lng, 2)
                    + Math.pow(parse(school.get("latitude")) - lat, 2)));
            // At most five, fewer when fewer schools are seeded.
            return schools.subList(0, Math.min(5, schools.size()));
        });
    }

    // ---------------------------------------------------------------- /customer

    private static void customer(StubServer s, Store store) {
        s.auth("/sc-app/customer/info", r -> {
            // Called first so that a new account already has every field the reply reads.
            Map<String, Object> me = me(r);
            return record("customerName", me.get("customerName"), "headImg", me.get("headImg"), "sysId", me.get("sysId"),
                    "birthday", me.get("birthday"), "sex", me.get("sex"), "mobile", me.get("mobile"),
                    // "1": no pay password yet (the screens offer 设置支付密码), "2": one is set (重置支付密码).
                    "ifPayPassword", Boolean.TRUE.equals(me.get("ifPayPassword")) ? "2" : "1",
                    "ifAllowPush", me.get("ifAllowPush"), "totalScore", me.get("totalScore"));
        });
        s.auth("/sc-app/customer/perfectInfo", r -> {
            Map<String, Object> me = me(r);
            // Only an empty name is refused; a name made only of spaces passes, unlike the
            // feedback check.
            if (r.p("customerName").isEmpty()) {
                throw new StubServer.Refused("500", "请输入昵称");
            }
            // The pattern also allows an empty sex, which leaves the stored sex as it was; nothing
            // is written before these checks pass.
            if (!r.p("sex").matches("[012]?")) {
                throw new StubServer.Refused("500", "性别不正确");
            }
            me.put("customerName", r.p("customerName"));
            // Written as sent, so an empty birthday clears the stored one.
            me.put("birthday", r.p("birthday"));
            if (!r.p("sex").isEmpty()) {
                me.put("sex", r.p("sex"));
            }
            // headImg carries the objectName from headImgUpload; uploaded() refuses a name this
            // user did not upload and gives the {base}/ address that is stored.
            if (!r.p("headImg").isEmpty()) {
                me.put("headImg", uploaded(store, r, r.p("headImg")));
            }
            return null;
        });
        s.auth("/sc-app/customer/headImgUpload", r -> upload(s, r));
        s.auth("/sc-app/customer/captcha", r -> {
            // Six random digits, zero-padded: 42 becomes 000042.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            // Removing the old row first keeps at most one code per customer, so only the newest
            // code passes checkCode.
            store.remove("customerCaptcha", "customerId", r.user.get("customerId"));
            store.table("customerCaptcha").add(record("customerId", r.user.get("customerId"), "code", code));
            // The code goes to the server log instead of a text message.
            s.log("sms " + r.user.get("mobile") + " code " + code);
            return null;
        });
        s.auth("/sc-app/customer/resetPassword", r -> {
            // The format is checked before the code, so a malformed password is refused without
            // using the code up.
            password(r, "password");
            checkCode(store, r);
            r.user.put("password", r.p("password"));
            return null;
        });
        s.auth("/sc-app/customer/resetPayPassword", r -> {
            password(r, "payPassword");
            checkCode(store, r);
            r.user.put("payPassword", r.p("payPassword"));
            // From now on /customer/info reports ifPayPassword as "2".
            r.user.put("ifPayPassword", true);
            return null;
        });
        s.auth("/sc-app/customer/msgPushSet", r -> {
            // Only "1" or "2"; the string is stored as sent.
            if (!r.p("ifAllowPush").matches("[12]")) {
                throw new StubServer.Refused("500", "推送设置不正确");
            }
            me(r).put("ifAllowPush", r.p("ifAllowPush"));
            return null;
        });
        s.auth("/sc-app/customer/suggest", r -> {
            // Text of spaces only is refused, but the stored content keeps its spaces; the reply
            // is the new row's feedbackId.
            if (r.p("content").trim().isEmpty()) {
                throw new StubServer.Refused("500", "请输入反馈的内容");
            }
            return store.add("feedback", "feedbackId", record("customerId", r.user.get("customerId"),
                    "content", r.p("content"), "createTime", now())).get("feedbackId");
        });
        s.auth("/sc-app/customer/logOff", r -> {
            // Closing the account needs a current captcha, as the password resets do.
            checkCode(store, r);
            Object id = r.user.get("customerId");
            // Per-student video rows are removed first: they are keyed by studentId and found
            // through the student rows that the loop below deletes.
            for (Map<String, Object> student : store.where("student", "customerId", id)) {
                for (String table : new String[]{"videoCallOrder", "videoContact", "videoCallRecord", "videoCallMessage"}) {
                    store.remove(table, "studentId", student.get("studentId"));
                }
            }
            // His rows here and those the other areas keep under customerId (as far as they are known here).
            for (String table : new String[]{"student", "address", "scoreRecord", "welfareCustomer", "feedback", "upload",
                    "customerCaptcha", "videoCallOrder", "videoContact", "videoCallMessage", "msg", "cart", "goodsCollect",
                    "merchantFollow", "providerVote", "diaryCollect", "schoolbagBind", "order", "refund", "invoice",
                    "uniformOrder", "mallRefund", "reserveOrder"}) {
                store.remove(table, "customerId", id);
            }
            // The customer row goes last, after everything keyed to its id.
            store.remove("customer", "customerId", id);
            return null;
        });
        s.auth("/sc-app/customer/student/default", r -> {
            // A customer without students has no selected one and is refused.
            Map<String, Object> student = selected(store, r);
            if (student == null) {
                throw new StubServer.Refused("500", "请先添加学生信息");
            }
            return studentView(student);
        });
    }

    /** The signed-in customer, with the profile fields a new account starts with. */
    static Map<String, Object> me(StubServer.Req r) {
        Map<String, Object> me = r.user;
        // The lock keeps two requests from filling defaults into the same map at once; putIfAbsent
        // leaves any value already set, so edits made later through this map are not overwritten.
        synchronized (me) {
            // A new profile is named after the nickname if there is one, else the mobile number.
            me.putIfAbsent("customerName", me.get("nickname") != null ? me.get("nickname") : me.get("mobile"));
            me.putIfAbsent("headImg", "");
            me.putIfAbsent("sysId", me.get("customerId"));
            me.putIfAbsent("birthday", "");
            me.putIfAbsent("sex", "0");
            me.putIfAbsent("ifAllowPush", "1");
            me.putIfAbsent("ifPayPassword", false);
            me.putIfAbsent("totalScore", 0L);
        }
        return me;
    }

    private static void password(StubServer.Req r, String key) {
        // Exactly 32 hex digits in either case; anything else, empty included, gets the same
        // refusal.
        if (!r.p(key).matches("[0-9a-fA-F]{32}")) {
            throw new StubServer.Refused("500", "密码不能为空");
        }
    }

    /** The code /customer/captcha sent to the user's phone must match; the check uses it up. */
    private static void checkCode(Store store, StubServer.Req r) {
        if (r.p("captcha").isEmpty()) {
            throw new StubServer.Refused("500", "请输入验证码");
        }
        // /customer/captcha keeps only the latest code per customer, so this finds that code or
        // null.
        Map<String, Object> sent = store.find("customerCaptcha", "customerId", r.user.get("customerId"));
        // A wrong code is refused and left stored, so the user can retry; the removal below makes
        // each code usable once.
        if (sent == null || !sent.get("code").equals(r.p("captcha"))) {
            throw new StubServer.Refused("500", "验证码错误");
        }
        store.remove("customerCaptcha", "customerId", r.user.get("customerId"));
    }

    /** Keeps the request's uploaded picture: {objectName, imageUrl}. */
    private static Map<String, Object> upload(StubServer s, StubServer.Req r) {
        if (r.files.isEmpty()) {
            throw new StubServer.Refused("500", "请选择图片");
        }
        // Only the first file is kept; which one is first follows the key order of the files map.
        String key = r.files.keySet().iterator().next();
        byte[] content = r.files.get(key);
        // The stored name is the part of the file key after its last colon, or the whole key when
        // it has none (lastIndexOf gives -1, plus 1 is 0).
        String url = s.upload(key.substring(key.lastIndexOf(':') + 1), content);
        // Cuts the server base and the slash after it off the returned address: base B and address
        // B/x.png give x.png.
        String objectName = url.substring(s.baseUrl().length() + 1);
        // Owner and content kind are recorded for uploaded() and the face check.
        s.store.table("upload").add(record("objectName", objectName, "customerId", r.user.get("customerId"),
                "isImage", isImage(content)));
        // The reply carries the {base} placeholder, not the full address.
        return record("objectName", objectName, "imageUrl", "{base}/" + objectName);
    }

    /** The address of a picture this user uploaded, from its objectName. */
    private static String uploaded(Store store, StubServer.Req r, String objectName) {
        Map<String, Object> upload = store.find("upload", "objectName", objectName);
        // Refused when the name was never uploaded or belongs to someone else; here the ids
        // compare with equals on the stored values.
        if (upload == null || !upload.get("customerId").equals(r.user.get("customerId"))) {
            throw new StubServer.Refused("500", "图片不存在，请重新上传");
        }
        return "{base}/" + objectName;
    }

    private static boolean isImage(byte[] b) {
        // Recognises PNG, JPEG, RIFF/WebP and GIF by their leading bytes; more than 8 bytes are
        // required so that b[8] exists, so a file of 8 bytes or fewer never counts as an image.
        return b.length > 8 && ((b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) || (b[0] == 'R' && b[1] == 'I' && b[8] == 'W')
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F'));
    }

    // ---------------------------------------------------------------- /child

    private static void child(StubServer s, Store store) {
        s.auth("/sc-app/child/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> student : store.where("student", "customerId", r.user.get("customerId"))) {
                Map<String, Object> view = studentView(student);
                view.put("ifSelected", Boolean.TRUE.equals(student.get("ifSelected")));
                // ifRemove is the opposite of locked(), so the screen knows in advance which
                // removals would be refused.
                view.put("ifRemove", !locked(store, student));
                list.add(view);
            }
            return list;
        });
        s.auth("/sc-app/child/schoolList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> school : store.table("school")) {
                // contains("") is true, so an empty schoolName lists every school; the matches are
                // paged.
                if (String.valueOf(school.get("schoolName")).contains(r.p("schoolName"))) {
                    list.add(record("schoolId", school.get("schoolId"), "schoolName", school.get("schoolName"),
                            "province", school.get("province"), "city", school.get("city"), "county", school.get("county"),
                            "addressDetail", school.get("addressDetail"), "tags", school.get("tags"),
                            "thumbnail", school.get("thumbnail")));
                }
            }
            return Store.page(list, r);
        });
        s.auth("/sc-app/child/gradeSelect", r -> store.where("grade", "schoolId", r.p("schoolId")));
        s.auth("/sc-app/child/classSelect", r -> {
            // Classes of the school, narrowed to the requested grade below.
            List<Map<String, Object>> list = store.where("class", "schoolId", r.p("schoolId"));
            list.removeIf(c -> !c.get("gradeId").equals(r.p("gradeId")));
            return list;
        });
        s.auth("/sc-app/child/save", r -> {
            // New students start with no face photo and calls off, so locked() is false for them
            // until a photo or a payment arrives.
            Map<String, Object> student = record("customerId", r.user.get("customerId"), "studentState", "0",
                    "ifOpenCall", false, "binocularStudentImgState", "0", "studentImgUrl", "");
            // fill validates before the add, so a refused request leaves no student row.
            fill(store, r, student);
            synchronized (store) {
                // Under the store lock only a customer's first student becomes selected, even when
                // two saves run at once.
                student.put("ifSelected", selected(store, r) == null);
                return store.add("student", "studentId", student).get("studentId");
            }
        });
        // This route reads the id from childId; the other student routes read it from studentId.
        s.auth("/sc-app/child/info", r -> studentView(own(store, r, "student", "studentId", r.p("childId"), "学生不存在")));
        s.auth("/sc-app/child/update", r -> {
            Map<String, Object> student = own(store, r, "student", "studentId", r.p("studentId"), "学生不存在");
            // Once set, the school cannot change: a different schoolId is refused, while resending
            // the same one or filling an empty one passes.
            if (!String.valueOf(student.get("schoolId")).isEmpty() && !student.get("schoolId").equals(r.p("schoolId"))) {
                throw new StubServer.Refused("500", "学校信息不能修改,若需要修改请联系平台客服！");
            }
            fill(store, r, student);
            return null;
        });
        s.auth("/sc-app/child/switchStudent", r -> {
            Map<String, Object> chosen = own(store, r, "student", "studentId", r.p("studentId"), "学生不存在");
            synchronized (store) {
                // Compares by identity with the row own() found: that row becomes true and the
                // customer's other students false.
                store.where("student", "customerId", r.user.get("customerId")).forEach(st -> st.put("ifSelected", st == chosen));
            }
            return null;
        });
        s.auth("/sc-app/child/remove", r -> {
            Map<String, Object> student = own(store, r, "student", "studentId", r.p("studentId"), "学生不存在");
            // Refused before anything changes.
            if (locked(store, student)) {
                throw new StubServer.Refused("500", "学生信息不能删除,若需要删除请联系平台客服！");
            }
            synchronized (store) {
                store.remove("student", "studentId", student.get("studentId"));
                List<Map<String, Object>> rest = store.where("student", "customerId", r.user.get("customerId"));
                // When the selected student is removed, the first remaining one takes over, so a
                // customer who still has students keeps a selected one.
                if (Boolean.TRUE.equals(student.get("ifSelected")) && !rest.isEmpty()) {
                    rest.get(0).put("ifSelected", true);
                }
            }
            return null;
        });
    }

    /** Name, sex, birthday, code, school, grade and class from the request, checked against the seeded tables. */
    private static void fill(Store store, StubServer.Req r, Map<String, Object> student) {
        if (r.p("studentName").trim().isEmpty()) {
            throw new StubServer.Refused("500", "请输入姓名");
        }
        // Stricter than the profile rule: only "1" or "2".
        if (!r.p("sex").matches("[12]")) {
            throw new StubServer.Refused("500", "请选择性别");
        }
        // Only the shape is checked, so 9999-99-99 passes.
        if (!r.p("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new StubServer.Refused("500", "请选择出生日期");
        }
        // School, grade and class must chain: the grade must belong to the school and the class to
        // that grade, and the first mismatch is refused.
        Map<String, Object> school = found(store.find("school", "schoolId", r.p("schoolId")), "请选择学校");
        Map<String, Object> grade = store.find("grade", "gradeId", r.p("gradeId"));
        if (grade == null || !grade.get("schoolId").equals(school.get("schoolId"))) {
            throw new StubServer.Refused("500", "请选择年级");
        }
        Map<String, Object> cls = store.find("class", "classId", r.p("classId"));
        if (cls == null || !cls.get("gradeId").equals(grade.get("gradeId"))) {
            throw new StubServer.Refused("500", "请选择班级");
        }
        // Names are copied from the seeded rows so that studentView needs no lookups; studentCode
        // is stored unchecked.
        student.put("studentName", r.p("studentName").trim());
        student.put("sex", r.p("sex"));
        student.put("birthday", r.p("birthday"));
        student.put("studentCode", r.p("studentCode"));
        student.put("schoolId", school.get("schoolId"));
        student.put("schoolName", school.get("schoolName"));
        student.put("gradeId", grade.get("gradeId"));
        student.put("gradeName", grade.get("gradeName"));
        student.put("classId", cls.get("classId"));
        student.put("className", cls.get("className"));
    }

    private static Map<String, Object> studentView(Map<String, Object> st) {
        // Only these fields go out; ifSelected and the face-check fields are left out unless the
        // caller adds them.
        return record("studentId", st.get("studentId"), "studentName", st.get("studentName"), "sex", st.get("sex"),
                "birthday", st.get("birthday"), "studentCode", st.get("studentCode"),
                "schoolId", st.get("schoolId"), "schoolName", st.get("schoolName"), "gradeId", st.get("gradeId"),
                "gradeName", st.get("gradeName"), "classId", st.get("classId"), "className", st.get("className"));
    }

    private static Map<String, Object> selected(Store store, StubServer.Req r) {
        for (Map<String, Object> student : store.where("student", "customerId", r.user.get("customerId"))) {
            // The first student marked ifSelected, or null when none is marked.
            if (Boolean.TRUE.equals(student.get("ifSelected"))) {
                return student;
            }
        }
        return null;
    }

    /** A student with a face photo or a paid video-call package, uniform or pre-order can no longer be deleted by the user. */
    private static boolean locked(Store store, Map<String, Object> student) {
        Object id = student.get("studentId");
        // Free packages lock too, since their orders are created already in state "2".
        return !String.valueOf(student.get("studentImgUrl")).isEmpty()
                || store.where("videoCallOrder", "studentId", id).stream().anyMatch(o -> o.get("orderState").equals("2"))
                || store.where("uniformOrder", "studentId", id).stream().anyMatch(o -> Boolean.TRUE.equals(o.get("paid")))
                || store.where("reserveOrder", "studentId", id).stream().anyMatch(o -> Boolean.TRUE.equals(o.get("paid")));
    }

    // ---------------------------------------------------------------- /harvest/address

    private static void address(StubServer s, Store store) {
        s.auth("/sc-app/harvest/address/list", r -> store.where("address", "customerId", r.user.get("customerId")));
        s.auth("/sc-app/harvest/address/save", r -> {
            Map<String, Object> address = record("customerId", r.user.get("customerId"));
            synchronized (store) {
                // Validated before the add, so invalid input adds nothing.
                fillAddress(r, address);
                store.add("address", "addressId", address);
                // A customer's first address becomes the default even without isDefault=1, since
                // the count is taken after the add.
                setDefault(store, r, address, r.p("isDefault").equals("1")
                        || store.where("address", "customerId", r.user.get("customerId")).size() == 1);
            }
            return address.get("addressId");
        });
        s.auth("/sc-app/harvest/address/update", r -> {
            Map<String, Object> address = own(store, r, "address", "addressId", r.p("addressId"), "地址不存在");
            synchronized (store) {
                fillAddress(r, address);
                // Any value other than "1" marks this address "2".
                setDefault(store, r, address, r.p("isDefault").equals("1"));
            }
            return null;
        });
        s.auth("/sc-app/harvest/address/remove", r -> {
            Map<String, Object> address = own(store, r, "address", "addressId", r.p("addressId"), "地址不存在");
            synchronized (store) {
                store.remove("address", "addressId", address.get("addressId"));
                List<Map<String, Object>> rest = store.where("address", "customerId", r.user.get("customerId"));
                // When the default goes, the last remaining address in store order becomes the
                // default.
                if (address.get("isDefault").equals("1") && !rest.isEmpty()) {
                    rest.get(rest.size() - 1).put("isDefault", "1");
                }
            }
            return null;
        });
        s.auth("/sc-app/harvest/address/setDefault", r -> {
            Map<String, Object> address = own(store, r, "address", "addressId", r.p("addressId"), "地址不存在");
            synchronized (store) {
                setDefault(store, r, address, true);
            }
            return null;
        });
        s.auth("/sc-app/harvest/address/getDefault", r -> {
            Map<String, Object> found = store.where("address", "customerId", r.user.get("customerId")).stream()
                    .filter(a -> a.get("isDefault").equals("1")).findFirst().orElse(null);
            // No address: an empty record, whose null province the order screens read as "none".
            return found != null ? found : record();
        });
    }

    private static void fillAddress(StubServer.Req r, Map<String, Object> address) {
        for (String key : new String[]{"consignee", "telephone", "province", "city", "county", "addressDetail"}) {
            // Each field is trimmed before it is stored; a blank one refuses the request.
            if (r.p(key).trim().isEmpty()) {
                throw new StubServer.Refused("500", "请填写完整的收货信息");
            }
            address.put(key, r.p(key).trim());
        }
        // Checked on the value as sent, so a number with spaces around it is refused here although
        // the trimmed value was stored.
        if (!r.p("telephone").matches("1\\d{10}")) {
            throw new StubServer.Refused("500", "请输入正确的手机号");
        }
    }

    /** One default per customer: "1" for it, "2" for the others. */
    private static void setDefault(Store store, StubServer.Req r, Map<String, Object> address, boolean isDefault) {
        if (isDefault) {
            // Every address of the customer, this one included, drops to "2" first, and then this
            // one alone is set.
            store.where("address", "customerId", r.user.get("customerId")).forEach(a -> a.put("isDefault", "2"));
        }
        address.put("isDefault", isDefault ? "1" : "2");
    }

    // ---------------------------------------------------------------- /score

    private static void score(StubServer s, Store store) {
        s.auth("/sc-app/score/customer", r -> {
            // Sign-in days are read back from the signDate of the customer's score records.
            Set<String> days = signDays(store, r.user);
            Calendar day = Calendar.getInstance();
            boolean today = days.contains(date(day.getTime()));
            int streak = streak(days);
            // If today is signed, tomorrow extends the streak (streak 2, then day 3, 15 points);
            // if not, the streak breaks and tomorrow is day 1, 5 points.
            Map<String, Object> reply = record("totalScore", me(r).get("totalScore"), "consecutiveDays", streak,
                    "tomorrowScore", signPoints(today ? streak + 1 : 1));
            // Steps back to this week's Monday: DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so
            // (dow + 5) % 7 is 0 on Monday (2), 2 on Wednesday (4) and 6 on Sunday (1).
            day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            // Monday to Sunday, in the order the loop moves forward one day at a time.
            for (String name : new String[]{"mondayIfSignIn", "tuesdayIfSignIn", "wednesdayIfSignIn", "thursdayIfSignIn",
                    "fridayIfSignIn", "saturdayInSignIn", "sundayIfSignIn"}) {
                reply.put(name, days.contains(date(day.getTime())));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return reply;
        });
        s.auth("/sc-app/score/signIn", r -> {
            synchronized (store) {
                // me(r) makes sure totalScore exists before addScore reads it; the store lock
                // makes the check and the write one step, so two taps earn points once.
                Set<String> days = signDays(store, me(r));
                if (days.contains(date(new Date()))) {
                    // A second sign-in on the same day earns 0 and writes nothing.
                    return 0;
                }
                // Today goes into the set first so the streak counts it: after sign-ins on the two
                // days before, the streak is 3 and the reply is 15.
                days.add(date(new Date()));
                int points = signPoints(streak(days));
                // signDays reads back the signDate stamped on this record.
                addScore(store, r.user, points, "每日签到").put("signDate", date(new Date()));
                return points;
            }
        });
        s.auth("/sc-app/score/records", r -> {
            List<Map<String, Object>> list = store.where("scoreRecord", "customerId", r.user.get("customerId"));
            // An empty or "3" scoreType keeps every record; "1" keeps gains and "2" spendings.
            list.removeIf(rec -> !r.p("scoreType").matches("3?") && !rec.get("scoreType").equals(r.p("scoreType")));
            newestFirst(list, "recordTime");
            return Store.page(list, r);
        });
    }

    /**
     * Changes the customer's points and writes the record the points screen lists: a positive
     * amount is a gain (scoreType "1"), a negative one a spending (scoreType "2"). For the areas that
     * spend points (orders); refuses when the points do not cover a spending.
     */
    static Map<String, Object> addScore(Store store, Map<String, Object> customer, long amount, String use) {
        synchronized (store) {
            // A missing or unparseable total counts as 0.
            long total = (long) parse(customer.get("totalScore"));
            // Refused before any change: a total of 20 with an amount of -30 fails, and 30 with
            // -30 leaves 0.
            if (total + amount < 0) {
                throw new StubServer.Refused("500", "积分不足");
            }
            customer.put("totalScore", total + amount);
            // An amount of 0 is recorded as a gain.
            return store.add("scoreRecord", "scoreRecordId", record("customerId", customer.get("customerId"),
                    "scoreAmount", amount, "use", use, "scoreType", amount >= 0 ? "1" : "2", "recordTime", now()));
        }
    }

    private static Set<String> signDays(Store store, Map<String, Object> customer) {
        Set<String> days = new HashSet<>();
        for (Map<String, Object> rec : store.where("scoreRecord", "customerId", customer.get("customerId"))) {
            if (rec.get("signDate") != null) {
                days.add((String) rec.get("signDate"));
            }
        }
        return days;
    }

    /** Consecutive sign-in days up to today, or up to yesterday while today is still open. */
    private static int streak(Set<String> days) {
        Calendar day = Calendar.getInstance();
        // If today is not signed yet, counting starts at yesterday, so an open day does not break
        // the streak; counting stops at the first day missing. Signed yesterday and the day before
        // but not today gives 2.
        if (!days.contains(date(day.getTime()))) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        int streak = 0;
        while (days.contains(date(day.getTime()))) {
            streak++;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return streak;
    }

    /** Day n of a streak earns 5·n points, at most 35 from the seventh day on. */
    private static int signPoints(int day) {
        // Clamped to days 1 through 7: day 0 still gives 5, and day 10 gives 35.
        return 5 * Math.min(Math.max(day, 1), 7);
    }

    // ---------------------------------------------------------------- /welfare

    private static void welfare(StubServer s, Store store) {
        s.auth("/sc-app/welfare/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : store.table("welfare")) {
                // A copy of each row, so ifGet is not written into the welfare table.
                Map<String, Object> view = new java.util.LinkedHashMap<>(w);
                view.put("ifGet", claimable(store, r, w));
                list.add(view);
            }
            return Store.page(list, r);
        });
        s.auth("/sc-app/welfare/get", r -> {
            // The lock makes the stock check, the one-per-user check and the decrement one step,
            // so two users cannot both take the last voucher.
            synchronized (store) {
                Map<String, Object> w = found(store.find("welfare", "welfareId", r.p("welfareId")), "福利不存在");
                if (!claimable(store, r, w)) {
                    // Running out of stock gets its own message; being outside the dates or having
                    // claimed already share the other one.
                    throw new StubServer.Refused("500", parse(w.get("surplusAmount")) < 1 ? "福利券已领完" : "已领取或不在领取时间内");
                }
                w.put("surplusAmount", (long) parse(w.get("surplusAmount")) - 1);
                String start = date(new Date()), end = (String) w.get("endTime");
                // useType 1 keeps the welfare's own start and end dates; any other type runs from
                // today for useDay days, so useDay 7 ends seven days after the claim.
                if (parse(w.get("useType")) != 1) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, (int) parse(w.get("useDay")));
                    end = date(c.getTime());
                } else {
                    start = (String) w.get("startTime");
                }
                // Vouchers start in state "1", unused; the reply is the new voucher's id.
                return store.add("welfareCustomer", "welfareCustomerId", record("customerId", r.user.get("customerId"),
                        "welfareId", w.get("welfareId"), "name", w.get("name"), "useCondition", w.get("useCondition"),
                        "instructions", w.get("instructions"), "startTime", start, "endTime", end, "state", "1",
                        "getTime", now())).get("welfareCustomerId");
            }
        });
        // The four lists differ only in the filter passed to vouchers, and each is paged.
        s.auth("/sc-app/welfare/customers", r -> Store.page(vouchers(store, r, null), r));
        s.auth("/sc-app/welfare/un/use", r -> Store.page(vouchers(store, r, "un"), r));
        s.auth("/sc-app/welfare/is/use", r -> Store.page(vouchers(store, r, "is"), r));
        s.auth("/sc-app/welfare/past/use", r -> Store.page(vouchers(store, r, "past"), r));
        s.auth("/sc-app/welfare/use", r -> {
            Map<String, Object> v = own(store, r, "welfareCustomer", "welfareCustomerId", r.p("welfareCustomerId"), "福利券不存在");
            // Used vouchers (state "2") and those past endTime are refused; the end day itself
            // still counts.
            if (!v.get("state").equals("1") || date(new Date()).compareTo((String) v.get("endTime")) > 0) {
                throw new StubServer.Refused("500", "福利券已使用或已过期");
            }
            v.put("state", "2");
            v.put("useTime", now());
            return null;
        });
    }

    /** Still in stock, within its dates and not yet taken by this user. */
    private static boolean claimable(Store store, StubServer.Req r, Map<String, Object> w) {
        String today = date(new Date());
        // Dates are yyyy-MM-dd text, whose string order is calendar order, and both ends are
        // inclusive. A user who has claimed this welfare once, even if that voucher has since been
        // used or has expired, cannot claim it again.
        return parse(w.get("surplusAmount")) >= 1 && today.compareTo((String) w.get("startTime")) >= 0
                && today.compareTo((String) w.get("endTime")) <= 0
                && store.where("welfareCustomer", "welfareId", w.get("welfareId")).stream()
                .noneMatch(v -> v.get("customerId").equals(r.user.get("customerId")));
    }

    /** The user's vouchers: "un" unused and valid, "is" used, "past" unused and expired, null all; newest first. */
    private static List<Map<String, Object>> vouchers(Store store, StubServer.Req r, String which) {
        String today = date(new Date());
        List<Map<String, Object>> list = store.where("welfareCustomer", "customerId", r.user.get("customerId"));
        list.removeIf(v -> {
            boolean used = v.get("state").equals("2"), expired = today.compareTo((String) v.get("endTime")) > 0;
            // Traced: "is" keeps used rows; "un" keeps unused rows with expired false; "past"
            // keeps unused rows with expired true; null keeps every row.
            return which != null && !(which.equals("is") ? used : !used && expired == which.equals("past"));
        });
        newestFirst(list, "getTime");
        return list;
    }

    // ---------------------------------------------------------------- /video/call

    private static void videoCall(StubServer s, Store store) {
        s.auth("/sc-app/video/call/students", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> st : store.where("student", "customerId", r.user.get("customerId"))) {
                Map<String, Object> school = callSchool(store, st);
                // The face check finishes only when this list is read: once faceCheckAt has
                // passed, state "1" becomes "3" if the upload looked like an image and "2" if it
                // did not.
                if (st.get("binocularStudentImgState").equals("1") && System.currentTimeMillis() >= parse(st.get("faceCheckAt"))) {
                    st.put("binocularStudentImgState", Boolean.TRUE.equals(st.get("faceIsImage")) ? "3" : "2");
                }
                long minutes = 0;
                for (Map<String, Object> call : store.where("videoCallRecord", "studentId", st.get("studentId"))) {
                    // duration sums keepTime only over records whose callState is "5".
                    minutes += "5".equals(call.get("callState")) ? (long) parse(call.get("keepTime")) : 0;
                }
                list.add(record("studentId", st.get("studentId"), "studentName", st.get("studentName"),
                        "schoolName", st.get("schoolName"), "className", st.get("className"),
                        "studentState", st.get("studentState"), "duration", String.valueOf(minutes),
                        "ifOpenCall", st.get("ifOpenCall"), "ifSchoolCall", school.get("ifSchoolCall"),
                        "ifSchoolGroupMeal", school.get("ifSchoolGroupMeal"), "studentImgUrl", st.get("studentImgUrl"),
                        "binocularStudentImgState", st.get("binocularStudentImgState"),
                        "videoCallType", school.get("videoCallType")));
            }
            return list;
        });
        s.auth("/sc-app/video/call/payFace/voucher", r -> {
            // Only schools of videoCallType 1 hand out this voucher.
            Map<String, Object> st = callStudent(store, r, 1);
            // The face mini program takes the photo ("0" → "1") and the signing ("1" → "2"); the stand-in
            // counts handing out the voucher for it as that step done.
            if (st.get("studentState").equals("0")) {
                st.put("studentState", "1");
            } else if (st.get("studentState").equals("1")) {
                st.put("studentState", "2");
            }
            // The token is the MD5 of the student id and a random number, so it differs on each
            // request.
            return record("organizationId", callSchool(store, st).get("organizationId"), "outUserId", "stu" + st.get("studentId"),
                    "account", r.user.get("mobile"), "token", md5(st.get("studentId") + ":" + RANDOM.nextLong()));
        });
        s.auth("/sc-app/video/call/leshun/voucher", r -> {
            Map<String, Object> st = callStudent(store, r, 0);
            int type = (int) parse(callSchool(store, st).get("videoCallType"));
            // Type 1 schools need studentState "2" from the payFace steps; other types need a face
            // photo checked to state "3".
            if (type == 1 ? !st.get("studentState").equals("2") : !st.get("binocularStudentImgState").equals("3")) {
                throw new StubServer.Refused("500", type == 1 ? "请先完成认证和签约" : "请先采集人脸照片");
            }
            synchronized (store) {
                // Opening calls through the contacts mini program: the parent becomes the student's first contact.
                st.put("ifOpenCall", true);
                // The lock and the check add the parent as a contact only once, however often the
                // voucher is requested.
                if (store.where("videoContact", "studentId", st.get("studentId")).stream()
                        .noneMatch(c -> c.get("customerId").equals(r.user.get("customerId")))) {
                    store.add("videoContact", "contactId", record("studentId", st.get("studentId"),
                            "customerId", r.user.get("customerId"), "contactName", me(r).get("customerName"),
                            "mobile", r.user.get("mobile")));
                }
            }
            String time = String.valueOf(System.currentTimeMillis()), company = (String) callSchool(store, st).get("companyId");
            // sign is the MD5 hex of outUserId, companyId and timeStamp joined without separators.
            return record("outUserId", "stu" + st.get("studentId"), "companyId", company, "timeStamp", time,
                    "sign", md5("stu" + st.get("studentId") + company + time));
        });
        s.auth("/sc-app/video/call/studentImgUpload", r -> upload(s, r));
        s.auth("/sc-app/video/call/updateStudentFaceImg", r -> {
            Map<String, Object> st = callStudent(store, r, 0);
            // Refused unless outUserImgPath names an upload of this user; that upload's isImage is
            // kept for the check that follows.
            uploaded(store, r, r.p("outUserImgPath"));
            st.put("studentImgUrl", "{base}/" + r.p("outUserImgPath"));
            st.put("binocularStudentImgState", "1");
            st.put("faceIsImage", store.find("upload", "objectName", r.p("outUserImgPath")).get("isImage"));
            // The check completes FACE_CHECK_MILLIS later, the next time /video/call/students
            // reads the student.
            st.put("faceCheckAt", System.currentTimeMillis() + FACE_CHECK_MILLIS);
            return null;
        });
        s.auth("/sc-app/video/call/setMenu/list", r -> {
            // Called only for its refusals: an unknown student, or a school without calls.
            callStudent(store, r, 0);
            return store.table("videoSetMenu");
        });
        s.auth("/sc-app/video/call/setMenu/self", r -> packages(store, callStudent(store, r, 0)));
        s.auth("/sc-app/video/call/buy", r -> {
            Map<String, Object> st = callStudent(store, r, 0);
            Map<String, Object> menu = found(store.find("videoSetMenu", "setMenuId", r.p("setMenuId")), "套餐不存在");
            // Free means a price that parses to 0; an unparseable price also parses to 0.
            boolean free = parse(menu.get("price")) == 0;
            // Checked for free packages too.
            if (!r.p("payType").matches("[12]")) {
                throw new StubServer.Refused("500", "请选择支付方式");
            }
            synchronized (store) {
                // A free package can be taken once per student; paid ones any number of times.
                if (free && store.where("videoCallOrder", "studentId", st.get("studentId")).stream()
                        .anyMatch(o -> o.get("setMenuId").equals(menu.get("setMenuId")))) {
                    throw new StubServer.Refused("500", "该免费套餐已领取");
                }
                Map<String, Object> order = store.add("videoCallOrder", "videoOrderId", record("customerId", r.user.get("customerId"),
                        "studentId", st.get("studentId"), "setMenuId", menu.get("setMenuId"), "packageName", menu.get("name"),
                        "money", menu.get("price"), "payType", r.p("payType"), "createTime", now(),
                        "orderState", free ? "2" : "1"));
                // A free order is paid at once: it gets state "2" and a payTime, which packages()
                // needs for its dates.
                if (free) {
                    order.put("payTime", now());
                    return record("ifZeroBuy", true, "aliOrderInfo", "", "wx", null);
                }
                // Paid packages stay in state "1" here, so they show neither in packages() nor in
                // the recharge records.
                return payReply(order.get("videoOrderId"), (String) menu.get("price"), r.p("payType"), (String) menu.get("name"));
            }
        });
        s.auth("/sc-app/video/call/recharge/records", r -> {
            List<Map<String, Object>> list = store.where("videoCallOrder", "studentId", callStudent(store, r, 0).get("studentId"));
            // Only paid orders (state "2") are listed, newest payTime first.
            list.removeIf(o -> !o.get("orderState").equals("2"));
            newestFirst(list, "payTime");
            return Store.page(list, r);
        });
        s.auth("/sc-app/video/call/contacts/select", r -> store.where("videoContact", "studentId", callStudent(store, r, 0).get("studentId")));
        s.auth("/sc-app/video/call/records", r -> {
            List<Map<String, Object>> list = store.where("videoCallRecord", "studentId", callStudent(store, r, 0).get("studentId"));
            // An empty contactId keeps every contact; time is a prefix of createTime, so a yyyy-MM
            // value keeps one month and an empty one keeps all.
            list.removeIf(c -> !r.p("contactId").isEmpty() && !r.p("contactId").equals(c.get("contactId"))
                    || !String.valueOf(c.get("createTime")).startsWith(r.p("time")));
            newestFirst(list, "createTime");
            return Store.page(list, r);
        });
        s.auth("/sc-app/video/call/message/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : store.where("videoCallMessage", "studentId", callStudent(store, r, 0).get("studentId"))) {
                list.add(record("content", m.get("content"), "createTime", m.get("createTime"),
                        "ifSelf", r.user.get("customerId").equals(m.get("customerId"))));
            }
            newestFirst(list, "createTime");
            return Store.page(list, r);
        });
        s.auth("/sc-app/video/call/message/save", r -> {
            Map<String, Object> st = callStudent(store, r, 0);
            if (r.p("content").trim().isEmpty()) {
                throw new StubServer.Refused("500", "请输入留言");
            }
            return store.add("videoCallMessage", "messageId", record("studentId", st.get("studentId"),
                    "customerId", r.user.get("customerId"), "content", r.p("content").trim(), "createTime", now())).get("messageId");
        });
    }

    /** The school's video-call setting; a school without one has calls off (videoCallType 0). */
    private static Map<String, Object> callSchool(Store store, Map<String, Object> student) {
        Map<String, Object> school = store.find("videoCallSchool", "schoolId", student.get("schoolId"));
        // Stands in for a school with no videoCallSchool row, so callers never get null.
        return school != null ? school : record("videoCallType", 0, "ifSchoolCall", false, "ifSchoolGroupMeal", false);
    }

    /** The user's student named by studentId, at a school with video calls (of the given type, 0 for any). */
    private static Map<String, Object> callStudent(Store store, StubServer.Req r, int type) {
        Map<String, Object> st = own(store, r, "student", "studentId", r.p("studentId"), "学生不存在");
        // A caller's type 0 accepts either school type, but the school must still have calls on.
        int schoolType = (int) parse(callSchool(store, st).get("videoCallType"));
        if (schoolType == 0) {
            throw new StubServer.Refused("500", "学校暂未开通视频通话功能");
        }
        if (type != 0 && schoolType != type) {
            throw new StubServer.Refused("500", "该学校不支持此认证方式");
        }
        return st;
    }

    /** The student's paid packages with the minutes left after his calls, used up oldest package first. */
    private static List<Map<String, Object>> packages(Store store, Map<String, Object> st) {
        long used = 0;
        // Minutes used are the keepTime of calls with callState "5", counted as in the students
        // list.
        for (Map<String, Object> call : store.where("videoCallRecord", "studentId", st.get("studentId"))) {
            used += "5".equals(call.get("callState")) ? (long) parse(call.get("keepTime")) : 0;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        for (Map<String, Object> order : store.where("videoCallOrder", "studentId", st.get("studentId"))) {
            Map<String, Object> menu = store.find("videoSetMenu", "setMenuId", order.get("setMenuId"));
            // Unpaid orders, and orders whose package row is gone, are skipped.
            if (!order.get("orderState").equals("2") || menu == null) {
                continue;
            }
            Calendar start = Calendar.getInstance();
            start.setTime(time("yyyy-MM-dd HH:mm:ss", (String) order.get("payTime")));
            // effectType "2" starts on the first of the month after payment, still at the time of
            // day of the payment.
            if (menu.get("effectType").equals("2")) {
                start.add(Calendar.MONTH, 1);
                start.set(Calendar.DAY_OF_MONTH, 1);
            }
            Calendar end = (Calendar) start.clone();
            String endText;
            // expDateType "1" ends on the first of the month after start and shows the start
            // month; "3" adds expDays to start or, when expDays is empty, ends at the fixed
            // expDate and shows its month; any other type lasts 100 years and shows 永久.
            switch ((String) menu.get("expDateType")) {
                case "1":
                    end.add(Calendar.MONTH, 1);
                    end.set(Calendar.DAY_OF_MONTH, 1);
                    endText = month.format(start.getTime());
                    break;
                case "3":
                    if (!menu.get("expDays").equals("")) {
                        end.add(Calendar.DAY_OF_MONTH, (int) parse(menu.get("expDays")));
                        endText = month.format(end.getTime());
                    } else {
                        endText = ((String) menu.get("expDate")).substring(0, 7);
                        end.setTime(time("yyyy-MM-dd", (String) menu.get("expDate")));
                    }
                    break;
                default:
                    end.add(Calendar.YEAR, 100);
                    endText = "永久";
            }
            // Minutes go to live packages in list order, and expired ones absorb none: with 50
            // used, live packages of 30 and 60 show 0 and 40 left; if the 30-minute one has
            // expired, it shows 30 disabled and the 60-minute one 10 left.
            long total = (long) parse(menu.get("availableTime")), take = Math.min(total, used);
            boolean expired = end.getTimeInMillis() <= System.currentTimeMillis();
            used -= expired ? 0 : take;
            list.add(record("name", menu.get("name"), "startMonth", month.format(start.getTime()), "endMonth", endText,
                    "remainingTime", String.valueOf(expired ? 0 : total - take), "disableTime", String.valueOf(expired ? total : 0)));
        }
        return list;
    }

    /** The payment reply the pay screens read; the order stays unpaid (nothing here takes money). */
    static Map<String, Object> payReply(Object orderId, String amount, String payType, String subject) {
        // payType "2" fills aliOrderInfo with an order string signed by the MD5 of itself; any
        // other type fills the wx object with a fresh nonce, a time in seconds and an upper-case
        // MD5 sign.
        if (payType.equals("2")) {
            String content = "{\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject + "\"}";
            String info = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + content;
            return record("ifZeroBuy", false, "aliOrderInfo", info + "&sign=" + md5(info), "wx", null);
        }
        String nonce = md5(String.valueOf(RANDOM.nextLong())), time = String.valueOf(System.currentTimeMillis() / 1000);
        return record("ifZeroBuy", false, "aliOrderInfo", "", "wx", record("appId", "YOUR_WX_APP_ID", "partnerId", "1900000109",
                "prepayId", "wx" + orderId, "nonceStr", nonce, "timeStamp", time, "packageValue", "Sign=WXPay",
                "sign", md5("prepayId=wx" + orderId + "&nonceStr=" + nonce + "&timeStamp=" + time).toUpperCase()));
    }

    // ---------------------------------------------------------------- shared helpers

    /** Sorts by the time field, newest first; rows of the same time newest added first. */
    private static void newestFirst(List<Map<String, Object>> list, String key) {
        // Reversing first and then using List.sort, which is stable, puts rows with equal times
        // latest-added first; times compare as text, which orders yyyy-MM-dd HH:mm:ss values
        // correctly.
        java.util.Collections.reverse(list);
        list.sort((a, b) -> String.valueOf(b.get(key)).compareTo(String.valueOf(a.get(key))));
    }

    /** The user's own record of the table, or a refusal with the message. */
    private static Map<String, Object> own(Store store, StubServer.Req r, String table, String key, String id, String msg) {
        Map<String, Object> row = store.find(table, key, id);
        // Both ids compare as text, so a stored number 7 matches a request's "7"; a missing row
        // and another customer's row get the same refusal.
        if (row == null || !String.valueOf(row.get("customerId")).equals(String.valueOf(r.user.get("customerId")))) {
            throw new StubServer.Refused("500", msg);
        }
        return row;
    }

    private static Map<String, Object> found(Map<String, Object> row, String msg) {
        if (row == null) {
            throw new StubServer.Refused("500", msg);
        }
        return row;
    }

    private static double parse(Object value) {
        try {
            // Numbers convert directly and text is parsed; null or unparseable text gives 0, so
            // "12.5" gives 12.5 and "" gives 0.
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        // A new SimpleDateFormat on each call, since the class is not thread-safe and handlers can
        // run at the same time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Date time(String format, String text) {
        try {
            return new SimpleDateFormat(format).parse(text);
        } catch (java.text.ParseException e) {
            // A malformed stored time becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String date(Date day) {
        // In the local time zone; sign-in days and voucher dates store and compare this text.
        return new SimpleDateFormat("yyyy-MM-dd").format(day);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Two lower-case hex digits per byte, 32 characters in all.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
