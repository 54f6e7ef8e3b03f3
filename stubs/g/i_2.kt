// Stand-in for AndroidX's ComponentActivity (AppCompat's base) under its short name: the fragment manager, the
// view-model store and factory, the action bar and Back.
package g

import G1.h
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.U_2
import androidx.navigation.fragment.NavHostFragment

open class i_2 : Activity(), LifecycleOwner {
    @JvmField
    val fragments = FragmentManager(this)

    private val viewModels = HashMap<String, Any>()

    /** The default view-model factory. */
    @JvmField
    val y: Lazy<U_2> = lazy { U_2() }

    /** The view-model store. */
    fun d(): MutableMap<String, Any> = viewModels

    /** The view-model creation extras. */
    fun a(): Bundle? = intent?.extras

    /** The support action bar. */
    fun k(): h? = actionBar?.let { h(it) }

    override fun onResume() {
        super.onResume()
        fragments.setResumed(true)
    }

    override fun onPause() {
        fragments.setResumed(false)
        super.onPause()
    }

    override fun onDestroy() {
        fragments.destroyViews()
        super.onDestroy()
    }

    @Deprecated("Back goes through the navigation host first.")
    override fun onBackPressed() {
        if ((fragments.primary as? NavHostFragment)?.navController?.navigateUp() != true) {
            super.onBackPressed()
        }
    }
}
