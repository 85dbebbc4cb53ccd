/*
 * Supplies Gson a TypeToken for ArrayList<RoomUser>, keeping the element type at runtime.
 */
package com.elnedex.yuebaobao.room.data

import com.google.gson.reflect.TypeToken
import com.elnedex.yuebaobao.room.model.RoomUser
import java.util.ArrayList

class RoomUserListTypeToken internal constructor() : TypeToken<ArrayList<RoomUser>>()
