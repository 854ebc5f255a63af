// Stand-in for otaliastudios autocomplete's CharPolicy (library not on Maven Central).
// A query starts at the trigger character when it begins the text or follows a space, and runs
// to the cursor as long as no space is typed. The query (the text after the trigger) is marked
// with a span, so getQueryRange can find it later from the text alone.
package com.otaliastudios.autocomplete;

import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;

public class CharPolicy implements AutocompletePolicy {
    private final char trigger;

    /** Marks the current query in the text. */
    private static final class QuerySpan { }

    public CharPolicy(char trigger) {
        this.trigger = trigger;
    }

    /** Start and end of the query text after the trigger, or null when no query is open. */
    public static int[] getQueryRange(Spannable text) {
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);
        if (spans.length == 0) return null;
        int start = text.getSpanStart(spans[0]);
        int end = text.getSpanEnd(spans[0]);
        if (start < 0 || end < start) return null;
        return new int[]{start, end};
    }

    /** Index of the trigger that opens the query ending at the cursor, or -1. */
    private int triggerIndex(CharSequence text, int cursor) {
        if (cursor < 0 || cursor > text.length()) return -1;
        for (int i = cursor - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) return -1;
            if (c == trigger) {
                return i == 0 || Character.isWhitespace(text.charAt(i - 1)) ? i : -1;
            }
        }
        return -1;
    }

    private static void clearSpans(Spannable text) {
        for (QuerySpan s : text.getSpans(0, text.length(), QuerySpan.class)) text.removeSpan(s);
    }

    @Override
    public boolean shouldShowPopup(Spannable text, int cursorPos) {
        int at = triggerIndex(text, cursorPos);
        clearSpans(text);
        if (at < 0) return false;
        text.setSpan(new QuerySpan(), at + 1, cursorPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return true;
    }

    @Override
    public boolean shouldDismissPopup(Spannable text, int cursorPos) {
        return !shouldShowPopup(text, cursorPos);
    }

    @Override
    public CharSequence getQuery(Spannable text) {
        int[] range = getQueryRange(text);
        if (range == null) return "";
        return text.subSequence(range[0], range[1]).toString();
    }

    @Override
    public void onDismiss(Spannable text) {
        clearSpans(text);
    }

    static int cursor(Spannable text) {
        return Selection.getSelectionEnd(text);
    }
}
