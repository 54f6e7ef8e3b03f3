// Stand-ins for the ads SDK's interstitial ad and its load callback: a load is filled with a blank ad (an oa),
// answered on a later main-loop pass.
package interstitial

import adevents.LoadError
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.oa

abstract class FullScreenAd {
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, listener: FullScreenAdLoadListener) {
            Handler(Looper.getMainLooper()).post { listener.onLoaded(oa()) }
        }
    }
}

abstract class FullScreenAdLoadListener {
    open fun onLoaded(ad: Any?) {}

    open fun onLoadFailed(loadError: LoadError) {}
}
