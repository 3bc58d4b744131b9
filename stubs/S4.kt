// Stand-in for the Flutter engine's method channel types (obfuscated package S4).
package S4

/** A method call; [a] is the method name. */
class n_2(@JvmField val a: String)

interface p_2

interface o_2 {
    fun onMethodCall(call: n_2, result: p_2)
}

/** The channel to the Dart side: each call it sends reaches [listener]. */
class q_2(private val listener: (String, Any?) -> Unit) {
    fun a(method: String, arguments: Any?, callback: Any?) = listener(method, arguments)
}
