/*
 * Drives the bottom input bar of a chat screen: a text box plus buttons that open mutually
 * exclusive panels (emoticons, actions, voice record, media, gifts, small gifts) and the soft
 * keyboard. Every button click goes through one listener, which hands off to a toggle method. Each
 * toggle shows its own panel and calls the other hide helpers, so that usually one panel is
 * visible at a time. Delayed Runnables on one Handler show the keyboard, emoticon and action
 * panels, and the matching hide helpers cancel them. The constructor registers with EventBus and
 * restores a saved draft; saveDraftAndUnregister or release must be called later to store the
 * draft and unregister.
 */
package com.elnedex.yuebaobao.chat.sendlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.db.entity.MsgDraftEntity;
import com.elnedex.yuebaobao.eventbus.EventMsgPanelOpen;
import com.elnedex.yuebaobao.im.common.util.log.LogUtils;
import com.elnedex.yuebaobao.im.common.util.string.FileNameUtils;
import com.elnedex.yuebaobao.im.SessionManager;
import com.elnedex.yuebaobao.chat.input.action.InputAction;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.im.uikit.session.input.InputPanelConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespAssistantHelp;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.nim.session.emoji.EmoticonPickerView;
import com.elnedex.yuebaobao.nim.session.emoji.EmoticonSelectListener;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;
import com.elnedex.yuebaobao.nim.view.MsgGiftView;
import com.elnedex.yuebaobao.nim.view.MsgMediaView;
import com.elnedex.yuebaobao.nim.view.MsgRecordView;
import com.elnedex.yuebaobao.nim.view.MsgRubbishGiftView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also receives emoticon picks from EmoticonPickerView; showEmoticonPanel passes this instance to
 * it as the listener.
 */
public class InputPanel implements EmoticonSelectListener {

    /**
     * Root of the chat screen; every child view, including the lazily inflated actions layout, is
     * looked up from it.
     */
    protected View rootView;
    /**
     * Container of the whole input area; the actions layout is inflated into it on first use, and
     * hideBottomLayout hides it.
     */
    protected LinearLayout bottomLayout;
    /**
     * Row holding the text box; hidden when the small-gift panel opens and shown again by
     * closePanels.
     */
    private View textMessageLayout;

    // text message
    private View sendButton;

    private ImageView audioButton;

    // add "+" button
    private ImageView moreButton;

    // emoticon
    private ImageView emojiButton;

    // edit
    private EditText messageEditText;

    // emoticon picker
    private EmoticonPickerView emoticonPickerView;

    // 语音输入框
    private MsgRecordView recordView;

    // 图片
    private MsgMediaView mediaView;

    // 礼物
    private MsgGiftView giftView;

    // 小礼物
    private MsgRubbishGiftView rubbishGiftView;

    // 发送视频
    private ImageView sendVideoButton;

    /**
     * False after hideKeyboard runs; the next showKeyboard then moves the cursor to the end of the
     * text once and sets this back to true.
     */
    private boolean selectionPending = true;

    // actions
    private View actionsLayout;
    /**
     * Set once ActionsPanel.init has populated the actions layout, so the actions are not bound
     * twice; reset to false when the layout is first inflated.
     */
    private boolean actionsInflated = false;

    // 图片
    private ImageView imageButton;

    //视频
    private ImageView videoButton;

    // 礼物
    private ImageView giftButton;

    /**
     * Found and given the click listener, but the listener has no branch for it, so a click on it
     * does nothing here.
     */
    private ImageView orderButton;

    // 小管家
    private ImageView helperButton;

    /**
     * Supplies the Android context, session id and type, and the container that sends messages and
     * hears panel changes; replaced by updateSession.
     */
    protected SessionContext sessionContext;
    /**
     * Actions reached through the more panel; their list index also decides how onActivityResult
     * routes request codes.
     */
    private List<InputAction> actions;

    /**
     * Starting value of panelMode, which getPanelMode reports.
     */
    private static final int PANEL_MODE_NONE = 1;
    /**
     * Flags that decide which optional buttons initViews shows; read again by updateSendButton for
     * showMoreButton.
     */
    private InputPanelConfig config;
    /**
     * Runs the delayed show and hide Runnables on the thread that built the panel, so all view
     * changes stay on that thread.
     */
    private Handler handler;

    // 发送快捷键
    private boolean enterToSend = false;
    /**
     * panelMode is only read by getPanelMode.
     */
    private int panelMode = PANEL_MODE_NONE;

    /**
     * enterToSend has to be set before initLayout, because setupTextInput reads it to install the
     * Enter-to-send handler.
     */
    public InputPanel(SessionContext sessionContext, View rootView, List<InputAction> actions, InputPanelConfig config, boolean isSendEnter) {
        this.sessionContext = sessionContext;
        this.rootView = rootView;
        this.actions = actions;
        this.handler = new Handler();
        this.config = config;
        this.enterToSend = isSendEnter;
        initLayout();
    }

    /**
     * Leaves enterToSend at its default of false, so this panel sends only by button.
     */
    public InputPanel(SessionContext sessionContext, View rootView, List<InputAction> actions, InputPanelConfig config) {
        this.sessionContext = sessionContext;
        this.rootView = rootView;
        this.actions = actions;
        this.handler = new Handler();
        this.config = config;
        initLayout();
    }

    /**
     * Uses a fresh default InputPanelConfig, so each optional button follows that config's
     * defaults.
     */
    public InputPanel(SessionContext sessionContext, View rootView, List<InputAction> actions) {
        this(sessionContext, rootView, actions, new InputPanelConfig());
    }

    /**
     * Same as the three-argument form, but with the Enter-to-send choice passed through.
     */
    public InputPanel(SessionContext sessionContext, View rootView, List<InputAction> actions, boolean isSendEnter) {
        this(sessionContext, rootView, actions, new InputPanelConfig(), isSendEnter);
    }

    /**
     * 底部按钮点击监听器
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Tells buttons apart by identity against the stored view fields. Most branches first log
        // a local behaviour record and then call the matching toggle or action; the helper and
        // send-video branches log nothing.
        @Override
        public void onClick(View v) {
            if (v == sendButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击发送按钮");
                sendTextMessage();
            } else if (v == audioButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方发起语音");
                toggleRecordPanel();
            } else if (v == moreButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方更多按钮");
                toggleMorePanel();
            } else if (v == emojiButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方表情");
                toggleEmoticonPanel();
            } else if (v == imageButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方发送图片");
                toggleMediaPanel();
            } else if (v == videoButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方发送视频");
                startVideoChat();
            } else if (v == giftButton) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方发送礼物");
                toggleGiftPanel();
            } else if (v == helperButton) {
                requestAssistantHelp(sessionContext.sessionId);
            } else if (v == sendVideoButton) {
                showVideoChoiceDialog();
            }
        }
    };

    /**
     * Posted with a 200 ms delay by showEmoticonPanel; hideEmoticonPanel removes it, so a quick
     * close is not undone by a late show.
     */
    private Runnable showEmoticonRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Posted by showActionPanel; hideActionPanel removes it, so a pending show cannot reopen a
     * layout that was just hidden.
     */
    private Runnable showActionsRunnable = new Runnable() {
        @Override
        public void run() {
            actionsLayout.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Posted by hidePanels(true) after a touch on the text box; hideKeyboard cancels it, so a
     * later hide wins over a pending show.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard(messageEditText);
        }
    };

    /**
     * Order matters: views must be found before listeners are bound, and setupTextInput restores
     * any draft before resetInput and the final check set the send button from the text.
     */
    private void initLayout() {
        initViews();
        bindClickListeners();
        setupTextInput();
        resetInput(false);
        // 注册 Event 监听
        EventBus.getDefault().register(this);

        // 初始化 actions
        for (int i = 0; i < actions.size(); i++) {
            // The loop index is the value given to each action as its request-code base;
            // onActivityResult later picks an action from the high byte of a request code.
            actions.get(i).setRequestCodeBase(i);
            actions.get(i).setContainer(sessionContext);
        }

        // Sets the send button from the raw text, which may hold a restored draft; unlike
        // updateSendButton, whitespace-only text counts as content here.
        String inputMsg = messageEditText.getText().toString();
        sendButton.setEnabled(!TextUtils.isEmpty(inputMsg));
    }

    /**
     * 输入框触屏事件处理器
     * 隐藏所有面板
     */

    private void setupTextInput() {
        // 多行文本输入
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // A finger-down on the text box hides all panels and schedules the keyboard. Returning
        // false lets the EditText still handle the touch, so focus and cursor placement work as
        // usual.
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hidePanels(true);
                        break;
                }
                return false;
            }
        });

        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared on both gaining and losing focus, so it is gone after the
                // first focus change.
                messageEditText.setHint("");
                updateSendButton(messageEditText);
                if (hasFocus) {
                    UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击输入框");
                }
            }
        });

        // start and count are kept from onTextChanged so that afterTextChanged can pass the edited
        // span to EmojiUtil.replaceEmoticons and only that span is converted.
        messageEditText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton(messageEditText);
                EmojiUtil.replaceEmoticons(sessionContext.context, s, start, count);
                int index = messageEditText.getSelectionEnd();
                // The watcher removes itself while it trims, because s.delete would otherwise call
                // afterTextChanged again from inside itself. It is added back afterwards.
                messageEditText.removeTextChangedListener(this);
                // Deletes one character at a time just before the cursor until
                // FileNameUtils.getLength reports at most 5000 or the cursor reaches the start.
                // Pasting in the middle therefore trims the pasted part and keeps the text after
                // the cursor. Example: cursor at 5003 with a measured length of 5003 needs three
                // deletions, which leaves the cursor at 5000.
                while (FileNameUtils.getLength(s.toString()) > 5000 && index > 0) {
                    s.delete(index - 1, index);
                    index--;
                }
                messageEditText.setSelection(index);
                messageEditText.addTextChangedListener(this);
            }
        });

        // 恢复草稿
        MsgDraftEntity draft = SessionManager.getInstance().getDraft(sessionContext.sessionId, sessionContext.sessionType.getValue());
        // A stored draft is put back into the box. This runs the TextWatcher, so emoticons and the
        // length limit apply to it too. Then the keyboard is forced open after 300 ms and the
        // cursor moves to the end.
        if (draft != null) {
            // 文字恢复
            messageEditText.setText(draft.getContent());
            // 弹出软键盘
            messageEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 软键盘弹出
                    messageEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) messageEditText.getContext().getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(messageEditText, InputMethodManager.SHOW_FORCED);
                }
            }, 300);
            // 光标定位到文字最后
            messageEditText.setSelection(messageEditText.getText().length());
        }

        // 发送快捷键
        if (enterToSend) {
            // In Enter-to-send mode the box is limited to one line. A key event with Enter and
            // ACTION_DOWN sends the text and returns true to consume it. Editor actions with no
            // key event return false and are left to the default handling.
            messageEditText.setMaxLines(1);
            messageEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent
                        .ACTION_DOWN) {
                    sendTextMessage();
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * False when the record view was not found; otherwise reports the record view's own recording
     * state.
     */
    public boolean isRecording() {
        return recordView != null && recordView.isRecording();
    }


    /**
     * 初始化actions布局
     */
    private void initActionsLayout() {
        // Inflates the actions layout into bottomLayout only on the first call, then finds it
        // through rootView. Because of this, actionsLayout stays null until the more panel is
        // first opened.
        if (actionsLayout == null) {
            View.inflate(sessionContext.context, R.layout.nim_message_activity_actions_layout, bottomLayout);
            actionsLayout = rootView.findViewById(R.id.actionsLayout);

            actionsInflated = false;
        }

        initActions();
    }

    // 初始化Action布局
    private void initActions() {
        // ActionsPanel.init runs only once per inflated layout; later calls return here at once.
        if (actionsInflated) {
            return;
        }
        ActionsPanel.init(rootView, actions);
        actionsInflated = true;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Buttons and panels are found by id, and each optional button's visibility comes from
        // config. Any view with no setVisibility guard must exist in the layout, or the calls on
        // it throw a NullPointerException.
        textMessageLayout = rootView.findViewById(R.id.textMessageLayout);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.messageActivityBottomLayout);
        audioButton = (ImageView) rootView.findViewById(R.id.buttonAudioMessage);
        moreButton = (ImageView) rootView.findViewById(R.id.buttonMoreFuntionInText);
        if (config.showMoreButton) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
        emojiButton = (ImageView) rootView.findViewById(R.id.emoji_button);
        if (config.showEmojiButton) {
            emojiButton.setVisibility(View.VISIBLE);
        } else {
            emojiButton.setVisibility(View.GONE);
        }
        sendButton = rootView.findViewById(R.id.buttonSendMessage);
        messageEditText = (EditText) rootView.findViewById(R.id.editTextMessage);
        emoticonPickerView = (EmoticonPickerView) rootView.findViewById(R.id.emoticon_picker_view);
        recordView = (MsgRecordView) rootView.findViewById(R.id.v_msg_record_voice);
        recordView.setContainer(sessionContext);
        //发送视频
        sendVideoButton = (ImageView) rootView.findViewById(R.id.buttonSendVideo);
        if (config.showSendVideo) {
            sendVideoButton.setVisibility(View.VISIBLE);
        } else {
            sendVideoButton.setVisibility(View.GONE);
        }
        //图片
        imageButton = (ImageView) rootView.findViewById(R.id.iv_msg_media_image);
        videoButton = (ImageView) rootView.findViewById(R.id.iv_msg_media_video);
        giftButton = (ImageView) rootView.findViewById(R.id.iv_msg_send_gift);
        orderButton = (ImageView) rootView.findViewById(R.id.iv_msg_make_order);
        helperButton = (ImageView) rootView.findViewById(R.id.iv_msg_helper);
        mediaView = (MsgMediaView) rootView.findViewById(R.id.v_msg_media_image);
        mediaView.setMediaType(1);
        mediaView.setContainer(sessionContext);
        //礼物
        giftView = (MsgGiftView) rootView.findViewById(R.id.v_msg_gift);
        giftView.setContainer(sessionContext);
        //小礼物
        rubbishGiftView = (MsgRubbishGiftView) rootView.findViewById(R.id.v_msg_rubbish);
        rubbishGiftView.setContainer(sessionContext);
        //语音
        audioButton.setVisibility(View.VISIBLE);
        //视频
        if (config.showVideoButton) {
            videoButton.setVisibility(View.VISIBLE);
        } else {
            videoButton.setVisibility(View.GONE);
        }
        orderButton.setVisibility(View.GONE);
        if (config.showOrderButton) {
            orderButton.setVisibility(View.VISIBLE);
        } else {
            orderButton.setVisibility(View.GONE);
        }
        //小管家
        if (config.showHelperButton) {
            helperButton.setVisibility(View.VISIBLE);
        } else {
            helperButton.setVisibility(View.GONE);
        }
    }

    /**
     * One shared listener serves every bottom button; onClick tells them apart by comparing the
     * view.
     */
    private void bindClickListeners() {
        audioButton.setOnClickListener(clickListener);
        emojiButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        imageButton.setOnClickListener(clickListener);
        videoButton.setOnClickListener(clickListener);
        giftButton.setOnClickListener(clickListener);
        orderButton.setOnClickListener(clickListener);
        helperButton.setOnClickListener(clickListener);
        sendVideoButton.setOnClickListener(clickListener);
    }

    /**
     * 点击发消息按钮，发消息
     */
    private void sendTextMessage() {
        // Empty text is ignored. The box is cleared only when the container's sendMessage returns
        // true, so a refused send keeps what the user typed.
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = createTextMessage(text);
        if (sessionContext.container.sendMessage(message)) {
            resetInput(true);
        }
    }

    /**
     * 弹出软键盘
     */
    private void showKeyboard(EditText editText) {
        // Requests focus, moves the cursor to the end if a hide came before, shows the IME without
        // flags, then tells the container the panel layout changed.
        editText.requestFocus();
        if (!selectionPending) {
            editText.setSelection(editText.getText().length());
            selectionPending = true;
        }
        // 软键盘弹出
        InputMethodManager imm = (InputMethodManager) sessionContext.context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        sessionContext.container.onPanelChanged();
    }

    /**
     * 收起键盘
     */

    private void hideKeyboard() {
        // 收起键盘
        selectionPending = false;
        // Cancels a keyboard show still waiting from hidePanels(true) before asking the IME to
        // hide, then drops focus from the text box.
        handler.removeCallbacks(showKeyboardRunnable);

        InputMethodManager imm = (InputMethodManager) sessionContext.context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    /**
     * Hides the small-gift view without a visibility check, unlike hideRubbishContainer, which
     * also checks for null.
     */
    private void hideRubbishGiftView() {
        rubbishGiftView.setVisibility(View.GONE);
    }

    private void hideRubbishContainer() {
        //隐藏小礼物面板
        if (rubbishGiftView != null && rubbishGiftView.getVisibility() == View.VISIBLE) {
            rubbishGiftView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the pending delayed show first; otherwise a show posted under 200 ms earlier would
     * make the picker visible again after this hide.
     */
    private void hideEmoticonPanel() {
        handler.removeCallbacks(showEmoticonRunnable);
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
        emojiButton.setSelected(false);
    }

    /**
     * moreButton is only deselected when the actions layout exists, since before its first
     * inflation there is nothing to close.
     */
    private void hideActionPanel() {
        handler.removeCallbacks(showActionsRunnable);
        if (actionsLayout != null) {
            actionsLayout.setVisibility(View.GONE);
            moreButton.setSelected(false);
        }
    }

    private void hideRecordPanel() {
        recordView.setVisibility(View.GONE);
        audioButton.setSelected(false);
    }

    private void hideMediaPanel() {
        mediaView.setVisibility(View.GONE);
        imageButton.setSelected(false);
    }

    private void hideGiftPanel() {
        giftView.setVisibility(View.GONE);
        giftButton.setSelected(false);
    }

    private void hideTextMessageLayout() {
        textMessageLayout.setVisibility(View.GONE);
    }

    private Runnable hidePanelsRunnable;

    /**
     * 隐藏所有面板，参数为 true 时随后弹出软键盘，否则收起键盘
     */
    private void hidePanels(boolean immediately) {
        // Closes every panel at once. With true, the keyboard comes back 200 ms later, as the
        // touch handler needs; with false, the keyboard is hidden too, so the input area collapses
        // fully.
        hideEmoticonPanel();
        hideActionPanel();
        hideRecordPanel();
        hideMediaPanel();
        clearPanelState();
        hideGiftPanel();
        resetPanelState();
        hideRubbishContainer();

        if (immediately) {
            handler.postDelayed(showKeyboardRunnable, 200L);
        } else {
            hideKeyboard();
        }
    }

    /**
     * The hide Runnable is made once and reused. Unlike hidePanels, it also hides the small-gift
     * view and never brings back the keyboard.
     */
    private void postHidePanels(boolean immediately) {
        if (hidePanelsRunnable == null) {
            hidePanelsRunnable = new Runnable() {

                @Override
                public void run() {
                    hideRubbishContainer();
                    hideKeyboard();
                    hideActionPanel();
                    hideRubbishGiftView();
                    hideEmoticonPanel();
                    hideRecordPanel();
                    hideGiftPanel();
                    hideMediaPanel();
                }
            };
        }
        // With force the hide runs on the next loop pass. Otherwise it waits the system double-tap
        // timeout (ViewConfiguration.getDoubleTapTimeout).
        long delayMillis = 0;
        if (!immediately) {
            delayMillis = ViewConfiguration.getDoubleTapTimeout();
        }

        handler.postDelayed(hidePanelsRunnable, delayMillis);
    }

    /**
     * 按住说话/键盘模式切换
     */
    private void toggleRecordPanel() {
        // A second press closes the record view and collapses everything, including the keyboard.
        // The first press shows it and hides the keyboard and every other panel.
        if (recordView.getVisibility() == View.VISIBLE) {
            recordView.setVisibility(View.GONE);
            hidePanels(false);
            audioButton.setSelected(false);
        } else {
            recordView.setVisibility(View.VISIBLE);
            audioButton.setSelected(true);
            hideRubbishContainer();
            hideKeyboard();
            hideEmoticonPanel();
            hideActionPanel();
            hideMediaPanel();
            clearPanelState();
            hideGiftPanel();
            resetPanelState();
        }
    }

    /**
     * 点击更多按钮时调用，切换更多面板
     */
    private void toggleMorePanel() {
        // A null actionsLayout means the actions layout has never been inflated, so this counts as
        // closed and the first press opens it.
        if (actionsLayout == null || actionsLayout.getVisibility() == View.GONE) {
            showActionPanel();
            moreButton.setSelected(true);
            hideRecordPanel();
            hideMediaPanel();
            clearPanelState();
            hideGiftPanel();
            resetPanelState();
            hideEmoticonPanel();
        } else {
            hideActionPanel();
        }
    }

    private void toggleEmoticonPanel() {
        // A second press goes back to typing: the picker is hidden, and hidePanels(true) brings
        // the keyboard back after 200 ms.
        if (emoticonPickerView == null || emoticonPickerView.getVisibility() == View.GONE) {
            showEmoticonPanel();
            emojiButton.setSelected(true);
            hideActionPanel();
            hideRecordPanel();
            hideMediaPanel();
            clearPanelState();
            hideGiftPanel();
            resetPanelState();
        } else {
            hideEmoticonPanel();
            hidePanels(true);
        }
    }

    private void toggleMediaPanel() {
        // Same pattern as the record toggle: show media and hide all else, or hide media and
        // collapse everything, including the keyboard.
        if (mediaView.getVisibility() == View.VISIBLE) {
            mediaView.setVisibility(View.GONE);
            hidePanels(false);
            imageButton.setSelected(false);
        } else {
            mediaView.setVisibility(View.VISIBLE);
            imageButton.setSelected(true);
            hideRubbishContainer();
            hideKeyboard();
            hideRecordPanel();
            clearPanelState();
            hideGiftPanel();
            resetPanelState();
            hideEmoticonPanel();
            hideActionPanel();
        }
    }

    public void toggleGiftPanel() {
        // Public, so showGiftPanel and outside callers can open it. The close branch collapses
        // everything; the open branch hides the keyboard and the other panels.
        if (giftView.getVisibility() == View.VISIBLE) {
            giftView.setVisibility(View.GONE);
            hidePanels(false);
            giftButton.setSelected(false);
        } else {
            giftView.setVisibility(View.VISIBLE);
            giftButton.setSelected(true);
            hideRubbishContainer();
            hideKeyboard();
            hideRecordPanel();
            hideMediaPanel();
            clearPanelState();
            hideEmoticonPanel();
            hideActionPanel();
        }
    }

    /**
     * Inflates the layout if needed, then makes it visible through the 200 ms delayed Runnable,
     * while hideEmoticonPanel and hideKeyboard run at once.
     */
    private void showActionPanel() {
        initActionsLayout();
        hideEmoticonPanel();
        hideKeyboard();
        hideRubbishContainer();
        handler.postDelayed(showActionsRunnable, 200L);
        sessionContext.container.onPanelChanged();
    }

    /**
     * The picker is made visible at once and again by the delayed Runnable. Focus stays on the
     * text box, so picked emoticons go in at the cursor even with the keyboard hidden.
     */
    private void showEmoticonPanel() {
        hideRubbishContainer();
        hideKeyboard();
        hideActionPanel();
        hideRecordPanel();
        messageEditText.requestFocus();
        handler.postDelayed(showEmoticonRunnable, 200L);
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(this);
        sessionContext.container.onPanelChanged();
    }

    /**
     * Launches the video call activity for this session first, and then tidies the input area:
     * keyboard and the other panels are hidden.
     */
    private void startVideoChat() {
        AVChatActivity.launch(sessionContext.context, sessionContext.sessionId, AVChatType.VIDEO.getValue(), 1);
        hideRubbishContainer();
        hideKeyboard();
        hideRecordPanel();
        hideMediaPanel();
        clearPanelState();
        hideEmoticonPanel();
        hideActionPanel();
    }

    /**
     * The request sends "2" when the session id equals the fixed literal and "1" otherwise. The
     * real session id is not sent.
     */
    private void requestAssistantHelp(String uid) {
        if (TextUtils.equals("12345678", uid)) {
            uid = "2";
        } else {
            uid = "1";
        }
        // Runs on an IO thread and calls back on the main thread. API and network errors show a
        // toast; a successful response is not used here.
        ApiRequests.getAssistantHelp(uid)
                .compose(RxSchedulers.<RespAssistantHelp>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespAssistantHelp>() {
                    @Override
                    public void onApiError(int code, String message, Object data) {
                        ToastUtils.showText(message);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showRes(R.string.net_error);
                    }

                    @Override
                    public void onSuccess(RespAssistantHelp responseBody) {
                    }
                });

    }

    /**
     * EventBus Event
     */
    @Subscribe
    public void onEventMainThread(EventMsgPanelOpen event) {
        // openType 4 opens the gift view with the given gift preselected, and hides the rest.
        // openType -4 opens the small-gift view and also hides the text row, which closePanels
        // later restores. Any other openType is ignored.
        switch (event.openType) {
            case 4:
                //选择礼物打开礼物面板
                giftButton.setSelected(true);
                giftView.setVisibility(View.VISIBLE);
                giftView.selectGift(event.giftId, event.randomId, event.isRandom);
                hideKeyboard();
                hideRecordPanel();
                hideMediaPanel();
                clearPanelState();
                hideEmoticonPanel();
                hideRubbishGiftView();
                hideActionPanel();
                hideRubbishContainer();
                break;
            case -4:
                //打开小礼物
                giftButton.setSelected(true);
                rubbishGiftView.setVisibility(View.VISIBLE);
                hideGiftPanel();
                hideKeyboard();
                hideRecordPanel();
                hideMediaPanel();
                clearPanelState();
                hideEmoticonPanel();
                hideTextMessageLayout();
                hideActionPanel();
                break;
            default:
                break;
        }
    }

    /**
     * EmoticonPickerView onEmoticonSelected实现
     */
    @Override
    public void onEmoticonSelected(String key) {
        // The "/DEL" key sends a real delete key event, so the EditText removes one character or
        // the selection the usual way. Any other key replaces the current selection, or is
        // inserted at the cursor, with a start of -1 raised to 0.
        Editable mEditable = messageEditText.getText();
        if ("/DEL".equals(key)) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onEmoticonAction(String value, String action) {

    }

    /**
     * 收起所有面板，返回收起前是否有面板在显示
     */

    public boolean closePanels(boolean force) {
        // hasShowing is worked out before the hide is posted, so the return value shows the state
        // at call time. The small-gift view is not part of the check.
        boolean hasShowing = false;
        //如果有底部面板显示，则先收起底部面板
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            hasShowing = true;
        } else if (actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE) {
            hasShowing = true;
        } else if (recordView != null && recordView.getVisibility() == View.VISIBLE) {
            hasShowing = true;
        } else if (mediaView != null && mediaView.getVisibility() == View.VISIBLE) {
            hasShowing = true;
        } else if (giftView != null && giftView.getVisibility() == View.VISIBLE) {
            hasShowing = true;
        }
        // The hide itself is posted, so the panels are still visible when this method returns. The
        // text row is restored at once, undoing the small-gift event's hideTextMessageLayout.
        postHidePanels(force);
        if (textMessageLayout != null && textMessageLayout.getVisibility() != View.VISIBLE) {
            textMessageLayout.setVisibility(View.VISIBLE);
        }
        return hasShowing;
    }

    private void resetPanelState() {
    }

    private void clearPanelState() {
    }

    /**
     * 输入框数据变化时，更新按钮状态
     *
     * @param textView
     */
    private void updateSendButton(EditText textView) {
        // FileNameUtils.removeBlank is applied first, so whitespace-only text counts as empty. The
        // button is disabled only when config.showMoreButton is set; otherwise empty text leaves
        // it in its current state.
        String msg = FileNameUtils.removeBlank(textView.getText().toString());
        if (!TextUtils.isEmpty(msg)) {
            sendButton.setEnabled(true);
        } else if (config.showMoreButton) {
            sendButton.setEnabled(false);
        }
    }

    public int getPanelMode() {
        return panelMode;
    }

    /**
     * 分发 Activity 返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 视频和图片选择结果，意图回调
        if (resultCode != Activity.RESULT_OK) {
            // 取消图片选择或拍摄,不解决
            return;
        } else {
            //requestCode 算法
            int baseRequestCode = (requestCode << 16) >> 24;
            // The base is bits 8–15 of requestCode, taken with sign. Example: 0x0105 gives base 1,
            // which goes to actions index 0 with low byte 5. Base 0 goes to mediaView, but only if
            // the media panel or the send-video button is visible; otherwise the result is
            // dropped. A base of 128 or more comes out negative and is rejected as out of range.
            if (baseRequestCode == 0) {
                // 照片，视频拍摄发送回调
                // View.GONE对应的控件是gone，无法调用里面的中的onActivityResult
                if ((mediaView != null && mediaView.getVisibility() == View.VISIBLE) || (sendVideoButton != null && sendVideoButton.getVisibility() == View.VISIBLE)) {
                    mediaView.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            } else {
                //应该取得是配置的请求码
                boolean isInvalidate = baseRequestCode - 1 < 0 | baseRequestCode - 1 >= actions.size();
                if (isInvalidate) {
                    LogUtils.log("MsgSendLayout", "request code out of actions' range");
                    return;
                }

                // 动态判断出是对应的action处理
                InputAction action = actions.get(baseRequestCode - 1);
                if (action != null) {
                    // Only the low 8 bits of the code reach the action.
                    action.onActivityResult(requestCode & 0xff, resultCode, data);
                }
            }
        }
    }


    /**
     * 保存草稿，注销EventBus
     */
    public void saveDraftAndUnregister() {
        // The text is trimmed before the check, so whitespace-only input deletes any stored draft
        // instead of saving it. This also ends the EventBus registration made in initLayout, so it
        // should run once per panel.
        hideKeyboard();
        String draft = messageEditText.getText().toString().trim();
        SessionManager sessionManager = SessionManager.getInstance();
        if (!TextUtils.isEmpty(draft)) {
            sessionManager.saveDraft(sessionContext.sessionId, sessionContext.sessionType.getValue(), draft);
        } else {
            sessionManager.deleteDraft(sessionContext.sessionId, sessionContext.sessionType.getValue());
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 停止录制语音
     */
    public void stopVoiceRecord() {
        // Cancels a recording in progress; isRecording checks the recorder's state through the
        // same view.
        if (recordView != null) {
            recordView.cancelRecording();
        }
    }

    /**
     * 重置礼物面板
     */
    public void resetGiftView() {
        // Asks the gift view to load its default tab, then sets it up.
        giftView.requestDefaultTab();
        giftView.setupDefaultTab();
    }

    /**
     * 隐藏礼物和语音按钮
     */
    public void hideGiftAndAudioButtons() {
        // Only hides the two buttons; an already open gift or record panel stays as it is.
        giftButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
    }

    /**
     * 重置输入框
     */
    private void resetInput(boolean clearText) {
        // Passing false keeps the text and only brings the send button in line with it.
        if (clearText) {
            messageEditText.setText("");
        }
        updateSendButton(messageEditText);
    }

    /**
     * Chat rooms use ChatRoomMessageBuilder and other session types use MessageBuilder. Both get a
     * config with enableHistory set to false; if the message has no config, a new one is created.
     */
    protected IMMessage createTextMessage(String text) {
        IMMessage textMessage = null;
        if (sessionContext.sessionType == SessionTypeEnum.ChatRoom) {
            textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(sessionContext.sessionId, text);
        } else {
            textMessage = MessageBuilder.createTextMessage(sessionContext.sessionId, sessionContext.sessionType, text);
        }

        CustomMessageConfig config = textMessage.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        config.enableHistory = false;
        textMessage.setConfig(config);
        return textMessage;
    }

    /**
     * Item 0 starts video capture and item 1 opens the video gallery, both through mediaView even
     * if the media panel is hidden. sessionContext.context must be a BaseActivity or the cast
     * throws.
     */
    public void showVideoChoiceDialog() {
        ListDialog dialog = new ListDialog();
        dialog.setItems(new String[]{"拍摄视频", "从相册中选择视频"});
        dialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer which) {
                switch (which) {
                    case 0:
                        mediaView.startVideoCapture();
                        break;
                    case 1:
                        mediaView.openVideoGallery();
                        break;
                }
            }
        });
        dialog.show(((BaseActivity) sessionContext.context).getSupportFragmentManager(), "video");
    }

    /**
     * Checks only the main gift view; the small-gift view does not count.
     */
    public boolean isGiftPanelShown() {
        return giftView.getVisibility() == View.VISIBLE;
    }

    /**
     * Here "expanded" means the gift panel is showing; the other panels do not count.
     */
    public boolean isExpanded() {
        return isGiftPanelShown();
    }

    /**
     * Opens the gift panel; an open one stays open.
     */
    public void showGiftPanel() {
        // Toggles only when hidden, so calling this while the gift panel is open does not close
        // it.
        if (!isGiftPanelShown()) {
            toggleGiftPanel();
        }
    }

    public void resetGiftState() {
        resetGiftView();
    }

    /**
     * Whether one of the bottom panels (emoticons, actions, record, media, gifts) is showing.
     */
    public boolean isPanelOpen() {
        return (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE)
                || (actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE)
                || (recordView != null && recordView.getVisibility() == View.VISIBLE)
                || (mediaView != null && mediaView.getVisibility() == View.VISIBLE)
                || (giftView != null && giftView.getVisibility() == View.VISIBLE);
    }

    /**
     * Same as closePanels, including the posted hide and the pre-hide return value.
     */
    public boolean dismissPanel(boolean force) {
        return closePanels(force);
    }

    /**
     * Cancels any voice recording in progress when the host is paused.
     */
    public void onPause() {
        stopVoiceRecord();
    }

    /**
     * Saves or deletes the draft and unregisters from EventBus; the panel should not receive
     * panel-open events after this.
     */
    public void release() {
        saveDraftAndUnregister();
    }

    /**
     * Points the panel and its actions at another chat.
     */
    public void updateSession(SessionContext sessionContext) {
        // Actions keep the container they were given, so each one is pointed at the new session
        // here; request-code bases stay as set in initLayout.
        setSessionContext(sessionContext);
        for (InputAction action : actions) {
            action.setContainer(sessionContext);
        }
    }

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
        // Resets config to defaults, which later affects updateSendButton. Button visibility
        // already set by initViews is not recomputed.
        config = new InputPanelConfig();
    }

    /**
     * Hides the whole input area, keyboard row and panels included; nothing in this class makes it
     * visible again.
     */
    public void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);

    }
}
