// Stand-in for otaliastudios autocomplete's AutocompletePolicy (com.otaliastudios:autocomplete is
// not on Maven Central). Decides from the text and cursor when the popup opens, what the query
// is, and when the popup closes.
package com.otaliastudios.autocomplete;

import android.text.Spannable;

public interface AutocompletePolicy {
    boolean shouldShowPopup(Spannable text, int cursorPos);

    boolean shouldDismissPopup(Spannable text, int cursorPos);

    CharSequence getQuery(Spannable text);

    void onDismiss(Spannable text);
}
