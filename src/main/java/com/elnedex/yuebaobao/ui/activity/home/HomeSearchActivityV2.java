/*
 * Runs a search screen where a user looks up an ID and browses recommendations. At startup the
 * presenter loads saved search history and an init payload; showSearchHistory and showSearchInit
 * fill the history row, the recommended chat rooms, the section titles, the nearby grid and a cp
 * panel with a pulsing button. Searching from the button, the Enter key or a history entry goes
 * through doSearch to the presenter, and showData merges member and nobility records into the
 * results before swapping the recommendation scroll view for the result panel. Result clicks open
 * a profile or enter a room, with a password dialog for private rooms. The lists below are shared
 * by reference with their adapters, and attention events from EventBus patch result beans in
 * place.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.db.entity.IDSearchEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeSearchUserId;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNobility;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.IdSearchPresenter;
import com.elnedex.yuebaobao.presenter.view.HomeSearchView;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.HomeIdHistoryAdapter;
import com.elnedex.yuebaobao.ui.adapter.HomeSearchAdapter;
import com.elnedex.yuebaobao.ui.adapter.HomeSearchChatRoomAdapter;
import com.elnedex.yuebaobao.ui.adapter.NearlySearchAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.view.SmartScrollView;
import com.elnedex.yuebaobao.ui.view.SpaceItemDecoration;
import com.elnedex.yuebaobao.ui.widget.ViewImageTarget;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页搜索页（ID 搜索）
 */
public class HomeSearchActivityV2 extends BaseActivity
        implements HomeSearchView, BaseRecyclerAdapter.OnItemClickListener<RespHomeSearchUserId.ListBean>, TextView.OnEditorActionListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_input)
    EditText mEtInput;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.rl_history)
    RelativeLayout mRlHistory;
    @Bind(R.id.v_edit_bg)
    View mVEditBg;
    @Bind(R.id.rv_history)
    RecyclerView mRvHistory;
    @Bind(R.id.iv_delete_history)
    ImageView mIvDeleteHistory;
    @Bind(R.id.rcv_nearly)
    RecyclerView mRcvNearly;
    @Bind(R.id.rl_title_nearly)
    RelativeLayout mRlTitleNearly;
    @Bind(R.id.rl_title_hot)
    RelativeLayout mRlTitleHot;
    @Bind(R.id.rl_title_new) //推荐最新
    RelativeLayout mRlTitleNew;
    @Bind(R.id.sv_recommend)
    SmartScrollView mSvRecommend;
    @Bind(R.id.rcv_result)
    RecyclerView mRcvResult;
    @Bind(R.id.rl_result)
    RelativeLayout mRlResult;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.tv_nearly_see_all)
            TextView mTvDesc;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.rcv_chatroom)
    RecyclerView rcvChatRoom;
    @Bind(R.id.tv_title_hot)
    TextView mTvTitleHot;
    @Bind(R.id.tv_title_new)
    TextView mTvTitleNew;
    @Bind(R.id.rcv_new)
    RecyclerView mRcvNew;
    @Bind(R.id.cl_cp)  //CP
    ConstraintLayout mClCp;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.v_cp_bg)
    View mVCpBg;
    @Bind(R.id.btn_cp)
    AppCompatButton mBtnCp;
    @Bind(R.id.tv_online)   //在线CP人数
            TextView mTvCpOnline;
    @Bind(R.id.tv_nearly)
    TextView mTvNearly;
    @Bind(R.id.iv_empty_image)
            ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    private IdSearchPresenter presenter;
    private HomeIdHistoryAdapter historyAdapter;
    /**
     * Handed to historyAdapter and to presenter.recordSearch, so showSearchHistory refills it in
     * place rather than replacing it, which keeps the adapter pointing at the same list;
     * afterTextChanged also reads it to decide whether the history row shows.
     */
    private List<IDSearchEntity> historyList = new ArrayList<>();
    private HomeSearchChatRoomAdapter chatRoomAdapter;

    /**
     * Backing list of chatRoomAdapter; showSearchInit appends to the adapter's items instead of
     * swapping the list.
     */
    private List<RespAppSearchInit.HomeSearchChatRoom> chatRoomList = new ArrayList<>();
    /**
     * Initial backing list of nearlyAdapter; showSearchInit later hands the server's nearby list
     * to the adapter through setData.
     */
    private List<RespAppSearchInit.NearlyItemBean> nearlyList = new ArrayList<>();

    private NearlySearchAdapter nearlyAdapter;
    private LinearLayoutManager nearlyLayoutManager;
    private HomeSearchAdapter searchAdapter;
    /**
     * Backing list of searchAdapter at construction; showEmptyResult clears it, while showData
     * passes each new result list to the adapter through setData.
     */
    private List<RespHomeSearchUserId.ListBean> resultList = new ArrayList<>();
    /**
     * Target of the "see all chat rooms" click, taken from the init response; it stays null until
     * showSearchInit has run.
     */
    private String chatRoomLinkTo;

    /**
     * Scans the current results for the first bean whose userId matches the event, copies the
     * follow flag and redraws the whole list, then stops, so later beans with the same userId are
     * left as they are. Nothing happens when the adapter is not built yet or holds no data.
     */
    @Subscribe
    public void onEventMainThread(EventAttentionState event) {
        if (searchAdapter == null || CollectionUtils.isNullOrEmpty(searchAdapter.getData())) {
            return;
        }
        for (int i = 0; i < searchAdapter.getData().size(); i++) {
            RespHomeSearchUserId.ListBean bean = searchAdapter.getData().get(i);
            if (bean != null && TextUtils.equals(bean.userId, event.userId)) {
                bean.isAttention = event.isAttention;
                searchAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void initData() {
        // The presenter is bound to this view before the loads start, because their results come
        // back through the HomeSearchView callbacks such as showSearchHistory and showSearchInit.
        presenter = new IdSearchPresenter();
        presenter.setView(this);
        presenter.loadSearchHistory();
        presenter.loadSearchInit();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // 10dp converted to pixels and applied on all four sides to widen the back icon's touch
        // area.
        int i = DensityUtils.dpToPx(fragmentHost, 10);
        DensityUtils.expandTouchArea(mIvBack, i, i, i, i);
        mRvHistory.setLayoutManager(new LinearLayoutManager(fragmentHost, LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new HomeIdHistoryAdapter(fragmentHost, historyList);
        // A history tap puts the stored ID into the input, moves the cursor to its end and runs
        // the same doSearch path as a typed search, which also re-records the term.
        historyAdapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int viewType) {
                UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击历史搜索记录");
                IDSearchEntity entity = historyAdapter.getItem(position);
                mEtInput.setText(entity.getYbbId());
                mEtInput.setSelection(mEtInput.getText().length());
                doSearch();
            }
        });
        mRvHistory.setAdapter(historyAdapter);
        // Adds a 7dp right gap to every history chip except the last one. With 3 items, positions
        // 0 and 1 get the gap and position 2 gets none, so the row has no trailing space.
        mRvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemCount = parent.getAdapter().getItemCount();
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition != itemCount - 1) {
                    outRect.right = DensityUtils.dpToPx(fragmentHost, 7);
                }
            }
        });
        // Four-column grid for nearby users; the decoration below gives every cell a 12dp right
        // offset, the last column included.
        nearlyLayoutManager = new GridLayoutManager(fragmentHost, 4);
        nearlyAdapter = new NearlySearchAdapter(fragmentHost, nearlyList);
        mRcvNearly.setLayoutManager(nearlyLayoutManager);
        mRcvNearly.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right =
                        DensityUtils.dpToPx(fragmentHost, 12);
            }
        });
        mRcvNearly.setAdapter(nearlyAdapter);
        // Logs the 1-based position together with the item's room and user IDs, then enters that
        // room through enterRoom.
        nearlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespAppSearchInit.NearlyItemBean>() {
            @Override
            public void onItemClick(View view, int position, RespAppSearchInit.NearlyItemBean item, int viewType) {
                UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击附近的人", (position + 1) + "", item.roomId, item.userId);
                enterRoom(item.roomId);
            }
        });

        mRcvResult.setLayoutManager(new LinearLayoutManager(fragmentHost));
        searchAdapter = new HomeSearchAdapter(fragmentHost, resultList);
        searchAdapter.setOnItemClickListener(this);
        mRcvResult.setAdapter(searchAdapter);
        mEtInput.setOnEditorActionListener(this);
        // onTextChanged toggles the delete icon and the search label colour and hides the result
        // list when the input empties. afterTextChanged shows the history row only if the input is
        // empty and historyList has entries.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.VISIBLE);
                    mTvSearch.setTextColor(getResources().getColor(R.color.item_title_text_color));
                } else {
                    mIvDelete.setVisibility(View.GONE);
                    mTvSearch.setTextColor(getResources().getColor(R.color.home_search_btn_pressed));
                    //清除搜索结果显示
                    mRcvResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) { //无内容
                    if (!historyList.isEmpty()) {
                        mRlHistory.setVisibility(View.VISIBLE);
                    } else {
                        mRlHistory.setVisibility(View.GONE);
                    }
                }
            }
        });
        rcvChatRoom.setLayoutManager(new LinearLayoutManager(fragmentHost, LinearLayoutManager.HORIZONTAL, false));
        chatRoomAdapter = new HomeSearchChatRoomAdapter(fragmentHost, chatRoomList);
        rcvChatRoom.addItemDecoration(new SpaceItemDecoration(fragmentHost, 6));
        rcvChatRoom.setAdapter(chatRoomAdapter);
        // Enters the tapped room first and then logs its 1-based position, roomId and roomType.
        chatRoomAdapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int viewType) {
                RespAppSearchInit.HomeSearchChatRoom item = chatRoomAdapter.getItem(position);
                enterRoom(item.roomId);
                UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击推荐聊天室", (position + 1) + "", item.roomId, item.roomType);
            }
        });

        // The touch slop is the system's minimum movement for a scroll. The flag sits in a
        // one-element array so the anonymous listener can change it, because a captured local
        // variable must be effectively final. A positive dx means the list scrolled toward its
        // end, which is a left swipe by the finger.
        int scaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // 首次左滑超过触摸阈值时只上报一次
        boolean[] flag = new boolean[]{true};
        rcvChatRoom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (flag[0]) {
                    if (dx > scaledTouchSlop) {
                        flag[0] = false;
                        UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击推荐聊天室-左滑");
                    }
                }
            }
        });
        // Logs only when the input gains focus; losing focus does nothing.
        mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击搜索框");
                }
            }
        });

        UserApi.saveBehaviorLocally("搜索页面", "", "浏览", "");
    }

    /**
     * The click is logged before any check. The input is trimmed, so text of spaces only counts as
     * empty and just hides the keyboard; otherwise the presenter searches and records the term
     * into historyList.
     */
    private void doSearch() {
        UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击搜索按钮");
        String search = mEtInput.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            presenter.searchUserId(search);
            presenter.recordSearch(search, historyList);
        } else {
            DensityUtils.hideKeyboard(fragmentHost);
        }
    }

    /**
     * Deletes every stored history row through the DAO, empties the in-memory list and hides the
     * row, so a later empty input keeps the row hidden because the afterTextChanged check finds
     * the list empty.
     */
    private void clearHistory() {
        UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击清空历史记录");
        DaoManager.getIdSearchDao().deleteAll();
        historyList.clear();
        mRlHistory.setVisibility(View.GONE);
    }

    /**
     * Back works in layers: if the window's soft input mode equals STATE_VISIBLE it is switched to
     * hidden and the screen stays; else an open result panel goes back to the recommendations;
     * only after both is the tap logged and the activity closed by super.
     */
    @Override
    public void onBackPressed() {
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            return;
        } else if (mRlResult.getVisibility() == View.VISIBLE) {
            mRlResult.setVisibility(View.GONE);
            mSvRecommend.setVisibility(View.VISIBLE);
            return;
        }
        UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击返回");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the title bar colour and the layout, then registers for EventBus so attention
        // events reach onEventMainThread.
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_home_search_v2);
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, then stops both the property animation and the
        // view animation on the cp button, ending the endless scale loop from startCpAnimation.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mBtnCp.animate().cancel();
        mBtnCp.clearAnimation();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME action callback can arrive with a null event; a SEND action then searches at
        // once, and any other action returns false so the system keeps its default handling.
        if (event == null) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                doSearch();
                return true;
            }
            return false;
        }
        // A hardware Enter key or the SEND action is consumed on both key down and key up, but the
        // search runs only on ACTION_UP, so one press searches once instead of twice.
        if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                doSearch();
            }
            return true;
        }
        return false;
    }


    @Override
    public void showSearchHistory(List<IDSearchEntity> list) {
        // The row is shown whatever the list size, and the list is copied into the shared
        // historyList before the adapter is told to redraw.
        mRlHistory.setVisibility(View.VISIBLE);
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchInit(RespAppSearchInit bean) {
        // Each section title below is shown or hidden by whether its own list is null or empty;
        // the hot title depends on roomList, the same list that fills the chat room row.
        chatRoomLinkTo = bean.searchInitChatRoomLinkTo;

        if (CollectionUtils.isNullOrEmpty(bean.roomList)) {
            mRlTitleHot.setVisibility(View.GONE);
        } else {
            mRlTitleHot.setVisibility(View.VISIBLE);
        }

        // 最新推荐
        if (CollectionUtils.isNullOrEmpty(bean.niceUserList)) {
            mRlTitleNew.setVisibility(View.GONE);
        } else {
            mRlTitleNew.setVisibility(View.VISIBLE);
        }

        // 附近的人
        if (CollectionUtils.isNullOrEmpty(bean.nearbyList)) {
            mRlTitleNearly.setVisibility(View.GONE);
        } else {
            // The "see all" text and arrow need at least 4 nearby entries, one full row of the
            // 4-column grid: 3 entries make them INVISIBLE, which keeps their layout space, and 4
            // make them visible.
            if (bean.nearbyList.size() >= 4) {
                mTvDesc.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.VISIBLE);
            } else {
                mTvDesc.setVisibility(View.INVISIBLE);
                mIvArrow.setVisibility(View.INVISIBLE);
            }
            mRlTitleNearly.setVisibility(View.VISIBLE);
            nearlyAdapter.setData(bean.nearbyList);
            nearlyAdapter.notifyDataSetChanged();
        }

        // cp
        if (bean.topCpBean != null) {
            mClCp.setVisibility(View.VISIBLE);
            // The count replaces the "${xx}" marker in the content, which also changes the bean
            // itself. The first occurrence of the count in the joined text gets a 12dp size span
            // (true means the size is in dip). For example, content "Now ${xx} online" with count
            // "35" becomes "Now 35 online", and if concat leaves it unchanged indexOf is 4, so the
            // span covers 4 to 6.
            if (!TextUtils.isEmpty(bean.topCpBean.content) && !TextUtils.isEmpty(bean.topCpBean.onLineNum)) {
                bean.topCpBean.content = bean.topCpBean.content.replace("${xx}", bean.topCpBean.onLineNum);
                String onlineText = ImageUrlUtils.concat(bean.topCpBean.content);
                int indexOf = onlineText.indexOf(bean.topCpBean.onLineNum);
                int length = bean.topCpBean.onLineNum.length(); //在线人数单独设置字号
                SpannableString span = new SpannableString(onlineText);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                span.setSpan(sizeSpan, indexOf, indexOf + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvCpOnline.setText(span);
                mTvCpOnline.setVisibility(View.VISIBLE);
            } else {
                mTvCpOnline.setVisibility(View.GONE);
            }

            // The button image is loaded, the button is measured with unspecified bounds, and the
            // pulse starts 400ms later on the button's message queue.
            GlideApp.with(fragmentHost).load(R.mipmap.ic_search_cp_btn).placeholder(R.mipmap.ic_search_cp_btn).into(new ViewImageTarget(mBtnCp));
            mBtnCp.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mBtnCp.postDelayed(() -> startCpAnimation(), 400);

            GlideApp.with(fragmentHost).load(R.mipmap.ic_home_search_cp_bg).placeholder(R.mipmap.ic_home_search_cp_bg).into(new ViewImageTarget(mClCp));
        } else {
            mClCp.setVisibility(View.GONE);
        }

        //推荐聊天室
        if (!CollectionUtils.isNullOrEmpty(bean.roomList)) {
            chatRoomAdapter.getItems().addAll(bean.roomList);
            chatRoomAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showData(RespHomeSearchUserId bean) {
        // Attaches to each result the first member record, and then the first nobility record,
        // whose userId matches; each search walks every result against every record, so it costs
        // results times records comparisons.
        if (!CollectionUtils.isNullOrEmpty(bean.list)) {
            if (!CollectionUtils.isNullOrEmpty(bean.memberList)) {
                for (RespHomeSearchUserId.ListBean listBean : bean.list) {
                    for (RespMember jabMember : bean.memberList) {
                        if (TextUtils.equals(listBean.userId, jabMember.userId)) {
                            listBean.respMember = jabMember;
                            break;
                        }
                    }
                }
            }
            if (!CollectionUtils.isNullOrEmpty(bean.jueweiList)) {
                for (RespHomeSearchUserId.ListBean listBean : bean.list) {
                    for (RespNobility jabJuewei : bean.jueweiList) {
                        if (TextUtils.equals(listBean.userId, jabJuewei.userId)) {
                            listBean.respNobility = jabJuewei;
                            break;
                        }
                    }
                }
            }
        }

        // A search response of any kind swaps the recommendation scroll view for the result panel;
        // onBackPressed and the delete icon swap them back.
        mSvRecommend.setVisibility(View.GONE);
        mRlResult.setVisibility(View.VISIBLE);

        // Only the first result is checked: if its identityId and userId are both empty, the
        // response is treated as no match and the empty state is shown.
        if (!CollectionUtils.isNullOrEmpty(bean.list)) {
            RespHomeSearchUserId.ListBean listBean = bean.list.get(0);
            if (TextUtils.isEmpty(listBean.identityId) && TextUtils.isEmpty(listBean.userId)) {
                mRcvResult.setVisibility(View.GONE);
                showEmptyResult();
            } else {
                mLayoutNetworkError.setVisibility(View.GONE);
                mRcvResult.setVisibility(View.VISIBLE);
                // The adapter gets the new list and then adds its placeholders; the error and
                // empty layout is hidden first so it cannot linger over the results.
                searchAdapter.setData(bean.list);
                searchAdapter.addPlaceholders();
            }
            mRcvResult.setVisibility(View.VISIBLE);
        } else { //搜索空结果
            mRcvResult.setVisibility(View.GONE);
            showEmptyResult();
        }
    }

    /**
     * Reuses the network error layout as the empty state by giving it the empty image and the
     * no-ID text; resultList is cleared here.
     */
    private void showEmptyResult() {
        resultList.clear();
        mIvEmptyImage.setImageResource(R.mipmap.ic_home_search_empty);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mTvEmptyText.setText("没有搜索到相关ID");
    }

    /**
     * objType "1" opens the user's profile. Otherwise a room matching the session's current room
     * is re-entered with the stored incoming data when the entrance controller holds a chat room
     * ID, and the apply page opens when it does not. Other rooms are entered directly with source
     * "15" unless isPrivate is "1", in which case a password dialog leads to openRoom with source
     * "9".
     */
    @Override
    public void onItemClick(View view, int position, RespHomeSearchUserId.ListBean bean, int viewType) {
        if (TextUtils.equals(bean.objType, "1")) {
            ActivityNavigator.openOtherProfile(fragmentHost, bean.userId);
        } else {
            if (TextUtils.equals(bean.roomId, UserSession.getInstance().getRoomId())) {
                if (RoomEntranceController.getInstance().hasChatRoomId()) {
                    RespChatRoomInCome inCome = RoomDataCenter.getInstance().getInCome();
                    ActivityNavigator.enterChatRoomSimple(fragmentHost, inCome);
                } else {
                    ActivityNavigator.openApplyChatRoomDefault(fragmentHost);
                }
                return;
            }
            if (!"1".equals(bean.isPrivate)) { //1代表私密
                showProgress();
                // The callback hides progress either way; only a non-null result caches its
                // showTxt under DEFAULT_TEXT_KEY and joins the room, so a null result just ends
                // the wait.
                ChatRoomOpenPresenter.enterRoom(bean.roomId, "15", inCome -> {
                    hideProgress();
                    if (inCome != null) {
                        MemoryCache.put("DEFAULT_TEXT_KEY", inCome.showTxt);
                        joinChatRoom(inCome);
                    }
                });
            } else { //进入私密聊天室
                ChatRoomPwdDialog dialog = new ChatRoomPwdDialog();
                dialog.setListener(new ChatRoomPwdDialog.OnPasswordInputListener() {
                    @Override
                    public void onInput(String pwd) {
                        showProgress();
                        // The typed password is passed to openRoom together with the room ID and
                        // this activity as context; a successful result follows the same
                        // cache-then-join steps as a public room.
                        ChatRoomOpenPresenter.openRoom(getContext4(), bean.roomId, pwd, "9", "", "", "", inCome -> {
                            hideProgress();
                            if (inCome != null) {
                                MemoryCache.put("DEFAULT_TEXT_KEY", inCome.showTxt);
                                joinChatRoom(inCome);
                            }
                        });
                    }
                });
                dialog.show(getSupportFragmentManager(), "pwd");
            }
        }
    }

    /**
     * Single place where a resolved room is handed to the entrance controller; enterRoom and both
     * result-click branches end here.
     */
    private void joinChatRoom(RespChatRoomInCome inCome) {
        // 进入聊天室
        RoomEntranceController.getInstance().enterChatRoom(fragmentHost, inCome);
    }

    /**
     * Hides the history row when the presenter ends its loading.
     */
    @Override
    public void dismissLoading() {
        mRlHistory.setVisibility(View.GONE);
    }

    /**
     * Maps the presenter-facing name onto the base activity's hideLoading.
     */
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Maps the presenter-facing name onto the base activity's showEmpty.
     */
    public void showProgress() {
        showEmpty();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Shared by the nearby grid and the chat room row; it follows the same steps as the
     * public-room branch of onItemClick, with the same source "15".
     */
    public void enterRoom(String roomId) {
        showProgress();
        ChatRoomOpenPresenter.enterRoom(roomId, "15", inCome -> {
            hideProgress();
            if (inCome != null) {
                MemoryCache.put("DEFAULT_TEXT_KEY", inCome.showTxt);
                joinChatRoom(inCome);
            }
        });
    }

    @Override
    public Context getContext4() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_search, R.id.tv_see_all_chatroom, R.id.tv_nearly_see_all, R.id.iv_delete_history, 2131296516})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //点击返回
                onBackPressed();
                break;
            // Clearing the text fires the watcher, which hides the result list and shows history
            // if any exists; the panels are then switched back to the recommendations.
            case R.id.iv_delete:
                mEtInput.setText("");
                mRlResult.setVisibility(View.GONE);
                mSvRecommend.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_nearly_see_all:// 点击附近的人
                ActivityNavigator.openMainTabForResult(fragmentHost);
                UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击附近的人-查看更多");
                break;
            case R.id.tv_search:   //开始查询
                doSearch();
                break;
            case R.id.iv_delete_history:
                clearHistory();
                break;
            case R.id.tv_see_all_chatroom: //查看更多聊天室
                // Opens the main tab named by chatRoomLinkTo from the init response, which is null
                // if that response never arrived.
                ActivityNavigator.openMainTabFromString(fragmentHost, chatRoomLinkTo);
                UserApi.saveBehaviorLocally("搜索页面", "", "点击", "点击推荐聊天室-查看更多");
                break;
            default:
                break;
        }
    }

    /**
     * Scales the button from 1.0 to 1.1 around its centre over 1000ms at a constant rate; a repeat
     * count of -1 loops forever and REVERSE makes each pass shrink back, giving a steady pulse
     * that only onDestroy stops.
     */
    private void startCpAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(1000);
        mBtnCp.startAnimation(scaleAnimation);
    }
}
