// Stand-in for AndroidX core's SoftwareKeyboardControllerCompat, which the insets controllers take.
package androidx.core.view

import android.view.View

class SoftwareKeyboardControllerCompat(view: View)
