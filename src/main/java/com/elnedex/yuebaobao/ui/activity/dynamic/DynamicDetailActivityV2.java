/*
 * Shows one dynamic post in a RecyclerView with its author header, flower and heart rows and paged
 * comments, plus an input that switches between commenting on the post and replying to a user.
 * initView binds the views and wires the adapter, the item decoration, the length limit and the
 * scroll listener. initData then creates the presenter with the id read from the intent and starts
 * the first load, so it relies on dynamicId and ptr already being set. The presenter answers
 * through the DynamicDetailView callbacks: showList replaces or appends adapter items, and action
 * callbacks either rebind one row by payload or reload the list. Author id, nickname, cover image,
 * member cache and reply target are filled from loaded data and read by the click, share and menu
 * handlers.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.prefs.SensitiveWordFilter;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.eventbus.EventDeleteDynamicDetail;
import com.elnedex.yuebaobao.eventbus.EventDynamicReplyClick;
import com.elnedex.yuebaobao.eventbus.EventLoginWechat;
import com.elnedex.yuebaobao.eventbus.EventWBShare;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.DynamicDetailBean;
import com.elnedex.yuebaobao.net.bean.resp.RespCommentDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicBySelf;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespReportDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.presenter.DynamicDetailPresenter2;
import com.elnedex.yuebaobao.presenter.view.DynamicDetailView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.DynamicDetailAdapter;
import com.elnedex.yuebaobao.ui.adapter.DynamicItemListener;
import com.elnedex.yuebaobao.ui.adapter.BaseLoadMoreAdapter;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.view.RefreshListener;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, the adapter's reply, long-click and load-more listener, and the
 * pull-to-refresh listener, so every user action and every server result passes through this
 * activity.
 */
public class DynamicDetailActivityV2 extends BaseActivity implements DynamicDetailView, DynamicDetailAdapter.CommentReplyListener, RefreshListener, BaseLoadMoreAdapter.OnLoadMoreListener, DynamicDetailAdapter.CommentLongClickListener {
    private ShareToWechat shareToWechat;
    private ShareToTencent shareToTencent;
    private DynamicDetailAdapter dynamicDetailAdapter;
    private ShareDialog shareDialog;
    /**
     * Cover image, text, author id and nickname of the post; bindDynamicInfo and showList fill
     * them on a full load, and they stay null until then, which the share, avatar, follow and menu
     * handlers must tolerate.
     */
    private String coverImageUrl;
    private String dynamicContent;
    private String authorUserId;
    private String authorNickName;
    /**
     * Id of the post, taken from the intent in initView and handed to the adapter, the presenter,
     * the share URL and the delete and report actions.
     */
    private String dynamicId;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.ptr)
    YbbRefreshLayout ptr;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.btn_comment)
    TouchDownTextView btnComment;
    @Bind(R.id.rootLay)
    ConstraintLayout rootLay;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.avatarView)
    AvatarView avatarView;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.v_sex_age)
    SexAndAgeView vSexAge;
    @Bind(R.id.btn_attention)
    ImageView btnAttention;
    @Bind(R.id.memberView)
    MemberLabelView memberView;
    @Bind(R.id.vipView)
    VipLevelView vipView;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.iv_live)
    ImageView ivLive;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;

    private LinearLayoutManager layoutManager;
    private DynamicDetailPresenter2 presenter;
    private Runnable pendingRunnable;
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void initData() {
        presenter = new DynamicDetailPresenter2();
        presenter.attachView(this);
        presenter.setDynamicId(dynamicId);
        presenter.reloadDetail();
        ptr.startRefreshing();
    }

    /**
     * Returns the input to plain-comment mode: an empty replyTargetId is what the send button and
     * its empty-content toast treat as "not a reply".
     */
    private void resetCommentInput() {
        replyTargetId = "";
        etComment.setText("");
        btnComment.setText("评论");
        etComment.setHint("输入评论");
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        registerEventBus();
        // Read under the key "dynamicid"; if the extra is missing this stays null and is passed on
        // unchanged.
        dynamicId = getIntent().getStringExtra("dynamicid");

        ptr.setOnYbbRefreshListener(this);

        FooterView footerView = new FooterView(fragmentHost);
        // Starts with an empty list; showList later supplies the real rows through setData and
        // addData.
        dynamicDetailAdapter = new DynamicDetailAdapter(fragmentHost, dynamicId, new ArrayList<>());
        dynamicDetailAdapter.setCommentReplyListener(this);
        dynamicDetailAdapter.setLoadMoreView(footerView);
        dynamicDetailAdapter.setLoadMoreListener(this);
        dynamicDetailAdapter.setCommentLongClickListener(this);
        layoutManager = new LinearLayoutManager(fragmentHost);
        rcv.setLayoutManager(layoutManager);
        rcv.setAdapter(dynamicDetailAdapter);
        // Gap of 5 dp and a light grey fill, both captured by the decoration below.
        final int spacing = DensityUtils.dpToPx(getContext2(), 5);
        final int color = Color.parseColor("#f2f2f2");
        // Only adapter position 0, the post itself, gets a bottom offset, and onDraw paints that
        // gap grey so the post is visually separated from the rows under it.
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (rcv.getChildAdapterPosition(view) == 0) {
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = 0;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Checks only the first visible child, so once the post has scrolled off screen
                // child 0 belongs to another row and no band is drawn.
                View view = parent.getChildAt(0);
                if (parent.getChildAdapterPosition(view) == 0) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(color);
                    paint.setStyle(Paint.Style.FILL);
                    c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + spacing, paint);
                }
            }
        });

        dynamicDetailAdapter.setActionListener(new DynamicItemListener() {
            @Override
            public void onDynamicClick(RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
                presenter.sendFlower(bean, position);
            }

            @Override
            public void onDynamicLongClick(RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
                // Toggles the heart state: a post already hearted (isHeart == 1) sends "2", any
                // other value sends "1", and the row position comes back in showHeartDynamic.
                presenter.heartDynamic(bean, bean.isHeart == 1 ? "2" : "1", position);
            }

            @Override
            public void onChatRoomClick(RespNewDynamicList.ChatRoomInfoMapBean bean, int position) {
                openChatRoom(bean.roomId);
            }

            @Override
            public void onDynamicResClick(RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean, int position, RespNewDynamicList.ResBean bean) {
                // The price string is parsed with Integer.parseInt, so a non-numeric price throws
                // NumberFormatException before the presenter is called.
                presenter.payGift(bean.giftId, bean.id, dynamicInfoBean.userId, Integer.parseInt(bean.price), dynamicInfoBean, bean, position);
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enforces maxCommentLength after each edit. Example: with a limit of 140, pasting
                // 150 characters truncates to 140, moves the cursor to the end and shows a toast;
                // the setText re-enters this watcher, but the text is then exactly 140 long, so it
                // does not loop.
                String content = s.toString();
                if (content.length() > maxCommentLength) {
                    etComment.setText(content.substring(0, maxCommentLength));
                    etComment.setSelection(maxCommentLength);
                    ToastUtils.showToast("最多输入" + maxCommentLength + "个字");
                }
            }
        });

        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step; the throttle inside isCommentAboveFold keeps this to
                // at most one keyboard hide per second.
                scrollToComment();
            }
        });

        dynamicDetailAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener<DynamicDetailBean>() {
            @Override
            public void onItemClick(View v, int position, DynamicDetailBean data, int viewType) {
                // Only a tap on the post row (type 0) triggers the check; flower, heart and
                // comment rows are ignored here.
                if (data.type == 0) {
                    scrollToComment();
                }
            }
        });

        ViewConfiguration vc = ViewConfiguration.get(this);
        vc.getScaledTouchSlop();
    }

    /**
     * True for one second after the input was found on screen; it blocks repeated keyboard hides
     * while scrolling and is cleared by resetThrottleRunnable.
     */
    private boolean isScrollThrottled = false;

    private Runnable resetThrottleRunnable = new Runnable() {
        @Override
        public void run() {
            isScrollThrottled = false;
        }
    };

    /**
     * 评论输入框位于可视区域内时收起软键盘
     */
    private void scrollToComment() {
        // Because of the short-circuit, isCommentAboveFold is not evaluated while throttled, so no
        // extra reset callbacks pile up.
        if (!isScrollThrottled && isCommentAboveFold()) {
            DensityUtils.hideKeyboard(fragmentHost);
        }
    }

    /**
     * Returns true when the input's bottom edge lies at least 100 dp above the screen bottom,
     * meaning no keyboard is covering it. Example: screen height 2000 px at a density of 3 gives a
     * limit of 1700; an input at top 1600 with height 120 ends at 1720, so false. A true result
     * also starts the throttle and posts its reset 1000 ms later.
     */
    private boolean isCommentAboveFold() {
        int[] location = new int[2];
        etComment.getLocationOnScreen(location);
        int etCommentTopY = location[1];
        Rect screen = DensityUtils.getScreenRect(fragmentHost);
        if (etCommentTopY + etComment.getHeight() <= screen.height() - DensityUtils.dpToPx(fragmentHost, 100)) {
            isScrollThrottled = true;
            rcv.postDelayed(resetThrottleRunnable, 1000);
            return true;
        }
        return false;
    }
 

    /**
     * Default limit of 140 characters; bindDynamicInfo replaces it with the server's contentNum
     * when that is positive, and the text watcher reads it on every change.
     */
    private int maxCommentLength = 140;

    /**
     * Reverses showEmpty after a successful full load.
     */
    public void hideNetworkError() {
        layoutNetworkError.setVisibility(View.GONE);
        rootLay.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh entry; presenter is null until initData has run.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Called after a page of comments is appended, so the adapter can accept the next load-more
     * request.
     */
    @Override
    public void finishRefresh() {
        dynamicDetailAdapter.resetLoadState();
    }

    public void openChatRoom(String roomId) {
        // Shows the loading indicator before navigating to the room; "25" is passed through
        // unchanged.
        showLoading();
        ActivityNavigator.enterChatRoomById(roomId, "25", this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A single handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.avatarView, R.id.btn_attention, R.id.btn_comment, R.id.layout_network_error, R.id.iv_more, R.id.v_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatarView:
                if (!TextUtils.isEmpty(authorUserId)) {
                    ActivityNavigator.openOtherProfile(fragmentHost, authorUserId);
                }
                break;
            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.btn_attention:
                if (!TextUtils.isEmpty(authorUserId)) {
                    // The author id is compared with the stored token, so no follow request is
                    // sent for one's own post.
                    if (!TextUtils.equals(authorUserId, AppSettings.getToken())) {
                        presenter.followUser(authorUserId);
                    }
                }
                break;
            case R.id.btn_comment:
                // Whitespace-only input counts as empty; the toast wording depends on whether a
                // reply target is set.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    String toastMsg = TextUtils.isEmpty(replyTargetId) ? "请输入评论内容" : "请输入回复内容";
                    ToastUtils.showToast(toastMsg);
                    return;
                }
                // Checked locally before any request, so flagged text never reaches the presenter.
                if (SensitiveWordFilter.getInstance().containsSensitive(content)) {
                    ToastUtils.showToast("发布内容可能含敏感词汇，请修改后重试！");
                    return;
                }

                if (presenter != null) {
                    // A null or empty replyTargetId makes this a plain comment, while a user id
                    // makes it a reply; showComment handles the result.
                    presenter.commentDynamic(replyTargetId, content);
                }

                break;

            case R.id.iv_more:
                // On one's own post a menu offers share (index 0) or delete (index 1); for anyone
                // else's post the share dialog opens directly.
                if (TextUtils.equals(authorUserId, AppSettings.getToken())) {
                    List<String> items = new ArrayList<>();
                    items.add("分享");
                    items.add("删除");
                    DialogFactory.createFilterDialog(items, index -> {
                        switch (index) {
                            case 0:
                                showShareDialog();
                                break;
                            case 1:
                                presenter.deleteDynamic(dynamicId);
                                break;
                        }
                    }).show(getSupportFragmentManager(), "menu");
                } else {
                    showShareDialog();
                }
                break;
            // Tapping the error layout retries through the same refresh path as pull-to-refresh.
            case R.id.layout_network_error: {
                if (presenter != null) {
                    presenter.refresh();
                }
            }
            break;
            case R.id.v_empty:
                scrollToComment();
                break;
        }
    }

    /**
     * Initializes both share helpers on every call, then builds a dialog with the link and report
     * items; share state "1" is passed for one's own post and "2" for others.
     */
    private void showShareDialog() {
        shareToWechat = ShareToWechat.getInstance();
        shareToWechat.init(fragmentHost);
        shareToTencent = ShareToTencent.getInstance();
        shareToTencent.init(fragmentHost);

        shareDialog = new ShareDialog();
        List<String> list = new ArrayList<>();
        list.add("SHARE_LINK");
        list.add("SHARE_REPORT");

        String shareState = TextUtils.equals(authorUserId, AppSettings.getToken()) ? "1" : "2";
        shareDialog.setShareState(1, shareState);
        shareDialog.buildItems(list);
        shareDialog.show(getSupportFragmentManager(), "share");
        // Fills the two placeholders of the URL template; String.replace throws
        // NullPointerException if dynamicId or the token is null.
        String mShareUrl = AgreementUrls.getDynamicShareUrl().replace("${dynamicId}", dynamicId).replace("${userId}", AppSettings.getToken());
        String mShareTitle = "快来围观" + authorNickName + "精彩动态";
        String mShareContent = TextUtils.isEmpty(dynamicContent) ? "" : dynamicContent;
        shareDialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(String what) {
                // Each share channel first calls presenter.shareDynamic and then the platform
                // helper; the report item only navigates and does not call shareDynamic.
                switch (what) {
                    case "SHARE_WX_CIRCLE":
                        presenter.shareDynamic();
                        // The cover is requested at the SIZE_100 style, with the launcher icon
                        // passed as well.
                        shareToWechat.shareToTimeline(mShareTitle, mShareContent, mShareUrl, ImageUrlUtils.resolveImageUrl(coverImageUrl, ImageConfig.ImageStyle.SIZE_100), R.mipmap.ic_launcher);
                        break;
                    case "SHARE_WX_FIREND":
                        presenter.shareDynamic();
                        shareToWechat.shareToSceneSession(mShareTitle, mShareContent, mShareUrl, ImageUrlUtils.resolveImageUrl(coverImageUrl, ImageConfig.ImageStyle.SIZE_100), R.mipmap.ic_launcher);
                        break;
                    case "SHARE_QQ":
                        //分享到QQ
                        presenter.shareDynamic();
                        shareToTencent.shareToQQ(mShareTitle, mShareContent, mShareUrl, ImageUrlUtils.resolveImageUrl(coverImageUrl, ImageConfig.ImageStyle.SIZE_100), new IUiListener() {
                            @Override
                            public void onComplete(Object o) {

                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                    case "SHARE_QQ_ZONE":
                        presenter.shareDynamic();
                        shareToTencent.shareToQzone(mShareTitle, mShareContent, mShareUrl, ImageUrlUtils.resolveImageUrl(coverImageUrl, ImageConfig.ImageStyle.SIZE_100), new IUiListener() {
                            @Override
                            public void onComplete(Object o) {

                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                    case "SHARE_LINK":
                        //分享链接，复制
                        presenter.shareDynamic();
                        // The link option copies the share URL to the clipboard instead of calling
                        // an SDK.
                        DensityUtils.copyToClipboard(fragmentHost, mShareUrl);
                        break;
                    case "SHARE_REPORT":
                        ActivityNavigator.openDynamicReport(fragmentHost, dynamicId, authorNickName);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter first, then removes callbacks still posted on rcv; the throttle
        // reset is removed only while isScrollThrottled is true, which is when it may still be
        // pending.
        if (presenter != null) {
            presenter.detachView();
        }
        if (rcv != null) {
            if (pendingRunnable != null) {
                rcv.removeCallbacks(pendingRunnable);
            }
            if (resetThrottleRunnable != null && isScrollThrottled) {
                rcv.removeCallbacks(resetThrottleRunnable);
            }
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventAttentionState eventAttentionState) {
        // Only an event for this post's author with isAttention "1" hides the follow button;
        // nothing here shows it again.
        if (TextUtils.equals(eventAttentionState.userId, authorUserId)) {
            if (TextUtils.equals("1", eventAttentionState.isAttention)) {
                btnAttention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_dynamic_detail_v2);
    }

    /**
     * User id being replied to; null before any reset and empty in plain-comment mode.
     */
    private String replyTargetId;

    /**
     * Builds the full list in a fixed order: the post (type 0), a flower row and a heart row (both
     * type 1, each only if its list is non-empty), then the comments (type 2). Example: 2 flowers,
     * no hearts and 3 comments give 5 items, with isFirstComment true for the first comment only.
     * getCommentList must not be null, or the loop throws.
     */
    private List<? extends DynamicDetailBean> buildDetailItems(RespNewDynamicDetail bean) {
        List<DynamicDetailBean> detailBeen = new ArrayList<>();
        DynamicDetailBean dynamicInfo = new DynamicDetailBean();
        dynamicInfo.type = 0;
        dynamicInfo.dynamicInfoBean = bean.getDynamicInfo();
        detailBeen.add(dynamicInfo);

        if (!CollectionUtils.isNullOrEmpty(bean.getFlowerList())) {
            DynamicDetailBean flowerBean = new DynamicDetailBean();
            flowerBean.type = 1;
            flowerBean.flowerSize = bean.getFlowerSize();
            flowerBean.flowerList = bean.getFlowerList();
            detailBeen.add(flowerBean);
        }

        if (!CollectionUtils.isNullOrEmpty(bean.getHeartList())) {
            DynamicDetailBean heartBean = new DynamicDetailBean();
            heartBean.type = 1;
            heartBean.heartSize = bean.getHeartSize();
            heartBean.heartList = bean.getHeartList();
            detailBeen.add(heartBean);
        }

        boolean firstComment = true;
        for (RespNewDynamicDetail.CommentListBean commentListBean : bean.getCommentList()) {
            // Attaches the cached member for the commenter; a user missing from memberMap gets
            // null.
            commentListBean.setMember(memberMap.get(commentListBean.getUserId()));
            DynamicDetailBean commentBean = new DynamicDetailBean();
            commentBean.type = 2;
            commentBean.isFirstComment = firstComment;
            commentBean.commentListBean = commentListBean;
            detailBeen.add(commentBean);

            firstComment = false;
        }

        return detailBeen;
    }

    /**
     * Builds comment rows only, for appending a page; unlike buildDetailItems it never marks a
     * first comment, because the first already exists in the list.
     */
    private List<? extends DynamicDetailBean> buildCommentItems(RespNewDynamicDetail bean) {
        List<DynamicDetailBean> detailBeen = new ArrayList<>();

        for (RespNewDynamicDetail.CommentListBean commentBean : bean.getCommentList()) {
            commentBean.setMember(memberMap.get(commentBean.getUserId()));
            DynamicDetailBean dynamicBean = new DynamicDetailBean();
            dynamicBean.type = 2;
            dynamicBean.commentListBean = commentBean;
            detailBeen.add(dynamicBean);
        }

        return detailBeen;
    }

    @Override
    public Context getContext2() {
        // Returns the host context that the presenter and DensityUtils calls use.
        return fragmentHost;
    }

    @Override
    public void showEmpty() {
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_net_error);
        btnNetworkRefresh.setVisibility(View.VISIBLE);
        tvEmptyText.setText(R.string.network_error_text);
        layoutNetworkError.setVisibility(View.VISIBLE);
        rootLay.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showLoading() {
        showLoading3();
    }

    @Override
    public void finishLoadMore() {
        ptr.stopRefreshing();
    }

    @Subscribe
    public void onEventMainThread(EventDynamicReplyClick eventDynamicReplyClick) {
        resetCommentInput();
        etComment.requestFocus();
        DensityUtils.focusAndShowSoftInput(fragmentHost, etComment);
    }

    @Override
    public void showList(RespNewDynamicDetail bean, boolean isFullLoad) {
        // 缓存成员信息
        cacheMembers(bean);

        if (isFullLoad) {
            // 绑定基础数据
            if (bean != null) {
                String dynamicType = bean.getDynamicInfo().dynamicType;
                String content = bean.getDynamicInfo().content;
                // Kept for the share content; showShareDialog uses an empty string when it is
                // empty.
                dynamicContent = content;
                bindDynamicInfo(bean);
                hideNetworkError();
                // Passes the flower price to the adapter before the rows are set.
                dynamicDetailAdapter.onItemChanged(bean.flowerPrice);
                List<? extends DynamicDetailBean> detailBeen = buildDetailItems(bean);
                dynamicDetailAdapter.setData(detailBeen);
            } else {
                showEmpty();
            }
            finishLoadMore();
        } else {
            if (bean != null && !CollectionUtils.isNullOrEmpty(bean.getCommentList())) {
                List<? extends DynamicDetailBean> commentBeen = buildCommentItems(bean);
                dynamicDetailAdapter.addData(commentBeen);
            }
            finishRefresh();
        }

        // A null bean or null comment list also disables load more.
        if (bean != null && bean.getCommentList() != null && bean.getCommentList().size() >= 20) {
            dynamicDetailAdapter.enableLoadMore();
        } else {
            dynamicDetailAdapter.disableLoadMore();
        }

        dynamicDetailAdapter.addPlaceholders();
    }

    @Subscribe
    public void onEventMainThread(EventLoginWechat eventLoginWechat) {
        int responseType = eventLoginWechat.responseType;
        if (responseType == 1) {
            int type = eventLoginWechat.type;
        } else if (responseType == 2) {
            int type = eventLoginWechat.type;
        }
    }

    @Subscribe
    public void onEventMainThread(EventWBShare eventWBShare) {
        if (eventWBShare != null) {
            int status = eventWBShare.status;
        }
    }

    /**
     * Caches members by user id across all loads; it is never cleared, and a later entry for the
     * same id replaces the earlier one.
     */
    private Map<String, RespMember> memberMap = new HashMap<>();

    private void cacheMembers(RespNewDynamicDetail bean) {
        if (bean != null && !CollectionUtils.isNullOrEmpty(bean.getMemberList())) {
            for (RespMember member : bean.getMemberList()) {
                memberMap.put(member.userId, member);
            }
        }
    }

    /**
     * Copies author values into fields used by the share, follow and avatar handlers and fills the
     * header views from the post data.
     */
    private void bindDynamicInfo(RespNewDynamicDetail bean) {

        authorUserId = bean.getDynamicInfo().getUserId();
        authorNickName = bean.getDynamicInfo().getNickName();
        bean.getDynamicInfo().getContent();
        // Takes the first image's file name as the share cover; a null or empty image list throws
        // and falls back to the author's head image.
        try {
            coverImageUrl = bean.getDynamicInfo().getImages().get(0).fileName;
        } catch (Exception e) {
            coverImageUrl = bean.getDynamicInfo().getHeadImg();
        }

        // The member binding runs first, then the avatar and nickname are set again from the post
        // data, so those two views end up showing the post's values.
        MemberViewUtils.bindMember(memberMap.get(bean.getDynamicInfo().getUserId()), memberView, avatarView, tvNick);

        avatarView.setAvatarUrl(bean.getDynamicInfo().getHeadImg());
        tvNick.setText(bean.getDynamicInfo().getNickName());
        vipView.setVipLevel(bean.getDynamicInfo().getCostLevel());
        vSexAge.setSexAndAge(bean.getDynamicInfo().getSex(), bean.getDynamicInfo().getAge());
        vSexAge.setVisibility(View.VISIBLE);
        // The live icon and its click handler appear only when the post carries a non-empty chat
        // room id.
        if (bean.getDynamicInfo().getChatRoomInfoMap() != null && !TextUtils.isEmpty(bean.getDynamicInfo().getChatRoomInfoMap().roomId)) {
            ivLive.setVisibility(View.VISIBLE);
            GlideApp.with(fragmentHost).load(R.mipmap.ic_dynamic_living).into(ivLive);
            ivLive.setOnClickListener(v -> ChatRoomNavigator.openRoom(bean.getDynamicInfo().getChatRoomInfoMap().roomId, fragmentHost));
        } else {
            ivLive.setVisibility(View.GONE);
        }
        // The follow button is hidden when the author is already followed or is the current user.
        if (TextUtils.equals("1", bean.getDynamicInfo().getIsAttention()) || TextUtils.equals(bean.getDynamicInfo().getUserId(), AppSettings.getToken())) {
            btnAttention.setVisibility(View.GONE);
        } else {
            btnAttention.setVisibility(View.VISIBLE);
        }

        // A contentNum of zero or less keeps the current limit.
        if (bean.getContentNum() > 0) {
            maxCommentLength = bean.getContentNum();
        }
    }

    @Override
    public void onReplyClick(String targetId, String nickname) {
        if (!TextUtils.isEmpty(targetId)) {
            replyTargetId = targetId;
            etComment.setText("");
            btnComment.setText("回复");
            etComment.setHint("回复 " + nickname + "：");
            etComment.requestFocus();
            DensityUtils.focusAndShowSoftInput(fragmentHost, etComment);
        }
    }

    @Override
    public void onCommentLongClick(final String userId, final String nickName, final String commentId) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(commentId)) {
            List<String> items = new ArrayList<>();
            if (TextUtils.equals(userId, AppSettings.getToken())) {
                items.add("删除");
                // The menu has a single item, so any selection deletes the comment.
                DialogFactory.createFilterDialog(items, index -> presenter.deleteComment(commentId))
                        .show(getSupportFragmentManager(), "long");
            } else {
                items.add("回复");
                items.add("举报");
                DialogFactory.createFilterDialog(items, index -> {
                    switch (index) {
                        case 0:
                            replyTargetId = userId;
                            etComment.setText("");
                            btnComment.setText("回复");
                            etComment.setHint("回复 " + nickName + "：");
                            // Focus and keyboard are requested 500 ms later rather than
                            // immediately.
                            etComment.postDelayed(() -> {
                                etComment.requestFocus();
                                DensityUtils.focusAndShowSoftInput(fragmentHost, etComment);
                            }, 500);
                            break;
                        case 1:
                            presenter.reportComment(commentId);
                            break;
                    }
                }).show(getSupportFragmentManager(), "long");
            }
        }
    }

    @Override
    public void onLoadMore(RecyclerView rcvProduct) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void showComment(RespCommentDynamic bean) {
        if (bean != null) {
            if (TextUtils.isEmpty(bean.replyUserId)) {
                ToastUtils.showToast("评论成功");
            } else {
                ToastUtils.showToast("回复成功");
            }

            etComment.clearFocus();
            DensityUtils.hideSoftInput(fragmentHost, etComment);
            resetCommentInput();
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void showSendFlower(RespSendFlower bean, int position) {
        dynamicDetailAdapter.notifyItemChanged(position, "flower");
    }

    @Override
    public void showHeartDynamic(RespHeartDynamic bean, RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean, int position) {
        dynamicDetailAdapter.notifyItemChanged(position, "heart");
    }

    @Override
    public void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean, RespNewDynamicList.ResBean bean, int position) {
        int index = dynamicInfoBean.images.indexOf(bean);
        dynamicDetailAdapter.notifyItemChanged(position, "payImg," + index);
    }

    @Override
    public void showDeleteDynamic(RespDeleteDynamicBySelf bean) {
        if (!TextUtils.isEmpty(bean.dynamicId)) {
            EventDeleteDynamicDetail eventDeleteDynamic = new EventDeleteDynamicDetail();
            eventDeleteDynamic.dynamicId = bean.dynamicId;
            EventBus.getDefault().post(eventDeleteDynamic);
            ToastUtils.showToast("删除成功");
            finishActivity();
        }
    }

    @Override
    public void showReportComment(RespReportDynamicComment bean) {
        if (!TextUtils.isEmpty(bean.commentId)) {
            ToastUtils.showToast("举报成功");
        }
    }

    @Override
    public void showDeleteComment(RespDeleteDynamicComment bean) {
        ToastUtils.showToast("删除成功");
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void showShare(RespShare bean) {

    }
}
