// Stand-in for AndroidX's CoordinatorLayout layout params (obfuscated package F).
package F

import android.view.ViewGroup

/** Layout params of a CoordinatorLayout child; [a] is its behavior. */
class e_2(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField var a: Any? = null
}
