/*
 * Shows a full-screen preview of a themed red packet as two swipeable pages: a theme cover page
 * and a user page. onCreateView reads an optional content string and a RedpacketTheme from the
 * arguments. It then calls createPages before setupPager and the two bind methods, since those
 * read the page list and page views that createPages makes. Theme images and text colors are
 * looked up by themeId, and the avatar and name line come from UserSession.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.ui.adapter.ContextViewPagerAdapter;
import com.elnedex.yuebaobao.ui.view.BannerIndicator;
import com.elnedex.yuebaobao.ui.view.ScalePageTransformer;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DiamondRedpacketReviewDialog extends BaseDialogFragment {

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    BannerIndicator mIndicator;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    private View contentView;
    private View themePageView;
    private View userPageView;
    private RedpacketTheme theme;
    private List<View> pages;
    private String content;

    private void setupPager() {
        // The indicator gets its size of 2, one per page from createPages, on the first layout
        // pass of the activity's decor view. The listener then unregisters itself if the fragment
        // is still attached to an activity.
        getActivity().getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIndicator.setBannerSize(2);
                        if (getActivity() != null)
                            getActivity().getWindow().getDecorView().getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                    }
                });

        // true makes the pager draw its pages from last to first.
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        mViewPager.setPageMargin(DensityUtils.dpToPxRounded(getActivity(), 13.5f));

        ContextViewPagerAdapter receivePagerAdapter = new ContextViewPagerAdapter(pages, getActivity());
        mViewPager.setAdapter(receivePagerAdapter);
        mIndicator.bindViewPager(mViewPager);

        // Touches on the content frame are passed to the pager, so swipes there turn pages; a
        // touch counts as handled only if the pager handled it.
        mFlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });

    }

    /**
     * The avatar uses the session head image resolved at SIZE_500, and the tv_nick view shows the
     * session's region value.
     */
    private void bindUserInfo() {
        ImageView ivIcon = userPageView.findViewById(R.id.iv_icon);
        String headImg = UserSession.getInstance().getHeadImg();
        String url = ImageUrlUtils.resolveUrl(headImg, ImageStyle.SIZE_500);
        GlideApp.with(getContext()).load(url).into(ivIcon);

        TextView tvNick = userPageView.findViewById(R.id.tv_nick);
        tvNick.setText(UserSession.getInstance().getRegion());

        TextView tvDesc = userPageView.findViewById(R.id.tv_desc);
        // A non-empty content argument wins over theme.wishText; with neither, tv_desc keeps its
        // layout text. Because content defaults to "" in onCreateView, a missing argument falls
        // through to the theme.
        if (!TextUtils.isEmpty(content)) {
            tvDesc.setText(content);
        } else {
            if (theme != null) {
                tvDesc.setText(theme.wishText);
            }
        }
    }

    private void bindThemeImages() {
        // With no theme, every image and both text colors stay as the layouts define them. The
        // cover goes on the theme page; the background, the open button and the colors go on the
        // user page.
        if (theme != null) {
            ImageView ivContent = themePageView.findViewById(R.id.iv);
            String coverUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_COVERIMAGE);
            GlideApp.with(getContext()).load(coverUrl).into(ivContent);

            ImageView ivIconBg = userPageView.findViewById(R.id.iv_bg);
            String bgUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_BGIMAGE);
            GlideApp.with(getContext()).load(bgUrl).into(ivIconBg);

            ImageView ivIconOpen = userPageView.findViewById(R.id.iv_icon_open);
            String openBtnUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_OPENBTNIMAGE);
            GlideApp.with(getContext()).load(openBtnUrl).into(ivIconOpen);

            TextView tvDesc = userPageView.findViewById(R.id.tv_desc);
            // The color is stored as a decimal integer string; for example 16711680 becomes hex
            // ff0000, giving "#ff0000". Shorter hex forms are zero-padded to six digits; a
            // seven-digit form makes parseColor throw. Parsed as long, so full-alpha values above
            // 2147483647 work.
            tvDesc.setTextColor(Color.parseColor(String.format("#%06x", (int) Long.parseLong(theme.moneyColor))));

            TextView tvNick = userPageView.findViewById(R.id.tv_nick);
            // Same decimal-to-hex conversion as moneyColor; a null or non-numeric nickColor makes
            // Long.parseLong throw NumberFormatException.
            tvNick.setTextColor(Color.parseColor(String.format("#%06x", (int) Long.parseLong(theme.nickColor))));
        }
    }

    /**
     * Page order is display order: index 0 is the theme cover page and index 1 is the user page.
     */
    private void createPages() {
        pages = new ArrayList<>();
        themePageView = View.inflate(getContext(), R.layout.item_diamond_redpacket_review, null);
        pages.add(themePageView);
        userPageView = View.inflate(getContext(), R.layout.item_diamond_redpacket_review2, null);
        pages.add(userPageView);
    }

    /**
     * Only rl_root has a case, and it dismisses the dialog; clicks on fl_content reach here
     * through the binder but match no case.
     */
    @OnClick({R.id.rl_root, R.id.fl_content}) void onClick(View view){
        switch (view.getId()){
            case R.id.rl_root:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogHelper.logError("onCreateDialog");
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.Dialog_Fullscreen_2);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_diamond_redpacket_theme, null);
        ButterKnife.bind(this, contentView);

        // getArguments is used without a null check, so the fragment must be given an arguments
        // Bundle; a missing theme key leaves theme null.
        Bundle args = getArguments();
        content = args.getString("content", "");
        theme = (RedpacketTheme) args.getSerializable("theme");

        createPages();
        setupPager();
        bindThemeImages();
        bindUserInfo();
        return contentView;
    }

}
