package backend;

import android.util.Base64;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.o;
import static backend.Backend.on;

/**
 * Part of the backend stand-in (see Backend): accounts. SMS codes (printed, not sent), the login
 * variants, guest registration, passwords, the own and other profiles, profile edits.
 */
final class Accounts {

    private Accounts() {
    }

    /** Profile fields an edit may set, under the names the requests and the beans use. */
    static final String[] PROFILE = {"nickName", "headImg", "sex", "birthday", "age", "interest",
            "constellation", "stature", "weight", "profession", "datingPurpose", "descr", "city"};
    /** The rows the profile editor counts toward 完善资料. */
    static final String[] PERFECT = {"constellation", "interest", "descr", "profession", "datingPurpose", "stature"};

    /** How many dating purposes a profile may hold at once (the server's setting). */
    static final int DATING_PURPOSE_MAX = 3;
    /** The dating purposes a profile edit offers (RespUserDetail.datingType, comma-separated). */
    static final String DATING_TYPES = "找玩伴,找知己,找对象,找听众,随便聊聊";

    static void install() {
        on(Accounts::sendSms, "/api/app/appSms", "/api/servicer/servicerSmsCase", "/api/app/getImgCode");
        on(Accounts::checkPuzzle, "/api/app/validateImgCode");
        on(c -> login(c, smsUser(c.s("phone"), c.s("authCode"))), "/api/app/smsLogin");
        on(c -> {
            throw new Backend.Fail("一键登录不可用，请使用验证码登录");
        }, "/api/app/oneKeyLogin", "/api/userExtend/oneKeyBindUserPhone");
        on(Accounts::accountLogin, "/api/app/apiLogin", "/api/app/apiUserNoLogin", "/api/app/phoneOrNoLogin");
        on(Accounts::thirdLogin, "/api/app/apiThirdLogin", "/api/app/apiThirdLoginEx");
        on(c -> {
            Store.User u = Store.find(c.s("userId"));
            if (u == null || !c.s("manyUserToken").equals(u.autoKey)) {
                throw new Backend.Fail("登录信息已过期，请重新登录");
            }
            return login(c, u);
        }, "/api/app/manyUserLogin");
        on(Accounts::guestReg, "/api/app/guestReg");
        on(c -> {
            Store.User u = c.me();
            u.tk = null;
            return o();
        }, "/api/app/appLogout");
        on(Accounts::setPassword, "/api/app/apiUpdatePwd", "/api/app/apiForgetPwd");
        on(Accounts::payPassword, "/api/app/updatePayPwd", "/api/app/validatePayPwd", "/api/app/validatePayPwdCode");
        on(Accounts::bindPhone, "/api/userExtend/bindUserPhoneEx");
        on(c -> {
            Store.User u = c.me();
            String phone = c.s("newPhone");
            if (!c.s("oldPhone").equals(u.phone)) {
                throw new Backend.Fail("原手机号不正确");
            }
            checkCode(phone, c.s("authCode"));
            if (Store.byPhone(phone) != null) {
                throw new Backend.Fail("该手机号已被绑定");
            }
            u.phone = phone;
            return o("phone", phone);
        }, "api/userExtend/replacePhoneStepTwo");
        on(c -> {
            Store.User u = c.me();
            if (!c.s("phone").equals(u.phone)) {
                throw new Backend.Fail("原手机号错误");
            }
            checkCode(u.phone, c.s("authCode"));
            return o();
        }, "api/userExtend/replacePhoneStepOne");
        on(c -> {
            Store.User u = Store.find(c.s("identityId"));
            if (u == null) {
                throw new Backend.Fail("账号不存在");
            }
            return o("id", u.identityId, "isBandPhone", u.phone.isEmpty() ? "0" : "1",
                    "noBandPhoneMsg", u.phone.isEmpty() ? "该账号未绑定手机号" : "");
        }, "api/userExtend/searchBindPhone");
        on(Accounts::updateProfile, "/api/userExtend/updateSelfInfoN");
        on(c -> {
            Store.User u = c.who("identityId", "userId");
            return o("identityId", u.identityId, "nickName", u.nick(), "userId", u.id, "headImg", u.str("headImg"));
        }, "/api/user/getUserInfo");
        on(c -> detail(c.me()), "/api/app/myProfileInfo");
        on(Accounts::otherProfile, "/api/user/profileInfoV");
        on(c -> {
            Store.User u = c.me();
            return o("userId", u.id, "imPwd", u.imPwd);
        }, "/api/user/imLoginError");
        on(c -> o("tk", c.me().tk), "/apiv1/user/getwebtk");
        on(c -> {
            Store.User u = c.me();
            u.p.addProperty("realName", c.s("name"));
            u.p.addProperty("identityCode", c.s("identityCode"));
            u.p.addProperty("drawcashAccount", c.s("drawcashAccount"));
            u.p.addProperty("isVeritified", "1");
            return o("isVeritified", "1");
        }, "/api/userExtend/identityVeritifiedExNew");
        on(c -> {
            Store.User u = c.me();
            u.p.addProperty("voiceIntroduction", c.any("voiceIntroduction", "voiceUrl", "url"));
            u.p.addProperty("duration", c.i("duration", c.i("time", 0)));
            return o("voiceIntroduction", u.str("voiceIntroduction"), "duration", c.i("duration", 0));
        }, "/api/user/upLoadVoiceIntroduction");
        on(c -> {
            Store.User u = c.me();
            u.p.remove("voiceIntroduction");
            u.p.remove("duration");
            return o();
        }, "/api/user/delVoiceIntroduction");
        on(c -> o("isLatestVersion", Store.release == null ? "1" : "0", "versionUpdatePopupFlag", "0",
                "androidUpgradeMap", Store.release), "/api/app/checkUpgrade");
    }

    // ---- SMS ----

    private static Object sendSms(Backend.Call c) {
        String phone = c.s("phone");
        if (phone.isEmpty() && c.user != null) {
            phone = c.user.phone;
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail("请输入正确的手机号");
        }
        if (c.is("/api/app/getImgCode") && tooManyAsks(phone)) {
            return puzzle(phone);
        }
        String code = String.valueOf(1000 + Store.RANDOM.nextInt(9000));
        Store.smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        if (c.is("/api/app/getImgCode")) {
            return o("type", "0", "phone", phone, "openFlag", "0");
        }
        return o("phone", phone);
    }

    /** How many codes a phone may ask for within ASK_WINDOW before a slider puzzle is asked first. */
    static final int ASK_LIMIT = 3;
    static final long ASK_WINDOW = 10 * 60 * 1000L;
    /** How far (as a fraction of the track) a slide may land from the piece's place. */
    static final float PUZZLE_TOLERANCE = 0.04f;

    private static boolean tooManyAsks(String phone) {
        List<Long> asks = Store.codeAsks.computeIfAbsent(phone, k -> new ArrayList<>());
        long now = Store.now();
        asks.removeIf(t -> now - t > ASK_WINDOW);
        asks.add(now);
        return asks.size() > ASK_LIMIT;
    }

    /**
     * A slider puzzle (RespCaptcha): b the picture with the piece's place cut out, s the piece (both
     * PNG, Base64), rateY the piece's top and token; the piece's left is kept for validateImgCode.
     */
    private static Object puzzle(String phone) {
        int w = 300;
        int h = 150;
        int side = 42;
        int x = (int) ((w - side) * (0.3f + 0.6f * Store.RANDOM.nextFloat()));
        int y = Store.RANDOM.nextInt(h - side);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                img.setRGB(i, j, java.awt.Color.HSBtoRGB((i + j) / 450f, 0.5f, 0.6f + 0.3f * ((i / 25 + j / 25) % 2)));
            }
        }
        java.awt.image.BufferedImage piece = new java.awt.image.BufferedImage(side, side, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < side; i++) {
            for (int j = 0; j < side; j++) {
                piece.setRGB(i, j, img.getRGB(x + i, y + j));
                img.setRGB(x + i, y + j, 0x303030);
            }
        }
        String token = Store.secret(16);
        Store.puzzles.put(token, new String[]{phone, String.valueOf((float) x / (w - side))});
        return o("type", "1", "phone", phone, "openFlag", "1", "token", token, "rateY", (float) y / (h - side),
                "b", png(img), "s", png(piece));
    }

    private static String png(java.awt.image.BufferedImage img) {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The slide of a puzzle: near the piece's place sends the code; a puzzle is answered once. */
    private static Object checkPuzzle(Backend.Call c) {
        String[] p = Store.puzzles.remove(c.s("token"));
        float rateX;
        try {
            rateX = Float.parseFloat(c.s("rateX"));
        } catch (NumberFormatException e) {
            rateX = -1;
        }
        if (p == null || !p[0].equals(c.s("phone")) || Math.abs(rateX - Float.parseFloat(p[1])) > PUZZLE_TOLERANCE) {
            throw new Backend.Fail("验证失败，请重新验证");
        }
        String code = String.valueOf(1000 + Store.RANDOM.nextInt(9000));
        Store.smsCodes.put(p[0], code);
        System.out.println("[backend] SMS code for " + p[0] + ": " + code);
        return o("phone", p[0]);
    }

    static void checkCode(String phone, String code) {
        String issued = Store.smsCodes.get(phone);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            throw new Backend.Fail("验证码错误");
        }
        Store.smsCodes.remove(phone);
    }

    private static Store.User smsUser(String phone, String code) {
        checkCode(phone, code);
        Store.User u = Store.byPhone(phone);
        if (u == null) {
            u = Store.newUser(false);
            u.phone = phone;
        }
        return u;
    }

    // ---- logins ----

    /** account = "phone or id;password" (the app's stored accountKey, or a typed password). */
    private static Object accountLogin(Backend.Call c) {
        String[] parts = Backend.openAccount(c.s("account")).split(";", -1);
        Store.User u = Store.find(parts[0]);
        String secret = parts.length > 1 ? parts[1] : "";
        if (u == null || u.guest || secret.isEmpty()
                || !(secret.equals(u.pwd) || (!c.is("/api/app/phoneOrNoLogin") && secret.equals(u.autoKey)))) {
            throw new Backend.Fail("账号或密码错误");
        }
        return login(c, u);
    }

    private static Object thirdLogin(Backend.Call c) {
        String type = c.s("type");
        String uid = c.is("/api/app/apiThirdLoginEx") ? c.s("uid")
                : Backend.openAccount(c.s("account")).split(";", -1)[0];
        if (uid.isEmpty()) {
            throw new Backend.Fail("授权信息有误");
        }
        String key = type + ":" + uid;
        Store.User u = null;
        for (Store.User x : Store.users.values()) {
            if (key.equals(x.thirdId)) {
                u = x;
            }
        }
        if (u == null) {
            u = Store.newUser(false);
            u.thirdId = key;
            set(u, "nickName", c.s("nickName"));
            set(u, "headImg", c.s("headImgHD"));
            set(u, "sex", c.s("sex"));
            set(u, "age", c.s("age"));
        }
        return login(c, u);
    }

    private static Object guestReg(Backend.Call c) {
        String device = c.s("deviceId");
        Store.User u = null;
        for (Store.User x : Store.users.values()) {
            if (x.guest && !device.isEmpty() && device.equals(x.deviceId)) {
                u = x;
            }
        }
        if (u == null) {
            u = Store.newUser(true);
            u.deviceId = device;
        }
        return o("guestId", u.id, "imPwd", u.imPwd, "deviceId", u.deviceId);
    }

    /** A new session for u: a new token (the key of its requests) and the RespLogin fields. */
    static JsonObject login(Backend.Call c, Store.User u) {
        boolean first = u.lastLogin == 0;
        u.lastLogin = Store.now();
        if (u.tk == null) {
            u.tk = Store.secret(24);
        }
        JsonObject j = detail(u);
        String account = u.phone.isEmpty() ? u.identityId : u.phone;
        boolean incomplete = u.str("nickName").isEmpty() || u.str("sex").isEmpty();
        Backend.put(j, "tk", u.tk);
        Backend.put(j, "token", u.tk);
        // sent sealed with the default key, as AppUtils.decryptLoginFields reads them
        Backend.put(j, "imPwd", Backend.seal(u.imPwd, DeviceIdProvider.defaultKey));
        Backend.put(j, "accountKey", Backend.seal(account + ";" + u.autoKey, DeviceIdProvider.defaultKey));
        Backend.put(j, "account", u.identityId);
        Backend.put(j, "authPhone", u.phone);
        Backend.put(j, "phoneThree", u.phone.length() > 3 ? u.phone.substring(u.phone.length() - 4) : "");
        Backend.put(j, "isBandPhone", u.phone.isEmpty() ? "0" : "1");
        Backend.put(j, "bindPhoneBtnStatus", u.phone.isEmpty() ? "1" : "0");
        Backend.put(j, "bindPhonePageStatus", "0");
        Backend.put(j, "isShowCompleteMaterial", incomplete ? "1" : "0");
        Backend.put(j, "isShowCompleteMaterialStatus", incomplete ? "1" : "0");
        Backend.put(j, "isThirdLogin", u.thirdId.isEmpty() ? "0" : "1");
        Backend.put(j, "isThirdReg", first ? "1" : "0");
        Backend.put(j, "isRegister", first ? "1" : "0");
        Backend.put(j, "loginType", "1");
        Backend.put(j, "manyUserToken", u.autoKey);
        Backend.put(j, "pwd", u.pwd.isEmpty() ? "0" : "1");
        Backend.put(j, "signInStatus", u.signInDays.contains(Misc.today()) ? "1" : "0");
        Backend.put(j, "income", u.diamondIncome);
        Backend.put(j, "recharge", u.rechargeTotal);
        Backend.put(j, "totalCharm", u.charm);
        Backend.put(j, "roomId", u.roomId);
        JsonArray infos = new JsonArray();
        infos.add(o("userId", u.id, "nickName", u.nick(), "headImg", u.str("headImg"), "costLevel", u.costLevel(),
                "sex", u.str("sex"), "age", u.age(), "identityId", u.identityId));
        j.add("userInfos", infos);
        j.add("summaryList", new JsonArray());
        j.add("roomAuthorize", new JsonArray());
        return j;
    }

    // ---- passwords and phone ----

    private static Object setPassword(Backend.Call c) {
        Store.User u;
        if (c.is("/api/app/apiUpdatePwd")) {
            u = c.me();
            if (c.s("pwd").isEmpty()) {
                throw new Backend.Fail("请输入密码");
            }
            u.pwd = c.s("pwd");
            return o("id", u.identityId);
        }
        String[] parts = Backend.openAccount(c.s("account")).split(";", -1);
        String second = parts.length > 1 ? parts[1] : "";
        if (c.o.has("authPhone")) {
            // "pwd;accountId", or for type 1 "phone;accountId" (a check of the code only)
            String phone = c.s("authPhone");
            checkCode(phone, c.s("authCode"));
            u = Store.find(second);
            if (u == null) {
                u = Store.byPhone(phone);
            }
            if (u == null || !phone.equals(u.phone)) {
                throw new Backend.Fail("账号与手机号不匹配");
            }
            if (!"1".equals(c.s("type"))) {
                u.pwd = parts[0];
            }
            return o("id", u.identityId);
        }
        // "phone;newPwd"
        checkCode(parts[0], c.s("authCode"));
        u = Store.byPhone(parts[0]);
        if (u == null) {
            throw new Backend.Fail("该手机号未注册");
        }
        u.pwd = second;
        return o("id", u.identityId);
    }

    private static Object payPassword(Backend.Call c) {
        Store.User u = c.me();
        if (c.is("/api/app/updatePayPwd")) {
            if (c.s("pwd").isEmpty() || !c.s("pwd").equals(c.s("configPwd"))) {
                throw new Backend.Fail("两次输入的密码不一致");
            }
            u.payPwd = c.s("pwd");
        } else if (c.is("/api/app/validatePayPwd")) {
            // RespValidatePayPwd: code "1" right, "-1" wrong (with the message the screen shows)
            boolean right = !u.payPwd.isEmpty() && u.payPwd.equals(c.s("pwd"));
            return o("code", right ? "1" : "-1", "msg", right ? "" : "支付密码错误");
        } else {
            checkCode(u.phone, c.s("authCode"));
        }
        return o();
    }

    /** Binds a phone (with its code) and, on the set-info screen, sets nickname, avatar and sex. */
    private static Object bindPhone(Backend.Call c) {
        Store.User u = c.me();
        String phone = c.s("phone");
        if (!phone.isEmpty() && !phone.equals(u.phone)) {
            checkCode(phone, c.s("sms"));
            Store.User other = Store.byPhone(phone);
            if (other != null && other != u) {
                throw new Backend.Fail("该手机号已被绑定");
            }
            u.phone = phone;
        }
        set(u, "nickName", c.s("nickName"));
        set(u, "headImg", c.s("headImg"));
        set(u, "sex", c.s("sex"));
        return o("isBandPhone", u.phone.isEmpty() ? "0" : "1", "phone", u.phone);
    }

    private static Object updateProfile(Backend.Call c) {
        Store.User u = c.me();
        for (String k : PROFILE) {
            if (c.o.has(k)) {
                set(u, k, c.s(k));
            }
        }
        if (c.o.has("description")) {
            set(u, "descr", c.s("description"));
        }
        if (c.s("birthday").matches("\\d+")) { // sent as epoch millis, kept and answered as yyyy-MM-dd
            set(u, "birthday", java.time.Instant.ofEpochMilli(Long.parseLong(c.s("birthday"))).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        }
        return o("headImg", u.str("headImg"), "nickName", u.nick(), "modifyDescr", u.str("descr"),
                "modifyHeadImg", u.str("headImg"), "modifyNickName", u.nick(),
                "modifyDescrStatus", "0", "modifyHeadImgStatus", "0", "modifyNickNameStatus", "0", "stateResult", true);
    }

    static void set(Store.User u, String k, String v) {
        if (v != null && !v.isEmpty()) {
            u.p.addProperty(k, v);
        }
    }

    // ---- projections ----

    /** The sex a user is answered with: one who never gave it reads as 1. */
    static String sex(Store.User u) {
        return u.str("sex").isEmpty() ? "1" : u.str("sex");
    }

    /** The fields most user beans share, as seen by viewer (null: nobody signed in). */
    static JsonObject card(Store.User u, Store.User viewer) {
        JsonObject j = o("userId", u.id, "identityId", u.identityId, "nickName", u.nick(), "nick", u.nick(),
                "headImg", u.str("headImg"), "sex", sex(u), "age", u.age(),
                "descr", u.str("descr"), "costLevel", u.costLevel(), "anchorLevel", u.anchorLevel(),
                "isUserMember", u.member() ? "1" : u.memberExpire > 0 ? "0" : "3", "isExpire", u.member() ? "2" : u.memberExpire > 0 ? "1" : "0",
                "expire", u.member() ? String.valueOf(u.memberExpire) : "",
                "isAttention", viewer != null && viewer.follows.contains(u.id) ? "1" : "0",
                "isOurUser", "0", "isService", "0", "isVeritified", u.str("isVeritified").isEmpty() ? "0" : "1",
                "idNoLevel", "1", "loginTime", u.lastLogin, "latestLoginTime", u.lastLogin,
                "roomId", u.inRoom, "city", u.str("city"), "grade", u.member() ? "1" : "0");
        for (String k : new String[]{"constellation", "profession", "interest", "stature", "weight",
                "datingPurpose", "birthday", "voiceIntroduction"}) {
            j.addProperty(k, u.str(k));
        }
        j.addProperty("duration", u.p.has("duration") ? u.p.get("duration").getAsInt() : 0);
        return j;
    }

    /** The own profile (RespUserDetail, RespLogin): card plus counts and balances. */
    static JsonObject detail(Store.User u) {
        JsonObject j = card(u, null);
        Backend.put(j, "attentionCount", u.follows.size());
        Backend.put(j, "fansCount", Store.fansOf(u).size());
        Backend.put(j, "friendCount", Store.friendsOf(u).size());
        Backend.put(j, "heartCount", "0");
        Backend.put(j, "heartUnreadNum", "0");
        Backend.put(j, "diamond", u.diamond);
        Backend.put(j, "diamondIncome", u.diamondIncome);
        Backend.put(j, "charm", u.charm);
        Backend.put(j, "score", u.score);
        Backend.put(j, "voucherCount", 0);
        Backend.put(j, "insdt", u.regTime);
        Backend.put(j, "adminServerNowTime", Store.now());
        Backend.put(j, "photoWalls", Misc.photoWalls(u));
        // ModifyProfileActivity reads photoWallNum as the slots the user may fill, and
        // photoWallNumMaxs as {free slots, member slots, grid size}: one limit for all here
        Backend.put(j, "photoWallNum", Misc.PHOTO_MAX);
        Backend.put(j, "photoWallNumMax", Misc.PHOTO_MAX);
        JsonArray maxs = new JsonArray();
        for (int i = 0; i < 3; i++) {
            maxs.add(Misc.PHOTO_MAX);
        }
        j.add("photoWallNumMaxs", maxs);
        Backend.put(j, "dressId", u.dressId);
        Backend.put(j, "datingType", DATING_TYPES);
        Backend.put(j, "datingPurposeAddNum", String.valueOf(DATING_PURPOSE_MAX));
        Backend.put(j, "datingPurposeAddContent", "最多可同时选择" + DATING_PURPOSE_MAX + "个交友目的");
        int filled = 0;
        for (String k : PROFILE) {
            if (!u.str(k).isEmpty()) {
                filled++;
            }
        }
        // the profile editor (ModifyProfileActivity) counts its items filled against integrityCount,
        // and the own page hides its tip once integrity reaches it: one to start, the name and the
        // age (always shown), the voice intro and these
        int done = 3 + (j.get("duration").getAsInt() > 0 ? 1 : 0);
        for (String k : PERFECT) {
            if (!u.str(k).isEmpty()) {
                done++;
            }
        }
        Backend.put(j, "integrity", done);
        Backend.put(j, "integrityCount", PERFECT.length + 4);
        Backend.put(j, "isPerfect", filled == PROFILE.length ? 1 : 0);
        j.add("emblemList", new JsonArray());
        j.add("horseList", Wallet.mounts(u));
        j.add("redPackageList", new JsonArray());
        j.add("topOneMap", o("costR", topGiver(u, "diamond"), "scoreR", topGiver(u, "score")));
        return j;
    }

    private static Object otherProfile(Backend.Call c) {
        Store.User u = c.who("userId");
        Store.User me = c.user;
        if (me != null && me != u) {
            u.visitors.remove(me.id);
            u.visitors.put(me.id, Store.now());
        }
        JsonObject j = detail(u);
        JsonObject card = card(u, me);
        for (String k : card.keySet()) {
            j.add(k, card.get(k));
        }
        Backend.put(j, "isBlack", me != null && me.blacks.contains(u.id) ? "1" : "0");
        Backend.put(j, "isReAttention", me != null && u.follows.contains(me.id) ? "1" : "0");
        Backend.put(j, "remark", me == null ? "" : Backend.nz(me.remarks.get(u.id)));
        Backend.put(j, "dynamicNum", Posts.of(u).size());
        Backend.put(j, "roomState", u.inRoom.isEmpty() ? "0" : "1");
        Store.Room own = Store.rooms.get(u.roomId);
        if (own != null) {
            Backend.put(j, "roomId", own.id);
            Backend.put(j, "roomName", own.name);
            Backend.put(j, "roomType", own.type);
            Backend.put(j, "roomManagerHeadImg", u.str("headImg"));
        }
        j.add("chatRoomMap", roomMap(u, me));
        Backend.put(j, "giftAllNum", String.valueOf(Store.gifts.size()));
        Backend.put(j, "giftHaveNum", String.valueOf(Wallet.giftKinds(u)));
        Backend.put(j, "memberInfo", Wallet.member(u));
        j.add("allServices", new JsonArray());
        j.add("scorePackageList", new JsonArray());
        return j;
    }

    /**
     * The room u is in, as his profile and the friend lists send it (chatRoomMap): userSeatStatus 1
     * his own room open (直播中), 2 on a seat of another's room, 3 in it off the seats; null in none.
     */
    static JsonObject roomMap(Store.User u, Store.User viewer) {
        Store.Room own = Store.rooms.get(u.roomId);
        Store.Room in = Store.rooms.get(u.inRoom);
        int status;
        if (own != null && own.open && (in == null || in == own)) {
            in = own;
            status = 1;
        } else if (in != null) {
            status = Rooms.seatOf(u) >= 0 ? 2 : 3;
        } else {
            return null;
        }
        JsonObject j = Rooms.card(in, viewer);
        j.addProperty("describe", in.name);
        j.addProperty("userSeatStatus", status);
        return j;
    }

    /** Who gave u the most gifts of this kind (headImg, blackState "2" when u hides the rank), or null. */
    private static JsonObject topGiver(Store.User u, String kind) {
        java.util.Map<String, Long> sum = new java.util.HashMap<>();
        for (JsonObject g : Store.giftLog) {
            if (u.id.equals(g.get("toUserId").getAsString()) && kind.equals(g.get("kind").getAsString())) {
                sum.merge(g.get("fromUserId").getAsString(), g.get("price").getAsLong() * g.get("num").getAsLong(), Long::sum);
            }
        }
        String best = null;
        for (java.util.Map.Entry<String, Long> e : sum.entrySet()) {
            if (best == null || e.getValue() > sum.get(best)) {
                best = e.getKey();
            }
        }
        Store.User top = best == null ? null : Store.users.get(best);
        return top == null ? null : o("headImg", top.str("headImg"), "blackState", u.rankHidden.contains(top.id) ? "2" : "0");
    }

    static List<JsonElement> cards(Iterable<Store.User> us, Store.User viewer) {
        List<JsonElement> out = new ArrayList<>();
        for (Store.User u : us) {
            out.add(card(u, viewer));
        }
        return out;
    }
}
