// Stand-in for otaliastudios autocomplete's AutocompleteCallback (library not on Maven Central).
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {
    /** Returns true when the click was handled; the popup then closes. */
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
