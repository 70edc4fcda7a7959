// Stands in for the app's backend: the H5 pages the WebViews load (with the hidden inputs the JS bridge reads), poster URLs, and the file tray.
package stubserver.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.P;

public class WebRoutes {
    private static final String T = P + "system/tray/";

    public static void register(Server s) {
        // Pages: GET renders the page row of that path; POST to a page answers its poster URL (getPosterImageUrl).
        for (String prefix : new String[]{"/estate/agent/h5/", "/estate/h5/", "/home/h5/", "/html/"}) {
            s.raw(prefix, ex -> {
                JSONObject page = s.store().find("pages", "path", Server.path(ex));
                if ("POST".equals(ex.getRequestMethod())) {
                    JSONObject out = new JSONObject(true);
                    if (page == null || page.getString("poster") == null) {
                        out.put("code", "FAIL");
                        out.put("msg", "没有海报");
                    } else {
                        out.put("code", "SUCCESS");
                        out.put("msg", "操作成功");
                        out.put("data", page.getString("poster"));
                    }
                    Server.send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(out));
                } else if (page == null) {
                    Server.send(ex, 404, "text/html;charset=UTF-8", html("404", "页面不存在", null).getBytes(StandardCharsets.UTF_8));
                } else {
                    Server.send(ex, 200, "text/html;charset=UTF-8",
                            html(page.getString("title"), page.getString("body"), page.getJSONObject("inputs")).getBytes(StandardCharsets.UTF_8));
                }
            });
        }

        // The tray: folders {folderId, folderPid (0 = root), folderName} and files {fileId, folderId, fileName, ...} per uid.
        s.post(T + "v/list", r -> {
            String key = r.str("keyWord");
            long pid = r.num("folderPid", 0);
            List<JSONObject> folders = r.store.filter("trayFolders", f -> Store.same(f.get("uid"), r.uid())
                    && (key == null ? f.getLongValue("folderPid") == pid : f.getString("folderName").contains(key)));
            List<JSONObject> files = r.store.filter("trayFiles", f -> Store.same(f.get("uid"), r.uid())
                    && (key == null ? f.getLongValue("folderId") == pid : f.getString("fileName").contains(key)));
            int seq = r.num("sequence", 0);
            JSONObject d = new JSONObject();
            d.put("folders", sorted(folders, seq, "folderName"));
            List<JSONObject> fileViews = new ArrayList<>();
            for (JSONObject f : sorted(files, seq, "fileName")) fileViews.add(fileView(f));
            d.put("files", fileViews);
            return d;
        });
        s.post(T + "folder/v/addTrayFolder", r -> {
            String name = r.need("folderName").trim();
            long pid = r.num("folderPid", 0);
            if (name.isEmpty()) throw ApiError.fail("文件夹名称不能为空");
            if (pid != 0) folder(r, pid);
            if (!r.store.filter("trayFolders", f -> Store.same(f.get("uid"), r.uid()) && f.getLongValue("folderPid") == pid
                    && name.equals(f.getString("folderName"))).isEmpty()) throw ApiError.fail("文件夹已存在");
            JSONObject f = new JSONObject();
            f.put("uid", r.uid());
            f.put("folderPid", pid);
            f.put("folderName", name);
            f.put("createTime", System.currentTimeMillis());
            r.store.insert("trayFolders", "folderId", f);
            r.msg = "新建成功";
            return null;
        });
        s.post(T + "folder/v/renameTrayFolder", r -> {
            JSONObject f = folder(r, r.num("folderId", 0));
            String name = r.need("folderName").trim();
            if (name.isEmpty()) throw ApiError.fail("文件夹名称不能为空");
            f.put("folderName", name);
            return name;
        });
        s.post(T + "folder/v/moveTrayFolder", r -> {
            JSONObject f = folder(r, r.num("folderId", 0));
            long target = r.num("folderPid", 0);
            // A folder cannot go into itself or one of its own subfolders.
            for (long id = target; id != 0; id = folder(r, id).getLongValue("folderPid")) {
                if (id == f.getLongValue("folderId")) throw ApiError.fail("不能移动到自身或其子文件夹");
            }
            f.put("folderPid", target);
            return null;
        });
        s.post(T + "folder/v/deleteTrayFolder", r -> {
            deleteFolder(r, folder(r, r.num("folderId", 0)));
            return null;
        });
        s.post(T + "file/v/addTrayFile", r -> {
            long folderId = r.num("folderId", 0);
            if (folderId != 0) folder(r, folderId);
            String name = r.need("fileName");
            JSONObject f = new JSONObject();
            f.put("uid", r.uid());
            f.put("folderId", folderId);
            f.put("fileName", name);
            f.put("fileAliName", r.need("fileAliName"));
            f.put("fileLink", r.need("fileLink"));
            f.put("fileSize", r.dbl("fileSize", 0));
            f.put("createTime", System.currentTimeMillis());
            r.store.insert("trayFiles", "fileId", f);
            r.msg = "上传成功";
            return null;
        });
        s.post(T + "file/v/renameTrayFile", r -> {
            JSONObject f = file(r);
            String name = r.need("fileName").trim();
            if (name.isEmpty() || name.startsWith(".")) throw ApiError.fail("文件名不能为空");
            f.put("fileName", name);
            return name;
        });
        s.post(T + "file/v/moveTrayFile", r -> {
            JSONObject f = file(r);
            long target = r.num("folderId", 0);
            if (target != 0) folder(r, target);
            f.put("folderId", target);
            return null;
        });
        s.post(T + "file/v/deleteTrayFile", r -> {
            r.store.table("trayFiles").remove(file(r));
            return null;
        });
    }

    /** A plain page; each input becomes a hidden field with that id, as WebActivity's checkJsAction reads them. */
    static String html(String title, String body, JSONObject inputs) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body>").append(body == null ? "" : body);
        if (inputs != null) {
            for (Map.Entry<String, Object> e : inputs.entrySet()) {
                b.append("<input type=\"hidden\" id=\"").append(e.getKey()).append("\" value=\"")
                        .append(String.valueOf(e.getValue()).replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
            }
        }
        return b.append("</body></html>").toString();
    }

    private static JSONObject folder(Req r, long folderId) {
        JSONObject f = r.store.find("trayFolders", "folderId", folderId);
        if (f == null || !Store.same(f.get("uid"), r.uid())) throw ApiError.fail("文件夹不存在");
        return f;
    }

    private static JSONObject file(Req r) {
        JSONObject f = r.store.find("trayFiles", "fileId", r.num("fileId", 0));
        if (f == null || !Store.same(f.get("uid"), r.uid())) throw ApiError.fail("文件不存在");
        return f;
    }

    private static void deleteFolder(Req r, JSONObject f) {
        long id = f.getLongValue("folderId");
        for (JSONObject sub : r.store.filter("trayFolders", x -> x.getLongValue("folderPid") == id && Store.same(x.get("uid"), f.get("uid")))) {
            deleteFolder(r, sub);
        }
        r.store.table("trayFiles").removeIf(x -> x.getLongValue("folderId") == id && Store.same(x.get("uid"), f.get("uid")));
        r.store.table("trayFolders").remove(f);
    }

    /** sequence: 0/1 name up/down, 2/3 size up/down (folders by name), 4/5 time up/down. */
    private static List<JSONObject> sorted(List<JSONObject> rows, int seq, String nameKey) {
        Comparator<JSONObject> c;
        if (seq == 2 || seq == 3) {
            c = Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("fileSize")).thenComparing(o -> o.getString(nameKey));
        } else if (seq == 4 || seq == 5) {
            c = Comparator.comparingLong(o -> o.getLongValue("createTime"));
        } else {
            c = Comparator.comparing(o -> o.getString(nameKey));
        }
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(seq % 2 == 1 ? c.reversed() : c);
        return out;
    }

    private static JSONObject fileView(JSONObject f) {
        JSONObject v = new JSONObject();
        v.put("fileId", f.get("fileId"));
        v.put("folderId", f.get("folderId"));
        v.put("fileName", f.get("fileName"));
        v.put("fileLink", f.get("fileLink"));
        String name = f.getString("fileName");
        v.put("fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "");
        v.put("fileSizeStr", size(f.getDoubleValue("fileSize")));
        v.put("createTimeStr", Server.timeStr(f.getLongValue("createTime")));
        return v;
    }

    private static String size(double bytes) {
        if (bytes < 1024) return String.format(Locale.ROOT, "%.0fB", bytes);
        if (bytes < 1024 * 1024) return String.format(Locale.ROOT, "%.1fKB", bytes / 1024);
        return String.format(Locale.ROOT, "%.1fMB", bytes / 1024 / 1024);
    }
}
