package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.o;
import static backend.Backend.on;

/**
 * Part of the backend stand-in (see Backend): money and things. Diamonds, income and charm, score;
 * the catalogue of gifts, props and dresses; sending gifts, the backpack, gift walls, dresses and
 * mounts, members, recharge and member orders (they stay unpaid: only {@link Backend#markPaid} sets
 * one paid), withdrawals, the records of all of it, red packets, lucky bags, guards.
 */
final class Wallet {

    private Wallet() {
    }

    /** recharge items: id, yuan, diamonds */
    static final int[][] RECHARGE = {{1, 6, 60}, {2, 30, 300}, {3, 98, 980}, {4, 298, 2980}};
    /** member prices: id, yuan, days (30 a month) */
    static final int[][] MEMBER = {{1, 30, 30}, {2, 87, 90}, {3, 288, 360}};
    /** dress kinds: type, name */
    static final String[][] DRESS_TYPES = {{"1", "头像框"}, {"2", "座驾"}, {"3", "主页背景"}};
    /** score one newcomer red packet and one sign-in day give */
    static final int NEWCOMER_DIAMONDS = 100;
    static final int SIGN_IN_SCORE = 10;
    /** the share of a gift's price the receiver gets as income */
    static final int INCOME_PERCENT = 50;

    static void install() {
        catalogue();
        on(Wallet::giftList, "/api/userExtend/getGiftList", "/api/userExtend/searchGiftCategory");
        on(Wallet::sendGift, "/api/redPackage/sendMoreGift", "api/pack/sendMoreGiftPropEx", "/api/score/sendMoreScoreGift");
        on(Wallet::backpack, "/api/pack/userBackpackGiftV1", "/api/pack/userBackpackInfo", "/api/pack/userBackpackType");
        on(Wallet::useProp, "/api/pack/backpackPropUse");
        on(c -> {
            Store.Gift g = Store.gifts.get(c.s("propId"));
            boolean box = g != null && "box".equals(g.kind);
            JsonArray rewards = new JsonArray();
            if (box) {
                for (Store.Gift x : Store.gifts.values()) {
                    if ("gift".equals(x.kind)) {
                        rewards.add(o("name", x.name, "image", x.image));
                    }
                }
            }
            return o("status", box ? "1" : "0", "taskInfo", box ? "打开可随机获得一个礼物" : "", "rewardList", rewards,
                    "adminServerNowTime", Store.now());
        }, "api/pack/getBackpackTaskInfo");
        on(Wallet::rechargeInfo, "/api/recharge/androidRechargeInfo", "/api/recharge/firstRechargeInfo");
        on(Wallet::order, "/api/recharge/doDiamondRecharge", "/api/recharge/doDiamondRechargeWx",
                "/api/member/openMemberOrders", "/api/member/openMemberOrdersEx", "/api/member/openMemberOrdersWx",
                "/api/member/openMemberOrdersWxEx");
        on(Wallet::history, "/api/user/rechargeHistoryEx", "/api/userExtend/rechargeDiamondHistoryEx",
                "/api/user/costHistory", "/api/userExtend/costDiamondHistoryEx", "/api/user/incomeHistoryEx",
                "/api/userExtend/incomeDiamondHistory", "/api/user/withdrawCashHistoryEx", "/api/score/incomeCharmList",
                "/api/score/charmCostList", "/api/score/scoreCostList", "/api/score/scoreIncomeList");
        on(c -> {
            Store.User me = c.me();
            JsonObject j = Accounts.detail(me);
            Backend.put(j, "curIncome", me.diamondIncome);
            Backend.put(j, "curDiamondIncome", me.diamondIncome);
            Backend.put(j, "recharge", me.rechargeTotal);
            Backend.put(j, "totalCharm", me.charm);
            Backend.put(j, "veritifiedName", me.str("realName"));
            Backend.put(j, "veritifiedAccount", me.str("drawcashAccount"));
            Backend.put(j, "veritifiedIdentityCode", me.str("identityCode"));
            j.add("incomeList", records(me, "income", 1, c, "income", "type", "insdt")); // gains: every row reads "+"
            return j;
        }, "/api/user/currentIncome");
        on(Wallet::contributors, "/api/user/incomeList", "/api/userExtend/incomeDiamondList",
                "/api/userExtend/myCharmRankList", "/api/userExtend/otherCharmRankList", "/api/userExtend/otherIncomeList",
                "/api/userExtend/otherIncomeDiamondList");
        on(Wallet::realRank, "/api/userExtend/realRankList");
        on(c -> {
            Store.User me = c.me();
            long n = c.i("exchangeIncome", 0);
            if (n <= 0 || n > me.diamondIncome) {
                throw new Backend.Fail("可兑换收益不足");
            }
            me.diamondIncome -= n;
            me.diamond += n;
            me.record("income", -n, "兑换钻石");
            me.record("recharge", n, "2"); // the diamond history (the wallet's 查看明细) reads a code: 2, 宝宝币 exchanged
            return o("diamond", me.diamond, "diamondIncome", me.diamondIncome, "exchangeIncome", n);
        }, "/api/userExtend/exchangeDiamondIncome");
        on(c -> {
            Store.User me = c.me();
            long n = c.i("charmNum", 0);
            if (n <= 0 || n > me.charm) {
                throw new Backend.Fail("魅力值不足");
            }
            me.charm -= n;
            me.score += n;
            me.record("charm", -n, "1"); // the charm history reads a type code: 1, exchanged for gold
            me.record("score", n, "8"); // the gold history reads a code: 8, charm exchanged
            return o("charm", me.charm, "gold", me.score, "totalCharm", me.charm);
        }, "/api/score/redeemGoldCoins");
        on(c -> {
            JsonArray a = new JsonArray();
            // the names WithdrawActivity reads (RespWithdrawConfig.KEY_*)
            for (String k : new String[]{"user_min_withdraw", "user_min_remain", "service_min_withdraw", "service_min_remain"}) {
                a.add(o("configName", k, "configContent", 100));
            }
            a.add(o("configName", "max_withdraw", "configContent", 100000));
            for (String k : new String[]{"cut", "min_cut", "max_cut"}) {
                a.add(o("configName", k, "configContent", 0));
            }
            return o("withdrawConfig", a);
        }, "/api/userExtend/withdrawConfig");
        on(c -> {
            Store.User me = c.me();
            long n = c.i("withdrawDiamond", c.i("withdrawCash", c.i("cash", 0)));
            if (me.str("isVeritified").isEmpty()) {
                throw new Backend.Fail("请先完成实名认证");
            }
            if (n <= 0 || n > me.diamondIncome) {
                throw new Backend.Fail("可提现收益不足");
            }
            me.diamondIncome -= n;
            me.record("withdraw", n, "审核中");
            return o("remainIncome", me.diamondIncome, "remainDiamondIncome", me.diamondIncome);
        }, "/api/userExtend/withdrawCashN");
        on(c -> {
            Store.User u = c.who("userId");
            return member(u);
        }, "/api/member/memberInfo");
        on(c -> {
            JsonArray a = new JsonArray();
            for (int[] m : MEMBER) {
                int months = m[2] / 30; // the page shows num units at a price each
                a.add(o("id", String.valueOf(m[0]), "price", m[1] / months, "originalPrice", m[1] / months, "num", months, "unit", "月"));
            }
            return o("memberPriceList", a, "memberProtocolUrl", Misc.page("vipAgreement.html"));
        }, "/api/member/openMember");
        on(c -> {
            Store.User me = c.me();
            JsonArray a = new JsonArray();
            for (String id : me.visitors.keySet()) {
                Store.User u = Store.users.get(id);
                if (u != null) {
                    a.add(o("userId", u.id, "headImg", u.str("headImg")));
                }
            }
            return o("txt1", "开通会员", "txt2", "查看谁看过我", "txt3", "", "vipAgreementUrl", Misc.page("vipAgreement.html"),
                    "memberPriceId", String.valueOf(MEMBER[0][0]), "totalCount", a.size(), "seeMyFootPrintList", a);
        }, "api/newApi/member/openMemberInfo");
        on(Wallet::dressList, "/api/member/mydress", "/api/member/memberDressUp");
        on(Wallet::buyDress, "/api/member/purchaseDress", "/api/member/purchaseDressEx");
        on(c -> {
            Store.User me = c.me();
            JsonObject d = Store.dresses.get(c.s("dressId"));
            if (d == null || !me.ownedDress.contains(c.s("dressId"))) {
                throw new Backend.Fail("未拥有该装扮");
            }
            String key = "useDress" + d.get("dressType").getAsString();
            if ("1".equals(c.s("useStatus"))) {
                me.p.addProperty(key, c.s("dressId"));
            } else {
                me.p.remove(key);
            }
            return o("dressId", c.s("dressId"), "useStatus", c.s("useStatus"));
        }, "/api/member/useMemberDress");
        on(c -> o("horseList", mounts(c.who("userId"))), "/api/user/userDataPageShowHorse");
        on(Wallet::giftWall, "/api/redPackage/listGift", "/api/redPackage/giftWallStatus");
        on(Wallet::giftLogs, "/api/redPackage/diamondGiftList", "/api/score/scoreGiftList");
        on(Wallet::redPackets, "/api/redPackage/roomRedBagList", "/api/redPackage/sendRedBag",
                "/api/redPackage/redBagDetail", "/api/redPackage/receiveRedBag");
        on(c -> {
            for (JsonObject g : Store.giftLog) {
                if (g.get("id").getAsString().equals(c.s("msgId"))) {
                    Store.User from = Store.users.get(g.get("fromUserId").getAsString());
                    return o("msgId", c.s("msgId"), "fromUserId", from == null ? "" : from.id,
                            "fromIdentityId", from == null ? "" : from.identityId, "isExpire", "0", "isUserMember", "0",
                            "msgContent", "送出 " + g.get("giftName").getAsString() + " x" + g.get("num").getAsInt());
                }
            }
            throw new Backend.Fail("记录不存在");
        }, "/api/redPackage/searchMsg");
        on(c -> {
            JsonObject cfg = o("red_bag_charge", "0", "red_bag_money_one_min", "1", "red_bag_money_one_max", "10000",
                    "red_bag_money_total_max", "100000", "red_bag_num_min", "1", "red_bag_num_max", "100");
            // one theme (its content is the theme as JSON text, as the app decodes it)
            JsonArray themes = new JsonArray();
            themes.add(o("themeId", "1", "title", "恭喜发财", "sort_num", 1, "ios_or_android_or_both", "3", "content",
                    THEME));
            return o("adminServerNowTime", Store.now(), "redBagConfigInfo", cfg, "redBagThemeInfo", themes);
        }, "/api/config/redBagConfig");
        on(Wallet::luckyBag, "/api/activity/apiLuckyBagInfoV1", "/api/activity/apiLuckyBagOpenV1",
                "/api/activity/apiLuckyBagOpenMsg");
        on(Wallet::guards, "/api/chatRoom/guardInfo", "/api/chatRoom/openingGuard", "/api/chatRoom/guardRankList",
                "/api/chatRoom/guardAndVipRankList");
        on(c -> {
            Store.User me = c.me();
            if (me.marks.containsKey("newcomer")) {
                throw new Backend.Fail("新人红包已领取");
            }
            me.marks.put("newcomer", Store.now());
            me.diamond += NEWCOMER_DIAMONDS;
            me.record("recharge", NEWCOMER_DIAMONDS, "3"); // 3: a red packet
            return o("diamond", String.valueOf(NEWCOMER_DIAMONDS), "signInScore", "0", "adminServerNowTime", Store.now(),
                    "prizeMap", o("stage", 1, "prize", String.valueOf(NEWCOMER_DIAMONDS), "name", "钻石", "type", "1",
                            "price", NEWCOMER_DIAMONDS, "isFirst", "1"));
        }, "/api/chatRoom/newUserRedPackage");
        on(c -> {
            Store.User me = c.me();
            JsonArray a = new JsonArray();
            a.add(o("prizeType", "1", "name", "钻石", "num", me.marks.containsKey("newcomer") ? 0 : NEWCOMER_DIAMONDS, "image", ""));
            return o("adminServerNowTime", Store.now(), "prizeList", a);
        }, "/api/chatRoom/queryRedPackagePrizeList");
        on(c -> {
            Store.User me = c.me();
            Store.RedPacket rp = Store.redPackets.get(c.s("redPackageId"));
            if (rp == null) {
                return o("money", "0", "status", "0");
            }
            long got = take(rp, me);
            return o("money", String.valueOf(got), "status", got > 0 ? "1" : "0");
        }, "/api/chatRoom/redPackage");
        on(c -> {
            Store.User me = c.me();
            int have = me.backpack.getOrDefault("footprint", 0);
            if (have <= 0) {
                throw new Backend.Fail("没有可用的足迹卡");
            }
            me.backpack.put("footprint", have - 1);
            me.marks.put("footprintUntil", Store.now() + 86400000L);
            return o();
        }, "/api/pack/useFootPrintCanMy");
        on(c -> {
            Store.User me = c.me();
            Store.Gift t = Store.gifts.get("ticket");
            me.backpack.merge(t.id, 1, Integer::sum);
            return o();
        }, "/api/chatRoom/sendLotteryTicket");
        on(c -> {
            Store.User me = c.me();
            int money = c.i("money", 1);
            pay(me, money, "弹幕");
            return o("money", me.diamond, "propNum", 0, "recharge", me.rechargeTotal, "propPrice", String.valueOf(money));
        }, "/api/chatRoom/chatRoomBarrageMsg");
        on(c -> {
            Store.User me = c.me();
            int lv = me.costLevel();
            return o("totalCost", me.costTotal, "costLevel", lv, "costMin", lv * 1000, "costMax", (lv + 1) * 1000);
        }, "/api/chatRoom/getCostLevel");
        on(c -> {
            Store.User me = c.me();
            JsonObject j = member(me);
            Backend.put(j, "costLevel", me.costLevel());
            Backend.put(j, "anchorLevel", me.anchorLevel());
            Backend.put(j, "adminServerNowTime", Store.now());
            return j;
        }, "/api/app/myLevelInfo");
        on(c -> {
            Store.User me = c.me();
            int lv = me.costLevel();
            JsonObject j = Accounts.card(me, me);
            Backend.put(j, "level", lv);
            Backend.put(j, "expCurrent", me.costTotal);
            Backend.put(j, "expAmount", (lv + 1) * 1000L);
            j.add("dailyList", new JsonArray());
            return j;
        }, "/api/chatRoom/getDailyMission");
    }

    // ---- catalogue ----

    private static void catalogue() {
        if (!Store.gifts.isEmpty()) {
            return;
        }
        String[][] gifts = {{"1", "玫瑰", "1"}, {"2", "棒棒糖", "10"}, {"3", "爱心", "52"}, {"4", "跑车", "520"},
                {"5", "城堡", "1314"}};
        for (String[] g : gifts) {
            Store.gifts.put(g[0], new Store.Gift(g[0], "gift", g[1], Integer.parseInt(g[2]), Misc.image("gift" + g[0])));
        }
        String[][] score = {{"s1", "小星星", "10"}, {"s2", "掌声", "50"}};
        for (String[] g : score) {
            Store.gifts.put(g[0], new Store.Gift(g[0], "score", g[1], Integer.parseInt(g[2]), Misc.image(g[0])));
        }
        Store.gifts.put("box", new Store.Gift("box", "box", "神秘宝箱", 100, Misc.image("box")));
        Store.gifts.put("ticket", new Store.Gift("ticket", "prop", "抽奖券", 0, Misc.image("ticket")));
        Store.gifts.put("diamondTicket", new Store.Gift("diamondTicket", "prop", "钻石抽奖券", 0, Misc.image("diamondTicket")));
        Store.gifts.put("guard", new Store.Gift("guard", "guard", "守护", 3000, Misc.image("guard")));
        Store.gifts.put("footprint", new Store.Gift("footprint", "prop", "足迹卡", 0, Misc.image("footprint")));
        String[][] dress = {{"d1", "1", "星光头像框", "300"}, {"d2", "1", "金色头像框", "1000"}, {"d3", "2", "小跑车", "500"},
                {"d4", "2", "飞艇", "2000"}, {"d5", "3", "星空主页", "300"}};
        for (String[] d : dress) {
            Store.dresses.put(d[0], o("id", d[0], "dressType", d[1], "name", d[2], "price", Integer.parseInt(d[3]),
                    "imageUrl", Misc.image(d[0]), "imageUrlDown", Misc.image(d[0])));
        }
    }

    static JsonObject giftJson(Store.Gift g) {
        return o("id", g.id, "giftId", g.id, "propId", g.id, "amId", g.id, "name", g.name, "giftName", g.name,
                "propName", g.name, "price", g.price, "image", g.image, "imageIcon", g.image, "giftUrl", g.image,
                "typeId", typeOf(g), "propType", typeOf(g), "isMoney", "score".equals(g.kind) ? "0" : "1",
                "animationName", "", "animationUrl", "", "animationMD5", "", "wallId", g.id, "sendLevel", 0,
                "isExpire", "2", "expireTime", 0, "isRandom", "0"); // "2": no expiry, the backpack lists hide the date
    }

    static String typeOf(Store.Gift g) {
        switch (g.kind) {
            case "gift":
                return "1";
            case "score":
                return "2";
            case "box":
                return "3";
            default:
                return "4";
        }
    }

    static String typeName(String type) {
        switch (type) {
            case "1":
                return "礼物";
            case "2":
                return "金币礼物"; // the chat's gift panel reads a tab's currency from its name (金币 or 钻石)
            case "3":
                return "宝箱";
            default:
                return "道具";
        }
    }

    private static Object giftList(Backend.Call c) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        // the backpack tab (typeId "10") comes first: the panels build its page from the backpack list and open on the next tab
        byType.put("10", new JsonArray());
        for (Store.Gift g : Store.gifts.values()) {
            if ("gift".equals(g.kind) || "score".equals(g.kind)) {
                JsonObject j = giftJson(g);
                j.remove("imageIcon"); // the gift panel draws imageIcon as a tag (new, hot...) over the gift: these have none
                byType.computeIfAbsent(typeOf(g), k -> new JsonArray()).add(j);
            }
        }
        JsonArray a = new JsonArray();
        int i = 0;
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            a.add(o("typeId", e.getKey(), "typeName", typeName(e.getKey()), "sortNum", i++, "giftInfo", e.getValue(),
                    "isEverywhere", "1"));
        }
        if (c.is("/api/userExtend/searchGiftCategory")) {
            return o("giftList", a, "list", a);
        }
        return o("giftList", a);
    }

    // ---- balances ----

    static void pay(Store.User u, long diamonds, String what) {
        if (diamonds <= 0) {
            throw new Backend.Fail("数量有误");
        }
        if (u.diamond < diamonds) {
            throw new Backend.Fail("钻石不足，请充值");
        }
        u.diamond -= diamonds;
        u.costTotal += diamonds;
        u.record("cost", -diamonds, what);
    }

    /** diamond gifts (paid with diamonds), prop gifts (from the backpack), score gifts (paid with score) */
    private static Object sendGift(Backend.Call c) {
        Store.User me = c.me();
        boolean prop = c.is("api/pack/sendMoreGiftPropEx");
        boolean score = c.is("/api/score/sendMoreScoreGift");
        Store.Gift g = Store.gifts.get(prop ? c.any("amId", "giftId") : c.s("giftId"));
        if (g == null) {
            throw new Backend.Fail("礼物不存在");
        }
        int num = Math.max(1, prop ? c.i("propNum", 1) : c.i("giftNum", 1)) * Math.max(1, c.i("times", 1));
        List<Store.User> to = new ArrayList<>();
        for (String id : c.s("toUserIds").split(",")) {
            Store.User u = Store.find(id.trim());
            if (u != null) {
                to.add(u);
            }
        }
        if (to.isEmpty()) {
            throw new Backend.Fail("请选择送礼对象");
        }
        long total = (long) g.price * num * to.size();
        if (prop) {
            int have = me.backpack.getOrDefault(g.id, 0);
            if (have < num * to.size()) {
                throw new Backend.Fail("背包数量不足");
            }
            me.backpack.put(g.id, have - num * to.size());
        } else if (score) {
            if (me.score < total) {
                throw new Backend.Fail("积分不足");
            }
            me.score -= total;
            me.record("score", -total, "1"); // the gold history reads a code: 1, a gift
        } else {
            pay(me, total, "送出" + g.name);
        }
        Store.Room room = Store.rooms.get(c.s("roomUserId"));
        if (room == null && !c.s("roomType").isEmpty() && !"-1".equals(c.s("roomType"))) {
            room = Store.rooms.get(me.inRoom); // sent in a room that the request doesn't name (a gold gift, a song's order)
        }
        long each = (long) g.price * num;
        long got = 0;
        for (Store.User u : to) {
            u.charm += each;
            u.record("charm", each, score ? "1" : "2"); // the charm history reads a type code: 1, a gold (score) gift
            if (!score) {
                long income = each * INCOME_PERCENT / 100;
                u.diamondIncome += income;
                u.record("income", income, "12"); // the income history reads a type code: 12, a diamond gift
                got += income;
            }
            JsonObject log = o("id", Store.newId(), "fromUserId", me.id, "toUserId", u.id, "giftId", g.id,
                    "giftName", g.name, "image", g.image, "num", num, "price", g.price,
                    "kind", score ? "score" : prop ? "prop" : "diamond", "roomId", room == null ? "" : room.id,
                    "time", Store.now());
            Store.giftLog.add(0, log);
            if (room != null) {
                room.heat += each;
                room.giftLog.add(0, o("userId", me.id, "toUserId", u.id, "nickName", me.nick(), "giftId", g.id,
                        "giftName", g.name, "image", g.image, "costMoney", each, "time", Store.now()));
            }
        }
        if (room != null) {
            for (Store.User u : to) {
                // the room is told through the IM service: a gift message (type 10, a diamond gift 4, a score gift 5)
                Rooms.tell(room, me, g.name, 10, o("present", score ? 5 : 4, "count", num, "num", num, "giftName", g.name,
                        "giftImg", g.image, "fromUserId", me.id, "fromNickName", me.nick(), "toUserId", u.id,
                        "toNickName", u.nick(), "isDiamond", score ? "0" : "1", "sendMoney", each,
                        "fromUserHeadImg", me.str("headImg"), "toUserHeadImg", u.str("headImg"), "fromAnonymousId", "",
                        "fromAnonymousHeadImg", "", "fromAnonymousNickName", "", "toAnonymousId", "",
                        "toAnonymousHeadImg", "", "toAnonymousNickName", ""));
                Rooms.battleGift(room, me, u, each);
                Rooms.pkGift(room, me, u, each);
            }
            Rooms.im().updateRoomByServer(room.id, "chat_room_num1", String.valueOf(Rooms.contribution(room))); // the IM room keeps the 贡献榜 number
        }
        if (room == null && !score) {
            for (Store.User u : to) {
                // a diamond or backpack gift in a chat: the server tells both sides through the IM, a gift message (type 8)
                com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).sendMessageByServer(
                        me.id, u.id, "给你发了一个礼物", o("type", 8, "data", o("isDiamond", "1", "presentId", g.id,
                                "presentName", num > 1 ? g.name + "X" + num : g.name, "presentNewName", g.name,
                                "presentNum", num, "imagePath", g.image, "giftAnim", "", "sendMoney", String.valueOf(each),
                                "receivedMoney", String.valueOf(each * INCOME_PERCENT / 100))).toString());
            }
        }
        if (room != null && !c.s("songId").isEmpty()) {
            Rooms.orderSong(room, me, c.s("songId"));
        }
        return o("diamond", me.diamond, "money", String.valueOf(total), "userGetMoney", got,
                "remainScore", me.score, "propNum", me.backpack.getOrDefault(g.id, 0));
    }

    // ---- backpack ----

    static JsonArray props(Store.User u) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : u.backpack.entrySet()) {
            Store.Gift g = Store.gifts.get(e.getKey());
            if (g != null && e.getValue() > 0) {
                JsonObject j = giftJson(g);
                j.addProperty("propNum", e.getValue());
                j.addProperty("typeName", typeName(typeOf(g)));
                a.add(j);
            }
        }
        return a;
    }

    private static Object backpack(Backend.Call c) {
        Store.User me = c.me();
        JsonArray types = new JsonArray();
        for (String t : new String[]{"1", "3", "4"}) {
            types.add(o("id", t, "typeName", typeName(t)));
        }
        if (c.is("/api/pack/userBackpackType")) {
            return o("propGiftTypeList", types, "adminServerNowTime", Store.now());
        }
        JsonArray all = props(me);
        if (c.is("/api/pack/userBackpackInfo")) {
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (int i = 0; i < all.size(); i++) {
                JsonObject p = all.get(i).getAsJsonObject();
                byType.computeIfAbsent(p.get("propType").getAsString(), k -> new JsonArray()).add(p);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                groups.add(o("propType", e.getKey(), "typeName", typeName(e.getKey()), "propInfo", e.getValue()));
            }
            return o("propList", groups, "packgeBannerList", new JsonArray());
        }
        String type = c.s("typeId"); // "type" is the list's scope (always "9"), typeId the category
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            // "101": the chat's gift panel asks whether anything in the backpack can be sent in a chat (all of it)
            if (type.isEmpty() || "0".equals(type) || "101".equals(type) || type.equals(p.get("typeId").getAsString())) {
                list.add(p);
            }
        }
        JsonArray a = new JsonArray();
        c.page(list).forEach(a::add);
        return o("propList", a, "propGiftTypeList", types, "identityList", new JsonArray(), "newPropId", new JsonArray(),
                "searchTime", String.valueOf(Store.now()), "adminServerNowTime", Store.now(), "packgeBannerList", new JsonArray());
    }

    private static Object useProp(Backend.Call c) {
        Store.User me = c.me();
        String id = c.s("amId");
        int have = me.backpack.getOrDefault(id, 0);
        Store.Gift g = Store.gifts.get(id);
        if (g == null || have <= 0) {
            throw new Backend.Fail("背包中没有该道具");
        }
        me.backpack.put(id, have - 1);
        JsonArray rewards = new JsonArray();
        if ("box".equals(g.kind)) {
            List<Store.Gift> pool = new ArrayList<>();
            for (Store.Gift x : Store.gifts.values()) {
                if ("gift".equals(x.kind)) {
                    pool.add(x);
                }
            }
            Store.Gift won = pool.get(Store.RANDOM.nextInt(pool.size()));
            me.backpack.merge(won.id, 1, Integer::sum);
            rewards.add(o("name", won.name, "image", won.image, "propSize", 1));
        }
        return o("propBtn", "", "rewardList", rewards);
    }

    // ---- recharge and orders ----

    private static Object rechargeInfo(Backend.Call c) {
        Store.User me = c.me();
        JsonArray a = new JsonArray();
        for (int i = 0; i < RECHARGE.length; i++) {
            int[] r = RECHARGE[i];
            // the recharge lists (RechargeDiamondListAdapter2, FirstRechargeDialog) read prices in cents
            a.add(o("id", String.valueOf(r[0]), "rechargeMoney", r[1] * 100, "ownMoney", r[2], "diamondNum", r[2],
                    "originalMoney", r[1] * 100, "isSelect", i == 0, "defSelect", i == 0 ? "1" : "0",
                    "firstRecharge", me.rechargeTotal == 0 ? "1" : "0"));
        }
        if (c.is("/api/recharge/firstRechargeInfo")) {
            int[] r = RECHARGE[0];
            return o("id", String.valueOf(r[0]), "adminServerNowTime", Store.now(), "rechargeMoney", r[1], "diamond", r[2],
                    "ownMoney", r[2], "originalPrice", String.valueOf(r[1]), "showType", me.rechargeTotal == 0 ? "1" : "0",
                    "allUserSize", Store.users.size(), "prizeList", prizes(r), "bannerList", new JsonArray());
        }
        return o("diamond", me.diamond, "recharge", me.rechargeTotal, "rechargeList", a, "androidRechargeList", a);
    }

    /** What a first recharge of the tier gives (FirstRechargeV2Dialog lists it, markPaid credits it): its diamonds and as many 钻石抽奖券. */
    private static JsonArray prizes(int[] r) {
        JsonArray a = new JsonArray();
        a.add(o("name", "钻石", "image", Misc.image("diamond"), "size", String.valueOf(r[2])));
        a.add(o("name", "钻石抽奖券", "image", Misc.image("diamondTicket"), "size", String.valueOf(r[2])));
        return a;
    }

    /** A recharge or member order: kept unpaid. */
    private static Object order(Backend.Call c) {
        Store.User me = c.me();
        boolean member = c.path.contains("member");
        int[] item = null;
        String id = member ? c.s("memberPriceId") : c.s("rechargeId");
        for (int[] x : member ? MEMBER : RECHARGE) {
            if (String.valueOf(x[0]).equals(id)) {
                item = x;
            }
        }
        if (item == null && !member && c.i("rechargeMoney", 0) > 0) {
            int yuan = c.i("rechargeMoney", 0) / 100; // the cents the recharge list gave
            item = new int[]{0, yuan, yuan * 10};
        }
        if (item == null) {
            throw new Backend.Fail("请选择充值金额");
        }
        Store.User to = member && !c.s("toUser").isEmpty() ? c.who("toUser") : me;
        String orderId = "O" + Store.newId();
        Store.orders.add(o("orderId", orderId, "userId", to.id, "payer", me.id, "kind", member ? "member" : "recharge",
                "yuan", item[1], "amount", item[2], "state", "unpaid", "channel", c.path.contains("Wx") ? "wx" : "ali",
                "time", Store.now()));
        return o("orderId", orderId, "rechargeMoney", item[1], "rechargeId", id, "driverId", c.s("driverId"),
                "data", o("payStr", "orderId=" + orderId, "prepayid", orderId, "noncestr", Store.secret(16),
                        "timestamp", String.valueOf(Store.now() / 1000), "package", "Sign=WXPay", "partnerid", "", "appid", "",
                        "sign", ""));
    }

    /** Marks an order paid, credits it (diamonds and a first recharge's package, or member days) and tells the payer. Only tests call this. */
    static boolean markPaid(String orderId) {
        for (JsonObject order : Store.orders) {
            if (order.get("orderId").getAsString().equals(orderId) && "unpaid".equals(order.get("state").getAsString())) {
                Store.User u = Store.users.get(order.get("userId").getAsString());
                if (u == null) {
                    return false;
                }
                order.addProperty("state", "paid");
                long amount = order.get("amount").getAsLong();
                String payer = order.get("payer").getAsString();
                if ("member".equals(order.get("kind").getAsString())) {
                    u.memberExpire = Math.max(u.memberExpire, Store.now()) + amount * 86400000L;
                    // the payer hears of it: 47 a member for oneself, 50 one given to a friend (its months)
                    notice(payer, payer.equals(u.id) ? o("msgType", "47")
                            : o("msgType", "50", "toUserId", u.id, "sendMemberNum", amount / 30));
                } else {
                    if (u.rechargeTotal == 0) { // the first recharge also gives what its tier lists: diamondNum 钻石抽奖券
                        u.backpack.merge("diamondTicket", (int) amount, Integer::sum);
                    }
                    u.diamond += amount;
                    u.rechargeTotal += order.get("yuan").getAsLong();
                    u.record("recharge", amount, "1"); // the recharge history reads a code: 1, a recharge
                    notice(payer, o("msgType", "23", "totalDiamond", u.diamond)); // a recharge: the new balance
                }
                return true;
            }
        }
        return false;
    }

    /** A system notice (ImNotificationHandler reads its msgType and fields): an IM custom notification from 00000000. */
    private static void notice(String to, JsonObject content) {
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class)
                .sendCustomNotificationByServer("00000000", to, content.toString());
    }

    // ---- records ----

    static JsonArray records(Store.User u, String kind, Backend.Call c, String amountKey, String textKey, String timeKey) {
        return records(u, kind, 0, c, amountKey, textKey, timeKey);
    }

    /** sign: 1 only gains, -1 only spends, 0 both */
    static JsonArray records(Store.User u, String kind, int sign, Backend.Call c, String amountKey, String textKey,
                             String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : u.records) {
            long amount = r.get("amount").getAsLong();
            if (r.get("kind").getAsString().equals(kind) && (sign == 0 || Long.signum(amount) == sign)) {
                list.add(r);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject r : c.page(list)) {
            long amount = Math.abs(r.get("amount").getAsLong());
            JsonObject j = o(amountKey, amount, textKey, r.get("text").getAsString(), timeKey, r.get("time").getAsLong());
            a.add(j);
        }
        return a;
    }

    private static Object history(Backend.Call c) {
        Store.User me = c.me();
        JsonObject out = o("rowStart", c.i("rowStart", 0), "rows", c.i("rows", 20));
        switch (c.path) {
            case "api/user/rechargeHistoryEx":
            case "api/userExtend/rechargeDiamondHistoryEx": {
                JsonArray a = records(me, "recharge", 1, c, "ownMoney", "rechargeSource", "rechargeTime");
                for (int i = 0; i < a.size(); i++) {
                    JsonObject j = a.get(i).getAsJsonObject();
                    j.addProperty("rechargeMoney", j.get("ownMoney").getAsLong() / 10f);
                }
                out.add("rechargeList", a);
                break;
            }
            case "api/user/costHistory":
            case "api/userExtend/costDiamondHistoryEx":
                out.add("costList", records(me, "cost", -1, c, "costRecharge", "costType", "insdt"));
                out.addProperty("costType", c.s("costType"));
                break;
            case "api/user/incomeHistoryEx":
            case "api/userExtend/incomeDiamondHistory":
                out.add("incomeList", records(me, "income", 1, c, "income", "type", "insdt"));
                break;
            case "api/user/withdrawCashHistoryEx": {
                JsonArray a = records(me, "withdraw", 1, c, "drawDiamond", "drawCashStatus", "insdt");
                for (int i = 0; i < a.size(); i++) {
                    JsonObject j = a.get(i).getAsJsonObject();
                    // one 宝宝币 is one yuan (WithdrawActivity); WithdrawHistoryAdapter reads cash in cents
                    j.addProperty("drawCash", j.get("drawDiamond").getAsLong() * 100);
                    j.addProperty("cash", j.get("drawDiamond").getAsLong() * 100);
                    j.addProperty("charge", 0);
                    j.addProperty("type", 1);
                }
                out.add("drawcashList", a);
                break;
            }
            case "api/score/incomeCharmList":
                // CharmListAdapter reads an income's amount as score and its type as a code
                out.add("incomeCharmList", records(me, "charm", 1, c, "score", "type", "insdt"));
                out.addProperty("charm", me.charm);
                out.addProperty("totalCharm", me.charm);
                break;
            case "api/score/charmCostList":
                out.add("charmCostList", records(me, "charm", -1, c, "charm", "type", "insdt"));
                out.addProperty("charm", me.charm);
                out.addProperty("totalCharm", me.charm);
                break;
            case "api/score/scoreCostList":
                out.add("scoreCostList", records(me, "score", -1, c, "score", "costType", "timestamp"));
                break;
            default:
                out.add("scoreIncomeList", records(me, "score", 1, c, "score", "incomeType", "timestamp"));
                out.addProperty("gold", me.score);
        }
        return out;
    }

    /** Who gave the most to a user (from the gift log), biggest first. */
    private static Object contributors(Backend.Call c) {
        Store.User u = c.path.contains("other") ? c.who("otherUserId") : c.me();
        Map<String, Long> sums = new HashMap<>();
        for (JsonObject g : Store.giftLog) {
            if (g.get("toUserId").getAsString().equals(u.id)) {
                sums.merge(g.get("fromUserId").getAsString(), g.get("price").getAsLong() * g.get("num").getAsLong(), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> list = new ArrayList<>(sums.entrySet());
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Long> e : c.page(list)) {
            Store.User x = Store.users.get(e.getKey());
            if (x == null) {
                continue;
            }
            JsonObject j = Accounts.card(x, c.user);
            j.addProperty("totalIncome", e.getValue());
            j.addProperty("totalScore", String.valueOf(e.getValue()));
            j.addProperty("blackState", u.rankHidden.contains(x.id) ? 1 : 0);
            j.add("respMember", member(x));
            a.add(j);
        }
        return o("incomeList", a, "myCharmRankList", a, "rowStart", c.i("rowStart", 0), "rows", c.i("rows", 20),
                "memberList", new JsonArray(), "jueweiList", new JsonArray());
    }

    private static Object realRank(Backend.Call c) {
        List<Store.Room> list = new ArrayList<>();
        for (Store.Room r : Store.rooms.values()) {
            if (Rooms.contribution(r) > 0) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing(Rooms::contribution).reversed());
        JsonArray top = new JsonArray();
        JsonArray rest = new JsonArray();
        for (int i = 0; i < list.size() && i < 50; i++) {
            JsonObject j = Rooms.card(list.get(i), c.user);
            j.addProperty("totalScore", Rooms.contribution(list.get(i)));
            (i < 3 ? top : rest).add(j);
        }
        return o("rankList", rest, "topThreeList", top, "memberList", new JsonArray(), "realRankUrl", Misc.page("rank.html"));
    }

    // ---- members, dresses, mounts, walls ----

    static JsonObject member(Store.User u) {
        JsonObject head = Store.dresses.get(u.str("useDress1"));
        // isUserMember "3" never a member; isExpire "2" a member in time, "1" one whose membership ran out
        return o("userId", u.id, "isUserMember", u.member() ? "1" : u.memberExpire > 0 ? "0" : "3",
                "isExpire", u.member() ? "2" : u.memberExpire > 0 ? "1" : "0",
                "expire", u.member() ? String.valueOf(u.memberExpire) : "", "grade", u.member() ? "1" : "0",
                "dressId", u.str("useDress1"), "headDressImgUrl", head == null ? "" : head.get("imageUrl").getAsString(),
                "dressUpHorseId", u.str("useDress2"), "homeImageUrl", u.str("useDress3").isEmpty() ? ""
                        : Store.dresses.get(u.str("useDress3")).get("imageUrl").getAsString(), "isTrial", "0");
    }

    static JsonArray mounts(Store.User u) {
        JsonArray a = new JsonArray();
        for (String id : u.ownedDress) {
            JsonObject d = Store.dresses.get(id);
            if (d != null && "2".equals(d.get("dressType").getAsString())) {
                a.add(o("id", id, "name", d.get("name").getAsString(), "type", "2", "dressType", "2",
                        "imageUrl", d.get("imageUrl").getAsString(), "imageUrlDown", d.get("imageUrlDown").getAsString(),
                        "useStatus", id.equals(u.str("useDress2")) ? "1" : "0", "ownStatus", "1", "isDressExpire", "0",
                        "payment", String.valueOf(d.get("price").getAsInt())));
            }
        }
        return a;
    }

    static int giftKinds(Store.User u) {
        java.util.Set<String> kinds = new java.util.HashSet<>();
        for (JsonObject g : Store.giftLog) {
            if (g.get("toUserId").getAsString().equals(u.id)) {
                kinds.add(g.get("giftId").getAsString());
            }
        }
        return kinds.size();
    }

    private static Object dressList(Backend.Call c) {
        Store.User me = c.me();
        JsonObject out = member(me);
        String[] keys = {"headList", "horseList", "homeList"};
        for (int t = 0; t < DRESS_TYPES.length; t++) {
            JsonArray a = new JsonArray();
            for (JsonObject d : Store.dresses.values()) {
                if (d.get("dressType").getAsString().equals(DRESS_TYPES[t][0])) {
                    String id = d.get("id").getAsString();
                    JsonArray prices = new JsonArray();
                    prices.add(o("day", "30", "price", String.valueOf(d.get("price").getAsInt())));
                    // dressType on the attire page is how an item is had: "5" bought with diamonds
                    a.add(o("id", id, "dressType", "5", "name", d.get("name").getAsString(),
                            "imageUrl", d.get("imageUrl").getAsString(), "imageUrlDown", d.get("imageUrlDown").getAsString(),
                            "dressStatus", me.ownedDress.contains(id) ? daysLeft(me, id) : 0, // the days left
                            "isUsed", id.equals(me.str("useDress" + DRESS_TYPES[t][0])), "dressPriceList", prices));
                }
            }
            out.add(keys[t], a);
        }
        Backend.put(out, "dressUpHeadId", me.str("useDress1"));
        Backend.put(out, "dressUpHomeId", me.str("useDress3"));
        out.add("bannerList", new JsonArray());
        out.add("memberDressUpConfig", o("memberButton", "开通会员", "memberTxt", "开通会员即可解锁", "otherButton", "",
                "otherTxt", "参与活动即可解锁", "yearMemberButton", "开通年费会员", "yearMemberTxt", "开通年费会员即可解锁",
                "lotteryButton", "参与抽奖", "lotteryTxt", "参与抽奖即可解锁", "lotteryUrl", Misc.page("lottery.html")));
        return out;
    }

    private static Object buyDress(Backend.Call c) {
        Store.User me = c.me();
        JsonObject d = Store.dresses.get(c.s("dressId"));
        if (d == null) {
            throw new Backend.Fail("装扮不存在");
        }
        int days = Math.max(1, c.i("day", 30));
        long price = (long) d.get("price").getAsInt() * days / 30;
        Store.User to = c.is("/api/member/purchaseDressEx") && !c.s("toUser").isEmpty() ? c.who("toUser") : me;
        pay(me, Math.max(1, price), "购买" + d.get("name").getAsString());
        to.ownedDress.add(d.get("id").getAsString());
        to.marks.merge("dress:" + d.get("id").getAsString(), Store.now() + days * 86400000L,
                (until, fresh) -> Math.max(until, Store.now()) + days * 86400000L);
        if (to != me) {
            return o("toUser", to.id, "dressName", d.get("name").getAsString(), "dressUrl", d.get("imageUrl").getAsString(),
                    "day", String.valueOf(days), "diamond", me.diamond);
        }
        // bought for oneself is bought and worn (买并使用); the attire page reads dressStatus as the days left
        me.p.addProperty("useDress" + d.get("dressType").getAsString(), d.get("id").getAsString());
        return o("diamond", me.diamond, "dressId", d.get("id").getAsString(), "dressStatus", daysLeft(me, d.get("id").getAsString()),
                "ownStatus", "2");
    }

    /** The whole days left on a dress the user owns, at least 1. */
    static int daysLeft(Store.User u, String dressId) {
        return (int) Math.max(1, (u.marks.getOrDefault("dress:" + dressId, 0L) - Store.now() + 86399999L) / 86400000L);
    }

    private static Object giftWall(Backend.Call c) {
        Store.User u = c.who("otherUserId", "toUserId");
        Map<String, Integer> got = new HashMap<>();
        for (JsonObject g : Store.giftLog) {
            if (g.get("toUserId").getAsString().equals(u.id)) {
                got.merge(g.get("giftId").getAsString(), g.get("num").getAsInt(), Integer::sum);
            }
        }
        if (c.is("/api/redPackage/giftWallStatus")) {
            Store.Gift g = Store.gifts.get(c.s("giftId"));
            if (g == null) {
                throw new Backend.Fail("礼物不存在");
            }
            JsonObject j = giftJson(g);
            j.addProperty("giftWallStatus", got.containsKey(g.id) ? "1" : "0");
            j.addProperty("status", "1"); // 1: on sale, so a friend can light it
            j.addProperty("viewStatus", "1");
            j.addProperty("giftCategory", typeOf(g));
            return j;
        }
        JsonArray a = new JsonArray();
        for (Store.Gift g : Store.gifts.values()) {
            if ("gift".equals(g.kind) || "score".equals(g.kind)) {
                JsonObject j = giftJson(g);
                j.addProperty("receiveNum", got.getOrDefault(g.id, 0));
                j.addProperty("status", "1");
                j.addProperty("viewStatus", "1");
                j.addProperty("giftCategory", typeOf(g));
                j.addProperty("grayimage", g.image);
                a.add(j);
            }
        }
        return o("giftList", a, "propList", new JsonArray());
    }

    private static Object giftLogs(Backend.Call c) {
        Store.User me = c.me();
        boolean score = c.is("/api/score/scoreGiftList");
        int type = c.i("type", 0); // the gift record's filter: 0 received, 1 sent, 2 all
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : Store.giftLog) {
            boolean sent = g.get("fromUserId").getAsString().equals(me.id);
            boolean mine = type == 1 ? sent : type == 0 ? g.get("toUserId").getAsString().equals(me.id) : sent || g.get("toUserId").getAsString().equals(me.id);
            if (mine && score == "score".equals(g.get("kind").getAsString())) {
                list.add(g);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : c.page(list)) {
            boolean sent = g.get("fromUserId").getAsString().equals(me.id);
            Store.User other = Store.users.get(g.get(sent ? "toUserId" : "fromUserId").getAsString());
            long amount = g.get("price").getAsLong() * g.get("num").getAsLong();
            JsonObject j = other == null ? new JsonObject() : Accounts.card(other, me);
            j.addProperty("fromUserId", g.get("fromUserId").getAsString());
            j.addProperty("toUserId", g.get("toUserId").getAsString());
            j.addProperty("image", g.get("image").getAsString());
            j.addProperty("name", g.get("giftName").getAsString());
            j.addProperty("redPackageName", g.get("giftName").getAsString());
            j.addProperty("redPackageMoney", String.valueOf(amount));
            j.addProperty("score", String.valueOf(amount));
            j.addProperty("systemConfigId", g.get("giftId").getAsString());
            j.addProperty("isSend", sent ? "1" : "0");
            j.addProperty("type", String.valueOf(type));
            j.addProperty("timestamp", g.get("time").getAsLong());
            a.add(j);
        }
        return o("rowStart", c.i("rowStart", 0), "rows", c.i("rows", 20), "type", String.valueOf(type),
                score ? "scoreGiftList" : "diamondGiftList", a);
    }

    // ---- red packets ----

    /** the red packet theme offered (redBagConfig), as the JSON text the app decodes */
    static final String THEME = o("themeId", "1", "themeName", "恭喜发财", "wishText", "恭喜发财，大吉大利",
            "nickColor", "16777215", "moneyColor", "16766720", "pinColor", "16766720", "tipColor", "16773360").toString();

    static long take(Store.RedPacket rp, Store.User u) {
        if (rp.taken.containsKey(u.id) || rp.left <= 0 || rp.taken.size() >= rp.count) {
            return 0;
        }
        int remaining = rp.count - rp.taken.size();
        long got = remaining == 1 ? rp.left : Math.max(1, Math.min(rp.left - (remaining - 1),
                1 + Store.RANDOM.nextInt((int) Math.max(1, 2 * rp.left / remaining))));
        rp.left -= got;
        rp.taken.put(u.id, got);
        u.diamond += got;
        u.record("recharge", got, "3"); // the diamond history reads a code: 3, a red packet
        return got;
    }

    private static JsonObject packetJson(Store.RedPacket rp, Store.User viewer) {
        Store.User s = Store.users.get(rp.senderId);
        JsonObject j = s == null ? new JsonObject() : Accounts.card(s, viewer);
        j.addProperty("redBagId", rp.id);
        j.addProperty("redBagMoney", rp.total);
        j.addProperty("redBagNum", rp.count);
        j.addProperty("redBagDescription", rp.text);
        j.addProperty("redBagTheme", rp.theme);
        j.addProperty("redBagType", "1");
        j.addProperty("redBagState", rp.left > 0 && rp.taken.size() < rp.count ? "1" : "2");
        j.addProperty("selfReceiveMoney", viewer == null ? 0 : rp.taken.getOrDefault(viewer.id, 0L));
        j.addProperty("selfRedBagMoney", viewer == null ? 0 : rp.taken.getOrDefault(viewer.id, 0L));
        j.addProperty("expireTime", rp.time + 86400000L);
        return j;
    }

    private static Object redPackets(Backend.Call c) {
        Store.User me = c.me();
        if (c.is("/api/redPackage/sendRedBag")) {
            Store.Room r = Rooms.room(c);
            long total = c.i("totalMoney", 0);
            int num = c.i("num", 1);
            if (num < 1 || total < num) {
                throw new Backend.Fail("红包金额不能少于个数");
            }
            pay(me, total, "发红包");
            Store.RedPacket rp = new Store.RedPacket();
            rp.id = Store.newId();
            rp.senderId = me.id;
            rp.roomId = r.id;
            rp.text = c.s("description");
            rp.theme = "1".equals(c.s("themeId")) ? THEME : "";
            rp.total = total;
            rp.left = total;
            rp.count = num;
            rp.time = Store.now();
            Store.redPackets.put(rp.id, rp);
            return o("redBagId", rp.id, "diamond", me.diamond);
        }
        if (c.is("/api/redPackage/roomRedBagList")) {
            JsonArray a = new JsonArray();
            int fresh = 0;
            for (Store.RedPacket rp : Store.redPackets.values()) {
                if (rp.roomId.equals(c.s("roomId"))) {
                    a.add(packetJson(rp, me));
                    if (!rp.taken.containsKey(me.id) && rp.left > 0) {
                        fresh++;
                    }
                }
            }
            return o("redBagList", a, "newRedBagNum", fresh);
        }
        Store.RedPacket rp = Store.redPackets.get(c.s("redBagId"));
        if (rp == null) {
            throw new Backend.Fail("红包不存在");
        }
        if (c.is("/api/redPackage/receiveRedBag")) {
            long got = take(rp, me);
            if (got == 0) {
                throw new Backend.Fail(rp.taken.containsKey(me.id) ? "已经领过了" : "红包已被抢完");
            }
            return o("diamond", me.diamond, "redBagId", rp.id, "receiveMoney", got);
        }
        long max = 0;
        long min = Long.MAX_VALUE;
        for (long v : rp.taken.values()) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Long> e : rp.taken.entrySet()) {
            Store.User u = Store.users.get(e.getKey());
            if (u != null) {
                JsonObject j = Accounts.card(u, me);
                j.addProperty("receiveMoney", e.getValue());
                j.addProperty("redBagMoney", e.getValue());
                j.addProperty("isMax", e.getValue() == max && rp.taken.size() == rp.count ? "1" : "0");
                j.addProperty("isMin", e.getValue() == min && rp.taken.size() == rp.count ? "1" : "0");
                items.add(j);
            }
        }
        return o("redBag", packetJson(rp, me), "redBagItem", items, "selfReceiveMoney", rp.taken.getOrDefault(me.id, 0L),
                "selfRedBagMoney", rp.taken.getOrDefault(me.id, 0L), "redContent", rp.text, "red_bag_charge", "0");
    }

    // ---- lucky bags, guards ----

    private static Object luckyBag(Backend.Call c) {
        Store.User me = c.me();
        if (c.is("/api/activity/apiLuckyBagOpenMsg")) {
            me.marks.put("luckyBagMsg", "1".equals(c.s("isOpen")) ? 1L : 0L);
            return o();
        }
        Store.Gift box = Store.gifts.get("box");
        if (c.is("/api/activity/apiLuckyBagOpenV1")) {
            int num = Math.max(1, c.i("num", 1));
            pay(me, (long) box.price * num, "福袋");
            Map<String, JsonObject> won = new LinkedHashMap<>();
            List<Store.Gift> pool = new ArrayList<>();
            for (Store.Gift x : Store.gifts.values()) {
                if ("gift".equals(x.kind)) {
                    pool.add(x);
                }
            }
            for (int i = 0; i < num; i++) {
                Store.Gift g = pool.get(Store.RANDOM.nextInt(pool.size()));
                me.backpack.merge(g.id, 1, Integer::sum);
                JsonObject w = won.computeIfAbsent(g.id, k -> o("giftId", g.id, "giftName", g.name, "image", g.image,
                        "price", g.price, "num", 0));
                w.addProperty("num", w.get("num").getAsInt() + 1);
            }
            JsonObject result = new JsonObject();
            won.forEach(result::add);
            return o("diamond", me.diamond, "luckyBagResult", result);
        }
        JsonArray fin = new JsonArray();
        fin.add(o("type", "1", "price", String.valueOf(box.price), "bigPrizeName", "城堡", "bigPrizeImage", Misc.image("gift5"),
                "bigPrizePrice", "1314"));
        return o("isOpenMsg", me.marks.getOrDefault("luckyBagMsg", 1L) == 1L ? "1" : "0", "voucherList", new JsonArray(),
                "finalList", fin);
    }

    private static Object guards(Backend.Call c) {
        Store.Gift g = Store.gifts.get("guard");
        if (c.is("/api/chatRoom/guardInfo")) {
            JsonArray a = new JsonArray();
            a.add(o("id", g.id, "name", g.name, "giftName", g.name, "price", g.price, "giftUrl", g.image, "day", "30",
                    "propNum", "1"));
            return o("guardList", a);
        }
        if (c.is("/api/chatRoom/openingGuard")) {
            Store.User me = c.me();
            Store.User to = c.who("toUserId");
            pay(me, g.price, "开通守护");
            to.marks.put("guard:" + me.id, Store.now() + 30 * 86400000L);
            to.charm += g.price;
            to.record("charm", g.price, "守护");
            return o("diamond", (int) me.diamond);
        }
        Store.User u = c.who("otherUserId");
        List<Store.User> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : u.marks.entrySet()) {
            if (e.getKey().startsWith("guard:") && e.getValue() > Store.now()) {
                Store.User x = Store.users.get(e.getKey().substring(6));
                if (x != null) {
                    list.add(x);
                }
            }
        }
        JsonArray a = new JsonArray();
        int rank = 0;
        String myRow = "";
        for (Store.User x : c.page(list)) {
            rank++;
            JsonObject j = Accounts.card(x, c.user);
            j.addProperty("guardId", 1);
            j.addProperty("id", 1);
            j.addProperty("type", 1);
            j.addProperty("blackState", 0);
            j.add("respMember", member(x));
            a.add(j);
            if (c.user != null && x == c.user) {
                myRow = String.valueOf(rank);
            }
        }
        Long mine = c.user == null ? null : u.marks.get("guard:" + c.user.id);
        JsonObject my = o("rowNo", myRow, "dueTime", mine == null ? "" : String.valueOf(mine), "guardId", mine == null ? 0 : 1,
                "type", mine == null ? 0 : 1, "id", mine == null ? 0 : 1);
        return o("guardList", a, "rankList", a, "myGuard", my, "myRank", my, "rows", c.i("rows", 20),
                "rowStart", c.i("rowStart", 0), "memberList", new JsonArray(), "jueweiList", new JsonArray());
    }
}
