/*
 * Routes many unrelated callback interfaces through one class. Each constructor stores a target
 * and a kind code, and each override casts target to the type it expects and delegates to it.
 * Several overrides branch on kind 17 or 18 against a default, so one method serves either I0 or
 * K2 objects. A group of methods fans out over an array of h0_2 loaders: it takes the minimum of
 * their positions and drives them to load in passes. Other overrides log profile-install results,
 * apply window insets, dismiss a swiped view, rebuild sample streams after a load and report
 * network transports over a method channel. The kind must match the target's type, since any
 * mismatch throws ClassCastException at the first cast.
 */
package app.adapter

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.e0_2
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.IOException
import java.io.Serializable
import java.net.BindException
import java.util.UUID
import java.util.Objects
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.min
import C0.x_2
import D2.h0_2
import K2.y_2
import M0.d0_2
import M0.g0_2
import T.q0_2
import T.t0_2
import a3.F_2
import a3.G_2
import a3.J_2
import a4.I_2
import p0.O

/**
 * Shared callback object; [kind] selects which behaviour the overloaded callbacks use
 * and [target] holds the object they act on.
 */
class ChannelAdapter(@JvmField var target: Any?, @JvmField val kind: Int) : z0.h_2, g0_2<M0.h0_2>, U.o_2,
    C5.d_2<Any?>, h0_2, E0.c_2, E1.f_2, S4.o_2, T.t_2, F3.a_2, G2.j_2, Q0.l_2<Q0.n_2>, d0_2, O4.a_2,
    g2.m_2, F_2<G_2>, D2.d0_2 {
    /**
     * Fills target from kind alone. Kind 8 gets a C0.l_2 and kind 26 leaves target null. Kind 21
     * and every other kind get a C0.d_2 that differs only in its last argument, 1 for kind 21 and
     * 0 otherwise.
     */
    constructor(kind: Int) : this (null, kind) {
        when (kind) {
            8 -> {
                target = C0.l_2(5)
            }
            21 -> {
                target = C0.d_2(5, 1.0f, false, 1)
            }
            26 -> {

            }
            else -> {
                target = C0.d_2(5, 1.0f, false, 0)
            }
        }

    }

    /**
     * Stores the block with kind 6; the cast to k5.g_2 must succeed or construction throws.
     */
    constructor(block: q5.p_2<Any?, Any?, Any?>) : this(block as k5.g_2, 6)

    /**
     * Kind 17 posts an I0.q_2 built with argument 1 through the target's p. Every other kind
     * treats target as K2.p_2 and posts a K2.m_2 with argument 1.
     */
    override fun a() {
        when (kind) {
            17 -> {
                val period =
                    target as I0.t_2
                period.p.post(I0.q_2(period, 1))
            }
            else -> {
                val period =
                    target as K2.p_2
                period.p.post(
                    K2.m_2(
                        period,
                        1
                    )
                )
            }
        }
    }

    /**
     * Forwards the position to each loader in array order; an empty array does nothing.
     */
    override fun v(position: Long) {
        for (loader in (target as Array<h0_2>)) {
            loader.v(position)
        }
    }

    /**
     * Wraps the collector together with the caller's coroutine context before handing it to the
     * stored block.
     */
    override suspend fun z(collector: C5.e_2<Any?>) {
        val safeCollector = D5.n_2(collector, coroutineContext)
        try {
            // Either suspends until the block resumes the continuation or returns the block's
            // value at once when it does not suspend.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (target as q5.p_2<Any?, Any?, Any?>).h(safeCollector, continuation)
            }
        } finally {
            // Runs in finally, so the wrapper's m() is called whether the block returns, resumes
            // later or throws.
            safeCollector.m()
        }
    }

    /**
     * Ignores the position and returns target itself, so target must already be a j_2 here.
     */
    override fun l(position: Long): j_2 {
        return target as j_2
    }

    /**
     * Same as l: the position is ignored and target must already be an H2.j_2.
     */
    override fun l_4(position: Long): H2.j_2 {
        return target as H2.j_2
    }

    /**
     * `type` is ignored. The track output comes from the sample stream at `index` in s, and an
     * out-of-range index throws.
     */
    override fun u_3(index: Int, type: Int): g2.u_2 {
        val sampleStream =
            (target as K2.p_2).s[index]
        return sampleStream.c
    }

    /**
     * These overrides return fixed values whatever the input. d echoes its second argument, t and
     * s return 1, b, i, p and c return 0, k returns -9223372036854775807L, and o returns true.
     */
    override fun d(first: Long, second: Long): Long {
        return second
    }

    override fun t(first: Long, second: Long): Long {
        return 1L
    }

    override fun b(value: Long): Long {
        return 0L
    }

    override fun i(first: Long, second: Long): Long {
        return 0L
    }

    override fun s(value: Long): Long {
        return 1L
    }

    override fun k(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    override fun p(): Long {
        return 0L
    }

    override fun o(): Boolean {
        return true
    }

    /**
     * Maps the code to a constant name. Any code other than 1 to 8, 10 or 11, including 9, leaves
     * resultMsg at its initial value.
     */
    override fun y(code: Int, data: Serializable?) {
        val profileInstallReceiver =
            target as ProfileInstallReceiver
        var resultMsg = ""
        when (code) {
            1 -> resultMsg = "RESULT_INSTALL_SUCCESS"
            2 -> resultMsg = "RESULT_ALREADY_INSTALLED"
            3 -> resultMsg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultMsg = "RESULT_NOT_WRITABLE"
            5 -> resultMsg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultMsg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultMsg = "RESULT_IO_EXCEPTION"
            8 -> resultMsg = "RESULT_PARSE_EXCEPTION"
            10 -> resultMsg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultMsg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must then be a
        // Throwable or null. Every other code logs at debug level and ignores data.
        if (code == 7 || code == 8 || code == 6) {
            Log.e("ProfileInstaller", resultMsg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMsg)
        }
        // The code is stored on the receiver after logging, whatever its value.
        profileInstallReceiver.resultCode = code
    }

    /**
     * Matches the default branch of a() but posts K2.m_2 with argument 0, and never checks kind.
     */
    override fun g() {
        val period =
            target as K2.p_2
        period.p.post(
            K2.m_2(
                period,
                0
            )
        )
    }

    /**
     * Returns true as soon as one loader reports loading, in array order; an empty array gives
     * false.
     */
    override fun isLoading(): Boolean {
        for (loader in (target as Array<h0_2>)) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Smallest value across loaders, ignoring those that report Long.MIN_VALUE. For example,
     * values 5000, Long.MIN_VALUE and 3000 give 3000. If all report Long.MIN_VALUE, or the array
     * is empty, the result is Long.MIN_VALUE.
     */
    override fun e(): Long {
        var nextLoadPositionUs =
            Long.MAX_VALUE
        for (loader in (target as Array<h0_2>)) {
            val loaderNextLoadPositionUs =
                loader.e()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = min(
                    nextLoadPositionUs, loaderNextLoadPositionUs
                )
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * Applies the same minimum rule as e() to each loader's m(). For example, 8000 and 6000 give
     * 6000, and an array where every loader reports Long.MIN_VALUE gives Long.MIN_VALUE.
     */
    override fun m(): Long {
        var bufferedPositionUs =
            Long.MAX_VALUE
        for (loader in (target as Array<h0_2>)) {
            val loaderBufferedPositionUs =
                loader.m()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = min(
                    bufferedPositionUs, loaderBufferedPositionUs
                )
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Repeats until a pass advances no loader. Each pass recomputes the minimum next load
     * position and lets a loader load if it sits at that minimum or has fallen to or behind
     * `position`. Returns true if any pass made progress, and false at once when every loader
     * reports Long.MIN_VALUE.
     */
    override fun L(position: Long): Boolean {
        var madeProgress = false
        do {
            // Recomputed on every pass, since a loader's L call in the previous pass may have
            // moved its next position.
            val nextLoadPositionUs =
                e()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            var madeProgressThisPass = false
            for (loader in (target as Array<h0_2>)) {
                val loaderNextLoadPositionUs =
                    loader.e()
                // A loader that reports Long.MIN_VALUE joins only through the first test, which
                // cannot hold here because the minimum is never Long.MIN_VALUE at this point.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= position) {
                    // Uses the non-short-circuit or, so every qualifying loader's L still runs
                    // after an earlier loader in the same pass has made progress.
                    madeProgressThisPass = madeProgressThisPass or loader.L(position)
                }
            }
            madeProgress = madeProgress or madeProgressThisPass
        } while (madeProgressThisPass)
        return madeProgress
    }

    override fun onMethodCall(
        call: S4.n_2,
        result: S4.p_2
    ) {
        // Only the method name "check" in call.a is answered; any other name gets notImplemented.
        if ("check" == call.a) {
            // Target is itself a ChannelAdapter whose own target holds the ConnectivityManager, so
            // this instance wraps a second adapter.
            val connectivityManager =
                (target as ChannelAdapter).target as ConnectivityManager
            // The capabilities of the active network feed networkTypes, and that list is sent back
            // as the success value.
            val types =
                networkTypes(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
            (result as R4.k).success(types)
        } else {
            (result as R4.k).notImplemented()
        }
    }

    override fun A(value: g2.r_2) {

    }

    override fun K(loadable: G_2, time: Long, duration: Long, flag: Boolean) {

    }

    override fun B(loadable: G_2, error: IOException, errorCount: Int): B1.f_2 {
        val chunk =
            loadable as K2.e_2
        val period = target as K2.p_2
        if (!period.G) {
            period.y = error
        } else if (error.cause is BindException) {
            if (period.I++ < 3) {
                return J_2.r
            }
        } else {
            period.z = x_2(
                chunk.p.b.toString(), error
            )
        }
        return J_2.s
    }

    /**
     * New insets are applied only when they differ from the stored B, so a repeated dispatch of
     * equal insets skips the whole update and the layout request.
     */
    override fun C(view: View, insets: t0_2): t0_2 {
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.B, insets)) {
            layout.B = insets
            // C records whether d() is positive. When it is not and the layout has no background,
            // the layout is marked will-not-draw.
            val hasInsets = insets.d() > 0
            layout.C = hasInsets
            layout.setWillNotDraw(!hasInsets && layout.background == null)
            val impl: q0_2 = insets.a
            if (!impl.m()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as F.e_2).a != null && impl.m()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The same insets object is returned whether or not it was applied.
        return insets
    }

    /**
     * When r(view) accepts the view, it is shifted one full width sideways, made fully
     * transparent, and true is returned. Otherwise nothing changes and false is returned.
     */
    override fun x(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        if (behavior.r(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.d
            // Direction 0 under RTL or direction 1 under LTR shifts left by the width; every other
            // pairing, including other direction values, shifts right. For example, a 300-pixel
            // view with direction 0 under LTR moves by +300.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Handles a finished K2.e_2 load. When the target's m() is nonzero, a() is called on the first
     * sample stream whose load info holds this chunk. Otherwise, while J is false, client r is
     * restarted and the streams are rebuilt, and J is then set so the rebuild runs only once.
     */
    override fun w(loadable: G_2, time: Long, duration: Long) {
        val chunk =
            loadable as K2.e_2
        if ((target as K2.p_2).m() != 0L) {
            for (i in (target as K2.p_2).s.indices) {
                val sampleStream =
                    (target as K2.p_2).s[i]
                if (sampleStream.a.b == chunk) {
                    sampleStream.a()
                    break
                }
            }
        } else if (!(target as K2.p_2).J) {
            val client =
                (target as K2.p_2).r
            // Closes client r, builds a new w from it, calls a with f(v), and clears y, D and A.
            // An IOException anywhere in these steps is stored as an x_2 in client.p.p.z, and the
            // stream rebuild below still runs.
            try {
                client.close()
                client.w =
                    K2.u_2(A1.z_2(client))
                client.w.a(
                    client.f(
                        client.v
                    )
                )
                client.y = null
                client.D = false
                client.A = null
            } catch (e: IOException) {
                client.p.p.z = x_2(e)
            }
            // A single T3.e_2(13) is created here and shared by every replacement stream built in
            // this pass.
            val config = T3.e_2(13)
            val oldSampleStreams =
                (target as K2.p_2).s
            val newSampleStreams =
                ArrayList<K2.o_2>(
                    oldSampleStreams.size
                )
            val oldEnabledLoadInfos =
                (target as K2.p_2).t
            val newEnabledLoadInfos =
                ArrayList<K2.n_2>(
                    oldEnabledLoadInfos.size
                )
            // Streams flagged d are kept as they are. Every other stream is replaced by a new one
            // at the same index with a fresh config, and stays in the enabled list only if its old
            // load info was there.
            for (i in oldSampleStreams.indices) {
                val oldSampleStream = oldSampleStreams[i]
                if (oldSampleStream.d) {
                    newSampleStreams.add(oldSampleStream)
                } else {
                    val newSampleStream =
                        K2.o_2(
                            target as K2.p_2,
                            oldSampleStream.a.a, i, config
                        )
                    newSampleStreams.add(newSampleStream)
                    newSampleStream.b()
                    if (oldEnabledLoadInfos.contains(
                            oldSampleStream.a
                        )
                    ) {
                        newEnabledLoadInfos.add(newSampleStream.a)
                    }
                }
            }
            // The old list is copied before it is cleared, so its streams can still receive a()
            // once the shared lists hold the new ones. The copy includes streams flagged d, which
            // were also kept in the new list.
            val oldSampleStreamsCopy =
                I_2.k(oldSampleStreams)
            // Clears and refills the existing s and t list objects rather than assigning new ones,
            // so any other holder of those lists sees the new contents.
            oldSampleStreams.clear()
            oldSampleStreams.addAll(newSampleStreams)
            oldEnabledLoadInfos.clear()
            oldEnabledLoadInfos.addAll(newEnabledLoadInfos)
            for (i in oldSampleStreamsCopy.indices) {
                (oldSampleStreamsCopy[i] as K2.o_2)
                    .a()
            }
            (target as K2.p_2).J = true
        }
    }

    override fun c(first: Long, second: Long): Long {
        return 0L
    }

    /**
     * Only kind 17 applies the retry rule of B(), to an I0.f_2 chunk and an I0.t_2 target,
     * returning Q0.r_2.r for the first three BindException failures. Every other kind returns
     * Q0.r_2.s at once with no side effects.
     */
    override fun M(loadable: Q0.n_2, time: Long, duration: Long, error: IOException, errorCount: Int): B1.f_2 {
        return when (kind) {
            17 -> {
                val chunk = loadable as I0.f_2
                val period = target as I0.t_2
                if (!period.G) {
                    period.y = error
                } else if (error.cause is BindException) {
                    if (period.I++ < 3) {
                        return Q0.r_2.r
                    }
                } else {
                    period.z = x_2(
                        chunk.p.b.toString(), error
                    )
                }
                Q0.r_2.s
            }
            else -> {
                Q0.r_2.s
            }
        }
    }

    override fun E(loadable: Q0.n_2, time: Long, duration: Long, flag: Boolean) {

    }

    /**
     * Kind 17 follows w(). When m() is nonzero, it releases the stream holding this chunk and then
     * sets r.C to 1. Otherwise, while J is false, it hands the rebuild to the static I0.t_2.x.
     * Other kinds do nothing.
     */
    override fun D(loadable: Q0.n_2, time: Long, duration: Long) {
        when (kind) {
            17 -> {
                val chunk = loadable as I0.f_2
                if ((target as I0.t_2).m() != 0L) {
                    for (i in (target as I0.t_2).s.indices) {
                        val sampleStream =
                            (target as I0.t_2).s[i]
                        if (sampleStream.a.b == chunk) {
                            sampleStream.a()
                            break
                        }
                    }
                    (target as I0.t_2).r.C = 1
                } else if (!(target as I0.t_2).J) {
                    I0.t_2.x(target as I0.t_2)
                }
            }
        }
    }

    override fun I(source: M0.h0_2) {
        val compositeMediaPeriod =
            target as C0.m_2
        compositeMediaPeriod.E.I(compositeMediaPeriod)
    }

    fun consume(buffer: B0.e_2) {

    }

    fun noValue(): v0.a_2? {
        return null
    }

    /**
     * Counts F down once per call. Only a call that brings F to zero or below goes on to gather
     * track groups; earlier calls return at once.
     */
    fun onChildPrepared() {
        val compositeMediaPeriod =
            target as C0.m_2
        compositeMediaPeriod.F--
        if (compositeMediaPeriod.F > 0) {
            return
        }
        var trackGroupCount = 0
        // The first pass sums W.a over H so the array gets its exact size. The second pass fills
        // it in the same order, so earlier periods' groups come first. For example, periods with 2
        // and 3 groups give 5 slots, at indices 0 to 1 and 2 to 4.
        for (period in compositeMediaPeriod.H) {
            // c() is called before each read of W in both passes.
            period.c()
            trackGroupCount += period.W.a
        }
        val trackGroups = arrayOfNulls<O>(trackGroupCount)
        var trackGroupIndex = 0
        for (period in compositeMediaPeriod.H) {
            period.c()
            val periodTrackGroupCount = period.W.a
            for (i in 0 until periodTrackGroupCount) {
                period.c()
                trackGroups[trackGroupIndex++] = period.W.a(i)
            }
        }
        // Stores the combined groups in G, then reports the composite itself to E.F.
        compositeMediaPeriod.G =
            M0.q0_2(trackGroups)

        compositeMediaPeriod.E.F(compositeMediaPeriod)
    }

    /**
     * Kind 18 clears A on an I0.w_2 and calls t(); any other kind clears B on a K2.q_2 and calls
     * q().
     */
    fun clearPending() {
        when (kind) {
            18 -> {
                val source = target as I0.w_2
                source.A = false
                source.t()
            }
            else -> {
                val source = target as K2.q_2
                source.B = false
                source.q()
            }
        }
    }

    /**
     * Stores a new IOException with the message in y, chaining the cause only when one is given.
     * Kind 17 writes to an I0.t_2 target, other kinds to a K2.p_2.
     */
    fun onFailure(message: String, cause: IOException?) {
        when (kind) {
            17 -> {
                (target as I0.t_2).y = when (cause) {
                    null -> {
                        IOException(message)
                    }
                    else -> {
                        IOException(message, cause)
                    }
                }
            }
            else -> {
                (target as K2.p_2).y = when (cause) {
                    null -> {
                        IOException(message)
                    }
                    else -> {
                        IOException(message, cause)
                    }
                }
            }
        }
    }

    /**
     * An I0.v_2 error triggers the static I0.t_2.x rebuild while J is false. Once J is set, or for
     * any other x_2, the error is kept in z instead.
     */
    fun onError(error: x_2) {
        val period = target as I0.t_2
        if (error is I0.v_2 && !period.J) {
            I0.t_2.x(period)
        } else {
            period.z = error
        }
    }

    /**
     * Answers by the MIME type in n. A null type, or one that fails p0.B_2.j, gives level 0. JPEG,
     * WebP, BMP and PNG give 4. AVIF gives 4 only from API 34 (UPSIDE_DOWN_CAKE), and HEIC or HEIF
     * only from API 26 (O). For example, image/heic on API 25 falls through to level 1.
     */
    fun supportsFormat(format: p0.m_2): Int {
        val mimeType =
            format.n
        if (mimeType != null && p0.B_2.j(mimeType)) {
            val sdkVersion =
                s0.t_2.a
            when (mimeType) {
                "image/avif" -> {
                    if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return e0_2.g(4, 0, 0, 0)
                    }
                }
                "image/heic", "image/heif" -> {
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        return e0_2.g(4, 0, 0, 0)
                    }
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    return e0_2.g(4,
                        0,
                        0,
                        0
                    )
                }
            }
            // Reached by types that pass p0.B_2.j but are not listed above, and by AVIF, HEIC or
            // HEIF below their minimum API level.
            return e0_2.g(1,
                0, 0, 0
            )
        }
        return e0_2.g(0,
            0, 0, 0)
    }

    fun discard(buffer: B0.e_2) {

    }

    fun accepts(value: String): Boolean {
        return false
    }

    /**
     * Only writes a diagnostic line under the ProfileInstaller tag; no state changes.
     */
    override fun J() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * type, uuid and current hold no logic: type is always 1, uuid returns p0.e_2.a, and current
     * casts target to B0.c_2.
     */
    fun type(): Int {
        return 1
    }

    fun uuid(): UUID {
        return p0.e_2.a
    }

    fun current(): B0.c_2 {
        return target as B0.c_2
    }

    /**
     * Puts the error text and the job's g under the keys error and job, then calls onHtmlError
     * through q.a on the plugin held in the job's b. A null error is sent as a null value.
     */
    fun onHtmlError(error: String?) {
        val job = (target as I5.e_2).d
        val plugin = job.b
        val arguments = HashMap<String, Any?>()
        arguments["error"] = error
        arguments["job"] = job.g
        plugin.q.a("onHtmlError", arguments, null)
    }

    /**
     * Both branches follow the same steps. They collect the new track paths, act on each existing
     * entry whose path is gone, copy duration and sequence number into the matching stream's
     * loader, and finally seek.
     */
    fun onStarted(startTime: Long, tracks: I_2) {
        when (kind) {
            17 -> {
                // Each track path goes through s0.j_2.f before it is collected. The list holds
                // String? because Uri.path can be null.
                val paths = ArrayList<String?>(tracks.size)
                for (i in 0 until tracks.size) {
                    val path = (tracks[i] as I0.G_2).c.path
                    s0.j_2.f(path)
                    paths.add(path)
                }
                val period = target as I0.t_2
                var i = 0
                // g(period) is read again on each pass. Every entry whose path is missing from the
                // new paths calls Y() on o(period). When p(period) also holds, it sets E and runs
                // b, t and d, and this repeats for every missing entry.
                while (i < I0.t_2.g(period).size) {
                    if (!paths.contains(
                            I0.t_2.g(period)[i].a().path
                        )
                    ) {
                        I0.t_2.o(period).Y()
                        if (I0.t_2.p(period)) {
                            period.E = true
                            I0.t_2.b(period)
                            I0.t_2.t(period)
                            I0.t_2.d(period)
                        }
                    }
                    i++
                }
                for (trackIndex in 0 until tracks.size) {
                    val track = tracks[trackIndex] as I0.G_2
                    val mediaUri: Uri = track.c

                    // The first stream not flagged d whose load info URI equals the track's URI
                    // wins. Streams flagged d are skipped, and a track with no match changes
                    // nothing.
                    var mediaUriMatch: I0.f_2? = null
                    var j = 0
                    while (j < period.s.size) {
                        val sampleStream = period.s[j]
                        if (!sampleStream.d) {
                            val loadInfo = sampleStream.a
                            if (loadInfo.a().equals(mediaUri)) {
                                mediaUriMatch = loadInfo.b
                                break
                            }
                        }
                        j++
                    }
                    if (mediaUriMatch != null) {
                        val durationUs = track.a
                        // The duration is copied only when it is not -9223372036854775807L and v.h
                        // is false; the sequence number only needs v.h to be false.
                        if (durationUs != -9223372036854775807L) {
                            if (!mediaUriMatch.v.h) {
                                mediaUriMatch.v.i = durationUs
                            }
                        }
                        val sequenceNumber =
                            track.b
                        if (!mediaUriMatch.v.h) {
                            mediaUriMatch.v.j = sequenceNumber
                        }
                        // Start time and duration are recorded only when p(period) holds and
                        // a(period) equals s(period). The raw duration is stored here even when it
                        // is -9223372036854775807L.
                        if (I0.t_2.p(period) && I0.t_2.a(period) == I0.t_2.s(period)) {
                            mediaUriMatch.y = startTime
                            mediaUriMatch.z = durationUs
                        }
                    }
                }
                // Final seek. With p(period), b always runs, followed by t when a equals s or by
                // q(s) otherwise. Without it, q(c) and d run only when c is set and J is true.
                if (I0.t_2.p(period)) {
                    if (I0.t_2.a(period) == I0.t_2.s(period)) {
                        I0.t_2.b(period)
                        I0.t_2.t(period)
                    } else {
                        I0.t_2.b(period)
                        period.q(I0.t_2.s(period))
                    }
                } else if (I0.t_2.c(period) != -9223372036854775807L && period.J) {
                    period.q(I0.t_2.c(period))
                    I0.t_2.d(period)
                }
            }
            else -> {
                // Repeats the kind 17 steps on y_2 tracks and a K2.p_2 target. Paths go through
                // b3.a_2.k, and the fields u, w and x take the place of v, y and z.
                val paths = ArrayList<String?>(tracks.size)
                for (i in 0 until tracks.size) {
                    val path = (tracks[i] as y_2).c.path
                    b3.a_2.k(path)
                    paths.add(path)
                }
                val period = target as K2.p_2
                var i = 0
                while (i < K2.p_2.a(period).size) {
                    if (!paths.contains(K2.p_2.a(period)[i].a().path)) {
                        K2.p_2.b(period).Y()
                        if (K2.p_2.c(period)) {
                            period.E = true
                            K2.p_2.g(period)
                            K2.p_2.k(period)
                            K2.p_2.o(period)
                        }
                    }
                    i++
                }
                for (trackIndex in 0 until tracks.size) {
                    val track = tracks[trackIndex] as y_2
                    val mediaUri: Uri = track.c

                    var mediaUriMatch: K2.e_2? = null
                    var j = 0
                    while (j < period.s.size) {
                        val sampleStream = period.s[j]
                        if (!sampleStream.d) {
                            val loadInfo = sampleStream.a
                            if (loadInfo.a().equals(mediaUri)) {
                                mediaUriMatch = loadInfo.b
                                break
                            }
                        }
                        j++
                    }
                    if (mediaUriMatch != null) {
                        val durationUs = track.a

                        if (durationUs != -9223372036854775807L) {
                            if (!mediaUriMatch.u.h) {
                                mediaUriMatch.u.i = durationUs
                            }
                        }
                        val sequenceNumber =
                            track.b
                        if (!mediaUriMatch.u.h) {
                            mediaUriMatch.u.j = sequenceNumber
                        }

                        if (K2.p_2.c(period) && K2.p_2.d(period) == K2.p_2.i(period)) {
                            mediaUriMatch.w = startTime
                            mediaUriMatch.x = durationUs
                        }
                    }
                }
                if (K2.p_2.c(period)) {
                    if (K2.p_2.d(period) == K2.p_2.i(period)) {
                        K2.p_2.g(period)
                        K2.p_2.k(period)
                    } else {
                        K2.p_2.g(period)
                        period.q(K2.p_2.i(period))
                    }
                } else if (K2.p_2.l(period) != -9223372036854775807L) {
                    period.q(K2.p_2.l(period))
                    K2.p_2.o(period)
                }
                return
            }
        }
    }

    companion object {
        /** Lists the transport types of a network that has internet capability, or "none". */
        @JvmStatic
        fun networkTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            // Without internet capability the result is ["none"]. With it, each transport adds one
            // label, in the order wifi, ethernet, vpn, mobile, bluetooth; for example, a VPN over
            // Wi-Fi gives ["wifi", "vpn"].
            val types = ArrayList<String>()

            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                types.add("none")
            } else {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                ) {
                    types.add("wifi")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    types.add("ethernet")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    types.add("vpn")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    types.add("mobile")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    types.add("bluetooth")
                }
                // Internet capability with none of the transports above yields ["other"].
                if (types.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    types.add("other")
                }
                if (types.isEmpty()) {
                    types.add("none")
                }
            }

            return types
        }
    }
}
