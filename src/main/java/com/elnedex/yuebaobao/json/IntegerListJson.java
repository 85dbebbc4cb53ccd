/*
 * Converts a List<Integer> to and from JSON through GsonUtil.
 */
package com.elnedex.yuebaobao.json;

import com.google.gson.reflect.TypeToken;
import com.elnedex.yuebaobao.net.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class IntegerListJson {
    public static List<Integer> parseIntegerList(String json) {
        // A TypeToken keeps Integer as the element type, so parsed items are Integers.
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        return GsonUtil.getGson().fromJson(json, type);
    }

    public static String toJsonIntegerList(List<Integer> t) {
        return GsonUtil.toJson(t);
    }

}
