// Stand-in for the Flutter engine's method call reply (obfuscated package R4).
package R4

/** Keeps what it was answered, so that the caller can read it. */
class k : S4.p_2 {
    @JvmField var result: Any? = null
    @JvmField var implemented = true

    fun success(value: Any?) {
        result = value
    }

    fun notImplemented() {
        implemented = false
    }
}
