/*
 * Shows gift type tabs with one highlighted tab, and a red dot on the tab whose id is "10" while
 * the NEW_GIFT_BAG flag is true. The preference store is opened with the current token, and the
 * flag is read once in the constructor. A tap forwards the position to the listener when one is
 * set, and a tap at position 0 also clears the flag in memory and in preferences. setSelectedIndex
 * moves the highlight and redraws every tab.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.model.HTabEntity;

import java.util.List;

/**
 * 礼物类型 tab adapter
 */
public class TabAdapter extends SelectableListAdapter<HTabEntity, BaseViewHolder> {

    private OnTabClickListener listener;
    private int selectedIndex = 0;
    private final MmkvPrefs preferences;
    /**
     * In-memory copy of the NEW_GIFT_BAG preference that binding reads.
     */
    private boolean newGiftBagRed;

    public TabAdapter(Context context, List<HTabEntity> list) {
        super(context, list);

        preferences = MmkvPrefs.init(context, AppSettings.getToken());
        newGiftBagRed = preferences.getBoolean("NEW_GIFT_BAG", false);
    }

    @Override
    protected BaseViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.item_chat_gift_type, null);
        return new BaseViewHolder(context, inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        // The selected tab gets a white background with the theme text colour; the others get the
        // app background with the content text colour.
        if (selectedIndex == position) {
            tvType.setBackgroundResource(R.color.white);
            tvType.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        } else {
            tvType.setBackgroundResource(R.color.app_background_color);
            tvType.setTextColor(context.getResources().getColor(R.color.item_content_text_color));
        }

        tvType.setText(getItem(position).tabName);
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap does nothing, so the flag is not cleared either.
                if (listener != null) {
                    listener.onTabClick(position);
                    // No notify follows, so a visible dot stays until that row is bound again.
                    if (position == 0) {
                        newGiftBagRed = false;
                        preferences.putBoolean("NEW_GIFT_BAG", newGiftBagRed);
                    }
                }
            }
        });

        //只有礼包tab需要更新红点标识
        if (TextUtils.equals(getItem(position).tabId, "10") && newGiftBagRed) {
            holder.setVisible(R.id.v_dot, true);
        } else {
            holder.setVisible(R.id.v_dot, false);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // notifyDataSetChanged rebinds every row, so the previously selected tab loses its
        // highlight.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
