package com.caldavo.lexvonta.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan page marks the active product in its free-trial text (PlanActivity) with SpanHelper. */
@RunWith(RobolectricTestRunner.class)
public class SpanHelperTest {

    @Test
    public void highlightTextColoursEveryMatchAndNothingElse() {
        SpannableString text = SpanHelper.highlightText(Color.RED, "Try Monthly free, then Monthly at 4.99", "Monthly");

        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(4, text.getSpanStart(spans[0]));
        assertEquals(11, text.getSpanEnd(spans[0]));
        assertEquals(23, text.getSpanStart(spans[1]));
        assertEquals(Color.RED, spans[1].getForegroundColor());
    }

    @Test
    public void highlightTextKeepsTheTextPlainWhenThePatternIsInvalid() {
        SpannableString text = SpanHelper.highlightText(Color.RED, "Yearly (best value", "(best");

        assertEquals("Yearly (best value", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }
}
