/*
 * Wraps one shared Gson instance for converting between JSON, maps, lists and objects. It also
 * builds custom instances that drop fields by name.
 */
package com.elnedex.yuebaobao.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 封装Gson方法
 */

public class GsonUtil {
    /**
     * The default Gson is shared by every static helper here. Gson instances are thread-safe, so
     * one copy serves all callers.
     */
    private static Gson gson;

    static {
        gson = new Gson();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * 将json字符串转换为对应type的HashMap，解析失败返回null
     */
    public static HashMap fromJsonToMap(String string, Type type) {
        HashMap<String, Object> map = null;
        // Any parse exception is swallowed and turns into null, so callers must check for null.
        // Empty input also gives null.
        try {
            map = gson.fromJson(string, type);
        } catch (Exception e) {
            map = null;
        }
        return map;
    }

    /**
     * 序列化（可自定义 ）
     */
    public static Gson createGsonExcluding(String v) {
        // Builds a new Gson on every call. A field is skipped in both directions when its name
        // contains v, case-sensitively. For example, with v="Id", "userId" is skipped but "idCard"
        // is kept.
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                //过滤掉字段名包含v的字段
                if (fieldAttributes.getName().contains(v)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        }).create();
    }


    /**
     * 简单封装，方便直接调用
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Unlike fromJsonToMap, parse errors here propagate to the caller.
        return gson.fromJson(json, classOfT);
    }

    /**
     * 简单封装，方便直接调用
     */
    public static <T> String toJson(T t) {
        return gson.toJson(t);
    }


    /**
     * 将json字符串 转换为 对应type的List集合
     *
     * @return List对象
     */
    public static List<?> fromJsonToList(String str, Type type) {
        return gson.fromJson(str, type);
    }

    /**
     * map 转为 json字符串
     */
    public static String mapToJson(Map<String, Object> map) {
        return gson.toJson(map);
    }

    /**
     * map 转为 VO对象
     */
    public static <T> T mapToObject(Map<String, Object> params, Class<T> funVoClass) {
        // Converts by round-tripping through a JSON string, so map keys must match the target
        // class's field names.
        return gson.fromJson(toJson(params), funVoClass);
    }
}
