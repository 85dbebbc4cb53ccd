package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.o;
import static backend.Backend.on;

/**
 * Part of the backend stand-in (see Backend): the feed. Posts with their pictures, comments,
 * likes (hearts), flowers (paid with score), views, topics, reports and the messages about them.
 */
final class Posts {

    private Posts() {
    }

    /** Score one flower costs. */
    static final int FLOWER_PRICE = 10;

    static void install() {
        on(Posts::send, "/api/dynamic/sendDynamicInfo");
        on(Posts::list, "/api/dynamic/dynamicNewInfoList");
        on(Posts::detail, "/api/dynamic/dynamicDetailInfo");
        on(c -> {
            Store.Post p = post(c);
            if (!p.userId.equals(c.me().id)) {
                throw new Backend.Fail("只能删除自己的动态");
            }
            Store.posts.remove(p.id);
            return o("dynamicId", p.id);
        }, "/api/dynamic/deleteDynamicBySelf");
        on(c -> {
            Store.User me = c.me();
            Store.Post p = post(c);
            if ("1".equals(c.s("isHeart"))) {
                p.hearts.add(me.id);
                me.marks.put("heart:" + p.id, Store.now());
            } else {
                p.hearts.remove(me.id);
            }
            return o("dynamicId", p.id, "isHeart", p.hearts.contains(me.id) ? "1" : "0");
        }, "/api/dynamic/heartDynamicEx");
        on(c -> {
            Store.User me = c.me();
            Store.Post p = post(c);
            if (c.s("content").trim().isEmpty()) {
                throw new Backend.Fail("请输入评论内容");
            }
            Store.User re = Store.find(c.s("replyUserId"));
            JsonObject cm = o("commentId", Store.newId(), "dynamicId", p.id, "userId", me.id, "content", c.s("content"),
                    "reUserId", re == null ? "" : re.id, "insdt", Store.now());
            p.comments.add(cm);
            return o("content", c.s("content"), "dynamicId", p.id, "commentId", cm.get("commentId").getAsString(),
                    "replyUserId", re == null ? "" : re.id, "replyNickName", re == null ? "" : re.nick());
        }, "/api/dynamic/commentDynamic");
        on(c -> {
            Store.User me = c.me();
            for (Store.Post p : Store.posts.values()) {
                for (JsonObject cm : new ArrayList<>(p.comments)) {
                    if (cm.get("commentId").getAsString().equals(c.s("commentId"))) {
                        if (!me.id.equals(cm.get("userId").getAsString()) && !me.id.equals(p.userId)) {
                            throw new Backend.Fail("没有权限");
                        }
                        p.comments.remove(cm);
                        return o("commentId", c.s("commentId"), "dynamicId", p.id);
                    }
                }
            }
            throw new Backend.Fail("评论不存在");
        }, "/api/dynamic/deleteDynamicComment");
        on(c -> {
            Store.reports.add(o("from", c.me().id, "dynamicId", c.s("dynamicId"), "commentId", c.s("commentId"),
                    "content", c.s("content"), "time", Store.now()));
            return o("commentId", c.s("commentId"));
        }, "/api/dynamic/dynamicReport", "/api/dynamic/reportDynamicComment");
        on(c -> {
            post(c).views++;
            return o();
        }, "/api/dynamic/dynamicAddViewCount");
        on(c -> {
            Store.User me = c.me();
            Store.Post p = post(c);
            if (me.score < FLOWER_PRICE) {
                // 24010: the code the feed and the detail screen read as "not enough coins"
                throw new Backend.Fail("24010", "积分不足");
            }
            me.score -= FLOWER_PRICE;
            me.record("score", -FLOWER_PRICE, "8"); // the gold history reads a code: 8, a flower
            p.flowers.merge(me.id, 1, Integer::sum);
            me.marks.put("flower:" + p.id, Store.now());
            int n = 0;
            for (int v : p.flowers.values()) {
                n += v;
            }
            return o("dynamicId", p.id, "flowerNum", String.valueOf(n), "costScore", String.valueOf(FLOWER_PRICE),
                    "score", FLOWER_PRICE, "remainScore", (int) me.score);
        }, "/api/dynamic/dynamicSendFlowerList");
        on(Posts::likers, "/api/dynamic/dynamicHeartList", "/api/dynamic/dynamicFlowerList");
        on(Posts::messages, "/api/dynamic/dynamicInteractiveSubpageMergeList");
        on(c -> {
            c.me().marks.put("dynMsgCleared", Store.now());
            return o();
        }, "/api/dynamic/cleanDynamicMsg");
        on(c -> {
            Store.User me = c.me();
            String name = c.s("topicName").trim();
            if (name.isEmpty()) {
                throw new Backend.Fail("请输入话题名称");
            }
            for (JsonObject t : Store.topics.values()) {
                if (t.get("name").getAsString().equals(name)) {
                    return o("id", t.get("id").getAsString());
                }
            }
            String id = Store.newId();
            Store.topics.put(id, o("id", id, "name", name, "content", "", "creator", me.id));
            return o("id", id);
        }, "/api/dynamic/dynamicCreartTopic");
        on(Posts::topics, "/api/dynamic/dynamicTopicList", "/api/dynamic/dynamicSearchTopicInfo",
                "/apiv1/dynamic/topic/search");
        on(c -> {
            JsonArray a = new JsonArray();
            for (String id : c.s("fileIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    a.add(o("id", id.trim(), "isPay", "1", "giftName", ""));
                }
            }
            return o("filePayStatusList", a);
        }, "/api/dynamic/verifyDynamicIsPay");
        on(Posts::near, "/api/firstPage/pageListV7");
    }

    static Store.Post post(Backend.Call c) {
        Store.Post p = Store.posts.get(c.s("dynamicId"));
        if (p == null) {
            throw new Backend.Fail("动态不存在或已删除");
        }
        return p;
    }

    static List<Store.Post> of(Store.User u) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : Store.posts.values()) {
            if (p.userId.equals(u.id)) {
                out.add(p);
            }
        }
        return out;
    }

    private static Object send(Backend.Call c) {
        Store.User me = c.me();
        Store.Post p = new Store.Post();
        p.id = Store.newId();
        p.userId = me.id;
        p.time = Store.now();
        p.type = c.s("type", "13");
        p.text = c.s("content");
        p.topicId = c.s("topicIds");
        p.city = c.s("city");
        for (JsonElement e : c.arr("fileArr")) {
            if (e.isJsonObject() && e.getAsJsonObject().has("fileName")) {
                p.images.add(e.getAsJsonObject().get("fileName").getAsString());
            }
        }
        if (p.images.isEmpty() && !c.s("coverPicture").isEmpty()) {
            p.images.add(c.s("coverPicture"));
        }
        if (!c.s("reprintId").isEmpty() && Store.posts.containsKey(c.s("reprintId"))) {
            p.reprintId = c.s("reprintId");
        }
        if (p.text.trim().isEmpty() && p.images.isEmpty() && p.reprintId.isEmpty()) {
            throw new Backend.Fail("请输入内容");
        }
        Store.posts.put(p.id, p);
        return o("id", p.id, "content", p.text, "coverPicture", p.images.isEmpty() ? "" : p.images.get(0));
    }

    static int flowers(Store.Post p) {
        int n = 0;
        for (int v : p.flowers.values()) {
            n += v;
        }
        return n;
    }

    /** A post as DynamicNewInfoListBean reads it. */
    static JsonObject json(Store.Post p, Store.User viewer) {
        Store.User u = Store.users.get(p.userId);
        JsonObject j = u == null ? new JsonObject() : Accounts.card(u, viewer);
        JsonArray images = new JsonArray();
        for (int i = 0; i < p.images.size(); i++) {
            images.add(o("id", p.id + "_" + i, "fileName", p.images.get(i), "resType", "0", "isGift", "2",
                    "isPay", "1", "price", "0", "sortNum", i));
        }
        JsonArray topics = new JsonArray();
        for (String t : p.topicId.split(",")) {
            JsonObject topic = Store.topics.get(t.trim());
            if (topic != null) {
                topics.add(o("id", topic.get("id").getAsString(), "name", topic.get("name").getAsString()));
            }
        }
        Backend.put(j, "id", p.id);
        Backend.put(j, "dynamicId", p.id);
        Backend.put(j, "content", p.text);
        Backend.put(j, "dynamicType", p.type);
        Backend.put(j, "insdt", p.time);
        Backend.put(j, "images", images);
        Backend.put(j, "resInfoJson", images.toString());
        Backend.put(j, "coverPicture", p.images.isEmpty() ? "" : p.images.get(0));
        Backend.put(j, "commentCount", p.comments.size());
        Backend.put(j, "heartCount", p.hearts.size());
        Backend.put(j, "flowerNum", flowers(p));
        Backend.put(j, "flowerPrice", FLOWER_PRICE);
        Backend.put(j, "viewCount", p.views);
        Backend.put(j, "isHeart", viewer != null && p.hearts.contains(viewer.id) ? 1 : 0);
        Backend.put(j, "isFlower", viewer != null && p.flowers.containsKey(viewer.id) ? "1" : "0");
        Backend.put(j, "topicIds", p.topicId);
        Backend.put(j, "topIcInfo", topics);
        Backend.put(j, "city", p.city);
        Backend.put(j, "distance", "");
        Backend.put(j, "showType", "1");
        Backend.put(j, "reprintId", p.reprintId);
        Store.Post orig = Store.posts.get(p.reprintId);
        if (orig != null) {
            Backend.put(j, "reprintInfo", o("id", orig.id, "content", orig.text,
                    "coverPicTure", orig.images.isEmpty() ? "" : orig.images.get(0)));
        }
        Backend.put(j, "duration", 0);
        if (u != null) {
            Backend.put(j, "member", Wallet.member(u));
            Store.Room r = Store.rooms.get(u.inRoom);
            if (r != null) {
                Backend.put(j, "chatRoomInfoMap", Rooms.card(r, viewer));
            }
        }
        j.remove("roomId");
        return j;
    }

    /** type 1 latest, 2 recommended (most liked), 3 of the people one follows, 5 own, 6 of a topic, 7 of a user. */
    private static Object list(Backend.Call c) {
        String type = c.s("type", "1");
        Store.User me = c.user;
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : Store.posts.values()) {
            boolean keep;
            switch (type) {
                case "3":
                    keep = me != null && me.follows.contains(p.userId);
                    break;
                case "5":
                    keep = me != null && p.userId.equals(me.id);
                    break;
                case "6":
                    keep = ("," + p.topicId + ",").contains("," + c.s("topicId") + ",");
                    break;
                case "7":
                    keep = p.userId.equals(c.s("otherUserId"));
                    break;
                default:
                    keep = true;
            }
            if (keep && (me == null || !me.blacks.contains(p.userId))) {
                list.add(p);
            }
        }
        if ("2".equals(type)) {
            list.sort(Comparator.comparing((Store.Post p) -> p.hearts.size() + flowers(p) + p.comments.size())
                    .thenComparing(p -> p.time).reversed());
        } else {
            list.sort(Comparator.comparing((Store.Post p) -> p.time).reversed());
        }
        JsonArray a = new JsonArray();
        for (Store.Post p : c.page(list)) {
            a.add(json(p, me));
        }
        JsonObject out = o("dynamicNewInfoList", a, "nowDt", Store.now(), "flowerPrice", FLOWER_PRICE,
                "rows", c.i("rows", 20), "refreshTimes", Store.now(), "memberList", new JsonArray(),
                "latestCommentCount", String.valueOf(me == null ? 0 : newMessages(me).size()));
        if ("3".equals(type) && a.size() == 0 && me != null) {
            JsonArray users = new JsonArray();
            for (Store.User u : Social.users(me.follows)) {
                users.add(Accounts.card(u, me));
            }
            out.add("attentionList", users);
        }
        if ("6".equals(type) && c.i("rowStart", 0) == 0) {
            JsonObject t = Store.topics.get(c.s("topicId"));
            if (t != null) {
                out.add("topicMap", topic(t));
            }
        }
        return out;
    }

    private static Object detail(Backend.Call c) {
        Store.Post p = post(c);
        Store.User me = c.user;
        JsonArray comments = new JsonArray();
        List<JsonObject> all = new ArrayList<>(p.comments);
        for (JsonObject cm : c.page(all)) {
            Store.User u = Store.users.get(cm.get("userId").getAsString());
            Store.User re = Store.users.get(cm.get("reUserId").getAsString());
            comments.add(o("commentId", cm.get("commentId").getAsString(), "content", cm.get("content").getAsString(),
                    "insdt", cm.get("insdt").getAsLong(), "userId", u == null ? "" : u.id,
                    "nickName", u == null ? "" : u.nick(), "headImg", u == null ? "" : u.str("headImg"),
                    "reUserId", re == null ? "" : re.id, "reNickName", re == null ? "" : re.nick(),
                    "reHeadImg", re == null ? "" : re.str("headImg"), "member", u == null ? null : Wallet.member(u)));
        }
        JsonArray hearts = new JsonArray();
        for (Store.User u : Social.users(p.hearts)) {
            hearts.add(o("userId", u.id, "headImg", u.str("headImg")));
        }
        JsonArray flowers = new JsonArray();
        for (Store.User u : Social.users(p.flowers.keySet())) {
            flowers.add(o("userId", u.id, "headImg", u.str("headImg")));
        }
        // contentNum: the longest comment allowed, which DynamicDetailActivityV2 reads as its limit
        return o("dynamicInfo", json(p, me), "commentList", comments, "contentNum", 140,
                "heartList", hearts, "heartSize", p.hearts.size(), "flowerList", flowers, "flowerSize", flowers(p),
                "flowerPrice", FLOWER_PRICE, "nowDt", Store.now(), "memberList", new JsonArray());
    }

    private static Object likers(Backend.Call c) {
        Store.Post p = post(c);
        boolean hearts = c.is("/api/dynamic/dynamicHeartList");
        List<Store.User> list = Social.users(hearts ? p.hearts : p.flowers.keySet());
        JsonArray a = new JsonArray();
        for (Store.User u : c.page(list)) {
            JsonObject j = Accounts.card(u, c.user);
            Long t = u.marks.get((hearts ? "heart:" : "flower:") + p.id);
            j.addProperty("insdt", t == null ? 0 : t);
            j.add("member", Wallet.member(u));
            a.add(j);
        }
        return o(hearts ? "heartList" : "flowerList", a, "memberList", new JsonArray());
    }

    /** What others did to my posts, typed as DynamicMsgAdapter reads them: hearts (1), comments (2), flowers (4), replies (8). */
    static List<JsonObject> messages(Store.User me) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post p : of(me)) {
            for (JsonObject cm : p.comments) {
                String from = cm.get("userId").getAsString();
                if (!from.equals(me.id)) {
                    out.add(msg(p, Store.users.get(from), cm.get("reUserId").getAsString().isEmpty() ? "2" : "8",
                            cm.get("content").getAsString(), cm.get("insdt").getAsLong()));
                }
            }
            for (String id : p.hearts) {
                Store.User u = Store.users.get(id);
                if (u != null && !u.id.equals(me.id)) {
                    Long t = u.marks.get("heart:" + p.id);
                    out.add(msg(p, u, "1", "", t == null ? p.time : t));
                }
            }
            for (Map.Entry<String, Integer> e : p.flowers.entrySet()) {
                Store.User u = Store.users.get(e.getKey());
                if (u != null && !u.id.equals(me.id)) {
                    Long t = u.marks.get("flower:" + p.id);
                    out.add(msg(p, u, "4", String.valueOf(e.getValue()), t == null ? p.time : t));
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject j) -> j.get("insdt").getAsLong()).reversed());
        return out;
    }

    static List<JsonObject> newMessages(Store.User me) {
        long cleared = me.marks.getOrDefault("dynMsgCleared", 0L);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : messages(me)) {
            if (j.get("insdt").getAsLong() > cleared) {
                out.add(j);
            }
        }
        return out;
    }

    private static JsonObject msg(Store.Post p, Store.User from, String type, String content, long time) {
        Store.User owner = Store.users.get(p.userId);
        return o("type", type, "content", content, "insdt", time, "userId", from == null ? "" : from.id,
                "nickName", from == null ? "" : from.nick(), "headImg", from == null ? "" : from.str("headImg"),
                "dynamicId", p.id, "dynamicContent", p.text, "coverPicture", p.images.isEmpty() ? "" : p.images.get(0),
                "dynamicUserId", p.userId, "dynamicNickName", owner == null ? "" : owner.nick());
    }

    private static Object messages(Backend.Call c) {
        Store.User me = c.me();
        String flag = c.s("typeFlag");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject j : newMessages(me)) {
            if (flag.isEmpty() || "0".equals(flag) || flag.equals(j.get("type").getAsString())) {
                list.add(j);
            }
        }
        JsonArray a = new JsonArray();
        c.page(list).forEach(a::add);
        return o("msgList", a, "rowStart", c.i("rowStart", 0), "rows", c.i("rows", 20), "timestamp", Store.now());
    }

    static JsonObject topic(JsonObject t) {
        String id = t.get("id").getAsString();
        int uses = 0;
        java.util.Set<String> people = new java.util.HashSet<>();
        for (Store.Post p : Store.posts.values()) {
            if (("," + p.topicId + ",").contains("," + id + ",")) {
                uses++;
                people.add(p.userId);
            }
        }
        return o("id", id, "name", t.get("name").getAsString(), "content", t.get("content").getAsString(),
                "useCount", uses, "userNum", people.size(), "amount", String.valueOf(uses), "dynamicType", "0",
                "topicIcon", "", "smailIcon", "");
    }

    private static Object topics(Backend.Call c) {
        String q = c.s("searchStr").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Store.topics.values()) {
            if (q.isEmpty() || t.get("name").getAsString().contains(q)) {
                list.add(topic(t));
            }
        }
        list.sort(Comparator.comparing((JsonObject j) -> j.get("useCount").getAsInt()).reversed());
        JsonArray a = new JsonArray();
        c.page(list).forEach(a::add);
        boolean exact = false;
        for (JsonObject t : list) {
            exact |= t.get("name").getAsString().equals(q);
        }
        return o("dynamicTopicList", a, "dynamicToplicList", a, "isHave", exact ? "1" : "0", "rows", c.i("rows", 20));
    }

    /** The "near" home tab: posts, people and rooms (no positions are kept, so all count as near). */
    private static Object near(Backend.Call c) {
        Store.User me = c.user;
        List<Store.Post> list = new ArrayList<>(Store.posts.values());
        list.removeIf(p -> me != null && me.blacks.contains(p.userId));
        list.sort(Comparator.comparing((Store.Post p) -> p.time).reversed());
        JsonArray posts = new JsonArray();
        for (Store.Post p : c.page(list)) {
            posts.add(json(p, me));
        }
        JsonArray people = new JsonArray();
        JsonArray rooms = new JsonArray();
        if (c.i("page", 1) <= 1) {
            for (Store.User u : Store.users.values()) {
                if (!u.guest && u != me && people.size() < 10) {
                    people.add(o("userId", u.id, "userNickName", u.nick(), "userHeadImg", u.str("headImg"),
                            "userSex", u.str("sex"), "userAge", u.age(), "userCity", u.str("city"),
                            "userDescr", u.str("descr"), "userCostLevel", u.costLevel(), "userAnchorLevel", u.anchorLevel(),
                            "userLastLoginTime", String.valueOf(u.lastLogin), "distance", 0, "distanceStr", ""));
                }
            }
            for (Store.Room r : Rooms.open(me, "")) {
                Store.User o = Store.users.get(r.ownerId);
                rooms.add(o("roomId", r.id, "userId", r.ownerId, "roomName", r.name, "roomTypeName", Rooms.typeName(r.type),
                        "userNickName", o == null ? "" : o.nick(), "userHeadImg", o == null ? "" : o.str("headImg"),
                        "allUserSize", r.members.size(), "distance", 0, "distanceStr", ""));
            }
        }
        // firstPageNearbySort (a JSON string): the sections this answer holds, the posts shown first
        return o("dynamicNewInfoList", posts, "nearbyUser", people, "nearbyChatRoom", rooms, "nowDt", String.valueOf(Store.now()),
                "flowerPrice", String.valueOf(FLOWER_PRICE), "banner", new JsonArray(), "memberList", new JsonArray(),
                "firstPageNearbySort", o("sort", "nearbyDynamic,nearbyUser,nearbyChatRoom", "defaultNearby", "nearbyDynamic").toString());
    }
}
