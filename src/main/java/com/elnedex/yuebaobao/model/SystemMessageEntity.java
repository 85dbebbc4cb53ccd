/*
 * Models a system message with its text, image, web link, buttons and item list. handleData
 * derives msgList1 from msgList by keeping only the entries whose type is "1". It has to run after
 * msgList is filled, or msgList1 ends up empty or null. BtnEntity and ClickEntity hold the fields
 * of one button and of one list item.
 */
package com.elnedex.yuebaobao.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageEntity {

    /**
     * msgContent : 【官方推荐】\n王者荣耀老湿最近怎么样
     * msgId : 15996698617304
     * msgImage : msg/2017/09/15/5414665904.png
     * msgList : [{"type":"0","listContent":"#接单说明您当前只需在“我的”-“获取手机验证码\u201d，\n请在状态栏消息中截取手机验证码。","listIconRight":"https://pixabay.com/static/uploads/photo/2015/10/21/01/49/diamonds-998489_960_720.jpg","listType":"0"},{"type":"1","listIcon":"https://pixabay.com/get/ea33b3082af51c22d2524518b7444795e371e3d110ac4f49f7c1707da4e8b6_1280.jpg","listName":"奶茶不甜《》","listInfo":"查看详情","listType":"0","listUrlTitle":"测试课程","listUrl":"https://pixabay.com/static/uploads/photo/2015/09/07/03/17/stone-927556_640.jpg"}]
     * msgListContent : 接单说明您当前只需在“我的”-“获取手机验证码”，\n请在状态栏消息中截取手机验证码。
     * msgListName : 微信联系方式
     * msgTitle : 不一定聊天系统技能预约完成，点击评论
     * msgWebTitle : 王者anchor详情页
     * msgWebUrl : https://www.baidu.com
     * timestamp : 1505462909000
     * endTime : 2017-10-09 02:22
     * showWatchMore : 1
     * btnList : [{"btnAction":"1","btnText":"点击","btnExt":"https://www.baidu.com"},{"btnAction":"1","btnText":"回复","btnExt":""}]
     */

    public String msgContent;
    public String msgId;
    public String msgImage;
    public String msgListContent;
    public String msgListName;
    public String msgTitle;
    public String msgWebTitle;
    public String msgWebUrl;
    public int style;
    public String msgType;
    public long timestamp;
    public String userId;
    public String endTime;
    public String showWatchMore;
    /**
     * Built by handleData rather than read from incoming fields. It holds the same ClickEntity
     * objects as msgList, not copies.
     */
    public List<ClickEntity> msgList1;
    public List<BtnEntity> btnList;
    public List<ClickEntity> msgList;

    /**
     * Once msgList1 is non-null, later calls skip the loop, so entries added to msgList afterwards
     * are not picked up. If msgList is null, nothing is built and msgList1 stays null. Example:
     * entry types "0", "1", "1" give a two-item msgList1 in the original order.
     */
    public void handleData() {
        // 从msgList中筛选出type为1的条目
        if (msgList1 == null && msgList != null) {
            msgList1 = new ArrayList<>();
            // A null element in msgList throws a NullPointerException when its type is read.
            for (ClickEntity click : msgList) {
                // TextUtils.equals accepts a null type without throwing, and a null type never
                // matches "1".
                if (TextUtils.equals(click.type, "1")) {
                    msgList1.add(click);
                }
            }
        }
    }

    public static class BtnEntity {
        /**
         * btnAction : 1
         * btnText : 点击
         * btnExt : https://www.baidu.com
         */

        public String btnAction;
        public String btnText;
        public String btnExt;
    }

    public static class ClickEntity {
        /**
         * type : 0
         * listContent : #接单说明您当前只需在“我的”-“获取手机验证码”，\n请在状态栏消息中截取手机验证码。
         * listIconRight : https://pixabay.com/static/uploads/photo/2015/10/21/01/49/diamonds-998489_960_720.jpg
         * listType : 0
         * listIcon : https://pixabay.com/get/ea33b3082af51c22d2524518b7444795e371e3d110ac4f49f7c1707da4e8b6_1280.jpg
         * listName : 奶茶不甜《》
         * listInfo : 查看详情
         * listUrlTitle : 测试课程
         * listUrl : https://pixabay.com/static/uploads/photo/2015/09/07/03/17/stone-927556_640.jpg
         */

        public String type;
        public String listContent;
        public String listIconRight;
        public String listIcon;
        public String listName;
        public String listInfo;
        public String listType;
        public String listUrlTitle;
        public String listUrl;
        public int listColor;
    }
}
