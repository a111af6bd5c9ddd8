/*
 * Builds SpannableStrings that color every regex match in a text. The spans are either plain
 * foreground color or clickable spans that call back. All three methods swallow exceptions, so a
 * bad pattern returns the text unstyled, or styled only up to the failure.
 */
package com.caldavo.lexvonta.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanHelper {


	public static SpannableString highlightText(final int color, String showStr, String pattern) {
		SpannableString spannableString = new SpannableString(showStr);
		try {
			Pattern pat;
			pat = Pattern.compile(pattern);

			Matcher matcher = pat.matcher(spannableString);
			while (matcher.find()) {
				int matchStart = matcher.start();
				int matchEnd = matcher.end();
				spannableString.setSpan(new ForegroundColorSpan(color), matchStart,
						matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
		}
		return spannableString;
	}
	
	public static SpannableString highlightClickable(final int color, String showStr, String pattern,
			final IntCallback callback) {
		SpannableString spannableString = new SpannableString(showStr);
		try {
			Pattern pat;
			pat = Pattern.compile(pattern);

			Matcher matcher = pat.matcher(spannableString);
			while (matcher.find()) {
				int matchStart = matcher.start();
				int matchEnd = matcher.end();
				// Each match gets its own span, but every span reports the same value 1, so the
				// callback cannot tell which match was clicked. The TextView showing the result
				// needs a movement method such as LinkMovementMethod for clicks to arrive.
				spannableString.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View view) {
						if (callback != null) {
							callback.onResult(1);
						}
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(color);
					}
					
				}, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
		}
		return spannableString;
	}
	
	public static SpannableString highlightTexts(final int color, String showStr, String[] pattern) {
		SpannableString spannableString = new SpannableString(showStr);
		try {
			// Patterns are applied in order to the same string. If one fails to compile, the later
			// ones are skipped, but spans from earlier patterns stay.
			for (int i = 0; i < pattern.length; i++) {
				Pattern pat;
				pat = Pattern.compile(pattern[i]);

				Matcher matcher = pat.matcher(spannableString);
				while (matcher.find()) {
					int matchStart = matcher.start();
					int matchEnd = matcher.end();
					spannableString.setSpan(new ForegroundColorSpan(color), matchStart,
							matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
		}
		return spannableString;
	}
}
