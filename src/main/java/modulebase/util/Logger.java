/*
 * Writes error-level log lines; only the untagged overload honours debugEnabled, and both turn msg
 * into text by concatenation, so null logs as "null".
 */
package modulebase.util;

import android.util.Log;


public class Logger {

    public static boolean debugEnabled = true;

	public static void logError(String defaultTag, Object msg) {
		Log.e(defaultTag, "" + msg);
	}

	public static void logError(Object msg) {
        if (!debugEnabled) return;
        Log.e("-----------", "" + msg);
	}

}
