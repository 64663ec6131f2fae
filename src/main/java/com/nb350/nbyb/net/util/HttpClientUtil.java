/*
 * Provides blocking OkHttp helpers that share one static client. get and getWithHeaders issue GET
 * requests, and every post variant funnels into execute2. execute2 chooses a JSON body when json
 * is non-blank, and otherwise builds a form body from a map or from parallel name and value lists.
 * Each call returns the raw Response, which the caller reads and closes.
 */
package com.nb350.nbyb.net.util;

import anet.channel.util.StringUtils;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.List;
import java.util.Map;

public class HttpClientUtil {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared client, so its connection pool and dispatcher are reused across every call.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static Response get(String url) throws Exception {
        return getWithHeaders(url, null);
    }

    public static Response getWithHeaders(String url, Map<String, String> headers) throws Exception {
        Request.Builder request = new Request.Builder()
                .url(url);
        if (headers != null) {
            // Headers.of copies the map and rejects null names or values.
            request.headers(Headers.of(headers));
        }
        request.get();
        return CLIENT.newCall(request.build()).execute();
    }

    public static void main(String[] args) throws Exception {
        Response response = HttpClientUtil.post("");
        System.out.println(response.body().string());
        response = HttpClientUtil.get("https://open.weixin.qq.com/");
        System.out.println(response.body().string());
    }

    public static Response post(String url) throws Exception {
        return postWithHeaders(url, null);
    }

    public static Response postWithHeaders(String url, Map<String, String> headers) throws Exception {
        // With no JSON and no form data, this sends a POST with an empty form body.
        return execute2(url, headers, null, null, null, null, null);
    }

    public static Response postJson(String url, Map<String, String> headers, String json) throws Exception {
        return execute2(url, headers, null, json, null, null, null);
    }

    public static Response postFormPairs(String url, Map<String, String> headers, List<String> formNames, List<String> formValues) throws Exception {
        // formNames and formValues are paired by index, so formValues needs at least as many
        // entries as formNames.
        return execute2(url, headers, null, null, null, formNames, formValues);
    }

    public static Response postFormMap(String url, Map<String, String> headers, Map<String, String> form) throws Exception {
        return execute2(url, headers, null, null, form, null, null);
    }

    /**
     * 1.支持发送 json，json 和 form 只能二选一
     * 2.支持 form 键值对，提供了两种写法 Map 和 List
     */
    private static Response execute2(String url, Map<String, String> headers, MediaType contentType, String json,
                               Map<String, String> form, List<String> formNames, List<String> formValues) throws Exception {
        // 设置 url
        Request.Builder request = new Request.Builder()
                .url(url);
        // 设置 headers
        if (headers != null) {
            request.headers(Headers.of(headers));
        }
        // 设置 body
        if (StringUtils.isNotBlank(json)) {// 发送 json
            // A non-blank json takes precedence, and any form arguments are ignored in that case.
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            request.post(body);
        } else {// 发送 form 数据
            FormBody.Builder builder = new FormBody.Builder();
            // A non-empty map takes priority over the lists, and an empty map falls through to
            // them.
            if (form != null && form.size() > 0) {// 用 map 传递 form
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            } else if (formNames != null) {
                int formSize = formNames.size();
                if (formSize > 0) {// 用 list 传递 form
                    for (int i = 0; i < formSize; i++) {
                        // Index i of both lists forms one field; for example, names [a, b] with
                        // values [1, 2] give a=1&b=2.
                        builder.add(formNames.get(i), formValues.get(i));
                    }
                }
            }
            // 设置 form body
            FormBody formBody = builder.build();
            // An empty builder still produces a valid body, so the request always posts, even with
            // no fields.
            request.post(formBody);
        }
        // execute request
        Response response = CLIENT.newCall(request.build()).execute();
        // 返回服务器的响应
        return response;
    }
}
