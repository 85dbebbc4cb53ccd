/*
 * Builds the rows of a chat-room ranking list for a ListView-style adapter. Each row shows rank,
 * avatar, room name, follow button, live badge and online count. getView reuses a row's ViewHolder
 * through the view tag and rebinds all data and click handlers for the current bean. Clicks are
 * forwarded to an optional OnRankItemListener, and each handler checks for null, so the listener
 * can be set at any time.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.net.bean.resp.RespRealRank;
import com.elnedex.yuebaobao.ui.view.AvatarView;

import java.util.List;

public class ChatRoomRealRankAdapter extends ListAdapter<RespRealRank.RankListBean> {

    private OnRankItemListener listener;

    public ChatRoomRealRankAdapter(Context context, List<RespRealRank.RankListBean> mList) {
        super(context, mList);
    }

    public void setListener(OnRankItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated only when there is no recycled view; its holder is stored as the
        // tag so later calls can skip the view lookups.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_chatroom_real_rank, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The displayed rank is offset by four, so position 0 shows "4".
        viewHolder.mTvNum.setText((position + 4) + "");

        // 数据对象
        final RespRealRank.RankListBean bean = getItem(position);
        viewHolder.mIvHeadView.setAvatarUrl(bean.headImg, ImageStyle.SIZE_200);
        viewHolder.mTvName.setText(bean.roomName);

        // 是否收藏
        if (TextUtils.equals(bean.isAttention, "1")) {
            // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned whether or
            // not the room is followed.
            viewHolder.mIvCollect.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.equals(UserSession.getInstance().getUserId(), bean.userId)) {
                viewHolder.mIvCollect.setVisibility(View.VISIBLE);
                viewHolder.mIvCollect.setImageResource(R.mipmap.ic_hot_attention);

                AppUtils2.hideIfCurrentUser(bean.userId, viewHolder.mIvCollect);
            } else {
                viewHolder.mIvCollect.setVisibility(View.INVISIBLE);
            }
        }

        // Handlers are reattached on every call so a recycled row reports its current position and
        // bean, not those captured for an earlier item.
        viewHolder.mIvCollect.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCollectClick(position, bean);
            }
        });

        // Tapping the row enters the room only when roomState is "1"; otherwise it opens the user.
        // Tapping the avatar always opens the user.
        viewHolder.rootView.setOnClickListener(view -> {
            if (listener != null) {
                if (TextUtils.equals(bean.roomState, "1")) {
                    listener.onEnterRoom(bean.roomId);
                } else {
                    listener.onUserClick(bean.userId);
                }
            }
        });

        viewHolder.mIvHeadView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUserClick(bean.userId);
            }
        });

        // 是否在直播
        if (TextUtils.equals(bean.roomState, "1")) {
            GlideApp.with(getContext()).load(R.mipmap.ic_chatroom_living2).into(viewHolder.mIvLive);
            viewHolder.mRlLive.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRlLive.setVisibility(View.INVISIBLE);
        }

        // 在线人数
        viewHolder.mTvOnline.setText(bean.onlineNumber + "人");

        //处理会员显示
        MemberViewUtils.bindMember(bean.respMember, null, viewHolder.mIvHeadView, viewHolder.mTvName, "#444444");

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.iv_head_view)
        AvatarView mIvHeadView;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_collect)
        ImageView mIvCollect;
        @Bind(R.id.rl_live)
        RelativeLayout mRlLive;
        @Bind(R.id.iv_live)
        ImageView mIvLive;
        @Bind(R.id.tv_online)
        TextView mTvOnline;

        /**
         * Not bound by id. The constructor keeps the row's root view here so getView can attach
         * the row click handler.
         */
        View rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            rootView = view;
        }
    }

    /**
     * Receives the three kinds of row clicks. onCollectClick also gets the position and bean so
     * the caller can update that item.
     */
    public interface OnRankItemListener {
        void onEnterRoom(String roomId);

        void onUserClick(String userId);

        void onCollectClick(int position, RespRealRank.RankListBean bean);
    }

}
