/*
 * Process-wide static settings shared by the whole app: channel, location, session and room ids,
 * feature switches, tab data and the cached init response. onLogin pushes a login response into
 * ChildModelConfig, UserSession and the home-icon prefs, and logout clears the cached init data
 * and the DeviceIdProvider token and uid. The init response is cached in memory and loaded from
 * the database on demand, keyed by getToken(), so after logout or refresh the next getAppInit
 * reads it again for the current session. Account flags are read through UserSession.loadFromDb on
 * each call and written back through loadFromEntity.
 */
package com.elnedex.yuebaobao.app;

import android.content.Context;
import android.text.TextUtils;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.CommonConfigEntity;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.model.ChildModelConfig;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespWriteOrder;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.CommonConfigHelper;
import com.elnedex.yuebaobao.util.DeviceInfo;
import com.elnedex.yuebaobao.i.countdown.NewcomerCountDown;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 程序运行时配置
 */
public class AppSettings {

    /**
     * Empty until initChannel succeeds; getChannel fills it lazily.
     */
    public static String channel = "";

    public static void handleWriteOrder(RespWriteOrder resp) {
    }

    /**
     * Notifications are enabled first, then ChildModelConfig and UserSession receive the response,
     * and only then are the home-icon prefs written.
     */
    public static void onLogin(RespLogin resp) {
        NimHelper.enableNotifications();

        ChildModelConfig.getInstance().init(resp);

        String str = resp.robOrderId;

        UserSession.getInstance().saveLogin(resp);

        saveFirstPageIcon(resp);
    }

    /**
     * Both coordinates start at 0.0 as unset static doubles, so this is true until a location is
     * stored; a real point at exactly 0,0 also counts as no location.
     */
    public static boolean hasNoLocation() {
        return latitude == 0 && longitude == 0;
    }

    public static void setShowRedPoint(int point) {
        UserSession.getInstance().setScore(point, true);
    }

    public static void setShowGuide(int point) {
        UserSession.getInstance().setDiamond(point, true);
    }

    public static int mode;
    public static int retryCount;

    /**
     * If DeviceInfo.getChannel throws, the provider gets an empty channel while the field keeps
     * its earlier value, and that earlier value is returned.
     */
    public static String initChannel(Context context) {
        try {
            channel = DeviceInfo.getChannel(context);
            DeviceIdProvider.setChannel(channel);
        } catch (Exception e) {
            DeviceIdProvider.setChannel("");
        }
        return channel;
    }

    /**
     * While the channel stays empty, each call retries the lookup with AppBase.appContext, so a
     * failing lookup is repeated on every call.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = initChannel(AppBase.appContext);
        }
        return channel;
    }

    public static void setNoticeEntity(RespSystemConfig.NoticeEntity noticeEntity) {
        AppSettings.noticeEntity = noticeEntity;
    }

    private static RespSystemConfig.NoticeEntity noticeEntity;

    public static String userId;

    /**
     * Defaults to "1", so isPersonalType is true until this is changed.
     */
    public static String identityType = "1";

    private static String genderCode;
    /**
     * Comma-separated tab ids, returned as-is by getEnabledTabs.
     */
    public static String enabledTabs = "1,2,3";
    public static String defaultTab = "1";

    public static double latitude;
    public static double longitude;
    private static String region = "";
    private static String city = "";
    public static String extraInfo;
    private static String roomId = "";
    private static String sessionId;

    public static List<RespBackpack.propInfo> propList;
    public static int refreshInterval = 300;

    private static RespAppInit cachedAppInit;
    /**
     * Keyed by HTabEntity.tabId and filled only by putTabEntities; entries are never removed here.
     */
    private static Map<String,HTabEntity> tabEntityMap = new HashMap<>();

    public static boolean enabled;

    /**
     * Stays null until setSwitch is first called with true; it only ever holds true values.
     */
    private static HashMap<String,Boolean> switchMap;

    public static RespSystemConfig.NoticeEntity getNoticeEntity() {
        return noticeEntity;
    }

    /**
     * Clearing cachedAppInit makes the next getAppInit reload from the database, so data from the
     * previous session is not served from memory.
     */
    public static void logout() {
        cachedAppInit = null;
        UserSession.getInstance().logout();
        DeviceIdProvider.setToken("");
        DeviceIdProvider.setUid("");
        NewcomerCountDown newcomerCountDown = NewcomerCountDown.getInstance();
        if (newcomerCountDown != null) {
            newcomerCountDown.clear();
        }
    }

    /**
     * When the response has no icon JSON, only the shown flag is cleared and the previously stored
     * JSON stays in prefs.
     */
    private static void saveFirstPageIcon(RespLogin resp) {
        if (TextUtils.isEmpty(resp.firstPageBottomIcon)) {
            com.elnedex.yuebaobao.account.AppPrefs.setMainIconShown(false);
        } else {
            com.elnedex.yuebaobao.account.AppPrefs.setMainIconShown(true);
            com.elnedex.yuebaobao.account.AppPrefs.setMainIconJson(resp.firstPageBottomIcon);
        }
    }

    /**
     * True only when the account is verified ("2") and UserSession reports isService "2".
     */
    public static boolean isFullyAuthed() {
        return isAuthed() && isVip();
    }

    /**
     * getIsVerified gives "" when there is no account row, so this is then false.
     */
    public static boolean isAuthed() {
        return TextUtils.equals(getIsVerified(), "2");
    }

    public static boolean isVip() {
        return TextUtils.equals(UserSession.getInstance().getIsService(), "2");
    }

    /**
     * Null or empty ids are ignored, so the last non-empty id stays.
     */
    public static void setSessionId(String sid) {
        if (TextUtils.isEmpty(sid))
            return;
        sessionId = sid;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * A null or unset genderCode gives false.
     */
    public static boolean isMale() {
        return TextUtils.equals(genderCode, "1");
    }

    /**
     * Maps a null city to "".
     */
    public static String getCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public static void setCity(String cityValue) {
        city = cityValue;
    }

    /**
     * Null or empty region falls back to "全国"; getLocationCity returns the same value.
     */
    public static String getRegion() {
        return !TextUtils.isEmpty(region) ? region : "全国";
    }

    public static void setRegion(String region) {
        AppSettings.region = region;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * The logged-in user's id.
     */
    public static String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    /**
     * Start-up reading of the settings: the channel.
     */
    public static void init(Context context) {
        initChannel(context);
    }

    /**
     * Drops the cached init data, so the next getAppInit reads it again.
     */
    public static void refresh() {
        cachedAppInit = null;
    }

    /**
     * The room switch and the user's own room state come with the init data.
     */
    public static RespAppInit getRoomInfo() {
        return getAppInit();
    }

    public static String getLocationCity() {
        return getRegion();
    }

    public static Map<String, HTabEntity> getChatRoomSortList() {
        return getTabEntityMap();
    }

    /**
     * The chat room top navigation page; the home lists store it through setSessionId.
     */
    public static String getChatRoomTopNavWebUrl() {
        return sessionId;
    }

    private static String topNavWebUrl;

    public static void setTopNavWebUrl(String url) {
        topNavWebUrl = url;
    }

    public static RespAppInit.ChatRoomConfigEntity findChatRoomConfig(String roomType) {
        return getChatRoomConfig(roomType);
    }

    public static void setDiamond(int diamond) {
        UserSession.getInstance().setDiamond(diamond, true);
    }

    /**
     * Stores the user's membership state in the init data, in memory and in the database.
     */
    public static void setMemberInfo(String isUserMember, String isExpire, String grade, String expire) {
        // The fields are changed in place on the cached object so later getAppInit calls see them;
        // the database write runs even when no init data was found.
        RespAppInit appInit = getAppInit();
        if (appInit != null) {
            appInit.isUserMember = isUserMember;
            appInit.isExpire = isExpire;
            appInit.grade = grade;
            appInit.expire = expire;
        }
        DaoManager.getAppInitDao().saveLoginCache(isUserMember, isExpire, grade, expire, getToken());
    }

    /**
     * The UserSession user id; the init DAO uses it as the key for every load and save.
     */
    public static String getToken() {
        return UserSession.getInstance().getUserId();
    }

    public static boolean isPersonalType() {
        return TextUtils.equals("1", identityType);
    }

    /**
     * Passes the four values plus getToken() to the init DAO.
     */
    public static void saveLoginCache(String userId, String unino, String sessionId, String password) {
        DaoManager.getAppInitDao().saveLoginCache(userId, unino, sessionId, password, getToken());
    }

    /**
     * Each stored value is written only when non-empty, so an empty argument keeps what prefs
     * already hold under "login_unino" or "login_user_id".
     */
    public static void saveLoginInfo(Context context, String nimToken, String accType, String account, String pw, String unino, String userId) {
        AppPrefs p = AppPrefs.getInstance(context);
        if (!TextUtils.isEmpty(unino)) {
            p.putString("login_unino", unino);
        }
        if (!TextUtils.isEmpty(userId)) {
            p.putString("login_user_id", userId);
        }

        // 账号和登录类型一起更新
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(accType)) {
            p.putString("login_account", account);
            p.putString("login_type", accType);
        }
    }

    public static String getIsVerified() {
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        return userAccountEntity != null ? userAccountEntity.getIsVeritified() : "";
    }

    /**
     * Parses the identity id as an int: "3" gives 3, empty gives 0, and a non-numeric id throws
     * NumberFormatException.
     */
    public static int getUserLevel() {
        String identityId = UserSession.getInstance().getIdentityId();
        return TextUtils.isEmpty(identityId) ? 0 : Integer.valueOf(identityId);
    }

    public static String getDeviceId() {
        return UserSession.getInstance().getDeviceId();
    }

    /**
     * Needs an existing account row, since the result of loadFromDb is used without a null check.
     */
    public static String getAuthPhone() {
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        return userAccountEntity.getAuthPhone();
    }

    /**
     * Read, change, then hand the row back to UserSession.loadFromEntity; needs an existing row.
     */
    public static void setAuthPhone(String authPhone) {
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        userAccountEntity.setAuthPhone(authPhone);
        UserSession.getInstance().loadFromEntity(userAccountEntity);
    }

    /**
     * Setting "2" makes isAuthed true on the next read; needs an existing account row.
     */
    public static void setVerified(String verified) {
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        userAccountEntity.setIsVeritified(verified);
        UserSession.getInstance().loadFromEntity(userAccountEntity);
    }

    public static void setRoomId(String roomId) {
        AppSettings.roomId = roomId;
    }

    public static String getRoomId() {
        return roomId;
    }

    public static String getNoticeContent() {

        // Common config entry 12; "" when it is missing.
        CommonConfigEntity noticeContent = CommonConfigHelper.getConfig(12);
        return noticeContent != null ? noticeContent.getContent() : "";
    }

    public static String getAgreementContent() {

        // Common config entry 13; "" when it is missing.
        CommonConfigEntity agreementContent = CommonConfigHelper.getConfig(13);
        return agreementContent != null ? agreementContent.getContent() : "";
    }

    public static String getEnabledTabs() {
        return enabledTabs;
    }

    public static String getDefaultTab() {
        return defaultTab;
    }

    /**
     * Records the bound-phone state in the account row, like setAuthPhone; needs an existing row.
     */
    public static void saveRecentPhone(String phone) {
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        userAccountEntity.setIsBandPhone(phone);
        UserSession.getInstance().loadFromEntity(userAccountEntity);
    }

    public static void saveAppInit(RespAppInit appInit) {
        // The memory cache is set at once so getAppInit sees it immediately, while the insertTime
        // stamp and the database write run on the io scheduler; the cached object is the same one
        // stamped in the background.
        cachedAppInit = appInit;
        Observable.create(emitter -> {
            // Any exception here, including a null appInit, goes to the empty error handler and is
            // dropped.
            appInit.insertTime = System.currentTimeMillis();
            DaoManager.getAppInitDao().saveAppInit(appInit);
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(result -> {
                }, error -> {
                });

    }

    public static RespAppInit getAppInit() {
        if (cachedAppInit == null) {
            // A null result from the DAO is not cached, so later calls query the database again.
            cachedAppInit = DaoManager.getAppInitDao().loadAppInit(getToken());
        }
        return cachedAppInit;
    }

    public static RespAppInit.ChatRoomConfigEntity getChatRoomConfig(String roomType) {
        // Not cached: each call loads from the database and returns the first config whose
        // roomType matches, or null when there is no info or no match.
        RespAppInit.ChatRoomConfigInfoEntity info = DaoManager.getAppInitDao().loadChatRoomConfig(getToken());
        if (info != null) {
            for (RespAppInit.ChatRoomConfigEntity config : info.chatRoomConfig) {
                if (TextUtils.equals(config.roomType, roomType)) {
                    return config;
                }
            }
        }
        return null;
    }

    public static Map<String, HTabEntity> getTabEntityMap() {
        return tabEntityMap;
    }

    public static void putTabEntities(List<HTabEntity>tabEntities){
        // Null or empty lists are ignored; an entity with an existing tabId replaces the earlier
        // one.
        if(!CollectionUtils.isNullOrEmpty(tabEntities)){
            for (HTabEntity tabEntity : tabEntities) {
                tabEntityMap.put(tabEntity.tabId, tabEntity);
            }
        }
    }

    public static HashMap<String, Boolean> featureSwitches;
    public static HashMap<String, Boolean> tagSwitches;
    public static HashMap<String, Boolean> tabSwitches;

    /**
     * The new map replaces the old one, so keys missing from the input are dropped; the caller's
     * map is cleared after copying and is empty on return.
     */
    public static void setFeatureSwitches(Map<String,Boolean> switchMap){
        featureSwitches = new HashMap<>();
        featureSwitches.putAll(switchMap);
        switchMap.clear();
    }

    /**
     * Same copy-then-clear behaviour as setFeatureSwitches.
     */
    public static void setTagSwitches(Map<String,Boolean> switchMap){
        tagSwitches = new HashMap<>();
        tagSwitches.putAll(switchMap);
        switchMap.clear();
    }

    /**
     * Same copy-then-clear behaviour as setFeatureSwitches.
     */
    public static void setTabSwitches(Map<String,Boolean> switchMap){
        tabSwitches = new HashMap<>();
        tabSwitches.putAll(switchMap);
        switchMap.clear();
    }

    public static Integer chatLogMonitorTime;

    public static void setChatLogMonitorTime(RespSystemConfig.ChatLogMonitorInfoEntity entity) {
        // "30" gives 30; a null entity, a null value or non-numeric text leaves the previous
        // value.
        try {
            chatLogMonitorTime = Integer.parseInt(entity.chatLogMonitorTime);
        } catch (Exception ex) {

        }
    }

    public static void setRefreshInterval(int refreshInterval) {
        AppSettings.refreshInterval = refreshInterval;
    }

    public static boolean getSwitch(String key){
        // False when the map was never created, the key is absent or its value is false.
        return switchMap != null && switchMap.get(key) != null && switchMap.get(key);
    }

    public static void setSwitch(String key,boolean enable){
        // Disabling removes the key rather than storing false, so the map only holds enabled keys.
        if(enable){
            if(switchMap == null){
                switchMap = new HashMap<>();
            }
            switchMap.put(key, true);
        }else{
            if(switchMap != null){
                switchMap.remove(key);
            }
        }
    }

    public static void onSignalIgnored(String key){

    }

    public static void onEventIgnored(String key){

    }

    public static void saveOrderShowConfig(RespSystemConfig.OrderIsShowEntity config){
        // Each flag is stored in the account prefs under a key spelled exactly like its field, so
        // readers must use the same spelling.
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("filtrate",config.filtrate);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("myAccostAssistant",config.myAccostAssistant);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("myBabyTools",config.myBabyTools);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("otherDataSkill",config.otherDataSkill);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("personageContributionXxplain",config.personageContributionXxplain);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("myOrder",config.myOrder);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("otherDataAboutherButton",config.otherDataAboutherButton);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("orderInform",config.orderInform);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("orderRefundFiltrate",config.orderRefundFiltrate);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("orderIncomeFiltrate",config.orderIncomeFiltrate);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("babyCurrencyOrderDetailFiltrate",config.babyCurrencyOrderDetailFiltrate);
        com.elnedex.yuebaobao.account.AppPrefs.putBoolean("assistantNoviceGuide",config.assistantNoviceGuide);
    }
}
