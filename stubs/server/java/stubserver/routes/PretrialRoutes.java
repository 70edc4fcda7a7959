// Stands in for the app's backend: pretrials an agent applies for and a channel manager replies to, the agent's customers.
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.P;

/**
 * Rows of `pretrials` (ProductRoutes' batch apply writes the same fields): pretrialNo, uid (agent),
 * channelUid, productId, productName, loanAgencyName, custName, idCardNo, loanAmount, loanPeriod,
 * pretrialType, withHold, withHoldLimit, houseName, houseArea, texts[{textId,textOptId,textOptValue}],
 * visions[{visionId,visionOptId,visionOptValue}], status, statusStr, regionCode, createTime, createTimeStr;
 * PretrialRoutes adds channelMobile, auditStatus (0 unread, 1 read by the manager), channelRead, agentRead,
 * expireTime (ms; absent = never), reply {...}, replyTime, orderNo, orderType, urgeTime, deleted.
 * Status: 0 waiting for the manager, 1 passed, 2 refused, 3 interview booked / loan affirmed (an order
 * exists), 5 repealed. A pretrial of status 0-2 whose expireTime has passed is expired.
 * `customers` rows: uid, custId, name, idCardNo, idCard images, texts, createTime.
 */
public class PretrialRoutes {
    /**
     * Serves the app's pretrial screens from rows in the shared Store. register wires POST routes
     * for the agent (apply, reapply, list, detail, repeal, delete, urge, affirm) and for the
     * channel manager (lists, detail, reply, booking). Both sides reach toOrder, which needs
     * status 1 and sets status 3. Expiry is worked out on each read by expired(), from expireTime
     * on rows of status 0 to 2, so views show status 4 without storing it. A reply sets a new
     * expireTime a week ahead, and toOrder clears it. registerOcr adds two raw endpoints that
     * answer in the shape of Baidu's OAuth token and ID-card OCR services, and the views rebuild
     * their JSON from products, agencies, users and customers on every call.
     */
    private static final String PP = P + "loan/pretrial/";
    private static final String LP = P + "loan/product/";
    private static final String CH = P + "pretrial/channel/v/";
    /** A pretrial nobody acts on expires a week after its last step. */
    static final long EXPIRE_MS = 7L * 24 * 3600 * 1000;
    /** An agent may urge the manager once every ten minutes. */
    static final long URGE_MS = 10L * 60 * 1000;

    public static void register(Server s) {
        // ------------------------------------------------------------ the form
        s.post(LP + "pretrial/v/getPretrials", r -> {
            JSONObject from = r.str("pretrialNo") == null ? null : mine(r, r.str("pretrialNo"));
            JSONObject p = from != null && r.str("productId") == null
                    ? r.store.find("products", "productId", from.get("productId")) : product(r);
            if (p == null) throw ApiError.fail("产品不存在");
            JSONObject cust = from == null ? null : ProductRoutes.customer(r, from.getString("idCardNo"));
            return form(r, p, cust, from);
        });
        s.post(LP + "pretrial/v/getMineCustPretrials", r -> {
            JSONObject cust = ProductRoutes.customer(r, r.need("idCardNo"));
            if (cust == null) throw ApiError.fail("客户不存在");
            return form(r, product(r), cust, null);
        });

        // ------------------------------------------------------------ the agent
        s.post(PP + "v/applyPretrial", r -> {
            JSONObject p = product(r);
            String name = r.str("name") != null ? r.str("name") : r.need("custName");
            String idCardNo = r.need("idCardNo").toUpperCase();
            if (!idCardNo.matches("\\d{17}[\\dX]")) throw ApiError.fail("身份证号格式错误");
            double amount = r.dbl("loanAmount", 0);
            if (amount <= 0) throw ApiError.fail("请输入贷款金额");
            if (amount < p.getDoubleValue("amountgt") || amount > p.getDoubleValue("amountlt")) {
                throw ApiError.fail(String.format("贷款金额须在%s万到%s万之间", p.get("amountgt"), p.get("amountlt")));
            }
            JSONObject manager = managerOf(r, p, r.need("channelMobile"));
            JSONObject cust = saveCustomer(r, name, idCardNo);
            List<JSONObject> texts = r.list("texts");
            cust.put("texts", texts);
            JSONObject pre = newPretrial(r, p, manager, name, idCardNo, amount, r.need("loanPeriod").replace("个月", "").trim());
            pre.put("pretrialType", r.num("pretrialType", 0));
            pre.put("withHold", Boolean.parseBoolean(r.str("isWithHold")));
            pre.put("withHoldLimit", r.str("withHoldLimit"));
            pre.put("houseName", r.str("houseName"));
            pre.put("houseArea", r.str("houseArea"));
            pre.put("texts", texts);
            pre.put("visions", r.list("visions"));
            r.store.insert("pretrials", "id", pre);
            return applied(r, pre);
        });
        s.post(PP + "v/againApplyPretrial", r -> {
            JSONObject old = mine(r, r.need("pretrialNo"));
            if (old.getIntValue("status") != 2 && !expired(old)) throw ApiError.fail("该预审单不能再次申请");
            JSONObject p = r.store.find("products", "productId", old.get("productId"));
            if (p == null) throw ApiError.fail("产品不存在");
            String mobile = r.str("channleMobile");
            JSONObject manager = mobile == null ? r.store.find("users", "uid", old.get("channelUid")) : managerOf(r, p, mobile);
            if (manager == null) throw ApiError.fail("请选择客户经理");
            JSONObject pre = newPretrial(r, p, manager, old.getString("custName"), old.getString("idCardNo"),
                    old.getDoubleValue("loanAmount"), old.getString("loanPeriod"));
            for (String k : new String[]{"pretrialType", "withHold", "withHoldLimit", "houseName", "houseArea", "texts", "visions", "matchNo"}) {
                pre.put(k, old.get(k));
            }
            pre.put("againOf", old.get("pretrialNo"));
            r.store.insert("pretrials", "id", pre);
            return applied(r, pre);
        });
        s.post(PP + "v/getMinePretrials", r -> {
            String name = r.str("custName");
            boolean car = r.num("type", 0) == 1;
            LinkedHashMap<String, JSONObject> byCustomer = new LinkedHashMap<>();
            for (JSONObject pre : sorted(r.store.filter("pretrials", x -> Store.same(x.get("uid"), r.uid()) && !x.getBooleanValue("deleted")))) {
                JSONObject p = r.store.find("products", "productId", pre.get("productId"));
                if (car != (p != null && p.getIntValue("productType") == 2)) continue;
                if (name != null && !String.valueOf(pre.get("custName")).contains(name)) continue;
                JSONObject c = byCustomer.computeIfAbsent(pre.getString("idCardNo"), k -> {
                    JSONObject o = new JSONObject(true);
                    o.put("name", pre.get("custName"));
                    o.put("idCardNo", k);
                    for (String n : new String[]{"pendings", "passeds", "fails", "succeeds"}) o.put(n, 0);
                    o.put("hasUnRead", false);
                    return o;
                });
                String counter = expired(pre) ? null : new String[]{"pendings", "passeds", "fails", "succeeds", null, null}[pre.getIntValue("status")];
                if (counter != null) c.put(counter, c.getIntValue(counter) + 1);
                if (unread(pre)) c.put("hasUnRead", true);
            }
            return r.page(new ArrayList<>(byCustomer.values()));
        });
        s.post(PP + "v/getMinePretrialSummarizes", r -> {
            String idCardNo = r.str("idCardNo");
            List<JSONObject> all = sorted(r.store.filter("pretrials", x -> Store.same(x.get("uid"), r.uid())
                    && !x.getBooleanValue("deleted") && (idCardNo == null || Store.same(x.get("idCardNo"), idCardNo))));
            int type = r.num("type", 3);
            Predicate<JSONObject> pending = x -> !expired(x) && x.getIntValue("status") <= 2;
            Predicate<JSONObject> processed = x -> x.getIntValue("status") == 3;
            List<JSONObject> shown = new ArrayList<>();
            int pendings = 0, processeds = 0, expires = 0;
            for (JSONObject x : all) {
                if (pending.test(x)) pendings++;
                if (processed.test(x)) processeds++;
                if (expired(x)) expires++;
                if (type == 3 || type == 0 && pending.test(x) || type == 1 && processed.test(x) || type == 2 && expired(x)) {
                    shown.add(summary(r, x));
                }
            }
            JSONObject d = new JSONObject();
            d.put("datas", r.page(shown));
            d.put("pendings", pendings);
            d.put("processeds", processeds);
            d.put("expires", expires);
            return d;
        });
        s.post(PP + "v/getMinePretrialDetail", r -> {
            // the order detail's "pretrial info" opens this for the manager of the order as well
            JSONObject pre = r.store.find("pretrials", "pretrialNo", r.need("pretrialNo"));
            if (pre != null && Store.same(pre.get("channelUid"), r.uid()) && !Store.same(pre.get("uid"), r.uid())) return detail(r, pre);
            pre = mine(r, r.need("pretrialNo"));
            pre.put("agentRead", true);
            return detail(r, pre);
        });
        s.post(PP + "v/repealMinePretrial", r -> {
            JSONObject pre = mine(r, r.need("pretrialNo"));
            if (expired(pre) || pre.getIntValue("status") > 1) throw ApiError.fail("当前状态不能撤销");
            setStatus(pre, 5);
            r.msg = "撤销成功";
            return null;
        });
        s.post(PP + "v/deletePretrial", r -> {
            JSONObject pre = mine(r, r.need("pretrialNo"));
            if (!expired(pre) && pre.getIntValue("status") == 0) throw ApiError.fail("预审中的记录请先撤销");
            pre.put("deleted", true);
            r.msg = "删除成功";
            return null;
        });
        s.post(PP + "v/urgeMinePretrialNotify", r -> {
            JSONObject pre = mine(r, r.need("pretrialNo"));
            if (expired(pre) || pre.getIntValue("status") != 0) throw ApiError.fail("客户经理已处理该预审");
            long now = System.currentTimeMillis();
            if (now - pre.getLongValue("urgeTime") < URGE_MS) throw ApiError.fail("您已催过单了，请稍后再试");
            pre.put("urgeTime", now);
            pre.put("urges", pre.getIntValue("urges") + 1);
            r.msg = "已提醒客户经理尽快处理";
            return null;
        });
        s.post(PP + "v/affirmLoanPretrial", r -> {
            JSONObject pre = mine(r, r.need("pretrialNo"));
            return toOrder(r, pre);
        });
        s.post(PP + "user/identity/v/getMineCustomers", r -> {
            String name = r.str("cusrName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : r.store.where("customers", "uid", r.uid())) {
                if (name != null && !String.valueOf(c.get("name")).contains(name)) continue;
                JSONObject v = new JSONObject(new LinkedHashMap<>(c));
                v.remove("texts");
                v.put("createTimeStr", Server.timeStr(c.getLongValue("createTime")));
                out.add(v);
            }
            return out;
        });
        s.post(PP + "user/identity/v/deleteMineCustomer", r -> {
            String idCardNo = r.need("idCardNo");
            if (!r.store.table("customers").removeIf(c -> Store.same(c.get("uid"), r.uid()) && Store.same(c.get("idCardNo"), idCardNo))) {
                throw ApiError.fail("客户不存在");
            }
            r.msg = "删除成功";
            return null;
        });

        // ------------------------------------------------------------ the channel manager
        s.post(CH + "450/getAgentPretrialSummarizes", r -> {
            int type = r.num("type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject pre : managed(r)) {
                int st = pre.getIntValue("status");
                boolean in = !expired(pre) && (type == 0 ? st == 0 : type == 1 ? st == 1 || st == 2 : type == 2 && st == 3);
                if (in) out.add(cmSummary(r, pre));
            }
            return r.page(out);
        });
        s.post(CH + "getAgentHistoryPretrialSummarizes", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject pre : managed(r)) {
                if (expired(pre) || pre.getIntValue("status") == 5) out.add(cmSummary(r, pre));
            }
            return r.page(out);
        });
        s.post(CH + "getAgentPretrialDetail", r -> {
            JSONObject pre = managedOne(r, r.need("pretrialNo"));
            pre.put("channelRead", true);
            if (pre.getIntValue("auditStatus") < 1) pre.put("auditStatus", 1);
            return detail(r, pre);
        });
        s.post(CH + "submitPretrialReply", r -> {
            JSONObject pre = managedOne(r, r.need("pretrialNo"));
            if (expired(pre) || pre.getIntValue("status") != 0) throw ApiError.fail("该预审单已处理");
            int status = r.num("status", -1);
            JSONObject me = r.me();
            JSONObject reply = new JSONObject(true);
            long now = System.currentTimeMillis();
            reply.put("pretrialNo", pre.get("pretrialNo"));
            reply.put("replyNo", "R" + pre.get("pretrialNo"));
            reply.put("status", status);
            reply.put("opinion", r.str("opinion"));
            if (status == 0) {
                double amount = r.dbl("loanAmount", 0);
                if (amount <= 0) throw ApiError.fail("请输入预计可贷金额");
                reply.put("loanAmount", amount);
                reply.put("statusStr", "预审通过");
            } else if (status == 1) {
                int reasonId = r.num("reasonId", 0);
                JSONObject reason = null;
                for (JSONObject x : r.store.where("reasons", "reasonId", reasonId)) if (x.getIntValue("type") == 0) reason = x;
                if (reasonId > 0 && reason == null) throw ApiError.fail("拒绝理由不存在");
                if (reason == null && r.str("opinion") == null) throw ApiError.fail("请填写拒绝原因");
                reply.put("reasonTitle", reason == null ? null : reason.get("title"));
                reply.put("reasonMsg", r.str("opinion") != null ? r.str("opinion") : reason.get("msg"));
                reply.put("statusStr", "预审未通过");
            } else {
                throw new ApiError("PARAMETER_ERROR", "参数错误 status");
            }
            reply.put("replyTimeStr", Server.timeStr(now));
            reply.put("channelName", me.get("trueName"));
            reply.put("channelCover", me.get("cover"));
            pre.put("reply", reply);
            pre.put("replyTime", now);
            pre.put("expireTime", now + EXPIRE_MS);
            pre.put("auditStatus", 2);
            pre.put("agentRead", false);
            setStatus(pre, status == 0 ? 1 : 2);
            r.msg = "批复成功";
            return null;
        });
        s.post(P + "order/channel/v/reserveInterView", r -> toOrder(r, managedOne(r, r.need("pretrialNo"))));
        registerOcr(s);
    }

    // ---------------------------------------------------------------- Baidu ID-card OCR (REST, answered raw)

    /**
     * The OAuth token and the ID-card recognition the apply form's scanner calls. A picture is recognised
     * when the md5 of its bytes names a row of `idCards` {imageMd5, side, words{name, gender, ...}};
     * any other picture is "non_idcard".
     */
    private static void registerOcr(Server s) {
        s.raw("/oauth/2.0/token", ex -> {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            JSONObject out = new JSONObject(true);
            // Any non-null client_id and client_secret get a token here, and grant_type is never
            // read. Baidu's token service checks the pair against a registered application and
            // answers invalid_client for an unknown id.
            if (q.get("client_id") == null || q.get("client_secret") == null) {
                out.put("error", "invalid_client");
                out.put("error_description", "unknown client id");
            } else {
                String token = "24." + Server.token(16);
                JSONObject row = new JSONObject();
                row.put("token", token);
                s.store().table("ocrTokens").add(row);
                out.put("access_token", token);
                out.put("expires_in", 2592000);
            }
            Server.send(ex, 200, "application/json;charset=UTF-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        s.raw("/rest/2.0/ocr/v1/idcard", ex -> {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            q.putAll(form(new String(Server.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            JSONObject out = new JSONObject(true);
            // The token check is a plain lookup in ocrTokens with no age test, so a token issued
            // here stays valid as long as the store holds it. The reply still advertises
            // expires_in of 2592000 seconds, and Baidu rejects its tokens once that lifetime has
            // passed.
            if (s.store().find("ocrTokens", "token", q.get("access_token")) == null) {
                out.put("error_code", 110);
                out.put("error_msg", "Access token invalid or no longer valid");
            } else if (q.get("image") == null) {
                out.put("error_code", 216101);
                out.put("error_msg", "param image not exist");
            } else {
                // No text is read from the picture. The decoded bytes are hashed, and only a
                // picture whose MD5 matches a seeded idCards row is recognised, unlike Baidu,
                // which runs recognition on any uploaded image. Changing a single byte, for
                // example by re-encoding the image, turns a seeded card into non_idcard.
                String md5 = md5(Base64.getDecoder().decode(q.get("image")));
                JSONObject card = null;
                for (JSONObject c : s.store().where("idCards", "imageMd5", md5)) if (Store.same(c.get("side"), q.get("id_card_side"))) card = c;
                out.put("log_id", System.currentTimeMillis());
                if (card == null) {
                    boolean otherSide = !s.store().where("idCards", "imageMd5", md5).isEmpty();
                    // This stub only gives normal, reversed_side or non_idcard. Baidu's service
                    // also reports states such as blurred, over_exposure or other_type_card, which
                    // the apply form never receives from here.
                    out.put("image_status", otherSide ? "reversed_side" : "non_idcard");
                } else {
                    out.put("image_status", "normal");
                    String[][] keys = {{"name", "姓名"}, {"gender", "性别"}, {"nation", "民族"}, {"birthday", "出生"}, {"address", "住址"},
                            {"idCardNumber", "公民身份号码"}, {"issueOrgan", "签发机关"}, {"signDate", "签发日期"}, {"expire", "失效日期"}};
                    JSONObject words = new JSONObject(true);
                    JSONObject w = card.getJSONObject("words");
                    for (String[] k : keys) {
                        if (w == null || w.getString(k[0]) == null) continue;
                        // Each field carries only its words. Baidu's idcard result also gives a
                        // location box for every field, which this stub leaves out.
                        JSONObject word = new JSONObject();
                        word.put("words", w.getString(k[0]));
                        words.put(k[1], word);
                    }
                    out.put("words_result", words);
                    out.put("words_result_num", words.size());
                }
            }
            Server.send(ex, 200, "application/json;charset=UTF-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, String> form(String text) throws java.io.IOException {
        Map<String, String> out = new HashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- rules

    static boolean expired(JSONObject pre) {
        int st = pre.getIntValue("status");
        return st <= 2 && pre.get("expireTime") != null && pre.getLongValue("expireTime") < System.currentTimeMillis();
    }

    /** The manager answered and the agent has not opened the pretrial since (rows without the flag count as read). */
    static boolean unread(JSONObject pre) {
        return Boolean.FALSE.equals(pre.getBoolean("agentRead"));
    }

    private static final String[] STATUS = {"待回复", "预审通过", "预审未通过", "已预约", "已过期", "已撤销"};

    private static void setStatus(JSONObject pre, int status) {
        pre.put("status", status);
        pre.put("statusStr", STATUS[status]);
    }

    /** A passed pretrial becomes an order (the agent affirms the loan, or the manager books the interview). */
    private static JSONObject toOrder(Req r, JSONObject pre) {
        if (expired(pre)) throw ApiError.fail("该预审单已过期");
        if (pre.getIntValue("status") != 1) throw ApiError.fail(pre.getIntValue("status") == 3 ? "该预审单已进件" : "预审通过后才能进件");
        JSONObject p = r.store.find("products", "productId", pre.get("productId"));
        JSONObject agent = r.store.find("users", "uid", pre.get("uid"));
        JSONObject manager = r.store.find("users", "uid", pre.get("channelUid"));
        JSONObject order = OrderRoutes.createOrder(r, pre);
        pre.put("expireTime", null);
        setStatus(pre, 3);

        JSONObject po = new JSONObject(true);
        po.put("orderNo", order.getString("orderNo"));
        po.put("orderType", order.getIntValue("orderType"));
        po.put("pretrialNo", pre.get("pretrialNo"));
        po.put("type", pre.getIntValue("pretrialType"));
        for (String k : new String[]{"productId", "custName", "productName", "loanAgencyName", "loanAmount"}) po.put(k, pre.get(k));
        names(r, po);
        po.put("loanAgencyIcon", agencyIcon(r, p));
        po.put("channleEaseMobAccount", manager == null ? null : manager.get("easeMobUserName"));
        po.put("agentEaseMobAccount", agent == null ? null : agent.get("easeMobUserName"));
        po.put("reply", pre.get("reply") != null);
        r.msg = "进件成功";
        return po;
    }

    // ---------------------------------------------------------------- rows

    private static JSONObject product(Req r) {
        JSONObject p = r.store.find("products", "productId", r.need("productId"));
        if (p == null) throw ApiError.fail("产品不存在");
        return p;
    }

    private static JSONObject mine(Req r, String pretrialNo) {
        JSONObject pre = r.store.find("pretrials", "pretrialNo", pretrialNo);
        if (pre == null || !Store.same(pre.get("uid"), r.uid()) || pre.getBooleanValue("deleted")) throw ApiError.fail("预审单不存在");
        return pre;
    }

    /** The caller's pretrials as a manager, newest first. */
    private static List<JSONObject> managed(Req r) {
        String kw = r.str("keyWord");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pre : sorted(r.store.where("pretrials", "channelUid", r.uid()))) {
            if (kw != null && !(pre.getString("custName") + pre.getString("idCardNo") + pre.getString("productName")).contains(kw)) continue;
            out.add(pre);
        }
        return out;
    }

    private static JSONObject managedOne(Req r, String pretrialNo) {
        JSONObject pre = r.store.find("pretrials", "pretrialNo", pretrialNo);
        if (pre == null || !Store.same(pre.get("channelUid"), r.uid())) throw ApiError.fail("预审单不存在");
        return pre;
    }

    private static JSONObject saveCustomer(Req r, String name, String idCardNo) {
        JSONObject cust = ProductRoutes.customer(r, idCardNo);
        if (cust == null) {
            cust = new JSONObject();
            cust.put("uid", r.uid());
            cust.put("idCardNo", idCardNo);
            cust.put("createTime", System.currentTimeMillis());
            r.store.insert("customers", "custId", cust);
        }
        cust.put("name", name);
        if (r.str("idCardFrontImg") != null) cust.put("idCardFrontImg", r.str("idCardFrontImg"));
        if (r.str("idCardVersonImg") != null) cust.put("idCardVersonImg", r.str("idCardVersonImg"));
        return cust;
    }

    /** The manager with this mobile, who must serve the product (same rule as ProductRoutes). */
    private static JSONObject managerOf(Req r, JSONObject p, String mobile) {
        JSONArray uids = p.getJSONArray("channelManagerUids");
        JSONArray regions = p.getJSONArray("regionCodes");
        for (JSONObject u : r.store.where("users", "mobile", mobile)) {
            int role = u.getIntValue("role");
            if (role != 2 && role != 3) continue;
            String region = u.getString("regionCode") == null ? "340" : u.getString("regionCode");
            if (uids != null ? uids.contains(u.getString("uid")) : regions != null && regions.contains(region)) return u;
        }
        throw ApiError.fail("请选择客户经理");
    }

    private static JSONObject newPretrial(Req r, JSONObject p, JSONObject manager, String name, String idCardNo, double amount, String period) {
        long now = System.currentTimeMillis();
        JSONObject pre = new JSONObject(true);
        pre.put("pretrialNo", "P" + now + r.store.nextId("pretrials", "id"));
        pre.put("uid", r.uid());
        pre.put("productId", p.get("productId"));
        pre.put("productName", p.get("productName"));
        JSONObject a = r.store.find("agencies", "agencyId", p.get("agencyId"));
        pre.put("loanAgencyName", a == null ? null : a.get("agencyName"));
        pre.put("channelUid", manager.get("uid"));
        pre.put("channelMobile", manager.get("mobile"));
        pre.put("custName", name);
        pre.put("idCardNo", idCardNo);
        pre.put("loanAmount", amount);
        pre.put("loanPeriod", period);
        setStatus(pre, 0);
        pre.put("auditStatus", 0);
        pre.put("regionCode", r.str("regionCode") == null ? "340" : r.str("regionCode"));
        pre.put("createTime", now);
        pre.put("createTimeStr", Server.timeStr(now));
        pre.put("expireTime", now + EXPIRE_MS);
        pre.put("agentRead", true);
        return pre;
    }

    private static JSONObject applied(Req r, JSONObject pre) {
        JSONObject manager = r.store.find("users", "uid", pre.get("channelUid"));
        JSONObject d = new JSONObject();
        d.put("pretrialNo", pre.get("pretrialNo"));
        d.put("hint", manager != null && manager.getBooleanValue("rest")
                ? "客户经理休息中，上班后将尽快回复" : "预审已提交，请耐心等待客户经理回复");
        r.msg = "提交成功";
        return d;
    }

    private static List<JSONObject> sorted(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(PretrialRoutes::created).reversed());
        return out;
    }

    /** A row's creation time: createTime, or daysAgo counted back from now (other seed files). */
    static long created(JSONObject row) {
        if (row.get("createTime") == null && row.get("daysAgo") != null) {
            return System.currentTimeMillis() - row.getLongValue("daysAgo") * TeamRoutes.DAY;
        }
        return row.getLongValue("createTime");
    }

    private static String agencyIcon(Req r, JSONObject p) {
        JSONObject a = p == null ? null : r.store.find("agencies", "agencyId", p.get("agencyId"));
        return a == null ? null : a.getString("agencyIcon");
    }

    // ---------------------------------------------------------------- views

    /** Pretrial as the app reads it. */
    private static JSONObject pretrialView(Req r, JSONObject pre) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"pretrialNo", "productId", "loanPeriod", "custName", "loanAmount", "channelMobile", "withHold",
                "withHoldLimit", "houseName", "houseArea", "pretrialType", "loanAgencyName", "productName", "createTimeStr",
                "status", "statusStr", "orderNo", "orderType", "auditStatus"}) {
            v.put(k, pre.get(k));
        }
        boolean expired = expired(pre);
        if (expired) v.put("statusStr", STATUS[4]);
        v.put("expire", expired);
        v.put("createTimeStamp", created(pre));
        if (v.get("createTimeStr") == null) v.put("createTimeStr", Server.timeStr(created(pre)));
        names(r, v);
        JSONObject p = r.store.find("products", "productId", pre.get("productId"));
        v.put("loanAgencyIcon", agencyIcon(r, p));
        JSONObject manager = r.store.find("users", "uid", pre.get("channelUid"));
        v.put("workTime", manager == null || !manager.getBooleanValue("rest"));
        JSONObject agent = r.store.find("users", "uid", pre.get("uid"));
        if (agent != null) {
            v.put("agentName", agent.get("trueName"));
            v.put("agentCover", agent.get("cover"));
        }
        return v;
    }

    /** Product and agency names from the product when a row (from another seed file) lacks them. */
    static void names(Req r, JSONObject v) {
        JSONObject p = r.store.find("products", "productId", v.get("productId"));
        if (p == null) return;
        if (v.get("productName") == null) v.put("productName", p.get("productName"));
        JSONObject a = r.store.find("agencies", "agencyId", p.get("agencyId"));
        if (v.get("loanAgencyName") == null && a != null) v.put("loanAgencyName", a.get("agencyName"));
    }

    private static JSONObject summary(Req r, JSONObject pre) {
        JSONObject v = pretrialView(r, pre);
        v.put("replys", pre.get("reply") == null ? 0 : 1);
        v.put("hasUnRead", unread(pre));
        JSONObject manager = r.store.find("users", "uid", pre.get("channelUid"));
        v.put("channel", manager == null ? null : ProductRoutes.managerView(manager));
        return v;
    }

    private static JSONObject cmSummary(Req r, JSONObject pre) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"pretrialNo", "productId", "custName", "idCardNo", "productName", "loanAgencyName", "loanAmount", "loanPeriod", "createTimeStr"}) {
            v.put(k, pre.get(k));
        }
        if (v.get("createTimeStr") == null) v.put("createTimeStr", Server.timeStr(created(pre)));
        names(r, v);
        boolean expired = expired(pre);
        v.put("status", expired ? 4 : pre.getIntValue("status"));
        v.put("statusStr", expired ? STATUS[4] : pre.get("statusStr"));
        v.put("channelRead", pre.getBooleanValue("channelRead"));
        return v;
    }

    /** A product as LoanProduct, with its agency and managers (the fields the pretrial screens read). */
    private static JSONObject productView(Req r, JSONObject p) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(p));
        for (String k : new String[]{"regionCodes", "tagIds", "releases", "textIds", "visionIds", "matchExcludes", "channelManagerUids"}) v.remove(k);
        JSONObject a = r.store.find("agencies", "agencyId", p.get("agencyId"));
        if (a != null) {
            v.put("agencyName", a.get("agencyName"));
            v.put("loanAgencyName", a.get("agencyName"));
            v.put("loanAgencyIcon", a.get("agencyIcon"));
        }
        List<JSONObject> ms = new ArrayList<>();
        for (JSONObject u : ProductRoutes.managers(r, p)) ms.add(ProductRoutes.managerView(u));
        v.put("channelManagers", ms);
        return v;
    }

    /** The apply form of product p, filled from the customer's saved answers or from an earlier pretrial. */
    private static JSONObject form(Req r, JSONObject p, JSONObject cust, JSONObject from) {
        List<?> answers = from != null ? (List<?>) from.get("texts") : cust != null ? (List<?>) cust.get("texts") : null;
        List<JSONObject> texts = new ArrayList<>(), visions = new ArrayList<>();
        for (Object id : p.getJSONArray("textIds")) {
            JSONObject src = r.store.find("pretrialTexts", "textId", id);
            if (src == null) continue;
            JSONObject t = JSONObject.parseObject(src.toJSONString());
            t.put("productId", p.get("productId"));
            for (Object o : answers == null ? new ArrayList<>() : answers) {
                JSONObject a = (JSONObject) o;
                if (Store.same(a.get("textId"), id)) {
                    t.put("selectedOptId", a.get("textOptId"));
                    t.put("selectedOptValue", a.get("textOptValue"));
                    if (cust != null) t.put("custId", cust.get("custId"));
                }
            }
            texts.add(t);
        }
        for (Object id : p.getJSONArray("visionIds")) {
            JSONObject src = r.store.find("pretrialVisions", "visionId", id);
            if (src != null) visions.add(src);
        }
        JSONObject d = new JSONObject();
        d.put("pretrialInfo", from == null ? null : pretrialView(r, from));
        d.put("identityInfo", cust == null ? null : identity(cust));
        d.put("productInfo", productView(r, p));
        d.put("texts", texts);
        d.put("visions", visions);
        d.put("replies", from == null || from.get("reply") == null ? new JSONArray() : java.util.Collections.singletonList(from.get("reply")));
        d.put("productAward", p.get("productAward"));
        return d;
    }

    private static JSONObject identity(JSONObject cust) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"name", "idCardNo", "mobile", "idCardFrontImg", "idCardVersonImg", "address", "age", "nation", "institution", "validity"}) {
            v.put(k, cust.get(k));
        }
        return v;
    }

    /** PretrialDetailInfo.data for either side. */
    private static JSONObject detail(Req r, JSONObject pre) {
        JSONObject p = r.store.find("products", "productId", pre.get("productId"));
        JSONObject manager = r.store.find("users", "uid", pre.get("channelUid"));
        JSONObject agent = r.store.find("users", "uid", pre.get("uid"));
        JSONObject d = new JSONObject(true);
        d.put("pretrial", pretrialView(r, pre));
        JSONObject cust = null;
        for (JSONObject c : r.store.where("customers", "idCardNo", pre.get("idCardNo"))) if (Store.same(c.get("uid"), pre.get("uid"))) cust = c;
        JSONObject id = cust == null ? new JSONObject(true) : identity(cust);
        id.put("name", pre.get("custName"));
        id.put("idCardNo", pre.get("idCardNo"));
        d.put("identity", id);
        if (p != null) {
            d.put("product", productView(r, p));
            List<JSONObject> ms = new ArrayList<>();
            for (JSONObject u : ProductRoutes.managers(r, p)) ms.add(ProductRoutes.managerView(u));
            d.put("channels", ms);
        }
        d.put("channel", manager == null ? null : ProductRoutes.managerView(manager));
        d.put("reply", pre.get("reply"));
        if (manager != null && manager.getBooleanValue("rest") && pre.getIntValue("status") == 0) {
            d.put("hint", "客户经理休息中，上班后将尽快回复");
        }
        // texts as {name, value}
        List<JSONObject> texts = new ArrayList<>();
        for (Object o : pre.get("texts") == null ? new ArrayList<>() : (List<?>) pre.get("texts")) {
            JSONObject a = (JSONObject) o;
            JSONObject t = r.store.find("pretrialTexts", "textId", a.get("textId"));
            JSONObject e = new JSONObject(true);
            e.put("name", t == null ? null : t.get("textName"));
            e.put("value", a.get("textOptValue"));
            texts.add(e);
        }
        d.put("texts", texts);
        d.put("visions", visionsView(r, pre));
        d.put("flows", flows(pre, agent, manager));
        d.put("msgs", new JSONArray());
        d.put("matchs", matchs(r, pre));
        d.put("expectEarnings", earnings(p, pre));
        if (agent != null) {
            JSONObject a = new JSONObject(true);
            a.put("name", agent.get("trueName"));
            for (String k : new String[]{"mobile", "cover", "levelNo", "levelName", "workNo", "easeMobUserName"}) a.put(k, agent.get(k));
            d.put("agent", a);
        }
        return d;
    }

    /** The stored pictures grouped by vision: type 0 one option holding "url,url", else one child per option. */
    private static List<JSONObject> visionsView(Req r, JSONObject pre) {
        LinkedHashMap<String, JSONObject> groups = new LinkedHashMap<>();
        for (Object o : pre.get("visions") == null ? new ArrayList<>() : (List<?>) pre.get("visions")) {
            JSONObject a = (JSONObject) o;
            JSONObject vision = r.store.find("pretrialVisions", "visionId", a.get("visionId"));
            if (vision == null) continue;
            JSONObject g = groups.computeIfAbsent(vision.getString("visionId"), k -> {
                JSONObject x = new JSONObject(true);
                x.put("name", vision.get("visionName"));
                x.put("type", vision.getIntValue("visionType") == 0 ? 0 : 1);
                x.put("children", new JSONArray());
                return x;
            });
            String optName = vision.getString("visionName");
            for (Object op : vision.getJSONArray("options")) {
                if (Store.same(((JSONObject) op).get("optionId"), a.get("visionOptId"))) optName = ((JSONObject) op).getString("optionName");
            }
            JSONObject child = new JSONObject(true);
            child.put("name", optName);
            child.put("value", a.get("visionOptValue"));
            g.getJSONArray("children").add(child);
        }
        return new ArrayList<>(groups.values());
    }

    private static List<JSONObject> flows(JSONObject pre, JSONObject agent, JSONObject manager) {
        List<JSONObject> out = new ArrayList<>();
        out.add(flow("提交预审", agent, 0, "已提交", Server.timeStr(created(pre))));
        JSONObject reply = pre.getJSONObject("reply");
        if (reply != null) out.add(flow("客户经理回复", manager, reply.getIntValue("status") == 0 ? 1 : 2, reply.getString("statusStr"), reply.getString("replyTimeStr")));
        int st = pre.getIntValue("status");
        if (st == 3) out.add(flow("进件", manager, 3, STATUS[3], null));
        if (st == 5) out.add(flow("撤销", agent, 5, STATUS[5], null));
        if (expired(pre)) out.add(flow("过期", null, 4, STATUS[4], null));
        return out;
    }

    private static JSONObject flow(String name, JSONObject who, int status, String statusStr, String time) {
        JSONObject f = new JSONObject(true);
        f.put("name", name);
        f.put("cover", who == null ? null : who.get("cover"));
        f.put("status", status);
        f.put("statusStr", statusStr);
        f.put("createtimeStr", time);
        f.put("msgs", new JSONArray());
        return f;
    }

    /** The smart-match answers the pretrial came from (ProductRoutes' matchRecords / matchQuestions). */
    private static List<JSONObject> matchs(Req r, JSONObject pre) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject rec = pre.get("matchNo") == null ? null : r.store.find("matchRecords", "matchNo", pre.get("matchNo"));
        if (rec == null || rec.getJSONObject("answers") == null) return out;
        for (String qid : rec.getJSONObject("answers").keySet()) {
            JSONObject q = r.store.find("matchQuestions", "matchId", qid);
            if (q == null) continue;
            String value = rec.getJSONObject("answers").getString(qid);
            for (Object o : q.getJSONArray("children") == null ? new JSONArray() : q.getJSONArray("children")) {
                if (Store.same(((JSONObject) o).get("matchId"), value)) value = ((JSONObject) o).getString("name");
            }
            JSONObject m = new JSONObject(true);
            m.put("matchName", q.get("name"));
            m.put("matchValue", value);
            m.put("matchType", q.getIntValue("step"));
            out.add(m);
        }
        return out;
    }

    /** Expected earnings from the product's award: a percentage (unit 1) of the amount in yuan, else a fixed sum. */
    private static List<JSONObject> earnings(JSONObject p, JSONObject pre) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject award = p == null ? null : p.getJSONObject("productAward");
        if (award == null) return out;
        double amount = pre.getDoubleValue("loanAmount");
        String[][] kinds = {{"rebate", "rebateUnit"}, {"bizRebate", "bizRebateUnit"}};
        for (int i = 0; i < kinds.length; i++) {
            double rate = award.getDoubleValue(kinds[i][0]);
            if (rate <= 0) continue;
            int unit = award.getIntValue(kinds[i][1]);
            JSONObject e = new JSONObject(true);
            e.put("type", i + 1);
            e.put("rebate", rate);
            e.put("rebateUnit", unit);
            e.put("earnings", unit == 1 ? amount * 10000 * rate / 100 : rate);
            out.add(e);
        }
        return out;
    }
}
