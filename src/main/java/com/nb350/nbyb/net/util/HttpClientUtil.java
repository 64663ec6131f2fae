package com.nb350.nbyb.net.util;

import anet.channel.util.StringUtils;

import i.c0;
import i.d0;
import i.e0;
import i.s;
import i.u;
import i.x;
import i.z;

import java.util.List;
import java.util.Map;

public class HttpClientUtil {
    public static final x JSON_MEDIA_TYPE = x.d("application/json; charset=utf-8");
    public static final z CLIENT = new z();

    public static e0 get(String url) throws Exception {
        return getWithHeaders(url, null);
    }

    public static e0 getWithHeaders(String url, Map<String, String> headers) throws Exception {
        c0.a request = new c0.a()
                .q(url);
        if (headers != null) {
            request.i(u.j(headers));
        }
        request.f();
        c0 request1 = request.b();
        return CLIENT.a(request1).execute();
    }

    public static void main(String[] args) throws Exception {
        e0 response = HttpClientUtil.post("");
        System.out.println(response.a().string());
        response = HttpClientUtil.get("https://open.weixin.qq.com/");
        System.out.println(response.a().string());
    }

    public static e0 post(String url) throws Exception {
        return postWithHeaders(url, null);
    }

    public static e0 postWithHeaders(String url, Map<String, String> headers) throws Exception {
        return execute2(url, headers, null, null, null, null, null);
    }

    public static e0 postJson(String url, Map<String, String> headers, String json) throws Exception {
        return execute2(url, headers, null, json, null, null, null);
    }

    public static e0 postFormPairs(String url, Map<String, String> headers, List<String> formNames, List<String> formValues) throws Exception {
        return execute2(url, headers, null, null, null, formNames, formValues);
    }

    public static e0 postFormMap(String url, Map<String, String> headers, Map<String, String> form) throws Exception {
        return execute2(url, headers, null, null, form, null, null);
    }

    /**
     * 1.支持发送 json，json 和 form 只能二选一
     * 2.支持 form 键值对，提供了两种写法 Map 和 List
     */
    private static e0 execute2(String url, Map<String, String> headers, x contentType, String json,
                               Map<String, String> form, List<String> formNames, List<String> formValues) throws Exception {
        // 设置 url
        c0.a request = new c0.a()
                .q(url);
        // 设置 headers
        if (headers != null) {
            request.i(u.j(headers));
        }
        // 设置 body
        if (StringUtils.isNotBlank(json)) {// 发送 json
            d0 body = d0.create(JSON_MEDIA_TYPE, json);
            request.l(body);
        } else {// 发送 form 数据
            s.a builder = new s.a();
            if (form != null && form.size() > 0) {// 用 map 传递 form
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    builder.a(entry.getKey(), entry.getValue());
                }
            } else if (formNames != null) {
                int formSize = formNames.size();
                if (formSize > 0) {// 用 list 传递 form
                    for (int i = 0; i < formSize; i++) {
                        builder.a(formNames.get(i), formValues.get(i));
                    }
                }
            }
            // 设置 form body
            s formBody = builder.c();
            request.l(formBody);
        }
        // execute request
        c0 request1 = request.b();
        e0 response1 = CLIENT.a(request1).execute();
        // 返回服务器的响应
        return response1;
    }
}
