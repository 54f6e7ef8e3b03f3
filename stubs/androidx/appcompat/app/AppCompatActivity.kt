// Stand-in for AppCompat's AppCompatActivity: the framework Toolbar set as the action bar.
package androidx.appcompat.app

import android.widget.Toolbar
import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity() {
    val supportActionBar: ActionBar?
        get() = actionBar?.let { ActionBar(it) }

    fun setSupportActionBar(toolbar: Toolbar) = setActionBar(toolbar)
}
