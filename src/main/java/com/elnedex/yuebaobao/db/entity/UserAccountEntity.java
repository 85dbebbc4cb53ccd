package com.elnedex.yuebaobao.db.entity;

/**
 * 登录账号的用户资料，按 account 唯一，userId 唯一索引（表 UserAccountEntity）
 */
public class UserAccountEntity {
    private String account;
    private String userId;
    private String sex;
    /**
     * age and the other int fields default to 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    private int age;
    private String nickName;
    private String headImg;
    private String idNoLevel;
    private String identityId;
    private String costLevel;
    private String imPwd;
    /**
     * Flags such as isService and isVeritified are strings, not booleans. Null, empty and any text
     * are all accepted, so callers compare the text themselves.
     */
    private String isService;
    private String isVeritified;
    /**
     * diamond through voucherCount are plain ints. They hold at most 2,147,483,647, and adding
     * past that wraps to a negative number with no error.
     */
    private int diamond;
    private int diamondIncome;
    private int recharge;
    private int income;
    private int score;
    private int charm;
    private int totalCharm;
    private int voucherCount;
    private String roomId;
    private String roomAnnouncement;
    private String constellation;
    private String profession;
    private String interest;
    private String descr;
    private String birthday;
    private String familyId;
    private String familyManager;
    /**
     * Each modify value has a status string beside it: headImg, nickName and descr. The pending
     * value and the live one (headImg, nickName, descr) are separate fields, and setting one never
     * changes the other.
     */
    private String modifyHeadImgStatus;
    private String modifyHeadImg;
    private String modifyNickNameStatus;
    private String modifyNickName;
    private String modifyDescrStatus;
    private String modifyDescr;
    private String authPhone;
    private String roomIntroduce;
    private String isIntroduce;
    private String activityBtnShow;
    private String roleName;
    private String roleIconUrl;
    private String tk;
    private String bindPhoneBtnStatus;
    private String isRegister;
    private String isManager;
    /**
     * The veritified spelling appears the same way in isVeritified, veritifiedName and
     * veritifiedAccount, and in their getters and setters. A rename must cover all of them
     * together.
     */
    private String veritifiedName;
    private String veritifiedAccount;
    private String signInStatus;
    private String isThirdLogin;
    private String isThirdReg;
    private String isBandPhone;
    private String isOurUser;
    private String withdrawName;
    private String withdrawAccount;
    private String withdrawIdentityCode;

    /**
     * The empty constructor leaves every String null and every int 0. The entity is then filled in
     * through setters.
     */
    public UserAccountEntity() {
    }

    /**
     * All 55 parameters are positional and in field order. Many are adjacent Strings, so swapping
     * two compiles without error and stores the values in the wrong fields. The ints come at age
     * (4th) and at diamond through voucherCount (13th to 20th).
     */
    public UserAccountEntity(String account, String userId, String sex, int age, String nickName, String headImg, String idNoLevel, String identityId, String costLevel, String imPwd, String isService, String isVeritified, int diamond, int diamondIncome, int recharge, int income, int score, int charm, int totalCharm, int voucherCount, String roomId, String roomAnnouncement, String constellation, String profession, String interest, String descr, String birthday, String familyId, String familyManager, String modifyHeadImgStatus, String modifyHeadImg, String modifyNickNameStatus, String modifyNickName, String modifyDescrStatus, String modifyDescr, String authPhone, String roomIntroduce, String isIntroduce, String activityBtnShow, String roleName, String roleIconUrl, String tk, String bindPhoneBtnStatus, String isRegister, String isManager, String veritifiedName, String veritifiedAccount, String signInStatus, String isThirdLogin, String isThirdReg, String isBandPhone, String isOurUser, String withdrawName, String withdrawAccount, String withdrawIdentityCode) {
        // Each field is copied as passed. Nothing is checked or defaulted, so null arguments stay
        // null.
        this.account = account;
        this.userId = userId;
        this.sex = sex;
        this.age = age;
        this.nickName = nickName;
        this.headImg = headImg;
        this.idNoLevel = idNoLevel;
        this.identityId = identityId;
        this.costLevel = costLevel;
        this.imPwd = imPwd;
        this.isService = isService;
        this.isVeritified = isVeritified;
        this.diamond = diamond;
        this.diamondIncome = diamondIncome;
        this.recharge = recharge;
        this.income = income;
        this.score = score;
        this.charm = charm;
        this.totalCharm = totalCharm;
        this.voucherCount = voucherCount;
        this.roomId = roomId;
        this.roomAnnouncement = roomAnnouncement;
        this.constellation = constellation;
        this.profession = profession;
        this.interest = interest;
        this.descr = descr;
        this.birthday = birthday;
        this.familyId = familyId;
        this.familyManager = familyManager;
        this.modifyHeadImgStatus = modifyHeadImgStatus;
        this.modifyHeadImg = modifyHeadImg;
        this.modifyNickNameStatus = modifyNickNameStatus;
        this.modifyNickName = modifyNickName;
        this.modifyDescrStatus = modifyDescrStatus;
        this.modifyDescr = modifyDescr;
        this.authPhone = authPhone;
        this.roomIntroduce = roomIntroduce;
        this.isIntroduce = isIntroduce;
        this.activityBtnShow = activityBtnShow;
        this.roleName = roleName;
        this.roleIconUrl = roleIconUrl;
        this.tk = tk;
        this.bindPhoneBtnStatus = bindPhoneBtnStatus;
        this.isRegister = isRegister;
        this.isManager = isManager;
        this.veritifiedName = veritifiedName;
        this.veritifiedAccount = veritifiedAccount;
        this.signInStatus = signInStatus;
        this.isThirdLogin = isThirdLogin;
        this.isThirdReg = isThirdReg;
        this.isBandPhone = isBandPhone;
        this.isOurUser = isOurUser;
        this.withdrawName = withdrawName;
        this.withdrawAccount = withdrawAccount;
        this.withdrawIdentityCode = withdrawIdentityCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdNoLevel() {
        return idNoLevel;
    }

    public void setIdNoLevel(String idNoLevel) {
        this.idNoLevel = idNoLevel;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getCostLevel() {
        return costLevel;
    }

    public void setCostLevel(String costLevel) {
        this.costLevel = costLevel;
    }

    public String getImPwd() {
        return imPwd;
    }

    public void setImPwd(String imPwd) {
        this.imPwd = imPwd;
    }

    /**
     * Getters for is-prefixed fields keep the full field name, for example getIsService rather
     * than isService().
     */
    public String getIsService() {
        return isService;
    }

    public void setIsService(String isService) {
        this.isService = isService;
    }

    public String getIsVeritified() {
        return isVeritified;
    }

    public void setIsVeritified(String isVeritified) {
        this.isVeritified = isVeritified;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getDiamondIncome() {
        return diamondIncome;
    }

    public void setDiamondIncome(int diamondIncome) {
        this.diamondIncome = diamondIncome;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public int getTotalCharm() {
        return totalCharm;
    }

    public void setTotalCharm(int totalCharm) {
        this.totalCharm = totalCharm;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomAnnouncement() {
        return roomAnnouncement;
    }

    public void setRoomAnnouncement(String roomAnnouncement) {
        this.roomAnnouncement = roomAnnouncement;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyManager() {
        return familyManager;
    }

    public void setFamilyManager(String familyManager) {
        this.familyManager = familyManager;
    }

    public String getModifyHeadImgStatus() {
        return modifyHeadImgStatus;
    }

    public void setModifyHeadImgStatus(String modifyHeadImgStatus) {
        this.modifyHeadImgStatus = modifyHeadImgStatus;
    }

    public String getModifyHeadImg() {
        return modifyHeadImg;
    }

    public void setModifyHeadImg(String modifyHeadImg) {
        this.modifyHeadImg = modifyHeadImg;
    }

    public String getModifyNickNameStatus() {
        return modifyNickNameStatus;
    }

    public void setModifyNickNameStatus(String modifyNickNameStatus) {
        this.modifyNickNameStatus = modifyNickNameStatus;
    }

    public String getModifyNickName() {
        return modifyNickName;
    }

    public void setModifyNickName(String modifyNickName) {
        this.modifyNickName = modifyNickName;
    }

    public String getModifyDescrStatus() {
        return modifyDescrStatus;
    }

    public void setModifyDescrStatus(String modifyDescrStatus) {
        this.modifyDescrStatus = modifyDescrStatus;
    }

    public String getModifyDescr() {
        return modifyDescr;
    }

    public void setModifyDescr(String modifyDescr) {
        this.modifyDescr = modifyDescr;
    }

    public String getAuthPhone() {
        return authPhone;
    }

    public void setAuthPhone(String authPhone) {
        this.authPhone = authPhone;
    }

    public String getRoomIntroduce() {
        return roomIntroduce;
    }

    public void setRoomIntroduce(String roomIntroduce) {
        this.roomIntroduce = roomIntroduce;
    }

    public String getIsIntroduce() {
        return isIntroduce;
    }

    public void setIsIntroduce(String isIntroduce) {
        this.isIntroduce = isIntroduce;
    }

    public String getActivityBtnShow() {
        return activityBtnShow;
    }

    public void setActivityBtnShow(String activityBtnShow) {
        this.activityBtnShow = activityBtnShow;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleIconUrl() {
        return roleIconUrl;
    }

    public void setRoleIconUrl(String roleIconUrl) {
        this.roleIconUrl = roleIconUrl;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getBindPhoneBtnStatus() {
        return bindPhoneBtnStatus;
    }

    public void setBindPhoneBtnStatus(String bindPhoneBtnStatus) {
        this.bindPhoneBtnStatus = bindPhoneBtnStatus;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public String getVeritifiedName() {
        return veritifiedName;
    }

    public void setVeritifiedName(String veritifiedName) {
        this.veritifiedName = veritifiedName;
    }

    public String getVeritifiedAccount() {
        return veritifiedAccount;
    }

    public void setVeritifiedAccount(String veritifiedAccount) {
        this.veritifiedAccount = veritifiedAccount;
    }

    public String getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(String signInStatus) {
        this.signInStatus = signInStatus;
    }

    public String getIsThirdLogin() {
        return isThirdLogin;
    }

    public void setIsThirdLogin(String isThirdLogin) {
        this.isThirdLogin = isThirdLogin;
    }

    public String getIsThirdReg() {
        return isThirdReg;
    }

    public void setIsThirdReg(String isThirdReg) {
        this.isThirdReg = isThirdReg;
    }

    public String getIsBandPhone() {
        return isBandPhone;
    }

    public void setIsBandPhone(String isBandPhone) {
        this.isBandPhone = isBandPhone;
    }

    public String getIsOurUser() {
        return isOurUser;
    }

    public void setIsOurUser(String isOurUser) {
        this.isOurUser = isOurUser;
    }

    public String getWithdrawName() {
        return withdrawName;
    }

    public void setWithdrawName(String withdrawName) {
        this.withdrawName = withdrawName;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public String getWithdrawIdentityCode() {
        return withdrawIdentityCode;
    }

    public void setWithdrawIdentityCode(String withdrawIdentityCode) {
        this.withdrawIdentityCode = withdrawIdentityCode;
    }
}
