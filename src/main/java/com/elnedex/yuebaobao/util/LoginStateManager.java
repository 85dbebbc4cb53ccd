/*
 * Holds the current user's red-dot and tip flags for the profile area and combines them into the
 * dots the screens show. A lazily created singleton loads most flags from MmkvPrefs scoped to the
 * logged-in user id, and each setter writes its change back. Some flags, such as the pending flag
 * and pending count, exist only in memory. Many differently named methods, grouped by system
 * notice type, delegate to a few setters that return whether the value changed. onLoginSuccess
 * drops the instance, so the next getInstance reads the flags of the newly logged-in user.
 */
package com.elnedex.yuebaobao.util;

import android.text.TextUtils;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.account.UserSession;

public class LoginStateManager {

    // "我的"页面的"新的状态头像"
    private boolean newStateHeadImg = false;
    // "我的"页面的"新的个人相册"
    private boolean newProfilePhotos = false;
    // "我的"页面的"卡包"
    private boolean newGiftBag = false;
    // 未读消息flag
    private boolean unreadFlag;
    // 未处理的用户动态消息
    private boolean pendingFlag;
    // 未处理的用户动态消息数量
    private int pendingCount;
    // 优惠券提示
    private boolean voucherTip = false;
    // 接单设置提示
    private boolean orderReceiveTip;
    private boolean goldTaskDot = false;
    private boolean heartDot = false;
    // 收入变化
    private boolean incomeDot = false;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static LoginStateManager instance;
    private MmkvPrefs prefs;

    private LoginStateManager() {

        // Preferences are scoped to the user id at construction time, so the flags belong to
        // whoever was logged in when the instance was created.
        prefs = MmkvPrefs.init(AppBase.appContext, UserSession.getInstance().getUserId());
        prefs.getInt("dynamic_msg_count", 0);
        voucherTip = prefs.getBoolean("voucher_tip", false); // 优惠券提示

        // When a key is absent, the gift bag, profile photos, order receiving tip and gold task
        // flags default to true, so a user with no stored values starts with those dots on.
        newGiftBag = prefs.getBoolean("NEW_GIFT_BAG", true);
        newProfilePhotos = prefs.getBoolean("NEW_PROFILE_PHOTOS", true);
        newStateHeadImg = prefs.getBoolean("NEW_STATE_HEAD_IMG", false);
        orderReceiveTip = prefs.getBoolean("orderreceive_setting_tip", true);
        boolean showAttireTip = prefs.getBoolean("showAttireTip", true);
        goldTaskDot = prefs.getBoolean("gold_task_dot", true);
        heartDot = prefs.getBoolean("heart_dot", false);
        incomeDot = prefs.getBoolean("income_dot", false);
    }

    public static LoginStateManager getInstance() {
        if (instance == null) {
            synchronized (LoginStateManager.class) {
                if (instance == null) {
                    instance = new LoginStateManager();
                }
            }
        }
        return instance;
    }

    public boolean hasGiftDot() {
        // Server flags from the app init data count only when that data exists; without it, only
        // the local gift bag flag decides.
        if (AppSettings.getAppInit() != null) {
            return newGiftBag
                    || "1".equals(AppSettings.getAppInit().hasGiftBoxRedDot)
                    || "1".equals(AppSettings.getAppInit().backpackNewRedDot);
        } else {
            return newGiftBag;
        }
    }
    public boolean isHeartDot() {
        return heartDot;
    }

    public void setHeartDot(boolean dot) {
        // Writes to preferences on every call, with no check for a change.
        this.heartDot = dot;
        prefs.putBoolean("heart_dot", dot);
    }

    public boolean hasProfileDot() {
        // Unlike isRedDot, this also counts the heart dot.
        return newStateHeadImg || newProfilePhotos || heartDot;
    }

    public boolean hasAnyDot() {
        // incomeDot and orderReceiveTip are not part of this result; hasMineRedDot adds incomeDot.
        // The unread flag, pending flag and pending count here live only in memory.
        return hasProfileDot() || voucherTip || hasGiftDot() || unreadFlag
                || pendingFlag || pendingCount > 0
        || isHeartDot()
        || isGoldTaskRedDot();
    }

    public boolean isVoucherTip() {
        return voucherTip;
    }

    public void setGoldTaskDot(boolean dot) {
        this.goldTaskDot = dot;
        prefs.putBoolean("gold_task_dot", dot);
    }

    public boolean setVoucherTip(boolean tip) {
        // Returns false and skips the write when the value is unchanged, so true means the flag
        // changed and was persisted; the other boolean flag setters that return a value follow the
        // same pattern.
        if (tip == voucherTip) {
            return false;
        }
        prefs.putBoolean("voucher_tip", tip);
        this.voucherTip = tip;
        return true;
    }

    /**
     * Returns false whenever the init data or its daily task is missing, even if goldTaskDot is
     * set.
     */
    public boolean isGoldTaskRedDot() {
        // 每日任务类型为 "27" 时，有任务红点、未领取的奖励或本地标记都显示红点
        return AppSettings.getAppInit() != null
                && AppSettings.getAppInit().sysDailyTaskEx != null
                && TextUtils.equals(AppSettings.getAppInit().sysDailyTaskEx.type, "27")
                && (TextUtils.equals(AppSettings.getAppInit().sysDailyTaskEx.taskDayRedDot, "1")
                || TextUtils.equals(AppSettings.getAppInit().hasPrize, "1")
                || goldTaskDot);
    }

    /**
     * @return 状态是否发生改变
     */
    public boolean setNewStateHeadImg(boolean newMsg) {
        if (newMsg == newStateHeadImg) {
            return false;
        }
        newStateHeadImg = newMsg;
        prefs.putBoolean("NEW_STATE_HEAD_IMG", newMsg);
        return true;
    }

    public boolean setPendingFlag(boolean pendingFlag) {
        // Kept in memory only, so it starts false with each new instance.
        if (pendingFlag == this.pendingFlag) {
            return false;
        }
        this.pendingFlag = pendingFlag;
        return true;
    }

    public boolean setNewProfilePhotos(boolean newMsg) {
        if (newMsg == newProfilePhotos) {
            return false;
        }
        newProfilePhotos = newMsg;
        prefs.putBoolean("NEW_PROFILE_PHOTOS", newMsg);
        return true;
    }
    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public boolean setOrderReceiveTip(boolean tip) {
        if (tip == orderReceiveTip) {
            return false;
        }
        orderReceiveTip = tip;
        prefs.putBoolean("orderreceive_setting_tip", tip);
        return true;
    }

    public boolean isVoucherTipEnabled() {
        return voucherTip;
    }

    public void setDynamicMsgCount(int count) {
        // Only written to preferences; no field or dot in this class reads it.
        prefs.putInt("dynamic_msg_count", count);
    }

    public void clearInstance() {
        // Only drops the static reference; callers that still hold the old instance keep the
        // previous user's preferences.
        instance = null;
    }

    public boolean setNewGiftBag(boolean newMsg) {
        if (newMsg == this.newGiftBag) {
            return false;
        }
        this.newGiftBag = newMsg;
        prefs.putBoolean("NEW_GIFT_BAG", newMsg);
        return true;
    }

    public void setPendingCount(int pendingCount) {
        // Memory only, with no change check; any value above zero turns on hasAnyDot.
        this.pendingCount = pendingCount;
    }

    // ---- the names the screens use, by system notice type ----

    /** Type 40: the income changed. */
    public boolean setIncomeDot(boolean dot) {
        if (dot == incomeDot) {
            return false;
        }
        incomeDot = dot;
        prefs.putBoolean("income_dot", dot);
        return true;
    }

    public boolean setIncomeRedDot(boolean dot) {
        return setIncomeDot(dot);
    }

    public boolean markType40(boolean dot) {
        return setIncomeDot(dot);
    }

    public boolean updateIncomeDot(boolean dot) {
        return setIncomeDot(dot);
    }

    public boolean isIncomeRedDot() {
        return incomeDot;
    }

    public boolean isIncomeDotShown() {
        return incomeDot;
    }

    public boolean hasIncomeDot() {
        return incomeDot;
    }

    /** Type 8: the vouchers changed. */
    public boolean markType8(boolean tip) {
        return setVoucherTip(tip);
    }

    public boolean setVoucherRedDot(boolean tip) {
        return setVoucherTip(tip);
    }

    public boolean setMemberDot(boolean tip) {
        return setVoucherTip(tip);
    }

    public boolean isTipRedDot() {
        return voucherTip;
    }

    public boolean shouldShowRedDot() {
        return voucherTip;
    }

    /** Type 101: the backpack changed. */
    public boolean setBackpackRedDot(boolean dot) {
        return setNewGiftBag(dot);
    }

    public boolean setBackpackDot(boolean dot) {
        return setNewGiftBag(dot);
    }

    public boolean setNoticeDot(boolean dot) {
        return setNewGiftBag(dot);
    }

    public boolean isBackpackRedDot() {
        // Includes the server-side flags through hasGiftDot, not only the local flag that the
        // setters change.
        return hasGiftDot();
    }

    public boolean isBackpackDotShown() {
        return hasGiftDot();
    }

    /** Type 30: the head image was reviewed. */
    public boolean setHeadImgRedDot(boolean dot) {
        return setNewStateHeadImg(dot);
    }

    public boolean setAvatarDot(boolean dot) {
        return setNewStateHeadImg(dot);
    }

    public boolean setRedDot(boolean dot) {
        return setNewStateHeadImg(dot);
    }

    public boolean isRedDot() {
        // Excludes the heart dot, unlike hasProfileDot.
        return newStateHeadImg || newProfilePhotos;
    }

    /** Type 36: the profile photos changed state. */
    public boolean setWalletRedDot(boolean dot) {
        return setNewProfilePhotos(dot);
    }

    public boolean setAuthDot(boolean dot) {
        return setNewProfilePhotos(dot);
    }

    public boolean setProfilePhotosDot(boolean dot) {
        return setNewProfilePhotos(dot);
    }

    public boolean isWalletRedDot() {
        return newProfilePhotos;
    }

    /** Type 41: someone's heart for the user. */
    public boolean markType41(boolean dot) {
        // The change is worked out before the call, because setHeartDot returns nothing and always
        // writes.
        boolean changed = dot != heartDot;
        setHeartDot(dot);
        return changed;
    }

    public boolean setDotShown(boolean dot) {
        return markType41(dot);
    }

    public boolean setHeartUnread(boolean dot) {
        return markType41(dot);
    }

    /** Type 25: a pending dynamic message. */
    public boolean markType25(boolean flag) {
        return setPendingFlag(flag);
    }

    /** Type 51: the order receiving settings. */
    public boolean markType51(boolean tip) {
        return setOrderReceiveTip(tip);
    }

    /** The task center. */
    public void setTaskCenterRedDot(boolean dot) {
        setGoldTaskDot(dot);
    }

    public void setTaskDot(boolean dot) {
        setGoldTaskDot(dot);
    }

    public boolean isTaskCenterRedDot() {
        return isGoldTaskRedDot();
    }

    public boolean isTaskDotShown() {
        return isGoldTaskRedDot();
    }

    /** Visitors not yet seen. */
    public void setFootPrintCount(int count) {
        setPendingCount(count);
    }

    public void setFootprintCount(Integer count) {
        // A null count is stored as 0.
        setPendingCount(count == null ? 0 : count);
    }

    public boolean hasMineRedDot() {
        // Adds the income dot, which hasAnyDot leaves out.
        return hasAnyDot() || incomeDot;
    }

    /**
     * A new login: the next getInstance reads the flags of the user now logged in.
     */
    public void onLoginSuccess() {
        clearInstance();
    }
}
