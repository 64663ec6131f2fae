package com.nb350.nbyb.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 获取异常的堆栈信息
 */

public class StackTraceUtils {
    /**
     * Print an error stack trace to a string.
     *
     * @param e the exception to print.
     */
    public static String getStackTraceString(Throwable e) {
        ByteArrayOutputStream ostr = new ByteArrayOutputStream();
        try {
            // Errors while printing are swallowed; whatever was written before the failure is
            // still returned.
            e.printStackTrace(new PrintStream(ostr));
        } catch (Exception e1) {
        } finally {
            try {
                ostr.close();
            } catch (Exception e1) {
            }
        }
        return ostr.toString();
    }
}
