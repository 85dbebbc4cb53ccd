/*
 * Signs and encrypts outgoing POST bodies for OkHttp, and decrypts the "options" field of replies
 * with the same key. intercept starts with a one-slot key holder set to the default key. signPost
 * reads common.userId from the JSON body to choose the default or the user key. It then
 * Base64-encodes the body, DES-encrypts it with the key's first 8 characters, hex-encodes it into
 * form field n, and adds t, sign and userId query parameters plus a cached User-Agent.
 * ResponseHandler reuses that key to decrypt options, turns empty bodies into an error JSON, and
 * on reset 30001 posts an exit event unless the call was the logout endpoint.
 */
package com.elnedex.yuebaobao.net.interceptor;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebSettings;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.eventbus.EventMainExit;
import com.elnedex.yuebaobao.net.util.EncryptDES;
import com.elnedex.yuebaobao.net.util.MD5Util;
import com.elnedex.yuebaobao.util.AppUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Internal;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名拦截器
 */
public class SignatureInterceptor extends AbstractInterceptor {

    /**
     * Fallback charset used whenever a request or response content type names none.
     */
    private final static Charset charset = StandardCharsets.UTF_8;
    /**
     * Built lazily on the first signed POST and shared by all instances; an empty result is
     * rebuilt on each later request.
     */
    private static String userAgent;

    public SignatureInterceptor() {
        Internal internal = Internal.instance;
    }

    /**
     * Only POST is rewritten; every other method passes through unchanged, so the key holder keeps
     * the default key.
     */
    private Request signRequest(Request request, String[] userId) {
        String method = request.method();
        if ("POST".equals(method)) {
            return signPost(request, userId);
        } else if ("GET".equals(method)) {
            //暂不处理get请求
        }
        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // One-element array used as an out parameter: signPost overwrites the slot with the key it
        // chose, so the response is decrypted with the key that encrypted the request.
        String[] userId = new String[]{DeviceIdProvider.defaultKey};
        Request request = chain.request();
        Request newRequest = signRequest(request, userId);
        Response response = chain.proceed(newRequest);
        ResponseHandler handler = new ResponseHandler(response, userId[0]);
        handler.process();
        // finished is true only when the response charset is unsupported; in that case the body
        // was never read and the original response can be returned as is.
        if (handler.isFinished()) {
            return response;
        }
        return handler.getBuilder().build();
    }

    private Request signPost(Request request, String[] userId) {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return request;
        }
        try {
            Buffer buffer = new Buffer();
            // Copies the whole body into memory so it can be parsed and encrypted; the original
            // body is replaced later.
            requestBody.writeTo(buffer);
            byte[] requestBytes = buffer.readByteArray();
            byte[] encryptBase64 = null;
            Charset reqCharset = null;
            MediaType reqCt = requestBody.contentType();
            if (reqCt != null) {
                reqCharset = reqCt.charset(charset);
            }
            if (reqCharset == null) {
                reqCharset = charset;
            }
            String requestStr = new String(requestBytes, reqCharset);
            String userIdStr = "";
            if (!TextUtils.isEmpty(requestStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(requestStr);
                    // getJSONObject and getString throw when common or userId is missing; the
                    // catch then leaves userIdStr empty and the default key in place, and the body
                    // is still encrypted.
                    JSONObject common = jsonObject.getJSONObject("common");
                    userIdStr = common.getString("userId");
                    if (TextUtils.isEmpty(userIdStr)) {
                        userId[0] = DeviceIdProvider.defaultKey;
                    } else {
                        userId[0] = DeviceIdProvider.getUserKey();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 请求体加密后以表单字段 n 提交
            encryptBase64 = Base64.encode(requestBytes, Base64.DEFAULT);
            // Only the first 8 characters of the key are used, so the key must be at least 8
            // characters long.
            encryptBase64 = EncryptDES.getInstance(userId[0].substring(0, 8)).encryptor(encryptBase64);
            // Hex text keeps the encrypted bytes safe to send as a form value.
            String newRequestBody = MD5Util.byte2hex(encryptBase64);
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("n", newRequestBody);
            HttpUrl httpUrl = request.url();
            String t = DeviceIdProvider.generateToken(userIdStr);
            // sign depends on the token, the final hex body and the key, so it must be computed
            // after n is fixed.
            String sign = DeviceIdProvider.generateSign(t, newRequestBody, userId[0]);
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // Added to the existing URL; userId is sent as an empty string when the body carried
            // none.
            urlBuilder.addQueryParameter("t", t);
            urlBuilder.addQueryParameter("sign", sign);
            urlBuilder.addQueryParameter("userId", userIdStr);
            httpUrl = urlBuilder.build();
            Request.Builder builder = request.newBuilder();
            // Replaces the original body, and with it its content type, by a form-encoded body
            // holding only n.
            builder.post(formBuilder.build());
            builder.url(httpUrl);
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = buildUserAgent();
            }
            if (!TextUtils.isEmpty(userAgent)) {
                // Removing first leaves exactly one User-Agent header instead of appending a
                // second.
                builder.removeHeader("User-Agent");
                builder.addHeader("User-Agent", userAgent);
            }
            return builder.build();
        } catch (IOException e) {
            // If the body cannot be written out, the original unsigned request is sent.
            e.printStackTrace();
        }
        return request;
    }

    /**
     * 构建useragent
     */
    private static String buildUserAgent() {
        String userAgent = null;
        try {
            // Falls back to the http.agent system property when WebSettings throws or the method
            // is missing.
            userAgent = WebSettings.getDefaultUserAgent(AppBase.appContext);
        } catch (NoSuchMethodError e) {
            try {
                userAgent = System.getProperty("http.agent");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            try {
                userAgent = System.getProperty("http.agent");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(userAgent)) {
            return "";
        }

        StringBuilder newUserAgent = new StringBuilder();
        int length = userAgent.length();
        for (int i = 0; i < length; ++i) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                newUserAgent.append(String.format("\\u%04x", (int) c)); // Unicode Escape
            } else {
                newUserAgent.append(c);
            }
        }

        // Appends " scheme/version/channel" after the escaped base agent.
        newUserAgent.append(" ");
        newUserAgent.append(AppUtils.getAppScheme());
        newUserAgent.append("/");
        newUserAgent.append(AppUtils.getAppVersion());
        newUserAgent.append("/");
        newUserAgent.append(AppUtils.getChannel(AppBase.appContext));

        return newUserAgent.toString();
    }

    /**
     * Rewrites a single response; key must be the one that encrypted the matching request.
     */
    private class ResponseHandler {
        private final String key;
        private Response response;
        private Response.Builder builder;
        private boolean finished;

        ResponseHandler(Response response, String key) {
            this.response = response;
            this.key = key;
        }

        Response.Builder getBuilder() {
            return builder;
        }

        /**
         * 解密响应中的 options，并生成新的响应
         */
        public ResponseHandler process() throws IOException {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return this;
            }
            BufferedSource source = responseBody.source();
            Charset rspCharset = charset;
            MediaType ct = responseBody.contentType();
            if (ct != null) {
                try {
                    // An unknown charset makes process stop before reading, so the untouched
                    // original body survives.
                    rspCharset = ct.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    finished = true;
                    return this;
                }
                if (rspCharset == null) {
                    rspCharset = charset;
                }
            }
            // Reading consumes the body stream, so every path after this must build a replacement
            // body.
            String responseStr = source.readString(rspCharset);
            ResponseBody rspBody;
            try {
                // An empty reply is replaced by a synthetic error JSON so callers always receive
                // the common/options shape.
                if (TextUtils.isEmpty(responseStr)) {
                    responseStr = buildErrorBody();
                    rspBody = ResponseBody.create(ct, responseStr);
                    builder = response.newBuilder();
                    builder.body(rspBody);
                    finished = false;
                    return this;
                }
                JSONObject jsonObject = new JSONObject(responseStr);
                JSONObject common = jsonObject.getJSONObject("common");
                // A missing common or reset throws JSONException, which the outer catch handles by
                // re-wrapping the raw text unchanged.
                int code = common.getInt("reset");
                if (code != 30001) {
                    String options = jsonObject.optString("options");
                    if (!TextUtils.isEmpty(options) && !TextUtils.equals(options, "{}")) {
                        // Up to two passes of hex-decode and decrypt, stopping once the text
                        // starts with "{". A value encrypted twice needs both passes; a value
                        // encrypted once stops after one.
                        for (int i = 0; i < 2; i++) {
                            byte[] bytes = MD5Util.hex2byte(options);
                            options = EncryptDES.getInstance(key.substring(0, 8)).decryptor(bytes);
                            if (options.startsWith("{")) {
                                break;
                            }
                        }
                        // If no pass produced a JSON object, options becomes {} so consumers
                        // always see an object.
                        if (!TextUtils.isEmpty(options) && options.startsWith("{")) {
                            jsonObject.put("options", new JSONObject(options));
                        } else {
                            jsonObject.put("options", new JSONObject());
                        }
                        responseStr = jsonObject.toString();
                        rspBody = ResponseBody.create(ct, responseStr);
                    } else {
                        // Absent or "{}" options: the body is re-wrapped exactly as read.
                        rspBody = ResponseBody.create(ct, responseStr);
                    }
                } else {
                    // For reset 30001 options are cleared before any other step, so even the
                    // logout path returns an empty object.
                    jsonObject.put("options", new JSONObject());
                    responseStr = jsonObject.toString();
                    try {
                        // 退出登录接口本身不再触发退出
                        if (response.request().url().toString().contains("api/app/appLogout")) {
                            builder = response.newBuilder();
                            builder.body(ResponseBody.create(ct, responseStr));
                            finished = false;
                            return this;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 退出登陆
                    EventMainExit exitEvent = new EventMainExit();
                    exitEvent.exitReason = "登录信息有误";

                    EventBus.getDefault().post(exitEvent);

                    // The throw lands in the catch below, which still returns responseStr with
                    // options cleared, after the exit event has been posted.
                    throw new Exception("token error");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached by any JSON failure or the token error; responseStr holds either the raw
                // text or the cleared-options text.
                rspBody = ResponseBody.create(ct, responseStr);
                try {
                    response.request().url().toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // The common exit keeps status and headers from the original response and swaps only
            // the body.
            builder = response.newBuilder();
            builder.body(rspBody);
            finished = false;
            return this;
        }

        /**
         * Mirrors a server reply with status 1, reset "0" and empty options so callers parse it
         * like any other response.
         */
        private String buildErrorBody() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            JSONObject common = new JSONObject();
            common.put("status", 1);
            common.put("desc", "网络错误，请稍后重试");
            common.put("reset", "0");
            jsonObject.put("common", common);
            jsonObject.put("options", new JSONObject());
            return jsonObject.toString();
        }

        /**
         * True only for the unsupported-charset case; all other paths leave a builder and return
         * false.
         */
        boolean isFinished() {
            return finished;
        }
    }

}
