/*
 * Shows a drop-down list of PK duration choices and reports the one the user taps. The constructor
 * inflates the popup layout, stores the list and listener, then calls setupViews, which binds mRv
 * and attaches a RecyAdapter over the same list. Selection lives in each ChatRoomPKConfig's
 * isDefault value: 2 marks the chosen entry and 1 the others. A tap moves that mark, redraws the
 * changed rows, calls onDurationSelected and dismisses the popup 300 ms later on the main handler.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.model.ChatRoomPKConfig;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;

import java.util.List;

public class ChatRoomPKDurationPop extends DropDownPopup {

    @Bind(R.id.rv)
    RecyclerView mRv;

    private List<ChatRoomPKConfig> durations;
    private Context context;
    public RecyAdapter adapter;

    protected DurationListener listener;

    public interface DurationListener {
        void onDurationSelected(ChatRoomPKConfig duration);
    }

    /**
     * The fields must be assigned before setupViews runs, because it hands durations and listener
     * to the adapter; the content view only exists after the super constructor.
     */
    public ChatRoomPKDurationPop(Context context, List<ChatRoomPKConfig> durations, DurationListener listener) {
        super(View.inflate(context, R.layout.pop_chat_room_pk_duration, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.durations = durations;
        this.context = context;
        this.listener = listener;
        setupViews();
    }


    public void setupViews() {
        // This must come first, since the following lines dereference mRv, which is null until
        // bound.
        ButterKnife.bind(this, getContentView());
        mRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyAdapter(context, durations, listener);
        mRv.setAdapter(adapter);
    }

    public class RecyAdapter extends BaseDataAdapter<ChatRoomPKConfig, RecyAdapter.ViewHolder> {
        /**
         * The listener the popup passed in; when it is null, a tap still moves the selection and
         * dismisses the popup.
         */
        DurationListener listener;

        public RecyAdapter(Context context, List<ChatRoomPKConfig> items, DurationListener listener) {
            super(context, items);
            this.listener = listener;
        }

        @Override
        protected RecyAdapter.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the parent applies no layout params to the
            // item root here.
            View view = inflater.inflate(R.layout.item_chat_room_pk_duration, null, false);
            return new RecyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyAdapter.ViewHolder holder, final int position) {
            // The position passed to bind is used both to read the item and, captured below, to
            // drive selectItem when the row is tapped.
            final ChatRoomPKConfig item = this.items.get(position);

            holder.tv.setText(TimeFormatter.formatTime(item.time));

            //设置选中状态
            if (item.isDefault == 2) {
                //选中的背景
                holder.itemLin.setBackgroundResource(R.drawable.shape_pk_duration_item_bg);

            } else {
                //非选中的背景
                holder.itemLin.setBackground(null);
            }
            // A new listener is attached on every bind. onDurationSelected is called even when the
            // tapped row was already selected, because selectItem's early return only skips the
            // redraw.
            holder.itemLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //修改选中状态
                    selectItem(position);

                    if (listener != null) {
                        listener.onDurationSelected(item);
                    }

                    // The dismiss is delayed by 300 ms, so the popup stays visible briefly after
                    // the highlight moves to the tapped row.
                    DensityUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ChatRoomPKDurationPop.this.dismiss();
                        }
                    }, 300);


                }
            });
        }

        /**
         * Moves the single highlight to position, stopping at the first entry whose isDefault is
         * 2. If that entry is the tapped row, nothing changes and nothing is redrawn; otherwise it
         * is reset to 1 and redrawn, then the target is set to 2 and redrawn. Example: flags
         * [2,1,1] and a tap on row 2 give [1,1,2], with rows 0 and 2 redrawn. When no entry is 2,
         * only the target is marked.
         */
        public void selectItem(int position) {
            for (int i = 0; i < items.size(); i++) {
                if (getItem(i).isDefault == 2) {

                    //已选中的点击，直接返回
                    if (i == position) {
                        return;
                    }

                    //非选中
                    getItem(i).isDefault = 1;
                    notifyItemChanged(i, 0);
                    break;
                }
            }

            //选中
            getItem(position).isDefault = 2;
            notifyItemChanged(position, 0);
        }

        /**
         * Holds the row container that carries the highlight and the text that shows the formatted
         * time. ButterKnife fills both in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.itemLin)
            LinearLayout itemLin;

            @Bind(R.id.tv)
            TextView tv;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
