// Stand-ins for the ads SDK's client side: the initializer, its flag registry, the remote ad and its callback bridge.
package adsclient

import adevents.AdProblem
import adevents.FullScreenEvents
import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.internal.ads.Ua
import com.google.android.gms.internal.ads.lm
import com.google.android.gms.internal.ads.n8

/**
 * Initialization finishes at once here: initialize, on the calling thread, marks the SDK started
 * and tells each waiting listener, then clears the list, while prepare and the setting manager do
 * nothing, unlike the ads SDK, which starts its adapters and reports later.
 */
class AdsInitializer private constructor() {
    @JvmField
    val lock = Any()

    @JvmField
    val settingsLock = Any()

    @JvmField
    var initializing = false

    @JvmField
    var initialized = false

    @JvmField
    val listeners = ArrayList<OnInitializationCompleteListener>()

    @JvmField
    val manager = SettingManager()

    @JvmField
    val configuration = Any()

    @Throws(RemoteException::class)
    fun prepare(context: Context) {}

    /** Marks the SDK started and tells its listeners. */
    fun initialize(context: Context) {
        synchronized(lock) {
            initializing = false
            initialized = true
        }
        notifyListeners()
    }

    fun notifyListeners() {
        val waiting = synchronized(lock) { listeners.toList().also { listeners.clear() } }
        waiting.forEach { it.onInitializationComplete(this) }
    }

    class SettingManager {
        @Throws(RemoteException::class)
        fun setStatusListener(listener: lm) {}

        @Throws(RemoteException::class)
        fun setAdapterCreator(creator: Ua) {}
    }

    companion object {
        private val instance = AdsInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}

class ClientRegistry {
    @JvmField
    val flagStore = n8()

    companion object {
        @JvmField
        val INSTANCE = ClientRegistry()
    }
}

class InitRunnable(private val initializer: AdsInitializer, private val context: Context, kind: Int) : Runnable {
    override fun run() = initializer.initialize(context)
}

class RemoteAd {
    @set:Throws(RemoteException::class)
    var callback: CallbackBridge? = null
}

class CallbackBridge(private val events: FullScreenEvents) {
    fun onShown() = events.onShown()

    fun onDismissed() = events.onDismissed()

    fun onShowFailed(problem: AdProblem) = events.onShowFailed(problem)
}
