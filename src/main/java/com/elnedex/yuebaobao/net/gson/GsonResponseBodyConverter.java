/*
 * Unwraps the server's JSON envelope before Gson parsing. The body must be an object with a common
 * block holding status, desc and reset, plus an options field. A non-zero status becomes an
 * ApiException, and otherwise options is parsed into the target type. A malformed envelope is
 * reported to Bugly and rethrown as JsonParseException.
 */
package com.elnedex.yuebaobao.net.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.elnedex.yuebaobao.exception.ApiException;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * gson 响应转换器
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, Type type, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A declared length of zero gives null, while an unknown length of -1 still reads the
        // body.
        if (value.contentLength() == 0) return null;
        // string() reads and closes the body, so it is read only once here.
        String body = value.string();
        try {
            JSONObject object = new JSONObject(body);
            JSONObject common = object.getJSONObject("common");
            int status = common.getInt("status");
            String desc = common.optString("desc");
            String reset = common.optString("reset");
            // getString throws if options is absent, which leads to the JSONException branch.
            String options = object.getString("options");

            // An empty or {} options is passed on as text without being re-read as an object.
            if (TextUtils.isEmpty(options) || TextUtils.equals(options, "{}")) {
                return readBody(status, reset, desc, options);
            } else {
                // Otherwise options must itself be a JSON object, and any other value type throws
                // JSONException here.
                JSONObject optionsObject = object.getJSONObject("options");
                return readBody(status, reset, desc, optionsObject.toString());
            }
        } catch (JSONException e) {
            CrashReport.postCatchedException(new Throwable("Response body parse fail,maybe response body is not json format : " + body));
            throw new JsonParseException("Response body parse fail,maybe response body is not json format");
        }
    }

    private T readBody(int status, String reset, String desc, String optionsJsonObject) throws IOException {
        // Status is checked before parsing, so error responses never reach the adapter; for
        // example, status 3 throws with that response's reset and desc.
        if (status != 0)
            throw new ApiException(reset, desc, null);
        JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(new ByteArrayInputStream(optionsJsonObject.getBytes(StandardCharsets.UTF_8))));
        return adapter.read(jsonReader);
    }
}
