// Stand-in for the ads SDK's main-thread check.
package guard

import android.os.Looper

object ThreadGuard {
    @JvmStatic
    fun checkMainThread(message: String) = check(Looper.myLooper() == Looper.getMainLooper()) { message }
}
