// Stand-in for the coroutines library's safe collector (obfuscated package D5).
package D5

import C5.e_2
import kotlin.coroutines.CoroutineContext

/** Hands each value on to [collector] until [m] releases it; an emit after that throws. */
class n_2(private val collector: e_2<Any?>, context: CoroutineContext) : e_2<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "collector released" }
        collector.emit(value)
    }

    fun m() {
        released = true
    }
}
