// Stand-in for the navigation library's NavHostFragment: its container view shows the graph's destinations.
package androidx.navigation.fragment

import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.resource
import androidx.navigation.NavController

class NavHostFragment : Fragment() {
    lateinit var navController: NavController
        private set

    override fun onInflate(container: ViewGroup, attrs: AttributeSet) {
        navController = NavController(requireActivity().supportFragmentManager, container, container.resources.getXml(attrs.resource("navGraph")))
    }
}
