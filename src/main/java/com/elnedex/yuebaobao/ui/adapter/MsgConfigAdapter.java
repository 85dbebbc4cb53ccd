package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;

import java.util.List;

/**
 * The groups of the message settings screen: each group shows its title and its switch rows (a
 * MsgSettingAdapter). A group without rows (the local notification row) shows its typeId as the
 * state text and opens the system notification settings when tapped.
 */
public class MsgConfigAdapter extends BaseDataAdapter<RespMsgSetConfig.MsgConfigListEntity, MsgConfigAdapter.MsgConfigViewHolder> {

    private MsgSettingAdapter.OnSwitchChangedListener listener;

    public MsgConfigAdapter(Context context, List<RespMsgSetConfig.MsgConfigListEntity> list) {
        super(context, list);
    }

    public void setListener(MsgSettingAdapter.OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    public List<RespMsgSetConfig.MsgConfigListEntity> getData() {
        return items;
    }

    @Override
    protected MsgConfigViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_msg_config, parent, false);
        return new MsgConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgConfigViewHolder holder, int position) {
        RespMsgSetConfig.MsgConfigListEntity entity = getItem(position);
        holder.typeNameView.setText(entity.typeName);
        holder.typeNameView.setVisibility(TextUtils.isEmpty(entity.typeName) ? View.GONE : View.VISIBLE);
        // Only a null msgList makes the notification row; an empty list takes the other branch and
        // shows an empty inner list.
        if (entity.msgList == null) {
            holder.stateView.setVisibility(View.VISIBLE);
            holder.stateView.setText(entity.typeId);
            holder.msgListView.setVisibility(View.GONE);
            // Rows are recycled, so both branches set or clear the click listener; otherwise a
            // reused row could still open the settings.
            holder.itemView.setOnClickListener(v -> openNotificationSettings(v.getContext()));
        } else {
            holder.stateView.setVisibility(View.GONE);
            holder.msgListView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            // A new inner adapter is made on every bind and takes the listener held at this
            // moment, so setListener reaches only rows bound after it.
            MsgSettingAdapter adapter = new MsgSettingAdapter(context, entity.msgList);
            adapter.setListener(listener);
            holder.msgListView.setAdapter(adapter);
        }
    }

    private static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a context that is not an activity needs this flag, and the
        // view's context may be either.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static class MsgConfigViewHolder extends RecyclerView.ViewHolder {
        TextView typeNameView, stateView;
        RecyclerView msgListView;

        MsgConfigViewHolder(View itemView) {
            super(itemView);
            typeNameView = itemView.findViewById(R.id.tv_type_name);
            stateView = itemView.findViewById(R.id.tv_type_state);
            msgListView = itemView.findViewById(R.id.rv_msg_list);
            msgListView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The inner list does not scroll by itself, so the outer list carries every scroll
            // gesture.
            msgListView.setNestedScrollingEnabled(false);
        }
    }
}
