/*
 * Binds friend entries into rows that can be checked, each showing a nickname, sex and age, an id
 * badge, an avatar and a checkbox. The selection is stored on each entity's isSelect flag. Every
 * checkbox tap writes that flag and then tells the optional OnContactSelectListener, so the list
 * itself is the source of truth when rows are rebound. There is one view type, built from
 * item_selecte_contact and wrapped in BaseViewHolder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ContactSelectAdapter extends BaseRecyclerAdapter<RespMyContactList.FriendEntity> {

    /**
     * Optional; taps are still saved to the entity when it is null.
     */
    public OnContactSelectListener listener;
    /**
     * 描边宽度
     */
    private int strokeWidth;

    public ContactSelectAdapter(Context context, List<RespMyContactList.FriendEntity> list) {
        super(context, list);
        // Converted once from 0.35dp to whole pixels, so every bind reuses the same value.
        strokeWidth = DensityUtils.dpToPxRounded(context, 0.35f);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        RespMyContactList.FriendEntity item = getItem(position);
        BaseViewHolder vh = (BaseViewHolder) holder;
        TextView nickNameTv = vh.getView(R.id.tv_nick);
        // The thin stroke together with FILL_AND_STROKE makes the nickname look slightly heavier
        // than plain fill would.
        nickNameTv.getPaint().setStrokeWidth(strokeWidth);
        nickNameTv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        nickNameTv.setText(item.nickName);
        SexAndAgeView textView = vh.getView(R.id.tv_sex_and_age);
        textView.setSexAndAgeFromString(item.sex, item.age);
        PersonIdView idTv = vh.getView(R.id.pv_number);
        // Called before bind, presumably so the badge knows its source before it draws the id with
        // the given color.
        idTv.setFrom(1);
        idTv.bind(item.identityId, item.idNoLevel, R.color.text_gift_wall_id);

        ImageView headImg = vh.getView(R.id.civ_headimg);
        GlideApp.with(context)
               .load(ImageUrlUtils.resolveImageUrl(item.headImg, ImageStyle.SIZE_300))
               .placeholder(AvatarCache.getDefaultAvatarResId())
               .into(headImg);

        CheckBox checkBox = vh.getView(R.id.cb_select);
        // The box is restored from the entity on each bind, so a recycled row shows this item's
        // state and not the previous one's.
        checkBox.setChecked(item.isSelect);
        // A click listener rather than a change listener: setChecked above does not fire it.
        // Because CompoundButton toggles before it calls click listeners, isChecked already holds
        // the new state here.
        checkBox.setOnClickListener(view -> {
            item.isSelect = checkBox.isChecked();
            if (null != listener)
                listener.onSelect(item, checkBox.isChecked());
        });
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selecte_contact, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every row uses one view type.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // The array lists no view types.
        return new int[0];
    }

    public void setOnContactSelectListener(OnContactSelectListener listener) {
        this.listener = listener;
    }

    public interface OnContactSelectListener {
        void onSelect(RespMyContactList.FriendEntity entity, boolean isSelect);
    }
}
