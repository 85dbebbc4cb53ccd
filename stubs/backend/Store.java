package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (see Backend): the in-memory state that the requests create and
 * that every answer is read from. Guarded by the Store class lock (Backend takes it per request).
 */
final class Store {

    private Store() {
    }

    static final SecureRandom RANDOM = new SecureRandom();
    private static long nextId = 100000;

    static final Map<String, User> users = new LinkedHashMap<>();
    /** phone -> the last SMS code issued for it */
    static final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> when getImgCode was asked for it (the recent ones), for the slider puzzle rule */
    static final Map<String, List<Long>> codeAsks = new HashMap<>();
    /** slider puzzle token -> {phone, the piece's x as a fraction of its track} */
    static final Map<String, String[]> puzzles = new HashMap<>();
    static final Map<String, Room> rooms = new LinkedHashMap<>();
    static final Map<String, Post> posts = new LinkedHashMap<>();
    static final List<JsonObject> reports = new ArrayList<>();
    static final List<JsonObject> feedback = new ArrayList<>();
    static final List<JsonObject> behaviors = new ArrayList<>();
    static final List<JsonObject> orders = new ArrayList<>();
    /** every gift sent: fromUserId, toUserId, giftId, num, price (each), kind (diamond, prop, score), roomId, time */
    static final List<JsonObject> giftLog = new ArrayList<>();
    static final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    static final Map<String, JsonObject> topics = new LinkedHashMap<>();
    /** the catalogue: gifts, props, dresses, recharge items, set up by Wallet.install */
    static final Map<String, Gift> gifts = new LinkedHashMap<>();
    static final List<JsonObject> rechargeItems = new ArrayList<>();
    static final Map<String, JsonObject> dresses = new LinkedHashMap<>();

    /** uploaded files by the path they were put at (bucket/objectKey, or objectKey alone) */
    static final Map<String, Upload> files = new HashMap<>();
    /** the app release the update checks offer (androidVersion, upgradeUrl, ...), or null: set by Backend.release */
    static JsonObject release;

    /** Forgets what the requests created; the catalogue (gifts, recharge items, dresses) stays. */
    static void clear() {
        users.clear();
        smsCodes.clear();
        codeAsks.clear();
        puzzles.clear();
        rooms.clear();
        posts.clear();
        reports.clear();
        feedback.clear();
        behaviors.clear();
        orders.clear();
        giftLog.clear();
        redPackets.clear();
        topics.clear();
        files.clear();
        release = null;
    }

    /**
     * The upload a GET path names: the path it was put at, or file/objectKey (the picture address
     * ImageUrlUtils builds) for an object of any bucket. A "@!style" suffix and a "_big" name (the
     * large picture) fall back to the upload itself.
     */
    static Upload upload(String path) {
        int style = path.indexOf("@!");
        if (style > 0) {
            path = path.substring(0, style);
        }
        Upload f = files.get(path);
        if (f == null && path.startsWith("file/")) {
            String key = path.substring("file/".length());
            for (Map.Entry<String, Upload> e : files.entrySet()) {
                if (e.getKey().equals(key) || e.getKey().endsWith("/" + key)) {
                    return e.getValue();
                }
            }
            int big = key.lastIndexOf("_big.");
            if (big > 0) {
                return upload("file/" + key.substring(0, big) + key.substring(big + "_big".length()));
            }
        }
        return f;
    }

    static synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String secret(int len) {
        String abc = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** A user by id, shown number (identityId) or phone. */
    static User find(String idOrPhone) {
        if (idOrPhone == null || idOrPhone.isEmpty()) {
            return null;
        }
        User u = users.get(idOrPhone);
        if (u != null) {
            return u;
        }
        for (User x : users.values()) {
            if (idOrPhone.equals(x.identityId) || idOrPhone.equals(x.phone)) {
                return x;
            }
        }
        return null;
    }

    static User byPhone(String phone) {
        for (User x : users.values()) {
            if (!x.guest && phone != null && phone.equals(x.phone)) {
                return x;
            }
        }
        return null;
    }

    static User newUser(boolean guest) {
        User u = new User();
        u.id = newId();
        u.identityId = u.id;
        u.guest = guest;
        u.imPwd = secret(16);
        u.autoKey = secret(16);
        u.regTime = now();
        users.put(u.id, u);
        return u;
    }

    /** An account. Profile fields keep the names the app's beans use (nickName, headImg, sex...). */
    static final class User {
        String id;
        String identityId;
        String phone = "";
        /** the login password as the app sends it (already signed by the app) */
        String pwd = "";
        String payPwd = "";
        /** the second half of accountKey, for the app's automatic login */
        String autoKey;
        String tk;
        String imPwd;
        String deviceId = "";
        String thirdId = "";
        boolean guest;
        long regTime;
        long lastLogin;
        final JsonObject p = new JsonObject();
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> blacks = new LinkedHashSet<>();
        final Set<String> rankHidden = new LinkedHashSet<>();
        final Map<String, String> remarks = new HashMap<>();
        /** who looked at this profile: visitor id -> time */
        final Map<String, Long> visitors = new LinkedHashMap<>();
        /** users this one gave a heart (crush) to: id -> time */
        final Map<String, Long> hearts = new LinkedHashMap<>();
        final Map<String, String> msgConfig = new HashMap<>();
        final List<JsonObject> photos = new ArrayList<>();
        int visitorBlack;
        long diamond;
        /** diamonds received as gifts (income), exchangeable */
        long diamondIncome;
        long charm;
        long score;
        long rechargeTotal;
        long costTotal;
        long memberExpire;
        String dressId = "";
        String emblemId = "";
        String roomId = "";
        String inRoom = "";
        /** backpack: gift/prop id -> count */
        final Map<String, Integer> backpack = new LinkedHashMap<>();
        final Set<String> ownedDress = new LinkedHashSet<>();
        /** wallet records, newest first: kind (recharge, cost, income, withdraw, score...), amount, time, text */
        final List<JsonObject> records = new ArrayList<>();
        final Set<String> signInDays = new LinkedHashSet<>();
        /** other times and flags: when the feed messages were cleared, tasks taken... */
        final Map<String, Long> marks = new HashMap<>();

        String str(String k) {
            return p.has(k) && !p.get(k).isJsonNull() ? p.get(k).getAsString() : "";
        }

        String nick() {
            String n = str("nickName");
            return n.isEmpty() ? (guest ? "游客" + id : "用户" + id) : n;
        }

        int age() {
            try {
                return Integer.parseInt(str("age"));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean member() {
            return memberExpire > now();
        }

        int costLevel() {
            return (int) Math.min(60, costTotal / 1000);
        }

        int anchorLevel() {
            return (int) Math.min(60, charm / 1000);
        }

        void record(String kind, long amount, String text) {
            records.add(0, Backend.o("kind", kind, "amount", amount, "time", now(), "text", text,
                    "id", newId()));
        }
    }

    static List<User> fansOf(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) {
            if (x.follows.contains(u.id)) {
                out.add(x);
            }
        }
        return out;
    }

    static List<User> friendsOf(User u) {
        List<User> out = new ArrayList<>();
        for (String id : u.follows) {
            User x = users.get(id);
            if (x != null && x.follows.contains(u.id)) {
                out.add(x);
            }
        }
        return out;
    }

    /** A chat room: its owner, seats (index -> user id, "" when free), members, admins, settings. */
    static final class Room {
        String id;
        String ownerId;
        String name;
        String type = "1";
        String cover = "";
        String notice = "";
        String introduce = "";
        String background = "";
        String pwd = "";
        boolean open = true;
        long created;
        long heat;
        final List<String> seats = new ArrayList<>();
        final Set<Integer> lockedSeats = new LinkedHashSet<>();
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> muted = new LinkedHashSet<>();
        final Set<String> kicked = new LinkedHashSet<>();
        final List<String> applyQueue = new ArrayList<>();
        final List<JsonObject> backgrounds = new ArrayList<>();
        final List<JsonObject> songs = new ArrayList<>();
        final List<JsonObject> giftLog = new ArrayList<>();
        final List<JsonObject> barrage = new ArrayList<>();
        final Map<String, String> tools = new HashMap<>();

        Room(int seatCount) {
            for (int i = 0; i < seatCount; i++) {
                seats.add("");
            }
        }
    }

    /** An uploaded file: its bytes, content type and ETag. */
    static final class Upload {
        final byte[] bytes;
        final String type;
        final String etag;

        Upload(byte[] bytes, String type, String etag) {
            this.bytes = bytes;
            this.type = type;
            this.etag = etag;
        }
    }

    /** A post of the feed with its comments, likes and flowers. */
    static final class Post {
        String id;
        String userId;
        String text = "";
        String topicId = "";
        String type = "1";
        final List<String> images = new ArrayList<>();
        /** the post this one forwards, if any */
        String reprintId = "";
        String city = "";
        long time;
        int views;
        final Set<String> hearts = new LinkedHashSet<>();
        final Map<String, Integer> flowers = new LinkedHashMap<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    /** A gift, prop or score gift of the catalogue. */
    static final class Gift {
        String id;
        String name;
        String kind;
        int price;
        String image;

        Gift(String id, String kind, String name, int price, String image) {
            this.id = id;
            this.kind = kind;
            this.name = name;
            this.price = price;
            this.image = image;
        }
    }

    /** A red packet: sender, room, total diamonds and count, what each taker got. */
    static final class RedPacket {
        String id;
        String senderId;
        String roomId;
        String text;
        /** the theme it was sent in, as the theme's JSON text */
        String theme = "";
        long total;
        int count;
        long left;
        long time;
        final Map<String, Long> taken = new LinkedHashMap<>();
    }
}
