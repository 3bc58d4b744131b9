// Stand-in for the media library's renderer capabilities helper, obfuscated into androidx.fragment.app.
package androidx.fragment.app

object e0_2 {
    /** Combines the format, adaptive, tunneling and hardware support flags into one Int. */
    @JvmStatic
    fun g(format: Int, adaptive: Int, tunneling: Int, hardware: Int): Int = format or adaptive or tunneling or hardware
}
