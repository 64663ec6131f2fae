package im.client.util;

public class JsonUtil {
    public static String toJson(Object obj) {
        // A null object gives null without calling the serializer.
        if (obj == null) {
            return null;
        }
        return new e.e.a.f_2().z(obj);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // A null text or class gives null.
        if (json == null) {
            return null;
        }
        if (classOfT == null) {
            return null;
        }
        return new e.e.a.f_2().n(json, classOfT);
    }
}
