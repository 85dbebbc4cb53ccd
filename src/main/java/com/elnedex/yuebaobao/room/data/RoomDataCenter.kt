/*
 * Holds the state of the chat room the user is in, as one lazily built instance shared by the
 * whole process: room ids and type, the user's role, seat occupants and applicants, background,
 * the entry response, and song and PK data. Entry data comes in through setInCome, which calls
 * setRoomListEntity, which calls setBackgroundImg. Socket updates arrive through the update* and
 * notify* methods. These change the stored state and then pass it to the listener lists held by
 * RoomDataObserver. The user's role picks which controller, creator or audience, gets media calls
 * such as startPush, stopPush and release. When the current user takes or leaves a seat, the
 * on-stage flag, push url and live-video flag change together before the controller starts or
 * stops pushing.
 */
package com.elnedex.yuebaobao.room.data

import android.text.TextUtils
import android.view.ViewGroup
import cn.ciciyy.cc.R
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.google.gson.Gson
import com.elnedex.yuebaobao.core.account.AccountHelper
import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg
import com.elnedex.yuebaobao.socket.message.RoomTransferMessage
import com.elnedex.yuebaobao.socket.message.RoomMarkMessage
import com.elnedex.yuebaobao.socket.message.SongQueueMessage
import com.elnedex.yuebaobao.chatroom.manager.ChatRoomMemberCache
import com.elnedex.yuebaobao.friendroom.ShareInfo
import com.elnedex.yuebaobao.model.ChatRoomDailyMissionBean
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity
import com.elnedex.yuebaobao.model.ChatRoomWishingPoolInfo
import com.elnedex.yuebaobao.model.RoomConfig
import com.elnedex.yuebaobao.model.RoomPKEntity
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList
import com.elnedex.yuebaobao.net.util.SecretBase64
import com.elnedex.yuebaobao.room.callback.RoomDataObserver
import com.elnedex.yuebaobao.room.callback.RoomViewRegistry
import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.room.control.RoomController
import com.elnedex.yuebaobao.room.control.RoomCreatorController
import com.elnedex.yuebaobao.room.model.RoomCategory
import com.elnedex.yuebaobao.room.model.RoomShowSeatType
import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.room.ui.widget.ChatRoomView
import com.elnedex.yuebaobao.util.CollectionUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so the companion's instance is the only one and every caller shares
 * its fields across rooms. reset() leaves some fields untouched, such as roomType, maxSeats,
 * token, bgImgUrl and mySeatNum. These keep their values until a setter or clearRoomData
 * overwrites them.
 */
class RoomDataCenter private constructor() {

    @get:JvmName("roomRankValue") @set:JvmName("roomRankValue") var roomRank: String? = null
    private var locked: Boolean? = null
    @get:JvmName("pkOpenValue") @set:JvmName("pkOpenValue") var pkOpen: Boolean? = null
    @get:JvmName("luckyBagShownValue") @set:JvmName("luckyBagShownValue") var luckyBagShown: Boolean? = null
    private var luckyBagRoomId: String? = null
    @get:JvmName("micUserMapValue") @set:JvmName("micUserMapValue") var micUserMap: HashMap<String, ShareInfo>? = null
    /**
     * Only setInCome assigns this. It also copies the response's room entity, background, queue
     * and token into the fields here.
     */
    @get:JvmName("inComeValue") @set:JvmName("inComeValue") var inCome: RespChatRoomInCome? = null
        private set
    @get:JvmName("roomListEntityValue") @set:JvmName("roomListEntityValue") var roomListEntity: RespChatRoomList.ChatRoomListEntity? = null
        private set
    private var autoLeave: Boolean = false
    private var silenced: Boolean = false
    private var giftCount: Int = 0
    private var seatCount: Int = 0
    private var notice: String? = null
    @get:JvmName("redBagTimeInfoValue") @set:JvmName("redBagTimeInfoValue") var redBagTimeInfo: RespChatRoomInCome.RedBagTimeInfoMapBean? = null
    @get:JvmName("kickedValue") @set:JvmName("kickedValue") var kicked: Boolean = false
    /**
     * Set by updateSeatUser when the current user takes a non-zero seat. A seat-0 update never
     * changes it. clearRoomData puts it back to 0.
     */
    @get:JvmName("mySeatNumValue") @set:JvmName("mySeatNumValue") var mySeatNum: Int = 0
    private var inRoom: Boolean = false
    /**
     * The setter is private, so outside code goes through setServerTime, which also notifies the
     * session listeners.
     */
    @get:JvmName("serverTimeValue") @set:JvmName("serverTimeValue") var serverTime: Long = 0
        private set
    /**
     * Compared against RoomUser.RoleType values by isCreator, isAdmin and isManager. reset() sets
     * it to 0.
     */
    @get:JvmName("roleValue") @set:JvmName("roleValue") var role: Int = 0
    @get:JvmName("roomIdValue") @set:JvmName("roomIdValue") var roomId: String? = null
        private set
    @get:JvmName("channelIdValue") @set:JvmName("channelIdValue") var channelId: String? = null
    @get:JvmName("tokenValue") @set:JvmName("tokenValue") var token: String? = null
    private var pushUrl: String? = null
    @get:JvmName("managerUserIdValue") @set:JvmName("managerUserIdValue") var managerUserId: String? = null
    @get:JvmName("roomWidgetValue") @set:JvmName("roomWidgetValue") var roomWidget: ChatRoomView? = null
    @get:JvmName("videoUrlValue") @set:JvmName("videoUrlValue") var videoUrl: String? = null
    private var queueGlobal: String? = null
    @get:JvmName("chatRoomBgValue") @set:JvmName("chatRoomBgValue") var chatRoomBg: String? = null
    @get:JvmName("roomConfigValue") @set:JvmName("roomConfigValue") var roomConfig: RoomConfig? = null
    @get:JvmName("queueNumberValue") @set:JvmName("queueNumberValue") var queueNumber: String? = null
    @get:JvmName("watchLiveStatusValue") @set:JvmName("watchLiveStatusValue") var watchLiveStatus: String? = null
    private var local: String? = null
    private var onStage: Boolean = false
    private var liveVideo: Boolean? = null
    private var inPk: Boolean = false
    private var showEnterMsg: Boolean = false
    @get:JvmName("bgImgUrlValue") @set:JvmName("bgImgUrlValue") var bgImgUrl: String? = null
        private set
    @get:JvmName("backgroundImgValue") @set:JvmName("backgroundImgValue") var backgroundImg: String? = null
    /**
     * The default 1 matches neither 24 (isVideoRoom) nor 25 (isAudioRoom). Until a room entity
     * arrives, the seat show type is COMMON and getRoomCategory returns Audio.
     */
    @get:JvmName("roomTypeValue") @set:JvmName("roomTypeValue") var roomType: Int = 1
        private set
    /**
     * Replaced by the room entity's seatNum in setRoomListEntity.
     */
    private var maxSeats: Int = 8
    /**
     * -1 is not greater than 0. So a video room reads as SINGLE_LIVE and isMultiLive is false
     * until a positive count is set.
     */
    @get:JvmName("liveSeatCountValue") @set:JvmName("liveSeatCountValue") var liveSeatCount: Int = -1
    /**
     * Built per user in setInCome as "GOLD_DRAW_GUIDE_" plus the user id.
     */
    private var goldDrawGuideKey: String = ""
    /**
     * Passed as the third argument of every onResult call in setBgImgUrl and updateRoomBg.
     */
    private var micEnabled: Boolean = true
    private var roomWelcome: String = ""
    /**
     * Keyed by user id. The map is concurrent, so removeSeatUser can remove entries while
     * iterating it: its iterators are weakly consistent and never throw
     * ConcurrentModificationException.
     */
    @get:JvmName("onSeatUsersValue") val onSeatUsers: ConcurrentHashMap<String, RoomUser> = ConcurrentHashMap()
    /**
     * Users who applied for a seat. addApplySeatUser and removeApplySeatUser keep it in step with
     * the roomUserListeners.
     */
    @get:JvmName("applySeatUsersValue") val applySeatUsers: ConcurrentHashMap<String, RoomUser> = ConcurrentHashMap()
    /**
     * Cleared by reset(). getViewGroups hands out the live map, not a copy.
     */
    private val viewGroups: HashMap<String, ViewGroup> = HashMap()

    // userId -> anonymousId taken from system notice messages
    private var anonymousIds: HashMap<String, String> = HashMap()
    /**
     * clearRoomData empties the same list the getter returned, so holders of that reference see it
     * emptied.
     */
    @get:JvmName("speakingUserIdsValue") var speakingUserIds: ArrayList<String> = ArrayList()
        private set

    /** The state above under the names the room's views read it by. */
    val isCreator: Boolean
        /**
         * Each property here only calls the same-named function. The JvmName on its getter avoids
         * a JVM signature clash with that function.
         */
        @JvmName("isCreatorValue") get() = isCreator()
    var isOnStage: Boolean
        @JvmName("isOnStageValue") get() = isOnStage()
        /**
         * Goes through setOnStage, which only flips the flag. Unlike updateOnStage, it does not
         * change the client role or touch video.
         */
        @JvmName("isOnStageValue") set(value) = setOnStage(value)
    val isVideoRoom: Boolean
        @JvmName("isVideoRoomValue") get() = isVideoRoom()
    val isAudioRoom: Boolean
        @JvmName("isAudioRoomValue") get() = isAudioRoom()
    val isMultiLive: Boolean
        @JvmName("isMultiLiveValue") get() = isMultiLive()
    val isKicked: Boolean
        @JvmName("isKickedValue") get() = isKicked()
    val isInRoom: Boolean
        @JvmName("isInRoomValue") get() = isInRoom()
    val isInPk: Boolean
        @JvmName("isInPkValue") get() = isInPk()
    val isAutoLeave: Boolean
        @JvmName("isAutoLeaveValue") get() = isAutoLeave()
    val roomCategory: RoomCategory
        @JvmName("roomCategoryValue") get() = getRoomCategory()
    val roomController: RoomController
        @JvmName("roomControllerValue") get() = getRoomController()
    /** Its callers read it as "my mic is banned": true while the mic is not enabled. */
    val isMicEnabled: Boolean
        get() = !micEnabled
    val isLocked: Boolean?
        get() = locked
    val isLiveVideo: Boolean?
        get() = liveVideo
    val isPkOpen: Boolean?
        get() = pkOpen
    /**
     * True for ADMIN only. isManager and isHost also count the creator.
     */
    val isAdmin: Boolean
        get() = role == RoomUser.RoleType.ADMIN.value.toInt()
    /** The creator or an admin: whoever runs the room's seats. */
    val isHost: Boolean
        get() = isManager()

    /** The uuid of the last message that @-mentioned the user, until it is scrolled to. */
    var atMeUuid: String? = null
    /** The song or battle state text the room's panels last set. */
    var songType: String? = null
    /** The anonymous name the user goes by in an anonymous room. */
    var localUserId: String? = null

    fun getLocked(): Boolean? {
        return locked
    }

    fun getPkOpen(): Boolean? {
        return pkOpen
    }

    fun getGiftCount(): Int {
        return giftCount
    }

    fun getRole(): Int {
        return role
    }

    fun getBgImgUrl(): String? {
        return bgImgUrl
    }

    /**
     * Any roomType other than 24 counts as Audio, including the default 1.
     */
    fun getRoomCategory(): RoomCategory {
        return if (isVideoRoom()) RoomCategory.Video else RoomCategory.Audio
    }

    fun getRoomWidget(): ChatRoomView? {
        return roomWidget
    }

    fun getBackgroundImg(): String? {
        return backgroundImg
    }

    fun getRoomId(): String? {
        return roomId
    }

    fun getInCome(): RespChatRoomInCome? {
        return inCome
    }

    fun getRoomListEntity(): RespChatRoomList.ChatRoomListEntity? {
        return roomListEntity
    }

    fun getRoomRank(): String? {
        return roomRank
    }

    fun isSilenced(): Boolean {
        return silenced
    }

    fun getServerTime(): Long {
        return serverTime
    }

    fun getRoomType(): Int {
        return roomType
    }

    fun getMaxSeats(): Int {
        return maxSeats
    }

    /**
     * Worked cases: roomType 24 with liveSeatCount 4 gives MULTI_LIVE, and 24 with -1 gives
     * SINGLE_LIVE. Any other roomType, such as 25, gives COMMON.
     */
    fun getSeatShowType(): RoomShowSeatType {
        if (isVideoRoom()) {
            return if (liveSeatCount > 0) RoomShowSeatType.MULTI_LIVE else RoomShowSeatType.SINGLE_LIVE
        }
        return RoomShowSeatType.COMMON
    }

    fun getMySeatNum(): Int {
        return mySeatNum
    }

    fun getLiveSeatCount(): Int {
        return liveSeatCount
    }

    fun getWatchLiveStatus(): String? {
        return watchLiveStatus
    }

    /**
     * Whether the current user is the creator or an admin of the room.
     */
    fun isManager(): Boolean {
        return role == RoomUser.RoleType.CREATOR.value.toInt()
                || role == RoomUser.RoleType.ADMIN.value.toInt()
    }

    fun isAudioRoom(): Boolean {
        return roomType == 25
    }

    fun isCreator(): Boolean {
        return role == RoomUser.RoleType.CREATOR.value.toInt()
    }

    fun isVideoRoom(): Boolean {
        return roomType == 24
    }

    fun isInPk(): Boolean {
        return inPk
    }

    fun isShowEnterMsg(): Boolean {
        return showEnterMsg
    }

    /**
     * Listeners are told even when the value does not change. reset() calls this with 0, so they
     * also see the clear.
     */
    fun setServerTime(time: Long) {
        serverTime = time
        for (observer in RoomDataObserver.instance.sessionListeners) {
            observer.onServerTimeChanged(serverTime)
        }
    }

    fun getLiveVideo(): Boolean? {
        return liveVideo
    }

    fun getChatRoomBg(): String? {
        return chatRoomBg
    }

    fun isOnStage(): Boolean {
        return onStage
    }

    fun getVideoUrl(): String? {
        return videoUrl
    }

    /**
     * Same test as the MULTI_LIVE branch of getSeatShowType.
     */
    fun isMultiLive(): Boolean {
        return isVideoRoom() && liveSeatCount > 0
    }

    fun setRole(role: Int) {
        this.role = role
    }

    fun isAutoLeave(): Boolean {
        return autoLeave
    }

    fun setAutoLeave(autoLeave: Boolean) {
        this.autoLeave = autoLeave
    }

    fun isInRoom(): Boolean {
        return inRoom
    }

    fun setMySeatNum(mySeatNum: Int) {
        this.mySeatNum = mySeatNum
    }

    /**
     * Drops the old view reference, so the room view must be set again through setRoomWidget after
     * entering.
     */
    fun setInRoomStarted() {
        inRoom = true
        roomWidget = null
    }

    fun setChatRoomBg(chatRoomBg: String?) {
        this.chatRoomBg = chatRoomBg
    }

    /**
     * Stores nothing. Listeners read the mic state from this class or the controller themselves.
     */
    fun notifyMicStateChanged() {
        for (listener in RoomDataObserver.instance.sessionListeners) {
            listener.onMicStateChanged()
        }
    }

    fun setVideoUrl(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    /**
     * The controller is chosen by role before role is set to 0 here, so release() reaches the
     * controller for the role the user held.
     */
    fun reset() {
        val controller = getRoomController()
        roomWidget = null
        onSeatUsers.clear()
        applySeatUsers.clear()
        viewGroups.clear()
        // setMicUserMap ignores null. The next line therefore leaves micUserMap pointing at this
        // same emptied map.
        micUserMap?.clear()
        setMicUserMap(null)
        // setRoomListEntity and setInCome both skip null. roomListEntity and inCome keep their
        // last values, which is why roomId is cleared directly below.
        setRoomListEntity(null)
        setInCome(null)
        roomId = null
        onStage = false
        liveVideo = null
        showEnterMsg = false
        inPk = false
        // Notifies the session listeners with 0.
        setServerTime(0L)
        watchLiveStatus = null
        channelId = null
        pushUrl = null
        role = 0
        roomConfig = null
        inRoom = false
        silenced = false
        // Runs after the state is cleared. It uses the controller picked at the top, while role
        // still held its old value.
        controller.release()
    }

    fun getChannelId(): String? {
        return channelId
    }

    /**
     * Also clears the audience controller's own in-room flag, which setInRoom(false) does not do.
     */
    fun resetInRoom() {
        inRoom = false
        RoomAudienceController.instance.setInRoom(false)
    }

    fun getToken(): String? {
        return token
    }

    /**
     * Goes to extraListeners only. They are asked to fetch the song list again.
     */
    fun notifySongListChanged() {
        for (listener in RoomDataObserver.instance.extraListeners) {
            listener.onSongListNeeded()
        }
    }

    fun getRoomConfig(): RoomConfig? {
        return roomConfig
    }

    /**
     * Wishing-pool show and hide, and updateWishingPool below, all go to timerListeners.
     */
    fun notifyWishingPoolShow() {
        for (callback in RoomDataObserver.instance.timerListeners) {
            callback.onShow()
        }
    }

    fun setLocal(local: String?) {
        this.local = local
    }

    fun notifyWishingPoolHide() {
        for (callback in RoomDataObserver.instance.timerListeners) {
            callback.onHide()
        }
    }

    fun setQueueNumber(queueNumber: String?) {
        this.queueNumber = queueNumber
    }

    /**
     * Accepts either a plain image url or a JSON object holding it under "backgroundImg".
     */
    fun setBackgroundImg(img: String?) {
        // Null leaves the previous image in place. A string such as {"backgroundImg":"a.png"}
        // stores "a.png", while "b.png" is stored as is.
        if (img != null) {
            if (img.startsWith("{")) {
                val json: JSONObject? = JSON.parseObject(img)
                if (json != null) {
                    // fastjson's getString returns null for a missing key, so an object without
                    // backgroundImg clears the image.
                    backgroundImg = json.getString("backgroundImg")
                    return
                }
            }
            backgroundImg = img
        }
    }

    fun setWatchLiveStatus(watchLiveStatus: String?) {
        this.watchLiveStatus = watchLiveStatus
    }

    fun getLuckyBagRoomId(): String? {
        return luckyBagRoomId
    }

    fun getLuckyBagShown(): Boolean? {
        return luckyBagShown
    }

    fun getApplySeatUsers(): ConcurrentHashMap<String, RoomUser> {
        return applySeatUsers
    }

    fun isKicked(): Boolean {
        return kicked
    }

    fun getRedBagTimeInfo(): RespChatRoomInCome.RedBagTimeInfoMapBean? {
        return redBagTimeInfo
    }

    fun getOnSeatUsers(): ConcurrentHashMap<String, RoomUser> {
        return onSeatUsers
    }

    @Synchronized
    fun updateRoomUsers(json: String?) {
        // RoomUserListTypeToken supplies the generic list type that Gson needs. The list is not
        // stored, only handed to the listeners, and a null json yields a null list.
        val users = Gson().fromJson<ArrayList<RoomUser>>(json, RoomUserListTypeToken().type)
        for (observer in RoomDataObserver.instance.sessionListeners) {
            observer.onRoomUsersChanged(users)
        }
    }

    fun getManagerUserId(): String? {
        return managerUserId
    }

    fun getLocal(): String? {
        return local
    }

    fun getPushUrl(): String? {
        return pushUrl
    }

    fun getQueueNumber(): String? {
        return queueNumber
    }

    /**
     * An empty or null id never counts as the current user.
     */
    private fun isSelfUser(userId: String?): Boolean {
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.equals(userId, UserAccountProvider.instance().userId)) {
                return true
            }
        }
        return false
    }

    fun setShowEnterMsg(showEnterMsg: Boolean) {
        this.showEnterMsg = showEnterMsg
    }

    fun setGiftCount(giftCount: Int) {
        this.giftCount = giftCount
    }

    fun getQueueGlobal(): String? {
        return queueGlobal
    }

    fun getNotice(): String? {
        return notice
    }

    fun setInRoom(inRoom: Boolean) {
        this.inRoom = inRoom
    }

    fun setLiveSeatCount(liveSeatCount: Int) {
        this.liveSeatCount = liveSeatCount
    }

    fun isNoRoom(): Boolean {
        // roomType 3 counts as no room even when a roomId is set. For any other type, only a
        // missing roomId does.
        if (roomType == 3) {
            return true
        }
        return roomId == null
    }

    fun setQueueGlobal(queueGlobal: String?) {
        this.queueGlobal = queueGlobal
    }

    fun setNotice(notice: String?) {
        this.notice = notice
    }

    fun setRoomWelcome(roomWelcome: String) {
        this.roomWelcome = roomWelcome
    }

    /**
     * Returns the controller matching the current user's role in the room.
     */
    fun getRoomController(): RoomController {
        // Only the creator gets the creator controller. An admin gets the audience controller like
        // any other member.
        if (isCreator()) {
            return RoomCreatorController.getInstance()
        }
        return RoomAudienceController.instance
    }

    fun getViewGroups(): HashMap<String, ViewGroup> {
        return viewGroups
    }

    fun getMicUserMap(): HashMap<String, ShareInfo>? {
        return micUserMap
    }

    @Synchronized
    fun updateDailyMission(json: String?) {
        // parseObject returns null for null or empty JSON; such input is ignored.
        val bean = JSON.parseObject(json, ChatRoomDailyMissionBean::class.java) ?: return
        // Only the mission's gift url, number and amount reach the listeners. Nothing is stored.
        for (observer in RoomDataObserver.instance.sessionListeners) {
            observer.onDailyMissionChanged(bean.giftUrl, bean.number, bean.amount)
        }
    }

    @Synchronized
    fun notifySeatDataChanged(data: String?) {
        for (listener in RoomDataObserver.instance.sessionListeners) {
            listener.onSeatDataChanged(data)
        }
    }

    /**
     * Attaches the PK queue entries to the matching seat users and clears PK state for the rest.
     */
    fun updatePkQueue(json: String?) {
        synchronized(this) {
            // A parse failure becomes null and takes the else branch, which clears PK state on
            // every seat.
            val list: List<ChatRoomPKQueueEntity>? = try {
                JSON.parseArray(json, ChatRoomPKQueueEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (!CollectionUtils.isEmpty(list)) {
                // Each seat user gets the first entry naming them on either side. For seats A, B
                // and C with one entry A vs B, A and B get that entry, while C loses its entry and
                // its pkState becomes 0.
                for (userId in onSeatUsers.keys) {
                    var matched = false
                    for (entity in list!!) {
                        if (TextUtils.equals(userId, entity.fromUserId) || TextUtils.equals(userId, entity.toUserId)) {
                            onSeatUsers[userId]?.pkQueueEntity = entity
                            matched = true
                            break
                        }
                    }
                    if (!matched) {
                        onSeatUsers[userId]?.pkQueueEntity = null
                        onSeatUsers[userId]?.pkState = 0
                    }
                }
                // Listeners are told only after every seat is updated, once per seat user per
                // listener.
                for (userId in onSeatUsers.keys) {
                    for (listener in RoomDataObserver.instance.sessionListeners) {
                        listener.onPkQueueChanged(onSeatUsers[userId])
                    }
                }
            } else {
                // An empty or missing list clears PK state on every seated user and notifies each
                // one.
                for (userId in onSeatUsers.keys) {
                    onSeatUsers[userId]?.pkQueueEntity = null
                    onSeatUsers[userId]?.pkState = 0
                    for (listener in RoomDataObserver.instance.sessionListeners) {
                        listener.onPkQueueChanged(onSeatUsers[userId])
                    }
                }
            }
        }
    }

    @Synchronized
    fun notifyValueChanged(value: String?) {
        for (listener in RoomDataObserver.instance.valueListeners) {
            // The text goes through toFloatOrNull: "12.5" becomes 12.5f, and null or "abc" becomes
            // null.
            listener.onValueChanged(value?.toFloatOrNull())
        }
    }

    fun setBgImgUrl(url: String?) {
        bgImgUrl = url
        val listeners = RoomDataObserver.instance.resultListeners
        if (!listeners.isEmpty()) {
            for (listener in listeners) {
                // Listeners get the new url when it is non-empty, otherwise the stored
                // backgroundImg. Either way the rank argument is "".
                if (!TextUtils.isEmpty(url)) {
                    listener.onResult(bgImgUrl, "", micEnabled)
                } else {
                    listener.onResult(backgroundImg, "", micEnabled)
                }
            }
        }
    }

    /**
     * Empty heat is ignored. It is written to the room entity only if one is present, but
     * listeners are told in either case.
     */
    fun updateHeat(heat: String?) {
        if (!TextUtils.isEmpty(heat)) {
            roomListEntity?.heat = heat
            for (observer in RoomDataObserver.instance.sessionListeners) {
                observer.onHeatChanged(heat!!)
            }
        }
    }

    fun setPkOpen(pkOpen: Boolean?) {
        this.pkOpen = pkOpen
    }

    fun setKicked(kicked: Boolean) {
        this.kicked = kicked
    }

    fun setOnStage(onStage: Boolean) {
        this.onStage = onStage
    }

    /**
     * Checks whether the current user is the creator of the given room, which must be the current one.
     */
    fun isCurrentRoomOwner(otherRoomId: String?): Boolean {
        // Also false whenever either id is empty, even for the creator.
        return !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(otherRoomId) && isCreator()
                && TextUtils.equals(otherRoomId, roomId)
    }

    fun getRoomWelcome(): String {
        return roomWelcome
    }

    fun setSilenced(silenced: Boolean) {
        this.silenced = silenced
    }

    /**
     * For a non-creator, going on stage sets client role 1. Leaving stops the seat preview, sets
     * client role 2 and forces liveVideo to false, and either way the seat views are reset. A
     * creator is always marked on stage, whatever the argument.
     */
    private fun updateOnStage(onStage: Boolean) {
        if (!isCreator()) {
            val audienceController: RoomController = RoomAudienceController.instance
            if (onStage) {
                audienceController.setClientRole(1)
            } else {
                getRoomController().seatModule?.stopPreview()
                audienceController.setClientRole(2)
            }
            this.onStage = onStage
            if (!onStage) {
                liveVideo = false
            }
            RoomViewRegistry.instance.seatResetCallback?.onReset()
        } else {
            this.onStage = true
        }
    }

    /**
     * A null map is ignored, so this cannot clear micUserMap. reset() empties the map instead.
     */
    fun setMicUserMap(map: HashMap<String, ShareInfo>?) {
        if (map != null) {
            micUserMap = map
        }
    }

    /**
     * No cached member, or a member with no extension, counts as anonymous. With an extension,
     * only an anonymousId equal to "" counts as not anonymous. A missing key gives null, which is
     * not equal to "", so it also returns true.
     */
    fun isAnonymousUser(userId: String?): Boolean {
        val chatRoomId = AccountHelper.getChatRoomId()
        val member: ChatRoomMember? = ChatRoomMemberCache.getInstance().getMember(chatRoomId, userId)
        if (member != null && member.extension != null) {
            return !TextUtils.equals(member.extension["anonymousId"] as String?, "")
        }
        return true
    }

    fun isNotCurrentRoom(otherRoomId: String?): Boolean {
        // Both this and isCurrentRoom return false when either id is empty. With roomId null,
        // isCurrentRoom(x) and isNotCurrentRoom(x) are both false, so one is not the negation of
        // the other.
        return !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(otherRoomId) && !TextUtils.equals(otherRoomId, roomId)
    }

    fun isCurrentRoom(otherRoomId: String?): Boolean {
        return !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(otherRoomId) && TextUtils.equals(otherRoomId, roomId)
    }

    fun getSeatCount(): Int {
        return seatCount
    }

    fun setRoomWidget(roomWidget: ChatRoomView?) {
        this.roomWidget = roomWidget
    }

    /**
     * Listeners get the parsed backgroundImg and the new rank, not bgImgUrl. The session observers
     * are then told the rank.
     */
    fun updateRoomBg(background: String?, rank: String?, bgMsg: String) {
        setBackgroundImg(background)
        roomRank = rank
        val listeners = RoomDataObserver.instance.resultListeners
        if (!listeners.isEmpty()) {
            for (listener in listeners) {
                listener.onResult(backgroundImg, roomRank, micEnabled)
            }
        }
        val observers = RoomDataObserver.instance.sessionListeners
        if (!observers.isEmpty()) {
            for (observer in observers) {
                observer.onRoomRankChanged(rank)
            }
        }
    }

    fun getGoldDrawGuideKey(): String {
        return goldDrawGuideKey
    }

    fun setRoomConfig(roomConfig: RoomConfig?) {
        this.roomConfig = roomConfig
    }

    fun setLiveVideo(liveVideo: Boolean?) {
        this.liveVideo = liveVideo
    }

    fun getSpeakingUserIds(): ArrayList<String> {
        return speakingUserIds
    }

    fun setInPk(inPk: Boolean) {
        this.inPk = inPk
    }

    /**
     * Removes whoever sits on the given user's seat; if it was the current user, leaves the stage.
     */
    private fun removeSeatUser(user: RoomUser) {
        // Matches by seat number, not user id: the vacating payload has an empty userId, so every
        // entry on that seat is removed. Removing the current user skips stopRemoteVideo and
        // records their videoLive for the steps after the loop.
        var selfVideoLive: String? = null
        var selfRemoved = false
        for ((key, value) in onSeatUsers) {
            if (value.seatNum == user.seatNum) {
                val removed = onSeatUsers.remove(key)
                if (removed != null) {
                    if (onStage && isSelfUser(removed.userId)) {
                        selfVideoLive = removed.videoLive
                        selfRemoved = true
                        continue
                    }
                    if (TextUtils.equals(removed.videoLive, "1") && !TextUtils.isEmpty(removed.aguid)) {
                        // Other users' remote video is stopped by their aguid, read as an int,
                        // only if they were sending video ("1").
                        getRoomController().stopRemoteVideo(Integer.parseInt(removed.aguid!!))
                    }
                }
            }
        }
        // Listeners are told once with the vacating payload, even if no entry matched.
        for (listener in RoomDataObserver.instance.sessionListeners) {
            listener.onSeatUserChanged(user, selfRemoved)
        }
        if (selfRemoved) {
            // This check must come before updateOnStage(false), which sets liveVideo to false.
            if (liveVideo == true) {
                getRoomController().stopLocalVideo()
            }
            updateOnStage(false)
            // The watch-live stream is restarted only if the user had been sending video and
            // watchLiveStatus is "2". instance is this same object.
            if (TextUtils.equals(selfVideoLive, "1") && TextUtils.equals(instance.watchLiveStatus, "2")) {
                getRoomController().startWatchLive(instance.watchLiveStatus!!, instance.queueNumber)
            }
            // Push is stopped with the url from the seat, and the url is then dropped so a later
            // seat sets a new one.
            getRoomController().stopPush(pushUrl, false)
            pushUrl = null
        }
    }

    fun setInCome(come: RespChatRoomInCome?) {
        // A null response is ignored. Otherwise the room entity is applied first, via
        // setRoomListEntity, which sets roomId, roomType and background, and then the entry-only
        // fields are copied.
        if (come != null) {
            inCome = come
            setRoomListEntity(come.chatRoomInfo)
            bgImgUrl = come.bgImgUrl
            queueNumber = come.queueNumber
            watchLiveStatus = come.watchLiveStatus
            // True only when the flag is exactly "1". Any other value, including null, gives
            // false.
            luckyBagShown = "1" == come.isShowLuckyBagV1
            luckyBagRoomId = come.luckyBagRoomId
            token = come.token
            // Example: a user id of 42 gives "GOLD_DRAW_GUIDE_42".
            goldDrawGuideKey = "GOLD_DRAW_GUIDE_" + UserAccountProvider.instance().userId
            redBagTimeInfo = come.redBagTimeInfoMap
        }
    }

    fun updateSeatUser(onSeatUse: RoomUser) {
        // An empty userId means the seat was vacated and goes to removeSeatUser. Otherwise the
        // user is stored under their id.
        val empty = TextUtils.isEmpty(onSeatUse.userId)
        var selfOnStage = false
        if (empty) {
            removeSeatUser(onSeatUse)
        } else {
            onSeatUsers[onSeatUse.userId] = onSeatUse
            // Seat 0: with the COMMON layout it is reported as a normal seat change, otherwise as
            // the host seat. In the COMMON case listeners also get onSeatUserChanged a second time
            // below.
            if (onSeatUse.seatNum == 0) {
                if (instance.getSeatShowType() == RoomShowSeatType.COMMON) {
                    for (listener in RoomDataObserver.instance.sessionListeners) {
                        listener.onSeatUserChanged(onSeatUse, false)
                    }
                } else {
                    for (observer in RoomDataObserver.instance.sessionListeners) {
                        observer.onHostSeatChanged(onSeatUse)
                    }
                }
            } else {
                // Off seat 0, an existing cached member keeps its data and takes only the new
                // videoLive. Otherwise the seat payload itself is cached.
                val cachedUser = RoomMemberCache.getInstance().getOnlineMember(roomId, onSeatUse.userId)
                if (onSeatUse.userId == UserAccountProvider.instance().userId) {
                    mySeatNum = onSeatUse.seatNum
                }
                if (cachedUser != null) {
                    cachedUser.videoLive = onSeatUse.videoLive
                    RoomMemberCache.getInstance().addOnlineMember(roomId, cachedUser)
                } else {
                    RoomMemberCache.getInstance().addOnlineMember(roomId, onSeatUse)
                }
            }
            // Runs only the first time the current user shows up while not on stage. liveVideo is
            // set from videoLive == "1", the user goes on stage, and the seat's push url is kept
            // for startPush below.
            if (!onStage && isSelfUser(onSeatUse.userId)) {
                liveVideo = TextUtils.equals(onSeatUse.videoLive, "1")
                updateOnStage(true)
                pushUrl = onSeatUse.videoPushUrl
                selfOnStage = true
            }
            for (listener in RoomDataObserver.instance.sessionListeners) {
                listener.onSeatUserChanged(onSeatUse, selfOnStage)
            }
        }
        // Push starts only after listeners have seen the seat change. The creator flag tells the
        // controller which side is pushing.
        if (selfOnStage) {
            getRoomController().startPush(pushUrl, isCreator())
        }
        // The audio and video seat mappers are rebound for every update, including vacated seats
        // with an empty userId.
        getRoomController().seatModule.audioMapper?.bind(onSeatUse.userId, onSeatUse.seatNum)
        getRoomController().seatModule.videoMapper?.bind(onSeatUse.userId, onSeatUse.seatNum)
    }

    fun setRoomListEntity(entity: RespChatRoomList.ChatRoomListEntity?) {
        // A null entity is ignored. roomType arrives as text and is parsed to an int, and the
        // background follows setBackgroundImg's plain-or-JSON rule.
        if (entity != null) {
            roomListEntity = entity
            roomId = entity.roomId
            roomType = Integer.valueOf(entity.roomType)
            setBackgroundImg(entity.chatRoomBgImg)
            roomRank = entity.roomRank
            channelId = entity.channelId
            pushUrl = entity.pushUrl
            managerUserId = entity.managerUserId
            maxSeats = entity.seatNum
        }
    }

    fun setSeatCount(seatCount: Int) {
        this.seatCount = seatCount
    }

    fun recordAnonymousId(event: EventSystemNoticeMsg) {
        // A later notice for the same user overwrites the recorded id.
        anonymousIds[event.msgEntity.userId] = event.msgEntity.anonymousId
    }

    /**
     * Returns false when the feature is off, and true for a user with no recorded id. For a
     * recorded user, an empty or different anonymousId falls back to isAnonymousUser. Example:
     * recorded "a1" with given "a1" gives false, while given "a2" triggers the member lookup.
     */
    fun needsAnonymousCheck(userId: String?, anonymousId: String?): Boolean {
        if (AccountHelper.isAnonymousEnabled()) {
            if (anonymousIds == null) {
                return true
            }
            if (anonymousIds.containsKey(userId)) {
                if (TextUtils.isEmpty(anonymousId)) {
                    return isAnonymousUser(userId)
                }
                return if (!TextUtils.equals(anonymousId, anonymousIds[userId])) isAnonymousUser(userId) else false
            }
            return true
        }
        return false
    }

    fun leaveRoom() {
        // inRoom is cleared first. Then the controller for the current role leaves, which is the
        // creator's exitRoom or the audience's leaveRoom.
        inRoom = false
        if (isCreator()) {
            RoomCreatorController.getInstance().exitRoom()
        } else {
            RoomAudienceController.instance.leaveRoom()
        }
    }

    fun kickSeatUser(userId: String) {
        // Every seat entry whose userId matches is kicked by its seat number through the creator
        // controller, whatever the current role.
        for ((_, value) in onSeatUsers) {
            if (TextUtils.equals(value.userId, userId)) {
                RoomCreatorController.getInstance().kickSeat(value.seatNum)
            }
        }
    }

    /**
     * Synchronized like the other parse-and-notify methods, so PK updates from several threads
     * reach listeners one at a time.
     */
    @Synchronized
    fun notifyPkInfo(entity: RoomPKEntity) {
        for (listener in RoomDataObserver.instance.pkListeners) {
            listener.onPkUpdated(entity)
        }
    }

    fun updateSongInfo(songType: String?, num: String?) {
        // Empty values leave the stored ones. Listeners are told even when there is no entry
        // response.
        if (!TextUtils.isEmpty(songType)) {
            inCome?.songType = songType
        }
        if (!TextUtils.isEmpty(num)) {
            inCome?.num = num
        }
        for (listener in RoomDataObserver.instance.extraListeners) {
            listener.onSongInfoChanged()
        }
    }

    fun notifyPkScore(entity: RoomMarkMessage) {
        for (listener in RoomDataObserver.instance.pkListeners) {
            listener.onPkStatus(entity)
        }
    }

    fun notifyPkResult(entity: RoomTransferMessage) {
        for (listener in RoomDataObserver.instance.pkListeners) {
            listener.onPkResult(entity)
        }
    }

    /**
     * One entry takes the full updateSeatUser path: removal, member cache, mapper binding, and its
     * own push start. Several entries are stored in bulk: seat-0 users are reported as host
     * without checking the show type, the current user's going on stage is detected, and listeners
     * get one list. Empty userIds are stored as is, and the bulk path neither touches the member
     * cache nor rebinds mappers.
     */
    fun updateSeatUsers(onSeatUse: HashMap<String, RoomUser>) {
        if (!onSeatUse.isEmpty()) {
            var selfOnStage = false
            if (onSeatUse.size == 1) {
                for ((_, value) in onSeatUse) {
                    updateSeatUser(value)
                }
            } else {
                val list = ArrayList<RoomUser>()
                for ((key, value) in onSeatUse) {
                    onSeatUsers[key] = value
                    list.add(value)
                    if (value.seatNum == 0) {
                        for (observer in RoomDataObserver.instance.sessionListeners) {
                            observer.onHostSeatChanged(value)
                        }
                    }
                    if (isSelfUser(value.userId) && !onStage) {
                        liveVideo = TextUtils.equals(value.videoLive, "1")
                        updateOnStage(true)
                        pushUrl = value.videoPushUrl
                        selfOnStage = true
                    }
                }
                for (listener in RoomDataObserver.instance.sessionListeners) {
                    listener.onSeatUsersChanged(list)
                }
            }
            // Stays false in the single-entry case, because updateSeatUser has already started any
            // push.
            if (selfOnStage) {
                getRoomController().startPush(pushUrl, isCreator())
            }
        }
    }

    fun addApplySeatUser(applySeatUser: RoomUser) {
        // A repeated userId replaces the stored applicant and notifies listeners again.
        applySeatUsers[applySeatUser.userId] = applySeatUser
        for (listener in RoomDataObserver.instance.roomUserListeners) {
            listener.onUserEntered(applySeatUser)
        }
    }

    fun removeApplySeatUser(userId: String) {
        val user = applySeatUsers.remove(userId)
        // Listeners hear only about a user who was actually removed.
        if (user != null) {
            for (listener in RoomDataObserver.instance.roomUserListeners) {
                listener.onUserLeft(user)
            }
        }
    }

    fun updateWishingPool(parseObject: ChatRoomWishingPoolInfo) {
        for (callback in RoomDataObserver.instance.timerListeners) {
            callback.onWishingPoolUpdated(parseObject)
        }
    }

    fun updateRoomInfo(announcement: String, introduce: String, roomName: String) {
        // The introduction is always stored SecretBase64-encoded, even when empty. isIntroduce
        // becomes "1" for non-empty text and "2" otherwise.
        roomListEntity?.roomIntroduce = SecretBase64.encode(introduce.toByteArray(Charsets.UTF_8))
        if (!TextUtils.isEmpty(introduce)) {
            roomListEntity?.isIntroduce = "1"
        } else {
            roomListEntity?.isIntroduce = "2"
        }
        // Announcement and name are overwritten only when non-empty. No listener is told of any of
        // these changes.
        if (!TextUtils.isEmpty(announcement)) {
            roomListEntity?.roomAnnouncement = announcement
        }
        if (!TextUtils.isEmpty(roomName)) {
            roomListEntity?.roomName = roomName
        }
    }

    fun updateSongListState(songListStateAttachment: SongQueueMessage) {
        val come = inCome
        if (come != null) {
            come.songType = songListStateAttachment.songType
            come.num = songListStateAttachment.num
            come.songName = songListStateAttachment.songName
            // Only songType "1" keeps songName and copies headImg and nickName. Any other type
            // blanks songName and headImg, and nickName keeps its old value.
            if (TextUtils.equals(songListStateAttachment.songType, "1")) {
                come.headImg = songListStateAttachment.headImg
                come.nickName = songListStateAttachment.nickName
            } else {
                come.songName = ""
                come.headImg = ""
            }
        }
        // Listeners are told even when there is no entry response to update.
        for (listener in RoomDataObserver.instance.extraListeners) {
            listener.onSongInfoChanged()
        }
    }

    /** Drops the seat state of the last session; the room itself stays. */
    fun clearRoomData() {
        onSeatUsers.clear()
        applySeatUsers.clear()
        speakingUserIds.clear()
        mySeatNum = 0
    }

    /** The room ended: the audience side leaves its IM room and voice channel. */
    fun stopAudienceController() {
        // Affects only the audience controller. No field in this class changes.
        RoomAudienceController.instance.onRoomDestroyed()
    }

    fun onServerTimeUpdate(serverTime: Long?) {
        // A null time is ignored. Otherwise setServerTime stores it and notifies listeners.
        serverTime?.let { setServerTime(it) }
    }

    fun onRoleChanged(role: Int) {
    }

    fun onNetworkChanged(netState: Int) {
    }

    companion object {
        /**
         * Built once on first access, with the initialisation synchronized. getInstance exposes it
         * to Java callers as a static method.
         */
        @get:JvmName("instanceValue")
        val instance: RoomDataCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomDataCenter() }

        @JvmStatic
        fun getInstance(): RoomDataCenter = instance

        /**
         * The three arrays list the same four colours in the same order, so one index picks a
         * matching score background, border icon and countdown shape.
         */
        val pkScoreBackgrounds = intArrayOf(
            R.mipmap.bg_pk_score_blue,
            R.mipmap.bg_pk_score_red,
            R.mipmap.bg_pk_score_yellow,
            R.mipmap.bg_pk_score_green
        )

        val pkBorderIcons = intArrayOf(
            R.mipmap.ic_pk_border_blue,
            R.mipmap.ic_pk_border_red,
            R.mipmap.ic_pk_border_yellow,
            R.mipmap.ic_pk_border_green
        )

        val pkCountDownDrawables = intArrayOf(
            R.drawable.shape_pk_count_down_blue,
            R.drawable.shape_pk_count_down_red,
            R.drawable.shape_pk_count_down_yellow,
            R.drawable.shape_pk_count_down_green
        )
    }
}
