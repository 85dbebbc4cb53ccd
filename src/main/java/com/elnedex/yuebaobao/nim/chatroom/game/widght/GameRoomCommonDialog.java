/*
 * A dialog for picking gifts from a three-column checkbox grid. onCreate inflates a common layout
 * and binds its views. showGiftSelection then appends a title, the grid, two red tip lines and a
 * confirm button into root. Selection state lives in each GiftEntity's isSelected flag, which the
 * adapter toggles on tap and collects on confirm. Confirm passes the selection to the listener and
 * dismisses the dialog only when at least six gifts are picked and, if required gifts are given,
 * at least one of them is among the picks.
 */
package com.elnedex.yuebaobao.nim.chatroom.game.widght;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.GiftEntity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GameRoomCommonDialog extends AppCompatDialog {
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.controllerLay)
    LinearLayout controllerLay;
    private Context context;
    private LayoutInflater inflater;
    private View dialogView;

    public GameRoomCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    //选择礼物界面显示
    public void showGiftSelection(List<GiftEntity> gifts, final List<GiftEntity> needGifts, final OnGiftsSelectedListener listener) {
        // show() comes first because it triggers onCreate, which binds root and creates inflater;
        // the views added below use both fields.
        show();
        //title
        root.addView(createTitleView("修改礼物"));
        //多选
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final GiftSelectAdapter adapter = new GiftSelectAdapter(getContext(), gifts, R.layout.item_game_room_select);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView);
        //必选项
        String split = needGifts.size() <= 2 ? "和" : "、";
        StringBuilder sb = new StringBuilder();
        for (GiftEntity needGift : needGifts) {
            sb.append(needGift.name);
            sb.append(split);
        }
        // With no required gifts the builder stays empty, lastIndexOf returns -1 and deleteCharAt
        // would throw, so the trim is skipped.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(split));
        }
        String needsTips = sb.toString() + "至少要选择一个哦～";
        //底部按钮
        View btn = inflater.inflate(R.layout.item_game_room_btn_single, (ViewGroup) dialogView, false);
        ((TextView) btn.findViewById(R.id.btn)).setOnClickListener(v -> {
            List<GiftEntity> selectedItems = adapter.getSelectedItems();
            // Example: with five checked gifts the click stops here and the dialog stays open.
            if (selectedItems.size() < 6) {
                ToastUtils.show("最少选择6项");
                return;
            }
            if (!CollectionUtils.isNullOrEmpty(needGifts)) {
                // fail clears when any required gift's id matches a selected id; after that the
                // fail test short-circuits the remaining comparisons, so one match is enough.
                boolean fail = true;
                for (GiftEntity needGift : needGifts) {
                    for (GiftEntity selectedItem : selectedItems) {
                        if (fail && TextUtils.equals(selectedItem.id, needGift.id)) {
                            fail = false;
                            break;
                        }
                    }
                }
                if (fail) {
                    ToastUtils.show(needsTips);
                    return;
                }
            }
            if(listener != null){
                listener.onGiftsSelected(adapter.getSelectedItems());
            }
            dismiss();
        });
        //底部提示
        root.addView(createTipView("1.请至少选择6个礼物哦~", "#A41101"));
        root.addView(createTipView(needsTips, "#A41101"));
        //底部按钮
        root.addView(btn);
    }

    public interface OnGiftsSelectedListener{
        void onGiftsSelected(List<GiftEntity> gifts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView = View.inflate(getContext(), R.layout.dialog_game_room_common, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);
        inflater = LayoutInflater.from(context);
    }

    private TextView createTitleView(String title) {
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(Color.parseColor("#000000"));
        titleTv.setTextSize(18);
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        return titleTv;
    }

    private TextView createTipView(String tip, String color) {
        TextView tipTv = new TextView(context);
        tipTv.setText(tip);
        tipTv.setTextColor(Color.parseColor(color));
        tipTv.setGravity(Gravity.CENTER_HORIZONTAL);
        return tipTv;
    }

    /**
     * The adapter holds no selection set of its own: each item's isSelected flag is read on bind,
     * flipped on tap and scanned by getSelectedItems.
     */
    class GiftSelectAdapter extends BaseRecyclerAdapter<GiftEntity> {

        public GiftSelectAdapter(Context context, List<GiftEntity> datas, int itemLayout) {
            super(context, datas, itemLayout);
        }

        /**
         * Builds a new list on every call, in data order, holding only the items whose isSelected
         * flag is true.
         */
        public List<GiftEntity> getSelectedItems() {
            List<GiftEntity> selectedItems = new ArrayList<>();
            for (GiftEntity item : getDataList()) {
                if (item.isSelected) {
                    selectedItems.add(item);
                }
            }
            return selectedItems;
        }

        @Override
        public void bindViewHolder(final ViewHolder holder, int position, int type, GiftEntity item) {
            final GiftEntity entity = item;
            holder.setChecked(R.id.checkBox, entity.isSelected);
            holder.setText(R.id.tv, entity.name);
            // The whole item layout is the tap target; the checkbox is redrawn from the flag at
            // once rather than by rebinding the row.
            holder.setOnClickListener(R.id.lay, v -> {
                entity.isSelected = !entity.isSelected;
                holder.setChecked(R.id.checkBox, entity.isSelected);
            });
        }
    }

    @OnClick({R.id.close})
    public void onViewClicked() {
        dismiss();
    }
}
