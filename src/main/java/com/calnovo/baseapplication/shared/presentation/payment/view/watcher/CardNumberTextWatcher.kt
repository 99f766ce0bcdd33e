/*
 * afterTextChanged rebuilds the gap spans on every edit: it drops all GroupGap spans, then sets
 * one on the last character of each full group of four. GroupGap reports that character's width
 * plus a space but draws only the character.
 */
package com.calnovo.baseapplication.shared.presentation.payment.view.watcher

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan

/**
 * Shows a card number in groups of four digits as it is typed. The gaps are drawn by spans, so the
 * field's text stays the plain number that is sent on.
 */
class CardNumberTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Old spans go first, or an insert or delete would leave gaps at stale positions.
        s.getSpans(0, s.length, GroupGap::class.java).forEach { s.removeSpan(it) }
        // For 10 digits end is 4 then 8, so indices 3 and 7 carry gaps; end stops below the
        // length, so 8 digits get no gap after the last group.
        for (end in 4 until s.length step 4) {
            s.setSpan(GroupGap(), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Draws its character followed by the width of a space. */
    private class GroupGap : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            fm?.let { paint.getFontMetricsInt(it) }
            return (paint.measureText(text, start, end) + paint.measureText(" ")).toInt()
        }

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }
}
