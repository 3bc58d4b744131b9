// Stand-in for the media library's loader types (obfuscated package a3).
package a3

import java.io.IOException

interface G_2

interface F_2<T> {
    fun w(loadable: T, time: Long, duration: Long)
    fun K(loadable: T, time: Long, duration: Long, flag: Boolean)
    fun B(loadable: T, error: IOException, errorCount: Int): B1.f_2
}

object J_2 {
    @JvmField val r = B1.f_2()
    @JvmField val s = B1.f_2()
}
