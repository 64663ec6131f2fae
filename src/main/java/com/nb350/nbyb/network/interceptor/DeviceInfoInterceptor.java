/*
 * Adds device headers (model, IMEI, app version, channel, resolution, screen size, operator) to
 * every request before it proceeds. Every value but the channel goes through escapeUnicode, so
 * only printable ASCII reaches those headers. The screen size is read from preferences and cached
 * on the instance once a value is found.
 */
package com.nb350.nbyb.network.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nb350.imclient.heartbeat.DeviceInfo;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.util.PrefsUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/** 为每个请求添加 设备信息 */
public class DeviceInfoInterceptor implements Interceptor {

  private Context context;

  /** 保存缓存对象 */
  private String cachedScreenInch = null;

  public DeviceInfoInterceptor() {
    // The context is taken once at construction and reused for every DeviceInfo call.
    context = DensityUtil.getAppContext();
  }

  /** 将可打印ASCII以外的字符转成 \\uXXXX 形式 */
  private String escapeUnicode(String input) {
    StringBuilder b = new StringBuilder();
    int len = input.length();
    for (int i = 0; i < len; i++) {
      char c = input.charAt(i);
      if (c > 31 && c < 127) {
        b.append(c);
      } else {
        b.append(String.format("\\u%04x", (int) c));
      }
    }
    return b.toString();
  }

  private String getScreenInch() {
    // 未缓存时从偏好设置中读取并缓存
    if (cachedScreenInch == null) {
      String screenInch = PrefsUtils.getStringPref("screenInch", null);
      cachedScreenInch = screenInch;
    }
    if (cachedScreenInch != null) {
      return cachedScreenInch;
    } else {
      // An empty string keeps the tio-size header present even when no size is known.
      return "";
    }
  }

  @Override
  @NonNull
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request original = chain.request();

    // addHeader appends rather than replaces, so a request that already carries one of these
    // headers ends up with two values.
    Response response =
        chain.proceed(
            original
                .newBuilder()
                .addHeader("tio-deviceinfo", escapeUnicode(DeviceInfo.getDeviceModel()))
                .addHeader("tio-imei", escapeUnicode(DeviceInfo.getImei(context)))
                .addHeader("tio-appversion", escapeUnicode(DeviceInfo.getAppVersion(context)))
                .addHeader("tio-cid", ChannelUtils.getChannel())
                .addHeader("tio-resolution", escapeUnicode(DeviceInfo.getResolution(context)))
                .addHeader("tio-size", escapeUnicode(getScreenInch()))
                .addHeader("tio-operator", escapeUnicode(DeviceInfo.getOperatorName(context)))
                .build());
    return response;
  }
}
