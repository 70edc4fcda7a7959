// Stands in for the app's backend: regions and reference lists, adverts and shared content, IM support, uploads.
package stubserver.routes;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.A;
import static stubserver.Server.F;
import static stubserver.Server.P;

public class CoreRoutes {
    /** Seven-segment masks of the digits 0-9 (bit 0 = top, clockwise, bit 6 = middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    public static void register(Server s) {
        // regions and reference lists
        s.open(P + "system/region/v/getCities", r -> {
            String q = r.str("cityName");
            List<JSONObject> normals = r.store.filter("cities", c -> q == null || c.getString("regionName").contains(q)
                    || c.getString("pinyin").toLowerCase().startsWith(q.toLowerCase()));
            normals.sort(Comparator.comparing(c -> c.getString("pinyin")));
            JSONObject o = new JSONObject();
            List<JSONObject> hots = new ArrayList<>();
            for (JSONObject c : normals) if (c.getBooleanValue("hot")) hots.add(c);
            o.put("hots", hots);
            o.put("normals", normals);
            return o;
        });
        s.post(P + "order/dict/v/getDictsByType", r -> sorted(r.store.where("dicts", "type", r.need("type")), "id"));
        s.post(P + "system/fail/reason/v/getSystemReasons", r -> sorted(r.store.where("reasons", "type", r.need("type")), "reasonId"));
        s.post(P + "system/complain/v/getSystemComplains", r -> sorted(r.store.table("complains"), "complainId"));
        s.post(P + "attribute/v/getAttributes", r -> {
            JSONObject a = r.store.find("houseAttributes", "type", r.need("type"));
            if (a == null) throw ApiError.fail("没有该类属性");
            return a;
        });
        s.post(P + "store/v/getStores", r -> r.store.where("stores", "agencyId", r.me().get("agencyId")));

        // adverts, content, sharing
        s.open(A + "advert/v/getSplashs", r -> {
            List<JSONObject> list = adverts(r, "splash");
            return list.isEmpty() ? null : list.get(0);
        });
        s.post(A + "advert/v/getAdverts", r -> {
            JSONObject o = new JSONObject();
            o.put("popups", adverts(r, "popup"));
            return o;
        });
        s.post(P + "v/getCarouselAdvert", r -> adverts(r, "carousel"));
        s.post(P + "system/home/v/getAgentCircleSpeaks", r -> r.page(newest(r.store.table("agentCircles"))));
        s.post(P + "info/circle/v/findMoreCircleInformations", r -> {
            String productId = r.str("productId"), agencyId = r.str("agencyId"), region = r.str("regionCode");
            List<JSONObject> list = newest(r.store.filter("informations", i -> (productId == null || Store.same(i.get("productId"), productId))
                    && (agencyId == null || Store.same(i.get("agencyId"), agencyId))
                    && (region == null || i.get("regionCode") == null || Store.same(i.get("regionCode"), region))));
            list.sort(Comparator.comparing(i -> !i.getBooleanValue("top")));
            return list;
        });
        s.post(F + "agent/elect/v/getFinCollegeShare", r -> {
            String code = r.need("invitationCode");
            AccountRoutes.inviter(r, code);
            String region = r.str("regionCode") == null ? "340" : r.str("regionCode");
            JSONObject college = r.store.find("finCollege", "regionCode", region);
            if (college == null) college = r.store.find("finCollege", "regionCode", "default");
            JSONObject share = new JSONObject();
            share.put("title", college.get("title"));
            share.put("desc", college.get("desc"));
            share.put("icon", college.get("icon"));
            share.put("link", r.server.url() + "estate/agent/h5/register/v/invite?invitationCode=" + code + "&regionCode=" + region);
            JSONObject o = new JSONObject();
            o.put("award", college.get("award"));
            o.put("share", share);
            return o;
        });
        s.post(F + "agent/elect/v/getFinCollegeElectSummarizes", r -> {
            JSONObject inviter = AccountRoutes.inviter(r, r.need("invitationCode"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : newest(r.store.where("users", "inviterUid", inviter.get("uid")))) {
                JSONObject e = new JSONObject();
                String name = u.getString("trueName");
                e.put("nickName", name == null || name.isEmpty() ? "" : name.charAt(0) + "**");
                e.put("createTimeStr", u.get("createTimeStr"));
                out.add(e);
            }
            return r.counted(out);
        });
        s.post(P + "invite/letter/v/getTemplates", r -> r.store.table("inviteTemplates"));
        s.post(P + "invite/letter/v/inviteList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : newest(r.store.where("users", "inviterUid", r.uid()))) {
                JSONObject e = new JSONObject();
                e.put("name", u.get("trueName"));
                e.put("createTimeStr", u.get("createTimeStr"));
                out.add(e);
            }
            return r.page(out);
        });
        s.post(P + "system/expand/v/calculateTransponds", r -> {
            JSONObject e = new JSONObject();
            e.put("expandId", r.need("expandId"));
            e.put("uid", r.uid());
            e.put("createTime", System.currentTimeMillis());
            r.store.insert("expandShares", "id", e);
            return null;
        });

        // IM support
        s.post(P + "im/msg/v/getIMEaseMobAccounts", r -> {
            JSONObject o = new JSONObject();
            List<JSONObject> servicers = r.store.table("imServicers");
            o.put("servicer", servicers.isEmpty() ? null : servicers.get(0));
            return o;
        });
        s.post(P + "system/easemob/v/getGroupAgentEaseMobs", r -> {
            JSONObject g = r.store.find("imGroups", "groupId", r.need("groupId"));
            if (g == null) throw ApiError.fail("群组不存在");
            return members(r, g);
        });
        // accounts: IM user names; a group id among them stands for its members.
        s.post(P + "system/easemob/v/getFriends", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (String account : r.csv("accounts")) {
                JSONObject g = r.store.find("imGroups", "groupId", account);
                if (g != null) {
                    out.addAll(members(r, g));
                } else {
                    JSONObject e = eUser(r, account);
                    if (e != null) out.add(e);
                }
            }
            return out;
        });
        // Not the app's: the IM stand-in (stubs/java com.hyphenate.chat) reads the groups and their members here.
        s.open("/im/groups", r -> r.store.table("imGroups"));
        s.post(P + "system/easemob/group/v/getShieldEaseMobGroups", r -> {
            List<Object> ids = new ArrayList<>();
            for (JSONObject row : r.store.where("shieldedGroups", "uid", r.uid())) ids.add(row.get("groupId"));
            return ids;
        });
        s.post(P + "system/easemob/group/v/shieldEaseMobGroup", r -> {
            String groupId = r.need("groupId");
            if (r.store.find("imGroups", "groupId", groupId) == null) throw ApiError.fail("群组不存在");
            List<JSONObject> mine = r.store.filter("shieldedGroups", g -> Store.same(g.get("uid"), r.uid()) && Store.same(g.get("groupId"), groupId));
            boolean was = !mine.isEmpty();
            r.store.table("shieldedGroups").removeAll(mine);
            if (!was) {
                JSONObject row = new JSONObject();
                row.put("uid", r.uid());
                row.put("groupId", groupId);
                r.store.insert("shieldedGroups", null, row);
            }
            r.msg = was ? "已取消屏蔽" : "已屏蔽";
            return null;
        });
        s.post(P + "freq/word/v/getFreqWords", r -> r.page(sorted(r.store.filter("freqWords",
                w -> w.get("uid") == null || Store.same(w.get("uid"), r.uid())), "wordId")));
        s.post(P + "freq/word/v/addFreqWord", r -> {
            String content = r.need("content").trim();
            if (content.length() > 30) throw ApiError.fail("常用语不能超过30字");
            JSONObject w = new JSONObject();
            w.put("uid", r.uid());
            w.put("content", content);
            w.put("flag", 0);
            return r.store.insert("freqWords", "wordId", w).get("wordId");
        });
        s.post(P + "freq/word/v/deleteFreqWord", r -> {
            JSONObject w = r.store.find("freqWords", "wordId", r.need("wordId"));
            if (w == null || !Store.same(w.get("uid"), r.uid())) throw ApiError.fail("常用语不存在");
            r.store.table("freqWords").remove(w);
            return null;
        });

        // Uploads (the OSS stand-in PUTs <server>/oss/<key>) and the picture codes.
        s.raw("/oss/", ex -> {
            String key = Server.path(ex).replaceFirst("^/oss/", "");
            if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
                s.store().delete("ossObjects", "key", key);
                JSONObject o = new JSONObject();
                o.put("key", key);
                o.put("bytes", Server.readAll(ex.getRequestBody()));
                o.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
                s.store().insert("ossObjects", null, o);
                Server.send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            JSONObject o = s.store().find("ossObjects", "key", key);
            if (o == null) {
                Server.send(ex, 404, "text/plain", "no such object".getBytes());
            } else {
                Server.send(ex, 200, contentType(key, o.getString("type")), o.getBytes("bytes"));
            }
        });
        // Seed pictures: a small solid PNG, its colour taken from the name.
        s.raw("/static/", ex -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(Server.path(ex).hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            Server.send(ex, 200, "image/png", out.toByteArray());
        });
        s.raw("/captcha/", ex -> {
            String name = Server.path(ex).replaceFirst(".*/", "").replace(".png", "");
            for (JSONObject c : s.store().where("codes", "purpose", "pic")) {
                if (Server.md5(c.getString("mobile")).equals(name)) {
                    Server.send(ex, 200, "image/png", captcha(c.getString("code")));
                    return;
                }
            }
            Server.send(ex, 404, "text/plain", "no such code".getBytes());
        });
    }

    /** Adverts of a type for the call's region (or for every region), newest first. */
    private static List<JSONObject> adverts(Req r, String type) {
        String region = r.str("regionCode");
        return newest(r.store.filter("adverts", a -> type.equals(a.getString("type"))
                && (a.get("regionCode") == null || region == null || Store.same(a.get("regionCode"), region))));
    }

    /** Copies of the rows, newest createTime first, each with createTimeStr. */
    static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject c = new JSONObject(new java.util.LinkedHashMap<>(row));
            if (row.get("createTime") != null) c.put("createTimeStr", Server.timeStr(row.getLongValue("createTime")));
            c.remove("password");
            out.add(c);
        }
        out.sort(Comparator.comparing(c -> -c.getLongValue("createTime")));
        return out;
    }

    private static List<JSONObject> sorted(List<JSONObject> rows, String key) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing(c -> c.getLongValue(key)));
        return out;
    }

    private static List<JSONObject> members(Req r, JSONObject group) {
        List<JSONObject> out = new ArrayList<>();
        for (Object m : group.getJSONArray("members")) {
            JSONObject e = eUser(r, String.valueOf(m));
            if (e != null) out.add(e);
        }
        return out;
    }

    /** EUser of an IM account: a user or the support account; null when unknown. */
    static JSONObject eUser(Req r, String account) {
        JSONObject u = r.store.find("users", "easeMobUserName", account);
        JSONObject e = new JSONObject();
        e.put("easeMobUserName", account);
        if (u != null) {
            e.put("name", u.get("trueName"));
            e.put("cover", u.get("cover"));
            e.put("agencyName", u.get("agencyName"));
            int role = u.getIntValue("role");
            e.put("channel", role == 2 || role == 3);
        } else {
            JSONObject sv = r.store.find("imServicers", "easeMobUserName", account);
            if (sv == null) return null;
            e.put("name", sv.get("name"));
            e.put("cover", sv.get("cover"));
            e.put("channel", false);
        }
        e.put("canChat", true);
        return e;
    }

    private static String contentType(String key, String given) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".pdf")) return "application/pdf";
        return given == null ? "application/octet-stream" : given;
    }

    /** The digits drawn as seven-segment figures on white (no fonts needed). */
    private static byte[] captcha(String digits) throws IOException {
        BufferedImage img = new BufferedImage(8 + 26 * digits.length(), 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new java.awt.Color(0x30, 0x50, 0xA0));
        int[][] seg = {{0, 0, 20, 4}, {16, 0, 4, 18}, {16, 16, 4, 20}, {0, 32, 20, 4}, {0, 16, 4, 20}, {0, 0, 4, 18}, {0, 16, 20, 4}};
        for (int i = 0; i < digits.length(); i++) {
            int mask = SEGMENTS[digits.charAt(i) - '0'];
            for (int b = 0; b < 7; b++) {
                if ((mask >> b & 1) != 0) g.fillRect(8 + 26 * i + seg[b][0], 6 + seg[b][1], seg[b][2], seg[b][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
