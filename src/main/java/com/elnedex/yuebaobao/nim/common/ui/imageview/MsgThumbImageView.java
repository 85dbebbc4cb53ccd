package com.elnedex.yuebaobao.nim.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Thumbnail of an image or video message.
 */
public class MsgThumbImageView extends AppCompatImageView {

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the image file, at most width x height (only the width bounds it when
     * onlyScaleByWidth), over the placeholder background.
     */
    public void loadAsPath(boolean onlyScaleByWidth, String path, String tag, int width, int height, int placeholderRes) {
        setTag(tag);
        // The background shows the placeholder behind an image that does not fill the view.
        setBackgroundResource(placeholderRes);
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        // fitCenter keeps the whole image. override with centerCrop decodes at width x height and
        // crops it to fill.
        options = onlyScaleByWidth ? options.fitCenter() : options.override(width, height).centerCrop();
        Glide.with(this).load(new File(path)).apply(options).into(this);
    }

    public void loadAsResource(int resId, int placeholderRes) {
        setBackgroundResource(placeholderRes);
        // Clearing first stops a pending file load from replacing the resource later when the view
        // is reused.
        Glide.with(this).clear(this);
        setImageResource(resId);
    }
}
