// Stand-in for the navigation library's Navigation.findNavController(activity) under this name: the controller
// of the activity's navigation host.
package dialogs

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import dialog.SettingsDialog
import g.i_2

object SettingsDialogs {
    @JvmStatic
    fun create(activity: Activity): SettingsDialog = ((activity as i_2).fragments.primary as NavHostFragment).navController
}
