/*
 * Event-tracking request: options holds one event's source, action, location and up to four extra
 * params, all as strings. The nested interfaces hold string constants named after those fields.
 * ReqBehaviorBatch reuses the Option type to send several events at once.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBehavior extends BaseReqEntity {

    public Option options = new Option();

    /**
     * Every field is a String that starts null; fields left unset are sent as whatever the
     * serializer makes of null.
     */
    public static class Option {
        public String from;
        public String action;
        public String param;
        public String location;
        public String param02;
        public String param03;
        public String param04;
    }

    /**
     * @Description: 埋点的来源
     */
    public interface From {
        String HOME_PAGE = "首页";
        String HOME_DISCOVERY = "发现";
        String HOME_PAGE_FILTER_RESULT = "首页";
        String profile_dynamic = "个人资料";
        String dialog_attire = "个性装扮";
        String dialog_attire_mine = "我的装扮";
        String dialog_1v1_chat_gift = "单聊";

        // 积分签到
        String score_sign = "web";
        // Web充值页面
        String web_recharge = "web";
        // 个人中心
        String minetab = "个人中心";
        String chatroom_gift_dialog = "聊天室";
        String chatroom_danmu_dialog = "聊天室";
        String chatroom_gift_recharge = "聊天室";
        String _1v1_chat_gift_recharge = "单聊";
        String gift_wall_gift_dialog = "礼物墙";
        String _1v1_chat_audio = "语音视频电话";
        String _1v1_chat_video = "语音视频电话";
        String _1v1_chat_account = "单聊";
        String _1v1_chat_giftwall = "单聊";
        String localMsg = "系统通知";
        String backpack = "我的背包";
        String user_skill = "宝宝技能";
        String select_baobao = "选择宝宝";
        String PERFECT_USER_INFO = "完善资料页面";

        String one_rmb_rob_baobao_activity = "一元抢";
        String songList_ordering = "聊天室";

    }

    /**
     * MY_PROFILE and SELF_PROFILE hold equal strings, as do DISCOVER and DISCOVER_PAGE, while
     * OTHER_PROFILE and OTHER_PROFILE_2 differ.
     */
    public interface Location {
        String HOME_PAGE = "首页";
        String MY_CONTACT_LIST = "通讯录";

        String HOME_PAGE_V20 = "首页V2";
        String HOME_PAGE_V20_FILTER_PAGE = "首页筛选结果页";
        String _1V1_CHAT = "1v1聊天";
        String OTHER_PROFILE_2 = "个人资料页面";
        String OTHER_PROFILE = "个人资料";
        String HEART_LIST = "心动列表";
        String LIST_TA_ATTENTION = "TA的关注列表页";
        String LIST_TA_FENS = "TA的粉丝列表页";
        String ORDER_COMMENT = "评价订单页面";
        String ATTIRE_PAGE = "个性装扮页面";

        String SEARCH = "搜索页面";
        String NEW_VERSION_DIALOG = "更新弹窗";

        String SQUARE = "交友广场";
        String DISCOVER = "发现";
        String MY_PROFILE = "自己主页";
        String REQUEST_BAOBAO_SUB_PAGE = "申请宝宝页面二级";
        String PRIVARY_DIALOG = "隐私协议";
        String MOUNT_WALL = "坐骑墙";
        String MYSTERIOUS_BOX = "新用户收到神密礼盒弹窗";
        String SELF_PROFILE = "自己主页";
        String CHAT_PAGE = "聊天页面";

        String HOME_PAGE_V3 = "首页V3";
        String CHAT_ROOM = "聊天室页面";

        String CHAT_ROOM_LIST = "聊天室列表页";

        String APPLY_CHAT_ROOM_1 = "开启聊天室1级";
        String APPLY_CHAT_ROOM_2 = "开启聊天室2级";
        String APPLY_CHAT_ROOM_3 = "开启聊天室3级";
        String DISCOVER_PAGE = "发现";
    }

    /**
     * Fields declared in an interface are implicitly public static final, and the nested
     * interfaces group longer action texts by screen so they read as Action.MysteriousBox.SHOW and
     * similar.
     */
    public interface Action {
        String action_share = "分享";
        String action_update_info = "更新信息";
        String action_pay_success = "支付成功";
        String action_login = "登录";
        String action_see = "浏览";
        String action_click = "点击";

        //新人收到神密礼盒弹窗
        interface MysteriousBox {
            String SHOW = "浏览新用户收到神密礼盒弹窗";
            String OPEN = "点击前往查看";
        }

        //形象照已满弹窗
        interface My {
            String PHOTO_IS_FULL_SHOW = "浏览形象照已满弹窗";
            String PHOTO_IS_FULL_CLICK = "点击形象照已满弹窗按钮";
        }


        interface Radio {
            String INVITATION_MIC_SHOW = "浏览邀请成为主持上麦弹窗";
            String INVITATION_MIC_CLICK = "点击邀请成为主持上麦弹窗连麦按钮";
        }
    }

    /**
     * roomId and skillId end in " = ", so a value can be appended straight after them, as in
     * Param.roomId + id, to form the param text.
     */
    public interface Param {
        String roomId = "roomId = ";
        String skillId = "skillId = ";
        String gift = "钻石礼物";

        String CLICK_ROOM_TYPE = "点击品类版块";
        String REFRESH_ROOM_LIST = "刷新列表";
        String LOCATION_PERMISSION = "定位权限";

    }
}
