/*
 * Builds the common-mode seat panel: it inflates the seat layout, binds up to nine seat views and
 * their ripple views into the base panel's seat map, and shows a guard avatar plus, for anyone but
 * the room manager, a guard button. inflateSeats must run first, because it stores the context
 * that getContext, the click listeners and the guard handlers read, and it registers this panel
 * and a guard listener with RoomDataObserver; releaseSeats removes both registrations. Seat user
 * updates that arrive before the first global layout pass are cached in pendingSeatUsers. The
 * one-shot layout listener sets seatsReady and replays them. Speaker volumes start seat ripples,
 * and pk queue changes bind pk state onto the matching seat.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.room.callback.NoOpRoomEventCallback;
import com.elnedex.yuebaobao.room.callback.RoomDataObserver;
import com.elnedex.yuebaobao.room.callback.RoomViewCallback;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.room.model.RoomMsg;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.seat.BaseSeatPanel;
import com.elnedex.yuebaobao.room.ui.seat.SeatView;
import com.elnedex.yuebaobao.room.ui.widget.RoomCommonSeatView;
import com.elnedex.yuebaobao.room.ui.widget.RoomSeatView;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.RippleView;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 普通模式座位布局（9个座位）
 * 包含守护展示位及守护按钮
 */
public final class RoomCommonSeatLayout extends BaseSeatPanel implements RoomViewCallback {
    /**
     * Set in inflateSeats; until then getContext throws an uninitialized-property exception.
     */
    private Context context;
    /**
     * seat0 to seat8 come from findViews; initPkSlots decides from maxSeats which of them go into
     * the seat map and which are set to GONE.
     */
    private RoomCommonSeatView seat0;
    private RoomCommonSeatView seat1;
    private RoomCommonSeatView seat2;
    private RoomCommonSeatView seat3;
    private RoomCommonSeatView seat4;
    private RoomCommonSeatView seat5;
    private RoomCommonSeatView seat6;
    private RoomCommonSeatView seat7;
    private RoomCommonSeatView seat8;
    /**
     * Each ripple view is attached to the seat with the same index, or hidden together with it.
     */
    private RippleView ripple0;
    private RippleView ripple1;
    private RippleView ripple2;
    private RippleView ripple3;
    private RippleView ripple4;
    private RippleView ripple5;
    private RippleView ripple6;
    private RippleView ripple7;
    private RippleView ripple8;
    /**
     * Shows the guard's avatar; it starts with the default guard image and is updated by
     * topInfoListener when a guard is added.
     */
    private AvatarView guardAvatar;
    /**
     * Stays null when the current account is the room manager, because initGuard only looks it up
     * for other users; bindSeatListeners checks for that null.
     */
    private TouchDownTextView guardButton;
    /**
     * Created in findViews and registered as the player listener; releaseSeats uses it to
     * unregister, and skips that step if it was never created.
     */
    private NoOpRoomEventCallback topInfoListener;
    /**
     * False until the first global layout pass; while false, seat updates are cached instead of
     * bound to views.
     */
    private boolean seatsReady;
    /**
     * Latest user list received before layout; each new early update replaces it rather than
     * merging.
     */
    private ArrayList<RoomUser> pendingSeatUsers;

    public RoomCommonSeatLayout() {
    }

    /**
     * Static accessor used by the anonymous listeners and SeatClickListener; it throws if called
     * before inflateSeats has stored the context.
     */
    public static final Context getContext(RoomCommonSeatLayout layout) {
        Context context = layout.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        return context;
    }

    /**
     * Because a non-null parent is passed, View.inflate attaches the layout to parent and returns
     * parent itself, so rootView and the width change made after layout both refer to parent.
     */
    @Override
    public void inflateSeats(@NotNull Context context, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View rootView = View.inflate(context, R.layout.layout_room_seat_common, parent);
        // Stored before findViews so that the layout listener and guard handlers created there can
        // read it through getContext.
        this.context = context;
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        findViews(rootView);
    }

    /**
     * Looks up the nine seat views and nine ripple views, then wires the guard, the seat map, the
     * listeners and the data observers.
     */
    private final void findViews(View rootView) {
        View noid = rootView.findViewById(R.id.seatView0);
        Intrinsics.checkExpressionValueIsNotNull(noid, "rootView.findViewById(R.id.seatView0)");
        this.seat0 = (RoomCommonSeatView) noid;
        View noid1 = rootView.findViewById(R.id.seatView1);
        Intrinsics.checkExpressionValueIsNotNull(noid1, "rootView.findViewById(R.id.seatView1)");
        this.seat1 = (RoomCommonSeatView) noid1;
        View noid2 = rootView.findViewById(R.id.seatView2);
        Intrinsics.checkExpressionValueIsNotNull(noid2, "rootView.findViewById(R.id.seatView2)");
        this.seat2 = (RoomCommonSeatView) noid2;
        View noid3 = rootView.findViewById(R.id.seatView3);
        Intrinsics.checkExpressionValueIsNotNull(noid3, "rootView.findViewById(R.id.seatView3)");
        this.seat3 = (RoomCommonSeatView) noid3;
        View noid4 = rootView.findViewById(R.id.seatView4);
        Intrinsics.checkExpressionValueIsNotNull(noid4, "rootView.findViewById(R.id.seatView4)");
        this.seat4 = (RoomCommonSeatView) noid4;
        View noid5 = rootView.findViewById(R.id.seatView5);
        Intrinsics.checkExpressionValueIsNotNull(noid5, "rootView.findViewById(R.id.seatView5)");
        this.seat5 = (RoomCommonSeatView) noid5;
        View noid6 = rootView.findViewById(R.id.seatView6);
        Intrinsics.checkExpressionValueIsNotNull(noid6, "rootView.findViewById(R.id.seatView6)");
        this.seat6 = (RoomCommonSeatView) noid6;
        View noid7 = rootView.findViewById(R.id.seatView7);
        Intrinsics.checkExpressionValueIsNotNull(noid7, "rootView.findViewById(R.id.seatView7)");
        this.seat7 = (RoomCommonSeatView) noid7;
        View noid8 = rootView.findViewById(R.id.seatView8);
        Intrinsics.checkExpressionValueIsNotNull(noid8, "rootView.findViewById(R.id.seatView8)");
        this.seat8 = (RoomCommonSeatView) noid8;
        View noid9 = rootView.findViewById(R.id.rippleView0);
        Intrinsics.checkExpressionValueIsNotNull(noid9, "rootView.findViewById(R.id.rippleView0)");
        this.ripple0 = (RippleView) noid9;
        View noid10 = rootView.findViewById(R.id.rippleView1);
        Intrinsics.checkExpressionValueIsNotNull(noid10, "rootView.findViewById(R.id.rippleView1)");
        this.ripple1 = (RippleView) noid10;
        View noid11 = rootView.findViewById(R.id.rippleView2);
        Intrinsics.checkExpressionValueIsNotNull(noid11, "rootView.findViewById(R.id.rippleView2)");
        this.ripple2 = (RippleView) noid11;
        View noid12 = rootView.findViewById(R.id.rippleView3);
        Intrinsics.checkExpressionValueIsNotNull(noid12, "rootView.findViewById(R.id.rippleView3)");
        this.ripple3 = (RippleView) noid12;
        View noid13 = rootView.findViewById(R.id.rippleView4);
        Intrinsics.checkExpressionValueIsNotNull(noid13, "rootView.findViewById(R.id.rippleView4)");
        this.ripple4 = (RippleView) noid13;
        View noid14 = rootView.findViewById(R.id.rippleView5);
        Intrinsics.checkExpressionValueIsNotNull(noid14, "rootView.findViewById(R.id.rippleView5)");
        this.ripple5 = (RippleView) noid14;
        View noid15 = rootView.findViewById(R.id.rippleView6);
        Intrinsics.checkExpressionValueIsNotNull(noid15, "rootView.findViewById(R.id.rippleView6)");
        this.ripple6 = (RippleView) noid15;
        View noid16 = rootView.findViewById(R.id.rippleView7);
        Intrinsics.checkExpressionValueIsNotNull(noid16, "rootView.findViewById(R.id.rippleView7)");
        this.ripple7 = (RippleView) noid16;
        View noid17 = rootView.findViewById(R.id.rippleView8);
        Intrinsics.checkExpressionValueIsNotNull(noid17, "rootView.findViewById(R.id.rippleView8)");
        this.ripple8 = (RippleView) noid17;
        // Order matters: bindSeatListeners needs guardAvatar from initGuard and the seat map
        // filled by initPkSlots, otherwise it would throw or attach no seat listeners.
        this.initGuard(rootView);
        this.initPkSlots();
        this.bindSeatListeners();
        // Runs once, after the first layout pass: it widens the root to the full screen width,
        // marks the seats ready and binds any users cached before this point.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.width = DensityUtils.getScreenRect(RoomCommonSeatLayout.getContext(RoomCommonSeatLayout.this)).width();
                rootView.setLayoutParams(layoutParams);
                RoomCommonSeatLayout.this.seatsReady = true;
                // Replaying through onUserListUpdated now takes the bound branch, because
                // seatsReady was set just above.
                ArrayList list = RoomCommonSeatLayout.this.pendingSeatUsers;
                if (list != null) {
                    RoomCommonSeatLayout.this.onUserListUpdated(list);
                }
                // Removing the listener keeps later layout passes from resetting the width and
                // rebinding the stale cached list.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Registers this panel for session callbacks; releaseSeats makes the same call with false
        // to unregister it.
        RoomDataObserver.Companion.getInstance().setSessionListener(this, true);
        // Only onGuardAdded is overridden; it loads the new guard's picture and VIP border into
        // guardAvatar.
        topInfoListener = new NoOpRoomEventCallback() {
            @Override
            public void onGuardAdded(@NotNull GuardUser guardUser) {
                Intrinsics.checkParameterIsNotNull(guardUser, "guardUser");
                super.onGuardAdded(guardUser);
                AvatarView guardIv = RoomCommonSeatLayout.this.guardAvatar;
                if (guardIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("guardIv");
                }

                // When isBlack equals "1", the mysterious-avatar resource is loaded instead of the
                // user's picture; otherwise headImg is resolved at SIZE_100. The default guard
                // image shows while loading.
                GlideApp.with(RoomCommonSeatLayout.getContext(RoomCommonSeatLayout.this))
                        .load(TextUtils.equals("1", guardUser.isBlack) ? Integer.valueOf(R.mipmap.ic_avatar_mysterious)
                                : ImageUrlUtils.resolveImageUrl(guardUser.headImg, ImageStyle.SIZE_100))
                        .placeholder(R.mipmap.ic_guard_default)
                        .into(guardIv.avatar);
                // The border drawable is chosen from the guard's guardId.
                guardIv.setBorderDrawable(DensityUtils.getVipDrawable(RoomCommonSeatLayout.getContext(RoomCommonSeatLayout.this), guardUser.guardId));
            }
        };
        RoomDataObserver observer = RoomDataObserver.Companion.getInstance();
        NoOpRoomEventCallback listener = topInfoListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simpleRoomTopInfoListener");
        }

        observer.setPlayerListener(listener, true);
    }

    /**
     * Undoes both registrations made in findViews; when called before inflateSeats, only the
     * session listener removal runs because topInfoListener is still null.
     */
    @Override
    public void releaseSeats() {
        RoomDataObserver.Companion.getInstance().setSessionListener(this, false);
        if (topInfoListener != null) {
            RoomDataObserver observer = RoomDataObserver.Companion.getInstance();
            NoOpRoomEventCallback listener = topInfoListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("simpleRoomTopInfoListener");
            }

            observer.setPlayerListener(listener, false);
        }

    }

    /**
     * Numbers each visible seat, attaches its ripple view and registers it in the base seat map
     * under its index. Seats 0 to 4 are always registered. Seat 5 is registered when maxSeats is
     * above 4, and seats 6 to 8 when it is above 5. For example, maxSeats 5 registers seats 0 to 5
     * and hides 6 to 8. maxSeats 3 still registers 0 to 4 and hides 5 to 8.
     */
    private final void initPkSlots() {
        int seatIndex = 0;
        Map seatViews = getSeatViews();
        RoomSeatView seat0 = this.seat0;
        if (seat0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seatView0");
        }

        seat0.setSeatNumber(0);
        RippleView ripple = this.ripple0;
        if (ripple == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rippleView0");
        }

        seat0.attachRippleView(ripple);
        seatViews.put(seatIndex, seat0);
        seatIndex = 1;
        seatViews = this.getSeatViews();
        RoomSeatView seat1 = this.seat1;
        if (seat1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seatView1");
        }

        seat1.setSeatNumber(1);
        ripple = this.ripple1;
        if (ripple == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rippleView1");
        }

        seat1.attachRippleView(ripple);
        seatViews.put(seatIndex, seat1);
        seatIndex = 2;
        seatViews = this.getSeatViews();
        RoomSeatView seat2 = this.seat2;
        if (seat2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seatView2");
        }

        seat2.setSeatNumber(2);
        ripple = this.ripple2;
        if (ripple == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rippleView2");
        }

        seat2.attachRippleView(ripple);
        seatViews.put(seatIndex, seat2);
        seatIndex = 3;
        seatViews = this.getSeatViews();
        RoomSeatView seat3 = this.seat3;
        if (seat3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seatView3");
        }

        seat3.setSeatNumber(3);
        ripple = this.ripple3;
        if (ripple == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rippleView3");
        }

        seat3.attachRippleView(ripple);
        seatViews.put(seatIndex, seat3);
        seatIndex = 4;
        seatViews = this.getSeatViews();
        RoomSeatView seat4 = this.seat4;
        if (seat4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seatView4");
        }

        seat4.setSeatNumber(4);
        ripple = this.ripple4;
        if (ripple == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rippleView4");
        }

        seat4.attachRippleView(ripple);
        seatViews.put(seatIndex, seat4);
        // Read only here, and onSeatCountChanged does nothing, so the visible seat count is fixed
        // when the views are bound.
        int maxSeats = ChatRoomManager.getInstance().getMaxSeats();
        ViewGroup hiddenSeat;
        if (maxSeats > 4) {
            seatViews = this.getSeatViews();
            seatIndex = 5;
            RoomSeatView seat5 = this.seat5;
            if (seat5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatView5");
            }

            seat5.setSeatNumber(5);
            ripple = this.ripple5;
            if (ripple == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rippleView5");
            }

            seat5.attachRippleView(ripple);
            seatViews.put(seatIndex, seat5);
            if (maxSeats == 5) {
                hiddenSeat = this.seat6;
                if (hiddenSeat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatView6");
                }

                // 8 is View.GONE, so hidden seats and ripples take no space in the layout.
                hiddenSeat.setVisibility(8);
                hiddenSeat = this.seat7;
                if (hiddenSeat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatView7");
                }

                hiddenSeat.setVisibility(8);
                hiddenSeat = this.seat8;
                if (hiddenSeat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatView8");
                }

                hiddenSeat.setVisibility(8);
                RippleView hiddenRipple = this.ripple6;
                if (hiddenRipple == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rippleView6");
                }

                hiddenRipple.setVisibility(8);
                hiddenRipple = this.ripple7;
                if (hiddenRipple == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rippleView7");
                }

                hiddenRipple.setVisibility(8);
                hiddenRipple = this.ripple8;
                if (hiddenRipple == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rippleView8");
                }

                hiddenRipple.setVisibility(8);
            } else {
                seatViews = this.getSeatViews();
                seatIndex = 6;
                RoomSeatView seat6 = this.seat6;
                if (seat6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatView6");
                }

                seat6.setSeatNumber(6);
                ripple = this.ripple6;
                if (ripple == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rippleView6");
                }

                seat6.attachRippleView(ripple);
                seatViews.put(seatIndex, seat6);
                seatViews = this.getSeatViews();
                seatIndex = 7;
                RoomSeatView seat7 = this.seat7;
                if (seat7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatView7");
                }

                seat7.setSeatNumber(7);
                ripple = this.ripple7;
                if (ripple == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rippleView7");
                }

                seat7.attachRippleView(ripple);
                seatViews.put(seatIndex, seat7);
                seatViews = this.getSeatViews();
                seatIndex = 8;
                RoomSeatView seat8 = this.seat8;
                if (seat8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatView8");
                }

                seat8.setSeatNumber(8);
                ripple = this.ripple8;
                if (ripple == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rippleView8");
                }

                seat8.attachRippleView(ripple);
                seatViews.put(seatIndex, seat8);
            }
        } else {
            hiddenSeat = this.seat5;
            if (hiddenSeat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatView5");
            }

            hiddenSeat.setVisibility(8);
            hiddenSeat = this.seat6;
            if (hiddenSeat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatView6");
            }

            hiddenSeat.setVisibility(8);
            hiddenSeat = this.seat7;
            if (hiddenSeat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatView7");
            }

            hiddenSeat.setVisibility(8);
            hiddenSeat = this.seat8;
            if (hiddenSeat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatView8");
            }

            hiddenSeat.setVisibility(8);
            RippleView hiddenRipple = this.ripple5;
            if (hiddenRipple == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rippleView5");
            }

            hiddenRipple.setVisibility(8);
            hiddenRipple = this.ripple6;
            if (hiddenRipple == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rippleView6");
            }

            hiddenRipple.setVisibility(8);
            hiddenRipple = this.ripple7;
            if (hiddenRipple == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rippleView7");
            }

            hiddenRipple.setVisibility(8);
            hiddenRipple = this.ripple8;
            if (hiddenRipple == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rippleView8");
            }

            hiddenRipple.setVisibility(8);
        }

    }

    /**
     * Tries seat indices 0 to 8 in the seat map; seats hidden by initPkSlots are not in the map
     * and get no click or long-press listeners.
     */
    private final void bindSeatListeners() {
        for (int index = 0; index <= 8; index++) {
            SeatView seatViewInstance = (SeatView) this.getSeatViews().get(index);
            if (seatViewInstance != null) {
                seatViewInstance.getView().setOnClickListener(new SeatClickListener(seatViewInstance, this));
                seatViewInstance.getView().setOnLongClickListener(new SeatLongClickListener(seatViewInstance, this));
            }
        }

        ViewGroup guardView = this.guardAvatar;
        if (guardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guardIv");
        }

        guardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The guard avatar click does nothing unless both the room id and the manager user
                // id are non-empty.
                RoomDataCenter roomData = ChatRoomManager.getInstance();
                if (!TextUtils.isEmpty(roomData.getRoomId()) && !TextUtils.isEmpty(roomData.getManagerUserId())) {
                    String[] params = new String[3];
                    params[0] = "开通守护";
                    RespChatRoomList.ChatRoomListEntity entity = roomData.getRoomListEntity();
                    // identityId and later chatRoomBgImg are passed as null when the room list
                    // entity is missing.
                    params[1] = entity != null ? entity.identityId : null;
                    params[2] = String.valueOf(roomData.getRoomType());
                    // Records a local behavior event whose parameters are the label, the room
                    // identity id and the room type as text.
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击", params);
                    Context context = RoomCommonSeatLayout.getContext(RoomCommonSeatLayout.this);
                    String roomId = roomData.getRoomId();
                    int roomType = roomData.getRoomType();
                    String managerUserId = roomData.getManagerUserId();
                    entity = roomData.getRoomListEntity();
                    String bgImg = entity != null ? entity.chatRoomBgImg : null;
                    // Opens the chat-room income screen for this room, passing its id, type,
                    // manager id, background image and rank, with 3 as the last argument.
                    ActivityNavigator.openChatRoomInCome(context, roomId, roomType, managerUserId, bgImg, roomData.getRoomRank(), 3);
                }
            }
        });
        TextView button = this.guardButton;
        if (button != null) {
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("guardBtn");
            }

            button.setOnClickListener(GuardButtonClickListener.INSTANCE);
        }
    }

    /**
     * Shows the default guard image, then looks up and shows the guard button only when the
     * current account differs from the room's manager user id. If the room list entity is null,
     * managerUserId is null and the button is shown whenever the account is non-null.
     */
    private final void initGuard(View rootView) {
        View guardView = rootView.findViewById(R.id.guardIv);
        Intrinsics.checkExpressionValueIsNotNull(guardView, "rootView.findViewById(R.id.guardIv)");
        this.guardAvatar = (AvatarView) guardView;
        AvatarView avatarView = this.guardAvatar;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guardIv");
        }

        avatarView.avatar.setImageResource(R.mipmap.ic_guard_default);
        RespChatRoomList.ChatRoomListEntity entity = ChatRoomManager.getInstance().getRoomListEntity();
        String managerUserId = entity != null ? entity.managerUserId : null;
        UserSession session = UserSession.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(session, "UserAccountProvider.instance()");
        // 非房主才显示守护按钮
        if (!TextUtils.equals(managerUserId, session.getAccount())) {
            guardView = rootView.findViewById(R.id.guardBtn);
            Intrinsics.checkExpressionValueIsNotNull(guardView, "rootView.findViewById(R.id.guardBtn)");
            this.guardButton = (TouchDownTextView) guardView;
            TextView button = this.guardButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("guardBtn");
            }

            // 0 is View.VISIBLE.
            button.setVisibility(0);
        }

    }

    /**
     * Before layout, the whole list is cached for the layout listener to replay. After layout,
     * each user is bound by seat number with false as the second argument. Users whose seat number
     * has no registered view, such as seat 7 when maxSeats is 5, are skipped.
     */
    @Override
    public void onUserListUpdated(@NotNull ArrayList<RoomUser> onSeatUsers) {
        Intrinsics.checkParameterIsNotNull(onSeatUsers, "onSeatUsers");
        // 布局完成前先缓存，布局完成后再绑定到座位
        if (!this.seatsReady) {
            this.pendingSeatUsers = onSeatUsers;
        } else {
            Iterator userIterator = onSeatUsers.iterator();

            while (userIterator.hasNext()) {
                RoomUser user = (RoomUser) userIterator.next();
                SeatView seatView = (SeatView) this.getSeatViews().get(user.getSeatNum());
                if (seatView != null) {
                    Intrinsics.checkExpressionValueIsNotNull(user, "user");
                    seatView.setUser2(user, false);
                }
            }

        }
    }

    /**
     * Binds a single user to that user's seat with the given on-seat flag. Before layout it
     * replaces any cached list with a one-user list; the later replay then binds that user with
     * false rather than isOnSeat.
     */
    @Override
    public void onUserStateChanged(@NotNull RoomUser user, boolean isOnSeat) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        if (!this.seatsReady) {
            this.pendingSeatUsers = new ArrayList<>(java.util.Collections.singletonList(user));
        } else {
            SeatView seatView = (SeatView) this.getSeatViews().get(user.getSeatNum());
            if (seatView != null) {
                seatView.setUser2(user, isOnSeat);
            }

        }
    }

    /**
     * speakers maps a user's aguid to a volume; every registered seat whose user has a volume
     * above 0 starts its ripple. For example, with {"a": 0, "b": 12} only b's seat ripples. Seats
     * with zero or missing volume are not touched here.
     */
    @Override
    public void onRankUpdated(@NotNull Map<String, Integer> speakers) {
        Intrinsics.checkParameterIsNotNull(speakers, "speakers");
        Iterator entryIterator = this.getSeatViews().entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            SeatView seatView = (SeatView) entry.getValue();
            Integer volume = speakers.get(seatView.getSeatUser().getAguid());
            if (volume != null && volume > 0) {
                ((RoomSeatView) seatView).startRipple();
            }
        }

    }

    @Override
    public void onMessageReceived(@NotNull RoomMsg msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Passed to the base panel's onRoomMessage unchanged.
        this.onRoomMessage(msg);
    }

    @Override
    public void onMicStateChanged(int position, boolean isSilenced) {
    }

    @Override
    public void onNoticeChanged(@Nullable String notice) {
        // The notice text is handed to updateSeatNicknames.
        this.updateSeatNicknames(notice);
    }

    /**
     * A null user is ignored. A user with no pk queue entity has the pk binding on their seat
     * cleared with null and -1. Otherwise pk slots are refreshed, and the seat is bound only when
     * the user is either side of the pk and its status is 3. The slot index comes from the pk id.
     * In every other case the seat's existing pk binding is left unchanged.
     */
    @Override
    public void onUserChanged(@Nullable RoomUser user) {
        if (user != null) {
            if (user.getPkQueueEntity() == null) {
                SeatView seatView = (SeatView) this.getSeatViews().get(user.getSeatNum());
                if (seatView != null) {
                    seatView.bindPkQueue((ChatRoomPKQueueEntity) null, -1);
                }

            } else {
                ChatRoomPKQueueEntity pkEntity = (ChatRoomPKQueueEntity) user.getPkQueueEntity();
                if (pkEntity != null) {
                    // Runs for every user carrying a pk entity, even when no seat view matches
                    // that user's seat number.
                    this.refreshPkSlots();
                    SeatView seatView = (SeatView) this.getSeatViews().get(user.getSeatNum());
                    if (seatView != null) {
                        if (Intrinsics.areEqual(user.getUserId(), pkEntity.fromUserId) || Intrinsics.areEqual(user.getUserId(), pkEntity.toUserId)) {
                            if (pkEntity.status == 3) {
                                String pkId = pkEntity.id;
                                Intrinsics.checkExpressionValueIsNotNull(pkId, "pkEntity.id");
                                int pkIndex = this.findPkSlotIndex(pkId);
                                seatView.bindPkQueue(pkEntity, pkIndex);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Online count, room state, seat count and room close events are not acted on by this layout.
     */
    @Override
    public void onOnlineCountChanged(int onlineCount) {
    }

    public void onRoomStateChanged(boolean enabled) {
    }

    @Override
    public void onSeatCountChanged(int seatCount) {
    }

    @Override
    public void onRoomClosed() {
    }
}
