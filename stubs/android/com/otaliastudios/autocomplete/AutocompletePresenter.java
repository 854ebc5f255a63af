// Stand-in for otaliastudios autocomplete's AutocompletePresenter (library not on Maven Central).
// Owns the view shown in the popup, filters it for each query and reports picked items.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AutocompletePresenter<T> {
    private final Context context;
    private ClickProvider<T> clicks;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    /** Popup size in pixels (or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT). */
    public static class PopupDimensions {
        public int width = ViewGroup.LayoutParams.MATCH_PARENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    interface ClickProvider<T> {
        void click(T item);
    }

    public final Context getContext() { return context; }

    public PopupDimensions getPopupDimensions() { return new PopupDimensions(); }

    protected abstract ViewGroup getView();

    protected abstract void onQuery(CharSequence query);

    protected void onViewShown() { }

    protected void onViewHidden() { }

    void registerClickProvider(ClickProvider<T> provider) { clicks = provider; }

    /** Hands a picked item to the Autocomplete that shows this presenter. */
    protected final void dispatchClick(T item) {
        if (clicks != null) clicks.click(item);
    }
}
