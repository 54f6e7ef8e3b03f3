// Stand-in for the consent SDK's injection delegate (a provider whose delegate is set once, later).
package inject

import consent.Provider

class DelegateHolder(kind: Int, flag: Boolean) : Provider {
    @JvmField
    var delegate: Any? = null

    override fun get(): Any? = (delegate as Provider).get()
}
