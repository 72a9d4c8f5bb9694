/*
 * Installs a default uncaught-exception handler that logs the error, shows its text as a toast and
 * finishes the top activity. When the failing thread is the main thread, the handler runs the main
 * looper again inside an endless loop, so the process keeps handling messages instead of ending.
 * registerHandler must be called on the instance from getInstance before any of this takes effect.
 */
package app.cache;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

/**
 * 捕获运行时崩溃，避免主线程异常导致程序退出
 *
 */

public class CrashHandler {

    private static Context appContext;

    private static CrashHandler instance;

    private CrashHandler() {
    }

    /**
     * 获取单例
     */
    public static CrashHandler getInstance(Context context) {
        // The context is captured only on the first call; later calls ignore their argument.
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 以提示方式显示异常信息
     */
    private void recordError(Throwable throwable) {
            if (appContext == null) {
                return;
            }
            ToastHelper.showToastText(throwable.toString() );
    }

    /**
     * 捕捉到主线程异常时，此方法是为了程序不退出捕捉的兜底方法
     */
    private void runLooperSafely(Throwable throwable) {
        // Never returns. Each exception that escapes Looper.loop is reported, and the loop starts
        // again.
        while (true) {
            try {
                Looper.loop();
                // Looper 正常返回后重新注册异常捕捉，继续处理消息
                registerHandler();
            } catch (Throwable e) {
                // 显示异常信息
                recordError(e);
            }
        }
    }

    /**
     * 注册异常
     */
    public void registerHandler() {
        // 注册捕捉线程异常
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogUtils.e("uncaughtException-->", e);
                recordError(e);
                ActivityStack.finishTopActivity();
                if (t == Looper.getMainLooper().getThread()) {
                    runLooperSafely(e);
                }

            }
        });
    }


}
