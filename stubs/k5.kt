// Stand-in for the Kotlin runtime's suspend lambda (obfuscated package k5).
package k5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs [block] with the first argument; the second is the caller's continuation. */
class g_2(private val block: suspend (Any?) -> Any?) : q5.p_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun h(a: Any?, b: Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(a, b as Continuation<Any?>)
}
