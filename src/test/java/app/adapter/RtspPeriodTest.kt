/*
 * Drives the RTSP period callbacks of ChannelAdapter kind 0 against K2.p_2 periods. Assertions
 * read the period's log and fields to see what each callback did. Posted reports show up only
 * after the main looper idles. Load errors are retried only for a wrapped BindException once G is
 * set. A finished load either releases one stream or, the first time only, reopens the client and
 * rebuilds streams.
 */
package app.adapter

import a3.J_2
import android.net.Uri
import android.os.Looper
import java.io.IOException
import java.net.BindException
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The RTSP period callbacks for kinds other than 17 and 18. */
@RunWith(RobolectricTestRunner::class)
class RtspPeriodTest {
    /**
     * This is Long.MIN_VALUE + 1, kept under a name so that expected lists read as unset.
     */
    private val unset = -9223372036854775807L

    private fun track(path: String, duration: Long = 1000, sequence: Int = 7) =
        K2.y_2(duration, sequence, Uri.parse("rtsp://host/$path"))

    /**
     * The port defaults to 1; only the reconnect test passes the port of a listening server.
     */
    private fun period(vararg paths: String, port: Int = 1): K2.p_2 {
        val period = K2.p_2(Uri.parse("rtsp://127.0.0.1:$port/session"))
        // Each path becomes stream i, so stream indexes match positions in s.
        paths.forEachIndexed { i, path -> period.s.add(K2.o_2(period, track(path), i, T3.e_2(0))) }
        return period
    }

    @Test
    fun reportsArePostedToThePeriodHandler() {
        val period = period("a", "b")
        val adapter = ChannelAdapter(period, 0)
        // Two reports, made as a then g, are expected to run as run1 then run0, and only once the
        // main looper idles.
        adapter.a()
        adapter.g()
        assertTrue(period.log.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("run1", "run0"), period.log)
        // u_3 answers for stream index 1 and throws IndexOutOfBoundsException for index 2, because
        // only two streams exist.
        assertSame(period.s[1].c, adapter.u_3(1, 5))
        assertThrows(IndexOutOfBoundsException::class.java) { adapter.u_3(2, 5) }
    }

    @Test
    fun loadErrorsAreRetriedOnlyForBindFailuresAfterStart() {
        val period = period("a")
        val adapter = ChannelAdapter(period, 0)
        val loadable = period.s[0].a.b
        // An IOException whose cause is a BindException, rather than a BindException itself.
        val bind = IOException(BindException())
        // Before G is set, a bind failure is not retried: the answer is s, and the same exception
        // object is expected in y with z still null.
        assertSame(J_2.s, adapter.B(loadable, bind, 1))
        assertSame(bind, period.y)
        assertNull(period.z)
        period.G = true
        // Once G is set, bind failures on tries 1 to 3 get r and the fourth gets s, so three
        // retries are allowed.
        assertEquals(listOf(J_2.r, J_2.r, J_2.r, J_2.s), (1..4).map { adapter.B(loadable, bind, it) })
        val other = IOException("reset")
        // Any other failure is not retried; z is expected to wrap it, with the track's sequence 7
        // as the message and the failure as the cause.
        assertSame(J_2.s, adapter.B(loadable, other, 1))
        assertEquals("7", period.z!!.message)
        assertSame(other, period.z!!.cause)
    }

    @Test
    fun finishedLoadResetsItsStreamWhenBuffered() {
        val period = period("a", "b")
        // With M at 5, a finished load on stream 1 is expected only to release that stream,
        // leaving J false.
        period.M = 5
        ChannelAdapter(period, 0).w(period.s[1].a.b, 0, 0)
        assertEquals(listOf("release1"), period.log)
        assertFalse(period.J)
    }

    @Test
    fun finishedLoadReopensTheClientAndRebuildsStreamsOnce() {
        // A real loopback socket accepts the reopened client connection; the period's uri points
        // at its port.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val period = period("a", "b", "c", port = server.localPort)
            // Stream 0 gets d set and stream 1's load info is put in t, to show which streams
            // survive the rebuild.
            period.s[0].d = true
            period.t.add(period.s[1].a)
            val client = period.r
            val channel = client.w
            // These values are expected to be cleared when the client reopens.
            client.y = "session"
            client.A = "request"
            client.D = true
            val old = period.s.toList()
            val adapter = ChannelAdapter(period, 0)
            // With M left at 0, a finished load on stream 2 reopens the client: a new, connected
            // channel replaces the old one, and y, A and D are reset.
            adapter.w(old[2].a.b, 0, 0)
            assertNotSame(channel, client.w)
            assertTrue(client.w.b!!.isConnected)
            assertEquals(listOf(null, null, false), listOf(client.y, client.A, client.D))
            assertNull(period.z)
            // Stream 0, the one with d set, is kept as it was, streams 1 and 2 are replaced, and t
            // now holds the new stream 1's info in place of the old one.
            assertSame(old[0], period.s[0])
            assertTrue(period.s.drop(1).none { it in old })
            assertEquals(listOf(period.s[1].a), period.t)
            // The log shows starts for the two new streams, then releases of all three old
            // streams.
            assertEquals(listOf("start1", "start2", "release0", "release1", "release2"), period.log)
            assertTrue(period.J)
            // The rebuild happens only once: a second finished load adds no log entries.
            adapter.w(old[2].a.b, 0, 0)
            assertEquals(5, period.log.size)
            client.w.b!!.close()
        }
        // The server is closed before use, so connecting to its port is expected to be refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val refused = period("a", port = port)
        val old = refused.s[0]
        ChannelAdapter(refused, 0).w(old.a.b, 0, 0)
        // The refusal ends up in z with the ConnectException as its cause, and the stream is still
        // rebuilt and J set.
        assertTrue(refused.z!!.cause is ConnectException)
        assertNotSame(old, refused.s[0])
        assertTrue(refused.J)
    }

    @Test
    fun sourceAndFailureReports() {
        val source = K2.q_2()
        // clearPending on a source is expected to add exactly one entry, false, to its timelines.
        ChannelAdapter(source, 0).clearPending()
        assertEquals(listOf(false), source.timelines)
        val period = period()
        val adapter = ChannelAdapter(period, 0)
        // onFailure builds a new exception from the message, with the given cause or none.
        adapter.onFailure("gone", null)
        assertEquals("gone", period.y!!.message)
        assertNull(period.y!!.cause)
        val cause = IOException("cause")
        adapter.onFailure("gone", cause)
        assertSame(cause, period.y!!.cause)
    }

    /**
     * Every start reports 77 as the start time and passes the tracks as a list.
     */
    private fun start(period: K2.p_2, vararg tracks: K2.y_2) =
        ChannelAdapter(period, 0).onStarted(77, a4.I_2.k(tracks.toList()))

    @Test
    fun playbackStartCopiesTrackTimingThenFinishes() {
        val period = period("a", "a", "b", "c")
        period.s[0].d = true
        period.s[3].a.b.u.h = true
        val gone = track("gone")
        // t holds stream 1's info and the info of a track that has no stream.
        period.t.addAll(listOf(period.s[1].a, K2.n_2(gone, K2.e_2(gone))))
        period.c = true
        period.d = 100
        period.i = 100
        // Track a matches streams 0 and 1, b matches stream 2 and c matches stream 3. Stream 0 has
        // d set and keeps its timing untouched. Stream 3 has h set, so it keeps its duration and
        // sequence, but it still records 77 and 6000.
        start(period, track("a", 5000, 9), track("b", unset, 4), track("c", 6000, 2))
        assertEquals(listOf("Y", "g", "k", "o", "g", "k"), period.log)
        assertTrue(period.E)
        assertEquals(
            listOf(listOf(unset, 0L, 0L, 0L), listOf(5000L, 9L, 77L, 5000L), listOf(unset, 4L, 77L, unset), listOf(unset, 0L, 77L, 6000L)),
            period.s.map { with(it.a.b) { listOf(u.i, u.j.toLong(), w, x) } })
    }

    @Test
    fun playbackStartSeeksByPosition() {
        val moved = period("a")
        moved.c = true
        // With c set and i at 2, start seeks to 2, logging q2, and leaves the stream's w at 0.
        moved.i = 2
        start(moved, track("a"))
        assertEquals(listOf("g", "q2"), moved.log)
        assertEquals(0L, moved.s[0].a.b.w)
        val pending = period()
        val gone = track("gone")
        pending.t.add(K2.n_2(gone, K2.e_2(gone)))
        // With no streams, one pending info and l at 300, start logs Y, seeks to 300, logs o and
        // leaves E false.
        pending.l = 300
        start(pending)
        assertEquals(listOf("Y", "q300", "o"), pending.log)
        assertFalse(pending.E)
        val idle = period()
        // A period with no streams and nothing pending is expected to do nothing on start.
        start(idle)
        assertTrue(idle.log.isEmpty())
    }
}
