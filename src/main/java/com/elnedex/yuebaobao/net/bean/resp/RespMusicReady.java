package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 类说明：准备时间.等待时间
 */
public class RespMusicReady {
}
