// Stand-in for the media library's utilities (obfuscated package s0).
package s0

import android.os.Build

object t_2 {
    @JvmStatic
    val a: Int get() = Build.VERSION.SDK_INT
}

object j_2 {
    @JvmStatic
    fun <T> f(value: T?): T = value ?: throw NullPointerException()
}
