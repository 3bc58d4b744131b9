/*
 * Covers ChannelAdapter kinds that need nothing from the device: combining an array of loaders,
 * answering as a one-segment index, running a flow block, preparing a merging period, picking
 * renderer targets by kind and answering plain media callbacks. The Loader fake records the
 * position it is given and how often it loads. The run helper drives a suspend block to completion
 * on the calling thread, so its Result can be asserted.
 */
package app.adapter

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlainJobsTest {
    /** Reports the head of [positions] as its next load position; each load moves to the next. */
    private class Loader(vararg positions: Long, val loading: Boolean = false) : D2.h0_2 {
        /**
         * Copied into a mutable list so that L can drop the head; the last position is never
         * dropped.
         */
        val positions = positions.toMutableList()
        var loads = 0
        /**
         * -1 shows that v has not been called yet.
         */
        var reached = -1L

        override fun v(position: Long) {
            reached = position
        }

        override fun isLoading() = loading
        /**
         * e and m both report the head, so the combined adapter sees the same position for either
         * query.
         */
        override fun e() = positions[0]
        override fun m() = positions[0]

        /**
         * Counts every call, then advances only while more than one position remains, and returns
         * whether it advanced; a loader with one position answers false on every call.
         */
        override fun L(position: Long): Boolean {
            loads++
            if (positions.size == 1) return false
            positions.removeAt(0)
            return true
        }
    }

    @Test
    fun loadersAreCombined() {
        // Long.MIN_VALUE is the end value here; the expected results skip it when taking the
        // combined smallest position.
        val min = Long.MIN_VALUE
        val mixed = ChannelAdapter(arrayOf<D2.h0_2>(Loader(5000), Loader(min, loading = true), Loader(3000)), 0)
        // Of 5000, MIN_VALUE and 3000, the combined e and m are expected to be 3000, the smallest
        // value that is not MIN_VALUE, and isLoading is true because one loader is loading.
        assertEquals(3000L, mixed.e())
        assertEquals(3000L, mixed.m())
        assertTrue(mixed.isLoading())
        // When every loader is at MIN_VALUE the combined answer is MIN_VALUE; an empty array
        // answers the same and is not loading.
        assertEquals(min, ChannelAdapter(arrayOf<D2.h0_2>(Loader(min), Loader(min)), 0).m())
        val empty = ChannelAdapter(arrayOf<D2.h0_2>(), 0)
        assertEquals(min, empty.e())
        assertFalse(empty.isLoading())

        val first = Loader(1000, 2000, min)
        val last = Loader(5000)
        val behind = Loader(1200, min)
        val loaders = ChannelAdapter(arrayOf<D2.h0_2>(first, last, behind), 0)
        loaders.v(42)
        assertEquals(listOf(42L, 42L, 42L), listOf(first.reached, last.reached, behind.reached))
        // The counts 2, 1, 1 fit this trace: the combined position starts at 1000, so first
        // (equal) and behind (1200, not past 1500) load; it then becomes 2000, so first loads
        // again; then it becomes 5000, so last loads once, answers false and the loop ends.
        assertTrue(loaders.L(1500))
        assertEquals(listOf(2, 1, 1), listOf(first.loads, last.loads, behind.loads))
        // A loader already at MIN_VALUE is never asked to load, and the call answers false.
        val done = Loader(min)
        assertFalse(ChannelAdapter(arrayOf<D2.h0_2>(done), 0).L(1500))
        assertEquals(0, done.loads)
    }

    @Test
    fun oneSegmentIndexAnswers() {
        val segment = j_2()
        val index = ChannelAdapter(segment, 0)
        assertSame(segment, index.l(3))
        // The expected answers for segment 3 at time 7 are: d gives 7, t and s give 1, b, i, p and
        // c give 0, and k gives the value the RTSP tests call unset.
        assertEquals(listOf(7L, 1L, 1L, 0L, 0L, 0L, 0L, -9223372036854775807L),
            listOf(index.d(3, 7), index.t(3, 7), index.s(3), index.b(3), index.i(3, 7), index.p(), index.c(3, 7), index.k(3, 7)))
        assertTrue(index.o())
        // The G2 form of the index hands back, from l_4, the H2 segment it was built with.
        val other = H2.j_2()
        assertSame(other, ChannelAdapter(other, 0).l_4(3))
    }

    /**
     * startCoroutine runs the block on the calling thread until it first suspends. No block here
     * suspends, so result is set before the return; if it were not, the !! would throw.
     */
    private fun run(block: suspend () -> Unit): Result<Unit> {
        var result: Result<Unit>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!
    }

    @Test
    fun flowFromABlockReachesTheCollectorAndReleasesIt() {
        val received = ArrayList<Any?>()
        val collector = object : C5.e_2<Any?> {
            override suspend fun emit(value: Any?) {
                received.add(value)
            }
        }
        // Keeps the collector that the block was handed, so that emits after the flow has ended
        // can be tried.
        var given: C5.e_2<Any?>? = null
        val emitting = k5.g_2 { target ->
            @Suppress("UNCHECKED_CAST")
            given = target as C5.e_2<Any?>
            for (value in 1..3) target.emit(value)
        }
        // After z returns, the handed-over collector throws IllegalStateException on a later emit,
        // so the test expects it to be released on completion.
        assertTrue(run { ChannelAdapter(emitting).z(collector) }.isSuccess)
        assertEquals(listOf(1, 2, 3), received)
        assertTrue(run { given!!.emit(4) }.exceptionOrNull() is IllegalStateException)

        val failing = k5.g_2 { target ->
            @Suppress("UNCHECKED_CAST")
            given = target as C5.e_2<Any?>
            throw IllegalArgumentException("block")
        }
        // The block's own exception comes out of z with its message intact. The collector is
        // released on this path too, and received keeps only the first three values.
        assertEquals("block", run { ChannelAdapter(failing).z(collector) }.exceptionOrNull()?.message)
        assertTrue(run { given!!.emit(5) }.exceptionOrNull() is IllegalStateException)
        assertEquals(listOf(1, 2, 3), received)
    }

    @Test
    fun mergingPeriodPreparesAfterItsLastChild() {
        val calls = ArrayList<Pair<String, M0.h0_2>>()
        val callback = object : C0.a_2 {
            override fun I(source: M0.h0_2) {
                calls.add("I" to source)
            }

            override fun F(period: M0.h0_2) {
                calls.add("F" to period)
            }
        }
        // Three distinct groups are split two and one across the children, so the merged result
        // can show whether child order is kept.
        val groups = Array(3) { p0.O() }
        val merging = C0.m_2(callback, arrayOf(
            C0.u_2(M0.q0_2(arrayOf(groups[0], groups[1]))), C0.u_2(M0.q0_2(arrayOf(groups[2])))))
        val adapter = ChannelAdapter(merging, 0)
        // F starts at the child count, 2. The first report is expected to bring it to 1, with
        // nothing merged yet and no callback made.
        adapter.onChildPrepared()
        assertEquals(1, merging.F)
        assertNull(merging.G)
        assertTrue(calls.isEmpty())
        adapter.onChildPrepared()
        // After the last child reports, G is expected to list every child's groups in child order.
        assertEquals(groups.toList(), (0 until merging.G!!.a).map { merging.G!!.a(it) })
        adapter.I(merging.H[0])
        assertEquals(listOf("F" to merging, "I" to merging), calls)
    }

    @Test
    fun kindsPickTheirTargetsAndPlainCallbacksAnswer() {
        // The kind picks the target: 8 gives the one-field config with 5, 21 and 3 give d_2
        // configs that differ only in the last field, and 26 gives none.
        assertEquals(C0.l_2(5), ChannelAdapter(8).target)
        assertEquals(C0.d_2(5, 1.0f, false, 1), ChannelAdapter(21).target)
        assertNull(ChannelAdapter(26).target)
        assertEquals(C0.d_2(5, 1.0f, false, 0), ChannelAdapter(3).target)
        // An interface with no members is enough, since the test only checks that current hands it
        // back.
        val current = object : B0.c_2 {}
        val adapter = ChannelAdapter(current, 0)
        // The other answers are fixed: uuid is p0.e_2.a, type is 1, the mime type is not accepted
        // and noValue is null.
        assertSame(p0.e_2.a, adapter.uuid())
        assertEquals(1, adapter.type())
        assertFalse(adapter.accepts("video/mp4"))
        assertNull(adapter.noValue())
        assertSame(current, adapter.current())
    }
}
