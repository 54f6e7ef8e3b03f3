// Stand-in for AppCompat's ActionBar under its short name (over the framework action bar that the toolbar
// provides).
package G1

import android.app.ActionBar

class h(private val bar: ActionBar) {
    /** setDisplayHomeAsUpEnabled. */
    fun g0(showHomeAsUp: Boolean) = bar.setDisplayHomeAsUpEnabled(showHomeAsUp)
}
