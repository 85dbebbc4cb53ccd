/*
 * Shows a grid of share and action entries, and reports the shareId of the tapped one to a
 * listener before dismissing. setShareState must come before buildItems, because the block entry's
 * label and the filtering of block and report entries read the stored shareType and source.
 * buildItems appends the default entries, then one entry per recognised type in the given order.
 * setupAdapter hands that same list to ShareAdapter, and grid positions index it directly.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ShareEntity;
import com.elnedex.yuebaobao.ui.adapter.ShareAdapter;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    @Bind(R.id.gv)
    GridView mGv;

    /**
     * Backing list for both the grid adapter and the onItemClick lookup; each buildItems call
     * appends to it, so calling it twice duplicates entries.
     */
    private List<ShareEntity> entities = new ArrayList<>();
    private ShareAdapter adapter;
    private ShareDialog.OnShareListener listener;
    /**
     * While true, SHARE_QQ_ZONE is added among the defaults.
     */
    private boolean showQzone = true;
    /**
     * 1 selects the unblock label and icon for the SHARE_BLACK entry; any other value selects the
     * block variant.
     */
    private int shareType;
    /**
     * When "1", buildItems ignores SHARE_BLACK and SHARE_REPORT requests.
     */
    private String source;

    private void addBlackItem() {
        ShareEntity entity = new ShareEntity();
        entity.shareId = "SHARE_BLACK";
        // Only the wording and icon change; the shareId stays SHARE_BLACK either way, so the
        // listener must use its own state to tell block from unblock.
        if (shareType == 1) {
            entity.shareImage = R.drawable.selector_black;
            entity.shareName = "取消拉黑";
        } else {
            entity.shareImage = R.drawable.selector_on_black;
            entity.shareName = "拉黑";
        }
        entities.add(entity);
    }

    private void addAttentionItem() {
        ShareEntity entity = new ShareEntity();
        entity.shareId = "SHARE_ATTENTION";
        entity.shareImage = R.mipmap.icon_share_cancel_attention;
        entity.shareName = "取消关注";
        entities.add(entity);
    }

    private void addErCodeItem() {
        ShareEntity entity = new ShareEntity();
        entity.shareId = "SHARE_ER_CODE";
        entity.shareImage = R.drawable.selector_ercode;
        entity.shareName = "二维码";
        entities.add(entity);
    }

    private void addLinkItem() {
        ShareEntity entity = new ShareEntity();
        entity.shareId = "SHARE_LINK";
        entity.shareImage = R.drawable.selector_link;
        entity.shareName = "复制链接";
        entities.add(entity);
    }

    private void addReportItem() {
        ShareEntity entity = new ShareEntity();
        entity.shareId = "SHARE_REPORT";
        entity.shareImage = R.drawable.selector_report;
        entity.shareName = "举报";
        entities.add(entity);
    }

    /**
     * Always added first, in this order: SHARE_WX_CIRCLE, SHARE_WX_FIREND, SHARE_QQ, then
     * SHARE_QQ_ZONE and SHARE_WB when their conditions hold.
     */
    private void addDefaultItems() {
        ShareEntity entity = new ShareEntity();
        entity.shareId = "SHARE_WX_CIRCLE";
        entity.shareImage = R.drawable.selector_wx_circle;
        entity.shareName = "朋友圈";
        entities.add(entity);


        entity = new ShareEntity();
        entity.shareId = "SHARE_WX_FIREND";
        entity.shareImage = R.drawable.selector_wx;
        entity.shareName = "微信";
        entities.add(entity);

        entity = new ShareEntity();
        entity.shareId = "SHARE_QQ";
        entity.shareImage = R.drawable.selector_qq;
        entity.shareName = "QQ";
        entities.add(entity);

        if (showQzone) {
            entity = new ShareEntity();
            entity.shareId = "SHARE_QQ_ZONE";
            entity.shareImage = R.drawable.selector_qq_zone;
            entity.shareName = "QQ空间";
            entities.add(entity);
        }

        // SHARE_WB appears only when ContextUtils.isTestMode() returns true.
        if (ContextUtils.isTestMode()) {
            entity = new ShareEntity();
            entity.shareId = "SHARE_WB";
            entity.shareImage = R.drawable.selector_share_weibo;
            entity.shareName = "微博";
            entities.add(entity);
        }


    }


    @Override
    protected void setupAdapter() {
        // The adapter gets the entities list itself, the same object that onItemClick reads.
        adapter = new ShareAdapter(getContext(), entities);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_new_share_1;
    }

    public void setListener(ShareDialog.OnShareListener listener) {
        this.listener = listener;
    }

    public void buildItems(List<String> shareTypeList) {

        addDefaultItems();

        // A null or empty list leaves only the defaults; unknown type strings are skipped, and a
        // repeated type adds its entry again.
        if (!CollectionUtils.isNullOrEmpty(shareTypeList)) {
            for (String type : shareTypeList) {
                if (TextUtils.equals("SHARE_LINK", type)) {
                    addLinkItem();
                } else if (TextUtils.equals("SHARE_ER_CODE", type)) {
                    addErCodeItem();
                } else if (TextUtils.equals("SHARE_BLACK", type)) {
                    // A source of "1" suppresses both the block and the report entries.
                    if (!TextUtils.equals(source, "1")) {
                        addBlackItem();
                    }
                } else if (TextUtils.equals("SHARE_REPORT", type)) {
                    if (!TextUtils.equals(source, "1")) {
                        addReportItem();
                    }
                } else if (TextUtils.equals("SHARE_ATTENTION", type)) {
                    addAttentionItem();
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mGv after the base teardown so the dialog stops holding the grid.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into entities; with no extra types, position 2 is SHARE_QQ.
        ShareEntity entity = entities.get(position);
        // listener is used without a null check, so setListener must run before the grid can be
        // tapped.
        listener.onShare(entity.shareId);
        this.dismiss();
    }

    public void setShareState(int shareType, String source) {
        this.shareType = shareType;
        this.source = source;
    }

    /**
     * Receives one of the shareId strings set by the add methods, such as SHARE_LINK or
     * SHARE_REPORT.
     */
    public interface OnShareListener {
        void onShare(String shareTo);
    }
}
