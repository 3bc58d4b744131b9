// Stand-in for AndroidX core's window insets and their listener (obfuscated package T).
package T

import android.view.View

interface t_2 {
    fun C(view: View, insets: t0_2): t0_2
}

/** The implementation behind insets; [m] tells whether they were consumed. */
data class q0_2(private val consumed: Boolean) {
    fun m(): Boolean = consumed
}

/** Window insets; [d] is the top system window inset. */
data class t0_2(private val top: Int, @JvmField val a: q0_2 = q0_2(false)) {
    fun d(): Int = top
}
