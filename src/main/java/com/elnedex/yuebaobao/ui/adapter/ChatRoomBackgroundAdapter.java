/*
 * Binds chat-room background entities into a grid where the user picks one background and, in edit
 * mode, deletes their own. The selected row is tracked two ways that must agree: each entity's
 * isUse flag (1 means selected) and the selectedPosition index. The constructor seeds the index
 * from the first flagged entity, and convert keeps it in step as rows rebind. An item whose id is
 * "-1" is the default background: it shows the default badge and never gets a delete button.
 * Confirming a delete does not change the list here; it reports the entity through
 * BackgroundSelectListener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatRoomBackgroundEntity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.RecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.ItemViewHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ChatRoomBackgroundAdapter extends RecyclerAdapter<ChatRoomBackgroundEntity> {
    BackgroundSelectListener listener;
    private boolean editMode;
    /**
     * Index of the item whose isUse is 1, or -1 when nothing is selected; removeById shifts it so
     * that it keeps pointing at the same entity.
     */
    private int selectedPosition = -1;

    public ChatRoomBackgroundAdapter(Context context, List<ChatRoomBackgroundEntity> datas, int modelId) {
        super(context, datas, modelId);
        findSelectedPosition(datas);

    }

    /**
     * Takes the first entity with isUse == 1, so if several are flagged, later ones are ignored
     * until convert rebinds them.
     */
    private void findSelectedPosition(List<ChatRoomBackgroundEntity> datas) {
        for (ChatRoomBackgroundEntity data : datas) {
            if (data.isUse == 1) {
                selectedPosition = datas.indexOf(data);
                break;
            }
        }
    }

    /**
     * Requires a current selection: with selectedPosition at -1 the lookup has no valid index.
     */
    public ChatRoomBackgroundEntity getSelectedItem() {
        return getData().get(selectedPosition);
    }

    public void setListener(BackgroundSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ItemViewHolder helper, int viewType, int position, ChatRoomBackgroundEntity item) {
        GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(item.imgUrl, ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId()).into((ImageView) helper.getView(R.id.iv));

        helper.setVisibility(R.id.defaultIv, TextUtils.equals("-1", item.id) ? View.VISIBLE : View.GONE);

        // Only status 2 rows can be picked; status 0 shows the under-review label and status 1 the
        // rejected label, with no click handler.
        if (item.status == 2) {
            helper.setOnClickListener(R.id.iv, v -> {
                if (FastClickChecker.isFastClick()) {
                    return;
                }
                // Does nothing if the row is already selected or edit mode is on. Otherwise it
                // moves the isUse flag from the old row to this one and rebinds both;
                // selectedPosition itself changes when convert runs again for the newly flagged
                // row.
                if (position != selectedPosition && !editMode) {
                    if (selectedPosition != -1) {
                        getData().get(selectedPosition).isUse = 0;
                        notifyItemChanged(selectedPosition);
                    }

                    item.isUse = 1;
                    notifyItemChanged(position);
                }
            });
            // Keeps selectedPosition in step with the flag, which is how a click or fresh data
            // updates the index.
            if (item.isUse == 1) {
                selectedPosition = position;
            }
            helper.setVisibility(R.id.checkedIv, item.isUse == 1 ? View.VISIBLE : View.GONE);
            helper.setVisibility(R.id.deleteIv, View.GONE);
            helper.setVisibility(R.id.statusTv, View.GONE);
        } else {
            helper.setVisibility(R.id.checkedIv, View.GONE);
            helper.setVisibility(R.id.statusTv, View.VISIBLE);
            // Holders are recycled, so a handler left over from an approved row must be cleared
            // here.
            helper.setOnClickListener(R.id.iv, (View.OnClickListener) null);
            if (item.status == 0) {
                helper.setText(R.id.statusTv, "审核中");
            } else if (item.status == 1) {
                helper.setText(R.id.statusTv, "未通过");
            }
        }

        // Edit mode hides the check mark even on the selected row, and it offers delete on every
        // row except the default background.
        if (!editMode) {
            helper.setVisibility(R.id.deleteIv, View.GONE);
        } else {
            helper.setVisibility(R.id.checkedIv, View.GONE);
            if (!TextUtils.equals("-1", item.id)) {
                helper.setVisibility(R.id.deleteIv, View.VISIBLE);
                helper.setOnClickListener(R.id.deleteIv, v -> DialogFactory.createTwoButtonTextDialog(getContext(),
                        "删除该背景后将无法恢复" + '\n' + "是否确认删除",
                        "确认删除",
                        "再考虑下",
                        new DeleteBackgroundClickListener(this, item),
                        null).show());
            } else {
                helper.setVisibility(R.id.deleteIv, View.GONE);
            }

        }
    }

    /**
     * refresh rebinds all rows so that the check marks and delete buttons follow the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refresh();
    }

    /**
     * Removes the first entity with a matching id and shifts the selection. For example, with
     * selectedPosition 4, removing index 2 makes it 3, and removing index 4 clears it to -1.
     */
    public void removeById(String id) {
        for (ChatRoomBackgroundEntity item : getData()) {
            if (TextUtils.equals(id, item.id)) {
                int position = getData().indexOf(item);

                getData().remove(position);
                if (position == selectedPosition) {
                    selectedPosition = -1;
                } else if (position < selectedPosition) {
                    selectedPosition--;
                }

                notifyItemRemoved(position);
                // Rebinds the rows after the gap because each click handler captured its position
                // at bind time, and those positions are now one too high.
                notifyItemRangeChanged(position, getItemCount());
                break;
            }
        }
    }

    public interface BackgroundSelectListener {
        void onSelected(ChatRoomBackgroundEntity entity);
    }
}
