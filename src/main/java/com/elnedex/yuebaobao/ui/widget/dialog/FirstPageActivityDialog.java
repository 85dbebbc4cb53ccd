/*
 * Dialog that shows the image named by the IMAGE argument. Tapping the image opens the HTML_URL
 * argument in a web view when that value is non-empty, and then closes the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

public class FirstPageActivityDialog extends BaseDialog2 {

    @Override
    protected void init(View view) {
        Bundle args = getArguments();
        // With no arguments, nothing is loaded and no tap handler is set, so the image stays as
        // the layout defines it.
        if (args == null) return;
        ImageView iv = view.findViewById(R.id.iv);
        final String htmlUrl = args.getString("HTML_URL");
        final String imageUrl = args.getString("IMAGE");


        // The IMAGE value is first resolved by ImageUrlUtils.resolveUrl with the SIZE_500 style.
        GlideApp.with(iv)
                .load(ImageUrlUtils.resolveUrl(imageUrl, ImageStyle.SIZE_500))
                .into(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(htmlUrl)) {
                    // getContext() is null once the dialog is detached; navigation is then
                    // skipped, but dismiss still runs.
                    if (getContext() != null) {
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), htmlUrl, "");
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_first_pager;
    }
}
