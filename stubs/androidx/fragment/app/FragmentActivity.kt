// Stand-in for AndroidX's FragmentActivity (with ComponentActivity, AppCompat's base): the fragment manager, the
// view-model store and factory, and Back.
package androidx.fragment.app

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

open class FragmentActivity : Activity(), LifecycleOwner {
    val supportFragmentManager = FragmentManager(this)

    /**
     * A plain map that goes with this activity instance; the library's store survives
     * configuration changes.
     */
    val viewModelStore: MutableMap<String, Any> = HashMap()

    val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { object : ViewModelProvider.Factory {} }

    val defaultViewModelCreationExtras: Bundle?
        get() = intent?.extras

    override fun onResume() {
        super.onResume()
        supportFragmentManager.setResumed(true)
    }

    override fun onPause() {
        supportFragmentManager.setResumed(false)
        super.onPause()
    }

    override fun onDestroy() {
        supportFragmentManager.destroyViews()
        super.onDestroy()
    }

    @Deprecated("Back goes through the navigation host first.")
    override fun onBackPressed() {
        if ((supportFragmentManager.primary as? NavHostFragment)?.navController?.navigateUp() != true) {
            super.onBackPressed()
        }
    }
}
