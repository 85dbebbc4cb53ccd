/*
 * Hosts a private-message list in a dialog, with a per-contact title bar that can slide in from
 * the right. setupContent builds a single-page ViewPager holding a P2pMessageFragment, binds a
 * MagicIndicator to it and registers the dialog as that fragment's session listener. When a
 * session is picked, onSessionSelected locks paging, shows the contact name and slides the title
 * bar in. The back key and the back image undo these steps, and the back key dismisses the dialog
 * when there is nothing to undo. All these paths share the pager's scroll lock, the indicator's
 * enabled flag and the title bar's offset, all set through animateContent.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.im.SessionManager;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.RecentContactFragment;
import com.elnedex.yuebaobao.ui.view.viewpager.ChatRoomViewPager;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRoomDialog extends BaseDialog implements RecentContactFragment.SessionListener {
    private HashMap viewCache;
    /**
     * Pages handed to the pager adapter; setupContent appends the content fragment before the
     * adapter is created.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList();
    /**
     * One title, so the indicator shows a single tab to match the single page in fragments.
     */
    private String[] tabTitles = {"私信"};
    private P2pMessageFragment contentFragment;

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Remembers each findViewById result by id. Returns null until the view exists, and is cleared
     * in onDestroyView so views from a destroyed hierarchy are never returned.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_v2;
    }

    @Override
    protected void setupContent() {
        // Zero duration with fillAfter leaves the title bar moved one screen width to the right,
        // so it starts hidden without any visible motion.
        this.animateContent(false, 0L);
        ChatRoomViewPager viewPager = (ChatRoomViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager);
        if (viewPager != null) {
            viewPager.setNoScroll(false);
        }

        // Called before the content fragment is created, so the reset happens before anything the
        // new fragment does.
        SessionManager.Companion.getInstance().reset();
        this.contentFragment = new P2pMessageFragment();
        P2pMessageFragment messageFragment = this.contentFragment;
        if (messageFragment != null) {
            messageFragment.setContactListener(this);
        }

        this.fragments.add(this.contentFragment);
        AppSettings.refresh();
        MagicIndicator indicator = (MagicIndicator) this.findCachedViewById(cn.ciciyy.cc.R.id.indicator);
        if (indicator != null) {
            String[] titles = this.tabTitles;
            // Selected tabs use this colour and unselected ones use home_skill_name_text_color;
            // the two padding values are 20 dp and 14 dp converted to pixels for the current
            // density.
            int selectedColor = Color.parseColor("#FE5958");
            Context context = this.getContext();
            // getContext() returns null only when the dialog is detached; this check then throws a
            // NullPointerException rather than passing null on.
            if (context == null) {
                Intrinsics.throwNpe();
            }

            int normalColor = ContextCompat.getColor(context, R.color.home_skill_name_text_color);
            context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            int horizontalPadding = DensityUtils.dpToPx(context, 20);
            context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            indicator.setupImageIndicatorTabs(titles, selectedColor, normalColor, 18, 14, true, 0, horizontalPadding, DensityUtils.dpToPx(context, 14), true);
        }

        MagicIndicator pagerIndicator = (MagicIndicator) this.findCachedViewById(cn.ciciyy.cc.R.id.indicator);
        if (pagerIndicator != null) {
            pagerIndicator.bindViewPager((ChatRoomViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager));
        }

        viewPager = (ChatRoomViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager);
        if (viewPager != null) {
            // The adapter uses the child fragment manager, so the pages belong to this dialog and
            // not to the host activity.
            viewPager.setAdapter(new FragmentPagerListAdapter<>(this.getChildFragmentManager(), this.fragments));
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 4 is KEYCODE_BACK and action 1 is ACTION_UP. Back events are consumed on
                    // both down and up, but only the up event acts, so one press triggers one
                    // step.
                    if (keyCode == 4) {
                        if (event != null && event.getAction() == 1) {
                            P2pMessageFragment fragment = ChatRoomDialog.this.contentFragment;
                            // When isMainVisible() is false, back undoes onSessionSelected: the
                            // fragment gets onNetworkLost, the title bar slides out over 400 ms
                            // and paging is unlocked, and the dialog stays open.
                            if (fragment != null && !fragment.isMainVisible()) {
                                fragment = ChatRoomDialog.this.contentFragment;
                                if (fragment != null) {
                                    fragment.onNetworkLost();
                                }

                                ChatRoomDialog.this.animateContent(false, 400L);
                                ChatRoomViewPager pager = (ChatRoomViewPager) ChatRoomDialog.this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager);
                                if (pager != null) {
                                    pager.setNoScroll(false);
                                }

                                return true;
                            }

                            // Otherwise back closes the dialog; the state-loss variant avoids an
                            // exception if the host state has already been saved.
                            ChatRoomDialog.this.dismissAllowingStateLoss();
                        }

                        return true;
                    } else {
                        // Other keys are not consumed and keep their default handling.
                        return false;
                    }
                }
            });
        }

        ImageView backView = (ImageView) this.findCachedViewById(cn.ciciyy.cc.R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    P2pMessageFragment fragment = ChatRoomDialog.this.contentFragment;
                    // Same undo path as the back key, except that the back image never dismisses
                    // the dialog when there is nothing to undo.
                    if (fragment != null && !fragment.isMainVisible()) {
                        fragment = ChatRoomDialog.this.contentFragment;
                        if (fragment != null) {
                            fragment.onNetworkLost();
                        }

                        ChatRoomViewPager pager = (ChatRoomViewPager) ChatRoomDialog.this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager);
                        if (pager != null) {
                            pager.setNoScroll(false);
                        }

                        ChatRoomDialog.this.animateContent(false, 400L);
                    }

                }
            });
        }

        ((ChatRoomViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager)).addOnPageChangeListener(new com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomDialog.PageChangeListener());
    }

    @Override
    public void onSessionSelected(@NotNull String contactId) {
        Intrinsics.checkParameterIsNotNull(contactId, "contactId");
        ChatRoomViewPager viewPager = (ChatRoomViewPager) this.findCachedViewById(cn.ciciyy.cc.R.id.viewpager);
        if (viewPager != null) {
            viewPager.setNoScroll(true);
        }

        TextView titleView = (TextView) this.findCachedViewById(cn.ciciyy.cc.R.id.title);
        if (titleView != null) {
            titleView.setText(UserInfoCache.getInstance().getDisplayName(contactId));
        }

        this.animateContent(true, 400L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        P2pMessageFragment fragment = this.contentFragment;
        // Results are forwarded only while isMainVisible() is false, the same state in which the
        // back handlers slide the title bar out.
        if (fragment != null && !fragment.isMainVisible()) {
            fragment = this.contentFragment;
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Slides rl_user_title sideways by one screen width. On a 1080 px wide screen, show moves it
     * from 1080 px right of its place to 0, and hide moves it from 0 to 1080 px right; fillAfter
     * keeps the end position once the animation ends. The indicator is disabled while the title
     * bar is shown, so tabs cannot be switched under it.
     */
    private final void animateContent(boolean show, long duration) {
        int screenWidth = com.elnedex.yuebaobao.util.DensityUtils.getScreenRect(this.getContext()).width();
        ((MagicIndicator) this.findCachedViewById(cn.ciciyy.cc.R.id.indicator)).setEnable(!show);
        TranslateAnimation animation;
        if (show) {
            animation = new TranslateAnimation((float) screenWidth, 0.0F, 0.0F, 0.0F);
        } else {
            animation = new TranslateAnimation(0.0F, (float) screenWidth, 0.0F, 0.0F);
        }

        animation.setDuration(duration);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        RelativeLayout userTitleLayout = (RelativeLayout) this.findCachedViewById(cn.ciciyy.cc.R.id.rl_user_title);
        Intrinsics.checkExpressionValueIsNotNull(userTitleLayout, "rl_user_title");
        userTitleLayout.setAnimation(animation);
        animation.startNow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    /**
     * Records a local behaviour event each time a page is selected; the scroll callbacks do
     * nothing.
     */
    public static final class PageChangeListener implements ViewPager.OnPageChangeListener {
        PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            UserApi.saveBehaviorLocally("聊天室页面", "", "浏览私信消息列表", "", "", ImageUrlUtils.getSourceTag(), ImageUrlUtils.getTargetTag());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
