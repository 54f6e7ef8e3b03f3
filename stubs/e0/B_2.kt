// Stand-in for the navigation library's NavController.navigateUp under a short name (see dialog.SettingsDialog).
package e0

interface B_2 {
    fun n(): Boolean
}
