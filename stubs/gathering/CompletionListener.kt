// Stand-in for the consent SDK's completion listener: by default it hands the result to the one it wraps.
package gathering

import common.Message

open class CompletionListener(private val wrapped: CompletionListener?) {
    open fun onComplete(error: Message?) {
        wrapped?.onComplete(error)
    }
}
