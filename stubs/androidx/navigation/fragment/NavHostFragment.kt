// Stand-in for the navigation library's NavHostFragment: its container view shows the graph's destinations.
package androidx.navigation.fragment

import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.resource
import dialog.SettingsDialog

class NavHostFragment : Fragment() {
    lateinit var navController: SettingsDialog
        private set

    override fun onInflate(container: ViewGroup, attrs: AttributeSet) {
        navController = SettingsDialog(requireActivity().fragments, container, container.resources.getXml(attrs.resource("navGraph")))
    }
}
