/*
 * Shows a drop-down list of gift counts to pick from, where the last row acts as a cancel row. The
 * constructor inflates the popup layout and calls initView, which binds mRv and attaches a
 * RecyAdapter whose listener relays to the caller's listener. Tapping another row moves the single
 * selected flag to it through selectItem, reports it with onSelect and closes the popup 300 ms
 * later. Tapping the last row reports onCancel and closes at once. Selected flags are changed in
 * place on the GiftNumItem objects.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

/**
 * 可选数量（礼物数量）
 */
public class ChatSendNumPop extends DropDownPopup {

    public interface NumSelectListener {
        void onSelect(GiftNumItem item);

        void onCancel();
    }

    /**
     * One row of the list; count 0 hides the number column, and selected marks the highlighted
     * row.
     */
    public static class GiftNumItem {

        public GiftNumItem(int count, String text, boolean selected) {
            super();
            this.count = count;
            this.text = text;
            this.selected = selected;
        }

        /**
         * Boxed, so binding a row unboxes it and needs it non-null.
         */
        public Integer count;
        public String text;
        public boolean selected;
    }

    protected NumSelectListener listener;

    private List<GiftNumItem> items;

    private Context context;

    @Bind(R.id.rv)
    RecyclerView mRv;

    public RecyAdapter adapter;

    public ChatSendNumPop(Context c, List<GiftNumItem> items, NumSelectListener listener) {
        super(View.inflate(c, R.layout.pop_chat_send_num, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.items = items;
        this.context = c;
        this.listener = listener;
        initView();
    }

    public void initView() {
        ButterKnife.bind(this, this.getContentView());

        mRv.setLayoutManager(new LinearLayoutManager(context));
        // The wrapper reads ChatSendNumPop.this.listener at call time, so a listener assigned
        // after construction is still used, and a null one is skipped.
        adapter = new RecyAdapter(context, items, new NumSelectListener() {
            @Override
            public void onSelect(GiftNumItem item) {
                if (ChatSendNumPop.this.listener != null) {
                    ChatSendNumPop.this.listener.onSelect(item);
                }
            }

            @Override
            public void onCancel() {
                if (ChatSendNumPop.this.listener != null) {
                    ChatSendNumPop.this.listener.onCancel();
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    public class RecyAdapter extends SelectableListAdapter<GiftNumItem, RecyAdapter.ViewHolder> {
        NumSelectListener listener;

        /**
         * Tint for the selected row's background; 0 means none, and colorPending limits the tint
         * to a single application.
         */
        private int bgColor = 0;
        private boolean colorPending = true;
        
        public RecyAdapter(Context context, List<GiftNumItem> items, NumSelectListener listener) {
            super(context, items);
            this.listener = listener;
        }

        @Override
        protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_chat_room_send_num, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final GiftNumItem item = items.get(position);
            // A count of 0 shows only the description; GONE also removes the number view from the
            // row's layout.
            if (item.count == 0) {
                holder.mNumTv.setVisibility(View.GONE);
            } else {
                holder.mNumTv.setVisibility(View.VISIBLE);
                holder.mNumTv.setText(item.count.toString());

            }
            holder.mDescTv.setText(item.text);

            holder.mNumTv.setTextColor(Color.parseColor("#444444"));
            holder.mDescTv.setTextColor(Color.parseColor("#444444"));

            if (item.selected) {
                holder.itemLin.setBackgroundResource(R.drawable.shape_chat_send_gift_item_bg);
                // Tints only the first selected row bound while colorPending is true and bgColor
                // is non-zero; the cast needs the background resource to inflate to a shape
                // drawable.
                if (bgColor!=0&&colorPending) {
                    GradientDrawable drawable = (GradientDrawable) holder.itemLin.getBackground();
                    drawable.setColor(bgColor);
                    colorPending = false;
                }
            } else {
                // Unselected rows clear the background explicitly, since a recycled holder may
                // still carry the highlight from an earlier row.
                holder.itemLin.setBackground(null);
            }
            // The last position is the cancel row and never changes the selection; other rows
            // capture their bind-time position and item for the click handler.
            if (position != items.size() - 1) {
                holder.itemLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectItem(position);
                        if (listener != null) {
                            listener.onSelect(item);
                        }

                        // Dismissal is posted 300 ms later on the main handler, so the popup stays
                        // open while the changed rows are rebound.
                        DensityUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChatSendNumPop.this.dismiss();
                            }
                        }, 300);
                    }
                });
            } else {
                holder.itemLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        ChatSendNumPop.this.dismiss();
                    }
                });
            }

        }

        /**
         * Keeps at most one row selected: finds the first selected item, returns if it is already
         * i, otherwise clears it and marks i. With row 2 selected, selectItem(4) clears and
         * notifies 2, then marks and notifies 4; selectItem(2) changes nothing.
         */
        public void selectItem(final int i) {
            for (int j = 0; j < items.size(); j++) {
                if (getItem(j).selected) {
                    if (j == i) {
                        // 已选中
                        return;
                    } else {
                        // 取消之前的选中
                        getItem(j).selected = false;
                        notifyItemChanged(j, 0);
                        // Stops after the first selected item, so only one previously selected row
                        // is cleared.
                        break;
                    }
                }
            }
            // 选中当前Item
            getItem(i).selected = true;
            notifyItemChanged(i, 0);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.itemLin)
            LinearLayout itemLin;
            @Bind(R.id.numTv)
            TextView mNumTv;
            @Bind(R.id.descTv)
            TextView mDescTv;

            ViewHolder(View root) {
                super(root);
                ButterKnife.bind(this, root);
            }
        }
    }
}
