// Robolectric's legacy Typeface reports a font resource's weight (400, 600, 700) from getStyle(), where Android
// reports its style bits (NORMAL, BOLD from weight 600 on, ITALIC). A StyleSpan made from such a style (the dates of
// the calendar's day list, LargeCalendarAdapter) then fails in Typeface.defaultFromStyle when the text is measured.
// Use with @Config(shadows = [ShadowFontStyleTypeface::class]).
package com.ixvator.testsupport;

import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

@Implements(value = Typeface.class, isInAndroidSdk = false)
public class ShadowFontStyleTypeface extends ShadowLegacyTypeface {

    @Implementation
    @Override
    protected int getStyle() {
        int style = super.getStyle();
        return style <= Typeface.BOLD_ITALIC ? style : style >= 600 ? Typeface.BOLD : Typeface.NORMAL;
    }
}
