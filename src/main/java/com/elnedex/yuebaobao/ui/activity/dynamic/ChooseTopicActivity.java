/*
 * Lets the user pick a topic from a hot-topic list or by keyword search, and returns the choice
 * with RESULT_OK as extras "id" and "name". initData creates a TopicPresenter with this activity
 * as its view and calls refresh. The presenter answers through the DynamicTopicView callbacks:
 * showTopicInit fills the hot list, and showTopicInitPage fills or extends the search results.
 * Non-blank input runs presenter.searchTopics on the trimmed text, while blank input switches back
 * to the hot list. rcv holds search results, mRvHot and tvTip show when no search is active, and
 * each path toggles all three together.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicInit;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.TopicPresenter;
import com.elnedex.yuebaobao.presenter.view.DynamicTopicView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.HotTagListAdapter;
import com.elnedex.yuebaobao.ui.adapter.TopicSearchAdapter;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.ptr.header.FooterView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseTopicActivity extends BaseActivity implements DynamicTopicView {

    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.v_edit_bg)
    View vEditBg;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.rv_hot)
    RecyclerView mRvHot;
    @Bind(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button btnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout layoutNetworkError;

    /**
     * Adapter for mRvHot, built over the list field itself, so adding to list and notifying this
     * adapter updates what mRvHot shows.
     */
    private HotTagListAdapter adapter;
    private List<RespNewDynamicList.TopicListBean> list = new ArrayList<>();
    private TopicSearchAdapter topicAdapter;
    private TopicPresenter presenter;

    private void initListener() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's send action or a hardware Enter key. For a key
                // event, only ACTION_UP searches, so one Enter press (a down event and an up
                // event) searches once. True is returned for both events, so neither falls through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        searchOrShowHotTopics();
                    }
                    return true;
                }
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon follows the raw text, while the search uses the trimmed text.
                // Typing two spaces shows the icon but keeps the hot list and sends no search.
                String inputKeyWord = etInput.getText().toString();
                if (TextUtils.isEmpty(inputKeyWord)) {
                    ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
                inputKeyWord = inputKeyWord.trim();
                if (!TextUtils.isEmpty(inputKeyWord)) {
                    // Every change that leaves non-blank text starts a new search. Typing "abc"
                    // one letter at a time issues requests for "a", "ab" and "abc".
                    presenter.searchTopics(inputKeyWord);
                } else {
                    rcv.setVisibility(View.GONE);
                    mRvHot.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // setText("") also runs onTextChanged with empty text, which takes the blank branch, so
        // clearing never sends a search.
        ivDelete.setOnClickListener(v -> {
            ivDelete.setVisibility(View.INVISIBLE);
            etInput.setText("");
            rcv.setVisibility(View.GONE);
            mRvHot.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Same blank-versus-search split as the text watcher, so pressing send on non-blank text
     * repeats the search for the current keyword.
     */
    private void searchOrShowHotTopics() {
        String inputKeyword = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputKeyword)) {//来源于热门话题输入框为空的情况下
            rcv.setVisibility(View.GONE);
            mRvHot.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            presenter.searchTopics(inputKeyword);
        }

    }

    private void setupTopicList() {
        LinearLayoutManager lm = new LinearLayoutManager(fragmentHost, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(lm);

        topicAdapter = new TopicSearchAdapter(fragmentHost, new ArrayList<>());
        rcv.setAdapter(topicAdapter);

        int dividerColor = Color.parseColor("#f2f2fe");
        int dividerHeight = DensityUtils.dpToPxRounded(fragmentHost, 0.5F);
        rcv.addItemDecoration(new DividerDecoration(dividerColor, dividerHeight) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // no divider below the last item
                int currentPosition = rcv.getChildAdapterPosition(view);
                if (currentPosition == topicAdapter.getItems().size() - 1) {
                    outRect.bottom = 0;
                }
            }
        });

        FooterView footerView = new FooterView(fragmentHost);
        footerView.applyNoMoreStyle();
        // The footer starts in its no-more style. showTopicInitPage later switches load-more on or
        // off for each page received.
        topicAdapter.setLoadMoreView(footerView);

        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RespNewDynamicList.TopicListBean>() {
            @Override
            public void onItemClick(View view, int position, RespNewDynamicList.TopicListBean data, int viewType) {

                if (data.showIsCreate) {//没有相应的话题，需创建
                    presenter.createTopic(data.name);
                } else {//否则返回已经含有的话题
                    returnSelectedTopic(data);
                }

            }
        });


        topicAdapter.setLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                presenter.release();//加载更多
            }
        });
    }

    @Override
    protected void initData() {
        // setView comes before refresh, so the presenter has this activity to report its results
        // to.
        presenter = new TopicPresenter();
        presenter.setView(this);
        presenter.refresh();
    }

    @Override
    protected void initView() {
        // Binding must come first, because every listener and adapter set up below reads fields
        // that ButterKnife.bind fills.
        ButterKnife.bind(this);
        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View backView) {
                ChooseTopicActivity.this.finishActivity();
            }

            @Override
            public void onExtraClick(View contentView) {


            }
        });
        setupTopicList();
        mRvHot.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotTagListAdapter(list);
        // The hot-list click gives only a position, which is looked up in list. The emptiness
        // check skips the lookup when list holds nothing.
        adapter.setOnItemClickListener(position -> {
            if (!CollectionUtils.isNullOrEmpty(list)) {
                RespNewDynamicList.TopicListBean bean = list.get(position);
                returnSelectedTopic(bean);
            }

        });
        mRvHot.setAdapter(adapter);
        initListener();
    }

    public void onLoadEmpty() {

    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    public void refreshTopicAdapter() {
        topicAdapter.resetLoadState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_choose_tipic);
    }

    /**
     * A null topic is ignored and the screen stays open. Otherwise the caller receives the topic's
     * id and name with RESULT_OK before finishActivity closes the screen.
     */
    private void returnSelectedTopic(RespNewDynamicList.TopicListBean data) {
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("id", data.id);
            intent.putExtra("name", data.name);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    @Override
    public void showTopicInitPage(RespDynamicTopicInit resp, boolean isFirstPage, String topicName) {
        // The first page switches the screen to search mode and replaces the result items, so a
        // new keyword drops earlier results. Later pages are appended instead, and the load state
        // is reset after each one.
        if (isFirstPage) {
            rcv.setVisibility(View.VISIBLE);
            mRvHot.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            topicAdapter.setData(resp.dynamicToplicList);
            onLoadEmpty();
        } else {
            topicAdapter.addData(resp.dynamicToplicList);
            refreshTopicAdapter();
        }

        // A page shorter than rows ends paging. With rows 20, a page of 12 disables load-more,
        // while a page of 20 keeps it enabled.
        if (resp.dynamicToplicList.size() < resp.rows) {//没有更多
            topicAdapter.disableLoadMore();
        } else {
            topicAdapter.enableLoadMore();
        }
        topicAdapter.addPlaceholders();

    }

    @Override
    public void showTopicInit(RespDynamicTopicInit resp) {
        rcv.setVisibility(View.GONE);
        mRvHot.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
        // Items are appended to the list shared with the hot adapter, so each call adds to what is
        // already shown before the whole list is redrawn.
        list.addAll(resp.dynamicToplicList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTopicItem(RespNewDynamicList.TopicListBean topic) {
        // A topic delivered here closes the screen with the same result as tapping an existing
        // topic.
        returnSelectedTopic(topic);
    }

    @Override
    public void showResult(com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopic bean) {
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
