package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.o;
import static backend.Backend.on;

/**
 * Part of the backend stand-in (see Backend): follows, fans and friends, blacklists, remarks,
 * visitors (footprints), hearts, user search and lists of users, reports, feedback, message
 * settings.
 */
final class Social {

    private Social() {
    }

    /** The message settings the server offers: id, group, name; every user starts with them on. */
    static final String[][] MSG_CONFIG = {
            {"1", "1", "消息通知", "新消息提醒"},
            {"2", "1", "消息通知", "声音"},
            {"3", "1", "消息通知", "振动"},
            {"4", "2", "隐私", "接收陌生人私信"},
            {"5", "2", "隐私", "关注的人开播提醒"},
    };

    static final String[] REPORT_ITEMS = {"色情低俗", "政治敏感", "广告骚扰", "人身攻击", "诈骗", "其他"};

    static void install() {
        on(c -> {
            Store.User me = c.me();
            Store.User to = c.who("toUserId");
            if (c.is("/api/user/attentionUser")) {
                if (to == me) {
                    throw new Backend.Fail("不能关注自己");
                }
                me.follows.add(to.id);
            } else {
                me.follows.remove(to.id);
            }
            return o("toUserId", to.id, "attentionCount", me.follows.size());
        }, "/api/user/attentionUser", "/api/user/noAttentionUser");
        on(c -> {
            Store.User me = c.me();
            for (String id : c.s("toUserIds").split(",")) {
                Store.User to = Store.find(id.trim());
                if (to != null && to != me) {
                    me.follows.add(to.id);
                }
            }
            return o();
        }, "/api/user/batchAttentionUser");
        on(c -> {
            Store.User me = c.me();
            Store.User to = c.who("toUserId");
            boolean a = me.follows.contains(to.id);
            boolean b = to.follows.contains(me.id);
            return o("attentionStatus", a && b ? "3" : a ? "1" : b ? "2" : "0");
        }, "/api/user/attentionStatus");
        on(c -> contacts(c, c.me(), c.me()), "/api/userExtend/friendListN", "api/chatRoom/friendList");
        on(c -> contacts(c, c.who("otherUserId"), c.user), "/api/userExtend/friendListByUserEx");
        on(c -> {
            Store.User me = c.me();
            List<Store.User> list = users(me.blacks);
            JsonArray a = new JsonArray();
            for (Store.User u : c.page(list)) {
                a.add(Accounts.card(u, me));
            }
            return o("rows", c.i("rows", 20), "rowStart", c.i("rowStart", 0), "blackList", a);
        }, "/api/user/blackList");
        on(c -> {
            Store.User me = c.me();
            Store.User to = c.who("toUserId");
            black(me, to, c.i("blackState", 1) == 1);
            return o("blackState", me.blacks.contains(to.id) ? "1" : "0");
        }, "/api/user/blackOther");
        on(c -> {
            Store.User me = c.me();
            Store.User fan = c.who("fansUserId");
            fan.follows.remove(me.id);
            return o("fansUserId", fan.id);
        }, "/api/userExtend/dropFans");
        on(c -> {
            Store.User me = c.me();
            Store.User to = c.who("remarkUserId");
            if (c.s("remark").isEmpty()) {
                me.remarks.remove(to.id);
            } else {
                me.remarks.put(to.id, c.s("remark"));
            }
            return o("remarkUserId", to.id, "remark", c.s("remark"));
        }, "/api/userExtend/remarkUser");
        on(c -> o("visitorBlackStatus", c.me().visitorBlack), "/api/userExtend/visitorBlack");
        on(c -> {
            c.me().visitorBlack = c.i("blackState", 0);
            return o();
        }, "/api/userExtend/updateVisitorBlack");
        on(c -> o("status", c.me().rankHidden.contains(c.s("otherUserId")) ? 1 : 0, "refresh", false),
                "/api/userExtend/rankListBlack");
        on(c -> {
            Store.User me = c.me();
            if (c.i("blackState", 0) == 1) {
                me.rankHidden.add(c.s("toUserId"));
            } else {
                me.rankHidden.remove(c.s("toUserId"));
            }
            return o();
        }, "/api/userExtend/updateRankListBlack");
        on(Social::footprints, "/api/member/footprint", "/api/member/nonMemberFootprint");
        on(Social::hearts, "/api/userExtend/heartList", "/api/userExtend/heartListEx");
        on(c -> {
            Store.User me = c.me();
            Store.User to = c.who("heartUserId");
            me.hearts.put(to.id, Store.now());
            return o("heartUserId", to.id, "isEachOtherHeart", to.hearts.containsKey(me.id) ? "1" : "2");
        }, "/api/userExtend/heartUser");
        on(c -> {
            Store.User me = c.me();
            Store.User from = c.who("heartUserId");
            if ("1".equals(c.s("status"))) {
                me.hearts.put(from.id, Store.now());
            } else {
                from.hearts.remove(me.id);
            }
            return o("adminServerNowTime", Store.now());
        }, "/api/userExtend/applyHeart");
        on(c -> {
            Store.User u = Store.find(c.s("identityId"));
            JsonArray a = new JsonArray();
            if (u != null) {
                a.add(Accounts.card(u, c.user));
            }
            return o("list", a);
        }, "api/app/friendSearch");
        on(Social::search, "/api/app/appSearchEx");
        on(Social::userList, "/api/userExtend/recommendUserList", "/api/userExtend/activeUserList",
                "/api/user/randCurrentOnline");
        on(c -> {
            JsonArray a = new JsonArray();
            for (Store.User u : Store.users.values()) {
                if (!u.str("isService").isEmpty()) {
                    a.add(Accounts.card(u, c.user));
                }
            }
            return o("customServiceList", a);
        }, "api/userExtend/customServiceList");
        on(c -> {
            Store.User me = c.me();
            Store.User to = c.who("toUserId");
            Store.reports.add(o("from", me.id, "to", to.id, "item", c.s("reportItem"), "content", c.s("reportContent"),
                    "image", c.any("reportImage", "screenshot"), "time", Store.now()));
            if ("1".equals(c.s("blackState"))) {
                black(me, to, true);
            }
            return o();
        }, "api/user/reportUser");
        on(c -> {
            JsonArray a = new JsonArray();
            for (String s : REPORT_ITEMS) {
                a.add(s);
            }
            return o("data", a);
        }, "api/config/reportTypeConfiguration");
        on(c -> {
            if (c.s("content").trim().isEmpty()) {
                throw new Backend.Fail("请填写反馈内容");
            }
            Store.feedback.add(o("from", c.user == null ? "" : c.user.id, "phone", c.s("phone"),
                    "content", c.s("content"), "time", Store.now()));
            return o();
        }, "/api/user/feedbackInfo");
        on(Social::msgConfig, "/api/msg/msgConfigList");
        on(c -> {
            Store.User me = c.me();
            for (int i = 0; i < c.arr("configArr").size(); i++) {
                JsonObject e = c.arr("configArr").get(i).getAsJsonObject();
                String to = e.has("toUserId") && !e.get("toUserId").isJsonNull() ? e.get("toUserId").getAsString() : "";
                me.msgConfig.put(e.get("configId").getAsString() + (to.isEmpty() ? "" : ":" + to),
                        e.get("isTrue").getAsString());
            }
            return o();
        }, "/api/msg/editMsgConfig");
    }

    static void black(Store.User me, Store.User to, boolean on) {
        if (on) {
            me.blacks.add(to.id);
            me.follows.remove(to.id);
            to.follows.remove(me.id);
        } else {
            me.blacks.remove(to.id);
        }
        // the IM is told, as of a room's kicks and mutes: it keeps the blocked user's messages from me
        NIMClient.getService(MsgService.class).setBlockedByServer(me.id, to.id, on);
    }

    static List<Store.User> users(Iterable<String> ids) {
        List<Store.User> out = new ArrayList<>();
        for (String id : ids) {
            Store.User u = Store.users.get(id);
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** attentionType 1 friends (each other), 2 whom u follows, 3 u's fans, 4 all of them. */
    private static Object contacts(Backend.Call c, Store.User u, Store.User viewer) {
        String type = c.s("attentionType", "4");
        List<Store.User> list;
        switch (type) {
            case "1":
                list = Store.friendsOf(u);
                break;
            case "2":
                list = users(u.follows);
                Collections.reverse(list);
                break;
            case "3":
                list = Store.fansOf(u);
                Collections.reverse(list);
                break;
            default:
                list = users(u.follows);
                Collections.reverse(list);
                for (Store.User f : Store.fansOf(u)) {
                    if (!list.contains(f)) {
                        list.add(f);
                    }
                }
        }
        JsonArray a = new JsonArray();
        for (Store.User x : c.page(list)) {
            JsonObject j = Accounts.card(x, viewer);
            j.addProperty("isOnline", x.tk != null ? "1" : "0");
            JsonObject room = Accounts.roomMap(x, viewer);
            j.addProperty("userSeatStatus", room == null ? "0" : room.get("userSeatStatus").getAsString());
            j.add("chatRoomMap", room);
            j.add("respMember", Wallet.member(x));
            a.add(j);
        }
        return o("friendList", a, "resultList", a, "attentionType", type, "rows", c.i("rows", 20),
                "searchTime", String.valueOf(Store.now()), "userInRoomStatusList", new JsonArray(),
                "memberList", new JsonArray(), "adminServerNowTime", Store.now());
    }

    /** Who looked at my profile (or whom I looked at): the full list for members (or with a footprint card), else the count. */
    private static Object footprints(Backend.Call c) {
        Store.User me = c.me();
        if (c.is("/api/member/footprint") && !me.member() && me.marks.getOrDefault("footprintUntil", 0L) < Store.now()) {
            throw new Backend.Fail("开通会员即可查看谁看过我");
        }
        // flag 2: whose profiles I looked at (my own footprints); else who looked at mine
        Map<String, Long> seen = me.visitors;
        if ("2".equals(c.s("flag"))) {
            seen = new java.util.HashMap<>();
            for (Store.User u : Store.users.values()) {
                if (u.visitors.containsKey(me.id)) {
                    seen.put(u.id, u.visitors.get(me.id));
                }
            }
        }
        List<Map.Entry<String, Long>> list = new ArrayList<>(seen.entrySet());
        list.sort(Comparator.comparing((Map.Entry<String, Long> e) -> e.getValue()).reversed());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Long> e : c.page(list)) {
            Store.User u = Store.users.get(e.getKey());
            if (u == null) {
                continue;
            }
            JsonObject j = Accounts.card(u, me);
            j.addProperty("footprintTime", e.getValue());
            j.addProperty("footprintCount", 1);
            j.addProperty("blackState", me.blacks.contains(u.id) ? 1 : 0);
            a.add(j);
        }
        return o("footPrintList", a, "seeMyFootPrintList", a, "totalCount", list.size(), "serviceTotalCount", 0,
                "hasTrial", "0", "searchTime", Store.now());
    }

    /** Who gave me a heart (heartList) or whom I gave one (heartListEx). */
    private static Object hearts(Backend.Call c) {
        Store.User me = c.me();
        List<JsonObject> list = new ArrayList<>();
        if (c.is("/api/userExtend/heartList")) {
            for (Store.User u : Store.users.values()) {
                Long t = u.hearts.get(me.id);
                if (t != null) {
                    JsonObject j = Accounts.card(u, me);
                    j.addProperty("fromUser", u.id);
                    j.addProperty("insdt", t);
                    j.addProperty("isHeart", me.hearts.containsKey(u.id) ? "1" : "2");
                    list.add(j);
                }
            }
        } else {
            for (Map.Entry<String, Long> e : me.hearts.entrySet()) {
                Store.User u = Store.users.get(e.getKey());
                if (u != null) {
                    JsonObject j = Accounts.card(u, me);
                    j.addProperty("insdt", String.valueOf(e.getValue()));
                    list.add(j);
                }
            }
        }
        list.sort(Comparator.comparing((JsonObject j) -> j.get("insdt").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject j : c.page(list)) {
            a.add(j);
        }
        return o("heartList", a, "rows", c.i("rows", 30), "rowStart", c.i("rowStart", 0),
                "timestamp", String.valueOf(Store.now()), "adminServerNowTime", Store.now());
    }

    /** Users whose shown number or nickname has the text, and rooms whose number or name has it. */
    private static Object search(Backend.Call c) {
        String q = c.s("identityId").trim();
        JsonArray a = new JsonArray();
        if (!q.isEmpty()) {
            for (Store.User u : Store.users.values()) {
                if (!u.guest && (u.identityId.equals(q) || u.nick().contains(q))) {
                    JsonObject j = Accounts.card(u, c.user);
                    j.addProperty("objType", "1");
                    a.add(j);
                }
            }
            for (Store.Room r : Store.rooms.values()) {
                if (r.id.equals(q) || r.name.contains(q)) {
                    JsonObject j = Rooms.card(r, c.user);
                    j.addProperty("objType", "2");
                    a.add(j);
                }
            }
        }
        return o("list", a, "memberList", new JsonArray(), "jueweiList", new JsonArray(), "webList", new JsonArray());
    }

    /** Users by last login, newest first, optionally by sex (1, 2). */
    private static Object userList(Backend.Call c) {
        int sex = c.i("sex", 0);
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : Store.users.values()) {
            if (!u.guest && u != c.user && (sex == 0 || String.valueOf(sex).equals(Accounts.sex(u)))
                    && (c.user == null || !c.user.blacks.contains(u.id))) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparing((Store.User u) -> u.lastLogin).reversed());
        JsonArray a = new JsonArray();
        for (Store.User u : c.page(list)) {
            JsonObject j = Accounts.card(u, c.user);
            j.add("respMember", Wallet.member(u));
            Store.Room r = Store.rooms.get(u.inRoom);
            j.addProperty("roomName", r == null ? "" : r.name);
            j.addProperty("seatNum", Rooms.seatOf(u));
            j.addProperty("userSeatStatus", Rooms.seatOf(u) >= 0 ? "1" : "0");
            if (c.is("/api/user/randCurrentOnline")) {
                // OnlineUserRecommendAdapter reads this one as "yyyy-MM-dd HH:mm:ss"
                j.addProperty("latestLoginTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(u.lastLogin)));
            }
            a.add(j);
        }
        return o("recommendUserList", a, "activeUserList", a, "userArr", a, "memberList", new JsonArray(),
                "rows", c.i("rows", 20), "rowStart", c.i("rowStart", 0), "timestamp", Store.now());
    }

    private static Object msgConfig(Backend.Call c) {
        Store.User me = c.me();
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (String[] item : MSG_CONFIG) {
            if (group == null || !group.get("typeId").getAsString().equals(item[1])) {
                group = o("typeId", item[1], "typeName", item[2], "msgList", new JsonArray());
                groups.add(group);
            }
            String v = me.msgConfig.containsKey(item[0]) ? me.msgConfig.get(item[0]) : "1";
            group.getAsJsonArray("msgList").add(o("id", item[0], "name", item[3], "isBoolean", "1", "isTrue", v,
                    "rightName", "", "isForce", "0"));
        }
        return o("msgConfigList", groups);
    }
}
