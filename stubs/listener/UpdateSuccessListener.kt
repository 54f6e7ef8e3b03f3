// Stand-in for the consent SDK's consent-info-update success listener.
package listener

fun interface UpdateSuccessListener {
    fun run()
}
