// Stand-in for AndroidX's accessibility view command (obfuscated package U).
package U

import android.view.View

interface o_2 {
    fun x(view: View): Boolean
}
