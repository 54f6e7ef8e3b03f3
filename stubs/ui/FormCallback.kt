// Stand-in for the consent SDK's form-load callback: a loaded form is shown, and its dismissal goes to the listener.
package ui

import android.app.Activity
import consent.ConsentForm
import consent.DismissListener

class FormCallback(private val activity: Activity, kind: Int, private val listener: Any) {
    fun onLoaded(form: ConsentForm) = form.show(activity, listener as DismissListener)
}
