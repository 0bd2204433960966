package com.huawei.wallet.commonbase.thread;

import com.huawei.wallet.commonbase.log.LogC;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background pool of the wallet.
 */
public final class ThreadPoolFactory {
    private static final String TAG = "ThreadPoolFactory";
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadPoolFactory() {
    }

    /**
     * Runs a task on the pool; an exception it throws is logged.
     *
     * @param businessId the id of the business the task belongs to
     * @param callerTag the caller's log tag
     * @param taskName the task's name, for the log
     * @param task the task
     */
    public static void execute(int businessId, String callerTag, String taskName, Runnable task) {
        POOL.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                LogC.info(TAG, businessId + " " + callerTag + "." + taskName + " failed: " + e);
            }
        });
    }
}
