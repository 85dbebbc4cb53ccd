/*
 * Shows a grid of share and action options in a dialog and reports the tapped option's id to a
 * listener. Callers set the parameters with setShareParams first, then build the option list with
 * setShareChannels, and register a ShareListener. initView hands the same list instance to the
 * adapter, so the entries added to it are what the grid shows, and a tapped position indexes that
 * list directly. Tapping an item forwards its id and closes the dialog.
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

import java.util.ArrayList;
import java.util.List;

public class ShareNweYearDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    @Bind(R.id.gv)
    GridView mGv;

    private ShareAdapter adapter;
    /**
     * Backing list for the grid, shared with the adapter. It only grows, so each setShareChannels
     * call appends more entries.
     */
    private List<ShareEntity> shareEntities = new ArrayList<>();
    private ShareListener shareListener;
    /**
     * A value of 1 makes the block entry read as cancel-block with its own icon; any other value
     * shows the plain block entry.
     */
    private int blackState;
    /**
     * When equal to "1", the block and report entries are left out of the list.
     */
    private String sourceType;

    @Override
    protected int getLayout() {
        return R.layout.dialog_new_share_1;
    }

    /**
     * Reads blackState, so setShareParams has to run before setShareChannels for the label and
     * icon to match.
     */
    private void addBlackShare() {
        ShareEntity share = new ShareEntity();
        share.shareId = "SHARE_BLACK";
        if (blackState == 1) {
            share.shareImage = R.drawable.selector_black;
            share.shareName = "取消拉黑";
        } else {
            share.shareImage = R.drawable.selector_on_black;
            share.shareName = "拉黑";
        }
        shareEntities.add(share);
    }

    private void addCancelAttentionShare() {
        ShareEntity share = new ShareEntity();
        share.shareId = "SHARE_ATTENTION";
        share.shareImage = R.mipmap.icon_share_cancel_attention;
        share.shareName = "取消关注";
        shareEntities.add(share);
    }

    private void addErCodeShare() {
        ShareEntity share = new ShareEntity();
        share.shareId = "SHARE_ER_CODE";
        share.shareImage = R.drawable.selector_ercode;
        share.shareName = "二维码";
        shareEntities.add(share);
    }

    private void addLinkShare() {
        ShareEntity share = new ShareEntity();
        share.shareId = "SHARE_LINK";
        share.shareImage = R.drawable.selector_link;
        share.shareName = "复制链接";
        shareEntities.add(share);
    }

    private void addReportShare() {
        ShareEntity share = new ShareEntity();
        share.shareId = "SHARE_REPORT";
        share.shareImage = R.drawable.selector_report;
        share.shareName = "举报";
        shareEntities.add(share);
    }

    private void addWxShare() {
        ShareEntity share = new ShareEntity();
        share.shareId = "SHARE_WX_FIREND";
        share.shareImage = R.drawable.selector_wx;
        share.shareName = "微信";
        shareEntities.add(share);
    }

    @Override
    protected void initView() {
        adapter = new ShareAdapter(getContext(), shareEntities);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(this);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Always puts the WeChat entry first, then appends one entry per recognised channel in the
     * caller's order. Unknown channel strings are ignored, and a null or empty list yields only
     * the WeChat entry. Example: channels [SHARE_LINK, SHARE_BLACK] with sourceType "1" give
     * WeChat, then copy link.
     */
    public void setShareChannels(List<String> channels) {
        addWxShare();
        if (!CollectionUtils.isNullOrEmpty(channels)) {
            for (String channel : channels) {
                if (TextUtils.equals("SHARE_LINK", channel)) {
                    addLinkShare();
                } else if (TextUtils.equals("SHARE_ER_CODE", channel)) {
                    addErCodeShare();
                } else if (TextUtils.equals("SHARE_BLACK", channel)) {
                    // sourceType为"1"时不显示拉黑选项
                    if (!TextUtils.equals(sourceType, "1")) addBlackShare();
                    continue;
                } else if (TextUtils.equals("SHARE_REPORT", channel)) {
                    if (!TextUtils.equals(sourceType, "1")) addReportShare();
                    continue;
                } else if (TextUtils.equals("SHARE_ATTENTION", channel)) {
                    addCancelAttentionShare();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the grid reference set by the generated binder once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter was built on shareEntities, so position maps straight into that list. A
        // ShareListener must have been set before any tap.
        ShareEntity shareEntity = shareEntities.get(position);
        shareListener.onShare(shareEntity.shareId);
        dismiss();
    }

    public interface ShareListener {
        void onShare(String type);
    }

    /**
     * Must be called before setShareChannels, because the block and report entries read these
     * values at the moment they are added.
     */
    public void setShareParams(int blackState, String sourceType) {
        this.blackState = blackState;
        this.sourceType = sourceType;
    }
}
