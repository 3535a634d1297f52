/*
 * Sends formatted log messages to logcat under a tag prefixed with "KAREN_" and, when enabled, to
 * on-screen toasts. Each level method formats its message with String.format, writes it to logcat
 * if isDebugLogging accepts the level, and then, as a separate step, shows a toast if toast mode
 * is on, a context is held, the level meets mToastLogLevel and checkToastableTag accepts the tag.
 * A toast can appear only after setToastMode has stored a context. All settings are static, so
 * they are shared by every caller in the process. Verbose and debug lines go through
 * printlnWithDetail, which adds the caller's class, line and method.
 */
package jp.co.gartalin.fskaren.tjc.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Arrays;

/**
 * デバッグ用ログ出力コンポーネント.
 * 
 * 設定に応じてトーストによる表示も行う。
 */
public class Log {

    /**
     * Prepended to every logcat tag, so tag "FSIME" is written as "KAREN_FSIME".
     */
    private static final String PREFIX = "KAREN_";

    private static final boolean OUTPUT = true;

    /**
     * Lowest level written to logcat. Android's levels rise from VERBOSE (2) and DEBUG (3) to INFO
     * (4), WARN (5) and ERROR (6), so at INFO only i, w and e reach logcat.
     */
    private static int mOutputLogLevel = android.util.Log.INFO;

    private static boolean mIsToastLog = false;

    private static int mToastLogLevel = android.util.Log.INFO;

    private static Context mService = null;

    /**
     * Must stay sorted, because checkToastableTag looks tags up with binarySearch.
     */
    private static final String[] mTagList;

    static {
        mTagList = new String[] { "FSIME", "FSIMEViewmanager" };
        Arrays.sort(mTagList);
    }

    /**
     * Returns true when the level is at or above mOutputLogLevel. For example, DEBUG (3) against
     * INFO (4) gives false.
     */
    public static boolean isDebugLogging(int logLevel) {
        if (OUTPUT == false) {
            return false;
        } else {
            return (mOutputLogLevel <= logLevel);
        }
    }

    /**
     * トーストを使用するかの設定
     * 
     * @param service
     *            発生元のサービス
     */
    public static void setToastMode(Context service) {
        // Stores the application context rather than the one passed in. It leaves the toast flag
        // and level unchanged, so toasts still need the three-argument overload to enable them.
        if (service == null) {
            mService = null;
        } else {
            mService = service.getApplicationContext();
        }
    }

    /**
     * トーストを使用するかの設定
     * 
     * @param service
     *            発生元のサービス
     * @param isToastLog
     *            トーストログを出力するか
     * @param level
     *            ログレベル
     */
    public static void setToastMode(Context service, boolean isToastLog, int level) {
        if (service == null) {
            mService = null;
        } else {
            mService = service.getApplicationContext();
        }
        mIsToastLog = isToastLog;
        mToastLogLevel = level;
    }

    /**
     * The message is formatted separately for logcat and for the toast, so a bad format string
     * fails in whichever path runs first. Verbose and debug toasts use LENGTH_SHORT, while info,
     * warn and error use LENGTH_LONG.
     */
    public static void v(String tag, String msgFmt, Object... msgArgs) {
        if (isDebugLogging(android.util.Log.VERBOSE)) {
            printlnWithDetail(android.util.Log.VERBOSE, tag, String.format(msgFmt, msgArgs));
        }
        if (mIsToastLog && mService != null &&
                mToastLogLevel <= android.util.Log.VERBOSE && checkToastableTag(tag)) {
            Toast.makeText(mService, String.format(msgFmt, msgArgs), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * デバッグログ出力
     */
    public static void d(String tag, String msgFmt, Object... msgArgs) {
        if (isDebugLogging(android.util.Log.DEBUG)) {
            printlnWithDetail(android.util.Log.DEBUG, tag, String.format(msgFmt, msgArgs));
        }
        if (mIsToastLog && mService != null && mToastLogLevel <= android.util.Log.DEBUG && checkToastableTag(tag)) {
            Toast.makeText(mService, String.format(msgFmt, msgArgs), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * デバッグログ出力
     */
    public static void i(String tag, String msgFmt, Object... msgArgs) {
        // Unlike v and d, this writes directly to logcat without the caller's class, line and
        // method.
        if (isDebugLogging(android.util.Log.INFO)) {
            android.util.Log.i(PREFIX + tag, String.format(msgFmt, msgArgs));
        }
        if (mIsToastLog && mService != null && mToastLogLevel <= android.util.Log.INFO && checkToastableTag(tag)) {
            Toast.makeText(mService, String.format(msgFmt, msgArgs), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * デバッグログ出力
     */
    public static void w(String tag, String msgFmt, Object... msgArgs) {
        if (isDebugLogging(android.util.Log.WARN)) {
            android.util.Log.w(PREFIX + tag, String.format(msgFmt, msgArgs));
        }
        if (mIsToastLog && mService != null && mToastLogLevel <= android.util.Log.WARN && checkToastableTag(tag)) {
            Toast.makeText(mService, String.format(msgFmt, msgArgs), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * デバッグログ出力
     */
    public static void e(String tag, String msgFmt, Object... msgArgs) {
        if (isDebugLogging(android.util.Log.ERROR)) {
            android.util.Log.e(PREFIX + tag, String.format(msgFmt, msgArgs));
        }
        if (mIsToastLog && mService != null && mToastLogLevel <= android.util.Log.ERROR && checkToastableTag(tag)) {
            Toast.makeText(mService, String.format(msgFmt, msgArgs), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Logs at debug level and then prints the current call stack through printStackTrace. It never
     * shows a toast.
     */
    public static void trace(String tag, String msgFmt, Object... msgArgs) {
        if (isDebugLogging(android.util.Log.DEBUG)) {
            android.util.Log.d(PREFIX + tag, String.format(msgFmt, msgArgs));
            Throwable throwable = new Throwable();
            throwable.printStackTrace();
        }
    }

    /**
     * A null or empty tag list lets every tag through. Otherwise only tags found in mTagList,
     * "FSIME" or "FSIMEViewmanager", can produce a toast.
     */
    private static boolean checkToastableTag(String checkTag) {
        if (mTagList == null || mTagList.length == 0 ||
                java.util.Arrays.binarySearch(mTagList, checkTag) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * ログへのメッセージ出力
     * 
     * @param logLevel
     *            - ログレベル
     * @param msg
     *            - ログメッセージ
     */
    private static final void printlnWithDetail(int logLevel, String tag, Object msg) {
        // クラス名，メソッド名，行番号をログに含める
        // StackTraceElement[2] ← Log（このクラス）を呼び出したクラスの情報を取得する
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        // Strips the package, so "a.b.Foo" becomes "Foo". The output then reads like "[Foo:42]
        // bar() message".
        String clsName = stackTraceElement.getClassName();
        clsName = clsName.substring(clsName.lastIndexOf(".") + 1);
        String methodName = stackTraceElement.getMethodName();
        int lineNum = stackTraceElement.getLineNumber();
        android.util.Log.println(logLevel, PREFIX + tag, "[" + clsName + ":" + lineNum + "] " + methodName + "() " + msg);
    }

}
