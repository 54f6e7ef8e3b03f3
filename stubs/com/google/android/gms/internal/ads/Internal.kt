// Stand-ins for the ads SDK's internal classes under their short names: flags (N7) and the flag store (n8), the
// loaded full-screen ad (oa), and types of the SDK's own mediation and web paths.
package com.google.android.gms.internal.ads

import adevents.LoadError
import adsclient.AdsInitializer
import adsclient.RemoteAd
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.webkit.WebViewClient
import com.google.android.gms.ads.AdView
import interstitial.FullScreenAd
import mediation.MediationCallbacks

/** A flag with its default value. */
class N7(private val defaultValue: Any) {
    fun s(): Any = defaultValue

    companion object {
        @JvmField
        val za = N7(true)

        @JvmField
        val d9 = N7("%s")

        /** Loads the flags for the context; the defaults stand. */
        @JvmStatic
        fun a(context: Context) {}
    }
}

/** The flag store, and the flags for initializing off the calling thread. */
class n8 {
    fun a(flag: N7): Any = flag.s()

    companion object {
        @JvmField
        val a = N7(false)

        @JvmField
        val b = N7(false)
    }
}

/** The SDK's adapter creator. */
class Ua

/** The SDK's initialization status listener. */
class lm(kind: Int, initializer: AdsInitializer)

/** A loaded full-screen ad: showing it reports shown, then dismissed, to the callback set on c. */
class oa : FullScreenAd() {
    @JvmField
    val c = RemoteAd()

    override fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            c.callback?.onShown()
            c.callback?.onDismissed()
        }
    }
}

class bb {
    @Throws(RemoteException::class)
    fun c() {}

    @Throws(RemoteException::class)
    fun o() {}
}

open class be : WebViewClient()

class vm {
    fun B3(description: String, adUnit: String) {}

    fun w3(adUnit: String, adView: AdView, query: String) {}

    companion object {
        @JvmStatic
        fun A3(error: LoadError): String = error.message
    }
}

class xr : MediationCallbacks {
    @JvmField
    var j: Any? = null
}
