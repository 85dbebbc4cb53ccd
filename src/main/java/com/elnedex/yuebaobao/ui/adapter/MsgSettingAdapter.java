/*
 * Shows message-setting entries as rows, each with a name and either an on/off switch or a
 * placeholder text. Rows whose isBoolean is "1" get a switch whose checked state mirrors isTrue.
 * Flipping the switch writes "1" or "2" back into that same entity and then notifies the listener
 * set through setListener, so the entity list always holds the current choices. The last row hides
 * its divider.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;

import java.util.List;

public class MsgSettingAdapter extends BaseDataAdapter<RespMsgSetConfig.MsgListEntity, MsgSettingAdapter.MsgSettingViewHolder> {

    @Override
    protected MsgSettingViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_msg_setting, parent, false);
        return new MsgSettingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgSettingViewHolder holder, int position) {
        RespMsgSetConfig.MsgListEntity msgListEntity = getItem(position);
        holder.nameView.setText(msgListEntity.name);
        // Any other isBoolean value, null included, takes the placeholder branch.
        if (TextUtils.equals(msgListEntity.isBoolean, "1")) {
            holder.switchView.setVisibility(View.VISIBLE);
            holder.noneView.setVisibility(View.GONE);
            // The old listener is cleared before the checked state is set, so a recycled holder's
            // old listener does not receive this change.
            holder.switchView.setOnCheckedChangeListener(null);
            holder.switchView.setChecked(TextUtils.equals(msgListEntity.isTrue, "1"));
            holder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The entity object itself is changed before the callback, so the listener
                // receives the new value; "2" is what is written for off.
                msgListEntity.isTrue = isChecked ? "1" : "2";
                if (listener != null) listener.onSwitchChanged(msgListEntity);
            });
        } else {
            holder.noneView.setVisibility(View.VISIBLE);
            holder.switchView.setVisibility(View.GONE);
        }

        // Example: with 4 items only position 3 hides its divider; both branches set visibility
        // because holders are recycled.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    public MsgSettingAdapter(Context context, List<RespMsgSetConfig.MsgListEntity> list) {
        super(context, list);
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(RespMsgSetConfig.MsgListEntity entity);
    }

    static class MsgSettingViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, noneView;
        SwitchCompat switchView;

        View dividerView;

        public MsgSettingViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            noneView = itemView.findViewById(R.id.tv_msg_setting_none);
            switchView = itemView.findViewById(R.id.switch_msg_setting);
            dividerView = itemView.findViewById(R.id.v_divider);
        }
    }

    /**
     * Optional; while null, switch changes only update the entity.
     */
    private OnSwitchChangedListener listener;

    public void setListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }
}
