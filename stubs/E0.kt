// Stand-in for the profile installer's diagnostics callback (obfuscated package E0).
package E0

import java.io.Serializable

interface c_2 {
    fun y(code: Int, data: Serializable?)
    fun J()
}
