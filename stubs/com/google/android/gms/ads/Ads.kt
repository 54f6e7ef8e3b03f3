// Stand-in for the ads SDK's AdRequest, AdView and MobileAds: every request is filled with a blank ad, answered
// on a later main-loop pass; initializing marks the SDK started and tells its listeners.
package com.google.android.gms.ads

import adevents.BannerEvents
import adsclient.AdsInitializer
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdRequest {
    class Builder {
        fun addNetworkExtrasBundle(adapter: Class<*>, extras: Bundle) = this

        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var adListener: BannerEvents? = null

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onLoaded() }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {}
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        val initializer = AdsInitializer.getInstance()
        synchronized(initializer.lock) { initializer.listeners.add(listener) }
        initializer.initialize(context)
    }
}
