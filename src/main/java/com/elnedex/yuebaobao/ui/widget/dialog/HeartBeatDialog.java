/*
 * Explains the mutual-heartbeat perks in a dialog. The constructor builds the message with the tag
 * text embedded, and init passes it to setContentWithIcon, which draws the heartbeat icon over the
 * tag's characters with an ImageSpan; the close image dismisses the dialog.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class HeartBeatDialog extends BaseDialog2 {
    private final String tag;
    private final String content;

    public HeartBeatDialog() {
        this.tag = "IV_HEARTBEAT";
        this.content = "互相心动即可解锁专属标识：\n1.聊天窗口顶部“" + this.tag + "”标识\n2.聊天窗口“彼此心动状态”\n3.更多心动特权敬请期待";
    }

    /**
     * The bitmap check throws if decoding fails, and a missing context throws too, so the text is
     * only set when both are present.
     */
    private final void setContentWithIcon(String text, TextView contentView) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_heartbeat);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "BitmapFactory.decodeReso…s, R.mipmap.ic_heartbeat)");
        SpannableString spannableString = new SpannableString(text);
        Context context = getContext();
        if (context != null) {
            ImageSpan imageSpan = new ImageSpan(context, bitmap);
            // The span covers the first case-sensitive occurrence of the tag in content: the
            // 12-character tag found at index s is replaced on screen by the icon over [s, s +
            // 12).
            int start = StringsKt.indexOf(this.content, this.tag, 0, false);
            spannableString.setSpan(imageSpan, start, start + this.tag.length(), 33);
            contentView.setText(spannableString);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null)
            cachedViews.clear();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_heart_beat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    protected void init(@NotNull View view) {
        // Throws at once on a null view, before any lookup.
        Intrinsics.checkParameterIsNotNull(view, "view");
        TextView mTvContent = view.findViewById(R.id.content);
        ImageView mIvClose = view.findViewById(R.id.iv_close);

        setContentWithIcon(this.content, mTvContent);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HeartBeatDialog.this.dismiss();
            }
        });
    }

    private HashMap cachedViews;
}
