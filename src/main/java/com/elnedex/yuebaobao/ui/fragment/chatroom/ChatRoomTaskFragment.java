/*
 * Loads one kind of chat-room task through the injected presenter and lists it in a RecyclerView.
 * setTaskType must run before initData, because initData throws a NullPointerException when no
 * type is set. The presenter answers with showResult, which builds a fresh adapter over the
 * returned list, hooks up the claim listener and attaches it. A claim tap asks the presenter to
 * remove the task and logs a statistics event. showChatRoomState then marks that row as claimed
 * and redraws it, and both paths end in updateRedDot, which tells the pager through EventBus
 * whether this tab still has claimable work.
 */
package com.elnedex.yuebaobao.ui.fragment.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.RequestBuilder;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventPagerRedDot;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatRoomTaskEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGetTask;
import com.elnedex.yuebaobao.presenter.ChatRoomTaskPresenter;
import com.elnedex.yuebaobao.presenter.view.ChatRoomGetTaskView;
import com.elnedex.yuebaobao.stats.event.EventStatistics;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.ui.fragment.base.DaggerFragment;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRoomTaskFragment extends DaggerFragment implements ChatRoomGetTaskView {
    /**
     * Views keyed by id, filled lazily by _$_findCachedViewById and emptied in onDestroyView so
     * that views from a destroyed hierarchy are not handed back.
     */
    private HashMap _$_findViewCache;

    /**
     * Set by ChatRoomTaskFragment_MembersInjector and null-checked before each use.
     */
    @Nullable
    @Inject
    public ChatRoomTaskPresenter presenter;

    @Nullable
    private ChatRoomTaskAdapter adapter;

    /**
     * "1" picks the daily-task label in statistics and pager index 0 in the red-dot event; any
     * other value, null included, picks the advanced label and index 1.
     */
    @Nullable
    private String taskType;

    @Override
    @NotNull
    protected View createView(@Nullable LayoutInflater inflater) {
        // A null inflater ends in a NullPointerException instead of a null view.
        if (inflater == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // With a null parent, the layout's root LayoutParams from XML are not applied; the base
        // fragment decides where the view is placed.
        View inflate = inflater.inflate(R.layout.fragment_chat_room_task, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater!!.inflate(R.lay…t_room_task, null, false)");
        return inflate;
    }

    @Override
    protected void initData() {
        // Without an injected presenter nothing loads; with a presenter but no task type, the call
        // throws.
        if (presenter != null) {
            ChatRoomTaskPresenter presenter2 = presenter;
            if (presenter2 != null) {
                String type = taskType;
                if (type != null) {
                    presenter2.loadTask(type);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

    @Override
    protected void bindViews(@Nullable View view) {
        ButterKnife.bind(this, view);
    }

    @Nullable
    public final String getTaskType() {
        return taskType;
    }

    public final void setTaskType(@Nullable String taskType) {
        this.taskType = taskType;
    }

    @Override // com.elnedex.yuebaobao.presenter.view.ChatRoomGetTaskView
    public void showResult(@Nullable RespChatRoomGetTask respChatRoomGetTask) {
        // Each result replaces the previous adapter entirely, and a null response passes a null
        // list to it.
        adapter = new ChatRoomTaskAdapter(getContext(), respChatRoomGetTask != null ? respChatRoomGetTask.list : null, R.layout.item_chat_room_task);
        ChatRoomTaskAdapter chatRoomTaskAdapter = adapter;
        if (chatRoomTaskAdapter != null) {
            chatRoomTaskAdapter.setListener(new OnTaskItemListener() {
                @Override
                public void onClaim(@NotNull String id, int position) {
                    Intrinsics.checkParameterIsNotNull(id, "id");
                    // The presenter is re-read at tap time rather than captured, so a null
                    // presenter skips removal but still logs the event.
                    ChatRoomTaskPresenter taskPresenter = ChatRoomTaskFragment.this.presenter;
                    if (taskPresenter != null) {
                        taskPresenter.removeTask(id, position);
                    }
                    // Six fields go to the event: category, tab label from taskType, action, task
                    // id, then roomId and roomType from the fragment arguments, each null when
                    // there are no arguments.
                    String[] params = new String[6];
                    params[0] = "任务";
                    params[1] = "1".equals(ChatRoomTaskFragment.this.getTaskType()) ? "日常任务" : "进阶任务";
                    params[2] = "领取";
                    params[3] = id;
                    Bundle arguments = ChatRoomTaskFragment.this.getArguments();
                    params[4] = arguments != null ? arguments.getString("roomId") : null;
                    Bundle arguments2 = ChatRoomTaskFragment.this.getArguments();
                    params[5] = arguments2 != null ? arguments2.getString("roomType") : null;
                    EventStatistics.onEvent("聊天室页面", "", "点击", params);
                }

                @Override
                public void onLinkClick(@NotNull String id, @NotNull String linkType) {
                    // Only the non-null checks run here; link taps have no effect on this screen.
                    Intrinsics.checkParameterIsNotNull(id, "id");
                    Intrinsics.checkParameterIsNotNull(linkType, "linkType");
                }
            });
            // Returns null before the fragment view exists, in which case no layout manager or
            // adapter is set.
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(cn.ciciyy.cc.R.id.recyclerView);
            if (recyclerView != null) {
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            }
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(cn.ciciyy.cc.R.id.recyclerView);
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(adapter);
            }
            DensityUtils.disableRecyclerAnimations((RecyclerView) _$_findCachedViewById(cn.ciciyy.cc.R.id.recyclerView));
            updateRedDot();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Scans the adapter data and stops at the first entity with status 2. With statuses [1, 3, 2]
     * and taskType "2", it posts EventPagerRedDot(1, true); with all rows at 3, the flag is false.
     * An adapter or list that is null also yields false.
     */
    public final void updateRedDot() {
        // The red dot is shown while any task can still be claimed (status 2)
        boolean hasClaimable = false;
        ChatRoomTaskAdapter chatRoomTaskAdapter = adapter;
        if (chatRoomTaskAdapter != null) {
            List<ChatRoomTaskEntity> tasks = chatRoomTaskAdapter.getData();
            if (tasks != null) {
                Iterator<ChatRoomTaskEntity> it = tasks.iterator();
                while (it.hasNext()) {
                    ChatRoomTaskEntity chatRoomTaskEntity = it.next();
                    if (chatRoomTaskEntity.status == 2) {
                        hasClaimable = true;
                        break;
                    }
                }
            }
        }
        // Pager index is 0 only when taskType equals "1", otherwise 1.
        EventBus.getDefault().post(new EventPagerRedDot(!Intrinsics.areEqual(taskType, "1") ? 1 : 0, hasClaimable));
    }

    @Override
    public void showChatRoomState(int position) {
        ChatRoomTaskAdapter chatRoomTaskAdapter = adapter;
        if (chatRoomTaskAdapter != null) {
            List<ChatRoomTaskEntity> tasks = chatRoomTaskAdapter.getData();
            if (tasks != null) {
                ChatRoomTaskEntity chatRoomTaskEntity = tasks.get(position);
                if (chatRoomTaskEntity != null) {
                    chatRoomTaskEntity.status = 3;
                }
            }
        }
        ChatRoomTaskAdapter chatRoomTaskAdapter2 = adapter;
        if (chatRoomTaskAdapter2 != null) {
            chatRoomTaskAdapter2.notifyItemChanged(position);
        }
        updateRedDot();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    @NotNull
    public Lifecycle getViewLifecycle() {
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
        return lifecycle;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while the fragment has no view; a lookup that finds nothing stores null and is
     * retried on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after the view hierarchy is torn down so the next createView starts
        // with fresh lookups.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Binds ChatRoomTaskEntity rows to item_chat_room_task and forwards claim taps to its single
     * listener.
     */
    public static final class ChatRoomTaskAdapter extends BaseRecyclerAdapter<ChatRoomTaskEntity> {
        @Nullable
        private OnTaskItemListener listener;

        public ChatRoomTaskAdapter(@Nullable Context context, @Nullable List<? extends ChatRoomTaskEntity> list, int layoutId) {
            super(context, (List<ChatRoomTaskEntity>) list, layoutId);
        }

        /**
         * Splits text on "、" and appends each part followed by two spaces; within a part, the text
         * from the first "+", "-", "*" or "/" to the end of that part is recoloured, and several
         * operators give overlapping spans of the same colour. For "金币+10", the "+" sits at index
         * 2, so "+10" (2..5) is coloured. A null text leaves the TextView's current content
         * untouched.
         */
        public final void setRewardText(@Nullable String text, @NotNull TextView textView) {
            Intrinsics.checkParameterIsNotNull(textView, "tv");
            if (text != null) {
                // Cleared first because parts are appended, and a recycled row would otherwise
                // keep the previous row's reward text.
                textView.setText("");
                for (String part : StringsKt.split(text, new String[]{"、"}, false, 0)) {
                    SpannableString spannableString = new SpannableString(part + " ");
                    int indexOf = StringsKt.indexOf(part, "+", 0, false);
                    if (indexOf > -1) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.chat_room_menu_normal)), indexOf, part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int indexOf2 = StringsKt.indexOf(part, "-", 0, false);
                    if (indexOf2 > -1) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.chat_room_menu_normal)), indexOf2, part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int indexOf3 = StringsKt.indexOf(part, "*", 0, false);
                    if (indexOf3 > -1) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.chat_room_menu_normal)), indexOf3, part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    int indexOf4 = StringsKt.indexOf(part, "/", 0, false);
                    if (indexOf4 > -1) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.chat_room_menu_normal)), indexOf4, part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.append(spannableString);
                    textView.append(" ");
                }
            }
        }

        @Nullable
        public final OnTaskItemListener getListener() {
            return listener;
        }

        public final void setListener(@Nullable OnTaskItemListener onTaskItemListener) {
            listener = onTaskItemListener;
        }

        @Override
        public void convert(@Nullable ViewHolder viewHolder, int adapterPosition, final int position, @Nullable final ChatRoomTaskEntity item) {
            // The icon URL is resolved at SIZE_100, and the default avatar shows while the image
            // loads.
            RequestBuilder request = GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(item != null ? item.icon : null, ImageStyle.SIZE_100)).placeholder(AvatarCache.getDefaultAvatarResId());
            // The Glide request is built before this check, but nothing is loaded into a view
            // unless a holder exists.
            if (viewHolder == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            request.into((ImageView) viewHolder.findViewById(R.id.iv));
            viewHolder.setText(R.id.title, item != null ? item.name : null);
            // For finishSize 2 and taskSize 5 this shows "(2/5)"; a null item shows "(null/null)".
            viewHolder.setText(R.id.number, new StringBuilder().append("(").append(item != null ? Integer.valueOf(item.finishSize) : null).append("/")
                    .append(item != null ? Integer.valueOf(item.taskSize) : null).append(")").toString());

            String rewardDesc = item != null ? item.rewardDesc : null;
            View findViewById = viewHolder.findViewById(R.id.desc);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "holder.findViewById<TextView>(R.id.desc)");
            setRewardText(rewardDesc, (TextView) findViewById);

            TouchDownTextView touchDownTextView = (TouchDownTextView) viewHolder.findViewById(R.id.btn);
            Intrinsics.checkExpressionValueIsNotNull(touchDownTextView, "btn");
            // Only status 2 enables the button, so a click listener left on a recycled row by an
            // earlier claimable task does not fire for unfinished or claimed rows.
            touchDownTextView.setEnabled(item != null && item.status == 2);
            Integer status = item != null ? item.status : null;
            // status 1: unfinished, 2: claimable, 3: already claimed
            if (status != null && status.intValue() == 1) {
                touchDownTextView.setText("未完成");
            } else if (status != null && status.intValue() == 2) {
                touchDownTextView.setText("领取");
                touchDownTextView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        OnTaskItemListener listener2 = ChatRoomTaskAdapter.this.getListener();
                        if (listener2 != null) {
                            String id = item.id;
                            Intrinsics.checkExpressionValueIsNotNull(id, "item.id");
                            // position is the one captured at bind time, which showChatRoomState
                            // later uses to mark the row.
                            listener2.onClaim(id, position);
                        }
                    }
                });
            } else if (status != null && status.intValue() == 3) {
                touchDownTextView.setText("已领取");
            }
        }
    }

    /**
     * Callbacks from a task row back to the fragment; the adapter only calls onClaim.
     */
    public interface OnTaskItemListener {
        void onClaim(@NotNull String id, int position);

        void onLinkClick(@NotNull String id, @NotNull String linkType);
    }
}
