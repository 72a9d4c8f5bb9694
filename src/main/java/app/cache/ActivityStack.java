/*
 * Keeps one static stack of live activities, so any code can finish the top one, one chosen by
 * class, all but one class, or all of them before ending the process. addActivity pushes an
 * activity. removeActivity and finishActivity both drop it from the stack and finish it.
 * getInstance uses a lazy holder, but the stack itself is static, so instance methods and static
 * methods act on the same list.
 */
package app.cache;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

/**
 * Activity堆栈式管理
 */

public class ActivityStack {

    private ActivityStack() {
    }

    private final static Stack<Activity> activityStack = new Stack<>();

    /**
     * The holder class is loaded only on the first getInstance call, and the JVM makes that class
     * initialization thread-safe without explicit locking.
     */
    private static class InstanceHolder {
        private final static ActivityStack instance = new ActivityStack();

        static ActivityStack getInstance() {
            return ActivityStack.InstanceHolder.instance;
        }
    }

    /**
     * 获取单例
     */
    public final static  ActivityStack getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity并结束它
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }


    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public static void finishTopActivity() {
        // On an empty stack lastElement throws NoSuchElementException, so at least one activity
        // must have been pushed before this is called.
        Activity activity = activityStack.lastElement();
        activity.finish();
        activityStack.pop();
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivities() {
        // The size is read once. Finishing an activity does not shrink the stack, so every index
        // stays valid, and clear then drops all entries together.
        for (int i = 0, size = activityStack.size(); i < size; i++) {

            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }

        }

        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public static void exitApp(Context context) {
        try {
            finishAllActivities();
            // System.exit ends the process. Any exception thrown before it is swallowed by the
            // catch, and the process keeps running.
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有的Activity，除了参数指定类的Activity
     */
    public static void finishOtherActivities(Class<?> cls) {
        // Only an exact class match is kept, so subclasses of cls are finished too. Example: [A,
        // B, A] with cls A finishes B and leaves [A, A].
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if (activity != null && !activity.getClass().equals(cls)) {
                activityStack.get(i).finish();
                activityStack.remove(activity);
                // 移除后下一个元素移到当前位置
                i--;
            }
        }
    }
    /**
     * 结束目标Activity
     */
    public static void finishActivityByClass(Class<?> activityClass) {
        Activity activity = null;
        // The loop does not stop at the first match, so the last pushed activity of that class is
        // the one chosen. With no match, null goes to finishActivity, which then does nothing.
        for (Activity act : activityStack) {
            if (act.getClass().equals(activityClass)) {
                activity = act;
            }
        }
        finishActivity(activity);
    }
}
