/*
 * Keeps an in-memory map from account to NimUserInfoBean and mirrors it into the local user table
 * through IMUserDao. The custom fields live in fixed slots: customText1 holds membership, 2
 * expiry, 3 grade, 4 the head dress URL and 5 the dress id. Entries come from four places: a bulk
 * load of the table, profiles fetched from the NIM UserService, sender data read back from
 * incoming messages, and the logged-in user's own session data. fillMessageExtension writes that
 * sender data into outgoing messages and syncMessageUsers reads it from incoming ones. Reads are
 * synchronous map lookups that return "" for an unknown account or field, while database writes
 * run as fire-and-forget Observables on the computation scheduler, so the map always changes
 * before the table does.
 */
package com.elnedex.yuebaobao.user.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.nim.userinfo.NimUserInfoBean;
import com.elnedex.yuebaobao.data.dao.IMUserDao;
import com.elnedex.yuebaobao.db.entity.IMUserEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.im.common.util.log.LogUtils;
import com.elnedex.yuebaobao.session.name.ObserverRegistry;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息的缓存
 */
public class UserInfoCache {
    /**
     * The only in-memory state, keyed by account. putUser and clearUserMap change it, while
     * cacheUserBasic, updateUserDetail and syncMessageUsers also mutate stored beans in place.
     */
    private HashMap<String, NimUserInfoBean> userCache;

    public UserInfoCache() {
        userCache = new HashMap<>();
    }


    /**
     * Holder idiom: the JVM builds the instance on the first getInstance call through class
     * initialisation, so every caller of getInstance shares one cache.
     */
    static class SingletonHolder {
        static final UserInfoCache instance = new UserInfoCache();
    }

    // 清除数据
    public void clear() {
        // Empties only the map; the database rows stay, so reload or loadFromDatabase can rebuild
        // the entries.
        clearUserMap();
    }

    // 一次性全部加载
    public synchronized void loadFromDatabase() {
        // The query runs inside create, so it executes on the scheduler that
        // applyComputationMainSchedulers picks and not on the caller's thread. The whole table is
        // emitted as one list.
        Observable.create((ObservableOnSubscribe<List<IMUserEntity>>) emitter -> {
            List<IMUserEntity> imUserEntities = DaoManager.getImUserDao().queryAll();
            emitter.onNext(imUserEntities);
            emitter.onComplete();
        })
                .compose(RxSchedulers.applyComputationMainSchedulers())
                .subscribe(imUserEntities -> {
                    // Each row overwrites any cached bean with the same account, but entries
                    // missing from the table are never removed, so a load adds to the map rather
                    // than replacing it.
                    for(IMUserEntity entity: imUserEntities){
                        NimUserInfoBean nimUserInfoBean = new NimUserInfoBean();
                        nimUserInfoBean.setAccount(entity.getUserAccount());
                        nimUserInfoBean.setName(entity.getNickName());
                        nimUserInfoBean.setGenderEnum(GenderEnum.genderOfValue(entity.getSex()));
                        // The stored head URL is passed through resolveImageUrl with SIZE_300
                        // before caching, the same form that cacheUserBasic and syncMessageUsers
                        // store as the avatar.
                        nimUserInfoBean.setAvatar(ImageUrlUtils.resolveImageUrl(entity.getHeadUrl(), ImageStyle.SIZE_300));
                        // 保存自定义字段
                        nimUserInfoBean.setCustomText1(entity.isUserMember);
                        nimUserInfoBean.setCustomText2(entity.isExpire);
                        nimUserInfoBean.setCustomText3(entity.grade);
                        nimUserInfoBean.setCustomText5(entity.dressId);
                        // Note the swap: headDressUrl goes to customText4 and dressId to
                        // customText5, matching getHeadDressUrl and getDressId.
                        nimUserInfoBean.setCustomText4(entity.headDressUrl);
                        putUser(entity.getUserAccount(), nimUserInfoBean);
                    }
                }, throwable -> {
                    // A failed load is reported to Bugly and leaves the map as it was.
                    CrashReport.postCatchedException(throwable);
                });
    }

    public String getExpire(String account) {
        // Empty or null customText2 both come back as "", so callers can test with
        // TextUtils.isEmpty only.
        NimUserInfoBean user = getUserInfo(account);
        if (user != null && !TextUtils.isEmpty(user.getCustomText2())) {
            return user.getCustomText2();
        } else {
            return "";
        }
    }

    public static UserInfoCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取显示名称
     *
     * @param account
     * @return
     */
    public String getDisplayName(String account) {
        return getNickName(account);
    }

    /**
     * Cache 获取用户数据
     *
     * @param account
     * @return
     */
    public NimUserInfoBean getUserInfo(String account) {
        // An empty account returns null before the map is touched.
        if (TextUtils.isEmpty(account) || userCache == null) {
            LogUtils.debug("USER_CACHE", "getUserInfo null, account=" + account + ", account2UserMap=" + userCache);
            return null;
        }
        return userCache.get(account);
    }

    /**
     * 获取用户昵称
     *
     * @param account
     * @return
     */
    public String getNickName(String account) {
        String nickName = "";
        // Falls back to "" when the account is not cached or the cached name is empty; a friend
        // alias is not consulted here.
        NimUserInfoBean userInfo = getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            nickName = userInfo.getName();
        }
        return nickName;
    }

    /**
     * 重新加载数据
     */
    public void reload() {
        loadFromDatabase();
    }


    /**
     * 获取用户会员状态
     *
     * @param account
     * @return
     */
    public String getUserMember(String account) {
        String s = "";
        NimUserInfoBean userInfo = getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCustomText1())) {
            s = userInfo.getCustomText1();
        }
        return s;
    }

    public String isUserMember(String account) {
        return getUserMember(account);
    }

    /**
     * The user's membership expiry flag ("1" expired), or "" when unknown.
     */
    public String isExpire(String account) {
        NimUserInfoBean userInfo = getUserInfo(account);
        // Same result as getExpire: a null field gives "", and an empty field is returned as it
        // is, which is also "".
        return userInfo == null || userInfo.getCustomText2() == null ? "" : userInfo.getCustomText2();
    }

    /**
     * The user's head dress image, or "" when unknown.
     */
    public String getHeadDressImgUrl(String account) {
        NimUserInfoBean userInfo = getUserInfo(account);
        return userInfo == null || userInfo.getCustomText4() == null ? "" : userInfo.getCustomText4();
    }

    /**
     * 拉取用户信息并更新至缓存中
     *
     * @param accounts
     */
    public void fetchUserInfos(List<String> accounts) {
        // The whole account list goes to the SDK in one request, and the result list may hold
        // fewer entries than were asked for.
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        // 回调成功
                        List<NimUserInfoBean> list = new ArrayList<>();
                        List<String> accountList = new ArrayList<>();
                        for (int i = 0; i < param.size(); i++) {
                            NimUserInfo nimUserInfo = param.get(i);
                            // parseNimUserInfo already puts the bean into the map, so the cache is
                            // updated before observers are notified or the database is written.
                            NimUserInfoBean nimUserInfoBean = parseNimUserInfo(nimUserInfo);
                            list.add(nimUserInfoBean);
                            // Only profiles with both an avatar and a name are reported to
                            // ObserverRegistry, but every fetched profile is still saved to the
                            // database below.
                            if (!TextUtils.isEmpty(nimUserInfoBean.getAvatar()) && !TextUtils.isEmpty(nimUserInfoBean.getName())) {
                                accountList.add(param.get(i).getAccount());
                            }
                        }
                        if (!CollectionUtils.isNullOrEmpty(accountList))
                            ObserverRegistry.notifyChanged(accountList);
                        List<IMUserEntity> userEntities = toUserEntities(list);
                        saveUserEntities(userEntities);
                    }

                    // On failure or exception neither the map nor the database is touched and no
                    // observer is notified.
                    @Override
                    public void onFailed(int code) {
                        // 回调失败
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // 回调异常
                    }
                });
    }

    // 清除用户信息
    private void clearUserMap() {
        userCache.clear();
    }

    /**
     * 生成userEntity列表
     *
     * @param nimUserInfoBeanList
     * @return
     */
    private List<IMUserEntity> toUserEntities(List<NimUserInfoBean> nimUserInfoBeanList) {
        List<IMUserEntity> userEntities = new ArrayList<>();
        for (NimUserInfoBean nimUserInfoBean : nimUserInfoBeanList) {
            IMUserEntity iMUserEntity = new IMUserEntity();
            iMUserEntity.setUserAccount(nimUserInfoBean.getAccount());
            iMUserEntity.setNickName(nimUserInfoBean.getName());
            // The avatar is resolved with SIZE_300 before it is stored as the head URL.
            iMUserEntity.setHeadUrl(ImageUrlUtils.resolveImageUrl(nimUserInfoBean.getAvatar(), ImageStyle.SIZE_300));
            // 保存自定义字段
            iMUserEntity.setIsUserMember(nimUserInfoBean.getCustomText1());
            iMUserEntity.setIsExpire(nimUserInfoBean.getCustomText2());
            iMUserEntity.setGrade(nimUserInfoBean.getCustomText3());
            iMUserEntity.setDressId(nimUserInfoBean.getCustomText5());
            iMUserEntity.setHeadDressUrl(nimUserInfoBean.getCustomText4());
            userEntities.add(iMUserEntity);
        }
        return userEntities;
    }

    /**
     * 存用户信息到本地数据库
     *
     * @param userEntities
     */
    private void saveUserEntities(List<IMUserEntity> userEntities) {
        // Only onComplete is emitted, so the onNext consumer below never runs; the insert happens
        // on a computation thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                IMUserDao imUserDao = DaoManager.getImUserDao();
                imUserDao.insertUsers(userEntities);
                emitter.onComplete();
            }
        }).subscribeOn(RxSchedulers.computationScheduler()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogHelper.logError(throwable.getMessage());
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 获取用户等级
     *
     * @param account
     * @return
     */
    public String getGrade(String account) {
        String s = "";
        NimUserInfoBean userInfo = getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCustomText3())) {
            s = userInfo.getCustomText3();
        }
        return s;
    }

    /**
     * 删除用户记录
     *
     * @param userEntities
     */
    private void deleteUserEntities(List<IMUserEntity> userEntities) {
        // Same fire-and-forget pattern as saveUserEntities, but it calls deleteUsers; the map is
        // not changed here.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                IMUserDao imUserDao = DaoManager.getImUserDao();
                imUserDao.deleteUsers(userEntities);
                emitter.onComplete();
            }
        }).subscribeOn(RxSchedulers.computationScheduler()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogHelper.logError(throwable.getMessage());
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    /**
     * 主动请求联系人资料
     */
    public void requestUserInfo(String account, final UserInfoCallback callback) {
        // Wraps the single account in a list because fetchUserInfo takes a list.
        List<String> accounts = new ArrayList<String>();
        accounts.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        // 回调成功
                        if (!CollectionUtils.isNullOrEmpty(param)) callback.onUserInfo(param.get(0));
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * 更新用户的明细信息
     *
     * @param account
     * @param isUserMember
     * @param isExpire
     * @param grade
     * @param dressId      装扮的ID
     * @param headDressUrl
     */
    public void updateUserDetail(String account, String isUserMember, String isExpire, String grade, String dressId, String headDressUrl) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // Only accounts already in the map are updated. For an unknown account nothing happens,
        // and that includes the database.
        NimUserInfoBean nimUserInfoBean = userCache.get(account);
        if (nimUserInfoBean != null) {
            nimUserInfoBean.setCustomText1(isUserMember);
            nimUserInfoBean.setCustomText2(isExpire);
            nimUserInfoBean.setCustomText3(grade);
            nimUserInfoBean.setCustomText5(dressId);
            nimUserInfoBean.setCustomText4(headDressUrl);
            // The bean was mutated in place, so this re-put leaves the map pointing at the same
            // object; saveUserDetail then persists the same values.
            putUser(account, nimUserInfoBean);

            // 修改数据库
            saveUserDetail(account, isUserMember, isExpire, grade, dressId, headDressUrl);
        }
    }


    /**
     * 转换nimUserInfoBean数据
     * 将当前用户的基本信息缓存
     *
     * @param nimUserInfo
     */
    private NimUserInfoBean parseNimUserInfo(NimUserInfo nimUserInfo) {
        NimUserInfoBean nimUserInfoBean = new NimUserInfoBean();
        nimUserInfoBean.setAccount(nimUserInfo.getAccount());
        nimUserInfoBean.setName(nimUserInfo.getName());
        nimUserInfoBean.setAvatar(nimUserInfo.getAvatar());

        // 保存自定义字段
        Map<String, Object> map = nimUserInfo.getExtensionMap();
        if (map != null) {
            if (!TextUtils.isEmpty((String) map.get("isUserMember"))) {
                nimUserInfoBean.setCustomText1((String) map.get("isUserMember"));
            }
            if (!TextUtils.isEmpty((String) map.get("isExpire"))) {
                nimUserInfoBean.setCustomText2((String) map.get("isExpire"));
            }
            if (!TextUtils.isEmpty((String) map.get("grade"))) {
                nimUserInfoBean.setCustomText3((String) map.get("grade"));
            }
            if (!TextUtils.isEmpty((String) map.get("headDressImgUrl"))) {
                nimUserInfoBean.setCustomText4((String) map.get("headDressImgUrl"));
            }
            if (!TextUtils.isEmpty((String) map.get("dressId"))) {
                nimUserInfoBean.setCustomText5((String) map.get("dressId"));
            }
        }

        // Parsing also caches the result, so any call to this method changes the map.
        putUser(nimUserInfo.getAccount(), nimUserInfoBean);

        return nimUserInfoBean;
    }

    /**
     * 获取用户头饰Id
     *
     * @param account
     * @return
     */
    public String getDressId(String account) {
        String s = "";
        NimUserInfoBean userInfo = getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCustomText5())) {
            s = userInfo.getCustomText5();
        }
        return s;
    }

    // 用户基本信息保存 页头昵称头像进行更新
    public void saveUserBasic(String userId, String nickName, String headUrl) {
        // All three values must be non-empty; otherwise nothing is written and no observer is
        // notified.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(headUrl))
            return;
        Observable.create(emitter -> {
            IMUserDao imUserDao = DaoManager.getImUserDao();
            IMUserEntity storedUser = imUserDao.queryByAccount(userId);
            // The row is updated when one exists for the account and inserted otherwise, so there
            // is one row per account. notifyAccountChanged then runs on the computation thread,
            // after the write.
            if (storedUser != null) {
                // 更新存在用户
                imUserDao.updateBasic(headUrl, nickName, userId);
            } else {
                // 保存新用户
                IMUserEntity iMUserEntity = new IMUserEntity();
                iMUserEntity.setNickName(nickName);
                iMUserEntity.setHeadUrl(headUrl);
                iMUserEntity.setUserAccount(userId);
                imUserDao.insertUser(iMUserEntity);
            }
            ObserverRegistry.notifyAccountChanged(userId);
            emitter.onComplete();
        })
                .subscribeOn(RxSchedulers.computationScheduler())
                .doOnError(throwable -> LogHelper.logError(throwable.getMessage()))
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    /**
     * 将数据保存在内存中
     *
     * @param account
     * @param userInfo
     */
    private void putUser(String account, NimUserInfoBean userInfo) {
        userCache.put(account, userInfo);
    }

    /**
     * 获取用户头饰
     *
     * @param account
     * @return
     */
    public String getHeadDressUrl(String account) {
        String s = "";
        NimUserInfoBean userInfo = getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCustomText4())) {
            s = userInfo.getCustomText4();
        }
        return s;
    }

    /**
     * 返回用户好友的备注
     *
     * @param account
     * @return
     */
    public String getFriendAlias(String account) {
        // Unlike the other getters, this returns null rather than "" when there is no friend or
        // the alias is empty. The value comes from FriendService, not from this cache.
        String alias = null;
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            alias = friend.getAlias();
        }

        return alias;
    }

    // 将读取到用户的基本数据缓存
    public void cacheUserBasic(String account, String nickName, String headPic) {
        // Empty input of any of the three values leaves both the map and the database unchanged.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(headPic))
            return;
        NimUserInfoBean nimUserInfoBean = userCache.get(account);
        if (null == nimUserInfoBean) {
            // 添加
            NimUserInfoBean newUserInfo = new NimUserInfoBean();
            newUserInfo.setAccount(account);
            newUserInfo.setName(nickName);
            // The map stores the resolved SIZE_300 avatar, while saveUserBasic below stores the
            // raw headPic in the database.
            newUserInfo.setAvatar(ImageUrlUtils.resolveImageUrl(headPic, ImageStyle.SIZE_300));
            putUser(account, newUserInfo);

            // 保存到数据库
            saveUserBasic(account, nickName, headPic);
        } else {
            // A differing name or avatar updates the cached bean in place, without a putUser call,
            // and then writes the database. When both match, nothing is written.
            if (!TextUtils.equals(nimUserInfoBean.getName(), nickName) || !TextUtils.equals(nimUserInfoBean.getAvatar(), headPic)) {
                nimUserInfoBean.setName(nickName);
                nimUserInfoBean.setAvatar(ImageUrlUtils.resolveImageUrl(headPic, ImageStyle.SIZE_300));

                // 保存到数据库
                saveUserBasic(account, nickName, headPic);
            }
        }
    }

    // 修改用户信息明细
    public void saveUserDetail(String account, String isUserMember, String isExpire, String grade, String dressId, String headDressUrl) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // 修改数据库
        Observable.create(emitter -> {
            IMUserDao imUserDao = DaoManager.getImUserDao();
            IMUserEntity storedUser = imUserDao.queryByAccount(account);
            if (storedUser != null) {
                // 更新存在用户
                imUserDao.updateDetail(isUserMember, isExpire, grade, dressId, headDressUrl, account);
            } else {
                // 保存新用户
                IMUserEntity iMUserEntity = new IMUserEntity();
                iMUserEntity.setIsUserMember(isUserMember);
                iMUserEntity.setIsExpire(isExpire);
                iMUserEntity.setGrade(grade);
                iMUserEntity.setDressId(dressId);
                iMUserEntity.setHeadDressUrl(headDressUrl);
                iMUserEntity.setUserAccount(account);
                imUserDao.insertUser(iMUserEntity);
            }
            ObserverRegistry.notifyAccountChanged(account);
            emitter.onComplete();
        })
                .subscribeOn(RxSchedulers.computationScheduler())
                .doOnError(throwable -> LogHelper.logError(throwable.getMessage()))
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    // 获取当前用户在线状态下的头饰框等信息 存入消息头信息，然后其他用户接受到的时候 更新至本地缓存和数据库中
    public void fillMessageExtension(IMMessage imMessage) {
        // A non-empty user id counts as logged in. The sender's name, head image and, when app
        // init data exists, the five custom fields are added under the same keys that
        // syncMessageUsers and parseNimUserInfo read.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            Map<String, Object> currMap = imMessage.getRemoteExtension();
            // Existing remote extension entries are kept and only these keys are overwritten; a
            // null map is replaced with a new one.
            if (currMap == null) {
                currMap = new HashMap<>();
            }
            currMap.put("nickName", UserSession.getInstance().getNickName());
            currMap.put("headImg", UserSession.getInstance().getHeadImg());
            if (AppSettings.getAppInit() != null) {
                currMap.put("isUserMember", AppSettings.getAppInit().isUserMember);
                currMap.put("isExpire", AppSettings.getAppInit().isExpire);
                currMap.put("grade", AppSettings.getAppInit().grade);
                currMap.put("dressId", AppSettings.getAppInit().dressId);
                currMap.put("headDressImgUrl", AppSettings.getAppInit().headDressImgUrl);
            }
            imMessage.setRemoteExtension(currMap);
        } else {
            // With no logged-in user, the message is marked with userType "guest" and a fixed
            // guest name and head image, and the custom fields are left out.
            Map<String, Object> currMap = imMessage.getRemoteExtension();
            if (currMap == null) {
                currMap = new HashMap<>();
            }
            currMap.put("userType", "guest");
            currMap.put("nickName", "游客");
            currMap.put("headImg", "share/icon_default_disable.png");
            imMessage.setRemoteExtension(currMap);
        }
    }

    // 同步消息发送用户的信息
    public void syncMessageUsers(List<IMMessage> imMessages) {
        List<IMMessage> filterList = new ArrayList<>();
        Map<String, IMMessage> messageMap = new HashMap<>();
        // 过滤重复用户
        for (IMMessage imMessage : imMessages) {
            // Keeps the first message per sender in list order; for example, messages from A, B, A
            // give one entry for A (the first message) and one for B.
            if (messageMap.get(imMessage.getFromAccount()) == null) {
                messageMap.put(imMessage.getFromAccount(), imMessage);
            }
        }
        // 得到过滤的数据
        for (Map.Entry<String, IMMessage> c : messageMap.entrySet())
            filterList.add(c.getValue());

        List<IMUserEntity> userEntityListDXG = new ArrayList<>();
        List<IMUserEntity> userEntityListDYX = new ArrayList<>();
        for (IMMessage imMessage : filterList) {
            Map<String, Object> remoteExtension = imMessage.getRemoteExtension();
            // Messages with no remote extension are skipped, so those senders are neither cached
            // nor saved.
            if (remoteExtension != null) {
                String nickName = ImageUrlUtils.toStringValue(remoteExtension.get("nickName"));
                String headUrl = ImageUrlUtils.toStringValue(remoteExtension.get("headImg"));
                String account = imMessage.getFromAccount();
                // 用户的明细
                String isUserMember = ImageUrlUtils.toStringValue(remoteExtension.get("isUserMember"));
                String isExpire = ImageUrlUtils.toStringValue(remoteExtension.get("isExpire"));
                String grade = ImageUrlUtils.toStringValue(remoteExtension.get("grade"));
                String dressId = ImageUrlUtils.toStringValue(remoteExtension.get("dressId"));
                String headDressUrl = ImageUrlUtils.toStringValue(remoteExtension.get("headDressImgUrl"));

                NimUserInfoBean nimUserInfoBean = userCache.get(account);

                // An unknown sender gets a new cached bean and a new row for the insert batch.
                // Empty custom fields are left unset in both.
                if (null == nimUserInfoBean) {
                    // 添加
                    NimUserInfoBean newUserInfo = new NimUserInfoBean();
                    newUserInfo.setAccount(account);
                    newUserInfo.setName(nickName);
                    newUserInfo.setAvatar(ImageUrlUtils.resolveImageUrl(headUrl, ImageStyle.SIZE_300));
                    if (!TextUtils.isEmpty(isUserMember)) {
                        newUserInfo.setCustomText1(isUserMember);
                    }
                    if (!TextUtils.isEmpty(isExpire)) {
                        newUserInfo.setCustomText2(isExpire);
                    }
                    if (!TextUtils.isEmpty(grade)) {
                        newUserInfo.setCustomText3(grade);
                    }
                    if (!TextUtils.isEmpty(dressId)) {
                        newUserInfo.setCustomText5(dressId);
                    }
                    if (!TextUtils.isEmpty(headDressUrl)) {
                        newUserInfo.setCustomText4(headDressUrl);
                    }
                    putUser(account, newUserInfo);

                    // 得到保存到数据库
                    IMUserEntity iMUserEntity = new IMUserEntity();
                    iMUserEntity.setUserAccount(account);
                    iMUserEntity.setNickName(nickName);
                    iMUserEntity.setHeadUrl(headUrl);
                    if (!TextUtils.isEmpty(isUserMember)) {
                        iMUserEntity.setIsUserMember(isUserMember);
                    }
                    if (!TextUtils.isEmpty(isExpire)) {
                        iMUserEntity.setIsExpire(isExpire);
                    }
                    if (!TextUtils.isEmpty(grade)) {
                        iMUserEntity.setGrade(grade);
                    }
                    if (!TextUtils.isEmpty(dressId)) {
                        iMUserEntity.setDressId(dressId);
                    }
                    if (!TextUtils.isEmpty(headDressUrl)) {
                        iMUserEntity.setHeadDressUrl(headDressUrl);
                    }
                    userEntityListDXG.add(iMUserEntity);
                } else {
                    // Any difference in name, resolved avatar or the five custom fields counts as
                    // a change. Even then, an empty incoming custom field never overwrites a
                    // cached one, while name and avatar are always replaced.
                    if (!TextUtils.equals(nimUserInfoBean.getName(), nickName) || !TextUtils.equals(nimUserInfoBean.getAvatar(), ImageUrlUtils.resolveImageUrl(headUrl, ImageStyle.SIZE_300))
                            || !TextUtils.equals(nimUserInfoBean.getCustomText1(), isUserMember)
                            || !TextUtils.equals(nimUserInfoBean.getCustomText2(), isExpire)
                            || !TextUtils.equals(nimUserInfoBean.getCustomText3(), grade)
                            || !TextUtils.equals(nimUserInfoBean.getCustomText5(), dressId)
                            || !TextUtils.equals(nimUserInfoBean.getCustomText4(), headDressUrl)) {
                        nimUserInfoBean.setName(nickName);
                        nimUserInfoBean.setAvatar(ImageUrlUtils.resolveImageUrl(headUrl, ImageStyle.SIZE_300));

                        if (!TextUtils.isEmpty(isUserMember)) {
                            nimUserInfoBean.setCustomText1(isUserMember);
                        }
                        if (!TextUtils.isEmpty(isExpire)) {
                            nimUserInfoBean.setCustomText2(isExpire);
                        }
                        if (!TextUtils.isEmpty(grade)) {
                            nimUserInfoBean.setCustomText3(grade);
                        }
                        if (!TextUtils.isEmpty(dressId)) {
                            nimUserInfoBean.setCustomText5(dressId);
                        }
                        if (!TextUtils.isEmpty(headDressUrl)) {
                            nimUserInfoBean.setCustomText4(headDressUrl);
                        }

                        // 得到保存到数据库
                        IMUserEntity iMUserEntity = new IMUserEntity();
                        iMUserEntity.setUserAccount(account);
                        iMUserEntity.setNickName(nickName);
                        // The database row keeps the raw headImg value, while the map holds the
                        // SIZE_300 resolved form.
                        iMUserEntity.setHeadUrl(headUrl);
                        if (!TextUtils.isEmpty(isUserMember)) {
                            iMUserEntity.setIsUserMember(isUserMember);
                        }
                        if (!TextUtils.isEmpty(isExpire)) {
                            iMUserEntity.setIsExpire(isExpire);
                        }
                        if (!TextUtils.isEmpty(grade)) {
                            iMUserEntity.setGrade(grade);
                        }
                        if (!TextUtils.isEmpty(dressId)) {
                            iMUserEntity.setDressId(dressId);
                        }
                        if (!TextUtils.isEmpty(headDressUrl)) {
                            iMUserEntity.setHeadDressUrl(headDressUrl);
                        }
                        userEntityListDYX.add(iMUserEntity);
                    }
                }
            }
        }

        // 保存与更新
        if (!CollectionUtils.isNullOrEmpty(userEntityListDXG)) {
            // New senders are inserted in one batch and changed senders are saved through
            // saveUserEntities. Both writes run as separate fire-and-forget jobs after the whole
            // map update is done.
            Observable.create(emitter -> {
                IMUserDao imUserDao = DaoManager.getImUserDao();
                imUserDao.insertUsers(userEntityListDXG);
                emitter.onComplete();
            })
                    .subscribeOn(RxSchedulers.computationScheduler())
                    .doOnError(throwable -> LogHelper.logError(throwable.getMessage()))
                    .subscribe(o -> {
                    }, throwable -> {
                    });
        }
        if (!CollectionUtils.isNullOrEmpty(userEntityListDYX)) {
            saveUserEntities(userEntityListDYX);
        }
    }


    /**
     * Cache 获取用户数据(自己)
     */
    public void cacheSelfInfo() {

        // Without a user id nothing is cached, so the map has no entry for the logged-in user
        // until this runs after login.
        if (UserSession.getInstance().getUserId() == null)
            return;
        String account = UserSession.getInstance().getUserId();
        String nickName = UserSession.getInstance().getNickName();
        String headImg = UserSession.getInstance().getHeadImg();
        String sex = UserSession.getInstance().getSexOrLoad();

        NimUserInfoBean userInfo = new NimUserInfoBean();
        userInfo.setAccount(account);
        userInfo.setName(nickName);
        if (AppSettings.getAppInit() != null) {
            // Empty app init fields leave the matching customText unset, as in parseNimUserInfo.
            if (!TextUtils.isEmpty(AppSettings.getAppInit().isUserMember)) {
                userInfo.setCustomText1(AppSettings.getAppInit().isUserMember);
            }
            if (!TextUtils.isEmpty(AppSettings.getAppInit().isExpire)) {
                userInfo.setCustomText2(AppSettings.getAppInit().isExpire);
            }
            if (!TextUtils.isEmpty(AppSettings.getAppInit().grade)) {
                userInfo.setCustomText3(AppSettings.getAppInit().grade);
            }
            if (!TextUtils.isEmpty(AppSettings.getAppInit().dressId)) {
                userInfo.setCustomText5(AppSettings.getAppInit().dressId);
            }
            if (!TextUtils.isEmpty(AppSettings.getAppInit().headDressImgUrl)) {
                userInfo.setCustomText4(AppSettings.getAppInit().headDressImgUrl);
            }
        }
        int iSex = 0;
        try {
            // A sex that is null or not a number leaves iSex at 0, because Integer.valueOf throws
            // NumberFormatException for both. For example, "2" gives 2 and "" gives 0.
            iSex = Integer.valueOf(sex);
        } catch (NumberFormatException e) {
        }
        userInfo.setGenderEnum(GenderEnum.genderOfValue(iSex));
        userInfo.setAvatar(ImageUrlUtils.resolveImageUrl(headImg, ImageStyle.SIZE_300));
        // 奇怪的相互取值；
        if (AppSettings.getAppInit() != null) {
            // These two lines set customText5 and customText4 again without the empty check, so an
            // empty dressId or headDressImgUrl ends up stored as it is.
            userInfo.setCustomText5(AppSettings.getAppInit().dressId);
            userInfo.setCustomText4(AppSettings.getAppInit().headDressImgUrl);
        }
        // The self entry exists only in memory; nothing here writes it to the database.
        putUser(account, userInfo);
    }


    /**
     * ************************************ 好友资料查询回调  ***************************************
     */
    public interface UserInfoCallback {
        /**
         * Called by requestUserInfo with the first fetched profile, and only when the fetch
         * returned at least one.
         */
        void onUserInfo(UserInfo user);
    }
}
