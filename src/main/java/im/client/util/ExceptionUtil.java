/*
 * Captures a throwable's printStackTrace output, including its cause chain, as one String by
 * printing into an in-memory writer. A null throwable gives null.
 */
package im.client.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {
    public static String getStackTrace(Throwable exception) {
        if (exception == null) {
            return null;
        }
        String stackTrace;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        stackTrace = stringWriter.toString();
        printWriter.close();
        return stackTrace;
    }
}
