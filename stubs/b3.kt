// Stand-in for the media library's precondition helper (obfuscated package b3).
package b3

object a_2 {
    @JvmStatic
    fun <T> k(value: T?): T = value ?: throw NullPointerException()
}
