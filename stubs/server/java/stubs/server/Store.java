/*
 * Part of the backend stand-in: named collections of records held in memory, with the few
 * generic operations the endpoints share (find, list, add, remove, page).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    synchronized void seed(InputStream in) {
        Map<String, List<Map<String, Object>>> seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>(){}.getType());
        tables.putAll(seed);
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The records whose field equals the value (compared as text). */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table(table)) {
            if (String.valueOf(record.get(key)).equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the record under a new id, kept in its idKey field. */
    public synchronized Map<String, Object> add(String table, String idKey, Map<String, Object> record) {
        record.put(idKey, String.valueOf(ids.incrementAndGet()));
        table(table).add(record);
        return record;
    }

    public synchronized boolean remove(String table, String key, Object value) {
        return table(table).removeIf(record -> String.valueOf(record.get(key)).equals(String.valueOf(value)));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** One page of the list: {"list", "pages", "total", "current"}, with current 1-based. */
    static Map<String, Object> page(List<?> list, StubServer.Req req) {
        int size = Math.max(1, req.i("size", 10));
        int current = Math.max(1, req.i("current", 1));
        int from = Math.min(list.size(), (current - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        page.put("pages", (list.size() + size - 1) / size);
        page.put("total", list.size());
        page.put("current", current);
        return page;
    }

    /** A record from key/value pairs. */
    static Map<String, Object> record(Object... pairs) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) {
            record.put((String) pairs[k], pairs[k + 1]);
        }
        return record;
    }
}
