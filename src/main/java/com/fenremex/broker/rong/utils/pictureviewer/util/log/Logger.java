/*
 * Logging contract with one method pair per level, verbose, debug, info, warn and error, each
 * taking a tag and message and optionally a Throwable, and returning an int.
 */
package com.fenremex.broker.rong.utils.pictureviewer.util.log;

public interface Logger {
    int v(String tag, String msg);

    int v(String tag, String msg, Throwable throwable);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable throwable);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable throwable);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable throwable);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable throwable);
}
