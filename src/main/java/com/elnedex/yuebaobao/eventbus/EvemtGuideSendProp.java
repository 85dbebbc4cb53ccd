package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 引导送礼成功
 */
public class EvemtGuideSendProp {
}
