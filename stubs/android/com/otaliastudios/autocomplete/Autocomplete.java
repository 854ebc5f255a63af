// Stand-in for otaliastudios autocomplete's Autocomplete (library not on Maven Central).
// Watches an EditText: when the policy sees a query at the cursor it asks the presenter to filter
// for it and shows the presenter's view in a popup under the field; a picked item goes to the
// callback, and the popup closes when the callback handled it or the query ends.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public class Autocomplete<T> implements TextWatcher {
    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    private final ViewGroup view;
    private boolean blockEvents = false;

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    public static final class Builder<T> {
        private final EditText source;
        private float elevation = 0f;
        private Drawable background;
        private AutocompletePolicy policy;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(float elevation) { this.elevation = elevation; return this; }
        public Builder<T> with(Drawable background) { this.background = background; return this; }
        public Builder<T> with(AutocompletePolicy policy) { this.policy = policy; return this; }
        public Builder<T> with(AutocompletePresenter<T> presenter) { this.presenter = presenter; return this; }
        public Builder<T> with(AutocompleteCallback<T> callback) { this.callback = callback; return this; }

        public Autocomplete<T> build() {
            if (source == null) throw new IllegalArgumentException("An EditText is needed.");
            if (presenter == null) throw new IllegalArgumentException("A presenter is needed.");
            if (policy == null) policy = new CharPolicy('@');
            return new Autocomplete<>(this);
        }
    }

    private Autocomplete(Builder<T> b) {
        source = b.source;
        policy = b.policy;
        presenter = b.presenter;
        callback = b.callback;
        popup = new PopupWindow(source.getContext());
        popup.setElevation(b.elevation);
        if (b.background != null) popup.setBackgroundDrawable(b.background);
        popup.setOutsideTouchable(true);
        popup.setFocusable(false);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOnDismissListener(() -> {
            presenter.onViewHidden();
            if (callback != null) callback.onPopupVisibilityChanged(false);
        });
        presenter.registerClickProvider(item -> {
            Editable text = source.getText();
            boolean handled = callback != null && callback.onPopupItemClicked(text, item);
            if (handled) dismissPopup();
        });
        // The presenter's view (and with it its adapter) is made once, before any query.
        view = presenter.getView();
        source.addTextChangedListener(this);
    }

    public boolean isPopupShowing() { return popup.isShowing(); }

    /** Filters the presenter for the query and shows the popup. */
    public void showPopup(CharSequence query) {
        presenter.onQuery(query);
        if (popup.isShowing()) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        popup.setContentView(view);
        AutocompletePresenter.PopupDimensions dims = presenter.getPopupDimensions();
        popup.setWidth(dims.width == ViewGroup.LayoutParams.MATCH_PARENT ? source.getWidth() : dims.width);
        popup.setHeight(dims.height);
        if (source.getWindowToken() == null) return; // the field is not on screen
        popup.showAsDropDown(source);
        presenter.onViewShown();
        if (callback != null) callback.onPopupVisibilityChanged(true);
    }

    public void dismissPopup() {
        policy.onDismiss(source.getText());
        if (popup.isShowing()) popup.dismiss();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (blockEvents) return;
        blockEvents = true;
        try {
            int cursor = CharPolicy.cursor(s);
            if (policy.shouldShowPopup(s, cursor)) {
                showPopup(policy.getQuery(s));
            } else if (popup.isShowing() && policy.shouldDismissPopup(s, cursor)) {
                dismissPopup();
            }
        } finally {
            blockEvents = false;
        }
    }
}
