package com.elnedex.yuebaobao.net.bean.resp

/**
 * @param matchUserId 匹配对象id
 * @param matchNickName 匹配对象昵称
 * @param matchHeadImg 匹配对象头像
 * @param descrList 系统描述集合
 *
 */
data class RespTextCp(
    val matchUserId: String?,
    val matchNickName: String?,
    val matchHeadImg: String?,
    val descrList: List<String?>?
)
