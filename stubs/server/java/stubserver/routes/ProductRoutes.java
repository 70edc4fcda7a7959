// Stands in for the app's backend: products, agencies, search, favourites, browse history, Q&A, channel managers, complaints (reasons: core's complains), smart match and batch pretrial.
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

public class ProductRoutes {
    private static final String LP = P + "loan/product/";

    public static void register(Server s) {
        s.post(P + "loan/agency/v/460/getSearchLoanAgencyConditions", r -> {
            List<JSONObject> all = products(r, r.num("productType", 0));
            JSONObject d = new JSONObject();
            d.put("productCount", all.size());
            d.put("productTags", tagGroups(r, all));
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject b : r.store.where("productBanners", "productType", r.num("productType", 0))) {
                if (Store.same(b.get("regionCode"), region(r))) banners.add(b);
            }
            d.put("carousels", banners);
            List<JSONObject> featured = new ArrayList<>();
            for (JSONObject p : all) if (p.getBooleanValue("recommend")) featured.add(view(r, p));
            d.put("featuredProducts", featured);
            return d;
        });
        s.post(P + "loan/agency/v/440/getSearchLoanAgencyConditions", r -> {
            List<JSONObject> all = products(r, r.num("productType", 0));
            JSONObject d = new JSONObject();
            d.put("productCount", all.size());
            d.put("productTags", tagGroups(r, all));
            List<JSONObject> featured = new ArrayList<>(), favorites = new ArrayList<>();
            for (JSONObject p : all) {
                if (p.getBooleanValue("recommend")) featured.add(view(r, p));
                if (favorite(r, p)) favorites.add(view(r, p));
            }
            d.put("featuredProducts", featured);
            d.put("favoriteProducts", favorites);
            return d;
        });
        s.post(P + "loan/agency/v/450/getMoreConditions", r -> {
            List<JSONObject> all = products(r, r.num("productType", 0));
            JSONObject d = new JSONObject();
            d.put("loanAgencies", agencies(r, all, false));
            d.put("loanAgencyTypes", dict(r, "agencyType"));
            d.put("refundWays", dict(r, "refundWay"));
            d.put("rebateTypes", dict(r, "rebateType"));
            d.put("isWithHold", dict(r, "withHold"));
            d.put("productTypes", new JSONArray());
            List<JSONObject> tree = new ArrayList<>();
            for (JSONObject tab : r.store.table("productTags")) {
                List<JSONObject> groups = new ArrayList<>();
                for (Object o : tab.getJSONArray("children")) {
                    List<JSONObject> leaves = leaves(r, (JSONObject) o, all);
                    if (leaves.isEmpty()) continue;
                    JSONObject group = new JSONObject(new LinkedHashMap<>((JSONObject) o));
                    group.put("children", leaves);
                    groups.add(group);
                }
                if (groups.isEmpty()) continue;
                JSONObject copy = new JSONObject(new LinkedHashMap<>(tab));
                copy.put("children", groups);
                tree.add(copy);
            }
            d.put("productTags", tree);
            return d;
        });
        s.post(P + "loan/agency/v/460/getLoanAgencies", r -> {
            List<JSONObject> all = products(r, r.num("productType", 0));
            JSONObject d = new JSONObject();
            d.put("hots", agencies(r, all, true));
            d.put("datas", agencies(r, all, false));
            return d;
        });
        s.post(LP + "pledge/v/460/getCoincideProducts", r -> {
            List<JSONObject> found = sorted(coincide(r), r.num("sequence", 0));
            JSONObject page = r.counted(found);
            page.put("datas", views(r, (List<?>) page.get("datas")));
            return page;
        });
        s.post(LP + "pledge/v/450/getCoincideProductCount", r -> coincide(r).size());
        s.post(LP + "pledge/v/searchProductSuggest", r -> {
            String kw = r.str("keyWord");
            List<String> out = new ArrayList<>();
            if (kw == null) return out;
            for (JSONObject p : inRegion(r, r.store.table("products"))) {
                String name = agency(r, p).getString("agencyName") + "-" + p.getString("productName");
                if (name.contains(kw) && !out.contains(name)) out.add(name);
            }
            return out;
        });
        s.post(LP + "pledge/v/getAgentLoanProductNewPledgeDetail", r -> {
            JSONObject p = product(r);
            r.store.table("browses").removeIf(b -> Store.same(b.get("uid"), r.uid()) && Store.same(b.get("productId"), p.get("productId")));
            JSONObject b = new JSONObject();
            b.put("uid", r.uid());
            b.put("productId", p.get("productId"));
            b.put("time", System.currentTimeMillis());
            r.store.table("browses").add(0, b);
            return view(r, p);
        });
        s.post(LP + "policy/v/getProductPolicy", r -> {
            JSONObject p = product(r);
            JSONArray releases = p.getJSONArray("releases");
            if (releases == null || releases.isEmpty()) return null;
            JSONObject rel = releases.getJSONObject(releases.size() - 1);
            if (r.str("elementId") != null) {
                for (int i = 0; i < releases.size(); i++) {
                    if (Store.same(releases.getJSONObject(i).get("elementId"), r.str("elementId"))) rel = releases.getJSONObject(i);
                }
            }
            JSONObject d = new JSONObject(new LinkedHashMap<>(rel));
            d.put("productId", p.get("productId"));
            for (String k : new String[]{"amountgt", "amountlt", "periodgt", "periodlt", "loanDay", "euriborDesc", "policies"}) d.put(k, p.get(k));
            d.put("refundWayStr", p.get("refundWayName"));
            JSONArray rates = p.getJSONArray("newRates");
            d.put("rates", rates);
            double minRate = Double.MAX_VALUE, maxRate = 0, minCharge = Double.MAX_VALUE, maxCharge = 0;
            for (int i = 0; rates != null && i < rates.size(); i++) {
                minRate = Math.min(minRate, rates.getJSONObject(i).getDoubleValue("rate"));
                maxRate = Math.max(maxRate, rates.getJSONObject(i).getDoubleValue("rate"));
                minCharge = Math.min(minCharge, rates.getJSONObject(i).getDoubleValue("charge"));
                maxCharge = Math.max(maxCharge, rates.getJSONObject(i).getDoubleValue("charge"));
            }
            if (maxRate > 0) {
                d.put("minPermilStr", String.format("月息%.2f%%起", minRate));
                d.put("permilStr", String.format("月息%.2f%%-%.2f%%", minRate, maxRate));
            }
            if (maxCharge > 0) {
                d.put("minChargeStr", String.format("%.2f起", minCharge));
                d.put("chargeStr", String.format("%.2f-%.2f", minCharge, maxCharge));
            }
            return d;
        });
        s.post(LP + "policy/v/getHistoryProductPolicies", r -> {
            List<Object> out = new ArrayList<>(product(r).getJSONArray("releases"));
            java.util.Collections.reverse(out);
            return out;
        });
        s.post(LP + "new/media/v/getProductNewMedia", r -> {
            JSONObject m = r.store.find("productMedias", "mediaId", r.need("mediaId"));
            if (m == null) throw ApiError.fail("音频不存在");
            return m.getString("url");
        });
        s.post(LP + "issure/v/getAgentLoanProductNewIssue", r -> r.page(issues(r, product(r))));
        s.post(LP + "issure/v/submitAgentLoanProductNewIssue", r -> {
            JSONObject p = product(r);
            String title = r.need("title").trim();
            if (title.isEmpty()) throw ApiError.fail("请输入问题");
            JSONObject issue = new JSONObject();
            issue.put("productId", p.get("productId"));
            issue.put("title", title);
            issue.put("uid", r.uid());
            issue.put("createTime", System.currentTimeMillis());
            r.store.insert("issues", "issueId", issue);
            r.msg = "提交成功";
            return null;
        });
        s.post(P + "system/favorite/product/v/favoriteProduct", r -> {
            JSONObject p = product(r);
            if (favorite(r, p)) {
                r.store.table("favorites").removeIf(f -> Store.same(f.get("uid"), r.uid()) && Store.same(f.get("productId"), p.get("productId")));
                r.msg = "已取消关注";
            } else {
                JSONObject f = new JSONObject();
                f.put("uid", r.uid());
                f.put("productId", p.get("productId"));
                f.put("time", System.currentTimeMillis());
                r.store.table("favorites").add(0, f);
                r.msg = "关注成功";
            }
            return null;
        });
        s.post(P + "system/agent/v/getMineFavoriteProducts", r -> {
            String name = r.str("productName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : r.store.where("favorites", "uid", r.uid())) {
                JSONObject p = r.store.find("products", "productId", f.get("productId"));
                if (p == null || !Store.same(p.get("productType"), r.num("productType", 0))) continue;
                if (name != null && !(agency(r, p).getString("agencyName") + p.getString("productName")).contains(name)) continue;
                out.add(view(r, p));
            }
            return r.page(out);
        });
        s.post(P + "system/agent/v/getMineBrowseProducts", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : r.store.where("browses", "uid", r.uid())) {
                JSONObject p = r.store.find("products", "productId", b.get("productId"));
                if (p != null) out.add(view(r, p));
            }
            return r.page(out);
        });
        s.post(P + "product/channel/v/getMineProducts", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : r.store.table("products")) {
                for (JSONObject m : managers(r, p)) if (Store.same(m.get("uid"), r.uid())) out.add(view(r, p));
            }
            return r.page(out);
        });
        s.post(LP + "pretrial/v/getProductChannels", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : managers(r, product(r))) out.add(managerView(m));
            return out;
        });
        s.post(P + "system/complain/v/applyAgentComplain", r -> {
            JSONObject reason = r.store.find("complains", "complainId", r.need("complainId"));
            if (reason == null) throw ApiError.fail("请选择投诉原因");
            JSONObject target = r.store.find("users", "easeMobUserName", r.need("easeMobAccount"));
            if (target == null) throw ApiError.fail("投诉对象不存在");
            JSONObject c = new JSONObject();
            c.put("uid", r.uid());
            c.put("complainId", reason.get("complainId"));
            c.put("title", reason.get("title"));
            c.put("targetUid", target.get("uid"));
            c.put("easeMobAccount", target.get("easeMobUserName"));
            c.put("createTime", System.currentTimeMillis());
            r.store.insert("complaints", "id", c);
            r.msg = "投诉成功";
            return null;
        });
        registerMatch(s);
        registerBatch(s);
    }

    // ---------------------------------------------------------------- smart match

    private static void registerMatch(Server s) {
        s.post(P + "system/home/v/canUseIntelligentMatch", r -> !inRegion(r, r.store.table("products")).isEmpty());
        s.post(P + "loan/match/v/440/getLoanMatchs", r -> {
            JSONObject record = r.str("matchNo") == null ? null : record(r, r.str("matchNo"));
            List<JSONObject> qs = new ArrayList<>();
            for (JSONObject q : r.store.where("matchQuestions", "productType", r.num("productType", 0))) {
                if (!Store.same(q.get("step"), r.num("type", 0))) continue;
                JSONObject copy = JSONObject.parseObject(q.toJSONString());
                if (record != null) copy.put("matchValue", record.getJSONObject("answers").get(copy.getString("matchId")));
                qs.add(copy);
            }
            JSONObject d = new JSONObject();
            d.put("matchInfos", qs);
            d.put("match", record);
            return d;
        });
        s.post(LP + "new/match/v/430/matchLoanProducts", r -> {
            int type = r.num("productType", 0);
            List<String> ids = r.csv("productIds");
            double amount = r.dbl("loanAmount", 0);
            List<String> answers = new ArrayList<>();
            for (JSONObject m : r.list("matchs")) answers.add(m.getString("matchValue"));
            List<String> out = new ArrayList<>();
            for (JSONObject p : products(r, type)) {
                if (!ids.isEmpty() && !ids.contains(p.getString("productId"))) continue;
                if (amount > 0 && (amount < p.getDoubleValue("amountgt") || amount > p.getDoubleValue("amountlt"))) continue;
                JSONArray excludes = p.getJSONArray("matchExcludes");
                boolean excluded = false;
                for (String a : answers) excluded |= has(excludes, a);
                if (!excluded) out.add(p.getString("productId"));
            }
            JSONObject d = new JSONObject();
            d.put("count", out.size());
            d.put("productIds", String.join(",", out));
            return d;
        });
        s.post(LP + "pledge/v/430/getIntelligentMatchFilterLoanProducts", r -> {
            List<JSONObject> found = new ArrayList<>();
            double amount = r.dbl("loanAmount", 0);
            for (String id : r.csv("productIds")) {
                JSONObject p = r.store.find("products", "productId", id);
                if (p != null && inRegion(r, p) && (amount <= 0 || amount >= p.getDoubleValue("amountgt") && amount <= p.getDoubleValue("amountlt"))) found.add(p);
            }
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject p : sorted(found, r.num("sequence", 0))) {
                JSONObject v = view(r, p);
                if (amount > 0) v.put("amount", amount);
                views.add(v);
            }
            JSONObject d = new JSONObject();
            d.put("hint", views.isEmpty() ? null : String.format("为您匹配到%d个产品", views.size()));
            d.put("products", views);
            return d;
        });
        s.post(LP + "new/match/v/saveLoanMatchRecord", r -> {
            String name = r.need("custName");
            JSONObject rec = r.str("matchNo") == null ? null : record(r, r.str("matchNo"));
            if (rec == null) {
                rec = new JSONObject();
                rec.put("matchNo", "M" + System.currentTimeMillis() + Server.token(2));
                rec.put("uid", r.uid());
                rec.put("pretrials", 0);
                rec.put("createTimeStr", Server.timeStr(System.currentTimeMillis()));
                r.store.table("matchRecords").add(0, rec);
            }
            List<String> ids = r.csv("productIds");
            rec.put("custName", name);
            rec.put("productType", r.num("productType", 0));
            rec.put("loanAmount", r.dbl("loanAmount", 0));
            rec.put("productIds", String.join(",", ids));
            rec.put("productCount", ids.size());
            rec.put("sortType", r.num("sequence", 0));
            JSONObject answers = new JSONObject();
            for (JSONObject m : r.list("matchs")) answers.put(m.getString("matchId"), m.getString("matchValue"));
            rec.put("answers", answers);
            r.msg = "保存成功";
            return null;
        });
        s.post(P + "system/match/v/getMineMatchRecords", r -> r.page(r.store.where("matchRecords", "uid", r.uid())));
        s.post(P + "system/match/v/deleteMineMatchRecodes", r -> {
            List<String> nos = r.csv("matchNos");
            if (nos.isEmpty()) throw ApiError.fail("请选择要删除的记录");
            r.store.table("matchRecords").removeIf(m -> Store.same(m.get("uid"), r.uid()) && nos.contains(m.getString("matchNo")));
            r.msg = "删除成功";
            return null;
        });
    }

    // ---------------------------------------------------------------- batch pretrial

    private static void registerBatch(Server s) {
        s.post(LP + "pretrial/v/getBatchPretrials", r -> batchForm(r, null));
        s.post(LP + "pretrial/v/getMineBatchCustPretrials", r -> batchForm(r, r.need("idCardNo")));
        s.post(P + "loan/pretrial/v/applyBatchPretrial", r -> {
            String name = r.need("name"), idCardNo = r.need("idCardNo");
            if (!idCardNo.matches("\\d{17}[\\dXx]")) throw ApiError.fail("身份证号格式错误");
            List<JSONObject> items = r.list("pretrials");
            if (items.isEmpty()) throw ApiError.fail("请选择产品");
            JSONObject cust = customer(r, idCardNo);
            if (cust == null) {
                cust = new JSONObject();
                cust.put("uid", r.uid());
                cust.put("idCardNo", idCardNo);
                r.store.insert("customers", "custId", cust);
            }
            cust.put("name", name);
            if (r.str("idCardFrontImg") != null) cust.put("idCardFrontImg", r.str("idCardFrontImg"));
            if (r.str("idCardVersonImg") != null) cust.put("idCardVersonImg", r.str("idCardVersonImg"));
            List<JSONObject> texts = r.list("texts"), visions = r.list("visions");
            cust.put("texts", texts);
            String batchNo = "B" + System.currentTimeMillis();
            long now = System.currentTimeMillis();
            for (JSONObject item : items) {
                JSONObject p = r.store.find("products", "productId", item.get("productId"));
                if (p == null) throw ApiError.fail("产品不存在");
                List<JSONObject> ms = managers(r, p);
                JSONObject pre = new JSONObject(true);
                pre.put("pretrialNo", "P" + now + r.store.nextId("pretrials", "id"));
                pre.put("batchNo", batchNo);
                pre.put("uid", r.uid());
                pre.put("productId", p.get("productId"));
                pre.put("productName", p.get("productName"));
                pre.put("loanAgencyName", agency(r, p).get("agencyName"));
                pre.put("channelUid", ms.isEmpty() ? null : ms.get(0).get("uid"));
                pre.put("custName", name);
                pre.put("idCardNo", idCardNo);
                pre.put("loanAmount", item.getDoubleValue("loanAmount"));
                pre.put("loanPeriod", item.get("loanPeriod"));
                pre.put("pretrialType", item.getIntValue("pretrialType"));
                pre.put("withHold", item.getBooleanValue("isWithHold"));
                pre.put("withHoldLimit", item.get("withHoldLimit"));
                pre.put("houseName", item.get("houseName"));
                pre.put("houseArea", item.get("houseArea"));
                pre.put("texts", texts);
                pre.put("visions", visions);
                pre.put("matchNo", r.str("matchNo"));
                pre.put("status", 0);
                pre.put("statusStr", "待审核");
                pre.put("regionCode", region(r));
                pre.put("createTime", now);
                pre.put("createTimeStr", Server.timeStr(now));
                r.store.insert("pretrials", "id", pre);
            }
            JSONObject rec = r.str("matchNo") == null ? null : record(r, r.str("matchNo"));
            if (rec != null) rec.put("pretrials", rec.getIntValue("pretrials") + items.size());
            JSONObject d = new JSONObject();
            d.put("pretrialNo", batchNo);
            d.put("hint", String.format("已向%d个产品提交预审，请耐心等待客户经理回复", items.size()));
            return d;
        });
    }

    /** The union of the products' forms; with idCardNo, the customer and the answers kept for them. */
    private static JSONObject batchForm(Req r, String idCardNo) {
        List<String> ids = r.csv("productIds");
        if (ids.isEmpty()) throw ApiError.fail("请选择产品");
        List<JSONObject> products = new ArrayList<>();
        List<Object> textIds = new ArrayList<>(), visionIds = new ArrayList<>();
        for (String id : ids) {
            JSONObject p = r.store.find("products", "productId", id);
            if (p == null) throw ApiError.fail("产品不存在");
            products.add(view(r, p));
            for (Object t : p.getJSONArray("textIds")) if (!textIds.contains(t)) textIds.add(t);
            for (Object v : p.getJSONArray("visionIds")) if (!visionIds.contains(v)) visionIds.add(v);
        }
        JSONObject cust = idCardNo == null ? null : customer(r, idCardNo);
        List<JSONObject> texts = new ArrayList<>(), visions = new ArrayList<>();
        for (Object id : textIds) {
            JSONObject t = JSONObject.parseObject(r.store.find("pretrialTexts", "textId", id).toJSONString());
            if (cust != null && cust.get("texts") != null) {
                for (Object o : (List<?>) cust.get("texts")) {
                    JSONObject a = (JSONObject) o;
                    if (Store.same(a.get("textId"), id)) {
                        t.put("selectedOptId", a.get("textOptId"));
                        t.put("selectedOptValue", a.get("textOptValue"));
                        t.put("custId", cust.get("custId"));
                    }
                }
            }
            texts.add(t);
        }
        for (Object id : visionIds) visions.add(r.store.find("pretrialVisions", "visionId", id));
        JSONObject d = new JSONObject();
        d.put("products", products);
        d.put("identityInfo", cust);
        d.put("texts", texts);
        d.put("visions", visions);
        return d;
    }

    // ---------------------------------------------------------------- helpers

    private static String region(Req r) {
        return r.str("regionCode") == null ? "340" : r.str("regionCode");
    }

    private static boolean inRegion(Req r, JSONObject p) {
        JSONArray regions = p.getJSONArray("regionCodes");
        return regions != null && regions.contains(region(r));
    }

    private static List<JSONObject> inRegion(Req r, List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list) if (inRegion(r, p)) out.add(p);
        return out;
    }

    /** The products of one type offered in the call's region. */
    private static List<JSONObject> products(Req r, int type) {
        return inRegion(r, r.store.where("products", "productType", type));
    }

    private static JSONObject product(Req r) {
        JSONObject p = r.store.find("products", "productId", r.need("productId"));
        if (p == null) throw ApiError.fail("产品不存在");
        return p;
    }

    private static JSONObject agency(Req r, JSONObject p) {
        JSONObject a = r.store.find("agencies", "agencyId", p.get("agencyId"));
        return a == null ? new JSONObject() : a;
    }

    private static boolean favorite(Req r, JSONObject p) {
        if (r.user == null) return false;
        for (JSONObject f : r.store.where("favorites", "uid", r.uid())) if (Store.same(f.get("productId"), p.get("productId"))) return true;
        return false;
    }

    static JSONObject customer(Req r, String idCardNo) {
        for (JSONObject c : r.store.where("customers", "idCardNo", idCardNo)) if (Store.same(c.get("uid"), r.uid())) return c;
        return null;
    }

    private static JSONObject record(Req r, String matchNo) {
        JSONObject rec = r.store.find("matchRecords", "matchNo", matchNo);
        return rec != null && Store.same(rec.get("uid"), r.uid()) ? rec : null;
    }

    private static List<JSONObject> dict(Req r, String kind) {
        return r.store.where("productDicts", "kind", kind);
    }

    /** The managers who serve p: those it names, else every manager (role 2/3) in one of its regions. */
    static List<JSONObject> managers(Req r, JSONObject p) {
        JSONArray uids = p.getJSONArray("channelManagerUids");
        JSONArray regions = p.getJSONArray("regionCodes");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : r.store.table("users")) {
            int role = u.getIntValue("role");
            if (role != 2 && role != 3) continue;
            if (uids != null ? uids.contains(u.getString("uid")) : regions != null && regions.contains(u.getString("regionCode") == null ? "340" : u.getString("regionCode"))) out.add(u);
        }
        return out;
    }

    static JSONObject managerView(JSONObject u) {
        JSONObject m = new JSONObject();
        m.put("uid", u.get("uid"));
        m.put("name", u.get("trueName"));
        for (String k : new String[]{"mobile", "cover", "easeMobUserName", "identityIntro", "serviceContent", "intro", "backDrop", "sex"}) m.put(k, u.get(k));
        m.put("rest", u.getBooleanValue("rest"));
        m.put("satisficing", u.containsKey("satisficing") ? u.getDoubleValue("satisficing") : 100);
        return m;
    }

    /** The group's tags that some of the products carry. */
    private static List<JSONObject> leaves(Req r, JSONObject group, List<JSONObject> products) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : group.getJSONArray("children")) {
            for (JSONObject p : products) {
                if (has(p.getJSONArray("tagIds"), ((JSONObject) o).get("tagId"))) {
                    out.add((JSONObject) o);
                    break;
                }
            }
        }
        return out;
    }

    /** Leaf tags grouped by their parent (the tree's second level), only tags some of the products carry. */
    private static List<List<JSONObject>> tagGroups(Req r, List<JSONObject> products) {
        List<List<JSONObject>> groups = new ArrayList<>();
        for (JSONObject tab : r.store.table("productTags")) {
            for (Object o : tab.getJSONArray("children")) {
                List<JSONObject> group = leaves(r, (JSONObject) o, products);
                if (!group.isEmpty()) groups.add(group);
            }
        }
        return groups;
    }

    private static List<JSONObject> agencies(Req r, List<JSONObject> products, boolean hotOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : r.store.table("agencies")) {
            if (hotOnly && !a.getBooleanValue("hot")) continue;
            for (JSONObject p : products) {
                if (Store.same(p.get("agencyId"), a.get("agencyId"))) {
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** The products of the call's types and region that pass its tag, agency, amount, period, id and keyword filters. */
    private static List<JSONObject> coincide(Req r) {
        List<String> types = r.csv("productTypes");
        Map<String, List<String>> tagsByParent = new LinkedHashMap<>();
        for (String pair : r.csv("tagIds")) {
            String[] pt = pair.split("-");
            tagsByParent.computeIfAbsent(pt[0], k -> new ArrayList<>()).add(pt[pt.length - 1]);
        }
        List<String> agencyIds = r.csv("loanAgencyIds"), agencyTypes = r.csv("loanAgencyTypes"), ids = r.csv("productIds");
        double amount = r.dbl("loanAmount", 0);
        int period = r.num("loanPeriod", 0);
        String kw = r.str("keyWord");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : inRegion(r, r.store.table("products"))) {
            JSONObject a = agency(r, p);
            if (!types.isEmpty() && !types.contains(p.getString("productType"))) continue;
            if (!agencyIds.isEmpty() && !agencyIds.contains(p.getString("agencyId"))) continue;
            if (!agencyTypes.isEmpty() && !agencyTypes.contains(a.getString("type")) && !agencyTypes.contains(a.getString("typeName"))) continue;
            if (!ids.isEmpty() && !ids.contains(p.getString("productId"))) continue;
            if (amount > 0 && (amount < p.getDoubleValue("amountgt") || amount > p.getDoubleValue("amountlt"))) continue;
            if (period > 0 && (period < p.getIntValue("periodgt") || period > p.getIntValue("periodlt"))) continue;
            if (kw != null && !(a.getString("agencyName") + "-" + p.getString("productName")).contains(kw)) continue;
            boolean tagsOk = true;
            for (List<String> group : tagsByParent.values()) {
                boolean any = false;
                for (String t : group) any |= has(p.getJSONArray("tagIds"), t);
                tagsOk &= any;
            }
            if (tagsOk) out.add(p);
        }
        return out;
    }

    /** sequence 1: lowest rate first; 2: highest award first; 3: fastest loan first; else as stored. */
    private static List<JSONObject> sorted(List<JSONObject> list, int sequence) {
        List<JSONObject> out = new ArrayList<>(list);
        if (sequence == 1) out.sort(Comparator.comparingDouble(ProductRoutes::minRate));
        if (sequence == 2) out.sort(Comparator.comparingDouble((JSONObject p) -> p.getJSONObject("productAward") == null ? 0 : p.getJSONObject("productAward").getDoubleValue("rebate")).reversed());
        if (sequence == 3) out.sort(Comparator.comparingInt(p -> p.getIntValue("loanDay")));
        return out;
    }

    /** Whether the array holds a value equal to v as text. */
    private static boolean has(JSONArray arr, Object v) {
        if (arr != null) for (Object o : arr) if (Store.same(o, v)) return true;
        return false;
    }

    private static double minRate(JSONObject p) {
        double min = Double.MAX_VALUE;
        JSONArray rates = p.getJSONArray("newRates");
        for (int i = 0; rates != null && i < rates.size(); i++) min = Math.min(min, rates.getJSONObject(i).getDoubleValue("rate"));
        return min;
    }

    private static List<JSONObject> issues(Req r, JSONObject p) {
        List<JSONObject> out = new ArrayList<>(r.store.where("issues", "productId", p.get("productId")));
        out.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("createTime")).reversed());
        return out;
    }

    private static List<JSONObject> views(Req r, List<?> products) {
        List<JSONObject> out = new ArrayList<>();
        for (Object p : products) out.add(view(r, (JSONObject) p));
        return out;
    }

    /** A product as LoanProduct: stored fields, agency, tags, managers, issues, rate and the caller's favourite / region flags. */
    private static JSONObject view(Req r, JSONObject p) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(p));
        for (String k : new String[]{"regionCodes", "tagIds", "releases", "textIds", "visionIds", "matchExcludes", "channelManagerUids", "hot", "recommend"}) v.remove(k);
        JSONObject a = agency(r, p);
        v.put("agencyName", a.get("agencyName"));
        v.put("loanAgencyName", a.get("agencyName"));
        v.put("loanAgencyIcon", a.get("agencyIcon"));
        v.put("isHot", p.getBooleanValue("hot"));
        v.put("isRecommend", p.getBooleanValue("recommend"));
        v.put("isEnable", inRegion(r, p));
        v.put("favorite", favorite(r, p));
        v.put("rate", minRate(p) == Double.MAX_VALUE ? 0 : minRate(p));
        List<JSONObject> labels = new ArrayList<>();
        for (List<JSONObject> group : tagGroups(r, java.util.Collections.singletonList(p))) labels.addAll(group);
        v.put("newLabels", labels);
        List<JSONObject> ms = new ArrayList<>();
        for (JSONObject m : managers(r, p)) ms.add(managerView(m));
        v.put("channelManagers", ms);
        List<JSONObject> issues = issues(r, p);
        v.put("issueDtos", issues.subList(0, Math.min(2, issues.size())));
        JSONObject award = p.getJSONObject("productAward");
        if (award != null) {
            JSONObject rebate = new JSONObject();
            rebate.put("amount", p.get("amount"));
            rebate.put("minRebate", award.get("rebate"));
            rebate.put("rebateUnit", award.get("rebateUnit"));
            v.put("newRebate", rebate);
        }
        return v;
    }
}
