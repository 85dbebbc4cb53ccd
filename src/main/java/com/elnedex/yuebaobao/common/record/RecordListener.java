/*
 * Callbacks reporting recording loudness in decibels, errors by type code, and start.
 */
package com.elnedex.yuebaobao.common.record;

/**
 * 说明：录音状态监听器
 */

public interface RecordListener {
    void onAmplitude(int db);

    void onError(int type);

    void onStart();
}
