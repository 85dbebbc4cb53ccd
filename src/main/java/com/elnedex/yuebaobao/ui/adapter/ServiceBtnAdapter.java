/*
 * Shows service buttons, each with an icon, a name and a divider. Row widths are set from the item
 * count. A tap on a row opens ChatRoomNavigator for the item's type and service, then reports the
 * item and its index to an optional listener. Binding is skipped when AppUtils reports the
 * adapter's context as invalid.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespNewServicesList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceBtnAdapter extends BaseQuickAdapter<RespNewServicesList.BtnListEntity, BaseViewHolder> {
   
   @Nullable
   private OnServiceBtnClickListener itemClickListener;
   
   public ServiceBtnAdapter(@Nullable List<? extends RespNewServicesList.BtnListEntity> data) {
      // The wildcard list is cast and handed to the base adapter as it is.
      super(R.layout.item_service_list_btn_item, (List<RespNewServicesList.BtnListEntity>) data);
   }
   
   @Nullable
   public final OnServiceBtnClickListener getItemClickListener() {
      return itemClickListener;
   }
   
   public final void setItemClickListener(@Nullable final OnServiceBtnClickListener onItemClickListener) {
      this.itemClickListener = onItemClickListener;
   }
   
   @Override
   protected void convert(@NotNull BaseViewHolder helper,  @NotNull final RespNewServicesList.BtnListEntity item) {
      //上下文已失效时不绑定
      if (!AppUtils.isContextInvalid(this.mContext)) {
         //按条目数量分配宽度,超过4个时按4.3个平分屏幕宽度
         final View itemView;
         final ViewGroup.LayoutParams layoutParams;
         final Rect rect;
         double screenWidth;
         itemView = helper.itemView;
         // The item's existing layout params are changed in place and then set back on the view.
         layoutParams = itemView.getLayoutParams();
         rect = DensityUtils.getScreenRect(this.mContext);
         // convert runs only for existing items, so the size is at least 1 here. Example on a
         // 1080px screen: with 3 items each gets 1080 / 3 = 360. With 6 items each gets 1080 / 4.3
         // = 251.16, truncated to 251.
         if (this.getData().size() < 5) {
            layoutParams.width = rect.width() / this.getData().size();
         } else {
            screenWidth = rect.width();
            layoutParams.width = (int)(screenWidth / 4.3);
         }
         helper.itemView.setLayoutParams(layoutParams);
         ImageView iv = helper.getView(R.id.iv);
         GlideApp.with(iv).load(ImageUrlUtils.resolveImageUrl(item.getImage(), ImageStyle.SIZE_200)).placeholder(AvatarCache.getDefaultAvatarResId()).into(iv);
         helper.setText(R.id.tv, item.getName());
         // The divider is hidden on the last row. indexOf returns the first match, so if equal
         // entries appear more than once, only the first one's index is used.
         helper.setVisible(R.id.line, this.getData().indexOf(item) != this.getData().size() - 1);
         helper.setOnClickListener(R.id.body, new View.OnClickListener() {
             @Override
             public final void onClick(View it) {
              // For type "49", the second argument joins the service id, String.valueOf(item) and
              // the num id with commas. Every other type passes only the service id. Both paths
              // pass "3" as the last argument.
              if (TextUtils.equals(item.getType(),"49")){
                 ChatRoomNavigator.navigate(mContext,item.getType(),item.getServiceId()+","+String.valueOf(item)+","+item.getNumId(),String.valueOf(3));
              }else {
                 ChatRoomNavigator.navigate(mContext, item.getType(), item.getServiceId(), String.valueOf(3));
              }
               // The listener is called after navigation, with the item's position found again by
               // indexOf when the tap happens.
               final OnServiceBtnClickListener listener = ServiceBtnAdapter.this.getItemClickListener();
               if (listener != null) {
                  listener.onItemClick(ServiceBtnAdapter.this.getData().indexOf(item), item);
               }
            }
         });
         return;
      }
   }
   
   /**
    * Callback for a service button tap, giving the item's index in the data and the item itself.
    */
   public interface OnServiceBtnClickListener {
      void onItemClick(int position, @NotNull RespNewServicesList.BtnListEntity item);
   }
}
