/*
 * Shows a drop-down list of attire prices, one row per AttirePrice labelled with its day count,
 * and reports which one the user taps. Construction inflates the layout and binds its views, then
 * styles them and builds the adapter. Selection is kept in each price's isSelected flag.
 * ensureSelection sets one before the first bind. A tap moves it with selectItem, passes the price
 * to the listener, then dismisses the popup after 300 ms.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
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

import com.elnedex.yuebaobao.model.AttirePrice;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

public class AttireBuyDayPop extends DropDownPopup {


    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.footer)
    ImageView mFooter;
    private List<AttirePrice> prices;
    private Context context;
    public RecyAdapter adapter;
    protected OnPriceSelectListener listener;

    public AttireBuyDayPop(Context context, List<AttirePrice> prices, OnPriceSelectListener listener) {
        super(View.inflate(context, R.layout.pop_attire_buy_day, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.prices = prices;
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        // With a null or empty list neither styling nor the adapter is set up, so adapter stays
        // null. ensureSelection needs at least one element for its get(0).
        if (prices != null && prices.size() >= 1) {
            applyStyle();
            initRecycler();
        }
    }

    /**
     * Marks the first price selected when none is; an existing selection, even more than one, is
     * left alone. E.g. three unselected prices: index 0 becomes selected. It writes straight into
     * the caller's AttirePrice objects.
     */
    private void ensureSelection() {
        boolean hasSelection = false;
        for (AttirePrice p : prices) {
            if (p.isSelected) {
                hasSelection = true;
                break;
            }
        }
        if (!hasSelection) {
            prices.get(0).isSelected = true;
        }
    }

    public void initRecycler() {
        // Runs before the adapter is built so the very first bind already highlights a row.
        ensureSelection();
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // Wraps the popup's listener and checks it for null at tap time. A popup built without a
        // listener still updates its selection and dismisses.
        adapter = new RecyAdapter(context, prices, new OnPriceSelectListener() {
            @Override
            public void onPriceSelected(AttirePrice bean) {
                if (listener != null) {
                    listener.onPriceSelected(bean);
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    public void applyStyle() {
        mRv.setBackgroundResource(R.drawable.shape_020717_80);
        mFooter.setImageResource(R.mipmap.ic_attire_buy_pop_footer);
    }

    public interface OnPriceSelectListener {
        void onPriceSelected(AttirePrice bean);
    }

    public class RecyAdapter extends BaseDataAdapter<AttirePrice, RecyAdapter.ViewHolder> {
        OnPriceSelectListener priceListener;
        public RecyAdapter(Context context, List<AttirePrice> items, OnPriceSelectListener listener) {
            super(context, items);
            this.priceListener = listener;
        }

        @Override
        protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_pop_attire_buy_day, null, false);
            RecyAdapter.ViewHolder holder = new RecyAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final AttirePrice bean = items.get(position);
            holder.mNumTv.setVisibility(View.VISIBLE);
            // Concatenating with an empty string hands setText text rather than a bare number.
            holder.mNumTv.setText(bean.day + "");
            // Both branches set the background because rows are recycled; without the else, a
            // reused row would keep an earlier item's highlight.
            if (bean.isSelected) {
                holder.itemLin.setBackgroundResource(R.drawable.shape_020717_50);
            } else {
                holder.itemLin.setBackground(null);
            }
            holder.itemLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);
                    if (priceListener != null) {
                        priceListener.onPriceSelected(bean);
                    }
                    // Dismissal is posted 300 ms later on DensityUtils' main handler, so the
                    // re-highlighted row gets a chance to redraw before the popup closes.
                    DensityUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 300);
                }
            });
        }

        /**
         * 选中position的数据
         */
        public void selectItem(int position) {
            // Finds the first selected item. If it is already at position, the method returns with
            // nothing changed; otherwise it clears that item, refreshes its row and stops
            // scanning. E.g. item 1 selected, position 3: item 1 is cleared and rebound, then item
            // 3 is set and rebound.
            for (int i = 0; i < items.size(); i++) {
                AttirePrice price = (AttirePrice) getItem(i);
                if (price.isSelected) {
                    if (i == position) {
                        return;
                    }
                    price.isSelected = false;
                    notifyItemChanged(i, 0);
                    break;
                }
            }
            // Reached when nothing was selected or once the old selection has been cleared.
            AttirePrice price = (AttirePrice) getItem(position);
            price.isSelected = true;
            notifyItemChanged(position, 0);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.numTv)
            TextView mNumTv;
            @Bind(R.id.itemLin)
            LinearLayout itemLin;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
