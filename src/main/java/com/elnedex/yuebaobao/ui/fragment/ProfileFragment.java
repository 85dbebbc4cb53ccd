/*
 * Shows a user's profile details in a fragment. A RespUserDetail handed in through setUserDetail
 * is kept in a field and, once the activity is created, spread over the inflated layout by
 * bindBadgesAndGifts and then bindBasicInfo. Views are reached through _$_findCachedViewById,
 * which caches lookups per id until onDestroyView clears the cache. setUserDetail must therefore
 * be called before onActivityCreated, or the layout keeps its defaults. ButterKnife wires the four
 * clickable rows to onClick, which logs an event and opens the matching screen for the signed-in
 * user.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.R$id;
import com.elnedex.yuebaobao.analytics.event.EventTracker;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.ui.adapter.EmblemAdapter2;
import com.elnedex.yuebaobao.ui.adapter.ProfileMountAdapter;
import com.elnedex.yuebaobao.ui.adapter.UserProfileGiftListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.DirectViewFragment;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.SpaceItemDecoration;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import kotlin.text.Regex;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileFragment extends DirectViewFragment
   implements HomeView.HomeViewListener {
   /**
    * Maps a view id to its View. It is made on the first lookup and emptied when the view is
    * destroyed, so views from an old layout are not reused.
    */
   private HashMap _$_findViewCache;
   /**
    * Stays null until setUserDetail is called, and is read only once, in onActivityCreated.
    */
   @Nullable
   private RespUserDetail userDetail;

   /**
    * Fills the gift grid, the noble and anchor badges, the emblem row and the mount row. Badge and
    * mount views are only ever hidden here, never made visible again, so this expects a freshly
    * inflated layout.
    */
   private final void bindBadgesAndGifts(RespUserDetail detail) {

      // A null or empty redPackageList shows the no-gift text instead of the grid.
      if (detail.redPackageList != null && detail.redPackageList.size() != 0) {
         TextView noGiftView = (TextView)this._$_findCachedViewById(R$id.tv_no_gift);
         noGiftView.setVisibility(View.GONE);
         Context context = this.getContext();
         // Gifts are laid out five per row.
         GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
         RecyclerView giftList = (RecyclerView)this._$_findCachedViewById(R$id.layout_gift);
         giftList.setLayoutManager(layoutManager);
         context = this.getContext();
         UserProfileGiftListAdapter giftAdapter = new UserProfileGiftListAdapter(context, detail.redPackageList);
         giftList = (RecyclerView)this._$_findCachedViewById(R$id.layout_gift);
         giftList.setAdapter(giftAdapter);
      } else {
         TextView noGiftView = (TextView)this._$_findCachedViewById(R$id.tv_no_gift);
         noGiftView.setVisibility(View.VISIBLE);
      }

      TextView textView;
      Drawable badge;
      // The noble badge shows only when jueweiId is positive and DensityUtils returns a drawable
      // for it, with the expiry flag passed along. Otherwise the view is hidden.
      if (detail.jueweiId > 0) {
         badge = DensityUtils.getNobilityBadgeDrawable(this.getContext(), detail.jueweiId, detail.jueweiIsExpire);
         if (badge != null) {
            ((ImageTextView)this._$_findCachedViewById(R$id.tv_nobility)).setImage(badge);
            textView = (TextView)this._$_findCachedViewById(R$id.tv_nobility);
            textView.setText(ImageUrlUtils.getNobleTitle(detail.jueweiId));
         } else {
            textView = (TextView)this._$_findCachedViewById(R$id.tv_nobility);
            textView.setVisibility(View.GONE);
         }
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_nobility);
         textView.setVisibility(View.GONE);
      }

      if (detail.anchorLevel > 0) {
         badge = DensityUtils.getChatLevelBadgeDrawable(this.getContext(), detail.anchorLevel);
         if (badge != null) {
            ((ImageTextView)this._$_findCachedViewById(R$id.tv_anchor)).setImage(badge);
            textView = (TextView)this._$_findCachedViewById(R$id.tv_anchor);
            // For example, anchorLevel 7 gives the text lv. 7.
            textView.setText((new StringBuilder()).append("lv. ").append(detail.anchorLevel).toString());
         } else {
            textView = (TextView)this._$_findCachedViewById(R$id.tv_anchor);
            textView.setVisibility(View.GONE);
         }
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_anchor);
         textView.setVisibility(View.GONE);
      }

      // With no emblems the list is left untouched rather than hidden.
      if (detail.emblemList != null && detail.emblemList.size() > 0) {
         RecyclerView emblemList = (RecyclerView)this._$_findCachedViewById(R$id.rv_emblem);
         FragmentActivity activity = this.getActivity();
         // Orientation 0 is horizontal, and the list is not reversed.
         emblemList.setLayoutManager(new LinearLayoutManager(activity, 0, false));
         EmblemAdapter2 emblemAdapter = new EmblemAdapter2(detail.emblemList);
         emblemList = (RecyclerView)this._$_findCachedViewById(R$id.rv_emblem);
         emblemList.setAdapter(emblemAdapter);
      }

      if (!CollectionUtils.isEmpty(detail.horseList)) {
         RecyclerView mountList = (RecyclerView)this._$_findCachedViewById(R$id.layout_mount);
         Context context = this.getContext();
         mountList.setLayoutManager(new LinearLayoutManager(context, 0, false));
         // Along with the mount list, the adapter also gets the user's id and nickname.
         ProfileMountAdapter mountAdapter = new ProfileMountAdapter(detail.horseList, detail.userId, detail.nickName);
         mountList = (RecyclerView)this._$_findCachedViewById(R$id.layout_mount);
         mountList.setAdapter(mountAdapter);
         mountList = (RecyclerView)this._$_findCachedViewById(R$id.layout_mount);
         context = this.getContext();
         // Each call adds another decoration, so the spacing would add up if this ran twice on the
         // same list.
         mountList.addItemDecoration(new SpaceItemDecoration(context, 7));
      } else {
         // When there are no mounts, the whole mount group is hidden, not just the list.
         View mountGroup = (Group)this._$_findCachedViewById(R$id.group_mount);
         mountGroup.setVisibility(View.GONE);
      }
   }


   /**
    * Fills the VIP, membership, id and text fields and the three top-ranked avatars.
    * detail.topOneMap must be non-null, because it is read without a check.
    */
   private final void bindBasicInfo(RespUserDetail detail) {

      Drawable vipBadge;
      // A costLevel above 1000 picks the disabled VIP badge, with the level taken as costLevel
      // minus 1000. For example, 1005 picks the disabled badge for 5, while 12 picks the normal
      // badge for 12.
      if (detail.costLevel > 1000) {
         vipBadge = DensityUtils.getChatMsgDrawable(this.getContext(), "icon_vip_badge_disable_%s", detail.costLevel - 1000);
      } else {
         vipBadge = DensityUtils.getChatMsgDrawable(this.getContext(), "icon_vip_badge_%s", detail.costLevel);
      }

      // If no drawable is found, the icon is left as it is, but the level text below is still set.
      if (vipBadge != null) {
         ((ImageTextView)this._$_findCachedViewById(R$id.tv_vip_level_icon)).setImage(vipBadge);
      }

      TextView textView = (TextView)this._$_findCachedViewById(R$id.tv_vip_level_icon);
      StringBuilder levelText = (new StringBuilder()).append("lv. ");
      int level;
      // Uses the same offset as the badge, so 1005 shows lv. 5.
      if (detail.costLevel > 1000) {
         level = detail.costLevel - 1000;
      } else {
         level = detail.costLevel;
      }

      levelText = levelText.append(level);
      textView.setText(levelText.toString());

      // An isUserMember of 1 or 2 picks one of two icon sets, and an isExpire of 2 chooses the
      // icon without the expire suffix. Any other isUserMember value hides the member view.
      if (TextUtils.equals(detail.isUserMember, "1")) {
         if (TextUtils.equals("2", detail.isExpire)) {
            ((ImageTextView)this._$_findCachedViewById(R$id.tv_member)).setImage(R.mipmap.icon_profile_member_normal);
         } else {
            ((ImageTextView)this._$_findCachedViewById(R$id.tv_member)).setImage(R.mipmap.icon_profile_member_normal_expire);
         }

         textView = (TextView)this._$_findCachedViewById(R$id.tv_member);
         textView.setText((new StringBuilder()).append("lv. ").append(detail.grade).toString());
      } else if (TextUtils.equals(detail.isUserMember, "2")) {
         if (TextUtils.equals("2", detail.isExpire)) {
            ((ImageTextView)this._$_findCachedViewById(R$id.tv_member)).setImage(R.mipmap.icon_profile_member_year);
         } else {
            ((ImageTextView)this._$_findCachedViewById(R$id.tv_member)).setImage(R.mipmap.icon_profile_member_year_expire);
         }

         textView = (TextView)this._$_findCachedViewById(R$id.tv_member);
         textView.setText((new StringBuilder()).append("lv. ").append(detail.grade).toString());
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_member);
         textView.setVisibility(View.GONE);
      }

      ((PersonIdView)this._$_findCachedViewById(R$id.tv_id_value)).setFrom(1);
      ((PersonIdView)this._$_findCachedViewById(R$id.tv_id_value)).bind(detail.identityId, detail.idNoLevel, R.color.item_title_text_color);
      textView = (TextView)this._$_findCachedViewById(R$id.tv_register_value);
      // insdt is turned into a string and formatted with the pattern yyyy-MM-dd.
      textView.setText(TimeUtils.formatMillisString(String.valueOf(detail.insdt), "yyyy-MM-dd"));
      // An empty interest, profession, constellation or dating purpose each shows the same fixed
      // placeholder text.
      if (TextUtils.isEmpty(detail.interest)) {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_interest_value);
         textView.setText("保密");
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_interest_value);
         textView.setText(detail.interest);
      }

      // An empty signature gets a prompt text instead of the placeholder.
      if (TextUtils.isEmpty(detail.descr)) {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_sign_value);
         textView.setText("填写签名更容易得到别人关注哦~");
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_sign_value);
         String descr = detail.descr;
         // the signature is shown on a single line
         textView.setText((new Regex("\n")).replace(descr, ""));
      }

      if (TextUtils.isEmpty(detail.profession)) {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_profess_value);
         textView.setText("保密");
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_profess_value);
         textView.setText(detail.profession);
      }

      if (TextUtils.isEmpty(detail.constellation)) {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_xingzuo_value);
         textView.setText("保密");
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_xingzuo_value);
         textView.setText(detail.constellation);
      }

      if (TextUtils.isEmpty(detail.stature) || TextUtils.isEmpty(detail.weight)) {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_height_weight_value);
         textView.setText("保密");
      }

      // Height and weight are built part by part, and each empty side gets the placeholder. For
      // example, stature 170 with no weight gives 170cm/保密.
      StringBuilder heightWeight = new StringBuilder();
      if (TextUtils.isEmpty(detail.stature)) {
         heightWeight.append("保密");
      } else {
         heightWeight.append((new StringBuilder()).append(detail.stature).append("cm").toString());
      }

      heightWeight.append("/");
      if (TextUtils.isEmpty(detail.weight)) {
         heightWeight.append("保密");
      } else {
         heightWeight.append((new StringBuilder()).append(detail.weight).append("kg").toString());
      }

      textView = (TextView)this._$_findCachedViewById(R$id.tv_height_weight_value);
      textView.setText(heightWeight.toString());
      if (TextUtils.isEmpty(detail.datingPurpose)) {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_dating_purpose_value);
         textView.setText("保密");
      } else {
         textView = (TextView)this._$_findCachedViewById(R$id.tv_dating_purpose_value);
         textView.setText(detail.datingPurpose);
      }

      // a blackState of "2" hides the top user's avatar
      RespUserDetail.TopOneMapBean.TopBean topBean = detail.topOneMap.costR;
      // An avatar is loaded only when its rank entry exists and has an image, resolved at the 100
      // size style. Otherwise the view keeps its layout default.
      if (topBean != null && !TextUtils.isEmpty(topBean.headImg)) {
         if (TextUtils.equals("2", detail.topOneMap.costR.blackState)) {
            GlideApp.with((CircleImageView)this._$_findCachedViewById(R$id.iv_diamond_head))
                  .load(Integer.valueOf(R.mipmap.ic_hot_list_hide_avatar))
                  .into((CircleImageView)this._$_findCachedViewById(R$id.iv_diamond_head));
         } else {
            GlideApp.with((CircleImageView)this._$_findCachedViewById(R$id.iv_diamond_head))
                  .load(ImageUrlUtils.resolveImageUrl(detail.topOneMap.costR.headImg, ImageStyle.SIZE_100))
                  .into((CircleImageView)this._$_findCachedViewById(R$id.iv_diamond_head));
         }
      }

      // The same rule applies to the score rank avatar.
      topBean = detail.topOneMap.scoreR;
      if (topBean != null && !TextUtils.isEmpty(topBean.headImg)) {
         if (TextUtils.equals("2", detail.topOneMap.scoreR.blackState)) {
            GlideApp.with((CircleImageView)this._$_findCachedViewById(R$id.iv_score_head))
                  .load(Integer.valueOf(R.mipmap.ic_hot_list_hide_avatar))
                  .into((CircleImageView)this._$_findCachedViewById(R$id.iv_score_head));
         } else {
            GlideApp.with((CircleImageView)this._$_findCachedViewById(R$id.iv_score_head))
                  .load(ImageUrlUtils.resolveImageUrl(detail.topOneMap.scoreR.headImg, ImageStyle.SIZE_100))
                  .into((CircleImageView)this._$_findCachedViewById(R$id.iv_score_head));
         }
      }

      // The same rule also applies to the guard rank avatar.
      topBean = detail.topOneMap.guardR;
      if (topBean != null && !TextUtils.isEmpty(topBean.headImg)) {
         if (TextUtils.equals("2", detail.topOneMap.guardR.blackState)) {
            GlideApp.with((CircleImageView)this._$_findCachedViewById(R$id.iv_guard_head))
                  .load(Integer.valueOf(R.mipmap.ic_hot_list_hide_avatar))
                  .into((CircleImageView)this._$_findCachedViewById(R$id.iv_guard_head));
         } else {
            GlideApp.with((CircleImageView)this._$_findCachedViewById(R$id.iv_guard_head))
                  .load(ImageUrlUtils.resolveImageUrl(detail.topOneMap.guardR.headImg, ImageStyle.SIZE_100))
                  .into((CircleImageView)this._$_findCachedViewById(R$id.iv_guard_head));
         }
      }

   }

   @Override
   @NotNull
   protected View createView(@NotNull LayoutInflater inflater) {
      // Inflated with no parent, so the view is not attached here.
      return inflater.inflate(R.layout.fragment_profile, null);
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      RespUserDetail detail = this.userDetail;
      // Without an earlier setUserDetail, nothing is bound. Badges and gifts are bound before the
      // basic info.
      if (detail != null) {
         this.bindBadgesAndGifts(detail);
         this.bindBasicInfo(detail);
      }
   }

   @OnClick({R.id.click_account, R.id.click_mount, R.id.click_gift, R.id.click_contribute})
   public final void onClick(@NotNull View view) {
      // Branches on the id of the clicked view that the generated binder passes in. Ids other than
      // the four do nothing.
      switch (view.getId()) {
         case R.id.click_account:
            ActivityNavigator.openUserLevelAndEmblem(this.getActivity());
            EventTracker.trackEvent("自己主页", "", "点击", "账号等级与徽记");
            break;
         case R.id.click_contribute:
            EventTracker.trackEvent("自己主页", "", "点击", "我的贡献榜");
            ActivityNavigator.openMineHotListTop(this.getActivity());
            break;
         case R.id.click_gift: {
            EventTracker.trackEvent("自己主页", "", "点击", "我得礼物墙");
            FragmentActivity activity = this.getActivity();
            // The gift wall opens for the signed-in user's id from UserAccountProvider, not for
            // the id in userDetail.
            UserSession provider = UserAccountProvider.instance();
            ActivityNavigator.openGiftWallByUser(activity, provider.getUserId());
            break;
         }
         case R.id.click_mount: {
            FragmentActivity activity = this.getActivity();
            UserSession provider = UserAccountProvider.instance();
            String userId = provider.getUserId();
            UserSession accountProvider = UserAccountProvider.instance();
            // The mount wall also uses the signed-in user's id and nickname rather than
            // userDetail.
            ActivityNavigator.openMyMountWall(activity, userId, accountProvider.getNickName());
            break;
         }
         default:
            break;
      }
   }

   /**
    * Only stores the data and updates no view, so it has an effect only if called before
    * onActivityCreated.
    */
   public final void setUserDetail(@NotNull RespUserDetail data) {
      this.userDetail = data;
   }

   @Override
   protected void bindViews(@Nullable View view) {
      // Runs the generated ProfileFragment$$ViewBinder, which attaches the click listeners. The
      // view must hold all four click ids.
      ButterKnife.bind(this, view);
   }

   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Returns null while the fragment has no view. A null findViewById result is stored too, but a
    * null from the map counts as a miss, so that id is looked up again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(Integer.valueOf(id));
      View result = cached;
      if(cached == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         result = root.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), result);
      }

      return result;
   }

   @Override
   @Nullable
   public View getScrollView() {
      // Goes through the cache lookup, so it returns null until the view exists.
      return (ScrollView)this._$_findCachedViewById(R$id.sv);
   }

   @Override
   protected void initData() {
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache means a recreated view gets fresh lookups instead of views from the
      // destroyed layout.
      this._$_clearFindViewByIdCache();
   }
}
