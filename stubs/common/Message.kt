// Stand-in for the consent SDK's FormError: a text and a code.
package common

class Message(@JvmField val text: String?, @JvmField val code: Int)
