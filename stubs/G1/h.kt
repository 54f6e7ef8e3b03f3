// Stand-in for AppCompat's ActionBar under its short name (over the framework action bar that the toolbar
// provides), with kotlin.ranges' IntRange.random(Random) as its static R.
package G1

import L2.c_2
import android.app.ActionBar
import kotlin.random.Random

class h(private val bar: ActionBar) {
    /** setDisplayHomeAsUpEnabled. */
    fun g0(showHomeAsUp: Boolean) = bar.setDisplayHomeAsUpEnabled(showHomeAsUp)

    companion object {
        @JvmStatic
        fun R(random: Random, range: c_2): Int = IntRange(range.first, range.last).random(random)
    }
}
