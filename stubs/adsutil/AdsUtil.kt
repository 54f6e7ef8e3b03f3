// Stand-ins for the ads SDK's executors and log.
package adsutil

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Each executor runs its tasks one at a time, in order.
 */
object AdExecutors {
    @JvmField
    val background: Executor = Executors.newSingleThreadExecutor()

    @JvmField
    val secondary: Executor = Executors.newSingleThreadExecutor()
}

object AdLog {
    @JvmStatic
    fun info(message: String) = Log.i("Ads", message)

    @JvmStatic
    fun warn(message: String, error: Throwable) = Log.w("Ads", message, error)

    @JvmStatic
    fun error(message: String, error: Throwable) = Log.e("Ads", message, error)
}
