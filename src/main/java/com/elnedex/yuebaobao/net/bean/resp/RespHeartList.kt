package com.elnedex.yuebaobao.net.bean.resp

import com.elnedex.yuebaobao.util.CollectionUtils

/**
 * 心动信息
 *
 * @param rowStart 数据开始下标
 * @param timestamp 时间戳
 * @param rows 限制条数
 * @param heartList 心动列表
 *
 */
data class RespHeartList(
    val rowStart: Int = 0,
    val timestamp: String = "",
    val rows: Int = 30,
    var heartList: MutableList<HeartBean> = mutableListOf()
) {

    /**
     * Inner class, so each bean holds a reference to its enclosing RespHeartList.
     */
    inner class HeartBean(
        //消费等级 1:vip 2:svip 3:至尊vip4.游神卡vip 骑士会员：5
        val costLevel: Int?,
        //头像
        val headImg: String?,
        //发起执心动的用户id
        val fromUser: String?,
        //心动时间 时间戳
        val insdt: Long?,
        //昵称
        val nickName: String?,
        //用户性别 0女 1男 2保密
        val sex: String?,
        //最后一条跳动的消息
        var throbbingFlag: String?,
        //是否互相心动，1 是，2 否
        var isHeart: String?,
        var isUserMember: String?,
        var isExpire: String?,
        var grade: String?,
        var headDressImgUrl: String?,
        var dressId: String?,
        val userId: String?,
        val age: Int?,
        var memberInfo: RespMember?
    )

    /**
     * 组合跳动信息
     */
    fun parse(flags: HashMap<String, String>): RespHeartList {
        if (!CollectionUtils.isNullOrEmpty(heartList)) {
            for (bean in heartList) {
                // A fresh RespMember is built on every call, so memberInfo always mirrors the
                // bean's current flat member fields; earlier edits to memberInfo are lost.
                bean.memberInfo = RespMember().apply {
                    isUserMember = bean.isUserMember
                    isExpire = bean.isExpire
                    grade = bean.grade
                    headDressImgUrl = bean.headDressImgUrl
                    dressId = bean.dressId
                }
                // Overwritten on every call: a userId missing from flags, or a null userId, sets
                // throbbingFlag to null rather than keeping the old value.
                bean.throbbingFlag = flags[bean.userId]

            }
        }
        /**
         * Returns this so the result can be chained after parsing.
         */
        return this
    }
}
