// Stands in for the app's backend: loan orders (agent unify lists, detail, rating; the channel manager's lists, detail, progress).
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.F;
import static stubserver.Server.P;

/**
 * Table "orders" (one row per loan order):
 * orderNo, orderType (7 credit, 8 pledge, 9 car), pretrialNo, uid (the agent), channelUid (the manager), productId,
 * custName, idCardNo, loanAmount (万), loanPeriod, houseName, houseArea, remark, state (1 in progress, 4 lent, 5 failed,
 * 6 revoked), progressId (the current node, see NODES), interviewAmount (signed), succeedAmount (lent), provePics,
 * progressRemark, progress [{progressName,status (1 done, 2 failed, 0 current),createTimeStr,progressHint,loanAmountStr}],
 * evaluation {services,majors,attitudes,opinion}, channelRead, teamRead, agentDeleted, channelDeleted, createTime.
 * Pretrials (table "pretrials", written by ProductRoutes and PretrialRoutes) show in the same lists as unifyType 0;
 * status 0 pending, 1 passed, 2 refused, 3 booked (has an order), 4-5 revoked. createOrder makes the order of a pretrial.
 */
public class OrderRoutes {

    /** The nodes an order goes through after the pretrial: id, name. 4 and 5 are the app's sign and lend nodes. */
    static final Object[][] NODES = {{3, "资料审核"}, {4, "签约"}, {5, "放款"}};

    public static void register(Server s) {
        registerAgent(s);
        registerChannel(s);
        registerLegacy(s);
    }

    /** Registers a route that first brings new orders into this table's shape. */
    static void post(Server s, String path, stubserver.Handler h) {
        s.post(path, r -> {
            normalize(r.store);
            return h.handle(r);
        });
    }

    /**
     * Orders made elsewhere (PretrialRoutes' affirm / book routes write orderType = productType and a status)
     * get this table's shape: orderType 7 + productType, state 1 at the first node, the pretrial step as progress.
     */
    static void normalize(Store store) {
        for (JSONObject o : store.table("orders")) {
            if (o.get("state") != null) continue;
            int type = o.getIntValue("orderType");
            if (type < 7) o.put("orderType", 7 + type);
            o.put("state", 1);
            o.put("progressId", NODES[0][0]);
            if (o.get("loanPeriod") != null) o.put("loanPeriod", String.valueOf(o.get("loanPeriod")));
            JSONArray progress = new JSONArray();
            progress.add(step(0, 1, TeamRoutes.time(o), "预审通过，已转为订单"));
            o.put("progress", progress);
        }
    }

    // ---------------------------------------------------------------- the agent's orders

    private static void registerAgent(Server s) {
        post(s, P + "loan/order/unify/v/getLoanOrderUnifyCase", r -> {
            List<JSONObject> all = unifies(r, false);
            JSONObject d = new JSONObject(true);
            d.put("noReplies", count(all, 0));
            d.put("noAppoints", count(all, 1));
            d.put("noLoans", count(all, 4));
            int noEvaluates = 0;
            for (JSONObject u : all) if (u.getBooleanValue("canEvaluate")) noEvaluates++;
            d.put("noEvaluates", noEvaluates);
            d.put("mineOrders", all.size());
            List<JSONObject> likes = products(r, r.store.where("favorites", "uid", r.uid()));
            List<JSONObject> browses = products(r, r.store.where("browses", "uid", r.uid()));
            d.put("mineLikes", likes.size());
            d.put("mineBrowses", browses.size());
            d.put("unifyOrders", Store.page(all, 1, 3));
            d.put("likeProducts", Store.page(likes, 1, 3));
            d.put("browseProducts", Store.page(browses, 1, 3));
            return d;
        });
        post(s, P + "loan/order/unify/v/getLoanOrderUnifySummarizes", r -> {
            int type = r.num("type", 0);
            String key = r.str("keyWord");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : unifies(r, false)) {
                int st = u.getIntValue("status");
                boolean in;
                switch (type) {
                    case 1: in = st == 0; break;
                    case 2: in = st == 1; break;
                    case 3: in = st == 4; break;
                    case 4: in = u.getBooleanValue("canEvaluate"); break;
                    case 5: in = key != null; break;   // search: nothing until a key is typed
                    default: in = true;
                }
                if (in && matches(u, key, "custName", "productName", "loanAgencyName", "idCardNo", "unifyNo")) out.add(u);
            }
            return r.page(out);
        });
        post(s, P + "loan/order/unify/v/deleteLoanOrderUnify", r -> {
            int unifyType = r.num("unifyType", -1);
            String no = r.need("unifyNo");
            if (unifyType == 1) {
                JSONObject o = myOrder(r, no);
                if (o.getIntValue("state") == 1) throw ApiError.fail("订单进行中，不能删除");
                o.put("agentDeleted", true);
            } else {
                JSONObject p = r.store.find("pretrials", "pretrialNo", no);
                if (p == null || !Store.same(p.get("uid"), r.uid())) throw ApiError.fail("预审单不存在");
                int st = p.getIntValue("status");
                if (st == 0 || st == 1) throw ApiError.fail("预审单处理中，不能删除");
                p.put("agentDeleted", true);
            }
            r.msg = "删除成功";
            return null;
        });
        post(s, P + "order/new/v/getOrderDetail", r -> detail(r, myOrder(r, r.need("orderNo")), false));
        post(s, P + "order/new/v/evaluateOrder", r -> {
            JSONObject o = myOrder(r, r.need("orderNo"));
            if (o.getIntValue("state") != 4) throw ApiError.fail("订单放款后才能评价");
            if (o.get("evaluation") != null) throw ApiError.fail("订单已评价");
            JSONObject e = new JSONObject(true);
            int services = r.num("services", -1);   // 0 satisfied, 1 dissatisfied
            if (services != 0 && services != 1) throw ApiError.fail("请选择是否满意");
            e.put("services", services);
            for (String k : new String[]{"majors", "attitudes"}) {
                int stars = r.num(k, 0);
                if (stars < 1 || stars > 5) throw ApiError.fail("请为每一项打分");
                e.put(k, stars);
            }
            e.put("opinion", r.str("opinion"));
            e.put("createTimeStr", Server.timeStr(System.currentTimeMillis()));
            o.put("evaluation", e);
            r.msg = "评价成功";
            return null;
        });
    }

    /**
     * The signed-in user's pretrials (not yet orders) and orders, newest first: the agent's as
     * LoanOrderUnify rows, or with channel the manager's as ChannelOrderUnify rows.
     */
    private static List<JSONObject> unifies(Req r, boolean channel) {
        String owner = channel ? "channelUid" : "uid";
        String deleted = channel ? "channelDeleted" : "agentDeleted";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : r.store.where("pretrials", owner, r.uid())) {
            if (p.getBooleanValue(deleted) || p.getIntValue("status") == 3) continue;
            rows.add(pretrialUnify(r, p, channel));
        }
        for (JSONObject o : r.store.where("orders", owner, r.uid())) {
            if (!o.getBooleanValue(deleted)) rows.add(orderUnify(r, o, channel));
        }
        rows.sort(Comparator.comparingLong((JSONObject u) -> u.getLongValue("createTime")).reversed());
        return rows;
    }

    private static int count(List<JSONObject> unifies, int status) {
        int n = 0;
        for (JSONObject u : unifies) if (u.getIntValue("status") == status) n++;
        return n;
    }

    // ---------------------------------------------------------------- the channel manager's orders

    private static void registerChannel(Server s) {
        post(s, F + "channel/loan/order/unify/v/getLoanOrderUnifySummarizes", r -> {
            int type = r.num("type", 0);
            String key = r.str("keyWord");
            boolean valid = r.num("valid", 0) == 1;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : unifies(r, true)) {
                int st = u.getIntValue("status");
                boolean in;
                switch (type) {
                    case 0: in = st == 0; break;
                    case 1: in = st == 1; break;
                    case 2: in = st == 4; break;
                    case 3: in = st == 5; break;
                    case 4: in = u.getBooleanValue("canDelete"); break;
                    case 6: in = st == 7; break;
                    default: in = true;   // 5: search
                }
                if (valid && (st == 3 || st == 8)) in = false;   // 有效订单：除已过期和已撤销外
                if (in && matches(u, key, "custName", "agentName", "productName", "idCardNo", "unifyNo")) out.add(u);
            }
            if (r.num("sort", 0) == 1) java.util.Collections.reverse(out);
            return r.page(out);
        });
        post(s, F + "channel/loan/order/unify/v/deleteLoanOrderUnify", r -> {
            String no = r.need("unifyNo");
            JSONObject row = r.num("unifyType", -1) == 1 ? r.store.find("orders", "orderNo", no) : r.store.find("pretrials", "pretrialNo", no);
            if (row == null || !Store.same(row.get("channelUid"), r.uid())) throw ApiError.fail("订单不存在");
            JSONObject u = r.num("unifyType", -1) == 1 ? orderUnify(r, row, true) : pretrialUnify(r, row, true);
            if (!u.getBooleanValue("canDelete")) throw ApiError.fail("订单未完成，不能删除");
            row.put("channelDeleted", true);
            r.msg = "删除成功";
            return null;
        });
        post(s, P + "order/channel/v/getChannelOrderDetailV430", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            o.put("channelRead", true);
            return detail(r, o, true);
        });
        post(s, P + "order/channel/v/completeOrderProgressV430", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            if (o.getIntValue("state") != 1) throw ApiError.fail("订单已结束");
            int node = o.getIntValue("progressId");
            long now = System.currentTimeMillis();
            JSONObject step = step(node, 1, now, r.str("reason"));
            if (node == 4 || node == 5) {
                if (r.str("amount") == null) throw ApiError.fail(node == 4 ? "请填写签约金额" : "请填写放款金额");
                double amount = r.dbl("amount", 0);
                double limit = node == 4 ? o.getDoubleValue("loanAmount") : o.getDoubleValue("interviewAmount");
                if (amount <= 0) throw ApiError.fail("金额必须大于0");
                if (amount > limit) throw ApiError.fail(node == 4 ? "签约金额不能超过预计金额" : "放款金额不能超过签约金额");
                step.put("loanAmountStr", amount + "万");
                if (node == 4) {
                    o.put("interviewAmount", amount);
                } else {
                    List<String> pics = r.csv("provePics");
                    if (pics.isEmpty()) throw ApiError.fail("请上传放款证明");
                    o.put("provePics", pics);
                    o.put("succeedAmount", amount);
                    o.put("state", 4);
                }
            }
            progress(o).add(step);
            int next = nextNode(node);
            if (o.getIntValue("state") == 1) o.put("progressId", next);
            o.put("progressRemark", r.str("reason"));
            o.put("teamRead", false);
            r.msg = "操作成功";
            return null;
        });
        post(s, P + "order/channel/v/failOrderProgressV430", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            if (o.getIntValue("state") != 1) throw ApiError.fail("订单已结束");
            String reason = r.str("reason");
            if (r.str("reasonId") != null) {
                JSONObject reasonRow = r.store.find("reasons", "reasonId", r.str("reasonId"));
                if (reasonRow == null) throw ApiError.fail("请选择失败原因");
                reason = reasonRow.getString("title");
            }
            if (reason == null) throw ApiError.fail("请填写失败原因");
            progress(o).add(step(o.getIntValue("progressId"), 2, System.currentTimeMillis(), reason));
            o.put("state", 5);
            o.put("progressRemark", reason);
            o.put("teamRead", false);
            r.msg = "操作成功";
            return null;
        });
    }

    // ---------------------------------------------------------------- the older order screens (4.1-4.5)

    private static void registerLegacy(Server s) {
        // agent: 0 all, 1 to sign, 2 to lend, 3 to rate, 4 finished
        post(s, P + "order/new/v/getMineOrderSummarizes", r -> {
            int status = r.num("status", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.store.where("orders", "uid", r.uid())) {
                if (o.getBooleanValue("agentDeleted")) continue;
                int state = o.getIntValue("state"), node = o.getIntValue("progressId");
                boolean in = status == 1 ? state == 1 && node != 5 : status == 2 ? state == 1 && node == 5
                        : status == 3 ? state == 4 && o.get("evaluation") == null : status != 4 || state != 1;
                if (in && matches(o, r.str("keyWord"), "custName", "orderNo", "idCardNo")) out.add(order4(r, o));
            }
            return r.page(out);
        });
        // manager: 0 to sign, 1 to lend, 2 lent, 3 invalid (failed or revoked)
        post(s, P + "order/channel/v/450/getMineOrderSummarizes", r -> {
            int status = r.num("status", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : r.store.where("orders", "channelUid", r.uid())) {
                if (o.getBooleanValue("channelDeleted")) continue;
                int state = o.getIntValue("state"), node = o.getIntValue("progressId");
                boolean in = status == 0 ? state == 1 && node != 5 : status == 1 ? state == 1 && node == 5
                        : status == 2 ? state == 4 : state == 5 || state == 6;
                if (in && matches(o, r.str("keyWord"), "custName", "orderNo", "idCardNo")) out.add(order4(r, o));
            }
            return r.counted(out);
        });
        post(s, P + "order/new/v/deleteOrder", r -> {
            JSONObject o = myOrder(r, r.need("orderNo"));
            if (o.getIntValue("state") == 1) throw ApiError.fail("订单进行中，不能删除");
            o.put("agentDeleted", true);
            r.msg = "删除成功";
            return null;
        });
        post(s, P + "order/channel/v/deleteOrder", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            if (o.getIntValue("state") == 1) throw ApiError.fail("订单进行中，不能删除");
            o.put("channelDeleted", true);
            r.msg = "删除成功";
            return null;
        });
        // the agent repeals an order in progress (reasonId from reasons of type 3, or an own opinion)
        post(s, P + "order/new/v/repealOrder", r -> {
            JSONObject o = myOrder(r, r.need("orderNo"));
            String reason = reason(r, "opinion");
            end(o, 6, reason);
            r.msg = "撤销成功";
            return null;
        });
        // the manager ends an order in progress as invalid
        post(s, P + "order/channel/v/cancelOrder", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            end(o, 6, reason(r, "reason"));
            r.msg = "操作成功";
            return null;
        });
        post(s, P + "order/channel/v/completeOrderProgress", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            if (o.getIntValue("state") != 1) throw ApiError.fail("订单已结束");
            int node = o.getIntValue("progressId");
            JSONObject step = step(node, 1, System.currentTimeMillis(), r.str("reason"));
            if (node == 4) o.put("interviewAmount", o.getDoubleValue("loanAmount"));
            if (node == 5) {
                o.put("succeedAmount", o.getDoubleValue("interviewAmount"));
                o.put("state", 4);
            }
            progress(o).add(step);
            if (o.getIntValue("state") == 1) o.put("progressId", nextNode(node));
            o.put("teamRead", false);
            return null;
        });
        post(s, P + "order/channel/v/failOrderProgress", r -> {
            JSONObject o = channelOrder(r, r.need("orderNo"));
            progress(o).add(step(o.getIntValue("progressId"), 2, System.currentTimeMillis(), r.need("reason")));
            end(o, 5, r.need("reason"));
            return null;
        });
        post(s, P + "loan/product/review/v/333/getProductOrderNode", r -> {
            JSONObject o = r.str("orderNo") == null ? null : r.store.find("orders", "orderNo", r.str("orderNo"));
            JSONObject p = r.store.find("products", "productId", o != null ? o.get("productId") : r.need("productId"));
            if (p == null) throw ApiError.fail("产品不存在");
            return p.get("progress");
        });
    }

    private static String reason(Req r, String textField) {
        if (r.str("reasonId") != null) {
            JSONObject row = r.store.find("reasons", "reasonId", r.str("reasonId"));
            if (row == null) throw ApiError.fail("请选择原因");
            return row.getString("title");
        }
        String text = r.str(textField);
        if (text == null) throw ApiError.fail("请填写原因");
        return text;
    }

    private static void end(JSONObject o, int state, String reason) {
        if (o.getIntValue("state") != 1) throw ApiError.fail("订单已结束");
        o.put("state", state);
        o.put("progressRemark", reason);
        o.put("teamRead", false);
    }

    /** The app's Order4 (the older lists). */
    private static JSONObject order4(Req r, JSONObject o) {
        JSONObject u = orderUnify(r, o, false);
        JSONObject v = new JSONObject(true);
        v.put("orderNo", o.get("orderNo"));
        v.put("orderType", o.get("orderType"));
        v.put("loanAgencyIcon", u.get("loanAgencyIcon"));
        v.put("loanAgencyName", u.get("loanAgencyName"));
        v.put("productName", u.get("productName"));
        v.put("custName", o.get("custName"));
        v.put("idCardNo", o.get("idCardNo"));
        v.put("loanAmount", u.get("loanAmount"));
        v.put("loanPeriod", o.get("loanPeriod"));
        v.put("status", o.getIntValue("state"));
        v.put("statusStr", u.get("statusName"));
        v.put("newStatusStr", u.get("statusName"));
        v.put("progressName", nodeName(o.getIntValue("progressId")));
        v.put("finishProgressName", o.getIntValue("state") == 1 ? null : u.get("statusName"));
        v.put("hasEvaluate", o.getIntValue("state") == 4 && o.get("evaluation") == null);
        v.put("channelRead", o.getBooleanValue("channelRead"));
        v.put("applyTimeStr", u.get("createTimeStr"));
        return v;
    }

    // ---------------------------------------------------------------- shared with TeamRoutes and PretrialRoutes

    /**
     * Makes the order of a passed pretrial (the agent affirms it or the manager books the interview); marks the
     * pretrial booked (status 3) and keeps the order number on it. Returns the order row.
     */
    public static JSONObject createOrder(Req r, JSONObject pretrial) {
        if (pretrial.get("orderNo") != null) {
            JSONObject old = r.store.find("orders", "orderNo", pretrial.get("orderNo"));
            if (old != null) return old;
        }
        JSONObject product = r.store.find("products", "productId", pretrial.get("productId"));
        int productType = product == null ? 0 : product.getIntValue("productType");
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject(true);
        o.put("orderNo", "D" + now + r.store.nextId("orders", "id"));
        o.put("orderType", 7 + productType);
        o.put("pretrialNo", pretrial.get("pretrialNo"));
        o.put("uid", pretrial.get("uid"));
        o.put("channelUid", pretrial.get("channelUid"));
        o.put("productId", pretrial.get("productId"));
        o.put("custName", pretrial.get("custName"));
        o.put("idCardNo", pretrial.get("idCardNo"));
        o.put("loanAmount", pretrial.getDoubleValue("loanAmount"));
        o.put("loanPeriod", pretrial.get("loanPeriod") == null ? null : String.valueOf(pretrial.get("loanPeriod")));
        o.put("houseName", pretrial.get("houseName"));
        o.put("houseArea", pretrial.get("houseArea"));
        o.put("remark", pretrial.get("remark"));
        o.put("state", 1);
        o.put("progressId", NODES[0][0]);
        JSONArray progress = new JSONArray();
        progress.add(step(0, 1, now, "预审通过，已转为订单"));
        o.put("progress", progress);
        o.put("createTime", now);
        r.store.insert("orders", "id", o);
        pretrial.put("status", 3);
        pretrial.put("statusStr", "已预约");
        pretrial.put("orderNo", o.get("orderNo"));
        pretrial.put("orderType", o.get("orderType"));
        return o;
    }

    /** An order as LoanOrderUnify (agent) or ChannelOrderUnify (manager). */
    static JSONObject orderUnify(Req r, JSONObject o, boolean forChannel) {
        JSONObject u = unify(r, o, product(r, o.get("productId")), 1, o.get("orderNo"), forChannel);
        u.put("orderType", o.get("orderType"));
        int state = o.getIntValue("state");
        u.put("loanAmount", state == 4 ? o.getDoubleValue("succeedAmount") : o.getDoubleValue("loanAmount"));
        u.put("loanPeriod", o.get("loanPeriod"));
        int node = o.getIntValue("progressId");
        int status;
        String name;
        if (state == 1) {
            status = forChannel ? (node == 5 ? 5 : 4) : 4;
            name = "待" + nodeName(node);
        } else if (state == 4) {
            status = forChannel ? 7 : 5;
            name = "已放款";
        } else if (state == 5) {
            status = 6;
            name = nodeName(node) + "失败";
        } else {
            status = forChannel ? 8 : 7;
            name = "已撤销";
        }
        u.put("status", status);
        u.put("statusName", name);
        u.put("canDelete", state != 1);
        u.put("canEvaluate", state == 4 && o.get("evaluation") == null);
        return u;
    }

    /** A pretrial as LoanOrderUnify (agent) or ChannelOrderUnify (manager). */
    static JSONObject pretrialUnify(Req r, JSONObject p, boolean forChannel) {
        JSONObject product = product(r, p.get("productId"));
        JSONObject u = unify(r, p, product, 0, p.get("pretrialNo"), forChannel);
        u.put("orderType", 7 + product.getIntValue("productType"));
        u.put("loanAmount", p.getDoubleValue("loanAmount"));
        u.put("loanPeriod", p.get("loanPeriod") == null ? null : String.valueOf(p.get("loanPeriod")));
        int st = p.getIntValue("status");
        int status = st == 0 ? 0 : st == 1 ? 1 : st == 2 ? 2 : 3;
        u.put("status", status);
        u.put("statusName", new String[]{"待回复", "待预约", "已拒绝", "已撤销"}[status]);
        u.put("canDelete", status >= 2);
        u.put("canEvaluate", false);
        return u;
    }

    /** The unify row's fields that an order and a pretrial fill alike: product, customer, time, and the agent (for the manager) or the manager (for the agent). */
    private static JSONObject unify(Req r, JSONObject row, JSONObject product, int unifyType, Object unifyNo, boolean forChannel) {
        JSONObject u = new JSONObject(true);
        u.put("unifyType", unifyType);
        u.put("unifyNo", unifyNo);
        u.put("productId", row.get("productId"));
        u.put("productName", product.get("productName"));
        u.put("loanAgencyName", product.get("loanAgencyName"));
        u.put("loanAgencyIcon", product.get("loanAgencyIcon"));
        u.put("custName", row.get("custName"));
        u.put("idCardNo", row.get("idCardNo"));
        long created = TeamRoutes.time(row);
        u.put("createTime", created);
        u.put("createTimeStr", Server.timeStr(created));
        if (forChannel) {
            u.put("agentName", name(r, row.getString("uid")));
            u.put("read", row.getBooleanValue("channelRead"));
        } else {
            u.put("channel", managerView(r, row.getString("channelUid")));
        }
        return u;
    }

    /** NewOrderDetailInfo.data (also the team's order detail, with the agent). */
    static JSONObject detail(Req r, JSONObject o, boolean forChannel) {
        JSONObject order = orderView(r, o, forChannel);
        JSONObject d = new JSONObject(true);
        // under the key of the type the screen asks with (it reads creditOrder for 7, pledgeOrder for 8, else carOrder)
        int type = r.num("orderType", o.getIntValue("orderType"));
        d.put(type == 7 ? "creditOrder" : type == 8 ? "pledgeOrder" : "carOrder", order);
        d.put("progress", o.getJSONArray("progress"));
        d.put("expectEarnings", forChannel ? new JSONArray() : expectEarnings(r, o));
        JSONObject pretrial = r.store.find("pretrials", "pretrialNo", o.get("pretrialNo"));
        d.put("texts", pretrial == null ? null : pretrial.get("texts"));
        d.put("visions", pretrial == null ? null : pretrial.get("visions"));
        return d;
    }

    /** The app's Order bean. */
    static JSONObject orderView(Req r, JSONObject o, boolean forChannel) {
        JSONObject product = product(r, o.get("productId"));
        int state = o.getIntValue("state");
        int node = o.getIntValue("progressId");
        JSONObject v = new JSONObject(true);
        v.put("orderNo", o.get("orderNo"));
        v.put("pretrialNo", o.get("pretrialNo"));
        v.put("productId", o.get("productId"));
        v.put("productName", product.get("productName"));
        v.put("product", product);
        v.put("loanAmount", state == 4 ? o.getDoubleValue("succeedAmount") : o.getDoubleValue("loanAmount"));
        v.put("predictAmount", o.getDoubleValue("loanAmount"));
        v.put("interviewAmount", o.getDoubleValue("interviewAmount"));
        v.put("succeedAmount", o.getDoubleValue("succeedAmount"));
        v.put("loanPeriod", o.get("loanPeriod"));
        v.put("remark", o.get("remark"));
        v.put("state", state);
        v.put("finish", state != 1);
        v.put("isFinish", state != 1 ? 1 : 0);
        v.put("progressId", node);
        v.put("progressName", nodeName(node));
        v.put("pendProgressName", "待" + nodeName(node));
        int next = nextNode(node);
        v.put("nextProgressName", next == node ? null : nodeName(next));
        v.put("progressHint", state == 1 ? "订单正在" + nodeName(node) + "，请耐心等待客户经理处理" : state == 4 ? "已放款" + o.getDoubleValue("succeedAmount") + "万" : o.getString("progressRemark"));
        v.put("progressRemark", o.get("progressRemark"));
        v.put("hasEvaluate", state == 4 && o.get("evaluation") == null);
        v.put("createTimeStr", Server.timeStr(TeamRoutes.time(o)));
        JSONObject identity = new JSONObject(true);
        identity.put("name", o.get("custName"));
        identity.put("idCardNo", o.get("idCardNo"));
        v.put("identity", identity);
        if (o.get("houseName") != null) {
            JSONObject house = new JSONObject(true);
            house.put("houseName", o.get("houseName"));
            house.put("houseArea", o.get("houseArea") == null ? null : Double.valueOf(String.valueOf(o.get("houseArea"))));
            v.put("house", house);
        }
        if (forChannel) v.put("provePics", o.get("provePics"));
        v.put("channel", managerView(r, o.getString("channelUid")));
        v.put("agent", agentView(r, o.getString("uid")));
        return v;
    }

    private static List<JSONObject> expectEarnings(Req r, JSONObject o) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject p = r.store.find("products", "productId", o.get("productId"));
        JSONObject award = p == null ? null : p.getJSONObject("productAward");
        if (award == null) return out;
        double amount = o.getIntValue("state") == 4 ? o.getDoubleValue("succeedAmount") : o.getDoubleValue("loanAmount");
        JSONObject e = new JSONObject(true);
        e.put("type", 0);
        e.put("rebate", award.getDoubleValue("rebate"));
        e.put("rebateUnit", award.getIntValue("rebateUnit"));
        e.put("earnings", award.getIntValue("rebateUnit") == 1 ? amount * 10000 * award.getDoubleValue("rebate") / 100 : award.getDoubleValue("rebate"));
        out.add(e);
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject myOrder(Req r, String orderNo) {
        JSONObject o = r.store.find("orders", "orderNo", orderNo);
        if (o == null || !Store.same(o.get("uid"), r.uid())) throw ApiError.fail("订单不存在");
        return o;
    }

    private static JSONObject channelOrder(Req r, String orderNo) {
        JSONObject o = r.store.find("orders", "orderNo", orderNo);
        if (o == null || !Store.same(o.get("channelUid"), r.uid())) throw ApiError.fail("订单不存在");
        return o;
    }

    private static JSONArray progress(JSONObject o) {
        JSONArray a = o.getJSONArray("progress");
        if (a == null) {
            a = new JSONArray();
            o.put("progress", a);
        }
        return a;
    }

    private static JSONObject step(int node, int status, long time, String remark) {
        JSONObject s = new JSONObject(true);
        s.put("progressName", node == 0 ? "预审" : nodeName(node) + (status == 2 ? "失败" : "完成"));
        s.put("status", status);
        s.put("progressHint", remark);
        s.put("createTimeStr", Server.timeStr(time));
        return s;
    }

    static String nodeName(int node) {
        for (Object[] n : NODES) if ((int) n[0] == node) return (String) n[1];
        return "流程";
    }

    private static int nextNode(int node) {
        for (int i = 0; i < NODES.length - 1; i++) if ((int) NODES[i][0] == node) return (int) NODES[i + 1][0];
        return node;
    }

    private static boolean matches(JSONObject row, String key, String... fields) {
        if (key == null) return true;
        for (String f : fields) {
            Object v = row.get(f);
            if (v != null && String.valueOf(v).contains(key)) return true;
        }
        return false;
    }

    /** The app's LoanProduct, as much as order screens read. */
    static JSONObject product(Req r, Object productId) {
        JSONObject p = r.store.find("products", "productId", productId);
        JSONObject v = new JSONObject(true);
        if (p == null) return v;
        JSONObject agency = r.store.find("agencies", "agencyId", p.get("agencyId"));
        v.put("productId", p.get("productId"));
        v.put("productName", p.get("productName"));
        v.put("productDesc", p.get("productDesc"));
        v.put("productType", p.get("productType"));
        v.put("agencyId", p.get("agencyId"));
        v.put("agencyName", agency == null ? null : agency.get("agencyName"));
        v.put("loanAgencyName", agency == null ? null : agency.get("agencyName"));
        v.put("loanAgencyIcon", agency == null ? null : agency.get("agencyIcon"));
        v.put("amount", p.get("amount"));
        v.put("amountgt", p.get("amountgt"));
        v.put("amountlt", p.get("amountlt"));
        JSONArray rates = p.getJSONArray("newRates");
        if (rates != null && !rates.isEmpty()) v.put("rate", rates.getJSONObject(0).get("rate"));
        return v;
    }

    private static List<JSONObject> products(Req r, List<JSONObject> refs) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ref : refs) {
            JSONObject v = product(r, ref.get("productId"));
            if (!v.isEmpty()) out.add(v);
        }
        return out;
    }

    static String name(Req r, String uid) {
        JSONObject u = r.store.find("users", "uid", uid);
        return u == null ? null : u.getString("trueName");
    }

    /** The app's ChannelManager (satisficing: the share of the manager's rated orders rated satisfied, in %). */
    static JSONObject managerView(Req r, String uid) {
        JSONObject u = r.store.find("users", "uid", uid);
        if (u == null) return null;
        JSONObject v = new JSONObject(true);
        v.put("name", u.get("trueName"));
        v.put("mobile", u.get("mobile"));
        v.put("cover", u.get("cover"));
        v.put("easeMobUserName", u.get("easeMobUserName"));
        v.put("identityIntro", u.get("intro"));
        int n = 0, satisfied = 0;
        for (JSONObject o : r.store.where("orders", "channelUid", uid)) {
            JSONObject e = o.getJSONObject("evaluation");
            if (e == null) continue;
            n++;
            if (e.getIntValue("services") == 0) satisfied++;
        }
        v.put("satisficing", n == 0 ? 100.0 : Math.round(satisfied * 1000.0 / n) / 10.0);
        return v;
    }

    /** The app's Agent. */
    static JSONObject agentView(Req r, String uid) {
        JSONObject u = r.store.find("users", "uid", uid);
        if (u == null) return null;
        JSONObject v = new JSONObject(true);
        v.put("name", u.get("trueName"));
        v.put("mobile", u.get("mobile"));
        v.put("cover", u.get("cover"));
        v.put("levelNo", u.get("levelNo"));
        v.put("levelName", u.get("levelName"));
        v.put("workNo", u.get("workNo"));
        v.put("easeMobUserName", u.get("easeMobUserName"));
        v.put("partner", u.getIntValue("role") == 1 || u.getIntValue("role") == 3);
        return v;
    }
}
