/*
 * Wrappers that use a new Gson per call to convert objects to JSON and back. A null object, string
 * or class yields null.
 */
package im.client.util;

import com.google.gson.Gson;

public class JsonUtil {
    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        return new Gson().toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        if (classOfT == null) {
            return null;
        }
        return new Gson().fromJson(json, classOfT);
    }
}
