/*
 * Shows a mixed backpack list in which each entry is either a prop bean or an identity bean, on
 * top of a load-more base adapter. bindDataViewHolder checks the item's class and fills one shared
 * row layout differently for each kind. Usable props and identity entries get a button that opens
 * a dialog and reports the row position to the registered listener. removeByAmId uses up one prop
 * by amId, either lowering its count or dropping the entry. setListener must run before any button
 * is tapped, because the click handlers call the listener directly.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackV2;
import com.elnedex.yuebaobao.ui.widget.dialog.AccountPromptDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.AccountSelectionDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.UseAccountDialog;

import java.util.List;

/**
 * 我的背包
 * 1、道具
 */
public class MineBackpackAdapterV2 extends BaseLoadMoreAdapter<Object> {

    /**
     * Receives the row position when a row's button is tapped; it stays null until setListener
     * runs.
     */
    OnPropActionListener listener;

    public MineBackpackAdapterV2(Context context, List<Object> datas) {
        super(context, datas);
    }

    public void setListener(OnPropActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDataViewType(int position) {
        // Every data row uses view type 0, so both bean kinds share one layout and differ only in
        // what bindDataViewHolder sets.
        return 0;
    }


    @Override
    protected int[] getFullSpanTypes() {
        // No data view type is listed as full span.
        return new int[0];
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Unlike the first backpack adapter, this inflates with the parent and attachToRoot false,
        // so the row root gets layout params from the RecyclerView.
        View customView = getInflater().inflate(R.layout.item_mine_backpack_v2, parent, false);
        return new ViewHolder(customView);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder baseHolder, int position, int viewType) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // Starts as the unused-account icon; only an identity entry with status "2" replaces it
        // with the used icon.
        Integer imgRes = R.mipmap.ic_account_unused;
        if (getItem(position) instanceof RespBackpackV2.PropListBean) {
            RespBackpackV2.PropListBean propInfo = (RespBackpackV2.PropListBean) getItem(position);
            // These views are hidden first because only later branches show them; without this, a
            // reused row would keep them from its previous item.
            holder.diamondIv.setVisibility(View.GONE);
            holder.useTv.setVisibility(View.GONE);
            holder.tagIv.setVisibility(View.GONE);
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(propInfo.getImage(), ImageStyle.SIZE_ORIGINAL)).placeholder(R.drawable.icon_image_load_default).into(holder.giftIv);
            // A non-empty day adds a count suffix. For example, the name "Car" with day "7" gives
            // "Car*7天".
            holder.titleTv.setText(propInfo.getPropName() + (TextUtils.isEmpty(propInfo.getDay()) ? "" : "*" + propInfo.getDay() + "天"));
            // The value is hidden when the price is 0 or isMoney is anything other than "1" or
            // "2". "1" shows the bare number next to the diamond icon, and "2" appends 金币, so a
            // price of 30 gives "30金币".
            if (propInfo.getPrice() == 0 || !(TextUtils.equals(propInfo.getIsMoney(), "1") || TextUtils.equals(propInfo.getIsMoney(), "2"))) {
                holder.valueTv.setVisibility(View.GONE);
            } else if ("1".equals(propInfo.getIsMoney())) {
                holder.valueTv.setVisibility(View.VISIBLE);
                holder.valueTv.setText(String.valueOf(propInfo.getPrice()));
                holder.diamondIv.setVisibility(View.VISIBLE);
            } else {
                if ("2".equals(propInfo.getIsMoney())) {
                    holder.valueTv.setVisibility(View.VISIBLE);
                    holder.valueTv.setText(propInfo.getPrice() + "金币");
                } else {
                    holder.valueTv.setVisibility(View.GONE);
                }
            }


            // An isExpire of "2" shows 无 instead of a date; otherwise expireTime is formatted with
            // slashes, not the dash pattern of the first adapter.
            if ("2".equals(propInfo.getIsExpire())) {
                holder.dateTv.setText("无");
            } else {
                holder.dateTv.setText(TimeUtils.formatDate(propInfo.getExpireTime(), "yyyy/MM/dd HH:mm:ss"));
            }

            holder.giftNumTv.setText("X" + propInfo.getPropNum());

            // tagIv stays hidden from the reset above unless a category icon is present.
            if (!TextUtils.isEmpty(propInfo.getCategoryIcon())) {
                holder.tagIv.setVisibility(View.VISIBLE);
                GlideApp.with(holder.tagIv).load(ImageUrlUtils.resolveImageUrl(propInfo.getCategoryIcon(), ImageStyle.SIZE_ORIGINAL)).into(holder.tagIv);
            }

            // Only props with isUse "1" get a button; for all others, useTv stays hidden from the
            // reset at the top.
            if (TextUtils.equals(propInfo.getIsUse(), "1")) {
                //107为靓号道具
                if ("107".equals(propInfo.getPropId().split("_")[0])) {
                    // The type is the part of propId before the first underscore, so a propId of
                    // "107_5" takes this branch. These rows show a choose-number button, an
                    // unselected-ID text, 无 as expiry and the fixed unused-account image in place
                    // of the prop image.
                    holder.useTv.setVisibility(View.VISIBLE);
                    holder.useTv.setText("选号");
                    holder.valueTv.setVisibility(View.VISIBLE);
                    holder.valueTv.setText("靓号ID：未选择");
                    holder.diamondIv.setVisibility(View.GONE);
                    holder.dateTv.setText("无");
                    GlideApp.with(context).load(imgRes).placeholder(R.drawable.icon_image_load_default).into(holder.giftIv);
                    // The tap first reports the position to the listener, then opens
                    // AccountPromptDialog with the prop's amId through the activity's fragment
                    // manager.
                    holder.useTv.setOnClickListener(v -> {
                        listener.onPositionAction(position);
                        AccountPromptDialog dialog = new AccountPromptDialog(context, propInfo.getAmId());
                        // The cast assumes context is an AppCompatActivity; any other Context
                        // throws ClassCastException.
                        dialog.showDialog(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), "AccountPromptDialog");
                    });
                } else {
                    holder.useTv.setVisibility(View.VISIBLE);
                    holder.useTv.setText("使用");
                    // A confirm dialog comes before use: the confirm button goes to
                    // BackpackDialogClickListener with this adapter and the prop, and the cancel
                    // listener's onClick is empty.
                    holder.useTv.setOnClickListener(v -> DialogFactory.createTwoButtonTextDialog(context,
                            "使用后将与您进行绑定，是否使用？",
                            "立即使用", "再考虑下", new BackpackDialogClickListener(this, propInfo),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show());
                }
            }
        } else if (getItem(position) instanceof RespBackpackV2.IdentityListBean) {
            // Identity entries always show 无 as expiry and a count of X1. The diamond icon ends up
            // hidden because the later GONE overrides the earlier VISIBLE.
            RespBackpackV2.IdentityListBean identityListBean = (RespBackpackV2.IdentityListBean) getItem(position);

            holder.titleTv.setText(identityListBean.propName);
            holder.diamondIv.setVisibility(View.VISIBLE);
            holder.valueTv.setVisibility(View.VISIBLE);
            holder.tagIv.setVisibility(View.GONE);
            holder.diamondIv.setVisibility(View.GONE);
            holder.dateTv.setText("无");
            holder.useTv.setOnClickListener(v -> new AccountPromptDialog(context, identityListBean.id).showDialog(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), "AccountPromptDialog"));
            holder.giftNumTv.setText("X" + 1);
            //2表示已选择
            holder.useTv.setVisibility(View.VISIBLE);
            // Status "2" shows the used icon, the selected ID and a use button. Status "1" shows
            // the unused icon, an unselected-ID text and a choose button. Any other status changes
            // neither the image nor these two texts.
            if ("2".equals(identityListBean.status)) {
                imgRes = R.mipmap.ic_account_used;
                GlideApp.with(context).load(imgRes).placeholder(R.drawable.icon_image_load_default).into(holder.giftIv);
                holder.useTv.setText("使用");
                holder.valueTv.setText("靓号ID：" + identityListBean.identityIdSelect);
            } else if ("1".equals(identityListBean.status)) {
                GlideApp.with(context).load(imgRes).placeholder(R.drawable.icon_image_load_default).into(holder.giftIv);
                holder.useTv.setText("选号");
                holder.valueTv.setText("靓号ID：未选择");
            }

            // The status is read again at tap time to choose the dialog: "2" opens
            // UseAccountDialog with the selected ID, and "1" opens AccountSelectionDialog with the
            // selectable ID content. The listener then receives the position for every status.
            holder.useTv.setOnClickListener(v -> {
                if ("2".equals(identityListBean.status)) {
                    UseAccountDialog dialog = new UseAccountDialog(
                            identityListBean.propName,
                            identityListBean.identityIdSelect,
                            identityListBean.id);
                    dialog.show(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), "UseAccountDialog");
                } else if ("1".equals(identityListBean.status)) {
                    AccountSelectionDialog accountDialog = new AccountSelectionDialog(context,
                            identityListBean.propType, identityListBean.id, identityListBean.identityIdContent);
                    accountDialog.show(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), "AccountSelectionDialog");
                }
                listener.onPositionAction(position);
            });

            // The same category-icon rule as for props applies: tagIv was hidden above, so a
            // missing icon leaves it hidden.
            if (!TextUtils.isEmpty(identityListBean.categoryIcon)) {
                holder.tagIv.setVisibility(View.VISIBLE);
                GlideApp.with(holder.tagIv).load(ImageUrlUtils.resolveImageUrl(identityListBean.categoryIcon, ImageStyle.SIZE_ORIGINAL)).into(holder.tagIv);
            }
        }
    }

    /**
     * Uses up one unit of the first prop whose amId equals amId. A count above 1 is lowered by one
     * and its row is refreshed, so 3 becomes 2; a count of 1 or less removes the entry. The loop
     * stops right after the match, so removeData never changes the list while it is still being
     * iterated. Identity entries and unmatched amIds leave the list unchanged.
     */
    public void removeByAmId(String amId) {
        for (Object obj : getItems()) {
            if (obj instanceof RespBackpackV2.PropListBean) {
                RespBackpackV2.PropListBean bean = (RespBackpackV2.PropListBean) obj;
                if (TextUtils.equals(amId, bean.getAmId())) {
                    if (bean.getPropNum() > 1) {
                        bean.setPropNum(bean.getPropNum() - 1);
                        // The row index comes from indexOf on the current list, since the for-each
                        // loop keeps no index of its own.
                        notifyItemChanged(getItems().indexOf(obj));
                    } else {
                        removeData(obj);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Binds the nine row views by id on construction; both bean kinds fill these same fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.giftIv)
        ImageView giftIv;
        @Bind(R.id.titleTv)
        TextView titleTv;
        @Bind(R.id.valueTv)
        TextView valueTv;
        @Bind(R.id.dateTv)
        TextView dateTv;
        @Bind(R.id.giftNumTv)
        TextView giftNumTv;
        @Bind(R.id.dateLin)
        LinearLayout dateLin;
        @Bind(R.id.useTv)
        TextView useTv;
        @Bind(R.id.tagIv)
        ImageView tagIv;
        @Bind(R.id.diamondIv)
        ImageView diamondIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onPositionAction receives the adapter position captured when the tapped row was bound.
     */
    public interface OnPropActionListener {
        void onPositionAction(int position);

        void onAmIdAction(String amId);
    }


}
