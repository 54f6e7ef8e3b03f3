// Stand-in for the navigation library's NavController (navigate, popBackStack) under this name (see dialog.SettingsDialog).
package nav

interface NavigationController {
    fun navigate(id: Int)

    fun popBackStack(): Boolean
}
