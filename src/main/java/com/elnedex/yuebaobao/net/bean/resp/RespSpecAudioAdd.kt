package com.elnedex.yuebaobao.net.bean.resp

/**
 * 专属音频保存
 *
 * @param specificalId 专属音频id
 * @param audioName 音频名称
 * @param audioTime 音频时长
 * @param specificalaudioId 专属音频的id（每个音频的id）
 *
 */
data class RespSpecAudioAdd(
    var specificalId: String?,
    var audioName: String?,
    var audioTime: String?,
    var specificalaudioId: String?
)
