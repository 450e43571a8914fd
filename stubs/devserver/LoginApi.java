// Stand-in for the app's HTTP backend: the endpoints of login and session (SMS code, login,
// register, UserSig, token check). Written for this project from the app's callers.
package devserver;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Field names follow the getters of LoginBean and VerificationCodeBean. */
final class LoginApi {

    private LoginApi() {
    }

    static void register() {
        DevServer.route("POST", "v1/other/sms/send", false, LoginApi::sendSms);
        DevServer.route("POST", "v1/other/sms/verify", false, LoginApi::verifySms);
        DevServer.route("POST", "v1/user/newlogin", false, LoginApi::login);
        DevServer.route("POST", "v1/user/newregister", false, LoginApi::register);
        DevServer.route("POST", "v1/chat/sign/user_gen", true, LoginApi::userGen);
        DevServer.route("POST", "/v1/user/token", true, call -> Call.ok(call.userId()));
        DevServer.route("POST", "/v1/user/imsignout", true, call -> {
            State.get().recordImSignOut(call.userId(), call.str("name"));
            return Call.ok(null);
        });
        DevServer.route("POST", "v1/user/recommend", true, LoginApi::recommend);
    }

    /** {"phone"}: makes a code, "sends" it (the log line), answers {"phone"}. */
    private static Call.Reply sendSms(Call call) {
        String phone = call.str("phone");
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return Call.fail(2002, "手机号格式不正确");
        }
        State.User user = State.get().userByPhone(phone);
        if (user != null && user.banned) {
            return Call.fail(2012, "账号被封禁");
        }
        String code = State.get().sendSms(phone);
        DevServer.log("SMS code for " + phone + ": " + code);
        return Call.ok(Collections.singletonMap("phone", phone));
    }

    /** {"phone","code"}: checks a code without using it up. */
    private static Call.Reply verifySms(Call call) {
        Call.Reply refused = refuseCode(call.str("phone"), call.str("code"));
        return refused != null ? refused : Call.ok(null);
    }

    /** {"loginName","code"}: the user with a token; data null when the phone has no account yet. */
    private static Call.Reply login(Call call) {
        String phone = call.str("loginName");
        Call.Reply refused = refuseCode(phone, call.str("code"));
        if (refused != null) {
            return refused;
        }
        State.User user = State.get().userByPhone(phone);
        if (user == null) {
            // The code stays valid: v1/user/newregister sends it again.
            return Call.ok(null);
        }
        if (user.banned) {
            return Call.fail(2012, "账号被封禁");
        }
        State.get().consumeSms(phone);
        return Call.ok(loginBean(user, State.get().issueToken(user.id)));
    }

    /** {loginName, avatar, nickname, code}: a new user with a token. */
    private static Call.Reply register(Call call) {
        String phone = call.str("loginName");
        String nickname = call.str("nickname");
        Call.Reply refused = refuseCode(phone, call.str("code"));
        if (refused != null) {
            return refused;
        }
        if (State.get().userByPhone(phone) != null) {
            return Call.fail(4000, "手机号已被注册");
        }
        if (nickname == null || nickname.trim().isEmpty()) {
            return Call.fail(2002, "昵称不能为空");
        }
        State.User user = State.get().createUser(phone, nickname.trim(), call.str("avatar"));
        State.get().consumeSms(phone);
        return Call.ok(loginBean(user, State.get().issueToken(user.id)));
    }

    /** {"userId"}: a UserSig for the caller's own id. */
    private static Call.Reply userGen(Call call) {
        Long userId = call.lng("userId");
        if (userId == null || !userId.equals(call.userId())) {
            return Call.fail(2002, "参数验证异常");
        }
        return Call.ok(UserSig.gen(String.valueOf(userId)));
    }

    /** [caller]: recommendState 0 asks the app to pick groups, while any group is offered. */
    private static Call.Reply recommend(Call call) {
        State.User user = State.get().user(call.userId());
        Map<String, Object> bean = loginBean(user, null);
        boolean offered = State.get().groups().stream().anyMatch(g -> g.recommend);
        bean.put("recommendState", user.recommendState == 0 && offered ? 0 : 1);
        return Call.ok(Collections.singletonList(bean));
    }

    private static Call.Reply refuseCode(String phone, String code) {
        if (phone == null || phone.isEmpty()) {
            return Call.fail(2002, "手机号不能为空");
        }
        int result = State.get().checkSms(phone, code);
        if (result == 2007) {
            return Call.fail(2007, "短信验证码已过期，请重新获取");
        }
        return result == 2008 ? Call.fail(2008, "短信验证码错误") : null;
    }

    /** A user as LoginBean reads it; token only for the session owner. */
    static Map<String, Object> loginBean(State.User user, String token) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", user.id);
        bean.put("loginName", user.phone);
        bean.put("nickname", user.nickname);
        bean.put("avatar", State.fullUrl(user.avatar));
        bean.put("imageUrl", State.fullUrl(user.imageUrl));
        bean.put("gender", user.gender);
        bean.put("birthday", user.birthday);
        bean.put("intro", user.intro);
        bean.put("state", user.state);
        bean.put("prettyAccount", String.valueOf(user.id));
        bean.put("recommendState", user.recommendState);
        bean.put("createTime", format.format(new Date(user.createTime)));
        bean.put("updateTime", format.format(new Date(user.updateTime)));
        bean.put("token", token);
        return bean;
    }
}
