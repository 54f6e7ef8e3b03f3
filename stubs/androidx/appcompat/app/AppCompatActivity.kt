// Stand-in for AppCompat's AppCompatActivity: the framework Toolbar set as the action bar.
package androidx.appcompat.app

import android.widget.Toolbar
import androidx.fragment.app.FragmentManager
import g.i_2

open class AppCompatActivity : i_2() {
    val supportFragmentManager: FragmentManager
        get() = fragments

    fun setSupportActionBar(toolbar: Toolbar) = setActionBar(toolbar)
}
