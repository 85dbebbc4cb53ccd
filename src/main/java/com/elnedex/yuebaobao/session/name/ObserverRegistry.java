/*
 * Static entry point for session names. getDisplayName resolves a name by session type from the
 * user and team caches. The other methods route listeners and change notices to one
 * StateObserverHub that is created on the first addListener. Before that, removeListener and both
 * notify methods do nothing.
 */
package com.elnedex.yuebaobao.session.name;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.user.cache.TeamInfoCache;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry {

    /**
     * For P2P, the current account gets a fixed label and any other account gets the user cache
     * name. For Team, the team name is used. Any other session type returns the account itself.
     */
    public static String getDisplayName(String account, SessionTypeEnum sessionTypeEnum) {
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            return TextUtils.equals(AppContext.getAccount(), account) ? "我的电脑"
                    : UserInfoCache.getInstance().getDisplayName(account);
        } else if (sessionTypeEnum == SessionTypeEnum.Team) {
            return TeamInfoCache.getInstance().getTeamName(account);
        }
        return account;
    }

    public static void removeListener(StateObserverHub.StateListener stateListener) {
        if (notifier != null) {
            notifier.removeListener(stateListener);
        }
    }

    private static StateObserverHub notifier;

    public static void addListener(StateObserverHub.StateListener stateListener) {
        if (notifier == null) {
            // Built with the application context so that its handler posts to the main looper.
            notifier = new StateObserverHub(AppContext.getContext());
        }
        notifier.addListener(stateListener);
    }

    public static void notifyChanged(List<String> accounts) {
        if (notifier != null) {
            notifier.notifyListeners(accounts);
        }
    }

    /**
     * Wraps the single account in a one-element list and goes through the same path as
     * notifyChanged.
     */
    public static void notifyAccountChanged(String account) {
        List<String> accounts = new ArrayList<String>(1);
        accounts.add(account);
        notifyChanged(accounts);
    }
}
