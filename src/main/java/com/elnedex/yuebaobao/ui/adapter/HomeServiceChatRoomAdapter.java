/*
 * Shows home-page chat rooms in a RecyclerView, one item per ChatRoomEntity, each with the
 * manager's avatar, a living icon and the room name. Tapping an item calls enterRoom. If
 * RoomEntranceController already holds a room, that room is reopened; otherwise
 * ChatRoomOpenPresenter is asked to open the tapped room, with a retry using a password from
 * ChatRoomPwdDialog when one is required. The resulting response is then handed to
 * RoomEntranceController. When the context is MainActivity, the tap also stores origin data in
 * MemoryCache and reports an event, and the id from setSourceId is sent along with the open
 * request.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV2.ChatRoomEntity;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class HomeServiceChatRoomAdapter extends RecyclerView.Adapter<HomeServiceChatRoomAdapter.RoomHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ChatRoomEntity> rooms;
    public OnItemClickListener itemClickListener;

    public HomeServiceChatRoomAdapter(List<ChatRoomEntity> rooms, Context context) {
        this.rooms = rooms;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_fragment_home_service_chatroom_inner, parent, false);
        return new RoomHolder(view);
    }

    /**
     * Sent as the entrance source only for taps inside MainActivity on rooms whose manager id is
     * not empty.
     */
    private String sourceId;

    public void setSourceId(String id) {
        this.sourceId = id;
    }

    @Override
    public void onBindViewHolder(RoomHolder holder, final int position) {
        final ChatRoomEntity room = rooms.get(position);
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(room.managerHeadImg, ImageStyle.SIZE_300))
                .centerCrop().format(DecodeFormat.PREFER_RGB_565)
                .override(200, 200)
                .into(holder.mIvHead);
        holder.mTvNick.setText(room.roomName);
        GlideApp.with(holder.mIvLiving)
                .load(Integer.valueOf(R.mipmap.ic_home_service_living))
                .into(holder.mIvLiving);
        holder.itemView.setOnClickListener(v -> ChatRoomNavigator.openChatRoom(room.roomId, context));
        // Only this listener stays attached, because setOnClickListener keeps just the last
        // listener set.
        holder.itemView.setOnClickListener(v -> {
            enterRoom(room.roomId, room.managerUserId);
            // Origin data is cached only when the host is MainActivity, so taps from other hosts
            // leave earlier MemoryCache values unchanged.
            if (context instanceof MainActivity) {
                MemoryCache.put("chatRoomFromPage", "firstPage");
                MemoryCache.put("chatRoomFromNick", room.nickName);
                MemoryCache.put("enterFollowUserId", room.managerUserId);
                ((BaseActivity) context).reportEvent("\u9996\u9875V2", "", "\u70b9\u51fb", new String[]{"\u804a\u5929\u5ba4", room.roomId});
            }
            // The position passed here is the one captured at bind time, not re-read when the
            // click happens.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, room);
            }
        });
    }

    //进入聊天室
    String enterPage;
    String enterSource;
    String enterUserId;

    /**
     * Clears enterPage, enterSource and enterUserId on every call so values from a previous tap
     * never carry over. They are filled only when managerUserId is non-empty and the context is
     * MainActivity; for example, a tap inside another activity sends three empty strings.
     */
    private void enterRoom(String roomId, String managerUserId) {
        enterPage = "";
        enterSource = "";
        enterUserId = "";

        if (!TextUtils.isEmpty(managerUserId) && context instanceof MainActivity) {
            enterPage = "index";
            enterSource = sourceId;
            enterUserId = managerUserId;
        }

        // When a chat room id is already held, the stored in-come data is reused and roomId is
        // ignored.
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            RespChatRoomInCome roomInCome = RoomDataCenter.getInstance().getInCome();
            ActivityNavigator.enterChatRoomSimple(context, roomInCome);
        } else {
            ChatRoomOpenPresenter.openRoomWithCallback(context, roomId, "", "1", enterPage, enterSource, enterUserId, new ChatRoomOpenPresenter.RoomEnterCallback() {
                @Override
                public void onResult(RespChatRoomInCome response) {
                    // showTxt is cached only for a non-null response, but openChatRoom still
                    // receives the response even when it is null.
                    if (response != null) MemoryCache.put("DEFAULT_TEXT_KEY", response.showTxt);
                    openChatRoom(response);
                }

                @Override
                public void onPasswordRequired() {
                    ChatRoomPwdDialog dialog = new ChatRoomPwdDialog();
                    // The retry reuses the same entrance fields and the same roomId; a second
                    // password request gets no handling.
                    dialog.setListener(pwd -> {
                        // 重新请求进入房间接口
                        ChatRoomOpenPresenter.openRoomWithCallback(context, roomId, pwd, "1", enterPage, enterSource, enterUserId, new ChatRoomOpenPresenter.RoomEnterCallback() {
                            @Override
                            public void onResult(RespChatRoomInCome response) {
                                if (response != null) MemoryCache.put("DEFAULT_TEXT_KEY", response.showTxt);
                                openChatRoom(response);
                            }

                            @Override
                            public void onPasswordRequired() {
                            }
                        });
                    });
                    // Requires the context to be a BaseActivity, otherwise the cast throws
                    // ClassCastException.
                    dialog.show(((BaseActivity) context).getSupportFragmentManager(), "pwd");
                }
            });
        }
    }

    /**
     * 开始进入房间
     */
    private void openChatRoom(RespChatRoomInCome inCome) {
        RoomEntranceController.getInstance().enterChatRoom(context, inCome);
    }

    /**
     * Only the list reference is replaced; no change notification is sent from here.
     */
    public void setRooms(List<ChatRoomEntity> rooms) {
        this.rooms = rooms;
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView mIvHead;
        @Bind(R.id.iv_living_bg)
        ImageView mIvLivingBg;
        @Bind(R.id.iv_living)
        ImageView mIvLiving;
        @Bind(R.id.tv_nick)
        TextView mTvNick;

        public RoomHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, ChatRoomEntity room);
    }
}
