/*
 * Converts several init-data types and a map of Integer arrays to and from JSON through the shared
 * GsonUtil. Generic shapes such as Map<String, Integer[]> and List<SysMenuItem> are parsed with a
 * TypeToken, so Gson keeps the element types that erasure would lose. Plain classes go through
 * GsonUtil.fromJson with the class. With Gson, null or empty JSON text gives null.
 */
package com.elnedex.yuebaobao.json;

import com.google.gson.reflect.TypeToken;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class AppJsonParser {

    public static Map<String, Integer[]> parseIntArrayMap(String json) {
        Type type = new TypeToken<Map<String, Integer[]>>() {
        }.getType();
        return GsonUtil.getGson().fromJson(json, type);
    }

    public static String toJsonIntArrayMap(Map<String, Integer[]> t) {
        // The cast makes Java choose the Object overload of GsonUtil.toJson.
        return GsonUtil.toJson((Object) t);
    }

    public static GuardUser parseGuardUser(String json) {
        return GsonUtil.fromJson(json, GuardUser.class);
    }

    public static String toJsonGuardUser(GuardUser source) {
        return GsonUtil.toJson(source);
    }

    public static List<RespAppInit.SysMenuItem> parseSysMenuItems(String json) {
        Type type = new TypeToken<List<RespAppInit.SysMenuItem>>(){}.getType();
        return GsonUtil.getGson().fromJson(json, type);
    }

    public static String toJsonSysMenuItems(List<RespAppInit.SysMenuItem> source) {
        return GsonUtil.toJson(source);
    }

    public static RespAppInit.LineConfig parseLineConfig(String json) {
        return GsonUtil.fromJson(json, RespAppInit.LineConfig.class);
    }

    public static String toJsonLineConfig(RespAppInit.LineConfig source) {
        return GsonUtil.toJson(source);
    }

    public static RespAppInit.ChatRoomConfigInfoEntity parseChatRoomConfigInfo(String json) {
        return GsonUtil.fromJson(json, RespAppInit.ChatRoomConfigInfoEntity.class);
    }

    public static String toJsonChatRoomConfigInfo(RespAppInit.ChatRoomConfigInfoEntity source) {
        return GsonUtil.toJson(source);
    }

}
