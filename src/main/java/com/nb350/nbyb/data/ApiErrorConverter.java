package com.nb350.nbyb.data;

import com.nb350.nbyb.bean.http.NbybHttpResponse;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failure of a request (no connection, an HTTP error, an unreadable answer) into a failed
 * answer of the app's envelope, so the screens show its message.
 */
public class ApiErrorConverter {

    public static <T> NbybHttpResponse<T> convert(Throwable e) {
        NbybHttpResponse<T> response = new NbybHttpResponse<>();
        response.ok = false;
        if (e instanceof HttpException) {
            response.code = ((HttpException) e).code();
            response.msg = "服务器错误(" + response.code + ")";
        } else if (e instanceof IOException) {
            response.code = 1008;
            response.msg = "网络连接失败，请检查网络";
        } else {
            response.code = 1007;
            response.msg = "数据解析错误";
        }
        return response;
    }
}
