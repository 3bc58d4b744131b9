// Plain stand-in for the media library's RTSP period and its parts (obfuscated package K2): it holds state, it streams nothing.
package K2

import A1.z_2
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.Socket

/** The period; its actions and posted reports are written to [log] in the order they run. */
class p_2(uri: Uri) {
    @JvmField val p = Handler(Looper.getMainLooper())
    @JvmField val s = ArrayList<o_2>()
    @JvmField val t = ArrayList<n_2>()
    @JvmField val log = ArrayList<String>()
    @JvmField val b = f_2(this)
    @JvmField val r = j_2(b, uri)
    @JvmField var y: IOException? = null
    @JvmField var z: C0.x_2? = null
    @JvmField var G = false
    @JvmField var I = 0
    @JvmField var J = false
    @JvmField var E = false
    @JvmField var c = false
    @JvmField var d = 0L
    @JvmField var i = 0L
    @JvmField var l = -9223372036854775807L
    @JvmField var M = 0L

    fun m(): Long = M

    fun q(positionUs: Long) {
        log.add("q$positionUs")
    }

    companion object {
        @JvmStatic fun a(period: p_2) = period.t
        @JvmStatic fun b(period: p_2) = period.b
        @JvmStatic fun c(period: p_2) = period.c
        @JvmStatic fun d(period: p_2) = period.d
        @JvmStatic fun i(period: p_2) = period.i
        @JvmStatic fun l(period: p_2) = period.l
        @JvmStatic fun g(period: p_2) = period.log.add("g")
        @JvmStatic fun k(period: p_2) = period.log.add("k")
        @JvmStatic fun o(period: p_2) = period.log.add("o")
    }
}

class m_2(private val period: p_2, private val id: Int) : Runnable {
    override fun run() {
        period.log.add("run$id")
    }
}

/** The period's listener for its session client. */
class f_2(@JvmField val p: p_2) {
    fun Y() = p.log.add("Y")
}

/** The session client of [v]; [f] connects a socket to its host, which [w] is opened on. */
class j_2(@JvmField val p: f_2, @JvmField val v: Uri) {
    @JvmField var w = u_2(z_2(this))
    @JvmField var y: String? = null
    @JvmField var A: String? = null
    @JvmField var D = false

    fun f(uri: Uri): Socket = Socket(uri.host, if (uri.port < 0) 554 else uri.port)

    fun close() {
        w.b?.close()
    }
}

/** The message channel; [a] opens it on a socket, kept in [b]. */
class u_2(@JvmField val c: z_2) {
    @JvmField var b: Socket? = null

    fun a(socket: Socket) {
        b = socket
    }
}

/** A sample stream [index] of [period], loading [track] through its load info [a]. */
class o_2(private val period: p_2, track: y_2, private val index: Int, config: T3.e_2) {
    @JvmField val a = n_2(track, e_2(track))
    @JvmField val c = g2.u_2()
    @JvmField var d = false

    fun a() = period.log.add("release$index")

    fun b() = period.log.add("start$index")
}

class n_2(@JvmField val a: y_2, @JvmField val b: e_2) {
    fun a(): Uri = a.c
}

/** The loadable of track [p]; [u] is its timing, [w] and [x] its start time and duration. */
class e_2(@JvmField val p: y_2) : a3.G_2 {
    @JvmField val u = d_2()
    @JvmField var w = 0L
    @JvmField var x = 0L
}

/** [h] set keeps the duration [i] and [j] as they are. */
class d_2 {
    @JvmField var h = false
    @JvmField var i = -9223372036854775807L
    @JvmField var j = 0
}

/** A track's timing: duration [a], sequence number [b], uri [c]. */
class y_2(@JvmField val a: Long, @JvmField val b: Int, @JvmField val c: Uri)

/** The source; each [q] publishes a timeline with the current [B]. */
class q_2 {
    @JvmField var B = true
    @JvmField val timelines = ArrayList<Boolean>()

    fun q() {
        timelines.add(B)
    }
}
