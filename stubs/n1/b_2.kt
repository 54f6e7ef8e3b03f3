// Stand-in for the ads SDK's web-view script payload under its short name.
package n1

class b_2(private val value: Any?) {
    fun a(): Any? = value
}
