// Stand-in for kotlin.collections' listOf(vararg) under its short name.
package y2

object h {
    @JvmStatic
    fun <T> W(items: Array<out T>): List<T> = items.asList()
}
