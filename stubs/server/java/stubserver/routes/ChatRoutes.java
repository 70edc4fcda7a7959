// Stands in for the app's backend: the chat's calls not served by the core: the orders an agent and a
// channel manager share (the strip above a chat), the manager's reply to them, and the people an order can be shared with.
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;
import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.P;

/**
 * Reads the tables "orders" (state 1 = in progress) and "pretrials" (status 0 pending, 1 passed) of OrderRoutes and
 * PretrialRoutes; a row counts as replied by the manager when it has "reply" (pretrial reply) or "managerReplied" (set here).
 */
public class ChatRoutes {

    public static void register(Server s) {
        // The open orders and pretrials between me and the chat partner (either side may be the agent).
        s.post(P + "order/v/440/getAgentOrdersWithChannel", r -> {
            JSONObject partner = r.store.find("users", "easeMobUserName", r.need("easeMobAccount"));
            List<JSONObject> out = new ArrayList<>();
            if (partner == null) return out;
            String me = r.uid();
            String other = partner.getString("uid");
            for (JSONObject pre : r.store.table("pretrials")) {
                int status = pre.getIntValue("status");
                if ((status == 0 || status == 1) && between(pre, me, other)) out.add(processing(r, pre, 1));
            }
            for (JSONObject o : r.store.table("orders")) {
                if (o.getIntValue("state") == 1 && between(o, me, other)) out.add(processing(r, o, 0));
            }
            return out;
        });
        // The manager has answered in the chat: his open orders/pretrials named here count as replied and read.
        s.post(P + "order/v/replyUnReadOrder", r -> {
            List<String> nos = r.csv("orderNos");
            if (nos.isEmpty()) throw new ApiError("PARAMETER_ERROR", "缺少订单号");
            int n = 0;
            for (String table : new String[]{"orders", "pretrials"}) {
                for (JSONObject row : r.store.table(table)) {
                    if (!Store.same(row.get("channelUid"), r.uid())) continue;
                    if (nos.contains(row.getString("orderNo")) || nos.contains(row.getString("pretrialNo"))) {
                        row.put("managerReplied", true);
                        row.put("channelRead", true);
                        n++;
                    }
                }
            }
            if (n == 0) throw ApiError.fail("订单不存在");
            return null;
        });
        // Who an order of this product can be shared with: its channel managers (role 2/3), and the partners (role 1) next to
        // me in the team: my inviter or those I invited.
        s.post(P + "system/channel/manager/v/getProductChannelManager", r -> {
            JSONObject p = r.store.find("products", "productId", r.str("productId"));
            List<JSONObject> managers = new ArrayList<>();
            List<JSONObject> partners = new ArrayList<>();
            for (JSONObject u : r.store.table("users")) {
                if (Store.same(u.get("uid"), r.uid()) || u.get("easeMobUserName") == null) continue;
                int role = u.getIntValue("role");
                if ((role == 2 || role == 3) && (p == null || serves(p, u))) {
                    managers.add(CoreRoutes.eUser(r, u.getString("easeMobUserName")));
                } else if (role == 1 && (Store.same(u.get("inviterUid"), r.uid()) || Store.same(u.get("uid"), r.me().get("inviterUid")))) {
                    partners.add(CoreRoutes.eUser(r, u.getString("easeMobUserName")));
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("channelManagers", managers);
            d.put("partners", partners);
            return d;
        });
    }

    private static boolean between(JSONObject row, String a, String b) {
        return (Store.same(row.get("uid"), a) && Store.same(row.get("channelUid"), b))
                || (Store.same(row.get("uid"), b) && Store.same(row.get("channelUid"), a));
    }

    /** A product names its managers (channelManagerUids), else every manager of its regions serves it. */
    private static boolean serves(JSONObject p, JSONObject manager) {
        JSONArray uids = p.getJSONArray("channelManagerUids");
        if (uids != null) return uids.contains(manager.getString("uid"));
        JSONArray regions = p.getJSONArray("regionCodes");
        String region = manager.getString("regionCode") == null ? "340" : manager.getString("regionCode");
        return regions == null || regions.contains(region);
    }

    /** ProcessingOrder: type 1 = pretrial, 0 = order. */
    private static JSONObject processing(Req r, JSONObject row, int type) {
        JSONObject agent = r.store.find("users", "uid", row.get("uid"));
        JSONObject manager = r.store.find("users", "uid", row.get("channelUid"));
        JSONObject po = new JSONObject(true);
        po.put("type", type);
        // the chat numbers its strip by orderNo: a pretrial without an order yet goes by its pretrial number
        po.put("orderNo", row.get("orderNo") != null ? row.get("orderNo") : row.get("pretrialNo"));
        po.put("orderType", row.getIntValue("orderType"));
        po.put("pretrialNo", row.get("pretrialNo"));
        po.put("productId", row.get("productId"));
        po.put("custName", row.get("custName"));
        po.put("productName", row.get("productName"));
        po.put("loanAgencyName", row.get("loanAgencyName"));
        PretrialRoutes.names(r, po);
        po.put("loanAgencyIcon", row.get("loanAgencyIcon"));
        po.put("loanAmount", row.getDoubleValue("loanAmount"));
        po.put("agentEaseMobAccount", agent == null ? null : agent.get("easeMobUserName"));
        po.put("channleEaseMobAccount", manager == null ? null : manager.get("easeMobUserName"));
        po.put("reply", row.get("reply") != null || row.getBooleanValue("managerReplied"));
        return po;
    }
}
