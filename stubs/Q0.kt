// Stand-in for the second media library's loader types (obfuscated package Q0).
package Q0

import java.io.IOException

interface n_2

interface l_2<T> {
    fun D(loadable: T, time: Long, duration: Long)
    fun E(loadable: T, time: Long, duration: Long, flag: Boolean)
    fun M(loadable: T, time: Long, duration: Long, error: IOException, errorCount: Int): B1.f_2
}

object r_2 {
    @JvmField val r = B1.f_2()
    @JvmField val s = B1.f_2()
}
