/*
 * Checks three view-related jobs: applying window insets to a CoordinatorLayout, sliding a view
 * away for a SwipeDismissBehavior, and answering format support for image mime types. Insets are
 * expected to be stored, and to request a layout, only when they differ from the last ones.
 * willNotDraw follows the insets given and whether a background is set. Format support depends on
 * the mime type and on Build.VERSION.SDK_INT, which the test overwrites and then restores.
 */
package app.adapter

import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.e0_2
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ViewJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun insetsAreAppliedOnlyWhenTheyChange() {
        val layout = CoordinatorLayout(context)
        layout.addView(View(context).apply { fitsSystemWindows = true })
        val adapter = ChannelAdapter(layout, 0)
        // Lays out once, so that a later layout request shows up in isLayoutRequested.
        layout.layout(0, 0, 10, 10)
        val insets = T.t0_2(24)
        // Expected: the same object comes back and is stored as layout.B, layout.C becomes true,
        // drawing is on and a layout is requested.
        assertSame(insets, adapter.C(layout, insets))
        assertSame(insets, layout.B)
        assertTrue(layout.C)
        assertFalse(layout.willNotDraw())
        assertTrue(layout.isLayoutRequested)
        layout.layout(0, 0, 10, 10)
        // Insets that are equal but a distinct object are not stored again and request no layout,
        // so B keeps the first object.
        adapter.C(layout, T.t0_2(24))
        assertSame(insets, layout.B)
        assertFalse(layout.isLayoutRequested)
        // Insets of 0 clear C and turn on willNotDraw; after a background is set, insets built
        // with T.q0_2(true) make the layout draw again.
        adapter.C(layout, T.t0_2(0))
        assertFalse(layout.C)
        assertTrue(layout.willNotDraw())
        layout.background = ColorDrawable(0)
        adapter.C(layout, T.t0_2(0, T.q0_2(true)))
        assertFalse(layout.willNotDraw())
    }

    /**
     * Opts the app into RTL, because a view does not resolve RTL layout direction without
     * FLAG_SUPPORTS_RTL.
     */
    private fun swipe(direction: Int, rtl: Boolean, dismissable: Boolean = true): View {
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        val view = View(context)
        view.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // The view is 100 pixels wide, so a full slide moves its left edge to -100 or 100.
        view.layout(0, 0, 100, 10)
        val behavior = object : SwipeDismissBehavior<View>() {
            // r decides whether the view may be dismissed, and x is expected to return that same
            // value.
            override fun r(view: View) = dismissable
        }
        behavior.d = direction
        assertEquals(dismissable, ChannelAdapter(behavior, 0).x(view))
        return view
    }

    @Test
    fun swipeDismissSlidesTheViewAwayByDirection() {
        // Direction 1 in LTR and direction 0 in RTL slide left to -100, while direction 0 in LTR
        // and direction 1 in RTL slide right to 100, so the sides swap with layout direction.
        assertEquals(-100, swipe(1, rtl = false).left)
        assertEquals(-100, swipe(0, rtl = true).left)
        assertEquals(100, swipe(0, rtl = false).left)
        val hidden = swipe(1, rtl = true)
        assertEquals(100, hidden.left)
        // A dismissed view also ends fully transparent; a view that is kept stays at left 0 with
        // alpha 1.
        assertEquals(0f, hidden.alpha)
        val kept = swipe(1, rtl = false, dismissable = false)
        assertEquals(0, kept.left)
        assertEquals(1f, kept.alpha)
    }

    /**
     * Only the mime type is set on the format passed in.
     */
    private fun support(mimeType: String?) = ChannelAdapter(0).supportsFormat(p0.m_2(mimeType))

    @Test
    fun imageFormatSupportFollowsTypeAndSdk() {
        // The three expected answers differ only in their first argument.
        val decoded = e0_2.g(4, 0, 0, 0)
        val undecoded = e0_2.g(1, 0, 0, 0)
        val none = e0_2.g(0, 0, 0, 0)
        // At the default SDK, png, heif, avif and bmp count as decoded, gif as undecoded, and a
        // video type or a null type as none.
        assertEquals(listOf(decoded, decoded, decoded, decoded, undecoded, none, none),
            listOf("image/png", "image/heif", "image/avif", "image/bmp", "image/gif", "video/mp4", null).map(::support))
        val sdk = Build.VERSION.SDK_INT
        try {
            // At SDK 33, heic is decoded but avif only undecoded; at SDK 25, heic drops to
            // undecoded while jpeg stays decoded.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
            assertEquals(listOf(decoded, undecoded), listOf("image/heic", "image/avif").map(::support))
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
            assertEquals(listOf(undecoded, decoded), listOf("image/heic", "image/jpeg").map(::support))
        } finally {
            // Restored in finally, so that later tests in the same JVM see the real SDK value.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
