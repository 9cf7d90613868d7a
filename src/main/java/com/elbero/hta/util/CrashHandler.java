/*
 * Installs itself as the process-wide default handler for uncaught exceptions and remembers the
 * handler it replaced. When a thread dies, it writes the stack trace to a new log file named with
 * the current time. It then calls the previous handler, if there was one, so normal crash handling
 * still follows. init must run before any crash can be recorded.
 */
package com.elbero.hta.util;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.File;

/**
 * Writes an uncaught exception to a log file in FileUtils.getCrashDir(), then hands it on to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Saved before it is replaced, so uncaughtException can pass the exception on to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            File dir = new File(FileUtils.getCrashDir());
            dir.mkdirs();
            try (FileOutputStream fos = new FileOutputStream(new File(dir, "crash-" + System.currentTimeMillis() + ".log"))) {
                fos.write(writer.toString().getBytes());
            }
        } catch (Exception ex) {
            // A failure while writing the log is only logged, so the previous handler below still
            // gets the exception.
            Log.e("CrashHandler", "an error occured while writing file...", ex);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
