/*
 * Shows a drop-down list of send-count options whose last row acts as a continue entry rather than
 * a choice. The constructor stores the items and listener and calls setupViews, which binds the
 * list and footer and installs a RecyAdapter whose callbacks forward to the popup's listener
 * field. Tapping any other row moves the selected flag to it, reports onItemSelected and dismisses
 * after 300 ms. Tapping the last row reports onContinue and dismisses at once. applyStyle recolors
 * the list background, footer image and selected-row highlight after construction.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;

import java.util.List;

public class ChatRoomSendNumPop extends DropDownPopup {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.footer)
    ImageView mFooter;

    /**
     * The list the adapter is built from; selection is kept in each item's selected flag.
     */
    private List<SendNumItem> items;
    private Context context;
    public RecyAdapter adapter;

    /**
     * The forwarding callbacks read this field when they fire, so assigning a new listener later
     * redirects events without rebuilding the adapter.
     */
    protected SendNumListener listener;

    public interface SendNumListener {
        void onItemSelected(SendNumItem item);

        // 点击列表最后一项时回调
        void onContinue();
    }

    /**
     * Order matters: setupViews reads items, context and listener, and the content view only
     * exists after the super constructor.
     */
    public ChatRoomSendNumPop(Context context, List<SendNumItem> items, SendNumListener listener) {
        super(View.inflate(context, R.layout.dialog_chat_room_send_to, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.items = items;
        this.context = context;
        this.listener = listener;
        setupViews();
    }

    public void setupViews() {
        ButterKnife.bind(this, getContentView());
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets a forwarding listener rather than listener itself; each callback
        // null-checks the popup's field at the moment it fires.
        adapter = new RecyAdapter(context, items, new SendNumListener() {
            @Override
            public void onItemSelected(SendNumItem item) {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }

            @Override
            public void onContinue() {
                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    /**
     * Must run after the constructor, because it uses mRv, mFooter and adapter. The list
     * background from the layout has to be a GradientDrawable, or the cast fails. colorItemBg only
     * affects selected rows bound after this call.
     */
    public void applyStyle(int corlorBg, int colorItemBg, int resFooter) {
        GradientDrawable drawable = (GradientDrawable) mRv.getBackground();
        drawable.setColor(corlorBg);
        mFooter.setImageResource(resFooter);
        adapter.setHighlightColor(colorItemBg);
    }

    /**
     * One row: count is shown as a number unless it is 0, name is the description, selected drives
     * the highlight and showContinue shows the arrow icon.
     */
    public static class SendNumItem {

        //数量
        public Integer count;

        //标题
        public String name;

        public boolean selected;

        public boolean showContinue;

        /**
         * This constructor leaves showContinue false.
         */
        public SendNumItem(int count, String name, boolean selected) {
            this.count = count;
            this.name = name;
            this.selected = selected;
        }

        /**
         * count is boxed here and unboxed in onBindViewHolder, so it must be non-null by the time
         * the row is bound.
         */
        public SendNumItem(Integer count, String name, boolean selected, boolean showContinue) {
            this.count = count;
            this.name = name;
            this.selected = selected;
            this.showContinue = showContinue;
        }
    }

    public class RecyAdapter extends BaseDataAdapter<SendNumItem, RecyAdapter.ViewHolder> {
        SendNumListener listener;

        public RecyAdapter(Context context, List<SendNumItem> items, SendNumListener listener) {
            super(context, items);
            this.listener = listener;
        }

        /**
         * 0 means no custom highlight; a fully transparent color therefore cannot be chosen,
         * because it is treated the same way.
         */
        private int highlightColor = 0; // 选中色

        /**
         * This method is private, yet applyStyle in the enclosing popup may call it, because Java
         * lets an outer class reach an inner class's private members.
         */
        private void setHighlightColor(int colorHighlight) {
            this.highlightColor = colorHighlight;
        }

        /**
         * Cleared after the highlight color is applied once, so later binds of a selected row do
         * not call setColor again.
         */
        private boolean colorPending = true;

        @Override
        protected RecyAdapter.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_chat_room_send_num, null, false);
            return new RecyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyAdapter.ViewHolder holder, final int position) {
            final SendNumItem item = this.items.get(position);

            // count is unboxed for the comparison; 0 hides the number view, and any other value is
            // shown as its decimal string.
            if (item.count == 0) {
                holder.mNumTv.setVisibility(View.GONE);
            } else {
                holder.mNumTv.setVisibility(View.VISIBLE);
                holder.mNumTv.setText(item.count.toString());
            }

            holder.mDescTv.setText(item.name);

            // Selected rows get the item background shape; unselected rows clear it, so recycled
            // holders drop an old highlight.
            if (item.selected) {
                holder.itemLin.setBackgroundResource(R.drawable.shape_send_gift_item_bg);
                if (highlightColor != 0 && colorPending) { // 仅第一次
                    // The cast requires shape_send_gift_item_bg to inflate as a GradientDrawable.
                    GradientDrawable gradientDrawable = (GradientDrawable) holder.itemLin.getBackground();
                    gradientDrawable.setColor(highlightColor);
                    colorPending = false;
                }

            } else {
                //非选中的背景
                holder.itemLin.setBackground(null);
            }

            // Every row except the last is selectable. Example: with 4 items, rows 0 to 2 select
            // and dismiss after 300 ms, and row 3 calls onContinue.
            if (position != (items.size() - 1)) {
                holder.itemLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //修改选中状态
                        selectItem(position);

                        if (listener != null) {
                            listener.onItemSelected(item);
                        }

                        DensityUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChatRoomSendNumPop.this.dismiss();
                            }
                        }, 300);
                    }
                });
            } else {
                // The last row leaves the selection unchanged and dismisses with no delay.
                holder.itemLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onContinue();
                        }

                        ChatRoomSendNumPop.this.dismiss();
                    }
                });
            }

            // Visibility depends only on showContinue, not on position, so any row with the flag
            // set shows the icon.
            holder.continueIv.setVisibility(item.showContinue ? View.VISIBLE : View.GONE);
        }

        /**
         * Stops at the first selected item. If that item is the tapped row, it returns with no
         * redraw; otherwise it clears the flag and redraws that row, then marks position and
         * redraws it. Example: flags [false,true,false] and a tap on row 0 give
         * [true,false,false], with rows 1 and 0 redrawn.
         */
        public void selectItem(int position) {
            for (int i = 0; i < items.size(); i++) {
                if (getItem(i).selected) {

                    //已选中的点击，直接返回
                    if (i == position) {
                        return;
                    }

                    //非选中
                    getItem(i).selected = false;
                    notifyItemChanged(i, 0);
                    break;
                }
            }

            //选中
            getItem(position).selected = true;
            notifyItemChanged(position, 0);
        }

        /**
         * Public way to preselect a row from outside; unlike a tap, it neither calls the listener
         * nor dismisses the popup.
         */
        public void selectPosition(int position) {
            selectItem(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.itemLin)
            LinearLayout itemLin;

            @Bind(R.id.numTv)
            TextView mNumTv;

            @Bind(R.id.descTv)
            TextView mDescTv;

            @Bind(R.id.continueIv)
            ImageView continueIv;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
