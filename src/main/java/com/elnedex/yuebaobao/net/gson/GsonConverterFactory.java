/*
 * Retrofit converter factory that turns request and response bodies to and from JSON using one
 * Gson instance, taken from GsonUtil when the class loads. Each converter lookup asks that Gson
 * for a TypeAdapter of the declared type and wraps it in the matching request or response
 * converter.
 */
package com.elnedex.yuebaobao.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.elnedex.yuebaobao.net.GsonUtil;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * gson 转换器工厂
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every factory and converter instance and set once in the static block below.
     */
    private static Gson gson;

    static {
        gson = GsonUtil.getGson();
    }

    /**
     * Private, so instances come only from create().
     */
    private GsonConverterFactory() {
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, type, adapter);
    }

}
