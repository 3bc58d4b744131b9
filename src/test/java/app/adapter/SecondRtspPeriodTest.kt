/*
 * Runs the RTSP callback checks against I0.t_2 periods with ChannelAdapter kinds 17 and 18. The
 * period writes to log its posted runnables, stream releases, seeks and the companion actions b,
 * t, d and x in the order they run, so most assertions compare log lists. A restart goes through
 * t_2.x, which sets J, and the tests check that a second trigger does not restart again.
 */
package app.adapter

import Q0.r_2
import android.net.Uri
import android.os.Looper
import java.io.IOException
import java.net.BindException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The RTSP period callbacks for kinds 17 and 18. */
@RunWith(RobolectricTestRunner::class)
class SecondRtspPeriodTest {
    private val unset = -9223372036854775807L

    private fun track(path: String, duration: Long = 1000, sequence: Int = 7) =
        I0.G_2(duration, sequence, Uri.parse("rtsp://host/$path"))

    /**
     * Each path becomes stream i, wrapping an r_2 and an f_2 around its track.
     */
    private fun period(vararg paths: String): I0.t_2 {
        val period = I0.t_2()
        paths.forEachIndexed { i, path -> period.s.add(I0.s_2(period, I0.r_2(I0.f_2(track(path))), i)) }
        return period
    }

    @Test
    fun reportIsPostedToThePeriodHandler() {
        val period = period()
        // The single report is expected as run1, and only once the main looper idles.
        ChannelAdapter(period, 17).a()
        assertTrue(period.log.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("run1"), period.log)
    }

    @Test
    fun loadErrorsAreRetriedOnlyForBindFailuresAfterStart() {
        val period = period("a")
        val adapter = ChannelAdapter(period, 17)
        val loadable = period.s[0].a.b
        val bind = IOException(BindException())
        // Before G is set, a wrapped BindException gets s and the same object is kept in y.
        assertSame(r_2.s, adapter.M(loadable, 0, 0, bind, 1))
        assertSame(bind, period.y)
        period.G = true
        // With G set, the first three tries get r and the fourth gets s.
        assertEquals(listOf(r_2.r, r_2.r, r_2.r, r_2.s), (1..4).map { adapter.M(loadable, 0, 0, bind, it) })
        val other = IOException("reset")
        assertSame(r_2.s, adapter.M(loadable, 0, 0, other, 1))
        // Any other failure is wrapped in z with the default sequence 7 as the message and the
        // failure as the cause.
        assertEquals("7", period.z!!.message)
        assertSame(other, period.z!!.cause)
        // An adapter of kind 5 given the same period still answers s for a bind failure, even with
        // G set.
        assertSame(r_2.s, ChannelAdapter(period, 5).M(loadable, 0, 0, bind, 1))
    }

    @Test
    fun finishedLoadResetsItsStreamOrRestartsOnce() {
        val buffered = period("a", "b")
        // t_2.m returns M. At 5, the finished load on stream 1 only releases that stream, and C on
        // the period's k_2 becomes 1.
        buffered.M = 5
        ChannelAdapter(buffered, 17).D(buffered.s[1].a.b, 0, 0)
        assertEquals(listOf("release1"), buffered.log)
        assertEquals(1, buffered.r.C)
        val period = period("a")
        val adapter = ChannelAdapter(period, 17)
        // With M at 0, the first finished load restarts through x; the second adds nothing, since
        // the log keeps a single x.
        adapter.D(period.s[0].a.b, 0, 0)
        adapter.D(period.s[0].a.b, 0, 0)
        assertEquals(listOf("x"), period.log)
        assertTrue(period.J)
    }

    @Test
    fun errorsRestartOnceThenAreKept() {
        val period = period()
        val adapter = ChannelAdapter(period, 17)
        // The first v_2 error causes one restart and is not kept in z.
        adapter.onError(I0.v_2("lost"))
        assertEquals(listOf("x"), period.log)
        assertNull(period.z)
        val again = I0.v_2("lost again")
        // A second v_2 after the restart is kept in z rather than restarting again.
        adapter.onError(again)
        assertSame(again, period.z)
        // A plain C0.x_2 is kept at once, with no restart.
        val other = C0.x_2("other", null)
        val fresh = period()
        ChannelAdapter(fresh, 17).onError(other)
        assertSame(other, fresh.z)
        assertTrue(fresh.log.isEmpty())
        assertEquals(listOf("x"), period.log)
    }

    @Test
    fun sourceAndFailureReports() {
        val source = I0.w_2()
        // w_2 starts with A true, yet the single timeline entry is false, so kind 18 is expected
        // to clear A before calling t.
        ChannelAdapter(source, 18).clearPending()
        assertEquals(listOf(false), source.timelines)
        val period = period()
        val adapter = ChannelAdapter(period, 17)
        adapter.onFailure("gone", null)
        assertNull(period.y!!.cause)
        val cause = IOException("cause")
        adapter.onFailure("gone", cause)
        assertEquals("gone", period.y!!.message)
        assertSame(cause, period.y!!.cause)
    }

    private fun start(period: I0.t_2, vararg tracks: I0.G_2) =
        ChannelAdapter(period, 17).onStarted(77, a4.I_2.k(tracks.toList()))

    @Test
    fun playbackStartCopiesTrackTimingThenSeeks() {
        val period = period("a", "a", "b", "c")
        period.s[0].d = true
        period.s[3].a.b.v.h = true
        // g holds stream 1's info and the info of a track that has no stream.
        period.g.addAll(listOf(period.s[1].a, I0.r_2(I0.f_2(track("gone")))))
        period.P = true
        // Tracks match streams as in the kind 0 test and give the same timing rows; the log is
        // expected to be Y, b, t, d, b, t.
        start(period, track("a", 5000, 9), track("b", unset, 4), track("c", 6000, 2))
        assertEquals(listOf("Y", "b", "t", "d", "b", "t"), period.log)
        assertTrue(period.E)
        assertEquals(
            listOf(listOf(unset, 0L, 0L, 0L), listOf(5000L, 9L, 77L, 5000L), listOf(unset, 4L, 77L, unset), listOf(unset, 0L, 77L, 6000L)),
            period.s.map { with(it.a.b) { listOf(v.i, v.j.toLong(), y, z) } })

        val moved = period("a")
        moved.P = true
        // With P set and S at 2, start logs b, seeks to 2 and leaves y at 0.
        moved.S = 2
        start(moved, track("a"))
        assertEquals(listOf("b", "q2"), moved.log)
        assertEquals(0L, moved.s[0].a.b.y)
        val restarted = period()
        // With C at 300, start does nothing while J is false. Once J is set, it seeks to 300, logs
        // d and leaves E false.
        restarted.C = 300
        start(restarted)
        assertTrue(restarted.log.isEmpty())
        restarted.J = true
        start(restarted)
        assertEquals(listOf("q300", "d"), restarted.log)
        assertFalse(restarted.E)
    }
}
