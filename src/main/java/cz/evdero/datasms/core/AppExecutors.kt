/*
 * Supplies shared executors. Disk and database work each get their own single-thread queue, so
 * tasks on each run in the order they were submitted. Network calls use a three-thread pool, and
 * UI updates go through an executor that hands tasks to the main looper.
 */
package cz.evdero.datasms.core

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Global executor pools for the whole application.
 */
@Singleton
class AppExecutors @Inject constructor() {
    val diskIO: Executor = Executors.newSingleThreadExecutor()
    @JvmField
    val dbThread: Executor = Executors.newSingleThreadExecutor();

    @JvmField
    val networkIO: Executor = Executors.newFixedThreadPool(3)

    @JvmField
    val mainThread: Executor = MainThreadExecutor()

    private inner class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Always posts, so even a caller already on the main thread has its command run later,
            // not inline.
            mainThreadHandler.post(command)
        }
    }
}
