// Stands in for the app's backend: one call as a route sees it (form fields, session user, store).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    public final String method;
    public final String path;
    /** Form fields and query parameters, decoded (UTF-8). */
    public final Map<String, String> params;
    public final Server server;
    public final Store store;
    /** The logged-in user's row (null on an open route without a valid session). */
    public JSONObject user;
    /** The envelope's msg on success; a route may change it. */
    public String msg = "操作成功";

    Req(String method, String path, Map<String, String> params, Server server) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.server = server;
        this.store = server.store();
    }

    /** The field, or null when absent or empty. */
    public String str(String key) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? null : v;
    }

    /** The field; PARAMETER_ERROR when absent or empty. */
    public String need(String key) {
        String v = str(key);
        if (v == null) throw new ApiError("PARAMETER_ERROR", "缺少参数 " + key);
        return v;
    }

    public int num(String key, int def) {
        String v = str(key);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError("PARAMETER_ERROR", "参数错误 " + key);
        }
    }

    public double dbl(String key, double def) {
        String v = str(key);
        try {
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError("PARAMETER_ERROR", "参数错误 " + key);
        }
    }

    /** An RSA-encrypted field, decrypted; null when absent. */
    public String rsa(String key) {
        String v = str(key);
        return v == null ? null : Server.decrypt(v);
    }

    public String needRsa(String key) {
        return Server.decrypt(need(key));
    }

    /** A comma-separated field as a list (empty when absent). */
    public List<String> csv(String key) {
        String v = str(key);
        List<String> out = new ArrayList<>();
        if (v != null) for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Indexed fields name[i].field as rows, in index order: list("texts") from texts[0].textId, texts[0].textOptValue ... */
    public List<JSONObject> list(String name) {
        Pattern p = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)]\\.(\\w+)");
        TreeMap<Integer, JSONObject> rows = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher m = p.matcher(e.getKey());
            if (m.matches()) rows.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new JSONObject()).put(m.group(2), e.getValue());
        }
        return new ArrayList<>(rows.values());
    }

    /** The logged-in user's row; SESSION_INVALID when none. */
    public JSONObject me() {
        if (user == null) throw new ApiError("SESSION_INVALID", "登录已失效，请重新登录");
        return user;
    }

    public String uid() {
        return me().getString("uid");
    }

    /** This call's page (fields start, 1-based, and pageSize). */
    public <T> List<T> page(List<T> list) {
        return Store.page(list, num("start", 1), num("pageSize", 0));
    }

    /** {count, datas} of this call's page. */
    public JSONObject counted(List<?> all) {
        return Store.counted(all, num("start", 1), num("pageSize", 0));
    }
}
