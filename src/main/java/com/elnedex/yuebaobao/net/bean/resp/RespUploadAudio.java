/*
 * Carries one flag, stateResult, which starts true on construction.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 修音频文件上传接口返回数据实体
 */

public class RespUploadAudio {

	public boolean stateResult=true;
}
