/*
 * Shows reward tasks as RecyclerView rows, one per task bean. A full bind fills the reward,
 * description and title, then bindAction picks the button's label, colors, background and click
 * handler from the finish count and status, and loads the icon. A partial rebind with the payload
 * "btn" reruns only bindAction. Clicking a claimable task posts an EventReceiveTaskGold on the
 * default EventBus. Clicking an unfinished task dispatches on linkType in handleLinkClick, where
 * one case calls the listener given to setListener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.eventbus.EventReceiveTaskGold;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoldTaskAdapter extends BaseRecyclerAdapter<RespScoreTask.TaskListBean> {

    private OnTaskActionListener listener;
    /**
     * Forwarded unchanged in every EventReceiveTaskGold posted from this adapter.
     */
    private int taskType;

    public GoldTaskAdapter(Context context, List<RespScoreTask.TaskListBean> data, int taskType) {
        super(context, data);
        this.taskType = taskType;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gold_task, parent, false);
        return new TaskHolder(view);
    }

    @Override
    protected void bindDataViewHolder(final RecyclerView.ViewHolder holder, int position, int itemType) {
        final TaskHolder viewHolder = (TaskHolder) holder;
        final RespScoreTask.TaskListBean data = getItem(position);
        viewHolder.mItvRewardCount.setText(data.rewardDesc);
        // A null or empty description hides the view, so the row collapses instead of showing a
        // blank line.
        if (TextUtils.isEmpty(data.taskDesc)) {
            viewHolder.mTvDesc.setVisibility(View.GONE);
        } else {
            viewHolder.mTvDesc.setVisibility(View.VISIBLE);
            viewHolder.mTvDesc.setText(data.taskDesc);
        }
        if (!TextUtils.isEmpty(data.name)) {
            StringBuilder title = new StringBuilder(data.name);
            // The progress suffix appears only for multi-step tasks: name "Invite" with taskSize 3
            // and finishSize 1 shows "Invite(1/3)", while taskSize 1 shows just "Invite".
            if (data.taskSize > 1) {
                title.append("(");
                title.append(data.finishSize);
                title.append("/");
                title.append(data.taskSize);
                title.append(")");
            }
            viewHolder.mTvTitle.setText(title.toString());
        }
        bindAction(viewHolder, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the row is fully rebound. Otherwise only the first payload is checked:
        // "btn" refreshes the button, colors and icon but leaves the title and description as they
        // are, and any other payload does nothing.
        if (CollectionUtils.isNullOrEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            Object object = payloads.get(0);
            if (object == null) {
                return;
            }
            if (object instanceof String && TextUtils.equals((String) object, "btn")) {
                RespScoreTask.TaskListBean data = getItem(position);
                bindAction((TaskHolder) holder, data);
            }
        }
    }

    @Override
    protected int getDataViewType(int position) {
        // Every row uses one view type, and no type spans the full width.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    private void bindAction(TaskHolder holder, final RespScoreTask.TaskListBean data) {
        // The task counts as complete once finishSize reaches or passes taskSize: 3/3 and 4/3 take
        // this branch, 2/3 takes the else branch.
        if (data.taskSize <= data.finishSize) {
            // Status "3" gets grey styling and no click handler. Clearing the listener here also
            // drops a handler left behind by a recycled row.
            if (TextUtils.equals(data.status, "3")) {
                holder.mBtnAction.setText("已领取");
                holder.mTvTitle.setTextColor(0xff999999);
                holder.mBtnAction.setTextColor(0xff999999);
                holder.mItvRewardCount.setTextColor(0xff333333);
                holder.mBtnAction.setBackgroundResource(R.mipmap.ic_task_btn_ok);
                holder.mBtnAction.setOnClickListener(null);
            } else {
                holder.mBtnAction.setText("领奖");
                holder.mBtnAction.setTextColor(Color.WHITE);
                holder.mItvRewardCount.setTextColor(0xff424261);
                holder.mBtnAction.setBackgroundResource(R.mipmap.ic_task_btn_get_price);
                holder.mTvTitle.setTextColor(0xff333333);
                // The handler captures this row's bean, so a click always claims the task it was
                // bound with, along with the adapter's taskType. It also reports a click behavior
                // tagged with the task id.
                holder.mBtnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new EventReceiveTaskGold(data, taskType));

                        // 埋点
                        UserApi.reportBehavior("任务中心", null, "点击", "任务", data.id);
                    }
                });
            }
        } else {
            // Unfinished tasks get the outlined style, and the click leads to the task's link
            // target instead of claiming.
            holder.mBtnAction.setText("去完成");
            holder.mTvTitle.setTextColor(0xff333333);
            holder.mBtnAction.setTextColor(0xff8179f7);
            holder.mItvRewardCount.setTextColor(0xff424261);
            holder.mBtnAction.setBackgroundResource(R.mipmap.ic_task_btn_normal_bg);
            holder.mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleLinkClick(data);
                }
            });
        }

        // The icon is reloaded on every bind, including "btn" payload rebinds. The default avatar
        // resource shows while the image loads.
        String iconStr = data.icon;
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(iconStr, ImageConfig.ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId())
                .into(holder.mIvIcon);
    }

    private void handleLinkClick(RespScoreTask.TaskListBean data) {
        if (TextUtils.isEmpty(data.linkType)) {
            return;
        }
        // A two-step mapping: the strings "1" to "6" become 0 to 5. Any other linkType keeps -1,
        // which matches no case below, so the click is ignored.
        int result = -1;
        switch (data.linkType) {
            case "1":
                result = 0;
                break;
            case "2":
                result = 1;
                break;
            case "3":
                result = 2;
                break;
            case "4":
                result = 3;
                break;
            case "5":
                result = 4;
                break;
            case "6":
                result = 5;
                break;
        }
        switch (result) {
            case 0:
                ActivityNavigator.openFriendShare(context);
                break;
            case 1:
                // The adapter leaves this action to its owner; nothing happens if no listener is
                // set.
                if (listener != null) {
                    listener.onTaskAction();
                }
                break;
            case 2:
                ActivityNavigator.openRecharge(context);
                break;
            case 3:
                // linkContent is used as the room id, passed together with the fixed value "30".
                ActivityNavigator.enterChatRoomById(data.linkContent, "30", context);
                break;
            case 4:
                // Opens the main screen on tab index 2.
                ActivityNavigator.openMainWithTab(context, 2);
                break;
            case 5:
                // the link may carry a ${userId} placeholder for the current user
                String url = data.linkContent.replace("${userId}", AccountManager.UserSession.getInstance().getUserId());
                // For example, linkContent "a=${userId}" for user 42 becomes "a=42"; the title is
                // passed as an empty string.
                ActivityNavigator.openHtmlWebView(context, url, "");
                break;
        }
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the generated
     * ViewBinder, so they are ready before any bind call.
     */
    static class TaskHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.itv_reward_count)
        ImageTextView mItvRewardCount;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.btn_action)
        AppCompatButton mBtnAction;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnTaskActionListener listener) {
        // The field is read only when a click happens, so replacing or clearing it affects rows
        // that are already bound.
        this.listener = listener;
    }

    public interface OnTaskActionListener {
        void onTaskAction();
    }
}
