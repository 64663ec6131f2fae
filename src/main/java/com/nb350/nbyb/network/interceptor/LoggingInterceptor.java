/*
 * Application interceptor that, when Constants.DEBUG is set, formats the request URL, method and
 * body plus a peek at the response body once the call returns. The request text is URL-decoded
 * when possible, and form bodies are listed as name=value pairs.
 */
package com.nb350.nbyb.network.interceptor;

import androidx.annotation.NonNull;

import com.nb350.nbyb.api.params.Constants;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLDecoder;

/** 日志打印 */
public class LoggingInterceptor implements Interceptor {

  private static final String SEPARATOR = " ｜ ";
  private final String tag = getClass().getSimpleName();

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();
    // The request is sent first and formatted afterwards, so a failing call throws before anything
    // is formatted.
    Response response = chain.proceed(request);
    // 只在开启日志时才输出
    if (Constants.DEBUG) {
      logRequestAndResponse(request, response);
    }
    return response;
  }

  /**
   * synchronized keeps the request line and response line of concurrent calls next to each other.
   */
  private synchronized void logRequestAndResponse(Request request, Response response) throws IOException {
    log(formatRequest(request));
    log(formatResponseBody(response));
  }

  /** 输出请求信息 */
  private String formatRequest(Request request) {
    if (request == null) return null;

    HttpUrl url = request.url();
    StringBuilder sb = new StringBuilder(url.toString());
    String method = request.method();
    if (!"GET".equals(method)) {
      sb.append(SEPARATOR).append(method);
    }

    String body = formatRequestBody(request.body());
    if (body != null) {
      sb.append(SEPARATOR).append(body);
    }

    String decodeUrl;
    try {
      // The one-argument decode uses the platform default charset; a malformed escape such as a
      // lone % throws IllegalArgumentException, and the undecoded text is kept instead.
      decodeUrl = URLDecoder.decode(sb.toString());
    } catch (IllegalArgumentException e) {
      decodeUrl = sb.toString();
    }

    return decodeUrl;
  }

  /** 在Interceptor获取请求信息,输出请求参数 */
  private String formatRequestBody(RequestBody requestBody) {
    if (requestBody == null) return null;
    StringBuilder sb = new StringBuilder();
    // 表单参数
    if (requestBody instanceof FormBody) {
      FormBody formBody = (FormBody) requestBody;
      sb.append(formatFormBody(formBody));
    } else {
      // Non-form bodies show only their toString, so a JSON body's content is not read here.
      sb.append(requestBody.toString());
    }
    if (sb.length() == 0) {
      return null;
    }
    return sb.toString();
  }

  /** 在Interceptor中输出请求信息,输出表单参数 */
  private String formatFormBody(FormBody formBody) {
    if (formBody == null) return null;
    int len = formBody.size();
    if (len == 0) return null;
    StringBuilder sb = new StringBuilder();
    sb.append("FormBody = ?");
    for (int i = 0; i < len; i++) {
      sb.append(formBody.name(i)).append("=").append(formBody.value(i)).append("&");
    }
    if (sb.length() > 0) {
      // Drops the trailing & left by the loop, e.g. "a=1&b=2&" becomes "a=1&b=2".
      sb.delete(sb.length() - 1, sb.length());
    }
    return sb.toString();
  }

  /** 读取响应体内容(最多 1MB) */
  private String formatResponseBody(Response response) throws IOException {
    // peekBody copies up to 1 MiB (1048576 bytes) without consuming the body, so the caller can
    // still read it in full.
    return response.peekBody(1048576L).string();
  }

  private void log(String string) {}
}
