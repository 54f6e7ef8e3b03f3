// Stand-in for AndroidX core's SplashScreen: installing it keeps the activity's own theme (no splash is drawn).
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor() {
    companion object {
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen()
    }
}
