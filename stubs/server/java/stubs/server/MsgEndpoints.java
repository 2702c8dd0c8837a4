/*
 * Part of the backend stand-in: /sc-app/sysMsg, each user's system messages. A user's inbox is
 * filled from the seeded messages the first time it is read; readStatus "1" is unread.
 */
package stubs.server;

import java.util.List;
import java.util.Map;

import static stubs.server.Store.record;

class MsgEndpoints {
    static void register(StubServer s) {
        Store store = s.store;
        s.auth("/sc-app/sysMsg/countUnReadMsg", r -> String.valueOf(inbox(store, r.user).stream()
                .filter(m -> m.get("readStatus").equals("1")).count()));
        s.auth("/sc-app/sysMsg/list", r -> Store.page(inbox(store, r.user), r));
        s.auth("/sc-app/sysMsg/remove", r -> {
            inbox(store, r.user).removeIf(m -> m.get("msgId").equals(r.p("msgId")));
            store.table("msg").removeIf(m -> m.get("msgId").equals(r.p("msgId")));
            return null;
        });
        s.auth("/sc-app/sysMsg/read", r -> {
            for (Map<String, Object> m : inbox(store, r.user)) {
                if (m.get("msgId").equals(r.p("msgId")) || m.get("sysMsgId").equals(r.p("sysMsgId"))) {
                    m.put("readStatus", "2");
                }
            }
            return null;
        });
        s.auth("/sc-app/sysMsg/readAll", r -> {
            inbox(store, r.user).forEach(m -> m.put("readStatus", "2"));
            return null;
        });
    }

    /** The user's messages, newest first. */
    static List<Map<String, Object>> inbox(Store store, Map<String, Object> user) {
        synchronized (store) {
            if (user.get("inboxFilled") == null) {
                user.put("inboxFilled", true);
                for (Map<String, Object> sys : store.table("sysMsg")) {
                    store.add("msg", "msgId", record("customerId", user.get("customerId"), "sysMsgId", sys.get("sysMsgId"),
                            "msgTitle", sys.get("msgTitle"), "msgContent", sys.get("msgContent"),
                            "publishTime", sys.get("publishTime"), "readStatus", "1"));
                }
            }
            List<Map<String, Object>> inbox = store.where("msg", "customerId", user.get("customerId"));
            inbox.sort((a, b) -> String.valueOf(b.get("publishTime")).compareTo(String.valueOf(a.get("publishTime"))));
            return inbox;
        }
    }
}
