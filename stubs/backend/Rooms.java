package backend;

import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.o;
import static backend.Backend.on;

/**
 * Part of the backend stand-in (see Backend): chat rooms. Opening, entering and leaving, seats and
 * the queue for them, admins, mutes, settings and backgrounds, songs, PK, boards of the gifts sent
 * in a room, the home lists of rooms and people.
 */
final class Rooms {

    private Rooms() {
    }

    /** The room kinds a user may open: type, name. */
    static final String[][] TYPES = {{"1", "派对"}, {"3", "电台"}, {"4", "交友"}, {"6", "K歌"}};
    /**
     * The song list's settings the app reads from its start answer (chatRoomConfigInfo): the texts
     * and pictures of the song screens, "${...}" filled in by the app. Every room kind takes songs.
     */
    static JsonObject chatRoomConfig() {
        JsonObject texts = o("title", "歌单设置", "title_right", "开启点歌", "title_right_close", "关闭点歌",
                "add_song", "添加歌曲", "add_item", "添加歌曲", "update_song", "修改歌曲", "song_name", "歌名",
                "singer", "歌手", "song_price", "点歌价格", "please_add_song_name", "请输入歌名",
                "please_add_singer", "请输入歌手", "please_song_price", "请选择点歌价格",
                "chat_room_song_del", "确定删除这首歌吗？", "song_desc", "点歌说明", "song_desc_url", Misc.page("songDesc.html"),
                "click_num", "已点${num}次", "list_title", "已点歌曲", "list_right", "歌单", "list_desc", "${nickName}点的歌",
                "my_click_song_user", "我点的歌", "song_list_user", "送出${giftName}点歌", "click_btn_user", "点歌",
                "list_btn_1", "演唱", "list_btn_2", "完成", "click_song_user", "点歌", "click_song_right_user", "已点歌曲",
                "already_click_song_user", "已点歌曲", "already_click_song_right_user", "去点歌",
                "diamond_title_user", "钻石不足，充值后再点歌", "page_desc", "正在演唱：${songName}",
                "page_btn_img", Misc.image("songSetup"), "page_btn_img_user", Misc.image("songRequest"),
                "page_img", Misc.image("songPop") + "," + Misc.image("songSplash") + "," + Misc.image("songNum"),
                "page_img_small", Misc.image("songTag") + "," + Misc.image("songTagCenter"));
        JsonArray a = new JsonArray();
        for (String[] t : TYPES) {
            a.add(o("roomType", t[0], "songBtnShow", "1", "songOptions", texts.toString()));
        }
        return o("chatRoomConfig", a);
    }

    /** How many backgrounds an owner may upload. */
    static final int MAX_BACKGROUNDS = 6;
    /** pending mic invitations: invited user id -> {roomId, seat} */
    private static final Map<String, String[]> INVITES = new HashMap<>();

    /** Forgets the pending invitations (Backend.reset). */
    static void clear() {
        INVITES.clear();
        PKS.clear();
    }

    static void install() {
        on(Rooms::open, "/api/chatRoom/openChatRoomV");
        on(Rooms::enter, "/api/chatRoom/inChatRoom");
        on(c -> {
            Store.User me = c.me();
            Store.Room r = room(c);
            String other = c.s("sourceUserId");
            if ("1".equals(c.s("isKickOut")) && !other.isEmpty() && !other.equals(me.id)) {
                manage(c, r);
                Store.User u = Store.find(other);
                if (u != null && !u.id.equals(r.ownerId)) {
                    leave(r, u);
                    r.kicked.add(u.id);
                    im().kickMemberByServer(r.id, u.id); // the IM's member list drops the user too
                }
            } else {
                leave(r, me);
            }
            return o();
        }, "/api/chatRoom/outChatRoom");
        on(c -> {
            Store.Room r = own(c);
            for (String id : new ArrayList<>(r.members)) {
                leave(r, Store.users.get(id));
            }
            r.open = false;
            return o("roomState", "0", "roomName", r.name, "channelId", r.id, "roomUrl", r.cover, "roomId", r.id,
                    "allRewardShow", "0", "redBagBtnShow", "0", "redbagReceiveBtnShow", "0");
        }, "/api/chatRoom/closeChatRoom");
        on(Rooms::pageList, "/apiv1/chatroom/pagelist");
        on(c -> {
            JsonArray a = new JsonArray();
            for (Store.Room r : open(c.user, "")) {
                if (a.size() < Math.max(1, c.i("chatRoomNum", 4))) {
                    a.add(card(r, c.user));
                }
            }
            return o("chatRoomList", a);
        }, "/api/chatRoom/obtainRecommendChatRoom");
        on(Rooms::config, "/api/chatRoom/chatRoomInfoCaseEx", "/api/chatRoom/chatRoomApplyListEx");
        on(c -> {
            Store.User u = c.who("userId");
            JsonObject j = Accounts.detail(u);
            JsonObject card = Accounts.card(u, c.user);
            for (String k : card.keySet()) {
                j.add(k, card.get(k));
            }
            j.add("respMember", Wallet.member(u));
            j.addProperty("giftAllNum", Store.gifts.size());
            j.addProperty("giftHaveNum", Wallet.giftKinds(u));
            j.add("allServices", new JsonArray());
            return j;
        }, "/api/chatRoom/chatRoomUserInfo");
        on(Rooms::seat, "/apiv1/chatroom/toggleOnOffSeat", "/apiv1/chatroom/onseat", "/apiv1/chatroom/offseat",
                "/apiv1/chatroom/applyseat", "/apiv1/chatroom/kickOut");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            Store.User to = c.who("otherUserId");
            int seat = c.o.has("seatNum") ? c.i("seatNum", -1) : free(r);
            INVITES.put(to.id, new String[]{r.id, String.valueOf(seat)});
            return o();
        }, "/api/chatRoom/invitationMic", "/api/chatRoom/invitationLive");
        on(c -> {
            Store.User me = c.me();
            String[] inv = INVITES.remove(me.id);
            if (inv != null && "2".equals(c.s("status"))) {
                Store.Room r = Store.rooms.get(inv[0]);
                if (r != null) {
                    sit(r, me, Integer.parseInt(inv[1]));
                }
            }
            return o();
        }, "/api/chatRoom/operationMic", "/api/chatRoom/operationLive");
        on(c -> {
            Store.Room r = room(c);
            JsonArray a = new JsonArray();
            for (String id : r.applyQueue) {
                Store.User u = Store.users.get(id);
                if (u != null) {
                    JsonObject j = Accounts.card(u, c.user);
                    j.add("respMember", Wallet.member(u));
                    a.add(j);
                }
            }
            if (c.is("/api/chatRoom/queryBeckoning")) {
                JsonArray ids = new JsonArray();
                for (String id : r.applyQueue) {
                    ids.add(id);
                }
                return o("list", ids);
            }
            return o("list", a, "jueweiList", new JsonArray(), "memberList", new JsonArray());
        }, "/api/chatRoom/applyMicUser", "/api/chatRoom/queryBeckoning");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            r.applyQueue.clear();
            return o();
        }, "/api/chatRoom/clearBeckoning");
        on(c -> {
            Store.Room r = own(c);
            Store.User to = c.who("otherUserId");
            if ("1".equals(c.s("status"))) {
                r.admins.add(to.id);
            } else {
                r.admins.remove(to.id);
            }
            im().updateMemberByServer(r.id, to.id, r.admins.contains(to.id), null);
            return o();
        }, "/api/chatRoom/updateAdmin");
        on(c -> {
            Store.Room r = own(c);
            List<String> changed = new ArrayList<>(r.admins);
            r.admins.clear();
            for (String id : c.s("otherUserIds").split(",")) {
                if (Store.users.containsKey(id.trim())) {
                    r.admins.add(id.trim());
                }
            }
            changed.addAll(r.admins);
            for (String id : changed) {
                if (changed.indexOf(id) == changed.lastIndexOf(id)) { // made or no longer an admin
                    im().updateMemberByServer(r.id, id, r.admins.contains(id), null);
                }
            }
            return o();
        }, "/api/chatRoom/updateAllAdmin");
        on(c -> {
            Store.Room r = room(c);
            Store.User me = c.user;
            JsonArray a = new JsonArray();
            for (Store.User u : Social.users(r.admins)) {
                a.add(Accounts.card(u, me));
            }
            boolean power = me != null && (me.id.equals(r.ownerId) || r.admins.contains(me.id));
            return o("list", a, "isPower", power ? "1" : "0", "isPrivate", r.pwd.isEmpty() ? "0" : "1",
                    "autoConnMic", Backend.nz(r.tools.get("autoConnMic")), "showBeckoning", r.applyQueue.isEmpty() ? "0" : "1");
        }, "/api/chatRoom/queryAdmin");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            String target = c.s("target");
            if ("1".equals(c.s("status"))) {
                r.muted.add(target);
            } else {
                r.muted.remove(target);
            }
            im().updateMemberByServer(r.id, target, null, r.muted.contains(target));
            return o();
        }, "/api/chatRoom/forbiddenWords");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            if (c.o.has("pwd")) {
                r.pwd = c.s("pwd");
            }
            r.tools.put(c.s("type"), c.s("status"));
            return o();
        }, "/api/chatRoom/updateToolStu");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            if (!c.s("roomName").isEmpty()) {
                r.name = c.s("roomName");
            }
            // sent as typed; kept Base64-encoded, the form the room info carries it in (the app decodes it)
            if (c.o.has("introduce")) {
                r.introduce = Base64.encodeToString(c.s("introduce").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            }
            if (c.o.has("announcement")) {
                r.notice = c.s("announcement");
            }
            // the room is told its name, introduction (as typed) and welcome now (type 89)
            tell(r, c.me(), "", 89, o("roomName", r.name, "introduce", new String(Base64.decode(r.introduce, Base64.DEFAULT),
                    StandardCharsets.UTF_8), "announcement", r.notice, "message", "房间信息已更新"));
            // applied at once ("0"), not held for review
            return o("status", "0");
        }, "/api/chatRoom/introduceUpdate");
        on(Rooms::backgrounds, "/api/chatRoom/queryBackground", "/api/chatRoom/uploadBackground",
                "/api/chatRoom/useBackground", "/api/chatRoom/deleteBackground");
        on(c -> {
            Store.Room r = room(c);
            r.heat += 100;
            r.tools.put("recommend", String.valueOf(Store.now()));
            return o("recommendTotal", (int) (r.heat / 100));
        }, "/api/chatRoom/useRecommend");
        on(c -> {
            Store.User me = c.me();
            Store.Room r = Store.rooms.get(me.roomId);
            boolean on = r != null && r.tools.containsKey("recommend");
            return o("status", on ? "1" : "0", "msg", on ? "已推荐" : "未推荐");
        }, "/api/chatRoom/queryRecommend");
        on(c -> {
            Store.reports.add(o("from", c.me().id, "room", c.s("roomId"), "to", c.s("toUserId"),
                    "content", c.s("content"), "image", c.s("screenshot"), "time", Store.now()));
            return o();
        }, "/api/chatRoom/chatRoomReport");
        on(Rooms::songs, "/api/chatRoom/chatRoomSongOption", "/api/chatRoom/chatRoomSongSet",
                "/api/chatRoom/chatRoomChooseSongCase", "/api/chatRoom/chatRoomSongSwitchCase",
                "/api/chatRoom/chatRoomSongListCase");
        on(Rooms::pk, "/api/chatRoom/applyPK", "/api/chatRoom/operationPK", "/api/chatRoom/roomPk",
                "/api/chatRoom/roomBattles", "/api/chatRoom/endRoomBattles", "/api/chatRoom/getBattlesConfig",
                "/api/chatRoom/getPkConfig");
        on(Rooms::boards, "/api/chatRoom/chatRoomCostListDay", "/api/chatRoom/chatRoomCostListWeek",
                "/api/chatRoom/chatRoomCostListEx", "/api/chatRoom/chatRoomHeatList", "/api/chatRoom/chatRoomCost",
                "/api/chatRoom/chatRoomCharmList");
        on(c -> {
            Store.Room r = room(c);
            JsonArray a = new JsonArray();
            for (Store.User u : Social.users(r.members)) {
                JsonArray m = Wallet.mounts(u);
                for (int i = 0; i < m.size(); i++) {
                    JsonObject x = m.get(i).getAsJsonObject();
                    if ("1".equals(x.get("useStatus").getAsString())) {
                        a.add(o("id", u.id, "nickName", u.nick(), "headImg", u.str("headImg"),
                                "img", x.get("imageUrl").getAsString(), "costLevel", u.costLevel()));
                    }
                }
            }
            return o("list", a);
        }, "/api/chatRoom/parkingSpace");
        on(c -> {
            Store.Room r = room(c);
            Store.User me = c.me();
            Store.User to = c.who("gxUserId");
            r.barrage.add(o("from", me.id, "to", to.id, "kind", "congratulation", "time", Store.now()));
            return o();
        }, "/api/chatRoom/congratulationTA");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            r.tools.put("music:" + c.s("toUserId"), c.s("isOpen"));
            return o();
        }, "/api/chatRoomExtend/editPlayMusic");
        on(c -> {
            Store.Room best = null;
            for (Store.Room r : open(c.user, "")) {
                if (!r.id.equals(c.s("curRoomId"))) {
                    best = r;
                    break;
                }
            }
            if (best == null) {
                throw new Backend.Fail("暂时没有其他房间");
            }
            return o("summaryId", c.s("summaryId"), "roomId", best.id);
        }, "/api/firstPage/forwardChatroom");
        on(c -> {
            List<Store.Room> rooms = open(c.user, "");
            Store.Room r = rooms.isEmpty() ? null : rooms.get(0);
            return o("adminServerNowTime", Store.now(), "configChatRoomId", r == null ? "" : r.id,
                    "roomType", r == null ? "" : r.type);
        }, "/api/app/getNewUserMsgRoomId");
        on(c -> {
            Store.User me = c.me();
            Store.Room r = Store.rooms.get(c.s("roomId"));
            int i = 0;
            for (String id : c.s("userIds").split(",")) {
                if (!id.trim().isEmpty() && r != null) {
                    r.tools.put("dice:" + id.trim(), String.valueOf(1 + Store.RANDOM.nextInt(6)));
                    i++;
                }
            }
            StringBuilder sb = new StringBuilder();
            for (String id : c.s("userIds").split(",")) {
                if (r != null && r.tools.containsKey("dice:" + id.trim())) {
                    sb.append(sb.length() == 0 ? "" : ",").append(r.tools.get("dice:" + id.trim()));
                }
            }
            return o("giftRandList", sb.toString(), "giftRandNum", String.valueOf(i), "microphone", me.id);
        }, "/api/chatRoom/chatRoomGameRandomOptions");
        on(c -> {
            Store.Room r = room(c);
            manage(c, r);
            r.tools.put("gifts", c.s("gifts"));
            return o();
        }, "/api/chatRoom/chatRoomGiftUpdate");
        on(c -> {
            Store.User me = c.me();
            Store.Room r = room(c);
            for (String id : c.s("invitationUserIds").split(",")) {
                if (Store.users.containsKey(id.trim())) {
                    Store.reports.add(o("kind", "invite", "from", me.id, "room", r.id, "to", id.trim(),
                            "time", Store.now()));
                }
            }
            return o();
        }, "/api/chatRoom/invitationFriend");
        on(Rooms::home, "/api/firstPage/pageListV6");
        on(Rooms::searchInit, "/api/app/appSearchInitV");
    }

    // ---- helpers ----

    static Store.Room room(Backend.Call c) {
        Store.Room r = Store.rooms.get(c.any("roomId", "curRoomId"));
        if (r == null) {
            throw new Backend.Fail("房间不存在");
        }
        return r;
    }

    /** The signed-in user's own room (from roomId, else the one the user opened). */
    static Store.Room own(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = Store.rooms.get(c.s("roomId").isEmpty() ? me.roomId : c.s("roomId"));
        if (r == null || !me.id.equals(r.ownerId)) {
            throw new Backend.Fail("只有房主可以操作");
        }
        return r;
    }

    /** The IM's chat rooms, which the backend tells of a room's admins, mutes and kicks. */
    static ChatRoomService im() {
        return NIMClient.getService(ChatRoomService.class);
    }

    /** Posts a custom message of the type given into the room's IM chat room, as from the user. */
    static void tell(Store.Room r, Store.User from, String content, int type, JsonObject data) {
        NIMClient.getService(ChatRoomService.class).postCustomMessage(r.id, from.id, content,
                o("type", type, "data", data).toString());
    }

    /**
     * Tells the room who sits on a seat now (nobody: an empty user id) and the seat's state ("0"
     * open, "2" closed): a seat message (type 12) as from the owner. Type 1 tells of a user asking
     * for the seat instead.
     */
    static void tellSeat(Store.Room r, int seat, Store.User asking) {
        if (seat < 0 || seat >= r.seats.size()) {
            return;
        }
        Store.User u = asking != null ? asking : Store.users.get(r.seats.get(seat));
        tell(r, Store.users.get(r.ownerId), "", 12, o("type", asking != null ? 1 : 0, "seat", seat,
                "userId", u == null ? "" : u.id, "nickName", u == null ? "" : u.nick(),
                "headImg", u == null ? "" : u.str("headImg"), "seatState", r.lockedSeats.contains(seat) ? "2" : "0"));
    }

    /** What the room's gifts were worth, the total of its contribution board. */
    static long contribution(Store.Room r) {
        return r.giftLog.stream().mapToLong(g -> g.get("costMoney").getAsLong()).sum();
    }

    static void manage(Backend.Call c, Store.Room r) {
        Store.User me = c.me();
        if (!me.id.equals(r.ownerId) && !r.admins.contains(me.id)) {
            throw new Backend.Fail("没有权限");
        }
    }

    static int seatOf(Store.User u) {
        Store.Room r = Store.rooms.get(u.inRoom);
        return r == null ? -1 : r.seats.indexOf(u.id);
    }

    static int free(Store.Room r) {
        for (int i = 1; i < r.seats.size(); i++) {
            if (r.seats.get(i).isEmpty() && !r.lockedSeats.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    static void sit(Store.Room r, Store.User u, int seat) {
        if (seat < 0) {
            seat = free(r);
        }
        if (seat < 0 || seat >= r.seats.size()) {
            throw new Backend.Fail("麦位已满");
        }
        if (!r.seats.get(seat).isEmpty() && !r.seats.get(seat).equals(u.id)) {
            throw new Backend.Fail("该麦位已有人");
        }
        if (r.lockedSeats.contains(seat)) {
            throw new Backend.Fail("该麦位已关闭");
        }
        int old = r.seats.indexOf(u.id);
        if (old >= 0) {
            r.seats.set(old, "");
            tellSeat(r, old, null);
        }
        r.seats.set(seat, u.id);
        r.applyQueue.remove(u.id);
        r.members.add(u.id);
        u.inRoom = r.id;
        tellSeat(r, seat, null);
    }

    static void leave(Store.Room r, Store.User u) {
        if (u == null) {
            return;
        }
        int seat = r.seats.indexOf(u.id);
        if (seat >= 0) {
            r.seats.set(seat, "");
            tellSeat(r, seat, null);
        }
        r.members.remove(u.id);
        r.applyQueue.remove(u.id);
        if (r.id.equals(u.inRoom)) {
            u.inRoom = "";
        }
    }

    /** Open rooms, fullest first, of one type ("" or "0": all), without the viewer's blacklisted owners. */
    static List<Store.Room> open(Store.User viewer, String type) {
        List<Store.Room> out = new ArrayList<>();
        for (Store.Room r : Store.rooms.values()) {
            if (r.open && (type.isEmpty() || "0".equals(type) || type.equals(r.type))
                    && (viewer == null || !viewer.blacks.contains(r.ownerId))) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((Store.Room r) -> r.members.size() * 1000L + r.heat).reversed());
        return out;
    }

    static String typeName(String type) {
        for (String[] t : TYPES) {
            if (t[0].equals(type)) {
                return t[1];
            }
        }
        return "聊天室";
    }

    /** The fields the room beans share (ChatRoomListEntity, ChatRoomInfo, ChatRoomEntity...). */
    static JsonObject card(Store.Room r, Store.User viewer) {
        Store.User owner = Store.users.get(r.ownerId);
        String nick = owner == null ? "" : owner.nick();
        String head = owner == null ? "" : owner.str("headImg");
        JsonObject seats = new JsonObject();
        int seated = 0;
        for (int i = 0; i < r.seats.size(); i++) {
            Store.User u = Store.users.get(r.seats.get(i));
            if (u != null) {
                seats.add(String.valueOf(i), o("userId", u.id, "nickName", u.nick(), "headImg", u.str("headImg"), "seatNum", i));
                seated++;
            }
        }
        String bg = r.background;
        String cover = r.cover.isEmpty() ? head : r.cover;
        return o("roomId", r.id, "roomName", r.name, "channelId", r.id, "roomType", r.type,
                "typeName", typeName(r.type), "roomTypeName", typeName(r.type),
                "managerUserId", r.ownerId, "managerNickName", nick, "managerHeadImg", head,
                "roomManager", nick, "roomManagerHeadImg", head, "nickName", nick, "headImg", head,
                "userId", r.ownerId, "identityId", r.id, "managerIdentityId", owner == null ? "" : owner.identityId,
                "onLineUser", r.members.size(), "num", orderedSongs(r), "onlineNumber", r.members.size(),
                "seatNum", r.seats.size() - 1, "seatsInfo", seats.toString(), "userSeatStatus", seated > 0 ? 1 : 0,
                "roomIntroduce", r.introduce, "roomAnnouncement", r.notice, "roomUrl", cover,
                "bgImg", bg, "chatRoomBgImg", bg, "roomState", r.open ? "1" : "0", "roomStatus", r.open ? "1" : "0",
                "isPrivate", r.pwd.isEmpty() ? "0" : "1", "heat", String.valueOf(r.heat),
                "isAttention", viewer != null && viewer.follows.contains(r.ownerId) ? "1" : "0",
                "updateTime", r.created, "isIntroduce", r.introduce.isEmpty() ? "0" : "1",
                "redBagBtnShow", r.open ? "1" : "0", "redbagReceiveBtnShow", r.open ? "1" : "0");
    }

    // ---- open, enter ----

    private static Object open(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = Store.rooms.get(me.roomId);
        if (r == null) {
            r = new Store.Room(Math.max(1, c.i("seatNum", 8)) + 1);
            r.id = Store.newId();
            r.ownerId = me.id;
            r.created = Store.now();
            r.name = me.nick() + "的房间";
            Store.rooms.put(r.id, r);
            me.roomId = r.id;
        }
        if (!c.s("roomName").isEmpty()) {
            r.name = typed(c.s("roomName"));
        }
        if (!c.s("roomType").isEmpty()) {
            r.type = c.s("roomType");
        }
        if (c.o.has("pwd")) {
            r.pwd = c.s("pwd");
        }
        if (c.o.has("roomIntroduce")) {
            r.introduce = c.s("roomIntroduce");
        }
        if (c.o.has("roomAnnouncement")) {
            r.notice = typed(c.s("roomAnnouncement"));
        }
        if (!c.s("imgId").isEmpty()) {
            for (JsonObject b : r.backgrounds) {
                if (b.get("id").getAsString().equals(c.s("imgId"))) {
                    r.background = b.get("imgUrl").getAsString();
                }
            }
        }
        r.open = true;
        r.kicked.clear();
        sit(r, me, 0);
        JsonObject j = card(r, me);
        Backend.put(j, "token", Store.secret(16));
        Backend.put(j, "roomCheckUserId", me.id);
        Backend.put(j, "roomCheckNickName", me.nick());
        Backend.put(j, "roomCheckHeadImg", me.str("headImg"));
        Backend.put(j, "roomIdentityId", r.id);
        Backend.put(j, "roomIdNoLevel", "0");
        Backend.put(j, "chatRoomOpenTime", contribution(r)); // the app shows it as the room's 贡献榜 number
        Backend.put(j, "bgImgUrl", r.background);
        Backend.put(j, "config", roomConfig(r));
        Backend.put(j, "anchorLevel", Math.max(1, me.anchorLevel()));
        return j;
    }

    /**
     * A name or welcome as the user typed it: the apply screens send them Base64-encoded
     * (ChatRoomPresenter), the request screen as typed (ChatRoomListPresenter).
     */
    private static String typed(String value) {
        try {
            // a typed name may also read as Base64: only text of Base64's characters that decodes
            // to UTF-8 was encoded (Base64.decode skips other characters, so 甜心小屋 would read as "")
            if (!value.matches("[A-Za-z0-9+/=\\s]*")) {
                return value;
            }
            return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(Base64.decode(value, Base64.DEFAULT))).toString();
        } catch (IllegalArgumentException | java.nio.charset.CharacterCodingException notBase64) {
            return value;
        }
    }

    private static String roomConfig(Store.Room r) {
        return o("showDanmu", r.tools.getOrDefault("showDanmu", "1"), "showGiftThreshold", 0).toString();
    }

    private static Object enter(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = room(c);
        if (!r.open) {
            throw new Backend.Fail("房间已关闭");
        }
        boolean owner = me.id.equals(r.ownerId);
        if (!owner && r.kicked.contains(me.id)) {
            throw new Backend.Fail("你已被移出该房间");
        }
        if (!owner && !r.pwd.isEmpty() && !r.pwd.equals(c.s("roomPwd"))) {
            // 25110 asks the app for the password (ChatRoomPwdDialog); a wrong one is refused
            throw c.s("roomPwd").isEmpty() ? new Backend.Fail("25110", "请输入房间密码") : new Backend.Fail("房间密码错误");
        }
        Store.Room before = Store.rooms.get(me.inRoom);
        if (before != null && before != r) {
            leave(before, me);
        }
        r.members.add(me.id);
        me.inRoom = r.id;
        r.heat += 1;
        if (owner && r.seats.get(0).isEmpty()) {
            sit(r, me, 0);
        }
        Store.User o = Store.users.get(r.ownerId);
        // the top-level user fields name the room's owner, as the open answer does
        JsonObject j = Accounts.card(o == null ? me : o, me);
        Backend.put(j, "chatRoomInfo", card(r, me));
        Backend.put(j, "token", Store.secret(16));
        Backend.put(j, "config", roomConfig(r));
        Backend.put(j, "seatNum", r.seats.size() - 1);
        Backend.put(j, "roomType", Integer.parseInt(r.type));
        Backend.put(j, "num", String.valueOf(orderedSongs(r))); // the song strip's count
        Backend.put(j, "isBlack", o != null && o.blacks.contains(me.id) ? "1" : "0");
        Backend.put(j, "managerIdentityId", o == null ? "" : o.identityId);
        Backend.put(j, "bgImgUrl", r.background);
        Backend.put(j, "roomUrl", r.cover);
        Backend.put(j, "chatRoomOpenTime", contribution(r)); // the app shows it as the room's 贡献榜 number
        Backend.put(j, "inChatRoomMsg", "欢迎来到" + r.name);
        Backend.put(j, "isCostUser", me.costTotal > 0 ? "1" : "0");
        Backend.put(j, "seeOnline", "1");
        j.add("propList", Wallet.props(me));
        j.add("charRommTaskList", new JsonArray());
        return j;
    }

    private static Object pageList(Backend.Call c) {
        String type = c.s("roomType");
        List<Store.Room> all = open(c.user, type);
        JsonArray rooms = new JsonArray();
        for (Store.Room r : c.page(all)) {
            rooms.add(card(r, c.user));
        }
        JsonArray sorts = new JsonArray();
        for (int i = 0; i < TYPES.length; i++) {
            sorts.add(o("roomType", TYPES[i][0], "typeName", TYPES[i][1], "position", i));
        }
        boolean attention = false;
        if (c.user != null) {
            for (Store.Room r : all) {
                attention |= c.user.follows.contains(r.ownerId);
            }
        }
        return o("chatRoomList", rooms, "chatRoomSortList", sorts, "page", c.i("page", 1), "requestRoomType", type,
                "hasAttentionLive", attention ? "1" : "0", "recommend", new JsonArray(), "banner", new JsonArray(),
                "secondBanner", new JsonArray());
    }

    /** Own-room settings and the kinds of room one may open. */
    private static Object config(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = Store.rooms.get(me.roomId);
        JsonArray kinds = new JsonArray();
        // a verified user may open every kind ("3"); others are sent to identity verification ("5")
        String check = me.str("isVeritified").isEmpty() ? "5" : "3";
        for (int i = 0; i < TYPES.length; i++) {
            kinds.add(o("roomType", TYPES[i][0], "typeName", TYPES[i][1], "whetherOpen", "1", "applyState", "0",
                    "checkStatus", check, "isNormal", "1", "sortNum", i, "num", 8, "describes", TYPES[i][1] + "房"));
        }
        JsonObject j = r == null ? o("roomName", me.nick() + "的房间", "roomType", TYPES[0][0], "seatNum", 8,
                "roomIntroduce", "", "roomAnnouncement", "") : card(r, me);
        Backend.put(j, "chatroomConfigList", kinds);
        Backend.put(j, "rows", kinds.size());
        Backend.put(j, "allowPrivate", "1");
        Backend.put(j, "isSendMsg", r == null ? "1" : r.tools.getOrDefault("isSendMsg", "1"));
        if (r != null) {
            Backend.put(j, "bgImg", o("id", "", "imgUrl", r.background, "isUse", 1, "status", 1));
            Backend.put(j, "roomCheckUserId", me.id);
            Backend.put(j, "roomIdentityId", r.id);
        } else {
            j.remove("bgImg");
        }
        JsonObject def = o("roomName", j.get("roomName").getAsString(), "roomType", j.get("roomType").getAsString(),
                "seatNum", 8, "roomId", r == null ? "" : r.id, "roomIntroduce", r == null ? "" : r.introduce,
                "roomAnnouncement", r == null ? "" : r.notice, "isSendMsg", "1", "isIntroduce", "0", "gifts", new JsonArray());
        Backend.put(j, "openChatRoom", def);
        return j;
    }

    // ---- seats ----

    private static Object seat(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = room(c);
        int seat = c.o.has("seat") ? c.i("seat", -1) : -1;
        boolean power = me.id.equals(r.ownerId) || r.admins.contains(me.id);
        if (c.is("/apiv1/chatroom/toggleOnOffSeat")) {
            manage(c, r);
            if (!r.lockedSeats.remove(seat)) {
                r.lockedSeats.add(seat);
                if (seat >= 0 && seat < r.seats.size()) {
                    r.seats.set(seat, "");
                }
            }
            tellSeat(r, seat, null);
        } else if (c.is("/apiv1/chatroom/onseat")) {
            String other = c.any("applyUserId", "userId");
            if (!other.isEmpty() && !other.equals(me.id)) {
                manage(c, r);
                Store.User u = Store.find(other);
                if (u == null) {
                    throw new Backend.Fail("用户不存在");
                }
                sit(r, u, seat);
            } else {
                sit(r, me, seat);
            }
        } else if (c.is("/apiv1/chatroom/offseat")) {
            int at = r.seats.indexOf(me.id);
            if (seat >= 0 && seat < r.seats.size() && !r.seats.get(seat).equals(me.id)) {
                manage(c, r);
                at = seat;
            }
            if (at >= 0) {
                r.seats.set(at, "");
                tellSeat(r, at, null);
            }
        } else if (c.is("/apiv1/chatroom/applyseat")) {
            if (power || "1".equals(r.tools.get("autoConnMic"))) {
                sit(r, me, seat);
            } else if (!r.applyQueue.contains(me.id)) {
                r.applyQueue.add(me.id);
                tellSeat(r, seat, me);
            }
        } else {
            // kickOut: the app tells of its IM kick out of the room; the user leaves it (and any seat) and stays out
            manage(c, r);
            Store.User u = c.who("userId");
            leave(r, u);
            r.kicked.add(u.id);
        }
        return o();
    }

    // ---- backgrounds, songs, pk ----

    private static Object backgrounds(Backend.Call c) {
        Store.User me = c.me();
        Store.Room r = Store.rooms.get(c.s("roomId").isEmpty() ? me.roomId : c.s("roomId"));
        if (r == null) {
            if (c.is("/api/chatRoom/queryBackground")) {
                JsonArray only = new JsonArray();
                only.add(o("id", "-1", "imgUrl", "", "isUse", 1, "status", 2));
                return o("backGroundImgSize", MAX_BACKGROUNDS, "imgList", only);
            }
            throw new Backend.Fail("请先创建房间");
        }
        if (c.is("/api/chatRoom/uploadBackground")) {
            for (String url : c.s("imgUrls").split(",")) {
                if (!url.trim().isEmpty()) {
                    r.backgrounds.add(o("id", Store.newId(), "imgUrl", url.trim(), "isUse", 0, "status", 2));
                }
            }
        } else if (c.is("/api/chatRoom/useBackground")) {
            for (JsonObject b : r.backgrounds) {
                boolean use = b.get("id").getAsString().equals(c.s("id"));
                b.addProperty("isUse", use ? 1 : 0);
                if (use) {
                    r.background = b.get("imgUrl").getAsString();
                }
            }
        } else if (c.is("/api/chatRoom/deleteBackground")) {
            r.backgrounds.removeIf(b -> b.get("id").getAsString().equals(c.s("id")));
        }
        // the list opens with the default background (id "-1"); backGroundImgSize is how many may be
        // uploaded; status 2: approved (no review here)
        JsonArray a = new JsonArray();
        a.add(o("id", "-1", "imgUrl", "", "isUse", r.background.isEmpty() ? 1 : 0, "status", 2));
        r.backgrounds.forEach(a::add);
        return o("backGroundImgSize", MAX_BACKGROUNDS, "imgList", a);
    }

    private static Object songs(Backend.Call c) {
        Store.Room r = room(c);
        if (c.is("/api/chatRoom/chatRoomSongSet")) {
            manage(c, r);
            // flag 1 adds a song, 2 changes it (as a new entry under its id), 3 deletes it
            if (!"1".equals(c.s("flag"))) {
                r.songs.removeIf(s -> s.get("songId").getAsString().equals(c.s("songId")));
            }
            if (!"3".equals(c.s("flag"))) {
                Store.Gift g = Store.gifts.get(c.s("giftId"));
                r.songs.add(o("songId", c.s("songId").isEmpty() ? Store.newId() : c.s("songId"),
                        "songName", c.s("songName"), "singer", c.s("singer"), "giftId", c.s("giftId"),
                        "giftName", g == null ? "" : g.name, "price", g == null ? 0 : g.price, "num", 0,
                        "orderTimes", "0"));
            }
            return o();
        }
        if (c.is("/api/chatRoom/chatRoomSongSwitchCase")) {
            manage(c, r);
            r.tools.put("songs", c.s("status"));
            return o();
        }
        if (c.is("/api/chatRoom/chatRoomChooseSongCase")) {
            Store.User me = c.me();
            if (!c.s("songRecordId").isEmpty()) {
                for (JsonObject s : r.songs) {
                    if (s.has("records")) {
                        for (int i = 0; i < s.getAsJsonArray("records").size(); i++) {
                            JsonObject rec = s.getAsJsonArray("records").get(i).getAsJsonObject();
                            if (rec.get("songRecordId").getAsString().equals(c.s("songRecordId"))) {
                                rec.addProperty("s_2_finish", c.s("flag"));
                            }
                        }
                    }
                }
            }
            return o("userId", me.id);
        }
        List<JsonObject> list = new ArrayList<>();
        if (c.is("/api/chatRoom/chatRoomSongListCase")) {
            Store.User owner = Store.users.get(r.ownerId);
            for (JsonObject s : r.songs) {
                if ("1".equals(c.s("flag"))) {
                    // flag 1: the room's songs a guest may order; otherwise the orders made
                    JsonObject x = s.deepCopy();
                    x.remove("records");
                    x.addProperty("nickName", owner == null ? "" : owner.nick());
                    list.add(x);
                } else if (s.has("records")) {
                    for (int i = 0; i < s.getAsJsonArray("records").size(); i++) {
                        list.add(s.getAsJsonArray("records").get(i).getAsJsonObject());
                    }
                }
            }
            JsonArray a = new JsonArray();
            List<JsonObject> pageOf = c.page(list);
            pageOf.forEach(a::add);
            return o("chooseSongTotal", orderedSongs(r), "chooseSongList", a, "isLastPage", c.i("rowStart", 0) + pageOf.size() >= list.size());
        }
        JsonArray a = new JsonArray();
        List<JsonObject> pageOf = c.page(r.songs);
        for (JsonObject s : pageOf) {
            JsonObject x = s.deepCopy();
            x.remove("records");
            a.add(x);
        }
        JsonArray prices = new JsonArray();
        for (Store.Gift g : Store.gifts.values()) {
            if ("gift".equals(g.kind)) {
                prices.add(o("id", g.id, "name", g.name, "price", String.valueOf(g.price), "image", g.image, "isSelect", "0"));
            }
        }
        // status: "1" taking requests, "2" not (until the owner turns them on)
        return o("songList", a, "isLastPage", c.i("rowStart", 0) + pageOf.size() >= r.songs.size(),
                "status", r.tools.getOrDefault("songs", "2"), "songDesc", "", "songPriceId", prices);
    }

    /** A song ordered with a gift (Wallet calls it when a gift names a song of the room). */
    static void orderSong(Store.Room r, Store.User by, String songId) {
        for (JsonObject s : r.songs) {
            if (s.get("songId").getAsString().equals(songId)) {
                if (!s.has("records")) {
                    s.add("records", new JsonArray());
                }
                s.addProperty("num", s.get("num").getAsInt() + 1);
                s.getAsJsonArray("records").add(o("songRecordId", Store.newId(), "songId", songId,
                        "songName", s.get("songName").getAsString(), "singer", s.get("singer").getAsString(),
                        "userId", by.id, "nickName", by.nick(), "roomId", r.id, "giftId", s.get("giftId").getAsString(),
                        "giftName", s.get("giftName").getAsString(), "price", s.get("price").getAsInt(), "num", 1,
                        "s_2_finish", "0"));
                // the room's song strip: how many songs are ordered now (type 51, "2": none being sung)
                tell(r, by, "", 51, o("songType", "2", "num", String.valueOf(orderedSongs(r)), "songName",
                        s.get("songName").getAsString(), "userId", by.id, "nickName", by.nick(), "headImg", by.str("headImg")));
            }
        }
    }

    /** How many songs of the room were ordered. */
    static int orderedSongs(Store.Room r) {
        return r.songs.stream().mapToInt(s -> s.has("records") ? s.getAsJsonArray("records").size() : 0).sum();
    }

    /**
     * A gift during the room's team battle counts for the team of the receiver's seat (the teams of
     * the app's battle panel, SeatGenderUtils): the room is told the marks (type 114). Past its end time the battle
     * ends first.
     */
    static void battleGift(Store.Room r, Store.User from, Store.User to, long each) {
        String end = r.tools.get("battle");
        if (end != null && Long.parseLong(end) <= Store.now()) {
            endBattle(r);
        }
        int seat = r.seats.indexOf(to.id);
        if (!r.tools.containsKey("battle") || seat < 1) {
            return;
        }
        boolean red = com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils.isRedTeamSeat(seat);
        String[] m = r.tools.getOrDefault("battleMarks", "0:0").split(":");
        long redMark = Long.parseLong(m[0]) + (red ? each : 0), blueMark = Long.parseLong(m[1]) + (red ? 0 : each);
        r.tools.put("battleMarks", redMark + ":" + blueMark);
        r.tools.merge("battleSeat" + seat, String.valueOf(each), (a, b) -> String.valueOf(Long.parseLong(a) + Long.parseLong(b)));
        tell(r, from, battleData(r), 114, o("msgType", "mark", "seatNum", seat, "nickName", from.nick(),
                "showTxt", " 为" + (red ? "红方" : "蓝方") + "助力" + each + "，红方 " + redMark + " : " + blueMark + " 蓝方"));
    }

    /**
     * The running team battle as the app's battle panels read it (TeamBattleData, in the content of
     * the battle's messages): its start and length in ms, each team's mark and share of the
     * progress bar, and each seat's mark (the seat that scored most is the MVP).
     */
    static String battleData(Store.Room r) {
        String[] m = r.tools.getOrDefault("battleMarks", "0:0").split(":");
        long red = Long.parseLong(m[0]), blue = Long.parseLong(m[1]), start = Long.parseLong(r.tools.get("battleStart"));
        JsonObject j = o("startTime", start, "time", Long.parseLong(r.tools.get("battle")) - start, "allProgress", 100,
                "redMark", red, "blueMark", blue, "redProgress", red + blue == 0 ? 50 : 100 * red / (red + blue),
                "blueProgress", red + blue == 0 ? 50 : 100 - 100 * red / (red + blue));
        int mvp = -1;
        for (int i = 0; i < r.seats.size(); i++) {
            long mark = Long.parseLong(r.tools.getOrDefault("battleSeat" + i, "0"));
            mvp = mark > 0 && (mvp < 0 || mark > Long.parseLong(r.tools.getOrDefault("battleSeat" + mvp, "0"))) ? i : mvp;
        }
        for (int i = 0; i < r.seats.size(); i++) {
            j.add("seatNum" + i, o("mark", Long.parseLong(r.tools.getOrDefault("battleSeat" + i, "0")), "isMvp", i == mvp ? "1" : "0", "status", "1"));
        }
        return j.toString();
    }

    /** Ends the room's team battle: the room is told the teams' marks (type 115). */
    static void endBattle(Store.Room r) {
        String[] m = r.tools.getOrDefault("battleMarks", "0:0").split(":");
        if (r.tools.remove("battle") != null) {
            r.tools.remove("battleMarks");
            r.tools.remove("battleStart");
            r.tools.keySet().removeIf(k -> k.startsWith("battleSeat"));
            tell(r, Store.users.get(r.ownerId), "", 115, o("redMark", Integer.parseInt(m[0]),
                    "blueMark", Integer.parseInt(m[1]), "nickName", "", "headImg", ""));
        }
    }

    private static Object pk(Backend.Call c) {
        if (c.is("/api/chatRoom/getPkConfig")) {
            JsonArray a = new JsonArray();
            for (int t : new int[]{180, 300, 600}) { // seconds; the app presets the one marked 2
                a.add(o("time", t, "isDefault", t == 300 ? 2 : 1));
            }
            return o("pkTimeConfig", a);
        }
        if (c.is("/api/chatRoom/getBattlesConfig")) {
            return o("startTime", 1, "endTime", 30, "defaultTime", 5, "allProgress", 100, "adminServerNowTime", Store.now());
        }
        if (c.is("/api/chatRoom/operationPK")) {
            Store.User me = c.me();
            Store.Room r = Store.rooms.get(me.inRoom);
            if (r != null) {
                r.tools.put("pk:" + c.s("pkId"), c.s("state"));
            }
            return o();
        }
        Store.Room r = room(c);
        manage(c, r);
        if (c.is("/api/chatRoom/applyPK")) {
            String id = Store.newId();
            r.tools.put("pk:" + id, "0:" + c.s("fromUserId") + ":" + c.s("toUserId") + ":" + c.s("time"));
            Store.User from = Store.find(c.s("fromUserId")), to = Store.find(c.s("toUserId"));
            if (from != null && to != null) { // the two users on the seats compete, the room watches
                startPk(id, r, r, from, to, c.i("time", 300));
            }
        } else if (c.is("/api/chatRoom/roomBattles")) {
            r.tools.put("battle", String.valueOf(Store.now() + c.i("battlesTime", 300000))); // the app sends ms
            r.tools.put("battleMarks", "0:0");
            r.tools.put("battleStart", String.valueOf(Store.now()));
            tell(r, Store.users.get(r.ownerId), battleData(r), 113, o("showTxt", "团战开始，时长" + c.i("battlesTime", 300000) / 60000 + "分钟"));
        } else if (c.is("/api/chatRoom/endRoomBattles")) {
            endBattle(r);
        } else {
            // a room asking for a room PK meets another room that is waiting for one
            Store.Room other = Store.rooms.values().stream().filter(x -> x != r && x.open && x.tools.containsKey("roomPk")
                    && !x.tools.containsKey("pkRun")).findFirst().orElse(null);
            if (other != null && !r.tools.containsKey("pkRun")) {
                other.tools.remove("roomPk");
                startPk(Store.newId(), other, r, null, null, 300);
            } else {
                r.tools.put("roomPk", String.valueOf(Store.now()));
            }
        }
        return o();
    }

    /** The running PKs: id -> the PK's data as the app's PK view reads it (RoomPKEntity), and whose side is whose. */
    private static final Map<String, JsonObject> PKS = new HashMap<>();
    private static final java.util.Timer PK_CLOCK = new java.util.Timer("pk-clock", true);

    /**
     * Starts a PK of seconds between two users of a room (a mic PK) or two rooms (users null): each
     * room is told its start (type 87, the two sides) with the PK's data in the content, and the PK
     * ends when its time is up.
     */
    static void startPk(String id, Store.Room fromRoom, Store.Room toRoom, Store.User from, Store.User to, int seconds) {
        Store.User fromOwner = Store.users.get(fromRoom.ownerId), toOwner = Store.users.get(toRoom.ownerId);
        JsonObject pk = o("fromRoomName", from != null ? from.nick() : fromRoom.name, "toRoomName", to != null ? to.nick() : toRoom.name,
                "fromIdentityId", from != null ? from.identityId : fromRoom.id, "toIdentityId", to != null ? to.identityId : toRoom.id,
                "fromHeadImg", (from != null ? from : fromOwner).str("headImg"), "toHeadImg", (to != null ? to : toOwner).str("headImg"),
                "fromRoomId", Integer.parseInt(fromRoom.id), "toRoomId", Integer.parseInt(toRoom.id), "fromMark", 0, "toMark", 0,
                "startTime", Store.now(), "time", seconds * 1000L);
        JsonObject run = o("pk", pk, "fromUserId", from == null ? "" : from.id, "toUserId", to == null ? "" : to.id);
        PKS.put(id, run);
        for (Store.Room r : fromRoom == toRoom ? List.of(fromRoom) : List.of(fromRoom, toRoom)) {
            r.tools.put("pkRun", id);
            tell(r, Store.users.get(r.ownerId), pk.toString(), 87, o("fromRoomName", pk.get("fromRoomName").getAsString(),
                    "toRoomName", pk.get("toRoomName").getAsString(), "fromIdentityId", pk.get("fromIdentityId").getAsString(),
                    "toIdentityId", pk.get("toIdentityId").getAsString(), "fromHeadImg", pk.get("fromHeadImg").getAsString(),
                    "toHeadImg", pk.get("toHeadImg").getAsString()));
        }
        PK_CLOCK.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                synchronized (Store.class) {
                    endPk(id);
                }
            }
        }, seconds * 1000L);
    }

    /**
     * A gift during a PK scores for its side: in a mic PK a gift to one of the two users, in a room
     * PK any gift in either room. The rooms are told the PK's data (type 75, the data in the content).
     */
    static void pkGift(Store.Room r, Store.User from, Store.User to, long each) {
        JsonObject run = PKS.get(r.tools.getOrDefault("pkRun", ""));
        if (run == null) {
            return;
        }
        JsonObject pk = run.getAsJsonObject("pk");
        boolean mic = !run.get("fromUserId").getAsString().isEmpty();
        String side = mic ? (to.id.equals(run.get("fromUserId").getAsString()) ? "fromMark" : to.id.equals(run.get("toUserId").getAsString()) ? "toMark" : null)
                : (r.id.equals(pk.get("fromRoomId").getAsString()) ? "fromMark" : "toMark");
        if (side == null) {
            return;
        }
        pk.addProperty(side, pk.get(side).getAsLong() + each);
        for (Store.Room x : pkRooms(pk)) {
            tell(x, from, pk.toString(), 75, o("pkId", r.tools.get("pkRun"), "userId", from.id, "otherUserId", to.id,
                    "nickName", from.nick(), "headImg", from.str("headImg")));
        }
    }

    /**
     * Ends a PK: each room is told the result (type 88, the marks and the winner's streak); a mic
     * PK's room is told the two users' result on its public screen as well (type 77).
     */
    static void endPk(String id) {
        JsonObject run = PKS.remove(id);
        if (run == null) {
            return;
        }
        JsonObject pk = run.getAsJsonObject("pk");
        long fromMark = pk.get("fromMark").getAsLong(), toMark = pk.get("toMark").getAsLong();
        for (Store.Room r : pkRooms(pk)) {
            r.tools.remove("pkRun");
            Store.User owner = Store.users.get(r.ownerId);
            tell(r, owner, "", 88, o("fromRoomName", pk.get("fromRoomName").getAsString(), "toRoomName", pk.get("toRoomName").getAsString(),
                    "fromHeadImg", pk.get("fromHeadImg").getAsString(), "toHeadImg", pk.get("toHeadImg").getAsString(),
                    "fromMark", fromMark, "toMark", toMark, "fromRoomId", pk.get("fromRoomId").getAsInt(), "toRoomId", pk.get("toRoomId").getAsInt(),
                    "winningStreakMark", 0, "successCount", fromMark == toMark ? 0 : 1, "successMark", Math.abs(fromMark - toMark)));
            String fromUser = run.get("fromUserId").getAsString(), toUser = run.get("toUserId").getAsString();
            if (!fromUser.isEmpty()) {
                tell(r, owner, "", 77, o("fromUserId", fromUser, "fromNickName", pk.get("fromRoomName").getAsString(),
                        "fromHeadImg", pk.get("fromHeadImg").getAsString(), "toUserId", toUser,
                        "toNickName", pk.get("toRoomName").getAsString(), "toHeadImg", pk.get("toHeadImg").getAsString(),
                        "fromPrice", fromMark, "toPrice", toMark, "pkFailUserId", fromMark == toMark ? "" : fromMark < toMark ? fromUser : toUser));
            }
        }
    }

    private static List<Store.Room> pkRooms(JsonObject pk) {
        List<Store.Room> rooms = new ArrayList<>();
        for (String k : new String[]{"fromRoomId", "toRoomId"}) {
            Store.Room r = Store.rooms.get(pk.get(k).getAsString());
            if (r != null && !rooms.contains(r)) {
                rooms.add(r);
            }
        }
        return rooms;
    }

    // ---- boards ----

    private static Object boards(Backend.Call c) {
        Store.Room r = room(c);
        if (c.is("/api/chatRoom/chatRoomCost")) {
            // type 1 lists the gifts paid in diamonds, type 2 those paid in gold (score gifts)
            List<JsonObject> kind = new ArrayList<>();
            for (JsonObject g : r.giftLog) {
                Store.Gift gift = Store.gifts.get(g.get("giftId").getAsString());
                if ((c.i("type", 1) == 2) == (gift != null && "score".equals(gift.kind))) {
                    kind.add(g);
                }
            }
            JsonArray a = new JsonArray();
            c.page(kind).forEach(a::add);
            return o("rowStart", c.i("rowStart", 0), "giftList", a);
        }
        long since = 0;
        if (c.is("/api/chatRoom/chatRoomCostListDay")) {
            since = Misc.startOfDay();
        } else if (c.is("/api/chatRoom/chatRoomCostListWeek")) {
            since = Misc.startOfDay() - 6 * 86400000L;
        }
        boolean charm = c.is("/api/chatRoom/chatRoomCharmList");
        Map<String, Long> sums = new HashMap<>();
        for (JsonObject g : r.giftLog) {
            if (g.get("time").getAsLong() >= since) {
                String who = g.get(charm ? "toUserId" : "userId").getAsString();
                sums.merge(who, g.get("costMoney").getAsLong(), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> list = new ArrayList<>(sums.entrySet());
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        JsonArray a = new JsonArray();
        long total = 0;
        for (Map.Entry<String, Long> e : list) {
            total += e.getValue();
        }
        for (Map.Entry<String, Long> e : c.page(list)) {
            Store.User u = Store.users.get(e.getKey());
            if (u == null) {
                continue;
            }
            JsonObject j = Accounts.card(u, c.user);
            j.addProperty("cost_level", u.costLevel());
            j.addProperty("costMoney", e.getValue());
            j.addProperty("score", e.getValue());
            j.addProperty("heat", e.getValue());
            j.add("respMember", Wallet.member(u));
            a.add(j);
        }
        return o("rowStart", c.i("rowStart", 0), "rows", c.i("rows", 20), "roomId", r.id, "costList", a,
                "heatList", a, "scoreList", a, "totalCostMoney", total, "totalHeat", total, "totalScore", total,
                "jueweiList", new JsonArray(), "memberList", new JsonArray());
    }

    // ---- home ----

    /** Home: rooms (on the first page) and people, page by page. */
    private static Object home(Backend.Call c) {
        int page = Math.max(1, c.i("page", 1));
        int per = 20;
        String sex = c.s("sex");
        List<Store.User> people = new ArrayList<>();
        for (Store.User u : Store.users.values()) {
            if (!u.guest && u != c.user && (sex.isEmpty() || "0".equals(sex) || sex.equals(u.str("sex")))
                    && (c.user == null || !c.user.blacks.contains(u.id))) {
                people.add(u);
            }
        }
        people.sort(Comparator.comparing((Store.User u) -> u.lastLogin).reversed());
        JsonArray users = new JsonArray();
        int from = (page - 1) * per;
        for (int i = from; i < Math.min(people.size(), from + per); i++) {
            Store.User u = people.get(i);
            JsonObject j = Accounts.card(u, c.user);
            j.addProperty("isOnline", u.tk != null ? 1 : 0);
            j.addProperty("showContent", u.str("descr"));
            Store.Room in = Store.rooms.get(u.inRoom);
            if (in != null) {
                j.add("chatRoomMap", card(in, c.user));
            }
            j.add("memberInfo", Wallet.member(u));
            users.add(j);
        }
        JsonArray roomData = new JsonArray();
        List<Store.Room> rooms = open(c.user, "");
        if (!rooms.isEmpty()) {
            JsonArray list = new JsonArray();
            for (Store.Room r : rooms) {
                JsonObject j = card(r, c.user);
                j.addProperty("attention", j.get("isAttention").getAsString());
                list.add(j);
            }
            roomData.add(o("chatRoomPosition", 0, "chatRoomDescription", "热门房间", "roomList", list,
                    "confRoomList", new JsonArray()));
        }
        JsonArray sexes = new JsonArray();
        sexes.add(o("id", "1", "name", "男"));
        sexes.add(o("id", "2", "name", "女"));
        return o("adminServerNowTime", Store.now(), "page", page, "perPage", per,
                "pageMax", Math.max(1, (people.size() + per - 1) / per), "firstUserList", users, "chatRoomList", roomData,
                "banner", new JsonArray(), "middleBannerList", new JsonArray(), "floatingWindowBannerList", new JsonArray(),
                "btnList", new JsonArray(), "memberList", new JsonArray(), "filterList", new JsonArray(),
                "secondFloorBannerList", new JsonArray(), "summaryId", c.s("summaryId"));
    }

    private static Object searchInit(Backend.Call c) {
        JsonArray users = new JsonArray();
        List<Store.User> all = new ArrayList<>(Store.users.values());
        all.sort(Comparator.comparing((Store.User u) -> u.regTime).reversed());
        for (Store.User u : all) {
            if (!u.guest && u != c.user && users.size() < 10) {
                users.add(o("userId", u.id, "nickName", u.nick(), "headImg", u.str("headImg")));
            }
        }
        JsonArray rooms = new JsonArray();
        for (Store.Room r : open(c.user, "")) {
            JsonObject j = card(r, c.user);
            j.addProperty("managerNickName", j.get("roomManager").getAsString());
            rooms.add(j);
        }
        return o("niceUserList", users, "roomList", rooms, "nearbyList", new JsonArray(), "randomLables", new JsonArray(),
                "webList", new JsonArray());
    }
}
