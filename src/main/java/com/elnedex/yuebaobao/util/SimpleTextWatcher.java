package com.elnedex.yuebaobao.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Simple class to simplify creation of TextWatchers.
 * 此类的存在，简化了TextWatcher的创建；同时为未修改的方法，设置未实现的空方法，避免必须修改所有方法。
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    /**
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
