package com.elnedex.yuebaobao.net.bean.resp

/**
 * 移除粉丝
 *
 * @param fansUserId 粉丝的用户id
 *
 */
data class RespRemoveFan(
    var fansUserId: String = ""
)
