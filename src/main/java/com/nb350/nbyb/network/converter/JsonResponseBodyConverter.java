/*
 * Reads the whole response as a string, checks its JSON error code to clear stored login state,
 * then parses the same text with Gson into the requested type.
 */
package com.nb350.nbyb.network.converter;

import androidx.annotation.NonNull;

import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.util.UserCache;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

  private final Gson gson;
  private final Type type;

  JsonResponseBodyConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  /** 根据返回的错误码清除本地登录状态 */
  private void handleErrorCode(String body) {
    try {
      JSONObject jsonObject = new JSONObject(body);
      // Only objects carrying both ok and code are inspected. A body that is not a JSON object
      // throws JSONException, which is only printed, so conversion still goes on.
      if (jsonObject.has("ok") && jsonObject.has("code")) {
        int code = jsonObject.getInt("code");
        switch (code) {
          // Codes 1001, 1002 and 1003 drop the cached login bean, 1006 clears that preference key,
          // and any other code leaves state untouched.
          case 1001:
          case 1002:
          case 1003:
            if (UserCache.getLoginBean() != null) {
              UserCache.saveLoginBean(null);
            }
            break;
          case 1006:
            PrefsUtils.putStringPref("tPiJo", null);
            break;
          default:
            break;
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public T convert(@NonNull ResponseBody value) throws IOException {
    // string() consumes and closes the body, so the text is kept once and reused for both the code
    // check and Gson.
    String body = value.string();
    // 同步处理错误码
    handleErrorCode(body);
    return gson.fromJson(body, type);
  }
}
