// Stand-in for the ads SDK's initialization listener.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: Any?)
}
