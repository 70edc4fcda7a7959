// Stands in for the app's backend: earnings, bank cards, withdrawals, reward tasks and the channel manager's rest switch.
package stubserver.routes;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.A;
import static stubserver.Server.P;

import static stubserver.Store.round;

/**
 * Tables: earnings {settlementNo, uid, settleStatus 0 not credited / 1 credited, amount, createTime, accountTime …},
 * bankBins {bin, bankName, cardName, bankImage}, bankAccounts {accountId, uid, name, account, mobile, bank fields},
 * withdrawals {id, uid, applyAmount, bankAccountId, status 0 processing / 1 done / 2 failed, createTime},
 * taskRewards {rewardId, regionCode, rewardType, beginTime, endTime …}, rewardAchievements {uid, rewardId, rewardType,
 * awardName, award, createTime}, rewardContributes {rewardId, uid (the team owner), agentName, productName, loanAmount,
 * loanPeriod, createTime}. Balance = credited earnings minus withdrawals that did not fail.
 */
public class EarningRoutes {
    static final String FI = A + "finance/";
    static final double MIN_WITHDRAW = 100;

    public static void register(Server s) {
        s.post(FI + "earning/v/getMineEarnings", r -> {
            JSONObject o = new JSONObject();
            o.put("balance", balance(r));
            o.put("totalEarning", sum(mine(r, 1)));
            return o;
        });
        s.post(FI + "earning/v/mineEarningSummarize", r -> {
            JSONObject e = new JSONObject();
            e.put("balance", balance(r));
            e.put("predictEarning", sum(mine(r, 0)));
            e.put("totalEarning", sum(mine(r, 1)));
            e.put("withDrawalAmount", withdrawn(r));
            // Credited earnings of the last six months, oldest first.
            List<JSONObject> commissions = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -5);
            for (int i = 0; i < 6; i++, c.add(Calendar.MONTH, 1)) {
                String month = month(c.getTimeInMillis());
                double money = 0;
                for (JSONObject row : mine(r, 1)) if (month.equals(month(row.getLongValue("accountTime")))) money += row.getDoubleValue("amount");
                JSONObject m = new JSONObject();
                m.put("date", month);
                m.put("money", round(money));
                commissions.add(m);
            }
            JSONObject o = new JSONObject();
            o.put("earning", e);
            o.put("commissions", commissions);
            return o;
        });
        // One month's earnings (the latest month with earnings when none is given), newest first.
        s.post(FI + "earning/v/getMineEarningsDetails", r -> {
            List<JSONObject> all = mine(r, -1);
            TreeSet<String> dates = new TreeSet<>();
            for (JSONObject row : all) dates.add(month(row.getLongValue("createTime")));
            String month = r.str("month");
            if (month == null && !dates.isEmpty()) month = dates.last();
            List<JSONObject> rows = new ArrayList<>();
            double account = 0, notAccount = 0;
            for (JSONObject row : all) {
                if (!month(row.getLongValue("createTime")).equals(month)) continue;
                rows.add(view(row));
                if (row.getIntValue("settleStatus") == 1) account += row.getDoubleValue("amount");
                else notAccount += row.getDoubleValue("amount");
            }
            rows.sort(Comparator.comparing((JSONObject x) -> x.getLongValue("createTime")).reversed());
            JSONObject o = new JSONObject();
            o.put("earnings", round(account + notAccount));
            o.put("account", round(account));
            o.put("notAccount", round(notAccount));
            o.put("dates", new ArrayList<>(dates));
            o.put("records", r.page(rows));
            return o;
        });
        s.post(FI + "earning/v/getMineEarningsDetail", r -> {
            JSONObject row = r.store.find("earnings", "settlementNo", r.need("settlementNo"));
            if (row == null || !r.uid().equals(row.getString("uid"))) throw ApiError.fail("收益记录不存在");
            return view(row);
        });
        s.post(FI + "with/draw/v/getMineWithDrawalAmount", EarningRoutes::balance);

        s.post(FI + "bank/account/v/getMineBankAccounts", r -> {
            JSONObject me = r.me();
            // The card given at real-name certification is the first card of the account.
            String certified = me.getString("bankCardAccount");
            if (certified != null && r.store.filter("bankAccounts", b -> r.uid().equals(b.getString("uid"))
                    && certified.equals(b.getString("account"))).isEmpty()) {
                insertCard(r, me.getString("bankCardName"), certified, me.getString("bankCardMobile"), bin(r, certified));
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : r.store.where("bankAccounts", "uid", r.uid())) {
                JSONObject v = new JSONObject(new LinkedHashMap<>(b));
                v.remove("uid");
                out.add(v);
            }
            return out;
        });
        s.post(FI + "bank/account/v/addBankAccount", r -> {
            JSONObject me = r.me();
            if (me.getIntValue("verify") == 0) throw ApiError.fail("请先进行实名认证后再添加银行卡");
            String name = r.needRsa("name");
            if (!name.equals(me.getString("trueName"))) throw ApiError.fail("持卡人须与实名认证姓名一致");
            card(r, name, r.needRsa("account"), r.needRsa("mobile"));
            r.msg = "添加成功";
            return null;
        });
        s.post(FI + "bank/account/v/deleteBankAccount", r -> {
            JSONObject b = myCard(r, r.need("accountId"));
            if (r.store.where("bankAccounts", "uid", r.uid()).size() == 1) throw ApiError.fail("账号须保留一张银行卡");
            r.store.table("bankAccounts").remove(b);
            r.msg = "删除成功";
            return null;
        });

        s.post(FI + "with/draw/v/getWithDrawRecords", r -> {
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> rows = r.store.where("withdrawals", "uid", r.uid());
            rows.sort(Comparator.comparing((JSONObject x) -> x.getLongValue("createTime")).reversed());
            for (JSONObject w : rows) {
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"applyAmount", "bankAccount", "bankCardName", "bankLogo", "bankUserName", "status"}) v.put(k, w.get(k));
                v.put("statusStr", STATUS[w.getIntValue("status")]);
                v.put("createTimeStr", Server.timeStr(w.getLongValue("createTime")));
                out.add(v);
            }
            return r.page(out);
        });
        s.post(FI + "with/draw/v/submitWithDrawApply", r -> {
            double amount = r.dbl("applyAmount", 0);
            JSONObject card = myCard(r, r.need("bankAccountId"));
            if (amount < MIN_WITHDRAW) throw ApiError.fail("单笔提现金额不能少于" + (int) MIN_WITHDRAW + "元");
            if (amount > balance(r) + 1e-6) throw ApiError.fail("提现金额超过可提现余额");
            JSONObject w = new JSONObject(true);
            w.put("uid", r.uid());
            w.put("applyAmount", round(amount));
            w.put("bankAccountId", card.get("accountId"));
            w.put("bankAccount", card.get("account"));
            w.put("bankCardName", card.get("cardName"));
            w.put("bankLogo", card.get("bankImage"));
            w.put("bankUserName", card.get("name"));
            w.put("status", 0);
            w.put("createTime", System.currentTimeMillis());
            r.store.insert("withdrawals", "id", w);
            r.msg = "提现申请已提交";
            return null;
        });

        // A channel manager's busy/rest switch (CMWorkSettingsActivity): each call flips it; data = the new state.
        s.post("/estate/channel/v/adjustRestModel", r -> {
            JSONObject me = r.me();
            int role = me.getIntValue("role");
            if (role != 2 && role != 3) throw ApiError.fail("仅客户经理可设置接单状态");
            boolean rest = !me.getBooleanValue("rest");
            me.put("rest", rest);
            r.msg = rest ? "已暂停接单" : "已开始接单";
            return rest;
        });

        // Reward tasks of the user's region: type 0 running, type 1 ended.
        s.post(P + "task/reward/v/getAgentTaskRewards", r -> {
            String region = r.str("regionCode") == null ? r.me().getString("regionCode") : r.str("regionCode");
            boolean ended = r.num("type", 0) == 1;
            long now = System.currentTimeMillis();
            List<JSONObject> tasks = r.store.filter("taskRewards", t -> region != null && region.equals(t.getString("regionCode"))
                    && (t.getLongValue("endTime") < now) == ended);
            tasks.sort(Comparator.comparing((JSONObject t) -> t.getLongValue("endTime")));
            if (ended) Collections.reverse(tasks);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : tasks) out.add(task(r, t));
            double earnings = 0;
            for (JSONObject a : r.store.where("rewardAchievements", "uid", r.uid())) earnings += a.getDoubleValue("award");
            JSONObject o = r.counted(out);
            o.put("earnings", round(earnings));
            return o;
        });
        s.post(P + "task/reward/v/getTaskRewardDetail", r -> {
            JSONObject t = r.store.find("taskRewards", "rewardId", r.need("rewardId"));
            if (t == null) throw ApiError.fail("任务不存在");
            JSONObject v = task(r, t);
            v.put("teamContributes", contributes(r, t));
            return v;
        });
        s.post(P + "task/reward/v/getTaskRewardTeamContributes", r -> {
            JSONObject t = r.store.find("taskRewards", "rewardId", r.need("rewardId"));
            if (t == null) throw ApiError.fail("任务不存在");
            return r.page(contributes(r, t));
        });
        s.post(P + "task/reward/v/getFinishAgentTaskRewards", r -> {
            int type = r.num("rewardType", 0);
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> rows = r.store.filter("rewardAchievements", a -> r.uid().equals(a.getString("uid")) && a.getIntValue("rewardType") == type);
            rows.sort(Comparator.comparing((JSONObject x) -> x.getLongValue("createTime")).reversed());
            for (JSONObject a : rows) {
                JSONObject v = new JSONObject(true);
                for (String k : new String[]{"rewardId", "rewardName", "awardName", "award"}) v.put(k, a.get(k));
                v.put("createTimeStr", Server.timeStr(a.getLongValue("createTime")));
                out.add(v);
            }
            return r.page(out);
        });
    }

    static final String[] STATUS = {"处理中", "已到账", "提现失败"};

    /** The user's earnings; settleStatus -1 = all. */
    private static List<JSONObject> mine(Req r, int settleStatus) {
        String uid = r.uid();
        return r.store.filter("earnings", e -> uid.equals(e.getString("uid")) && (settleStatus < 0 || e.getIntValue("settleStatus") == settleStatus));
    }

    private static double sum(List<JSONObject> rows) {
        double s = 0;
        for (JSONObject row : rows) s += row.getDoubleValue("amount");
        return round(s);
    }

    /** Withdrawals applied for or paid (failed ones are given back). */
    private static double withdrawn(Req r) {
        double s = 0;
        for (JSONObject w : r.store.where("withdrawals", "uid", r.uid())) if (w.getIntValue("status") != 2) s += w.getDoubleValue("applyAmount");
        return round(s);
    }

    private static double balance(Req r) {
        return round(sum(mine(r, 1)) - withdrawn(r));
    }

    private static String month(long ms) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(ms));
    }

    private static JSONObject view(JSONObject row) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(row));
        v.remove("uid");
        v.put("createTimeStr", Server.timeStr(row.getLongValue("createTime")));
        if (row.get("commissionTime") != null) v.put("commissionTimeStr", Server.timeStr(row.getLongValue("commissionTime")));
        if (row.get("accountTime") != null) v.put("accountTimeStr", Server.timeStr(row.getLongValue("accountTime")));
        return v;
    }

    /** A new card of the user, its bank named from the card number's BIN. */
    private static JSONObject card(Req r, String name, String account, String mobile) {
        if (account == null || !account.matches("\\d{12,19}")) throw ApiError.fail("银行卡号格式错误");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw ApiError.fail("手机号格式错误");
        if (!r.store.filter("bankAccounts", b -> r.uid().equals(b.getString("uid")) && account.equals(b.getString("account"))).isEmpty()) {
            throw ApiError.fail("该银行卡已添加");
        }
        JSONObject bin = bin(r, account);
        if (bin == null) throw ApiError.fail("暂不支持该银行卡");
        return insertCard(r, name, account, mobile, bin);
    }

    private static JSONObject bin(Req r, String account) {
        for (JSONObject b : r.store.table("bankBins")) if (account.startsWith(b.getString("bin"))) return b;
        return null;
    }

    private static JSONObject insertCard(Req r, String name, String account, String mobile, JSONObject bin) {
        JSONObject c = new JSONObject(true);
        c.put("uid", r.uid());
        c.put("name", name);
        c.put("cardName", bin == null ? "储蓄卡" : bin.get("cardName"));
        c.put("bankName", bin == null ? "银行卡" : bin.get("bankName"));
        c.put("bankImage", bin == null ? r.server.url() + "static/bank-other.png" : bin.get("bankImage"));
        c.put("account", account);
        c.put("mobile", mobile);
        return r.store.insert("bankAccounts", "accountId", c);
    }

    private static JSONObject myCard(Req r, String accountId) {
        JSONObject b = r.store.find("bankAccounts", "accountId", accountId);
        if (b == null || !r.uid().equals(b.getString("uid"))) throw ApiError.fail("银行卡不存在");
        return b;
    }

    /**
     * The task as TaskReward; target = the user's team progress from the contributions: loan amount in 万
     * (rewardTarget 0), loans (1) or members (2). nextTarget, rewarded etc. are the task's own texts.
     */
    private static JSONObject task(Req r, JSONObject t) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(t));
        v.remove("regionCode");
        v.put("beginTimeStr", Server.timeStr(t.getLongValue("beginTime")).substring(0, 10));
        v.put("endTimeStr", Server.timeStr(t.getLongValue("endTime")).substring(0, 10));
        List<JSONObject> cs = contributes(r, t);
        double target = 0;
        TreeSet<String> members = new TreeSet<>();
        for (JSONObject c : cs) {
            target += c.getDoubleValue("loanAmount");
            members.add(c.getString("agentName"));
        }
        int kind = t.getIntValue("rewardTarget");
        v.put("target", String.valueOf(kind == 0 ? round(target) : kind == 1 ? cs.size() : members.size()));
        return v;
    }

    private static List<JSONObject> contributes(Req r, JSONObject t) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.store.filter("rewardContributes", c -> Store.same(c.get("rewardId"), t.get("rewardId"))
                && r.uid().equals(c.getString("uid")))) {
            JSONObject v = new JSONObject(true);
            for (String k : new String[]{"agentName", "productName", "loanAmount", "loanPeriod"}) v.put(k, c.get(k));
            v.put("createTimeStr", Server.timeStr(c.getLongValue("createTime")));
            out.add(v);
        }
        return out;
    }
}
