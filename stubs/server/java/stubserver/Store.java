// Stands in for the app's backend: its data, tables of JSON objects kept in memory and loaded from seed files.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Tables by name; a table is a live, ordered list of rows. The server's routes run holding this store's lock, so a call here from another thread sees a whole request's changes or none. Values compare as strings (a form sends "12" for 12). */
public class Store {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

    /** The live rows of a table (created empty when new). */
    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject row : table(table)) {
            if (same(row.get(key), value)) return row;
        }
        return null;
    }

    public synchronized List<JSONObject> where(String table, String key, Object value) {
        return filter(table, row -> same(row.get(key), value));
    }

    public synchronized List<JSONObject> filter(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (p.test(row)) out.add(row);
        }
        return out;
    }

    /** Adds a row; when idKey is absent from it, gives it the next number. Returns the row. */
    public synchronized JSONObject insert(String table, String idKey, JSONObject row) {
        if (idKey != null && row.get(idKey) == null) row.put(idKey, nextId(table, idKey));
        table(table).add(row);
        return row;
    }

    /** One more than the largest numeric idKey in the table (1 when none). */
    public synchronized long nextId(String table, String idKey) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(idKey))));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    /** Removes the rows whose key equals value; returns how many. */
    public synchronized int delete(String table, String key, Object value) {
        List<JSONObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(row -> same(row.get(key), value));
        return before - rows.size();
    }

    /** Appends the rows of a seed object {table: [rows]}; keys starting with "_" are comments. */
    public synchronized void load(JSONObject seed) {
        for (String name : seed.keySet()) {
            if (name.startsWith("_")) continue;
            JSONArray rows = seed.getJSONArray(name);
            for (int i = 0; i < rows.size(); i++) table(name).add(rows.getJSONObject(i));
        }
    }

    public synchronized void clear() {
        tables.clear();
    }

    /** v rounded to cents. */
    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** Page `start` (1-based) of `pageSize` rows; pageSize <= 0 gives everything. */
    public static <T> List<T> page(List<T> list, int start, int pageSize) {
        if (pageSize <= 0) return new ArrayList<>(list);
        int from = Math.max(0, (start - 1) * pageSize);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + pageSize, list.size())));
    }

    /** The paged wrapper {count: all rows, datas: this page}. */
    public static JSONObject counted(List<?> all, int start, int pageSize) {
        JSONObject o = new JSONObject();
        o.put("count", all.size());
        o.put("datas", page(all, start, pageSize));
        return o;
    }
}
