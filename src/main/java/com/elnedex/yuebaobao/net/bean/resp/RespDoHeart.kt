package com.elnedex.yuebaobao.net.bean.resp

/**
 * 用户回心动
 *
 * @param isEachOtherHeart 是否互相心动，1 是，2 否
 *
 */
data class RespDoHeart(
    val heartUserId: String = "",
    val isEachOtherHeart: String = "2"
)
