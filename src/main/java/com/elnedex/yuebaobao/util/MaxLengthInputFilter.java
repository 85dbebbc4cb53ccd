package com.elnedex.yuebaobao.util;

import android.text.InputFilter;

/**
 * Limits the text to a number of characters; input past the limit is cut off.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    public MaxLengthInputFilter(int maxLength) {
        // Length is counted in chars, so an emoji made of two chars uses two.
        super(maxLength);
    }
}
