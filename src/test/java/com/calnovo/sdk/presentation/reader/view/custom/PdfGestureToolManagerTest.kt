/*
 * Sends built MotionEvents to a PdfGestureToolManager over a PDFViewCtrl subclass whose
 * getAnnotationAt returns whatever annotUnderTap holds, and records the PdfControlListener
 * callbacks it fires as strings in heard. A swipe is a down event followed by an up event, and its
 * check reads both onUp's result and whether onSwipeUp was called. A tap calls
 * onSingleTapConfirmed and then onPostSingleTapConfirmed, and the annotation under it decides
 * whether the page, a mail link or a web link is reported.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.MotionEvent
import com.pdftron.pdf.Action
import com.pdftron.pdf.Annot
import com.pdftron.pdf.PDFViewCtrl
import com.pdftron.sdf.Obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The PDF reader's gestures: short upward swipes, taps on the page and taps on links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfGestureToolManagerTest {

    private val heard = mutableListOf<String>()
    /**
     * Null makes a tap land on bare page; a test sets a link annotation before tapping to make the
     * tap hit that link.
     */
    private var annotUnderTap: Annot? = null

    private val listener = object : PdfControlListener {
        override fun onPageChanged(pNum: Int) {}
        override fun onPageDownloaded(pNum: Int) {}
        override fun onSomeContentLoaded() {}
        override fun onBeginPageChange() {}
        override fun onPageClicked() { heard += "page" }
        override fun onScale(focusX: Float, focusY: Float, scaleFactor: Double) {}
        override fun onScaleEnd() {}
        override fun onSwipeUp() { heard += "swipe up" }
        override fun onMailToLinkClicked(mail: String) { heard += "mail $mail" }
        override fun onHyperLinkClicked(uri: String) { heard += "link $uri" }
    }

    private val viewCtrl = object : PDFViewCtrl(RuntimeEnvironment.getApplication(), null) {
        override fun getAnnotationAt(x: Int, y: Int): Annot? = annotUnderTap
    }

    private val manager = PdfGestureToolManager(viewCtrl, listener)

    /**
     * Every event is at x = 100; times are in milliseconds and default to 0.
     */
    private fun event(action: Int, y: Float, downTime: Long = 0, eventTime: Long = 0) =
        MotionEvent.obtain(downTime, eventTime, action, 100f, y, 0)

    /**
     * The down event is at time 0 and the up event at millis, so millis is how long the drag took.
     */
    private fun swipe(fromY: Float, toY: Float, millis: Long): Boolean {
        manager.onDown(event(MotionEvent.ACTION_DOWN, fromY))
        return manager.onUp(event(MotionEvent.ACTION_UP, toY, 0, millis), PDFViewCtrl.PriorEventMode.OTHER)
    }

    private fun tap() {
        manager.onSingleTapConfirmed(event(MotionEvent.ACTION_UP, 300f))
        manager.onPostSingleTapConfirmed()
    }

    private fun uriLink(uri: String) =
        Annot(Annot.e_Link, Action(Action.e_URI, Obj(mapOf("URI" to uri))))

    @Test
    fun aQuickShortUpwardSwipeIsReportedAndOtherDragsAreNot() {
        // 200 px up in 300 ms is reported; 200 px down in 300 ms returns true but is not reported;
        // 700 ms is too slow; 500 px up and a 50 px drag give false and no report.
        assertTrue(swipe(fromY = 800f, toY = 600f, millis = 300))
        assertTrue(swipe(fromY = 600f, toY = 800f, millis = 300))
        assertFalse(swipe(fromY = 800f, toY = 600f, millis = 700))
        assertFalse(swipe(fromY = 900f, toY = 400f, millis = 300))
        assertFalse(swipe(fromY = 800f, toY = 750f, millis = 100))

        assertEquals(listOf("swipe up"), heard)
    }

    @Test
    fun tapsOnThePageAndOnLinksAreToldApart() {
        tap()
        annotUnderTap = uriLink("mailto:desk@example.org")
        tap()
        annotUnderTap = uriLink("www.example.org/story")
        tap()
        annotUnderTap = uriLink("https://example.org/a")
        tap()
        annotUnderTap = Annot(Annot.e_Link, Action(Action.e_GoTo, null))
        tap()

        assertEquals(
            listOf("page", "mail desk@example.org", "link https://www.example.org/story", "link https://example.org/a"),
            heard
        )
    }
}
