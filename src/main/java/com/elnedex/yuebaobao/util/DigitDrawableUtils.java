package com.elnedex.yuebaobao.util;

/**
 * The digit drawables of {@link DensityUtils} (getLuckyCountDownDrawable).
 */
public class DigitDrawableUtils extends DensityUtils {
}
