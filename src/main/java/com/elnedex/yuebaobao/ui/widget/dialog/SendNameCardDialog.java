/*
 * Asks the user to confirm sending a personal name card to a recipient, showing the recipient's
 * avatar and nickname and the card's name, all read from the fragment arguments once the view
 * exists. Confirm dismisses the dialog and then notifies the optional callback; cancel only
 * dismisses. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class SendNameCardDialog extends BaseDialogFragment {

    @Bind(R.id.iv_head_view)
    RoundAngleImageView mIvHeadView;
    @Bind(R.id.tv_msg_name_card_to)
    TextView mTvNickName;
    @Bind(R.id.tv_msg_name_card_name)
    TextView mTvNameCardName;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_sure)
    TextView mTvSure;

    /**
     * Optional; with none set, confirming only closes the dialog.
     */
    private OnItemSelectListener<Void> callback;

    public void setCallback(OnItemSelectListener<Void> callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_send_name_card, null, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismisses before notifying, and passes null because the callback carries no
                // item.
                dismiss();
                if (callback != null)
                    callback.onItemSelected(null);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the dialog is shown, or this call returns null. A missing
        // string entry comes back as null.
        Bundle bundle = getArguments();
        bundle.getString("cardUserId");
        String cardName = bundle.getString("cardName");
        String toNickName = bundle.getString("toNickName");
        String toHeadImg = bundle.getString("toHeadImg");

        // Loads the recipient's avatar at the 300 size style, showing the default avatar until the
        // image arrives.
        GlideApp.with(getContext())
                .load(ImageUrlUtils.resolveImageUrl(toHeadImg, ImageConfig.ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(mIvHeadView);

        // The card name is shown after a fixed "personal name card" label.
        mTvNameCardName.setText("[个人名片]" + cardName);
        mTvNickName.setText(toNickName);
    }
}
