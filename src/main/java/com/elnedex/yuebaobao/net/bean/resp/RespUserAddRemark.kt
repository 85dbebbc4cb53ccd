package com.elnedex.yuebaobao.net.bean.resp

/**
 * 备注操作
 *
 * @param remarkUserId 备注对象id
 * @param remark 备注名
 *
 */
data class RespUserAddRemark(
    var remarkUserId: String = "",
    var remark: String = ""
)
