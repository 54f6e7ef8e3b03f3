// Stand-in for the ads SDK's AdMob adapter, whose class keys a request's network extras.
package com.google.ads.mediation.admob

import com.google.ads.mediation.AbstractAdViewAdapter

class AdMobAdapter : AbstractAdViewAdapter()
