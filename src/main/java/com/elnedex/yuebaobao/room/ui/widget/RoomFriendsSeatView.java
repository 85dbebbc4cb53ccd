/*
 * Renders one seat of a friends-style chat room and switches it between occupied, empty and closed
 * looks, PK labels, charm and cap badges, heart-choice markers and team-battle status icons. Child
 * views come through findCachedView, which keeps findViewById results in a map by id. setUser2
 * takes a new occupant and falls back to setSeatEmpty or setSeatClosed when the user id is empty.
 * bindSeat and bindChooseSeat save their arguments before checking ChatRoomManager.isInPk, so
 * resetBattleState can replay them after a PK. restoreBattleName and resetBattleState swap the
 * name label between the gender seat labels and battleSeatName in opposite directions.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import cn.ciciyy.cc.R;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils;
import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.model.TeamBattleData;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomFriendsSeatView extends RoomSeatView {

    public RoomFriendsSeatView(@NotNull Context context) {
        this(context, null);
    }

    public RoomFriendsSeatView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing a null attribute set and a zero default style.
     */
    public RoomFriendsSeatView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始的用户位置
     */
    private @Nullable Integer userSeatNum;
    /**
     * Charm data last given to bindSeat or setSeatData. It is kept, together with userSeatNum
     * (null until the first bindSeat), so resetBattleState can redraw the charm and cap once a PK
     * is over.
     */
    private @Nullable ChatRoomFriendsSeatDatas seatData;

    /**
     * 选择位置
     */
    private @Nullable ChatRoomFriendsSeatDatas chooseSeatData;

    /**
     * 座位
     */
    private int seatNum = -1;
    /**
     * Text written into nickTv on vacant or closed seats while ChatRoomManager reports a PK.
     * resetBattleState matches the label against this value to know it must be swapped back.
     * seatNum above holds the number from onSeatNumberChanged and stays -1 until that first call.
     */
    @NotNull
    private String battleSeatName = "虚位以待";

    // 按 id 缓存已查找的子 View
    private HashMap<Integer, View> viewCache;

    @Override
    public void inflateLayout() {
    }

    /**
     * Builds the map on first use. On a miss it calls findViewById and stores the result. A null
     * result is stored too, but because get then returns null the lookup simply repeats on the
     * next call. Callers either null-check the result or pass it to checkNotNullExpressionValue,
     * which throws when the id is absent from the layout.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * 设置座位上的用户
     */
    @Override
    public synchronized void setUser2(@NotNull RoomUser user, boolean present) {
        // The method is synchronized on this view, so concurrent calls apply one at a time.
        // setUser runs before any branch, so the label lookups inside setSeatEmpty and
        // setSeatClosed read the seat number of this user.
        Intrinsics.checkNotNullParameter(user, "user");
        setUser(user);
        // A non-empty user id means the seat is occupied. An empty id with seat state "2" goes to
        // setSeatClosed, and an empty id with any other state, for example "0", goes to
        // setSeatEmpty.
        if (user.getUserId().length() > 0) {
            String userId = user.getUserId();
            UserSession accountProvider = UserAccountProvider.instance();
            Intrinsics.checkNotNullExpressionValue(accountProvider, "UserAccountProvider.instance()");
            // Only a seat held by the logged-in account turns live video off in ChatRoomManager
            // and gets a true mic state. Every other occupant gets false.
            if (Intrinsics.areEqual(userId, accountProvider.getUserId())) {
                ChatRoomManager.getInstance().setLiveVideo(Boolean.valueOf(false));
                setMicState(Boolean.valueOf(true));
            } else {
                setMicState(Boolean.valueOf(false));
            }

            AvatarView avatarView = (AvatarView) findCachedView(R.id.avatarView);
            if (avatarView != null) {
                avatarView.setAvatarUrl(user.getHeadImg());
            }

            // The avatar border is cleared on every new occupant, after the new head image URL is
            // set.
            AvatarView avatarView2 = (AvatarView) findCachedView(R.id.avatarView);
            if (avatarView2 != null) {
                avatarView2.cancelBorder();
            }

            TextView textView = (TextView) findCachedView(R.id.nickTv);
            if (textView != null) {
                String nickName = user.getNickName();
                // A null nickname falls back to the gender label picked by
                // SeatGenderUtils.isBoySeat on the user's seat number. An empty, non-null nickname
                // is shown as it is.
                if (nickName == null) {
                    nickName = SeatGenderUtils.isBoySeat(user.getSeatNum()) ? "男神位" : "女神位";
                }
                textView.setText(nickName);
            }

        } else if (Intrinsics.areEqual(user.getSeatState(), String.valueOf(2))) {
            setSeatClosed();
        } else {
            setSeatEmpty();
        }
    }

    /**
     * The seat number and data are stored first so resetBattleState can replay them, and during a
     * PK the method returns without touching any view. Null data leaves the charm and cap
     * untouched. An empty seat or new-user data hides both. Otherwise the charm shows only when
     * money is above 0 (money 0 hides it), and haveCap decides between a ranked cap and a hidden
     * one.
     */
    public final void bindSeat(int seatNum, @Nullable ChatRoomFriendsSeatDatas seatData) {
        this.userSeatNum = seatNum;
        this.seatData = seatData;
        if (ChatRoomManager.getInstance().isInPk()) {
            return;
        }
        if(seatData != null) {
            if(isEmpty() || seatData.isNewUser) {
                LinearLayout ll_charm = (LinearLayout) findCachedView(R.id.ll_charm);
                Intrinsics.checkNotNullExpressionValue(ll_charm, "ll_charm");
                ll_charm.setVisibility(View.INVISIBLE);
                ImageView iv_cap = (ImageView) findCachedView(R.id.iv_cap);
                Intrinsics.checkNotNullExpressionValue(iv_cap, "iv_cap");
                iv_cap.setVisibility(View.INVISIBLE);
            } else {
                if(seatData.money > 0) {
                    LinearLayout ll_charm = (LinearLayout) findCachedView(R.id.ll_charm);
                    Intrinsics.checkNotNullExpressionValue(ll_charm, "ll_charm");
                    ll_charm.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout ll_charm = (LinearLayout) findCachedView(R.id.ll_charm);
                    Intrinsics.checkNotNullExpressionValue(ll_charm, "ll_charm");
                    ll_charm.setVisibility(View.INVISIBLE);
                }
                // 是否需要高光
                if(seatData.haveCap) {
                    // The money value is what updateCapByRank receives as its rank, and it passes
                    // through SeatGenderUtils.levelOf there.
                    updateCapByRank(seatNum, seatData.money);
                } else {
                    ImageView iv_cap = (ImageView) findCachedView(R.id.iv_cap);
                    Intrinsics.checkNotNullExpressionValue(iv_cap, "iv_cap");
                    iv_cap.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // The children exist only after inflation, so the seat starts in the empty look here,
        // including the ripple and the head tag.
        super.onFinishInflate();
        setSeatEmpty();
    }

    @Override
    public void onSeatNumberChanged(int num) {
        // The field is written before refreshIndexView because that method reads seatNum, not the
        // argument.
        super.onSeatNumberChanged(num);
        seatNum = num;
        refreshIndexView();
    }

    /**
     * Writes seatNum as the index text, then picks the index background and text colour from
     * SeatGenderUtils.isBoySeat on that same number.
     */
    private final void refreshIndexView() {
        TextView tv_index = (TextView) findCachedView(R.id.tv_index);
        Intrinsics.checkNotNullExpressionValue(tv_index, "tv_index");
        tv_index.setText(String.valueOf(seatNum));
        if (SeatGenderUtils.isBoySeat(seatNum)) {
            ((ConstraintLayout) findCachedView(R.id.seat_num_layout)).setBackgroundResource(cn.ciciyy.cc.R.drawable.shape_bg_seat_textview_boy);
            ((TextView) findCachedView(R.id.tv_index)).setTextColor(getResources().getColor(cn.ciciyy.cc.R.color.chatroom_seat_bg_boy_color));
        } else {
            ((ConstraintLayout) findCachedView(R.id.seat_num_layout)).setBackgroundResource(cn.ciciyy.cc.R.drawable.shape_bg_seat_textview_gril);
            ((TextView) findCachedView(R.id.tv_index)).setTextColor(getResources().getColor(cn.ciciyy.cc.R.color.app_theme_color));
        }
    }

    /**
     * 设置可用的空位置
     */
    @Override
    public void setSeatEmpty() {
        // The label is chosen from the current user before that user is replaced below, so the
        // previous RoomUser's seat number decides between the boy and girl label. When no user is
        // set, the label is left as it was. During a PK, battleSeatName is written instead.
        RoomUser currentUser = getUser();
        if(currentUser != null) {
            if(SeatGenderUtils.isBoySeat(currentUser.getSeatNum())) {
                TextView textView = (TextView) findCachedView(R.id.nickTv);
                if(textView != null) {
                    textView.setText(ChatRoomManager.getInstance().isInPk() ? battleSeatName : "男神位");
                }
            } else {
                TextView textView = (TextView) findCachedView(R.id.nickTv);
                if(textView != null) {
                    textView.setText(ChatRoomManager.getInstance().isInPk() ? battleSeatName : "女神位");
                }
            }
        }
        // The occupant is replaced by a fresh RoomUser that carries only this view's seat number
        // from getSeatNumber and seat state "0".
        RoomUser emptySeatUser = new RoomUser();
        emptySeatUser.setSeat(String.valueOf(getSeatNumber()));
        emptySeatUser.setSeatState(String.valueOf(0));
        setUser(emptySeatUser);

        AvatarView avatarView = (AvatarView) findCachedView(R.id.avatarView);
        if(avatarView != null) {
            FixCircleImageView fixCircleImageView = avatarView.avatar;
            if(fixCircleImageView != null) {
                fixCircleImageView.setImageResource(cn.ciciyy.cc.R.mipmap.bg_chat_room_seat_add_normal);
            }
        }

        AvatarView avatarView1 = (AvatarView) findCachedView(R.id.avatarView);
        if(avatarView1 != null) {
            avatarView1.cancelBorder();
        }

        // The mic state is cleared with null and the PK queue binding with null and -1. Then
        // startRipple and updateHeadViewTag add the decorations that only the empty look gets.
        setMicState(null);
        bindPkQueue(null, -1);

        startRipple();
        updateHeadViewTag();
    }

    @Override
    public void setSeatClosed() {
        // Unlike setSeatEmpty, this keeps the current RoomUser, shows the locked image, and
        // neither starts the ripple nor updates the head tag. The label rule is the same: the
        // user's gender label, or battleSeatName during a PK.
        RoomUser currentUser = getUser();
        if(currentUser != null) {
            if(SeatGenderUtils.isBoySeat(currentUser.getSeatNum())) {
                TextView textView = (TextView) findCachedView(R.id.nickTv);
                textView.setText(ChatRoomManager.getInstance().isInPk() ? battleSeatName : "男神位");
            } else {
                TextView textView = (TextView) findCachedView(R.id.nickTv);
                textView.setText(ChatRoomManager.getInstance().isInPk() ? battleSeatName : "女神位");
            }
        }

        AvatarView avatarView = (AvatarView) findCachedView(R.id.avatarView);
        if(avatarView != null) {
            FixCircleImageView fixCircleImageView = avatarView.avatar;
            if(fixCircleImageView != null) {
                fixCircleImageView.setImageResource(cn.ciciyy.cc.R.mipmap.bg_chat_room_seat_locked);
            }
        }

        AvatarView avatarView1 = (AvatarView) findCachedView(R.id.avatarView);
        if(avatarView1 != null) {
            avatarView1.cancelBorder();
        }

        setMicState(null);
        bindPkQueue(null, -1);
    }

    /**
     * The room rank picks the head tag. Empty gives the plain image, "1" gives the champion image,
     * and "2" or "3" gives the top image. Any other non-empty rank, for example "4", leaves
     * whatever image is already there.
     */
    private final void updateHeadViewTag() {
        String roomRank = ChatRoomManager.getInstance().getRoomRank();
        if(TextUtils.isEmpty(roomRank)) {
            ImageView imageView = (ImageView) findCachedView(R.id.iv_head_view_tag);
            if(imageView != null) {
                imageView.setImageResource(cn.ciciyy.cc.R.mipmap.icon_chat_room_seat_8_empty);
            }
        } else if(TextUtils.equals(roomRank, "1")) {
            ImageView imageView = (ImageView) findCachedView(R.id.iv_head_view_tag);
            if(imageView != null) {
                imageView.setImageResource(cn.ciciyy.cc.R.mipmap.icon_chat_room_seat_8_empty_champion);
            }
        } else if(TextUtils.equals(roomRank, "3") || TextUtils.equals(roomRank, "2")) {
            ImageView imageView = (ImageView) findCachedView(R.id.iv_head_view_tag);
            if(imageView != null) {
                imageView.setImageResource(cn.ciciyy.cc.R.mipmap.icon_chat_room_seat_8_empty_top);
            }
        }
    }

    /**
     * The label check is posted to nickTv's queue, so it runs on the UI thread after work already
     * queued there. Only a label still equal to battleSeatName is swapped back to the gender
     * label, so an occupant's real nickname is never overwritten.
     */
    public final void resetBattleState() {
        TextView nickTv = (TextView) findCachedView(R.id.nickTv);
        if(nickTv != null) {
            nickTv.post(new Runnable() {
                @Override
                public final void run() {
                    if (battleSeatName.equals(((TextView) RoomFriendsSeatView.this.findCachedView(R.id.nickTv)) != null ? ((TextView) RoomFriendsSeatView.this.findCachedView(R.id.nickTv)).getText() : null)) {
                        RoomUser currentUser = getUser();
                        if (currentUser != null) {
                            if (SeatGenderUtils.isBoySeat(currentUser.getSeatNum())) {
                                TextView nickTv = (TextView) findCachedView(R.id.nickTv);
                                if(nickTv != null) {
                                    nickTv.setText("男神位");
                                }
                            } else {
                                TextView nickTv = (TextView) findCachedView(R.id.nickTv);
                                if(nickTv != null) {
                                    nickTv.setText("女神位");
                                }
                            }
                        }
                    }
                }
            });
        }

        // The battle status icon is hidden, and the animation is stopped before its view is
        // hidden, so nothing keeps playing off screen.
        ImageView iv_team_battle_status = (ImageView) findCachedView(R.id.iv_team_battle_status);
        Intrinsics.checkNotNullExpressionValue(iv_team_battle_status, "iv_team_battle_status");
        iv_team_battle_status.setVisibility(View.GONE);

        LottieAnimationView lottie_lnjured = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
        Intrinsics.checkNotNullExpressionValue(lottie_lnjured, "lottie_lnjured");
        if (lottie_lnjured.isAnimating()) {
            ((LottieAnimationView) findCachedView(R.id.lottie_lnjured)).cancelAnimation();
        }
        ImageView lottie_lnjured2 = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
        Intrinsics.checkNotNullExpressionValue(lottie_lnjured2, "lottie_lnjured");
        lottie_lnjured2.setVisibility(View.GONE);


        // The saved charm and choice data are replayed. The bindSeat replay is skipped while
        // userSeatNum is still null, and bindChooseSeat accepts null. Both repeat their own isInPk
        // check, so they redraw only once ChatRoomManager no longer reports a PK. refreshHeartText
        // runs last.
        if(userSeatNum != null) {
            bindSeat(userSeatNum, seatData);
        }
        bindChooseSeat(chooseSeatData);
        refreshHeartText();

    }

    /**
     * INVISIBLE keeps the charm's space in the layout, so the seat does not shift.
     */
    public final void hideCharm() {
        LinearLayout ll_charm = (LinearLayout) findCachedView(R.id.ll_charm);
        Intrinsics.checkNotNullExpressionValue(ll_charm, "ll_charm");
        ll_charm.setVisibility(View.INVISIBLE);
    }

    public final void hideCap() {
        ImageView iv_cap = (ImageView) findCachedView(R.id.iv_cap);
        Intrinsics.checkNotNullExpressionValue(iv_cap, "iv_cap");
        iv_cap.setVisibility(View.INVISIBLE);
    }

    /**
     * SeatGenderUtils.levelOf turns the rank into a level. Level 1 picks the gender-specific _4
     * cap image, 2 picks _3, 3 picks _2 and 4 picks _1, and any other level hides the cap. For
     * example, level 2 on a boy seat sets ic_chatroom_friends_cap_boy_3 through setCapImg. The cap
     * variable is reused to hold the resource id.
     */
    public final void updateCapByRank(int seatNum, int rank) {
        if (ChatRoomManager.getInstance().isInPk()) {
            return;
        }
            boolean isBoy = SeatGenderUtils.isBoySeat(seatNum);
            int cap = SeatGenderUtils.levelOf(rank);
            switch (cap) {
                case 1:
                    if (isBoy) {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_boy_4;
                    } else {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_girl_4;
                    }
                    setCapImg(cap);
                    break;
                case 2:
                    if (isBoy) {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_boy_3;
                    } else {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_girl_3;
                    }
                    setCapImg(cap);
                    break;
                case 3:
                    if (isBoy) {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_boy_2;
                    } else {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_girl_2;
                    }
                    setCapImg(cap);
                    break;
                case 4:
                    if (isBoy) {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_boy_1;
                    } else {
                        cap = cn.ciciyy.cc.R.mipmap.ic_chatroom_friends_cap_girl_1;
                    }
                    setCapImg(cap);
                    break;
                default:
                    ImageView iv_cap = (ImageView) findCachedView(R.id.iv_cap);
                    Intrinsics.checkNotNullExpressionValue(iv_cap, "iv_cap");
                        iv_cap.setVisibility(4);
            }
    }

    /**
     * Sets the image and then makes the cap visible. During a PK it returns without changing
     * either.
     */
    private final void setCapImg(int img) {
        if (ChatRoomManager.getInstance().isInPk()) {
            return;
        }
        ((ImageView) findCachedView(R.id.iv_cap)).setImageResource(img);
        ImageView iv_cap = (ImageView) findCachedView(R.id.iv_cap);
        Intrinsics.checkNotNullExpressionValue(iv_cap, "iv_cap");
        iv_cap.setVisibility(View.VISIBLE);
    }

    /**
     * The choice container is collapsed with GONE here, while hideChooseState and hideNoChoose use
     * INVISIBLE and keep the layout space.
     */
    public final void showNoChoose() {
        if (ChatRoomManager.getInstance().isInPk()) {
            return;
        }
        RelativeLayout rl_choose_state = (RelativeLayout) findCachedView(R.id.rl_choose_state);
        if(rl_choose_state != null) {
            rl_choose_state.setVisibility(View.GONE);
        }
        RelativeLayout rl_no_choose = (RelativeLayout) findCachedView(R.id.rl_no_choose);
        if(rl_no_choose != null) {
            rl_no_choose.setVisibility(View.VISIBLE);
        }

    }

    public final void hideNoChoose() {
        RelativeLayout rl_no_choose = (RelativeLayout) findCachedView(R.id.rl_no_choose);
        if(rl_no_choose != null) {
            rl_no_choose.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideChooseState() {
        RelativeLayout rl_choose_state = (RelativeLayout) findCachedView(R.id.rl_choose_state);
        if(rl_choose_state != null) {
            rl_choose_state.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On an occupied seat this shows the choice container with a heart and hides the index text:
     * true gives the red heart, false the blue one. On an empty seat both the choice container and
     * the no-choice view are hidden.
     */
    public final void showChooseHeart(boolean boy) {
        if (ChatRoomManager.getInstance().isInPk()) {
            return;
        }
        if(!isEmpty()) {
            RelativeLayout rl_choose_state = (RelativeLayout) findCachedView(R.id.rl_choose_state);
            Intrinsics.checkNotNullExpressionValue(rl_choose_state, "rl_choose_state");
            rl_choose_state.setVisibility(View.VISIBLE);
            TextView tv_choose_index = (TextView) findCachedView(R.id.tv_choose_index);
            Intrinsics.checkNotNullExpressionValue(tv_choose_index, "tv_choose_index");
            tv_choose_index.setVisibility(View.INVISIBLE);
            ImageView iv_choose = (ImageView) findCachedView(R.id.iv_choose);
            Intrinsics.checkNotNullExpressionValue(iv_choose, "iv_choose");
            iv_choose.setVisibility(View.VISIBLE);
            ((ImageView) findCachedView(R.id.iv_choose)).setImageResource(boy ? cn.ciciyy.cc.R.mipmap.ic_chatroom_choose_heart_red : cn.ciciyy.cc.R.mipmap.icon_chatroom_choose_heart_blue);
        } else {
            hideChooseState();
            hideNoChoose();
        }

    }

    /**
     * 选择心动
     */
    public final void bindChooseSeat(@Nullable ChatRoomFriendsSeatDatas chooseSeat) {
        // The argument is stored before the PK check so resetBattleState can replay it. Null data
        // leaves the views unchanged. An empty seat, new-user data or index 0 hides both choice
        // views. For index 5, SeatGenderUtils.isBoyIndex(5) picks the heart colour and the index
        // text reads "5".
        this.chooseSeatData = chooseSeat;
        if (ChatRoomManager.getInstance().isInPk()) {
            return;
        }
        if(chooseSeat != null) {
            if(isEmpty() || chooseSeat.isNewUser || chooseSeat.index == 0) {
                RelativeLayout rl_choose_state = (RelativeLayout) findCachedView(R.id.rl_choose_state);
                Intrinsics.checkNotNullExpressionValue(rl_choose_state, "rl_choose_state");
                rl_choose_state.setVisibility(View.INVISIBLE);
                RelativeLayout rl_no_choose = (RelativeLayout) findCachedView(R.id.rl_no_choose);
                Intrinsics.checkNotNullExpressionValue(rl_no_choose, "rl_no_choose");
                rl_no_choose.setVisibility(View.INVISIBLE);
            } else {
                // showChooseHeart makes the container visible again and hides the index text. The
                // text therefore has to be set and made visible after that call, not before.
                RelativeLayout rl_choose_state = (RelativeLayout) findCachedView(R.id.rl_choose_state);
                Intrinsics.checkNotNullExpressionValue(rl_choose_state, "rl_choose_state");
                rl_choose_state.setVisibility(View.INVISIBLE);
                showChooseHeart(SeatGenderUtils.isBoyIndex(chooseSeat.index));
                TextView tv_choose_index = (TextView) findCachedView(R.id.tv_choose_index);
                Intrinsics.checkNotNullExpressionValue(tv_choose_index, "tv_choose_index");
                tv_choose_index.setText("" + String.valueOf(chooseSeat.index));
                TextView tv_choose_index2 = (TextView) findCachedView(R.id.tv_choose_index);
                Intrinsics.checkNotNullExpressionValue(tv_choose_index2, "tv_choose_index");
                tv_choose_index2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Swaps the label to battleSeatName only when nickTv shows exactly one of the two gender
     * labels and a user is set. A real nickname is left alone. Both gender branches write the same
     * value.
     */
    public final void restoreBattleName() {
        TextView nickTv = (TextView) findCachedView(R.id.nickTv);
        if ("男神位".equals(nickTv != null ? nickTv.getText() : null) || "女神位".equals(((TextView) findCachedView(R.id.nickTv)) != null ? ((TextView) findCachedView(R.id.nickTv)).getText() : null)) {
            RoomUser currentUser = getUser();
            if (currentUser != null) {
                if (SeatGenderUtils.isBoySeat(currentUser.getSeatNum())) {
                    TextView nickTv2 = (TextView) findCachedView(R.id.nickTv);
                    if(nickTv2 != null) {
                        nickTv2.setText(battleSeatName);
                    }
                } else {
                    TextView nickTv2 = (TextView) findCachedView(R.id.nickTv);
                    if(nickTv2 != null) {
                        nickTv2.setText(battleSeatName);
                    }
                }
            }
        }
    }

    /**
     * The status string picks one of three looks, and any status other than empty, "1", "2" or "3"
     * leaves every view as it was. The MVP image variants are used only when isMvp is exactly "1".
     */
    public final void updateTeamBattleStatus(@NotNull TeamBattleData.SeatNumBean seatNumBeans) {
        Intrinsics.checkNotNullParameter(seatNumBeans, "seatNumBean");
        // Empty or "1": the animation is stopped and hidden, and the status icon is shown only for
        // an MVP.
        if (TextUtils.isEmpty(seatNumBeans.status) || "1".equals(seatNumBeans.status)) {
            LottieAnimationView lottie_lnjured = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
            Intrinsics.checkNotNullExpressionValue(lottie_lnjured, "lottie_lnjured");
            if (lottie_lnjured.isAnimating()) {
                ((LottieAnimationView) findCachedView(R.id.lottie_lnjured)).cancelAnimation();
            }
            if(TextUtils.isEmpty(seatNumBeans.isMvp) || !Intrinsics.areEqual("1", seatNumBeans.isMvp)) {
                ImageView iv_team_battle_status = (ImageView) findCachedView(R.id.iv_team_battle_status);
                Intrinsics.checkNotNullExpressionValue(iv_team_battle_status, "iv_team_battle_status");
                iv_team_battle_status.setVisibility(View.GONE);
            } else {
                ImageView iv_team_battle_status = (ImageView) findCachedView(R.id.iv_team_battle_status);
                Intrinsics.checkNotNullExpressionValue(iv_team_battle_status, "iv_team_battle_status");
                iv_team_battle_status.setVisibility(View.VISIBLE);
                ((ImageView) findCachedView(R.id.iv_team_battle_status)).setImageResource(cn.ciciyy.cc.R.mipmap.ic_team_battle_mvp);
            }
            ImageView lottie_lnjured2 = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
            Intrinsics.checkNotNullExpressionValue(lottie_lnjured2, "lottie_lnjured");
            lottie_lnjured2.setVisibility(View.GONE);
        } else if("2".equals(seatNumBeans.status)) {
            ImageView iv_team_battle_status = (ImageView) findCachedView(R.id.iv_team_battle_status);
            Intrinsics.checkNotNullExpressionValue(iv_team_battle_status, "iv_team_battle_status");
            iv_team_battle_status.setVisibility(View.VISIBLE);

            ImageView lottie_lnjured = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
            Intrinsics.checkNotNullExpressionValue(lottie_lnjured, "lottie_lnjured");
            lottie_lnjured.setVisibility(View.VISIBLE);

            LottieAnimationView lottie_lnjured2 = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
            Intrinsics.checkNotNullExpressionValue(lottie_lnjured2, "lottie_lnjured");
            if(!lottie_lnjured2.isAnimating()) {
                ((LottieAnimationView) findCachedView(R.id.lottie_lnjured)).playAnimation();
            }
            if(TextUtils.isEmpty(seatNumBeans.isMvp) || !Intrinsics.areEqual("1", seatNumBeans.isMvp)) {
                ((ImageView) findCachedView(R.id.iv_team_battle_status)).setImageResource(cn.ciciyy.cc.R.mipmap.ic_team_battle_lnjured);
            } else {
                ((ImageView) findCachedView(R.id.iv_team_battle_status)).setImageResource(cn.ciciyy.cc.R.mipmap.ic_team_battle_mvp_lnjured);
            }

        } else if("3".equals(seatNumBeans.status)) {
            // "3": the status icon stays visible with a killed image, and the animation is stopped
            // and hidden.
            ImageView iv_team_battle_status = (ImageView) findCachedView(R.id.iv_team_battle_status);
            Intrinsics.checkNotNullExpressionValue(iv_team_battle_status, "iv_team_battle_status");
            iv_team_battle_status.setVisibility(View.VISIBLE);

            LottieAnimationView lottie_lnjured = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
            Intrinsics.checkNotNullExpressionValue(lottie_lnjured, "lottie_lnjured");
            if(lottie_lnjured.isAnimating()) {
                ((LottieAnimationView) findCachedView(R.id.lottie_lnjured)).cancelAnimation();
            }
            ImageView lottie_lnjured2 = (LottieAnimationView) findCachedView(R.id.lottie_lnjured);
            Intrinsics.checkNotNullExpressionValue(lottie_lnjured2, "lottie_lnjured");
            lottie_lnjured2.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(seatNumBeans.isMvp) && Intrinsics.areEqual("1", seatNumBeans.isMvp)) {
                ((ImageView) findCachedView(R.id.iv_team_battle_status)).setImageResource(cn.ciciyy.cc.R.mipmap.ic_team_battle_mvp_killed);
            } else {
                ((ImageView) findCachedView(R.id.iv_team_battle_status)).setImageResource(cn.ciciyy.cc.R.mipmap.ic_team_battle_killed);
            }

        }
    }

    @Nullable
    public final AvatarView getAvatarView() {
        return (AvatarView) findCachedView(R.id.avatarView);
    }

    @Nullable
    public final ChatRoomFriendsSeatDatas getSeatData() {
        return seatData;
    }

    /**
     * Stores the data without redrawing. It takes effect on the next bindSeat replay in
     * resetBattleState, and only while userSeatNum is non-null.
     */
    public final void setSeatData(@Nullable ChatRoomFriendsSeatDatas seatData) {
        this.seatData = seatData;
    }

    @NotNull
    public final String getBattleSeatName() {
        return battleSeatName;
    }

    /**
     * Only later label writes use the new value. A label already showing the old name is no longer
     * matched by resetBattleState.
     */
    public final void setBattleSeatName(@NotNull String battleSeatName) {
        Intrinsics.checkNotNullParameter(battleSeatName, "<set-?>");
        this.battleSeatName = battleSeatName;
    }

    public final int getSeatNum() {
        return seatNum;
    }

    /**
     * Does not call refreshIndexView, so tv_index keeps the old number until onSeatNumberChanged
     * runs.
     */
    public final void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    @Nullable
    public final ChatRoomFriendsSeatDatas getChooseSeatData() {
        return chooseSeatData;
    }

    /**
     * Stores the data without redrawing. resetBattleState passes it to bindChooseSeat.
     */
    public final void setChooseSeatData(@Nullable ChatRoomFriendsSeatDatas chooseSeatData) {
        this.chooseSeatData = chooseSeatData;
    }

    @Nullable
    public final Integer getUserSeatNum() {
        return userSeatNum;
    }

    /**
     * Setting null stops resetBattleState from replaying bindSeat.
     */
    public final void setUserSeatNum(@Nullable Integer userSeatNum) {
        this.userSeatNum = userSeatNum;
    }
}
