/*
 * Carries the login response for the signed-in account: identity and tokens, profile details,
 * balances and counters, room and verification flags, minor-protection limits, and a list of
 * UserInfosBean entries for all logged-in users. Most values are public fields, and loginType,
 * manyUserToken and userInfos sit behind plain accessors. A few is-methods turn string flags into
 * booleans by comparing them with "1" (or "3"). The object can travel through an Android Parcel:
 * writeToParcel emits fields one by one, and CREATOR hands the Parcel to the protected
 * constructor, which reads them back in the same sequence and rebuilds the nested list through
 * UserInfosBean.CREATOR.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 响应：登录
 */
public class RespLogin implements Parcelable {
    public int minor_protection_status = 0;
    /**
     * Starts at 2400 rather than 0, so an instance whose value is never assigned carries 2400, and
     * that value, not zero, is what writeToParcel passes on.
     */
    public int minor_protection_every_day_time = 2400;
    /**
     * A String, unlike its int neighbours, so it can be null; writeString and readString carry a
     * null through the Parcel as null.
     */
    public String minor_protection_every_day_time_period;
    /**
     * 未充值限制状态，0：未开启， 1：开启
     */
    public int minor_protection_recharge_status = 0;
    /**
     * 非青少年额度消费使用限制：0：未开启， 1：开启
     */
    public int minor_protection_cost_status = 0;
    /**
     * 非青少年额度消费提醒：0：未开启， 1：开启
     */
    public int minor_protection_alert_status = 0;
    /**
     * 是否显示完成资料页面的跳过按钮
     */
    public String isShowCompleteMaterialStatus;
    /**
     * 伴宝系统账号
     */
    public String accountKey;
    public String imPwd;
    public String sex;
    public String constellation;
    public String isService;
    public String isVeritified;
    public String profession;
    /**
     * Counters such as this one are ints and go through writeInt/readInt; the Parcel stores no
     * type tags, so changing a field between int and String means changing both the write call and
     * the read call at the matching spot.
     */
    public int voucherCount;
    public int recharge;
    public String headImg;
    public String costLevel;
    public String token;
    public String nickName;
    public String interest;
    public int income;
    public String userId;
    /**
     * An int here, while UserInfosBean keeps age as a String, so copying between the two needs a
     * conversion, for example parsing "18" into 18.
     */
    public int age;
    /**
     * Declared next to age, but writeToParcel writes stature and weight near the very end, after
     * isShowCompleteMaterialStatus, so the Parcel sequence follows writeToParcel and not the
     * declaration order.
     */
    public String stature;
    public String weight;
    public String descr;
    /**
     * 认证name
     */
    public String veritifiedName;
    /**
     * 认证帐号
     */
    public String veritifiedAccount;
    public String robOrderId;
    public String birthday;
    /**
     * 是否用第三方登陆过
     */
    public String isThirdLogin;
    /**
     * 是否第三方快速注册
     */
    public String isThirdReg;
    /**
     * 是否绑定过手机号
     */
    public String isBandPhone;
    /**
     * 0： 不显示，1：弹出
     */
    public String bindPhonePageStatus;
    /**
     * 是否显示完善用户信息的mengceng
     */
    public String isShowCompleteMaterial;
    /**
     * 铜豆
     */
    public int diamond;
    /**
     * 可提现铜豆
     */
    public int diamondIncome;
    /**
     * 魅力值
     */
    public int charm;
    /**
     * 累计魅力(不会改变)
     */
    public int totalCharm;
    /**
     * 是否是自己平台用户
     * 1：是，0：否
     */
    public String isOurUser;
    /**
     * 官方待评核0,已提交验证审核中1,已通过2,未通过-1
     */
    public String idNoLevel;
    /**
     * IdentityId
     */
    public String identityId;
    /**
     * 是否开通免打扰服务(1开通,其他不开通)
     */
    public String authSoundService;
    /**
     * 支付宝实名
     */
    public String withdrawName;
    /**
     * 支付宝账户
     */
    public String withdrawAccount;
    /**
     * 支付宝身份证号码
     */
    public String withdrawIdentityCode;
    /**
     * 房间id. 有房间代表有房间主权限,且有特殊权限(如不能打扰,不能私聊)
     */
    public String roomId;
    /**
     * 房间公告
     */
    public String roomAnnouncement;
    /**
     * 房间管理员,0非vip，1vip，2管理员，3是本人的权限
     */
    public String isManager;
    /**
     * 签到活动状态，0：未参与，1：已参与
     */
    public String signInStatus;
    /**
     * 连续签到奖励
     */
    public int signInReward;
    /**
     * 积分
     */
    public int score;
    /**
     * 是否注册成功
     */
    public String isRegister;
    public String familyId;
    public String familyManager;
    /**
     * 是否存在头像审核，0：否， 1：是
     */
    public String modifyHeadImgStatus;
    /**
     * 头像
     */
    public String modifyHeadImg;
    public String modifyNickNameStatus;
    public String modifyNickName;
    /**
     * 0：否， 1：是
     */
    public String modifyDescrStatus;
    public String modifyDescr;
    /**
     * 是否开通陪玩
     */
    public String authPhone;
    /**
     * 福利圈账号
     */
    public String account;
    /**
     * 口令接龙分享领余额的房间ID
     */
    public String tk;
    /**
     * 身份标签名（程序员、格斗、跑男...）
     */
    public String roleName;
    /**
     * 身份标签 url
     */
    public String roleIconUrl;
    /**
     * 语音房间简介
     */
    public String roomIntroduce;
    /**
     * 是否填写语音房间简介
     */
    public String isIntroduce;
    /**
     * 是否显示活动按钮(1是,其他否)
     */
    public String activityBtnShow;
    /**
     * 0： 不显示，1：弹出
     */
    public String bindPhoneBtnStatus;
    public String pwd;
    /**
     * 加密手机号码
     */
    public String phoneThree;
    /**
     * 主播相关，选择择偶类型：
     * trace：  我要轨迹榜
     * tokenRank：我要领 Token 排行
     * nearby：我要附近的人
     */
    public String datingPurpose;
    /**
     * Kept as a raw String; FirstPageBottomBean and FirstPageIconBean below describe the structure
     * named after it, but nothing in this class converts between them.
     */
    public String firstPageBottomIcon;
    public List<HomeSummaryBean> summaryList;
    public List<RespChatRoomConfig.RoomAuthEntity> roomAuthorize;
    /**
     * 所有用户登录后的信息
     */
    private List<UserInfosBean> userInfos;
    /**
     * 是自己还是其他,1自己,其他别人
     */
    private String loginType;
    /**
     * 是否存在多用户,存在代表存在多用户登录,反之单用户登录
     */
    private String manyUserToken;
    
    public String getManyUserToken() {
        return manyUserToken;
    }
    
    public void setManyUserToken(String manyUserToken) {
        this.manyUserToken = manyUserToken;
    }
    
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in what writeToParcel later writes; after unparceling it is an ArrayList or null.
     */
    public List<UserInfosBean> getUserInfos() {
        return userInfos;
    }
    
    public void setUserInfos(List<UserInfosBean> userInfos) {
        this.userInfos = userInfos;
    }
    
    /**
     * @return true 显示绑定手机号输入框
     */
    public boolean isShowBindPhonePage() {
        // TextUtils.equals returns false when one side is null, so a missing bindPhonePageStatus
        // gives false; only the exact string "1" gives true, while "0", " 1" or "01" give false.
        return TextUtils.equals("1", bindPhonePageStatus);
    }
    
    /**
     * @return true 显示绑定手机号页面的跳过按钮
     */
    public boolean isShowBindPhoneSkipBtn() {
        // Same rule as isShowBindPhonePage but on bindPhoneBtnStatus: "1" yields true, and "0",
        // "2" or null yield false.
        return TextUtils.equals("1", bindPhoneBtnStatus);
    }
    
    /**
     * @return true 显示完善用户信息页面
     */
    public boolean isShowSetUserInfoPage() {
        // Two codes open the page: "1" and "3" both give true, while "0", "2" or null give false.
        // Any further code that should open the page has to be added to this test.
        return TextUtils.equals("1", isShowCompleteMaterial) || TextUtils.equals("3", isShowCompleteMaterial);
    }
    
    /**
     * @return true 显示完善用户信息页面的跳过按钮
     */
    public boolean isShowSetUserInfoSkipBtn() {
        // Reads isShowCompleteMaterialStatus, not isShowCompleteMaterial, so the skip button and
        // the page are driven by two separate fields; for example "1" here with "0" there means
        // the button flag is on while isShowSetUserInfoPage returns false.
        return TextUtils.equals("1", isShowCompleteMaterialStatus);
    }
    
    public String getLoginType() {
        return loginType;
    }
    
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
    
    /**
     * Fields are written in a fixed order that the Parcel constructor must read back exactly. A
     * field added, removed or moved here must change there at the same spot, or every later field
     * reads shifted data. The summaryList and roomAuthorize lists are not written, so they come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not consulted; every field is written the same way whether or not
        // the Parcel is a return value.
        dest.writeString(this.accountKey);
        dest.writeString(this.imPwd);
        dest.writeString(this.sex);
        dest.writeString(this.constellation);
        dest.writeString(this.isService);
        dest.writeString(this.isVeritified);
        dest.writeString(this.profession);
        dest.writeInt(this.voucherCount);
        dest.writeInt(this.recharge);
        dest.writeString(this.headImg);
        dest.writeString(this.costLevel);
        dest.writeString(this.token);
        dest.writeString(this.nickName);
        dest.writeString(this.interest);
        dest.writeInt(this.income);
        dest.writeString(this.userId);
        dest.writeInt(this.age);
        dest.writeString(this.descr);
        dest.writeString(this.veritifiedName);
        dest.writeString(this.veritifiedAccount);
        dest.writeString(this.robOrderId);
        dest.writeString(this.birthday);
        dest.writeString(this.isThirdLogin);
        dest.writeString(this.isThirdReg);
        dest.writeString(this.isBandPhone);
        dest.writeString(this.bindPhonePageStatus);
        dest.writeString(this.isShowCompleteMaterial);
        dest.writeInt(this.diamond);
        dest.writeInt(this.diamondIncome);
        dest.writeInt(this.charm);
        dest.writeInt(this.totalCharm);
        dest.writeString(this.isOurUser);
        dest.writeString(this.idNoLevel);
        dest.writeString(this.identityId);
        dest.writeString(this.authSoundService);
        dest.writeString(this.withdrawName);
        dest.writeString(this.withdrawAccount);
        dest.writeString(this.withdrawIdentityCode);
        dest.writeString(this.roomId);
        dest.writeString(this.roomAnnouncement);
        dest.writeString(this.isManager);
        dest.writeString(this.signInStatus);
        dest.writeInt(this.signInReward);
        dest.writeInt(this.score);
        dest.writeString(this.isRegister);
        dest.writeString(this.familyId);
        dest.writeString(this.familyManager);
        dest.writeString(this.modifyHeadImgStatus);
        dest.writeString(this.modifyHeadImg);
        dest.writeString(this.modifyNickNameStatus);
        dest.writeString(this.modifyNickName);
        dest.writeString(this.modifyDescrStatus);
        dest.writeString(this.modifyDescr);
        dest.writeString(this.authPhone);
        dest.writeString(this.account);
        dest.writeString(this.roomIntroduce);
        dest.writeString(this.isIntroduce);
        dest.writeString(this.activityBtnShow);
        dest.writeString(this.roleName);
        dest.writeString(this.roleIconUrl);
        dest.writeString(this.tk);
        dest.writeString(this.bindPhoneBtnStatus);
        dest.writeString(this.pwd);
        dest.writeString(this.phoneThree);
        dest.writeString(this.loginType);
        // The minor-protection values follow loginType rather than sitting beside the other ints,
        // and minor_protection_every_day_time travels as whatever it holds, including the 2400
        // default.
        dest.writeInt(this.minor_protection_status);
        dest.writeInt(this.minor_protection_every_day_time);
        dest.writeString(this.minor_protection_every_day_time_period);
        dest.writeInt(this.minor_protection_recharge_status);
        dest.writeInt(this.minor_protection_cost_status);
        dest.writeInt(this.minor_protection_alert_status);
        dest.writeString(this.isShowCompleteMaterialStatus);
        dest.writeString(this.stature);
        dest.writeString(this.weight);
        dest.writeString(this.datingPurpose);
        dest.writeString(this.firstPageBottomIcon);
        // writeString records a null manyUserToken as null and readString returns null, so an
        // absent token stays null after unparceling rather than becoming an empty string.
        dest.writeString(this.manyUserToken);
        // writeTypedList writes the size and then each element through
        // UserInfosBean.writeToParcel; a null list is written as size -1, and a null element is
        // marked so it reads back as null.
        dest.writeTypedList(this.userInfos);
    }
    
    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * public one is what lets code create an instance with new and fill its fields; it sets
     * nothing beyond the field initialisers.
     */
    public RespLogin() {
    }
    
    /**
     * Reached through CREATOR.createFromParcel with the Parcel positioned at data from
     * writeToParcel; each read advances the position, and nothing here checks whether a value is
     * missing.
     */
    protected RespLogin(Parcel in) {
        this.accountKey = in.readString();
        this.imPwd = in.readString();
        this.sex = in.readString();
        this.constellation = in.readString();
        this.isService = in.readString();
        this.isVeritified = in.readString();
        this.profession = in.readString();
        this.voucherCount = in.readInt();
        this.recharge = in.readInt();
        this.headImg = in.readString();
        this.costLevel = in.readString();
        this.token = in.readString();
        this.nickName = in.readString();
        this.interest = in.readString();
        this.income = in.readInt();
        this.userId = in.readString();
        this.age = in.readInt();
        this.descr = in.readString();
        this.veritifiedName = in.readString();
        this.veritifiedAccount = in.readString();
        this.robOrderId = in.readString();
        this.birthday = in.readString();
        this.isThirdLogin = in.readString();
        this.isThirdReg = in.readString();
        this.isBandPhone = in.readString();
        this.bindPhonePageStatus = in.readString();
        this.isShowCompleteMaterial = in.readString();
        this.diamond = in.readInt();
        this.diamondIncome = in.readInt();
        this.charm = in.readInt();
        this.totalCharm = in.readInt();
        this.isOurUser = in.readString();
        this.idNoLevel = in.readString();
        this.identityId = in.readString();
        this.authSoundService = in.readString();
        this.withdrawName = in.readString();
        this.withdrawAccount = in.readString();
        this.withdrawIdentityCode = in.readString();
        this.roomId = in.readString();
        this.roomAnnouncement = in.readString();
        this.isManager = in.readString();
        this.signInStatus = in.readString();
        this.signInReward = in.readInt();
        this.score = in.readInt();
        this.isRegister = in.readString();
        this.familyId = in.readString();
        this.familyManager = in.readString();
        this.modifyHeadImgStatus = in.readString();
        this.modifyHeadImg = in.readString();
        this.modifyNickNameStatus = in.readString();
        this.modifyNickName = in.readString();
        this.modifyDescrStatus = in.readString();
        this.modifyDescr = in.readString();
        this.authPhone = in.readString();
        this.account = in.readString();
        this.roomIntroduce = in.readString();
        this.isIntroduce = in.readString();
        this.activityBtnShow = in.readString();
        this.roleName = in.readString();
        this.roleIconUrl = in.readString();
        this.tk = in.readString();
        this.bindPhoneBtnStatus = in.readString();
        this.pwd = in.readString();
        this.phoneThree = in.readString();
        this.loginType = in.readString();
        this.minor_protection_status = in.readInt();
        this.minor_protection_every_day_time = in.readInt();
        this.minor_protection_every_day_time_period = in.readString();
        this.minor_protection_recharge_status = in.readInt();
        this.minor_protection_cost_status = in.readInt();
        this.minor_protection_alert_status = in.readInt();
        this.isShowCompleteMaterialStatus = in.readString();
        this.stature = in.readString();
        this.weight = in.readString();
        this.datingPurpose = in.readString();
        this.firstPageBottomIcon = in.readString();
        this.manyUserToken = in.readString();
        // Rebuilds the list with UserInfosBean.CREATOR; a size of -1 gives null rather than an
        // empty list, and a size of 0 gives an empty ArrayList, matching what was written.
        this.userInfos = in.createTypedArrayList(UserInfosBean.CREATOR);
    }
    
    /**
     * Android looks up this public static field named CREATOR to rebuild a RespLogin from a
     * Parcel; newArray only allocates an array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<RespLogin> CREATOR = new Parcelable.Creator<RespLogin>() {
        @Override
        public RespLogin createFromParcel(Parcel source) {
            return new RespLogin(source);
        }
        
        @Override
        public RespLogin[] newArray(int size) {
            return new RespLogin[size];
        }
    };
    
    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * One entry of userInfos, holding nine String fields about one logged-in user. It parcels them
     * in declaration order, and RespLogin depends on its CREATOR when reading the list back.
     */
    public static class UserInfosBean implements Parcelable {
        /**
         * userId : 1
         * costLevel : 1
         * sex : 2
         * age : 18
         * identityId : 1
         * jueweiId : 1
         * jueweiIsExpire : 0
         */
        
        private String userId;
        private String nickName;
        private String headImg;
        private String costLevel;
        private String sex;
        /**
         * A String, unlike RespLogin.age, so a value like "18" stays text and is never checked to
         * be numeric.
         */
        private String age;
        private String identityId;
        private String jueweiId;
        private String jueweiIsExpire;
        
        public String getAge() {
            return age;
        }
        
        public void setAge(String age) {
            this.age = age;
        }
        
        public String getCostLevel() {
            return costLevel;
        }
        
        public void setCostLevel(String costLevel) {
            this.costLevel = costLevel;
        }
        
        public String getHeadImg() {
            return headImg;
        }
        
        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
        
        public String getIdentityId() {
            return identityId;
        }
        
        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }
        
        public String getJueweiId() {
            return jueweiId;
        }
        
        public void setJueweiId(String jueweiId) {
            this.jueweiId = jueweiId;
        }
        
        public String getJueweiIsExpire() {
            return jueweiIsExpire;
        }
        
        public void setJueweiIsExpire(String jueweiIsExpire) {
            this.jueweiIsExpire = jueweiIsExpire;
        }
        
        public String getNickName() {
            return nickName;
        }
        
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
        
        public String getSex() {
            return sex;
        }
        
        public void setSex(String sex) {
            this.sex = sex;
        }
        
        public String getUserId() {
            return userId;
        }
        
        public void setUserId(String userId) {
            this.userId = userId;
        }
        
        /**
         * Writes the nine fields in declaration order with writeString, so nulls are carried
         * through; the constructor below reads them in that same order, and a new field must be
         * added to both at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.nickName);
            dest.writeString(this.headImg);
            dest.writeString(this.costLevel);
            dest.writeString(this.sex);
            dest.writeString(this.age);
            dest.writeString(this.identityId);
            dest.writeString(this.jueweiId);
            dest.writeString(this.jueweiIsExpire);
        }
        
        /**
         * The only declared constructor, so the class has no no-argument constructor; code outside
         * this package and its subclasses gets instances through CREATOR.
         */
        protected UserInfosBean(Parcel in) {
            this.userId = in.readString();
            this.nickName = in.readString();
            this.headImg = in.readString();
            this.costLevel = in.readString();
            this.sex = in.readString();
            this.age = in.readString();
            this.identityId = in.readString();
            this.jueweiId = in.readString();
            this.jueweiIsExpire = in.readString();
        }
        
        public static final Creator<UserInfosBean> CREATOR = new Creator<UserInfosBean>() {
            @Override
            public UserInfosBean createFromParcel(Parcel source) {
                return new UserInfosBean(source);
            }
            
            @Override
            public UserInfosBean[] newArray(int size) {
                return new UserInfosBean[size];
            }
        };
        
        @Override
        public int describeContents() {
            return 0;
        }
    }
    
    /**
     * firstPageBottomIcon
     */
    public static class FirstPageBottomBean implements Serializable {
        /**
         * Serializable, so bg and the icon list go through Java serialization; that works only if
         * the list instance assigned here is itself serializable, as ArrayList is, since
         * FirstPageIconBean already implements Serializable.
         */
        public String bg;
        public List<FirstPageIconBean> icon;
    }
    
    /**
     * firstPageBottomIcon—icon
     */
    public static class FirstPageIconBean implements Serializable {
        /**
         * The class declares no serialVersionUID, so Java computes one from its shape, and adding
         * or removing a field changes that identifier for previously serialized data.
         */
        public String name;
        public String image;
        public String selectImg;
    }
}
