/*
 * Fills and clears the eleven view fields of HomeSearchAdapter.ViewHolder. bind finds each view by
 * id in the source object and fails with the field's description if it is missing. It then casts
 * the view to the field's declared type and assigns it. unbind nulls the same eleven fields.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the class name
 * must stay in step with the holder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ChatRoomIdView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

public class HomeSearchAdapter$ViewHolder$$ViewBinder<T extends HomeSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object object) {

        // roomView uses iv_head_view while avatarView uses avatar. The adapter shows one and hides
        // the other depending on the row type, so the layout must contain both.
        t.roomView = finder.castView(finder.findRequiredView(object, R.id.iv_head_view, "field 'roomView'"), R.id.iv_head_view, "field 'roomView'");
        t.avatarView = finder.castView(finder.findRequiredView(object, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
        t.mTvNickName = finder.castView(finder.findRequiredView(object, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        t.mVSexAge = finder.castView(finder.findRequiredView(object, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        t.mTvVipLevel = finder.castView(finder.findRequiredView(object, R.id.tv_vip_level, "field 'mTvVipLevel'"), R.id.tv_vip_level, "field 'mTvVipLevel'");
        t.mTvPersonId = finder.castView(finder.findRequiredView(object, R.id.tv_person_id_show, "field 'mTvPersonId'"), R.id.tv_person_id_show, "field 'mTvPersonId'");
        t.mTvChatRoomIdShow = finder.castView(finder.findRequiredView(object, R.id.tv_chatroom_id_show, "field 'mTvChatRoomIdShow'"), R.id.tv_chatroom_id_show, "field 'mTvChatRoomIdShow'");
        // mIvAttention is the button that AttentionCallback hides after a successful request, so
        // it must be bound before any click.
        t.mIvAttention = finder.castView(finder.findRequiredView(object, R.id.iv_attention, "field 'mIvAttention'"), R.id.iv_attention, "field 'mIvAttention'");
        t.mIvMore = finder.castView(finder.findRequiredView(object, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
        // nobilityIv and anchorIv are required as well, even though room rows only ever hide them.
        t.nobilityIv = finder.castView(finder.findRequiredView(object, R.id.nobilityIv, "field 'nobilityIv'"), R.id.nobilityIv, "field 'nobilityIv'");
        t.anchorIv = finder.castView(finder.findRequiredView(object, R.id.anchorIv, "field 'anchorIv'"), R.id.anchorIv, "field 'anchorIv'");
    }
    @Override
    public void unbind(T t) {
        // Every field bound above is cleared here; a field added to bind needs a matching line
        // here.
        t.roomView = null;
        t.avatarView = null;
        t.mTvNickName = null;
        t.mVSexAge = null;
        t.mTvVipLevel = null;
        t.mTvPersonId = null;
        t.mTvChatRoomIdShow = null;
        t.mIvAttention = null;
        t.mIvMore = null;
        t.nobilityIv = null;
        t.anchorIv = null;
    }
}
