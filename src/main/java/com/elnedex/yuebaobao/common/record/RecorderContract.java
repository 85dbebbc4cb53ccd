package com.elnedex.yuebaobao.common.record;

/**
 * 说明：录音器
 */

public interface RecorderContract {

}
