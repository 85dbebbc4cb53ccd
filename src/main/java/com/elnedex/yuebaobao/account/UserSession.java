/*
 * Holds the logged-in user's profile and balances in memory as a lazily created singleton, and
 * mirrors them to a local account table through UserAccountDao. saveLogin fills the fields from a
 * login response, queues a database insert, then stores the id and token, logs into IM and caches
 * the user's own info. When the in-memory user id is empty, getUserId reloads it from the
 * login_user_id preference and refills the fields with loadFromDb. Setters taking a persist flag
 * write one DAO value for the current user id only when it is true; logout drops the singleton so
 * the next getInstance starts empty.
 */
package com.elnedex.yuebaobao.account;

import android.text.TextUtils;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.common.PreferenceStore;
import com.elnedex.yuebaobao.dao.UserAccountDao;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.im.ImLoginManager;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.net.bean.resp.HomeSummaryBean;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;

import io.reactivex.Observable;

import java.util.List;

/**
 * 说明：用户会话(临时信息)
 */
public class UserSession {

    /**
     * Created on the first getInstance call and reset to null by logout.
     */
    private static UserSession instance;

    private String account;
    private String sex;
    private String region;
    private String headImg;
    private String identityId;
    private String costLevel;
    private String isService;
    /**
     * Starts as an empty string, which getUserId treats as not yet loaded.
     */
    private String userId = "";
    private int voucherCount;
    private int diamond;
    private int diamondIncome;// 钻石收入
    private int score;
    private int charm;
    private String roomId; // 当前所处房间的id

    private UserSession() {

    }

    /**
     * Returns the same object until logout nulls it; the next call then builds a fresh one with
     * every field at its default.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public static UserSession instance() {
        return getInstance();
    }

    public void saveLogin(RespLogin data) {
        // In-memory fields are filled first, so any getter called during the later steps already
        // returns the new account's values.
        setAccountInfo(data);
        saveAccountToDb(data);
        saveSession(data);
    }

    private UserAccountEntity convert2Account(RespLogin data) {
        // Every login field is passed to the entity constructor by position, so a field added to
        // RespLogin or the entity must be placed in the same slot in both.
        return new UserAccountEntity(data.account, data.userId, data.sex, data.age,
                data.nickName, data.headImg, data.idNoLevel, data.identityId,
                data.costLevel, data.imPwd, data.isService, data.isVeritified, data.diamond,
                data.diamondIncome, data.recharge, data.income, data.score, data.charm,
                data.totalCharm, data.voucherCount, data.roomId, data.roomAnnouncement,
                data.constellation, data.profession, data.interest, data.descr,
                data.birthday, data.familyId, data.familyManager, data.modifyHeadImgStatus,
                data.modifyHeadImg, data.modifyNickNameStatus, data.modifyNickName,
                data.modifyDescrStatus, data.modifyDescr, data.authPhone,
                data.roomIntroduce, data.isIntroduce, data.activityBtnShow,
                data.roleName, data.roleIconUrl, data.tk, data.bindPhoneBtnStatus,
                data.isRegister, data.isManager, data.veritifiedName,
                data.veritifiedAccount,
                data.signInStatus, data.isThirdLogin,
                data.isThirdReg, data.isBandPhone, data.isOurUser,
                data.withdrawName, data.withdrawAccount,
                data.withdrawIdentityCode);
    }

    // 在后台线程写入数据库
    private void saveAccountToDb(RespLogin data) {
        // The insert runs inside subscribe on the scheduler applyIoMainSchedulers picks; the
        // emitter is never signalled and both callbacks are empty, so nothing is reported back to
        // the caller.
        Observable.create(emitter -> getDaoUtilsInstance().insert(convert2Account(data)))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(result -> {}, error -> {});
    }

    public String getAccount() {
        return account;
    }

    public UserAccountEntity loadFromDb() {
        String userId = this.userId;
        // Returns an empty entity, not null, when no user id is loaded or no DAO is available.
        if (TextUtils.isEmpty(userId)) {
            return new UserAccountEntity();
        }
        UserAccountDao userAccountDao = getDaoUtilsInstance();
        if (userAccountDao == null) {
            return new UserAccountEntity();
        }
        // A null from getAccount is returned as is, so callers must check for null, as
        // getSexOrLoad and getUserId do.
        UserAccountEntity accountEntity = userAccountDao.getAccount(userId);

        // Refills memory with persist false throughout, so reloading never writes back; setUserId
        // may replace the id with the stored one.
        if (accountEntity != null) {
            setAccount(accountEntity.getAccount());
            setUserId(accountEntity.getUserId());
            persistDiamond(accountEntity.getAge(), false);
            setRegion(accountEntity.getNickName(), false);
            setHeadImg(accountEntity.getHeadImg(), false);
            setDiamond(accountEntity.getDiamond(), false);
            setDiamondIncome(accountEntity.getDiamondIncome(), false);
            setScore(accountEntity.getScore(), false);
            setSex(accountEntity.getSex(), false);
            setCostLevel(accountEntity.getCostLevel(), false);
            setIdentityId(accountEntity.getIdentityId(), false);
            persistString(accountEntity.getIdNoLevel(), false);
            setRoomId(accountEntity.getRoomId(), false);
            setIsService(accountEntity.getIsService(), false);
            setCharm(accountEntity.getCharm(), false);
            // Both apply methods have empty bodies, so passing null here has no effect.
            applyHomeSummary(null);
            applyRoomAuth(null);
            applyOtherField(accountEntity.getIsOurUser());
        }

        return accountEntity;
    }

    public UserAccountDao getDaoUtilsInstance() {
        return DaoManager.getUserAccountDao();
    }

    public int getDiamond() {
        return diamond;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIsService() {
        return isService;
    }

    public String getRegion() {
        // Never returns null: an unset region comes back as "".
        return region == null ? "" : region;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The nickname, held in the region field (see setAccountInfo and loadFromDb).
     */
    public String getNickName() {
        return getRegion();
    }

    public void setNickName(String nickName, boolean persist) {
        setRegion(nickName, persist);
    }

    /**
     * The spending level, which gift sending and the vip badges go by.
     */
    public String getLevel() {
        return costLevel;
    }

    public String getVipLevel() {
        return costLevel;
    }

    public String getVip() {
        return costLevel;
    }

    /**
     * The diamond income (宝宝币), the balance that can be withdrawn or exchanged.
     */
    public int getDiamondBalance() {
        return diamondIncome;
    }

    public int getWithdrawableDiamond() {
        return diamondIncome;
    }

    /**
     * The charm, the balance exchanged for gold.
     */
    public long getGoldBalance() {
        return charm;
    }

    public String getDeviceId() {
        return DeviceIdProvider.getDeviceId();
    }

    public UserAccountEntity getUserAccount() {
        // Like getCurrentEntity and reload, re-reads the database and overwrites the in-memory
        // fields on every call.
        return loadFromDb();
    }

    public UserAccountEntity getCurrentEntity() {
        return loadFromDb();
    }

    /**
     * Reloads the fields from the stored account.
     */
    public void reload() {
        loadFromDb();
    }

    public int getScore() {
        return score;
    }

    public String getSexOrLoad() {
        // Reloads only when sex is empty; a non-empty stored sex is then set without persisting.
        if (TextUtils.isEmpty(sex)) {
            UserAccountEntity userAccountEntity = loadFromDb();
            if (userAccountEntity != null) {
                String cachedSex = userAccountEntity.getSex();
                if (!TextUtils.isEmpty(cachedSex)) {
                    setSex(cachedSex, false);
                }
            }
        }
        return sex;
    }

    public String getUserId() {
        // An empty id means this instance has not been loaded, e.g. a fresh instance after the
        // singleton was dropped; login_user_id holds the last logged-in id.
        if (TextUtils.isEmpty(userId)) {
            String inputCacheUserId =
                    PreferenceStore.getInstance(AppBase.appContext).getString("login_user_id", "");
            if (!TextUtils.isEmpty(inputCacheUserId)) { // 当userId为空的时候，说明是内存中是没有加载到这条用户信息的
                // The id must be set before loadFromDb, which returns an empty entity while userId
                // is empty.
                setUserId(inputCacheUserId);

                UserAccountEntity userAccount = loadFromDb();
                // loadFromDb may have replaced userId with the stored one, so it is checked again
                // before the id and the account's token go to DeviceIdProvider.
                if (userAccount != null && !TextUtils.isEmpty(userId)) {
                    DeviceIdProvider.saveUserId(userId);
                    DeviceIdProvider.saveToken(userAccount.getTk());
                }
            }
        }
        return userId;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void persistRecharge(int sex, boolean persist) {
        // Writes through setSexByAccount only when persist is true; nothing is kept in memory, so
        // with false the call does nothing.
        if (persist) {
            getDaoUtilsInstance().setSexByAccount(sex, getUserId());
        }
    }

    public void persistDiamond(int age, boolean persist) {
        // Writes through setStatusByAccount only when persist is true; with false nothing happens,
        // as in loadFromDb and setAccountInfo.
        if (persist) {
            getDaoUtilsInstance().setStatusByAccount(age, getUserId());
        }
    }

    private void saveSession(RespLogin data) {
        // 保存uid
        DeviceIdProvider.saveUserId(data.userId);
        DeviceIdProvider.saveToken(data.tk);
        // 登录云信
        ImLoginManager.doImLogin(data.userId, data.imPwd);
        // 缓存自己的信息
        UserInfoCache.getInstance().cacheSelfInfo();
    }

    public String getCostLevel() {
        return costLevel;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm, boolean persist) {
        this.charm = charm;
        // With persist true the charm is written through setScoreByAccount for the current user
        // id.
        if (persist) {
            getDaoUtilsInstance().setScoreByAccount(charm, getUserId());
        }
    }

    public int getDiamondIncome() {
        return diamondIncome;
    }

    public void loadFromEntity(UserAccountEntity entity) {
        // Overwrites memory from the entity directly, bypassing the setters, then pushes the whole
        // entity to the DAO with updateAccount; region is not touched here.
        account = entity.getAccount();
        userId = entity.getUserId();
        sex = entity.getSex();
        entity.getAge();
        headImg = entity.getHeadImg();
        entity.getIdNoLevel();
        identityId = entity.getIdentityId();
        costLevel = entity.getCostLevel();
        isService = entity.getIsService();
        diamond = entity.getDiamond();
        diamondIncome = entity.getDiamondIncome();
        entity.getRecharge();
        entity.getIncome();
        score = entity.getScore();
        charm = entity.getCharm();
        voucherCount = entity.getVoucherCount();
        roomId = entity.getRoomId();
        getDaoUtilsInstance().updateAccount(entity);
    }


    public void setRechargeAndIncome(int recharge, int income) {
        // Memory gets only the income, since persistRecharge with false does nothing; both numbers
        // are then written together through setLevelByAccount whatever the flags.
        persistRecharge(recharge, false);
        this.setDiamondIncome(income, false);
        getDaoUtilsInstance().setLevelByAccount(recharge, income, getUserId());
    }

    public void setAssets(int diamond, int income, int score) {
        // Updates memory only; nothing is written to the database.
        this.setDiamond(diamond, false);
        this.setDiamondIncome(income, false);
        this.setScore(score, false);
    }

    public void logout() {
        // Clearing login_user_id keeps a new instance from reloading this user in getUserId;
        // nulling instance affects only later getInstance calls, and references already held still
        // see the old fields.
        getDaoUtilsInstance().countAccounts();
        // 清除缓存的用户id
        PreferenceStore.getInstance(AppBase.appContext).putString("login_user_id", "");
        // 清除用户数据
        instance = null;
    }

    /**
     * Empty body, so the room permissions passed in are not kept.
     */
    public void applyRoomAuth(List<RespChatRoomConfig.RoomAuthEntity> datas) {

    }

    public void setCostLevel(String costLevel, boolean persist) {
        this.costLevel = costLevel;
        if (persist) {
            getDaoUtilsInstance().setNameByAccount(costLevel, getUserId());
        }
    }

    public void applyOtherField(String isOurUser) {
    }

    public void setCharmStats(int level, int charm) {
        // The first argument, level, is what lands in the charm field; both values go to
        // setFlagsByAccount.
        this.charm = level;
        getDaoUtilsInstance().setFlagsByAccount(level, charm, getUserId());
    }

    public void setDiamond(int diamond, boolean persist) {
        this.diamond = diamond;
        if (persist) {
            // With persist true the diamond count is written through countByStatus for the current
            // user id.
            getDaoUtilsInstance().countByStatus(diamond, getUserId());
        }
    }

    public void setDiamondIncome(int diamondIncome, boolean persist) {
        this.diamondIncome = diamondIncome;
        if (persist) {
            getDaoUtilsInstance().setRegionByAccount(diamondIncome, getUserId());
        }
    }

    public void setScore(int score, boolean persist) {
        this.score = score;
        if (persist) {
            getDaoUtilsInstance().setTypeByAccount(score, getUserId());
        }
    }

    public void setHeadImg(String headImg, boolean persist) {
        this.headImg = headImg;
        if (persist) {
            getDaoUtilsInstance().setBirthdayByAccount(headImg, getUserId());
        }
    }

    public void setSex(String sex, boolean persist) {
        this.sex = sex;
        if (persist) {
            getDaoUtilsInstance().setAvatarByAccount(sex, getUserId());
        }
    }

    public void setIsService(String isService, boolean persist) {
        this.isService = isService;
        if (persist) {
            getDaoUtilsInstance().setNickByAccount(isService, getUserId());
        }
    }

    public void setIdentityId(String identityId, boolean persist) {
        this.identityId = identityId;
        if (persist) {
            getDaoUtilsInstance().setTokenByAccount(identityId, getUserId());
        }
    }

    public void setRoomId(String roomId, boolean persist) {
        this.roomId = roomId;
        if (persist) {
            getDaoUtilsInstance().setSignatureByAccount(roomId, getUserId());
        }
    }

    public void persistString(String accountKey, boolean persist) {
        // Writes through setEmailByAccount only when persist is true; nothing is kept in memory.
        if (persist) {
            getDaoUtilsInstance().setEmailByAccount(accountKey, getUserId());
        }
    }

    private void applyHomeSummary(List<HomeSummaryBean> datas) {

    }

    private void setAccountInfo(RespLogin data) {
        // Same field order as loadFromDb, with persist false throughout, so logging in changes
        // memory only; the database gets the account through saveAccountToDb.
        setAccount(data.account);
        setUserId(data.userId);
        persistDiamond(data.age, false);
        setRegion(data.nickName, false);
        setHeadImg(data.headImg, false);

        setDiamond(data.diamond, false);
        setDiamondIncome(data.diamondIncome, false);
        setScore(data.score, false);

        setSex(data.sex, false);
        setCostLevel(data.costLevel, false);
        setIdentityId(data.identityId, false);
        persistString(data.idNoLevel, false);
        setRoomId(data.roomId, false);
        setIsService(data.isService, false);
        setCharm(data.charm, false);

        // The three apply calls have empty bodies, so the summary list, room permissions and
        // isOurUser are not kept by this class.
        applyHomeSummary(data.summaryList);
        this.applyRoomAuth(data.roomAuthorize);
        this.applyOtherField(data.isOurUser);
    }

    public void setRegion(String region, boolean persist) {
        this.region = region;
        if (persist) {
            getDaoUtilsInstance().setPhoneByAccount(region, getUserId());
        }
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getUserIdOrCached(boolean refresh) {
        // With refresh true the call goes through getUserId and may reload from preferences and
        // the database; with false it returns the field as is, possibly empty.
        if (refresh) {
            return getUserId();
        } else {
            return userId;
        }
    }
}
