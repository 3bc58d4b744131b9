// Stand-in for Material's SwipeDismissBehavior, whose members are obfuscated in this build.
package com.google.android.material.behavior

import android.view.View

/** [d] is the swipe direction; [r] tells whether a view may be swiped away. */
open class SwipeDismissBehavior<V : View> {
    @JvmField var d = 0

    open fun r(view: V): Boolean = true
}
