// Stands in for the app's backend: the partner's team (summary, report, members and marks, team orders and pretrials, friends).
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.P;

/**
 * The team of a user: the users whose inviterUid is theirs (direct members) and the users those invited (indirect).
 * Table "teamMarks" {uid (the leader), memberUid, markName, star} holds the leader's alias and star for a member;
 * a member row's teamSeen says the leader has opened it (otherwise it counts as new). Orders and pretrials of members
 * come from the tables "orders" and "pretrials"; an order's teamRead says the leader has opened it since it changed.
 * A seed row may give daysAgo instead of createTime (the time is then counted back from now).
 */
public class TeamRoutes {

    private static final String MT = P + "mine/team/";
    static final long DAY = 24L * 3600 * 1000;

    public static void register(Server s) {
        registerTeam(s);
        registerMembers(s);
        registerTeamOrders(s);
    }

    // ---------------------------------------------------------------- summary and report

    private static void registerTeam(Server s) {
        OrderRoutes.post(s, MT + "v/getMineTeamSummarize", r -> {
            List<JSONObject> members = members(r, 0);
            long golds = 0, officials = 0, practices = 0;
            int unReadMembers = 0;
            for (JSONObject m : members) {
                if (partner(m)) officials++;
                else if (m.getIntValue("grade") == 1) golds++;
                else practices++;
                if (!m.getBooleanValue("teamSeen")) unReadMembers++;
            }
            List<JSONObject> orders = teamRows(r, "orders", members);
            double loans = 0;
            int unReadOrders = 0;
            for (JSONObject o : orders) {
                if (o.getIntValue("state") == 4) loans += o.getDoubleValue("succeedAmount");
                if (!o.getBooleanValue("teamRead")) unReadOrders++;
            }
            JSONObject d = new JSONObject(true);
            d.put("golds", golds);
            d.put("officials", officials);
            d.put("practices", practices);
            d.put("loans", loans);
            d.put("pretrials", (double) teamRows(r, "pretrials", members).size());
            d.put("orders", orders.size());
            d.put("newMember", unReadMembers > 0);
            d.put("newOrder", unReadOrders > 0);
            d.put("unReadMembers", unReadMembers);
            d.put("unReadOrders", unReadOrders);
            return d;
        });
        OrderRoutes.post(s, MT + "v/getMineTeamReport", r -> {
            int days = new int[]{7, 30, 90}[Math.max(0, Math.min(2, r.num("recently", 0)))];
            int type = r.num("type", 0);
            List<JSONObject> members = members(r, r.num("kind", 0) == 0 ? 1 : 0);
            long now = System.currentTimeMillis();
            long from = startOfDay(now) - (days - 1) * DAY;
            List<JSONObject> newlys = new ArrayList<>(), pretrials = new ArrayList<>(), orders = new ArrayList<>(), lent = new ArrayList<>();
            for (JSONObject m : members) if (time(m) >= from) newlys.add(m);
            for (JSONObject p : teamRows(r, "pretrials", members)) if (time(p) >= from) pretrials.add(p);
            for (JSONObject o : teamRows(r, "orders", members)) {
                if (time(o) >= from) orders.add(o);
                if (o.getIntValue("state") == 4 && time(o) >= from) lent.add(o);
            }
            double loanAmount = 0;
            for (JSONObject o : lent) loanAmount += o.getDoubleValue("succeedAmount");
            List<JSONObject> chosen = type == 0 ? newlys : type == 1 ? lent : type == 2 ? pretrials : orders;
            // per day: count (or lent amount, in 万) of the chosen statistic
            JSONArray datas = new JSONArray();
            for (int i = 0; i < days; i++) {
                long day = from + i * DAY;
                double v = 0;
                for (JSONObject row : chosen) if (time(row) >= day && time(row) < day + DAY) v += type == 1 ? row.getDoubleValue("succeedAmount") : 1;
                JSONObject point = new JSONObject(true);
                point.put("date", new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date(day)));
                point.put("count", (int) Math.round(v));
                datas.add(point);
            }
            // per agent: the same statistic, largest first
            Map<String, Double> byAgent = new LinkedHashMap<>();
            for (JSONObject row : chosen) {
                String uid = type == 0 ? row.getString("inviterUid") : row.getString("uid");
                byAgent.merge(uid, type == 1 ? row.getDoubleValue("succeedAmount") : 1, Double::sum);
            }
            List<JSONObject> tables = new ArrayList<>();
            for (Map.Entry<String, Double> e : byAgent.entrySet()) {
                JSONObject t = new JSONObject(true);
                t.put("agentUid", e.getKey());
                t.put("agentName", OrderRoutes.name(r, e.getKey()));
                t.put("count", type == 1 ? String.format("%.2f万", e.getValue()) : String.valueOf(e.getValue().intValue()));
                t.put("_v", e.getValue());
                tables.add(t);
            }
            tables.sort(Comparator.comparingDouble((JSONObject t) -> t.getDoubleValue("_v")).reversed());
            for (JSONObject t : tables) t.remove("_v");
            JSONObject d = new JSONObject(true);
            d.put("loanAmount", loanAmount);
            d.put("orders", orders.size());
            d.put("pretrials", pretrials.size());
            d.put("newlys", newlys.size());
            d.put("datas", datas);
            d.put("tables", tables);
            return d;
        });
    }

    // ---------------------------------------------------------------- members

    private static void registerMembers(Server s) {
        OrderRoutes.post(s, MT + "v/getMineTeamMember", r -> {
            int type = r.num("memberType", 0);
            String level = r.str("levelNo"), key = r.str("keyWord");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members(r, type == 3 ? 1 : 0)) {
                JSONObject v = memberView(r, m);
                if (type == 1 && !v.getBooleanValue("star")) continue;
                if (type == 2 && !v.getBooleanValue("newJoin")) continue;
                if (level != null && !level.equals(levelCode(m))) continue;
                if (key != null && !(contains(v.get("name"), key) || contains(v.get("markName"), key) || contains(v.get("mobile"), key))) continue;
                out.add(v);
            }
            return out;
        });
        OrderRoutes.post(s, MT + "v/getMineTeamMemberDetail", r -> {
            JSONObject m = r.str("mobile") != null ? r.store.find("users", "mobile", r.str("mobile")) : r.store.find("users", "uid", r.str("agentUid"));
            if (m == null || depth(r, m) == 0) throw ApiError.fail("该经纪人不是您的团队成员");
            JSONObject v = memberView(r, m);
            m.put("teamSeen", true);
            return v;
        });
        OrderRoutes.post(s, MT + "v/getMineTeamMemberNewCount", r -> {
            int n = 0;
            for (JSONObject m : members(r, 0)) if (!m.getBooleanValue("teamSeen")) n++;
            return n;
        });
        OrderRoutes.post(s, P + "mark/v/alterAgentMark", r -> {
            JSONObject m = r.store.find("users", "mobile", r.need("mobile"));
            if (m == null || depth(r, m) == 0) throw ApiError.fail("该经纪人不是您的团队成员");
            JSONObject mark = mark(r, m);
            if (mark == null) {
                mark = new JSONObject(true);
                mark.put("uid", r.uid());
                mark.put("memberUid", m.get("uid"));
                r.store.insert("teamMarks", null, mark);
            }
            String markName = r.str("markName");
            if (markName == null) {
                mark.put("star", !mark.getBooleanValue("star"));   // no name: toggle the star
            } else {
                if (markName.length() > 20) throw ApiError.fail("备注名不能超过20个字");
                mark.put("markName", markName);
            }
            r.msg = "修改成功";
            return null;
        });
        OrderRoutes.post(s, P + "system/commission/v/mineTearm", r -> {
            String key = r.str("keyWord");
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> people = members(r, 1);
            JSONObject inviter = r.store.find("users", "uid", r.me().get("inviterUid"));
            if (inviter != null) people.add(0, inviter);
            for (JSONObject u : people) {
                if (key != null && !(contains(u.get("trueName"), key) || contains(u.get("mobile"), key))) continue;
                JSONObject f = new JSONObject(true);
                f.put("name", u.get("trueName"));
                f.put("mobile", u.get("mobile"));
                f.put("cover", u.get("cover"));
                f.put("easeMobUserName", u.get("easeMobUserName"));
                out.add(f);
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- team orders and pretrials

    private static void registerTeamOrders(Server s) {
        OrderRoutes.post(s, MT + "order/unify/v/getMineTeamLoanOrderUnifys", r -> {
            int kind = r.num("kind", 1);
            String agentName = r.str("agentName");
            List<JSONObject> members = new ArrayList<>();
            for (JSONObject m : members(r, 0)) if (depth(r, m) == (kind == 2 ? 2 : 1)) members.add(m);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : teamRows(r, "pretrials", members)) {
                if (p.getIntValue("status") == 3) continue;   // shown as its order
                out.add(teamUnify(r, OrderRoutes.pretrialUnify(r, p, false), p, p.getBooleanValue("teamRead")));
            }
            for (JSONObject o : teamRows(r, "orders", members)) {
                out.add(teamUnify(r, OrderRoutes.orderUnify(r, o, false), o, o.getBooleanValue("teamRead")));
            }
            out.removeIf(u -> agentName != null && !contains(u.get("name"), agentName));
            out.sort(Comparator.comparingLong((JSONObject u) -> u.getLongValue("createTime")).reversed());
            return r.page(out);
        });
        OrderRoutes.post(s, MT + "order/unify/v/getMineTeamLoanOrderDetail", r -> {
            JSONObject o = r.store.find("orders", "orderNo", r.need("unifyNo"));
            if (o == null || depth(r, user(r, o.getString("uid"))) == 0) throw ApiError.fail("订单不存在");
            o.put("teamRead", true);
            JSONObject d = OrderRoutes.detail(r, o, false);
            JSONObject member = user(r, o.getString("uid"));
            JSONObject agent = OrderRoutes.agentView(r, o.getString("uid"));
            agent.put("directly", depth(r, member) == 1);
            agent.put("inviter", OrderRoutes.name(r, member.getString("inviterUid")));
            agent.put("bizGrade", partner(member) ? member.get("levelName") : null);
            d.put("agent", agent);
            return d;
        });
        OrderRoutes.post(s, MT + "order/unify/v/getMineTeamLoanPretrialDetail", r -> {
            JSONObject p = r.store.find("pretrials", "pretrialNo", r.need("unifyNo"));
            if (p == null || depth(r, user(r, p.getString("uid"))) == 0) throw ApiError.fail("预审单不存在");
            p.put("teamRead", true);
            return pretrialDetail(r, p);
        });
        OrderRoutes.post(s, P + "pretrial/deputy/v/getLoanPretrialDeputySummarizes", r -> {
            int type = r.num("type", 0);
            String key = r.str("keyWord");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : teamRows(r, "pretrials", members(r, 0))) {
                int st = p.getIntValue("status");
                boolean in = type == 0 ? st == 0 && !p.getBooleanValue("channelRead")
                        : type == 1 ? st == 0 && p.getBooleanValue("channelRead")
                        : type == 2 && st == 1;
                if (!in) continue;
                JSONObject v = teamPretrial(r, p);
                if (key != null && !(contains(v.get("agentName"), key) || contains(v.get("custName"), key))) continue;
                out.add(v);
            }
            return r.counted(out);
        });
        OrderRoutes.post(s, P + "pretrial/deputy/v/getHistoryLoanPretrialDeputySummarizes", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : teamRows(r, "pretrials", members(r, 0))) {
                if (p.getIntValue("status") >= 2) out.add(teamPretrial(r, p));
            }
            return r.page(out);
        });
    }

    private static JSONObject teamUnify(Req r, JSONObject u, JSONObject row, boolean read) {
        JSONObject user = user(r, row.getString("uid"));
        JSONObject t = new JSONObject(true);
        t.put("unifyType", u.get("unifyType"));
        t.put("unifyNo", u.get("unifyNo"));
        t.put("orderType", u.get("orderType"));
        t.put("name", user == null ? null : user.get("trueName"));
        t.put("label", user == null ? null : levelName(user));
        t.put("productName", u.get("productName"));
        t.put("loanAgencyName", u.get("loanAgencyName"));
        t.put("loanAmount", u.get("loanAmount"));
        t.put("loanPeriod", u.get("loanPeriod"));
        t.put("status", u.get("status"));
        t.put("statusName", u.get("statusName"));
        t.put("read", read);
        t.put("createTime", u.get("createTime"));
        t.put("createTimeStr", u.get("createTimeStr"));
        return t;
    }

    private static JSONObject teamPretrial(Req r, JSONObject p) {
        JSONObject user = user(r, p.getString("uid"));
        JSONObject product = OrderRoutes.product(r, p.get("productId"));
        JSONObject t = new JSONObject(true);
        t.put("pretrialNo", p.get("pretrialNo"));
        t.put("agentName", user == null ? null : user.get("trueName"));
        t.put("levelName", user == null ? null : levelName(user));
        t.put("custName", p.get("custName"));
        t.put("productName", product.get("productName"));
        t.put("loanAgencyName", product.get("loanAgencyName"));
        t.put("loanAmount", p.getDoubleValue("loanAmount"));
        t.put("loanPeriod", p.get("loanPeriod") == null ? null : String.valueOf(p.get("loanPeriod")));
        t.put("status", p.get("status"));
        t.put("statusStr", statusStr(p));
        t.put("createTimeStr", Server.timeStr(time(p)));
        return t;
    }

    /** PretrialDetailInfo.data of a member's pretrial. */
    private static JSONObject pretrialDetail(Req r, JSONObject p) {
        JSONObject product = OrderRoutes.product(r, p.get("productId"));
        JSONObject v = new JSONObject(true);
        v.put("pretrialNo", p.get("pretrialNo"));
        v.put("productId", p.get("productId"));
        v.put("productName", product.get("productName"));
        v.put("loanAgencyName", product.get("loanAgencyName"));
        v.put("loanAgencyIcon", product.get("loanAgencyIcon"));
        v.put("custName", p.get("custName"));
        v.put("loanAmount", p.getDoubleValue("loanAmount"));
        v.put("loanPeriod", p.get("loanPeriod") == null ? null : String.valueOf(p.get("loanPeriod")));
        v.put("remark", p.get("remark"));
        v.put("houseName", p.get("houseName"));
        v.put("houseArea", p.get("houseArea") == null ? null : String.valueOf(p.get("houseArea")));
        v.put("pretrialType", p.get("pretrialType"));
        v.put("status", p.get("status"));
        v.put("statusStr", statusStr(p));
        v.put("auditStatus", p.getIntValue("status") == 0 ? (p.getBooleanValue("channelRead") ? 1 : 0) : 2);
        v.put("orderNo", p.get("orderNo"));
        v.put("orderType", p.get("orderType"));
        v.put("workTime", true);
        v.put("createTimeStamp", time(p));
        v.put("createTimeStr", Server.timeStr(time(p)));
        JSONObject user = user(r, p.getString("uid"));
        if (user != null) {
            v.put("agentName", user.get("trueName"));
            v.put("agentCover", user.get("cover"));
        }
        JSONObject d = new JSONObject(true);
        d.put("pretrial", v);
        JSONObject identity = new JSONObject(true);
        identity.put("name", p.get("custName"));
        identity.put("idCardNo", p.get("idCardNo"));
        d.put("identity", identity);
        d.put("product", product);
        d.put("channel", OrderRoutes.managerView(r, p.getString("channelUid")));
        d.put("agent", OrderRoutes.agentView(r, p.getString("uid")));
        d.put("texts", p.get("texts"));
        d.put("visions", p.get("visions"));
        JSONObject reply = p.getJSONObject("reply");
        if (reply != null) d.put("reply", reply);
        return d;
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's team: depth 0 = everyone (direct and indirect), 1 = direct only. */
    private static List<JSONObject> members(Req r, int only) {
        String me = r.uid();
        List<JSONObject> direct = r.store.where("users", "inviterUid", me);
        List<JSONObject> out = new ArrayList<>(direct);
        if (only != 1) {
            for (JSONObject d : direct) out.addAll(r.store.where("users", "inviterUid", d.get("uid")));
        }
        out.sort(Comparator.comparingLong(TeamRoutes::time).reversed());
        return out;
    }

    /** 1 when the user is the caller's direct member, 2 when indirect, 0 when not in the team. */
    private static int depth(Req r, JSONObject u) {
        if (u == null) return 0;
        if (Store.same(u.get("inviterUid"), r.uid())) return 1;
        JSONObject inviter = r.store.find("users", "uid", u.get("inviterUid"));
        return inviter != null && Store.same(inviter.get("inviterUid"), r.uid()) ? 2 : 0;
    }

    private static List<JSONObject> teamRows(Req r, String table, List<JSONObject> members) {
        List<Object> uids = new ArrayList<>();
        for (JSONObject m : members) uids.add(m.getString("uid"));
        List<JSONObject> out = r.store.filter(table, row -> uids.contains(row.getString("uid")));
        out.sort(Comparator.comparingLong(TeamRoutes::time).reversed());
        return out;
    }

    private static JSONObject memberView(Req r, JSONObject m) {
        JSONObject mark = mark(r, m);
        JSONObject v = new JSONObject(true);
        v.put("name", m.get("trueName"));
        v.put("mobile", m.get("mobile"));
        v.put("cover", m.get("cover"));
        v.put("easeMobUserName", m.get("easeMobUserName"));
        v.put("newJoin", !m.getBooleanValue("teamSeen"));
        v.put("newVip", false);
        v.put("createTimeStr", Server.timeStr(time(m)));
        v.put("levelNo", levelCode(m));
        v.put("levelName", levelName(m));
        v.put("workNo", m.get("workNo"));
        v.put("invites", r.store.where("users", "inviterUid", m.get("uid")).size());
        int pretrials = 0;
        for (JSONObject p : r.store.where("pretrials", "uid", m.get("uid"))) pretrials++;
        double loans = 0;
        for (JSONObject o : r.store.where("orders", "uid", m.get("uid"))) if (o.getIntValue("state") == 4) loans += o.getDoubleValue("succeedAmount");
        v.put("pretrials", pretrials);
        v.put("loans", loans);
        v.put("markName", mark == null ? null : mark.get("markName"));
        v.put("star", mark != null && mark.getBooleanValue("star"));
        v.put("inviter", OrderRoutes.name(r, m.getString("inviterUid")));
        v.put("directly", depth(r, m) == 1);
        v.put("vip", m.getIntValue("grade") == 1);
        v.put("partner", partner(m));
        v.put("bizGrade", partner(m) ? m.get("levelName") : null);
        return v;
    }

    private static JSONObject mark(Req r, JSONObject m) {
        for (JSONObject row : r.store.where("teamMarks", "uid", r.uid())) if (Store.same(row.get("memberUid"), m.get("uid"))) return row;
        return null;
    }

    private static boolean partner(JSONObject u) {
        return u.getIntValue("role") == 1 || u.getIntValue("role") == 3;
    }

    private static String levelCode(JSONObject u) {
        return partner(u) ? "005" : u.getIntValue("grade") == 1 ? "004" : "000";
    }

    private static String levelName(JSONObject u) {
        return partner(u) ? "合伙人" : u.getIntValue("grade") == 1 ? "VIP会员" : "普通会员";
    }

    private static String statusStr(JSONObject p) {
        int st = p.getIntValue("status");
        return st == 0 ? (p.getBooleanValue("channelRead") ? "处理中" : "待处理") : st == 1 ? "待确认" : st == 2 ? "已拒绝" : st == 3 ? "已预约" : "已撤销";
    }

    private static JSONObject user(Req r, String uid) {
        return r.store.find("users", "uid", uid);
    }

    private static boolean contains(Object v, String key) {
        return v != null && String.valueOf(v).contains(key);
    }

    /** A row's creation time: createTime, or daysAgo counted back from now. */
    static long time(JSONObject row) {
        if (row.get("createTime") != null) return row.getLongValue("createTime");
        if (row.get("daysAgo") != null) {
            long t = System.currentTimeMillis() - row.getLongValue("daysAgo") * DAY;
            row.put("createTime", t);
            return t;
        }
        return 0;
    }

    private static long startOfDay(long t) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
