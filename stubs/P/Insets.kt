// Stand-ins for AndroidX core's WindowInsetsControllerCompat implementations under their short names:
// f0() lets swiped-in system bars show transiently, L() hides the system bars.
package P

import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat

open class p0_2(private val window: Window, keyboard: SoftwareKeyboardControllerCompat, kind: Int) {
    fun f0() {
        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun L() {
        window.insetsController?.hide(WindowInsets.Type.systemBars())
    }
}

class q0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat, kind: Int) : p0_2(window, keyboard, kind)

class r0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat, kind: Int) : p0_2(window, keyboard, kind)

class t0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat, kind: Int) : p0_2(window, keyboard, kind)
