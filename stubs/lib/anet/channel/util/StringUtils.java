// Stand-in for anet.channel.util.StringUtils, which came inside the Umeng push AAR that the
// PushAgent stand-in replaces (the AAR is no longer in the build).
package anet.channel.util;

public class StringUtils {

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
