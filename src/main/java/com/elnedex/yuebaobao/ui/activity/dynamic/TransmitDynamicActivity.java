/*
 * Screen for forwarding a dynamic post with an optional comment and topic. initData reads the post
 * from the "data" intent extra, wires a ForwardPresenter to this view, and previews the post's
 * picture and text according to dynamicType. The topic tag row starts with one prompt tag, and
 * tapping it opens the topic chooser. A returned topic replaces the contents of both datas and
 * topicList. Pressing send joins the topic ids with commas and asks the presenter to forward
 * either the post or the post it reprints, along with the trimmed text.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.ForwardPresenter;
import com.elnedex.yuebaobao.presenter.view.ProfileActionView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.flowlayout.FlowLayout;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagAdapter;
import com.elnedex.yuebaobao.ui.view.flowlayout.TagFlowLayout;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发动态
 */
public class TransmitDynamicActivity extends BaseActivity implements ProfileActionView {

    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.btn_send)
    AppCompatButton btnSend;
    @Bind(R.id.et_content)
    SmartScrollEditText etContent;
    @Bind(R.id.fl_topic)
    TagFlowLayout flTopic;
    @Bind(R.id.iv_icon)
    RoundAngleImageView ivIcon;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Post being forwarded, taken from the intent. It is null when the extra is missing; in that
     * case the preview is skipped and send does nothing.
     */
    private RespNewDynamicList.DynamicNewInfoListBean dynamicInfo;

    private ForwardPresenter presenter;
    /**
     * Labels shown by the topic flow layout; setupTopicTags builds its adapter directly over this
     * list.
     */
    private List<String> datas = new ArrayList<>();

    /**
     * Selected topics whose ids are sent with the forward. setTopic leaves at most one entry here,
     * and the list starts empty, so a send with no chosen topic passes an empty id string.
     */
    protected List<RespNewDynamicList.TopicListBean> topicList;

    public TransmitDynamicActivity() {
        // Without any tag there would be nothing to tap to open the topic chooser, so a single
        // prompt label is seeded before any topic exists.
        datas.add("添加话题");
        topicList = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitleBarColor();
        setContentView(R.layout.activity_dynamic_transmit);
    }

    /**
     * Picks the image and text by dynamicType. Type "4" previews the reprinted post, or a deleted
     * placeholder when reprintInfo is null. Types "3" and "5" show the cover and song name. Type
     * "13" hides the image. Every other type shows the cover and content.
     */
    private void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean dynamicInfo) {
        if (dynamicInfo == null) {
            return;
        }

        if (TextUtils.equals(dynamicInfo.dynamicType, "4")) {
            //转发
            RespNewDynamicList.DynamicNewInfoListBean.ReprintInfoBean reprintInfo = dynamicInfo.reprintInfo;
            if (reprintInfo != null) {
                // The cover is requested at ImageStyle.SIZE_200, with the deleted-post picture as
                // the placeholder while it loads or if it fails.
                GlideApp.with(fragmentHost).
                        load(ImageUrlUtils.resolveImageUrl(reprintInfo.coverPicTure,
                                ImageStyle.SIZE_200)).
                        placeholder(R.mipmap.ic_dynamic_deleted).
                        into(ivIcon);
                tvDesc.setText(reprintInfo.content);
            } else {
                GlideApp.with(fragmentHost).load(R.mipmap.ic_dynamic_deleted).into(ivIcon);
                tvDesc.setText("该动态已经被删除");
            }
        } else if (TextUtils.equals(dynamicInfo.dynamicType, "3")
                || TextUtils.equals(dynamicInfo.dynamicType, "5")) {
            //歌曲动态
            GlideApp.with(fragmentHost).load(ImageUrlUtils.resolveImageUrl(dynamicInfo.coverPicture,
                    ImageStyle.SIZE_200)).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivIcon);
            tvDesc.setText(dynamicInfo.songName);
        } else if (TextUtils.equals(dynamicInfo.dynamicType, "13")) {
            //文字动态
            ivIcon.setVisibility(View.GONE);
            // ivIcon is hidden for type "13" and nothing in this class makes it visible again.
            tvDesc.setText(dynamicInfo.content);
        } else {
            GlideApp.with(fragmentHost).
                    load(ImageUrlUtils.resolveImageUrl(dynamicInfo.coverPicture,
                            ImageStyle.SIZE_200)).
                    placeholder(AvatarCache.getDefaultAvatarResId()).
                    into(ivIcon);
            tvDesc.setText(dynamicInfo.content);
        }
    }

    /**
     * Replaces rather than adds: both lists are cleared first, so choosing a second topic swaps
     * out the first, and the prompt label disappears once a topic is set. The adapter is then
     * rebuilt to redraw the row.
     */
    protected void setTopic(RespNewDynamicList.TopicListBean topicName) {
        topicList.clear();
        datas.clear();

        topicList.add(topicName);
        datas.add(topicName.name);
        setupTopicTags();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        presenter = new ForwardPresenter();
        presenter.setView(this);
        // The Serializable extra is cast directly, so any other type stored under "data" throws
        // here. showDynamicInfo writes to ivIcon and tvDesc, so the views must already be bound.
        dynamicInfo = (RespNewDynamicList.DynamicNewInfoListBean) intent.getSerializableExtra("data");
        showDynamicInfo(dynamicInfo);
    }

    @Override
    protected void initView() {
        // Binding has to come before any bound field is used, including layoutTitle just below and
        // flTopic in setupTopicTags.
        ButterKnife.bind(this);
        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
            }
        });
        setupTopicTags();
    }

    private void setupTopicTags() {
        // A new adapter is built on each call over the shared datas list, so changes to datas show
        // only after this method runs again.
        TagAdapter<String> mAdapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return DensityUtils.createTopicView(s, fragmentHost);
            }
        };
        // Every tag, whether the prompt or a chosen topic, opens the topic chooser.
        flTopic.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //choose topic
                ActivityNavigator.openChooseTopic(fragmentHost);
                return false;
            }
        });
        flTopic.setAdapter(mAdapter);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    /**
     * Closes the screen when this ProfileActionView callback is invoked.
     */
    @Override
    public void refreshProfile() {
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 2 carries the topic's "id" and "name" extras. They are wrapped in a
                // new TopicListBean and handed to setTopic.
                case 2:
                    String topicId = data.getStringExtra("id");
                    String topicName = data.getStringExtra("name");

                    RespNewDynamicList.TopicListBean topicListBean = new RespNewDynamicList.TopicListBean();
                    topicListBean.name = topicName;
                    topicListBean.id = topicId;

                    setTopic(topicListBean);
                    break;
            }
        }
    }

    @OnClick(R.id.btn_send)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Without a post there is nothing to forward, so the tap is ignored.
                if (dynamicInfo == null) {
                    return;
                }

                String content = etContent.getText().toString().trim();
                // Each id gets a leading comma, and the first comma is cut off afterwards. For
                // example, ids "7" and "9" give ",7,9" and then "7,9". An empty topicList leaves
                // "", which the isEmpty check keeps away from substring.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < topicList.size(); i++) {
                    ids.append(",");
                    ids.append(topicList.get(i).id);
                }
                String ridgepoleIds = ids.toString();
                if (!TextUtils.isEmpty(ridgepoleIds)) {
                    ridgepoleIds = ridgepoleIds.substring(1);
                }
                // For a type "4" post, the id of the reprinted post is forwarded, not the
                // wrapper's own id. If reprintInfo is null, a toast is shown and no request is
                // made.
                if (TextUtils.equals(dynamicInfo.dynamicType, "4")) {
                    //对一个转发动态在进行转发
                    RespNewDynamicList.DynamicNewInfoListBean.ReprintInfoBean reprintInfo = dynamicInfo.reprintInfo;
                    if (reprintInfo != null) {
                        presenter.forwardDynamic(ridgepoleIds, reprintInfo.id, content);
                    } else {
                        ToastUtils.show("该动态状态异常");
                    }
                } else {
                    // All other types forward the post's own id.
                    presenter.forwardDynamic(ridgepoleIds, dynamicInfo.id, content);
                }
                break;
        }
    }

    @Override
    public void showResult(Object bean) {
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
