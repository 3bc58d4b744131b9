// Stand-in for AndroidX's CoordinatorLayout, whose members are obfuscated in this build.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import T.t0_2

/** [B] holds the insets last seen and [C] whether they were non-zero; children carry F.e_2 params. */
class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField var B: t0_2? = null
    @JvmField var C = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    override fun checkLayoutParams(params: LayoutParams?) = params is F.e_2

    override fun generateLayoutParams(params: LayoutParams) = F.e_2(params.width, params.height)
}
