// Stands in for the app's backend: home (daily bulletin) and the estate tools: mortgage calculator (real amortisation), valuation, archive query, filing search, transfer price and tax, bookings (with the booking H5 page).
package stubserver.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.P;

import static stubserver.Store.round;

public class HomeRoutes {
    private static final String T = P + "tools/";

    public static void register(Server s) {
        s.post(P + "v/getEverydayBulletin", HomeRoutes::bulletin);
        calculator(s);
        enquiry(s);
        archive(s);
        docSearch(s);
        transferPrice(s);
        booking(s);
        mortgage(s);
    }

    // ---------------------------------------------------------------- mortgage order (property/mortgage)

    private static final String[] MORTGAGE_FIELDS = {"houseName", "houseArea", "mortgagePrice", "dealPrice", "loanAmount", "loanPeriod",
            "shenHu", "sheBao", "isForeclosure", "estateName", "estateMobile", "estateIdCardNo", "estateHouseNo", "estateIdCardImg",
            "estatePropertyHouseImg", "estateSalesContractImg", "estateDepositReceiptImg", "bankDebit", "oldDebitBankId"};

    /** The agent's mortgage order: created (a new order number) or, by orderNo, updated; answers the order number. */
    private static void mortgage(Server s) {
        s.post(P + "mortgage/v/addAgentLoanOrderMortgageOrder", r -> {
            JSONObject o = new JSONObject(true);
            o.put("uid", r.uid());
            o.put("orderType", 4);
            o.put("createTime", System.currentTimeMillis());
            fillMortgage(r, o);
            r.store.insert("mortgageOrders", "id", o);
            o.put("orderNo", "AJ" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new java.util.Date()) + String.format("%04d", o.getIntValue("id")));
            r.msg = "提交成功";
            return o.getString("orderNo");
        });
        s.post(P + "mortgage/v/disposeAgentMortgageOrder", r -> {
            JSONObject o = mine(r, "mortgageOrders", "orderNo", r.need("orderNo"));
            fillMortgage(r, o);
            r.msg = "修改成功";
            return o.getString("orderNo");
        });
    }

    private static void fillMortgage(Req r, JSONObject o) {
        r.need("estateName");
        r.need("estateIdCardNo");
        r.need("estateHouseNo");
        for (String k : MORTGAGE_FIELDS) if (r.str(k) != null) o.put(k, r.str(k));
    }

    // ---------------------------------------------------------------- home

    /**
     * Totals and today's counts of the manager's own: his orders, and the archive queries and house publishes of his agents
     * (those whose pretrials or orders he handles).
     */
    private static Object bulletin(Req r) {
        String me = r.uid();
        List<String> agents = new ArrayList<>();
        for (String table : new String[]{"pretrials", "orders"}) {
            for (JSONObject row : r.store.where(table, "channelUid", me)) agents.add(row.getString("uid"));
        }
        JSONObject d = new JSONObject();
        count(r.store.where("orders", "channelUid", me), d, "orderCount", "orderToday");
        count(r.store.filter("archives", a -> agents.contains(a.getString("uid"))), d, "houseCount", "houseToday");
        count(r.store.filter("publishes", p -> agents.contains(p.getString("uid"))), d, "publishCount", "publishToday");
        return d;
    }

    private static void count(List<JSONObject> rows, JSONObject d, String total, String today) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        int n = 0, t = 0;
        for (JSONObject row : rows) {
            n++;
            if (TeamRoutes.time(row) >= start) t++;
        }
        d.put(total, n);
        d.put(today, t);
    }

    // ---------------------------------------------------------------- mortgage calculator

    private static void calculator(Server s) {
        String C = T + "calc/v/";
        s.open(C + "defaultRate", r -> {
            JSONObject cfg = calcConfig(r);
            JSONObject d = new JSONObject();
            d.put("sd", rate(r, 1, cfg.getIntValue("defYear"), cfg.getIntValue("defRateIndex")));
            d.put("gjj", rate(r, 2, cfg.getIntValue("defYear"), cfg.getIntValue("defRateIndex")));
            d.put("year", cfg.getIntValue("defYear") + "年");
            d.put("percentage", cfg.getIntValue("defPercent") + "成");
            d.put("rateContent", options(r).get(cfg.getIntValue("defRateIndex")).getString("name"));
            return d;
        });
        s.open(C + "getLoanPercent", r -> {
            List<String> out = new ArrayList<>();
            for (int i = 1; i <= calcConfig(r).getIntValue("maxPercent"); i++) out.add(i + "成");
            return out;
        });
        s.open(C + "getLoanYear", r -> {
            List<String> out = new ArrayList<>();
            for (int i = 1; i <= calcConfig(r).getIntValue("maxYear"); i++) out.add(i + "年");
            return out;
        });
        s.open(C + "baseData", r -> {
            JSONObject cfg = calcConfig(r);
            List<String> names = new ArrayList<>();
            for (JSONObject o : options(r)) names.add(o.getString("name"));
            JSONObject d = new JSONObject();
            d.put("sd", rate(r, 1, cfg.getIntValue("defYear"), 0));
            d.put("rates", names);
            d.put("defRateIndex", cfg.getIntValue("defRateIndex"));
            d.put("defYear", cfg.getIntValue("defYear"));
            return d;
        });
        s.open(C + "calcRate", r -> {
            int year = r.num("year", 0), index = r.num("rateIndex", 0);
            if (index < 0 || index >= options(r).size()) throw ApiError.fail("没有这个利率");
            JSONObject d = new JSONObject();
            d.put("sd", rate(r, 1, year, index));
            d.put("gjj", rate(r, 2, year, index));
            return d;
        });
        s.open(C + "samebx", r -> schedule(r, true));
        s.open(C + "samebj", r -> schedule(r, false));
    }

    private static JSONObject calcConfig(Req r) {
        int loanType = r.num("loanType", 1);
        JSONObject cfg = r.store.find("calcConfig", "loanType", loanType);
        if (cfg == null) throw ApiError.fail("贷款类型错误");
        return cfg;
    }

    private static List<JSONObject> options(Req r) {
        return r.store.table("calcRateOptions");
    }

    /** The base rate (%) of the loan type for a term, times the chosen option's factor, 2 decimals. */
    private static double rate(Req r, int loanType, int year, int index) {
        JSONObject base = r.store.find("calcBaseRates", "loanType", loanType);
        JSONArray bands = base.getJSONArray("bands");
        double rate = 0;
        for (int i = 0; i < bands.size(); i++) {
            JSONObject b = bands.getJSONObject(i);
            if (year <= b.getIntValue("maxYear") || i == bands.size() - 1) {
                rate = b.getDoubleValue("rate");
                break;
            }
        }
        return round(rate * options(r).get(index).getDoubleValue("factor"));
    }

    /**
     * Repayment schedule: loanType 1 commercial (syTotal, syRates), 2 provident fund (gjjTotal, gjjRates), 3 both;
     * calcType 2 takes the commercial/fund amount as area x unitPrice x percentage/10. Equal instalment (bx) or
     * equal principal (bj), monthly, from firstDate.
     */
    private static Object schedule(Req r, boolean bx) {
        int loanType = r.num("loanType", 1);
        int months = r.num("months", 0);
        if (months <= 0) throw new ApiError("PARAMETER_ERROR", "参数错误 months");
        double sy = 0, gjj = 0;
        double byArea = r.num("calcType", 1) == 2 ? r.dbl("area", 0) * r.dbl("unitPrice", 0) * r.num("percentage", 0) / 10 : -1;
        if (loanType == 1 || loanType == 3) sy = byArea >= 0 && loanType == 1 ? byArea : r.dbl("syTotal", 0);
        if (loanType == 2 || loanType == 3) gjj = byArea >= 0 && loanType == 2 ? byArea : r.dbl("gjjTotal", 0);
        if (sy + gjj <= 0) throw ApiError.fail("请输入贷款金额");
        double syRate = r.dbl("syRates", 0), gjjRate = r.dbl("gjjRates", 0);
        double[][] sySchedule = part(sy, syRate, months, bx), gjjSchedule = part(gjj, gjjRate, months, bx);
        Calendar c = Calendar.getInstance();
        try {
            String first = r.str("firstDate");
            if (first != null) c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(first));
        } catch (Exception e) {
            throw new ApiError("PARAMETER_ERROR", "参数错误 firstDate");
        }
        SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        List<JSONObject> infos = new ArrayList<>();
        double totalInterest = 0;
        for (int i = 0; i < months; i++) {
            double principal = sySchedule[i][0] + gjjSchedule[i][0], interest = sySchedule[i][1] + gjjSchedule[i][1], remainder = sySchedule[i][2] + gjjSchedule[i][2];
            totalInterest += interest;
            JSONObject row = new JSONObject(true);
            row.put("index", i + 1);
            row.put("indexDetail", "第" + (i + 1) + "期 " + ym.format(c.getTime()));
            row.put("monthlyPayments", fmt(principal + interest));
            row.put("monthlyPrincipal", fmt(principal));
            row.put("monthlyInterest", fmt(interest));
            row.put("remainder", fmt(remainder));
            infos.add(row);
            c.add(Calendar.MONTH, 1);
        }
        double total = sy + gjj;
        JSONObject d = new JSONObject(true);
        d.put("total", fmt(total / 10000));
        d.put("totalRefund", fmt((total + totalInterest) / 10000));
        d.put("totalInterest", fmt(totalInterest / 10000));
        d.put("monthlyPayments", infos.get(0).getString("monthlyPayments"));
        d.put("monthlyPrincipal", infos.get(0).getString("monthlyPrincipal"));
        d.put("months", String.valueOf(months));
        d.put("syRates", fmt(syRate));
        d.put("gjjRates", fmt(gjjRate));
        d.put("totalInfos", infos);
        return d;
    }

    /** Per month {principal, interest, remaining balance} of one loan at an annual rate in %. */
    static double[][] part(double amount, double annualRate, int months, boolean bx) {
        double[][] out = new double[months][3];
        double r = annualRate / 1200, left = amount;
        double instalment = r == 0 ? amount / months : amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
        for (int i = 0; i < months; i++) {
            double interest = left * r;
            double principal = bx ? instalment - interest : amount / months;
            if (i == months - 1) principal = left;
            left -= principal;
            out[i][0] = principal;
            out[i][1] = interest;
            out[i][2] = Math.max(0, left);
        }
        return out;
    }

    // ---------------------------------------------------------------- valuation (查房 / 询价)

    private static void enquiry(Server s) {
        String E = T + "enquiry/v/", M = P + "funder/minsheng/archive/v/";
        for (String path : new String[]{E + "getPropertyname", M + "getPropertyname"}) {
            s.post(path, r -> {
                String key = r.str("keyWord");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject p : r.store.table("estateProjects")) {
                    if (key == null || p.getString("projectName").contains(key)) {
                        JSONObject o = new JSONObject(true);
                        o.put("projectId", p.getString("projectId"));
                        o.put("projectName", p.getString("projectName"));
                        out.add(o);
                    }
                }
                return out;
            });
        }
        for (String path : new String[]{E + "getBuilding", M + "getBuilding"}) {
            s.post(path, r -> {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject b : r.store.where("estateBuildings", "projectId", r.need("propertyId"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("buildingId", b.getString("buildingId"));
                    o.put("buildingName", b.getString("buildingName"));
                    out.add(o);
                }
                return out;
            });
        }
        for (String path : new String[]{E + "getHouses", M + "getHouses"}) {
            s.post(path, r -> {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject h : r.store.where("estateHouses", "buildingId", r.need("buildingId"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("houseId", h.getString("houseId"));
                    o.put("houseName", h.getString("houseName"));
                    o.put("buildArea", h.getString("buildArea"));
                    out.add(o);
                }
                return out;
            });
        }
        // Valuation: the project's price per ㎡, times the floor factor of the house, times the area sent.
        s.post(E + "sendEnquiry", r -> {
            JSONObject project = r.store.find("estateProjects", "projectId", r.need("projectId"));
            if (project == null) throw ApiError.fail("未找到该物业");
            JSONObject house = r.store.find("estateHouses", "houseId", r.need("houseId"));
            double area = r.dbl("buildArea", 0);
            if (area <= 0) throw ApiError.fail("建筑面积不能为0");
            double unit = Math.round(project.getDoubleValue("unitPrice") * (house == null ? 1 : house.getDoubleValue("factor") == 0 ? 1 : house.getDoubleValue("factor")));
            JSONObject row = new JSONObject(true);
            row.put("uid", r.uid());
            row.put("projectName", r.need("projectName"));
            row.put("buildingName", r.str("buildingName"));
            row.put("houseName", r.str("houseName"));
            row.put("buildArea", r.need("buildArea"));
            row.put("unitPrice", String.valueOf((long) unit));
            row.put("totalPrice", String.valueOf(Math.round(unit * area)));
            row.put("createTime", System.currentTimeMillis());
            r.store.insert("enquiries", "id", row);
            return row.getIntValue("id");
        });
        s.post(E + "enquiryList", r -> {
            List<JSONObject> mine = newest(r.store.where("enquiries", "uid", r.uid()));
            int size = r.num("pagesize", 10), page = r.num("start", 0);
            return Store.page(mine, page + 1, size);
        });
        s.post(E + "enquiryDetail", r -> {
            JSONObject e = mine(r, "enquiries", "id", r.need("enquiryId"));
            return view(e);
        });
        s.post(E + "enquiryDel", r -> {
            String uid = r.uid();
            for (String id : r.csv("enquiryId")) {
                r.store.table("enquiries").removeIf(e -> Store.same(e.get("id"), id) && Store.same(e.get("uid"), uid));
            }
            r.msg = "删除成功";
            return null;
        });
    }

    // ---------------------------------------------------------------- archive query (查档)

    private static void archive(Server s) {
        String A = T + "archive/v/";
        s.post(A + "addArchive", r -> {
            int estateType = r.num("estateType", -1), type = r.num("type", -1);
            if (estateType < 0 || type < 0) throw new ApiError("PARAMETER_ERROR", "请选择查档方式和产权类型");
            JSONObject row = new JSONObject(true);
            row.put("uid", r.uid());
            row.put("estateType", estateType);
            row.put("type", type);
            row.put("identityNo", r.need("identityNo"));
            row.put("estateNo", r.need("estateNo"));
            row.put("yearNo", r.str("yearNo"));
            row.put("createTime", System.currentTimeMillis());
            row.put("flows", new JSONArray());
            r.store.insert("archives", "id", row);
            flow(row, 0, "已提交查档申请");
            lookUp(r, row);
            JSONObject d = new JSONObject(true);
            d.put("archiveId", row.getString("id"));
            d.put("eggshellurl", "");
            d.put("winnerId", -1);
            d.put("amount", 0);
            d.put("orderid", "CD" + row.getString("id"));
            return d;
        });
        s.post(A + "findAllArchive", r -> archiveList(r, r.uid(), r.num("currSize", 0), r.num("pageSize", 10)));
        s.post(P + "user/v/archiveList", r -> archiveList(r, customer(r), r.num("start", 0), r.num("pageSize", 10)));
        s.post(A + "delArchive", r -> {
            String uid = r.str("userUid") != null ? customer(r) : r.uid();
            for (String id : r.csv("archiveId")) {
                r.store.table("archives").removeIf(a -> Store.same(a.get("id"), id) && Store.same(a.get("uid"), uid));
            }
            r.msg = "删除成功";
            return null;
        });
        s.post(A + "addArchiveAgain", r -> {
            JSONObject a = mine(r, "archives", "id", r.need("id"));
            if (a.getIntValue("status") == 1) throw ApiError.fail("该产权已查询成功，无需再次查询");
            flow(a, 0, "已重新提交查档申请");
            lookUp(r, a);
            r.msg = "已重新查询";
            return null;
        });
        s.post(A + "getArchiveResult", r -> {
            String id = r.str("archiveId") != null ? r.str("archiveId") : r.need("id");
            JSONObject a = r.store.find("archives", "id", id);
            if (a == null || !(Store.same(a.get("uid"), r.uid()) || r.str("archiveId") != null)) throw ApiError.fail("查档记录不存在");
            JSONObject d = new JSONObject(true);
            d.put("type", a.getIntValue("type"));
            d.put("estateNo", a.getString("estateNo"));
            d.put("identityNo", a.getString("identityNo"));
            d.put("isQuery", a.getIntValue("status") == 1 ? 0 : 1);
            d.put("isHidden", 0);
            List<JSONObject> flows = new ArrayList<>();
            JSONArray fl = a.getJSONArray("flows");
            for (int i = fl.size() - 1; i >= 0; i--) flows.add(fl.getJSONObject(i));
            d.put("archiveFlowList", flows);
            return d;
        });
    }

    /** Compares the request with the registered titles: status 1 with the title's state, or 2 with why not. */
    private static void lookUp(Req r, JSONObject a) {
        JSONObject title = r.store.find("titles", "estateNo", a.getString("estateNo"));
        if (title == null) {
            a.put("status", 2);
            a.put("message", "未查到该产权信息，请核对房产证号");
        } else if (!Store.same(title.get("identityNo"), a.get("identityNo"))) {
            a.put("status", 2);
            a.put("message", "证件号码与产权人不符");
        } else if (!Store.same(title.get("estateType"), a.get("estateType"))) {
            a.put("status", 2);
            a.put("message", "产权证书类型不符");
        } else {
            a.put("status", 1);
            a.put("obligee", title.getString("obligee"));
            a.put("location", title.getString("location"));
            a.put("propertyStatus", title.getIntValue("propertyStatus"));
            a.put("message", "查档成功：" + title.getString("location") + "，产权状态：" + title.getString("state"));
        }
        flow(a, a.getIntValue("status"), a.getString("message"));
    }

    private static void flow(JSONObject a, int status, String message) {
        JSONObject f = new JSONObject(true);
        f.put("status", status);
        f.put("message", message);
        f.put("createTimeStr", Server.timeStr(System.currentTimeMillis()));
        a.getJSONArray("flows").add(f);
    }

    /** page: 0-based (the record screen counts pages from 0). */
    private static Object archiveList(Req r, String uid, int page, int size) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : Store.page(newest(r.store.where("archives", "uid", uid)), page + 1, size)) {
            v.remove("flows");
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- filing search (办文)

    private static void docSearch(Server s) {
        String D = T + "docSearch/v/";
        s.post(D + "add", r -> {
            String docNo = r.need("docNo").trim();
            JSONObject doc = r.store.find("docs", "docNo", docNo);
            if (doc == null) throw ApiError.fail("未查到该办文编号，请核对后重试");
            JSONObject row = new JSONObject(true);
            row.put("uid", r.uid());
            row.put("docNo", docNo);
            row.put("createTime", System.currentTimeMillis());
            r.store.insert("docSearches", "id", row);
            return refreshDoc(r, row);
        });
        s.post(D + "page", r -> docPage(r, r.uid()));
        s.post(P + "user/v/docSearchList", r -> docPage(r, customer(r)));
        s.post(D + "reAdd", r -> {
            JSONObject row = mine(r, "docSearches", "id", r.need("id"));
            r.msg = "已重新查询";
            return refreshDoc(r, row);
        });
        s.post(D + "detail", r -> refreshDoc(r, mine(r, "docSearches", "id", r.need("id"))));
    }

    /** The search row with the filing's current state: serial, matter, status (the latest step) and the steps. */
    private static JSONObject refreshDoc(Req r, JSONObject row) {
        JSONObject doc = r.store.find("docs", "docNo", row.getString("docNo"));
        JSONArray steps = doc.getJSONArray("steps");
        List<JSONObject> list = new ArrayList<>();
        for (int i = steps.size() - 1; i >= 0; i--) {
            JSONObject st = steps.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("acceptTime", st.getString("acceptTime"));
            o.put("replyDate", st.getString("replyDate"));
            o.put("status", st.getString("status"));
            o.put("createTimeStr", st.getString("acceptTime"));
            list.add(o);
        }
        row.put("serialNo", doc.getString("serialNo"));
        row.put("docItem", doc.getString("docItem"));
        row.put("status", steps.isEmpty() ? "已受理" : steps.getJSONObject(steps.size() - 1).getString("status"));
        row.put("acceptTime", steps.isEmpty() ? "" : steps.getJSONObject(0).getString("acceptTime"));
        row.put("replyDate", steps.isEmpty() ? "" : steps.getJSONObject(steps.size() - 1).getString("replyDate"));
        // A finished filing can not be searched again.
        row.put("isSearch", !doc.getBooleanValue("finished"));
        JSONObject v = view(row);
        v.put("doclist", list);
        return v;
    }

    private static Object docPage(Req r, String uid) {
        List<JSONObject> rows = newest(r.store.where("docSearches", "uid", uid));
        int offset = r.num("start", 0), size = r.num("pagesize", 10);
        List<JSONObject> out = new ArrayList<>();
        for (int i = offset; i < rows.size() && i < offset + size; i++) out.add(rows.get(i));
        return out;
    }

    // ---------------------------------------------------------------- transfer price and tax (过户价 / 税费)

    private static void transferPrice(Server s) {
        String X = T + "transfer/price/v/";
        s.post(X + "getAuthCode", r -> {
            String key = "transfer:" + r.me().getString("mobile");
            r.server.storeCode("pic", key, String.format("%04d", new java.util.Random().nextInt(10000)));
            JSONObject d = new JSONObject();
            d.put("url", r.server.url() + "captcha/" + Server.md5(key) + ".png");
            return d;
        });
        s.post(X + "query", r -> {
            r.server.checkCode("pic", "transfer:" + r.me().getString("mobile"), r.need("authCode"));
            JSONObject title = r.store.find("titles", "estateNo", r.need("estateNo"));
            if (title == null) throw ApiError.fail("未查到该房产证号的评估价");
            double area = r.dbl("area", 0);
            if (area <= 0) throw ApiError.fail("请输入建筑面积");
            JSONObject row = new JSONObject(true);
            row.put("uid", r.uid());
            row.put("type", 0);
            row.put("status", 1);
            row.put("obligee", r.need("obligee"));
            row.put("identityNo", r.str("identityNo"));
            row.put("unitName", r.str("unitName"));
            row.put("estateNo", r.need("estateNo"));
            row.put("estateType", r.need("estateType"));
            row.put("residenceType", r.num("residenceType", 0));
            row.put("area", area);
            row.put("transferPrice", (double) Math.round(title.getDoubleValue("assessPrice") * area));
            row.put("createTime", System.currentTimeMillis());
            if (r.num("type", 0) == 1) tax(r, row);
            r.store.insert("transferPrices", "id", row);
            return row.getString("id");
        });
        s.post(X + "updateTax", r -> {
            JSONObject row = mine(r, "transferPrices", "id", r.need("id"));
            if (r.str("residenceType") != null) row.put("residenceType", r.num("residenceType", 0));
            tax(r, row);
            return row.getString("id");
        });
        s.post(X + "getMineRecords", r -> {
            // start: the 1-based page
            return Store.page(newest(r.store.where("transferPrices", "uid", r.uid())), r.num("start", 1), r.num("pagesize", 10));
        });
        s.post(X + "detail", r -> view(mine(r, "transferPrices", "id", r.need("id"))));
    }

    /**
     * Taxes on the transfer price (Shenzhen rules, simplified): VAT 5.3% / 1.05 under 2 years, or on the gain for a
     * non-ordinary home; deed tax 1% (first home up to 90㎡), 1.5% (first home), 3% otherwise; income tax 1% of the
     * price assessed (核定) or 20% of the gain verified (核实), none for an only home held 5 years; trade fee 3 yuan/㎡;
     * registration 80; stamp duty 5. range: 0 under 2 years, 1 two to five, 2 over five; onlyHouse/firstHouse 1 = yes.
     */
    static void tax(Req r, JSONObject row) {
        int range = r.num("range", -1), only = r.num("onlyHouse", -1), first = r.num("firstHouse", -1);
        if (range < 0 || only < 0 || first < 0) throw new ApiError("PARAMETER_ERROR", "请选择购房期限、是否唯一、是否首套");
        double reg = r.dbl("regPrice", -1);
        if (reg < 0) throw new ApiError("PARAMETER_ERROR", "请输入房产登记价格");
        double price = row.getDoubleValue("transferPrice"), area = row.getDoubleValue("area");
        boolean ordinary = row.getIntValue("residenceType") == 0;
        double land = range == 0 ? price / 1.05 * 0.053 : ordinary ? 0 : Math.max(0, price - reg) / 1.05 * 0.053;
        double deed = price * (first == 1 ? (area <= 90 ? 0.01 : 0.015) : 0.03);
        boolean exempt = range == 2 && only == 1;
        double incomeHd = exempt ? 0 : price * 0.01;
        double incomeHs = exempt ? 0 : Math.max(0, price - reg - land) * 0.2;
        double tran = area * 3, regFees = 80, applique = 5;
        double common = land + deed + tran + regFees + applique;
        row.put("type", 1);
        row.put("range", range);
        row.put("onlyHouse", only);
        row.put("firstHouse", first);
        row.put("regPrice", reg);
        row.put("landTax", round(land));
        row.put("deedTax", round(deed));
        row.put("incomeTax", round(incomeHd));
        row.put("incomeTaxHs", round(incomeHs));
        row.put("tranFees", round(tran));
        row.put("regFees", regFees);
        row.put("applique", applique);
        row.put("tax", fmt(common + incomeHd) + "~" + fmt(common + incomeHs));
    }

    // ---------------------------------------------------------------- bookings (预约看房)

    private static void booking(Server s) {
        String B = T + "booking/v/";
        s.post(B + "bookingList", r -> Store.page(newest(r.store.where("bookings", "uid", r.uid())), r.num("currPage", 0) + 1, r.num("pageSize", 100)));
        s.post(P + "user/v/bookingList", r -> Store.page(newest(r.store.where("bookings", "uid", customer(r))), r.num("start", 0) + 1, r.num("pageSize", 100)));
        s.post(B + "deleteDetails", r -> {
            String uid = r.uid();
            for (String id : r.csv("detailIds")) {
                r.store.table("bookings").removeIf(b -> Store.same(b.get("id"), id) && Store.same(b.get("uid"), uid));
            }
            r.msg = "删除成功";
            return null;
        });
        s.post(B + "cancelBooking", r -> {
            JSONObject b = mine(r, "bookings", "id", r.need("id"));
            int status = b.getIntValue("status");
            if (status != 0 && status != 1) throw ApiError.fail("该预约不能取消");
            b.put("status", 2);
            r.msg = "已取消预约";
            return null;
        });
        // The booking H5 page (GET: the form, filled from a record when id is given; POST: book) and a record's detail page.
        s.raw("/estate/agent/h5/tools/booking/v/", ex -> bookingPage(s, ex));
    }

    private static void bookingPage(Server s, HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) q.putAll(form(new String(Server.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        String path = Server.path(ex);
        JSONObject user = h5User(s, q);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>预约看房</title></head><body>");
        if (user == null) {
            html.append("<p>登录已失效，请重新登录</p>");
        } else if (path.endsWith("/detail")) {
            JSONObject b = s.store().find("bookings", "id", q.get("id"));
            if (b == null || !Store.same(b.get("uid"), user.get("uid"))) {
                html.append("<p>预约记录不存在</p>");
            } else {
                String[] states = {"预约中", "预约成功", "预约失败", "已受理"};
                int st = b.getIntValue("status");
                html.append("<h3>").append(esc(b.getString("houseName"))).append("</h3>")
                        .append("<p>业务事项：").append(esc(b.getString("bookingType"))).append("</p>")
                        .append("<p>登记点：").append(esc(b.getString("registrationAreaOid"))).append("</p>")
                        .append("<p>办理日期：").append(esc(b.getString("bookingDate"))).append(" ").append(esc(b.getString("workTimeSolt"))).append("</p>")
                        .append("<p>状态：").append(st >= 0 && st < states.length ? states[st] : "").append("</p>");
                if (b.getString("bookingCode") != null) html.append("<p>预约码：").append(esc(b.getString("bookingCode"))).append("</p>");
            }
        } else if ("POST".equals(ex.getRequestMethod())) {
            String house = q.get("houseName"), type = q.get("bookingType"), area = q.get("registrationAreaOid"), date = q.get("bookingDate"), slot = q.get("workTimeSolt");
            if (empty(house) || empty(type) || empty(area) || empty(date) || empty(slot)) {
                html.append("<p>请填写完整的预约信息</p>");
            } else {
                JSONObject b = q.get("id") == null ? null : s.store().find("bookings", "id", q.get("id"));
                if (b == null || !Store.same(b.get("uid"), user.get("uid"))) {
                    b = new JSONObject(true);
                    b.put("uid", user.getString("uid"));
                    s.store().insert("bookings", "id", b);
                }
                b.put("houseName", house);
                b.put("bookingType", type);
                b.put("registrationAreaOid", area);
                b.put("bookingDate", date);
                b.put("workTimeSolt", slot);
                b.put("status", 0);
                b.put("createTime", System.currentTimeMillis());
                html.append("<p>预约已提交，请在预约记录中查看结果</p>");
            }
        } else {
            JSONObject b = q.get("id") == null ? null : s.store().find("bookings", "id", q.get("id"));
            if (b != null && !Store.same(b.get("uid"), user.get("uid"))) b = null;
            html.append("<form method=\"post\">");
            for (String k : new String[]{"uid", "deviceId"}) html.append(hidden(k, q.get(k)));
            if (b != null) html.append(hidden("id", b.getString("id")));
            String[][] fields = {{"houseName", "房产名称"}, {"bookingType", "业务事项"}, {"registrationAreaOid", "登记点"}, {"bookingDate", "办理日期"}, {"workTimeSolt", "时段"}};
            for (String[] f : fields) {
                html.append("<p>").append(f[1]).append("<input name=\"").append(f[0]).append("\" value=\"")
                        .append(b == null ? "" : esc(b.getString(f[0]))).append("\"></p>");
            }
            html.append("<button type=\"submit\">提交预约</button></form>");
        }
        html.append("</body></html>");
        Server.send(ex, 200, "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The user a page's uid (RSA) + deviceId name, as the app's calls do; null when not logged in there. */
    private static JSONObject h5User(Server s, Map<String, String> q) {
        try {
            String uid = Server.decrypt(q.get("uid"));
            JSONObject session = s.store().find("sessions", "uid", uid);
            if (session == null || !Store.same(session.get("deviceId"), q.get("deviceId"))) return null;
            return s.store().find("users", "uid", uid);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (s == null) return out;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return out;
    }

    private static String hidden(String k, String v) {
        return "<input type=\"hidden\" name=\"" + k + "\" value=\"" + esc(v) + "\">";
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    // ---------------------------------------------------------------- helpers

    /** The customer (team member) named by userUid; the caller's own uid when absent. */
    private static String customer(Req r) {
        String u = r.str("userUid");
        if (u == null) return r.uid();
        r.me();
        try {
            return Server.decrypt(u);
        } catch (ApiError e) {
            return u;
        }
    }

    /** The caller's row of a table by id; FAIL when absent or someone else's. */
    private static JSONObject mine(Req r, String table, String key, String id) {
        JSONObject row = r.store.find(table, key, id);
        if (row == null || !Store.same(row.get("uid"), r.uid())) throw ApiError.fail("记录不存在");
        return row;
    }

    /** Copies, newest first, with createTimeStr / createtimestr. */
    private static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) out.add(view(row));
        out.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return out;
    }

    private static JSONObject view(JSONObject row) {
        JSONObject c = new JSONObject(new java.util.LinkedHashMap<>(row));
        if (row.get("createTime") != null) {
            String t = Server.timeStr(row.getLongValue("createTime"));
            c.put("createTimeStr", t);
            c.put("createtimestr", t);
        }
        return c;
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

}
