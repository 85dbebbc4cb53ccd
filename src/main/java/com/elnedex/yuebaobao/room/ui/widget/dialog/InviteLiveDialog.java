/*
 * Builds a dialog for picking one of four mic seats for an invitation. initView reads the on-seat
 * users from RoomDataCenter and keeps those on seats 1 to 4. It loads each occupied seat's avatar
 * through Glide and gives each empty seat a click listener. A click reports that seat number to
 * the InviteLiveListener and closes the dialog. Views come through a lazy id-to-view cache that
 * onDestroyView clears.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public final class InviteLiveDialog extends BaseDialogFragment {
    @Nullable
    private InviteLiveListener listener;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void initView() {
        // 设置座位状态
        final Map<Integer, RoomUser> seatUsers = new HashMap<Integer, RoomUser>();

        ConcurrentHashMap<String, RoomUser> roomUserMap =
                RoomDataCenter.Companion.getInstance().getOnSeatUsers();
        Iterator<String> iterator = roomUserMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            RoomUser user = roomUserMap.get(key);
            if (user != null) {
                // A user with an empty id or no seat gets -1, so the range check below drops them.
                // Seat "3" gives 3 and is kept, while "0" or "5" is dropped. A non-numeric seat
                // string makes Integer.parseInt throw NumberFormatException.
                int seatNum = user.getUserId().length() > 0 ?
                        (user.getSeat() != null ? Integer.parseInt(user.getSeat()) : (-1)) : -1;
                if (1 <= seatNum && seatNum <= 4) {
                    seatUsers.put(Integer.parseInt(user.getSeat()), user);
                }
            }
        }

        // Index seatIndex - 1 in this list is the view for that seat, so seat 1 uses seat1.
        final List<FixCircleImageView> seatList = CollectionsKt.arrayListOf(
                (FixCircleImageView) _$_findCachedViewById(R$id.seat1),
                (FixCircleImageView) _$_findCachedViewById(R$id.seat2),
                (FixCircleImageView) _$_findCachedViewById(R$id.seat3),
                (FixCircleImageView) _$_findCachedViewById(R$id.seat4));
        // An occupied seat only gets its avatar and no click listener, so only empty seats can be
        // picked.
        for (int seatIndex = 1; seatIndex <= 4; seatIndex++) {
            if (seatUsers.get(seatIndex) != null) {
                RoomUser roomUser = seatUsers.get(seatIndex);
                if (roomUser != null) {
                    Context context = getContext();
                    if (context == null) {
                        // getContext() returns null once the fragment is detached; this method
                        // throws rather than load into a detached view.
                        throw new NullPointerException();
                    }
                    // The head image URL is resolved to the 200px circle style, and the default
                    // avatar shows until it loads or if it fails.
                    GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(roomUser.getHeadImg(),
                            ImageConfig.ImageStyle.SIZE_200_CIRCLE)).placeholder(AvatarCache.getDefaultAvatarResId()).into(seatList.get(seatIndex - 1));
                }
            } else {
                // Copied into a final local so the anonymous listener captures this seat's number
                // rather than the loop variable.
                final int seat = seatIndex;
                seatList.get(seatIndex - 1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // 邀请别人上麦
                        InviteLiveDialog.InviteLiveListener seatListener = getListener();
                        if (seatListener != null) {
                            seatListener.onSeatSelected(seat);
                        }
                        // The dialog closes even when no listener is set.
                        dismiss();
                    }
                });
            }
        }
    }

    @Nullable
    public final InviteLiveDialog.InviteLiveListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable InviteLiveDialog.InviteLiveListener listener) {
        this.listener = listener;
    }

    public static interface InviteLiveListener {
        void onSeatSelected(int index);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_invite_live;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared with the view so a recreated view never gets views from the old
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Lazily created map from view id to the found View.
     */
    private HashMap viewCache;

    /**
     * Returns null without caching while getView() is null, so a call made before the view exists
     * is retried later.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) return null;
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
