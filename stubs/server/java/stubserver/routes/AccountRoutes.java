// Stands in for the app's backend: accounts, login and sessions, SMS and picture codes, the own profile.
package stubserver.routes;

import com.alibaba.fastjson.JSONObject;

import stubserver.ApiError;
import stubserver.Req;
import stubserver.Server;
import stubserver.Store;

import static stubserver.Server.A;
import static stubserver.Server.P;

public class AccountRoutes {
    /** Register attempts that may fail before a picture code is asked for. */
    static final int FAILS_BEFORE_CAPTCHA = 3;

    public static void register(Server s) {
        s.open(A + "v/420/login", AccountRoutes::passwordLogin);
        s.open(A + "v/login", AccountRoutes::passwordLogin);
        // A code goes to any mobile: logging in with it makes the account of a new one (no name or password yet).
        s.open(A + "v/getPhoneLoginCode", r -> {
            String mobile = r.needRsa("mobile");
            r.server.sendCode("login", mobile);
            r.msg = "验证码已发送";
            return null;
        });
        s.open(A + "v/phoneLogin", r -> {
            String mobile = r.needRsa("mobile");
            r.server.checkCode("login", mobile, r.need("verifyCode"));
            JSONObject u = r.store.find("users", "mobile", mobile);
            if (u == null) {
                u = create(r, mobile, "", "", null);
                u.put("setPwd", false);
            }
            return login(r, u);
        });
        s.open(A + "v/phoneCode", r -> {
            String mobile = r.needRsa("mobile");
            user(r, mobile);
            r.server.sendCode("forget", mobile);
            r.msg = "验证码已发送";
            return null;
        });
        s.open(A + "v/resetpwd", r -> {
            String mobile = r.need("mobile");
            JSONObject u = user(r, mobile);
            r.server.checkCode("forget", mobile, r.need("verifycode"));
            u.put("password", password(r.need("pwd")));
            u.put("setPwd", true);
            r.msg = "密码重置成功，请重新登录";
            return null;
        });
        s.open(A + "getRegisterSmsCode", r -> sendCodeToNewMobile(r, "register"));
        s.open(A + "user/phoneCode", r -> sendCodeToNewMobile(r, "help"));
        // The picture code: generated per mobile, drawn by the /captcha/ raw route.
        s.open(A + "v/getPicVerifyCode", r -> {
            String mobile = r.rsa("mobile");
            if (mobile == null) return null;
            r.server.storeCode("pic", mobile, String.format("%04d", (int) (Math.random() * 10000)));
            return r.server.url() + "captcha/" + Server.md5(mobile) + ".png";
        });
        s.open(A + "v/440/registerAgent", AccountRoutes::registerAgent);
        s.open("system/user/v/reg", r -> {
            String mobile = r.need("mobile");
            r.server.checkCode("register", mobile, r.need("verifyCode"));
            create(r, mobile, password(r.need("pwd")), mobile, null);
            r.msg = "注册成功";
            return null;
        });
        s.open(A + "user/HelpReg", r -> {
            String mobile = r.need("mobile");
            r.server.checkCode("help", mobile, r.need("verifyCode"));
            JSONObject inviter = inviter(r, r.rsa("estateInvitationCode"));
            JSONObject u = create(r, mobile, password(r.need("pwd")), r.need("name"), inviter);
            r.msg = "注册成功";
            return r.server.userView(u);
        });
        s.open(A + "v/loginOut", r -> {
            JSONObject session = null;
            String enc = r.str("uid");
            if (enc != null) session = r.store.find("sessions", "uid", Server.decrypt(enc));
            if (session != null && !Store.same(session.get("deviceId"), r.str("deviceId"))) {
                throw new ApiError("ESTATE_AGENT_OTHER_DEVICE_LOGOUT", "您的账号已在其他设备登录");
            }
            if (session != null) r.store.delete("sessions", "uid", session.get("uid"));
            r.msg = "已退出登录";
            return null;
        });
        s.post(P + "system/agent/v/examineLoginStatus", r -> null);
        s.post(P + "system/agent/v/getMineInfo", r -> r.server.userView(r.me()));
        s.post(P + "v/modifyAgentInfo", r -> {
            JSONObject u = r.me();
            for (String k : new String[]{"trueName", "cover", "intro"}) if (r.str(k) != null) u.put(k, r.str(k));
            String pwd = r.rsa("password");
            if (pwd != null) {
                u.put("password", password(pwd));
                u.put("setPwd", true);
            }
            String code = r.str("invitationCode");
            if (code != null && u.get("inviterUid") == null) u.put("inviterUid", inviter(r, code).get("uid"));
            return null;
        });
        s.post(P + "system/agent/v/modificationpwd", r -> {
            JSONObject u = r.me();
            if (!r.needRsa("oldpwd").equals(u.getString("password"))) throw ApiError.fail("原密码错误");
            u.put("password", password(r.needRsa("newpwd")));
            r.msg = "密码修改成功";
            return null;
        });
        // type 0: a code to the current phone; otherwise to the new phone, which must be free.
        s.post(P + "system/agent/v/getChangePhoneAuthCode", r -> {
            String mobile = r.need("mobile");
            if (r.num("type", 0) == 0) {
                if (!mobile.equals(r.me().getString("mobile"))) throw ApiError.fail("手机号与当前账号不一致");
                r.server.sendCode("phoneOld", mobile);
            } else {
                if (r.store.find("users", "mobile", mobile) != null) throw ApiError.fail("该手机号已注册");
                r.server.sendCode("phoneNew", mobile);
            }
            r.msg = "验证码已发送";
            return null;
        });
        s.post(P + "system/agent/v/verifyAuthCode", r -> {
            r.server.checkCode("phoneOld", r.me().getString("mobile"), r.need("verifyCode"));
            return null;
        });
        s.post(P + "system/agent/v/changePhone", r -> {
            String mobile = r.need("mobile");
            if (r.store.find("users", "mobile", mobile) != null) throw ApiError.fail("该手机号已注册");
            r.server.checkCode("phoneNew", mobile, r.need("verifyCode"));
            r.me().put("mobile", mobile);
            r.msg = "手机号已更换，请重新登录";
            return null;
        });
        // Real-name certification: the card holder becomes the verified name.
        s.post(P + "system/agent/v/bindBankAccount", r -> {
            JSONObject u = r.me();
            String certId = r.needRsa("certId");
            if (!certId.matches("\\d{17}[\\dXx]")) throw ApiError.fail("身份证号格式错误");
            u.put("trueName", r.needRsa("name"));
            u.put("bankCardName", u.get("trueName"));
            u.put("bankCardAccount", r.needRsa("account"));
            u.put("bankCardCertId", certId);
            u.put("bankCardMobile", r.needRsa("mobile"));
            u.put("verify", 1);
            r.msg = "认证成功";
            return null;
        });
        s.post(P + "system/agent/v/440/bindInvitationCode", r -> {
            JSONObject u = r.me();
            if (u.get("inviterUid") != null) throw ApiError.fail("您已绑定过邀请人");
            JSONObject inviter = inviter(r, r.need("invitationCode"));
            if (inviter == u) throw ApiError.fail("不能绑定自己的邀请码");
            u.put("inviterUid", inviter.get("uid"));
            u.put("bindTime", System.currentTimeMillis());
            return r.server.userView(u);
        });
        s.open(P + "system/agent/v/confirmInvitationCode", r -> {
            JSONObject o = new JSONObject();
            o.put("name", inviter(r, r.need("invitationCode")).get("trueName"));
            return o;
        });
        s.post(P + "system/wei/chat/v/getWeiChatServiceQrCode", r -> config(r, "weChatServiceQrCode"));
        s.post(P + "system/wei/chat/v/unBindWeiChat", r -> {
            if (r.me().remove("openId") == null) throw ApiError.fail("未绑定微信");
            return null;
        });
        s.post(P + "system/feedback/v/apply", r -> {
            JSONObject f = new JSONObject();
            f.put("uid", r.uid());
            f.put("content", r.need("content"));
            f.put("createTime", System.currentTimeMillis());
            r.store.insert("feedbacks", "id", f);
            r.msg = "感谢您的反馈";
            return null;
        });
        s.open(A + "error/log/v/addNew", r -> {
            JSONObject e = new JSONObject();
            for (String k : new String[]{"deviceId", "version", "reason", "type", "sversion"}) e.put(k, r.str(k));
            e.put("uid", r.user == null ? null : r.user.get("uid"));
            e.put("createTime", System.currentTimeMillis());
            r.store.insert("errorLogs", "id", e);
            return null;
        });
        s.post(P + "system/region/v/recordRegion", r -> {
            String code = r.need("regionCode");
            if (r.store.find("cities", "regionCode", code) == null) throw ApiError.fail("城市不存在");
            r.me().put("regionCode", code);
            return null;
        });
        s.open("/estate/system/app/getAppVersion", r -> {
            JSONObject v = r.store.find("appVersions", "plantform", r.need("plantform"));
            if (v == null) throw ApiError.fail("没有版本信息");
            return v;
        });
        s.post(P + "v/getAgentCard", r -> {
            JSONObject o = new JSONObject();
            o.put("cover", r.me().get("cover"));
            return o;
        });
    }

    private static Object passwordLogin(Req r) {
        JSONObject u = user(r, r.need("mobile"));
        if (!r.needRsa("pwd").equals(u.getString("password"))) throw ApiError.fail("账号或密码错误");
        return login(r, u);
    }

    private static Object registerAgent(Req r) {
        String mobile = r.needRsa("mobile");
        JSONObject fails = r.store.find("registerFails", "mobile", mobile);
        try {
            if (fails != null && fails.getIntValue("count") >= FAILS_BEFORE_CAPTCHA) {
                JSONObject pic = r.store.find("codes", "key", "pic:" + mobile);
                if (pic == null || !pic.getString("code").equalsIgnoreCase(String.valueOf(r.str("authCode")))) {
                    throw ApiError.fail("图片验证码错误");
                }
            }
            if (r.store.find("users", "mobile", mobile) != null) throw new ApiError("ACCOUNT_REGISTERED", "该手机号已注册");
            r.server.checkCode("register", mobile, r.need("verifyCode"));
            String code = r.str("invitationCode");
            JSONObject u = create(r, mobile, password(r.needRsa("password")), r.need("trueName"), code == null ? null : inviter(r, code));
            r.store.delete("registerFails", "mobile", mobile);
            r.store.delete("codes", "key", "pic:" + mobile);
            r.msg = "注册成功";
            return login(r, u);
        } catch (ApiError e) {
            if (fails == null) {
                fails = new JSONObject();
                fails.put("mobile", mobile);
                r.store.insert("registerFails", null, fails);
            }
            fails.put("count", fails.getIntValue("count") + 1);
            throw e;
        }
    }

    private static JSONObject user(Req r, String mobile) {
        JSONObject u = r.store.find("users", "mobile", mobile);
        if (u == null) throw ApiError.fail("该手机号未注册");
        return u;
    }

    /** Sends a code of this kind to a mobile that has no account yet. */
    private static Object sendCodeToNewMobile(Req r, String kind) {
        String mobile = r.needRsa("mobile");
        if (r.store.find("users", "mobile", mobile) != null) throw new ApiError("ACCOUNT_REGISTERED", "该手机号已注册");
        r.server.sendCode(kind, mobile);
        r.msg = "验证码已发送";
        return null;
    }

    private static Object login(Req r, JSONObject u) {
        r.server.login(u, r.str("deviceId"));
        u.put("lastLoginTime", System.currentTimeMillis());
        return r.server.userView(u);
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 16) throw ApiError.fail("密码长度应为6-16位");
        return pwd;
    }

    /** The user whose invitation code is code (or its MD5). */
    static JSONObject inviter(Req r, String code) {
        for (JSONObject u : r.store.table("users")) {
            String c = u.getString("invitationCode");
            if (c != null && (c.equalsIgnoreCase(code) || Server.md5(c).equalsIgnoreCase(code))) return u;
        }
        throw ApiError.fail("邀请码不存在");
    }

    static Object config(Req r, String key) {
        JSONObject row = r.store.find("config", "key", key);
        return row == null ? null : row.get("value");
    }

    /** A new agent (role 0) with its own five-character invitation code, work number and IM account. */
    private static JSONObject create(Req r, String mobile, String password, String trueName, JSONObject inviter) {
        if (r.store.find("users", "mobile", mobile) != null) throw new ApiError("ACCOUNT_REGISTERED", "该手机号已注册");
        if (!mobile.matches("1\\d{10}")) throw ApiError.fail("手机号格式错误");
        long id = r.store.nextId("users", "id");
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("uid", Server.token(16));
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("trueName", trueName);
        u.put("userName", trueName);
        u.put("role", 0);
        u.put("roleName", "经纪人");
        u.put("grade", 0);
        u.put("levelNo", "1");
        u.put("levelName", "见习经纪人");
        u.put("verify", 0);
        u.put("setPwd", true);
        u.put("iage", false);
        u.put("workNo", String.format("N%06d", id));
        String code;
        do {
            code = Server.token(3).substring(1).toUpperCase();
        } while (r.store.find("users", "invitationCode", code) != null);
        u.put("invitationCode", code);
        u.put("easeMobUserName", "agent" + id);
        u.put("easeMobPassWord", Server.token(6));
        u.put("regionCode", r.str("regionCode") == null ? "340" : r.str("regionCode"));
        if (inviter != null) u.put("inviterUid", inviter.get("uid"));
        u.put("createTime", System.currentTimeMillis());
        return r.store.insert("users", "id", u);
    }
}
