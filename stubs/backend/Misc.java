package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Backend.o;
import static backend.Backend.on;

/**
 * Part of the backend stand-in (see Backend): start-up configuration (system config, app init,
 * animations, hosts), sign-in and tasks, photos, emblems, shown numbers, logs and statistics it
 * keeps, the web pages and the pictures (plain coloured squares) it serves.
 */
final class Misc {

    private Misc() {
    }

    /** Tasks: id, name, reward score, target, and how far a user is (counted from the state). */
    private static final Object[][] TASKS = {
            {"1", "每日签到", 10, 1, (ToIntFunction<Store.User>) u -> u.signInDays.contains(today()) ? 1 : 0},
            {"2", "关注1位用户", 10, 1, (ToIntFunction<Store.User>) u -> Math.min(1, u.follows.size())},
            {"3", "发布1条动态", 20, 1, (ToIntFunction<Store.User>) u -> postsToday(u)},
            {"4", "送出1个礼物", 20, 1, (ToIntFunction<Store.User>) u -> giftsToday(u)},
            {"5", "进入1个聊天室", 10, 1, (ToIntFunction<Store.User>) u -> u.inRoom.isEmpty() && u.roomId.isEmpty() ? 0 : 1},
    };

    private static final String[][] EMBLEMS = {{"e1", "新人"}, {"e2", "人气之星"}};
    private static final String[] FAST = {"大家好", "欢迎欢迎", "主持人好", "来首歌吧", "谢谢礼物"};
    private static final String[] VOICE_GUIDES = {"介绍一下你自己", "说说你的爱好", "唱一段你喜欢的歌"};

    static void install() {
        on(Misc::systemConfig, "/api/config/systemConfigV2");
        on(Misc::appInit, "/api/app/appInitV");
        on(c -> {
            JsonArray a = new JsonArray();
            for (Store.Gift g : Store.gifts.values()) {
                a.add(Wallet.giftJson(g));
            }
            return o("adminServerNowTime", Store.now(), "packageInfo", a, "horseAnimationInfo", new JsonArray(),
                    "giftUpdateVersionTime", Store.now());
        }, "/api/config/animationList");
        on(c -> {
            JsonArray hosts = new JsonArray();
            hosts.add(System.getProperty("api.base.url", ""));
            return o("hosts", hosts);
        }, "/apiv1/sys/geth");
        on(c -> o("isAgreement", 1, "isLatestVersion", Store.release == null ? "1" : "0", "androidUpgradeMap", Store.release,
                "privacyAgreementUrl", page("privacy.html"),
                "orderAgreementUrl", page("agreement.html"), "day", c.user == null ? 0 : c.user.signInDays.size(),
                "shareMore", recommended(c.user)), "/api/config/serviceShareMore");
        on(Misc::signIn, "/api/user/userSignDraw");
        on(Misc::signInInfo, "/api/signIn/signInInfoEx");
        on(c -> {
            c.me().marks.put("signInRemind", "1".equals(c.s("status")) ? 1L : 0L);
            return o();
        }, "/api/signIn/signInRemind");
        on(Misc::tasks, "/api/user/getTask", "/api/chatRoom/getTask");
        on(Misc::receiveTask, "/api/user/receiveTask", "/api/chatRoom/receiveTask", "/api/signIn/receiveTask",
                "/api/user/receiveTaskBox");
        on(Misc::photos, "api/userExtend/userPhotoUpload", "api/userExtend/userPhotoDelete",
                "api/userExtend/userPhotoReplace", "api/userExtend/userPhotoSort");
        on(c -> {
            c.me().p.addProperty("sharePhotoWall", c.s("status"));
            return o();
        }, "/api/newApi/user/sharePhotoWall");
        on(c -> {
            Store.User me = c.me();
            JsonArray a = new JsonArray();
            for (String[] e : EMBLEMS) {
                a.add(o("id", e[0], "name", e[1], "image", image(e[0]), "imageIcon", image(e[0]),
                        "emblemStatus", e[0].equals(me.emblemId) ? "1" : "0"));
            }
            return o("emblemList", a, "adminServerNowTime", Store.now());
        }, "/api/app/myEmblemInfo");
        on(c -> {
            Store.User me = c.me();
            me.emblemId = "1".equals(c.s("emblemStatus")) ? c.s("id") : "";
            return o("adminServerNowTime", Store.now());
        }, "/api/app/wearEmblem");
        on(Misc::identities, "/api/pack/selectIdentityId", "/api/pack/userIdentityId", "/api/pack/openIdentityId");
        on(c -> {
            JsonArray a = new JsonArray();
            for (String g : VOICE_GUIDES) {
                a.add(o("guideName", g));
            }
            return o("guideList", a);
        }, "/api/user/voiceIntroductionContent");
        on(c -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < FAST.length && i < Math.max(1, c.i("num", FAST.length)); i++) {
                a.add(o("id", i + 1, "type", "1", "description", FAST[i]));
            }
            return o("adminServerNowTime", Store.now(), "chatRoomFastContentIsShow", "1", "isNew", "0", "fastList", a);
        }, "/api/chatRoomExtend/getChatRoomFastList");
        on(c -> {
            JsonArray items = new JsonArray();
            for (Store.Gift g : Store.gifts.values()) {
                if ("gift".equals(g.kind)) {
                    items.add(o("id", g.id, "name", g.name, "image", g.image, "price", String.valueOf(g.price),
                            "sendLevel", "0", "sendType", "1", "isSpecial", "0", "isMoney", "1"));
                }
            }
            JsonArray groups = new JsonArray();
            groups.add(o("labelId", "1", "labelName", "表情", "typeIcon", image("emoji"), "expressionInfo", items));
            return o("expressionInfoList", groups);
        }, "/api/expression/getExpression");
        on(c -> {
            Store.User me = c.me();
            Store.Room r = Rooms.room(c);
            r.barrage.add(o("from", me.id, "kind", "emoji", "id", c.s("id"), "time", Store.now()));
            return o();
        }, "/api/expression/specialExpression");
        on(c -> o("chatroomActivityInfo", new JsonArray()), "/api/config/getChatRoomActivityList");
        on(c -> {
            Store.User me = c.me();
            Store.Room r = Rooms.room(c);
            return o("types", c.s("types"), "userId", me.id, "nickName", me.nick(), "status", r.open ? "1" : "0",
                    "id", r.id, "pointSize", r.members.size(), "content", r.notice);
        }, "/api/activity/activityResult");
        on(Misc::chatInfo, "/api/user/eachotherOrder", "/api/user/eachotherOrderEx");
        on(c -> {
            JsonArray a = new JsonArray();
            a.add(o("title", "用户协议", "url", page("userAgreement.html")));
            a.add(o("title", "隐私政策", "url", page("privacy.html")));
            return o("serviceAgreement", a);
        }, "/api/user/getServiceAgreement");
        on(c -> o("bannerList", new JsonArray(), "adminServerNowTime", Store.now()), "/api/user/identityVeritifiedBanner");
        on(c -> {
            String id = c.s("descriptionId");
            return o("description", "说明 " + id);
        }, "/api/redPackage/getDescription");
        on(c -> {
            c.me().p.addProperty("beautyConfig", c.s("beautyConfig"));
            return o();
        }, "api/userExtend/beautyConfig");
        on(Misc::log, "/apiv1/user/behavior", "/apiv1/user/behavior/batch", "/apiv1/statistics/exposure",
                "/api/user/reportImeiInfo", "/api/more/syncData", "/api/log/logPic", "/api/log/uploadLogFile",
                "/api/userExtend/share", "/api/user/assistantHelp", "/api/user/sendGiveProp", "api/order/startOrder");
        on(c -> {
            Store.User me = c.me();
            me.p.addProperty("lat", c.s("lat"));
            me.p.addProperty("lng", c.s("lon"));
            return o("lat", c.s("lat"), "lon", c.s("lon"));
        }, "/apiv1/sys/getlocal");
        Backend.page(c -> "{\"common\":{\"status\":0,\"desc\":\"\",\"reset\":\"0\"},\"options\":{}}", "/cfv2.html");
        Backend.page(c -> html("登录协议", "使用手机号登录即表示同意用户协议与隐私政策。"), "/st/app/loginProtocol/phoneLogin.html");
        Backend.page(c -> html(c.path.substring(c.path.lastIndexOf('/') + 1).replace(".html", ""), ""), "/h5/*");
        Backend.page(c -> png(c.path), "/file/*");
    }

    // ---- helpers ----

    /** The users the recommend dialog shows, newest login first: their picture, opening their profile (link type 14). */
    private static JsonArray recommended(Store.User me) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : Store.users.values()) {
            if (!u.guest && u != me) {
                list.add(u);
            }
        }
        list.sort(java.util.Comparator.comparing((Store.User u) -> u.lastLogin).reversed());
        JsonArray a = new JsonArray();
        for (Store.User u : list.subList(0, Math.min(3, list.size()))) {
            String img = u.str("headImg").matches("(?i).*\\.(png|jpe?g)") ? u.str("headImg") : image("user" + u.id);
            a.add(o("id", u.id, "image", img, "linkType", "14", "linkUrl", u.id));
        }
        return a;
    }

    static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }

    static long startOfDay() {
        return LocalDate.now(ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The address of a picture the stand-in serves (a plain coloured square). */
    static String image(String name) {
        return System.getProperty("api.base.url", "http://localhost/") + "file/" + name + ".png";
    }

    static String page(String name) {
        return System.getProperty("api.base.url", "http://localhost/") + "h5/" + name;
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    static int postsToday(Store.User u) {
        long since = startOfDay();
        int n = 0;
        for (Store.Post p : Store.posts.values()) {
            if (p.userId.equals(u.id) && p.time >= since) {
                n++;
            }
        }
        return Math.min(1, n);
    }

    static int giftsToday(Store.User u) {
        long since = startOfDay();
        for (JsonObject g : Store.giftLog) {
            if (g.get("fromUserId").getAsString().equals(u.id) && g.get("time").getAsLong() >= since) {
                return 1;
            }
        }
        return 0;
    }

    /** A solid 16x16 PNG whose colour comes from the name. */
    static okio.Buffer png(String name) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[4096];
            int len = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            byte[] idat = new byte[len];
            System.arraycopy(buf, 0, idat, 0, len);
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return new okio.Buffer().write(out.toByteArray());
        } catch (Exception e) {
            return new okio.Buffer();
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }

    // ---- config ----

    private static Object systemConfig(Backend.Call c) {
        JsonArray packages = new JsonArray();
        for (Store.Gift g : Store.gifts.values()) {
            packages.add(Wallet.giftJson(g));
        }
        JsonArray levels = new JsonArray();
        for (int i = 0; i <= 10; i++) {
            levels.add(o("level", String.valueOf(i), "image", image("level" + i), "blackImage", image("level" + i)));
        }
        JsonArray emblems = new JsonArray();
        for (int i = 0; i < EMBLEMS.length; i++) {
            emblems.add(o("emblemId", i + 1, "emblemName", EMBLEMS[i][1], "emblemImageIcon", image(EMBLEMS[i][0])));
        }
        return o("adminServerNowTime", Store.now(), "packageInfo", packages, "costLevelInfoList", levels,
                "emblemInfoList", emblems, "chatRoomList", "", "isUploadFileStatus", "0",
                "shareUserInfo", o("shareUserUrl", page("userPage.html")),
                "shareSkillInfo", o("shareSkillUrl", page("skill.html")),
                "userKeepAliveTimeInfo", o("userKeepAliveTime", "60"),
                "chatLogMonitorInfo", o("chatLogMonitorTime", "60"),
                "systemRedPackageInfo", o("systemRedPackage", "0"),
                "assistantInfo", o("assistant", ""), "androidPaySdkWeb", "0", "shareThirdName", "",
                "orderIsShow", new JsonObject());
    }

    private static Object appInit(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = Store.rooms.get(me.roomId);
        JsonObject j = Accounts.detail(me);
        JsonObject m = Wallet.member(me);
        for (String k : m.keySet()) {
            j.add(k, m.get(k));
        }
        Backend.put(j, "dynamicNum", String.valueOf(Posts.of(me).size()));
        Backend.put(j, "isSignIn", me.signInDays.contains(today()) ? "1" : "0");
        Backend.put(j, "heartCount", String.valueOf(heartsTo(me)));
        Backend.put(j, "hasPaymentPwd", me.payPwd.isEmpty() ? "2" : "1"); // "2": none set (WithdrawActivity)
        Backend.put(j, "verifyStatus", me.str("isVeritified").isEmpty() ? "0" : "1");
        Backend.put(j, "footPrintNum", me.visitors.size());
        Backend.put(j, "totalCount", me.visitors.size()); // how many looked at me: the 谁看过我 list's count (the mine tab)
        Backend.put(j, "firstRecharge", me.rechargeTotal == 0 ? "1" : "0");
        Backend.put(j, "isRecharge", me.rechargeTotal > 0 ? "1" : "0");
        Backend.put(j, "roomOpen", r != null && r.open ? "1" : "0");
        Backend.put(j, "emblemId", me.emblemId);
        Backend.put(j, "registerTime", me.regTime);
        Backend.put(j, "insertTime", Store.now());
        Backend.put(j, "recommendTotal", r == null ? 0 : (int) (r.heat / 100));
        Backend.put(j, "beautyConfig", me.str("beautyConfig"));
        Backend.put(j, "photoWallNumMaxs", new JsonArray());
        // the "mine" tab's member and task entries: the member page, and route "27" (task center)
        Backend.put(j, "memberCenterUrl", page("memberCenter.html"));
        j.add("sysDailyTaskEx", o("type", "27", "content", "", "name", "任务中心"));
        for (String k : new String[]{"sysMenu", "downBtnList", "peopleNearby", "flyBtnList_V260", "topBtnList_V260"}) {
            j.add(k, new JsonArray());
        }
        j.add("chatRoomConfigInfo", Rooms.chatRoomConfig());
        j.remove("horseList");
        j.remove("emblemList");
        j.remove("redPackageList");
        return j;
    }

    static int heartsTo(Store.User me) {
        int n = 0;
        for (Store.User u : Store.users.values()) {
            if (u.hearts.containsKey(me.id)) {
                n++;
            }
        }
        return n;
    }

    // ---- sign-in and tasks ----

    /** Days signed in a row, today included when signed. */
    static int streak(Store.User u) {
        LocalDate d = LocalDate.now(ZoneId.systemDefault());
        if (!u.signInDays.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.signInDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static Object signIn(Backend.Call c) {
        Store.User me = c.me();
        if (me.signInDays.contains(today())) {
            throw new Backend.Fail("今天已经签到过了");
        }
        me.signInDays.add(today());
        int reward = Wallet.SIGN_IN_SCORE * Math.min(7, streak(me));
        me.score += reward;
        me.record("score", reward, "1"); // the gold history reads a code: 1, sign-in
        return o("remindDescribe", "签到成功，获得" + reward + "积分", "draw", String.valueOf(reward), "skipType", "",
                "ext", "", "ext2", "", "remindReplaceTextList", new JsonArray());
    }

    private static Object signInInfo(Backend.Call c) {
        Store.User me = c.me();
        int streak = streak(me);
        JsonArray days = new JsonArray();
        for (int i = 1; i <= 7; i++) {
            days.add(o("signInDays", String.valueOf(i), "name", (Wallet.SIGN_IN_SCORE * i) + "积分", "price",
                    String.valueOf(Wallet.SIGN_IN_SCORE * i), "image", image("score"), "propNum", i <= streak ? "1" : "0"));
        }
        return o("signInRewardList", days, "taskList", taskList(me), "bannerList", new JsonArray());
    }

    private static JsonArray taskList(Store.User me) {
        JsonArray a = new JsonArray();
        for (Object[] t : TASKS) {
            @SuppressWarnings("unchecked")
            int done = ((ToIntFunction<Store.User>) t[4]).applyAsInt(me);
            int target = (Integer) t[3];
            boolean taken = me.marks.containsKey("task:" + t[0] + ":" + today());
            a.add(o("id", t[0], "name", t[1], "icon", image("task" + t[0]), "taskSize", target, "finishSize", done,
                    "status", taken ? 2 : done >= target ? 1 : 0, "rewardDesc", t[2] + "积分",
                    "taskDesc", t[1], "linkType", "", "linkContent", ""));
        }
        return a;
    }

    private static Object tasks(Backend.Call c) {
        Store.User me = c.me();
        JsonArray list = taskList(me);
        int done = 0;
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("status").getAsInt() > 0) {
                done++;
            }
        }
        return o("taskList", list, "list", list, "taskBoxList", new JsonArray(), "adminServerNowTime", Store.now(),
                "todayActivitySize", done, "todayAllActivitySize", TASKS.length, "isLottery", "0", "hasPrize", "0");
    }

    private static Object receiveTask(Backend.Call c) {
        Store.User me = c.me();
        for (Object[] t : TASKS) {
            if (t[0].equals(c.s("id"))) {
                @SuppressWarnings("unchecked")
                int done = ((ToIntFunction<Store.User>) t[4]).applyAsInt(me);
                String key = "task:" + t[0] + ":" + today();
                if (me.marks.containsKey(key)) {
                    throw new Backend.Fail("奖励已领取");
                }
                if (done < (Integer) t[3]) {
                    throw new Backend.Fail("任务未完成");
                }
                me.marks.put(key, Store.now());
                int reward = (Integer) t[2];
                me.score += reward;
                me.record("score", reward, "10"); // 10: a daily task
                return o("status", 2, "scoreSize", reward, "propSize", 0, "activitySize", 1, "diamond", 0,
                        "adminServerNowTime", Store.now());
            }
        }
        throw new Backend.Fail("任务不存在");
    }

    // ---- photos, identities, chat info, logs ----

    private static Object photos(Backend.Call c) {
        Store.User me = c.me();
        String id = c.s("imgId");
        JsonObject changed = null;
        if (c.is("api/userExtend/userPhotoUpload")) {
            if (me.photos.size() >= PHOTO_MAX) {
                throw new Backend.Fail("照片墙已满");
            }
            changed = o("imgId", Store.newId(), "imgPath", c.s("photoImg"), "imgState", "1",
                    "sortNum", String.valueOf(me.photos.size()));
            me.photos.add(changed);
        } else if (c.is("api/userExtend/userPhotoDelete")) {
            me.photos.removeIf(p -> p.get("imgId").getAsString().equals(id));
        } else if (c.is("api/userExtend/userPhotoReplace")) {
            if (id.equals(headPhoto(me).get("imgId").getAsString())) {
                me.p.addProperty("headImg", c.s("photoImg"));
                changed = headPhoto(me);
            }
            for (JsonObject p : me.photos) {
                if (p.get("imgId").getAsString().equals(id)) {
                    p.addProperty("imgPath", c.s("photoImg"));
                    changed = p;
                }
            }
        } else {
            List<JsonObject> sorted = new ArrayList<>();
            for (String item : c.s("photoWalls").split("\\|")) {
                String want = item;
                try {
                    want = com.google.gson.JsonParser.parseString(item).getAsJsonObject().get("imgId").getAsString();
                } catch (Exception ignored) {
                }
                for (JsonObject p : me.photos) {
                    if (p.get("imgId").getAsString().equals(want) && !sorted.contains(p)) {
                        sorted.add(p);
                    }
                }
            }
            for (JsonObject p : me.photos) {
                if (!sorted.contains(p)) {
                    sorted.add(p);
                }
            }
            me.photos.clear();
            me.photos.addAll(sorted);
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < me.photos.size(); i++) {
            me.photos.get(i).addProperty("sortNum", String.valueOf(i));
            items.add(me.photos.get(i));
        }
        return o("photoWalls", photoWalls(me), "mPhotoItems", items, "newImgId", changed == null ? "" : changed.get("imgId").getAsString(),
                "newImgPath", changed == null ? "" : changed.get("imgPath").getAsString(), "newImgState", changed == null ? "" : "1");
    }

    /** Photos a user may keep on the wall besides the head photo. */
    static final int PHOTO_MAX = 8;

    /**
     * The photo wall as the app stores it: the items' JSON joined with "|", the head photo first
     * (ModifyProfileActivity's grid and UserDetailActivity's pages take item 0 as the head).
     */
    static String photoWalls(Store.User u) {
        StringBuilder sb = new StringBuilder(headPhoto(u).toString());
        for (JsonObject p : u.photos) {
            sb.append("|").append(p.toString());
        }
        return sb.toString();
    }

    /** The head photo as a wall item; replacing it (userPhotoReplace with its imgId) sets headImg. */
    static JsonObject headPhoto(Store.User u) {
        return o("imgId", "head" + u.id, "imgPath", u.str("headImg"), "imgState", "1", "sortNum", "0");
    }

    /** Shown numbers ("靓号"): pick a free one, open it, switch to it. */
    private static Object identities(Backend.Call c) {
        Store.User me = c.me();
        if (c.is("/api/pack/selectIdentityId")) {
            String want = c.s("identityId");
            if (!want.matches("\\d{4,10}")) {
                throw new Backend.Fail("号码格式不正确");
            }
            Store.User other = Store.find(want);
            if (other != null && other != me) {
                throw new Backend.Fail("该号码已被使用");
            }
            me.p.addProperty("identities", (me.str("identities") + "," + want).replaceAll("^,", ""));
            return o();
        }
        if (c.is("/api/pack/openIdentityId")) {
            String last = me.str("identities");
            last = last.contains(",") ? last.substring(last.lastIndexOf(',') + 1) : last;
            return o("id", last, "propType", "5", "identityIdContent", last);
        }
        String want = c.s("id");
        if (!("," + me.str("identities") + ",").contains("," + want + ",") && !want.equals(me.id)) {
            throw new Backend.Fail("未拥有该号码");
        }
        me.identityId = want;
        return o();
    }

    /** The private chat header: follow state, hearts, the other's latest post and room. */
    private static Object chatInfo(Backend.Call c) {
        Store.User me = c.me();
        Store.User u = c.who("chatUserId");
        boolean a = me.follows.contains(u.id);
        List<Store.Post> posts = Posts.of(u);
        Store.Post last = posts.isEmpty() ? null : posts.get(posts.size() - 1);
        Store.Room r = Store.rooms.get(u.inRoom);
        return o("attentionStatus", a ? 1 : 0, "chatUserId", u.id, "status", "1",
                "isEachOtherHeart", me.hearts.containsKey(u.id) && u.hearts.containsKey(me.id) ? "1" : "2",
                "adminServerNowTime", Store.now(), "quickReply", new JsonArray(), "isAntiGarbage", "0",
                "userInfoMap", o("userId", u.id, "headImg", u.str("headImg"), "describe", u.str("descr")),
                "dynamicMap", last == null ? null : o("userId", u.id, "dynamicType", last.type, "content", last.text,
                        "coverPicture", last.images.isEmpty() ? "" : last.images.get(0), "dynamicTime", last.time),
                "chatRoomMap", r == null ? null : o("roomId", r.id, "describe", r.name, "isPrivate", r.pwd.isEmpty() ? "0" : "1",
                        "roomManagerHeadImg", Store.users.get(r.ownerId) == null ? "" : Store.users.get(r.ownerId).str("headImg")));
    }

    /** Statistics and logs the app reports: kept, answered with nothing. */
    private static Object log(Backend.Call c) {
        JsonObject entry = c.o.deepCopy();
        entry.addProperty("path", c.path);
        entry.addProperty("userId", c.user == null ? "" : c.user.id);
        entry.addProperty("time", Store.now());
        Store.behaviors.add(entry);
        if (Store.behaviors.size() > 5000) {
            Store.behaviors.remove(0);
        }
        return o();
    }
}
