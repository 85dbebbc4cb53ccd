/*
 * Serializable dress-up data: the user's current head, horse and home item ids, a membership flag
 * and grade, three lists of item entities and banner strings. It also holds a nested block of
 * button and text strings for member, other, yearly and lottery entries.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.AttireEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 服饰装扮
 */
public class RespAttire implements Serializable {
    public String isExpire;
    public String expire;

    /**
     * dressUpHeadId : 自己装扮的头像id
     * dressUpHomeId : 自己装扮的主页id
     */

   public String isUserMember; //是否是会员 1是 2不是
   public String dressUpHeadId;
   public String dressUpHorseId;
   public String dressUpHomeId;
   public String grade; //会员等级
   public MemberDressUpConfigBean memberDressUpConfig;
   public List<AttireEntity> horseList;
   public List<AttireEntity> headList;
   public List<AttireEntity> homeList;
   public List<String> bannerList;

    /**
     * Also Serializable because the outer class holds it as a field, and Java serialization throws
     * when it reaches a non-null field whose object is not serializable.
     */
    public static class MemberDressUpConfigBean
        implements Serializable {
        public String memberButton;
        public String memberTxt;
        public String otherButton;
        public String otherTxt;

        //年费会员购买按钮
        public String yearMemberButton;
        public String yearMemberTxt;

        public String lotteryButton;
        public String lotteryTxt;
        public String lotteryUrl;
    }
}
