// Stand-in for AppCompat's ActionBar, over the framework action bar that the toolbar provides.
package androidx.appcompat.app

class ActionBar(private val bar: android.app.ActionBar) {
    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) = bar.setDisplayHomeAsUpEnabled(showHomeAsUp)
}
