/*
 * Copies text to the system clipboard with an optional toast, and maps null strings to empty ones.
 */
package com.nb350.nbyb.util;

import android.content.Context;
import android.text.ClipboardManager;

import androidx.annotation.Nullable;

/**
 * 剪切板相关操作工具类
 */

public class ClipboardUtils {

    /**
     * 向剪切板中加入指定的content内容
     *
     * @param context
     * @param content
     * @param toast   是否提示复制成功
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, CharSequence content, boolean toast) {
        // Uses the deprecated text-only ClipboardManager API, whose warning the annotation above
        // suppresses.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪切板里
        clipboard.setText(content);
        if (toast) {
            // When toast is true, content must be non-null because toString is called on it.
            ToastUtils.showToast("复制 \"" + content.toString()+"\" 成功");
        }
    }

    /**
     * 把空对象转成“”，防止NullPointerException
     *
     * @param aObject
     */
    public static String nullToEmpty(@Nullable String aObject) {
        String result = "";
        if (aObject != null) {
            result = aObject;
        }
        return result;
    }

}
