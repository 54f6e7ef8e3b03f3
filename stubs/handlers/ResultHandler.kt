// Stand-in for the consent SDK's result handler: a failure goes to the DismissListener it holds.
package handlers

import common.Message
import consent.DismissListener

class ResultHandler(kind: Int, private val target: Any?) {
    fun onFailure(error: Message) = (target as DismissListener).dispatch(error)
}
