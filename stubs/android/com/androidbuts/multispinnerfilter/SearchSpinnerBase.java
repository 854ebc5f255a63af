// Stand-in for the common part of multispinnerfilter's searchable spinners (library served only
// by JitPack). The spinner shows the selected names; a tap opens a dialog listing the items, with
// a search box that filters them by name and an empty-list title when nothing matches. The item
// list given to setItems is kept (not copied), so callers may refill it in place.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class SearchSpinnerBase extends AppCompatSpinner {
    protected List<KeyPairBoolData> items = new ArrayList<>();
    protected final List<KeyPairBoolData> shown = new ArrayList<>();
    private boolean searchEnabled = true;
    private String searchHint = "Type to search";
    private String emptyTitle = "Not Found!";
    private String hintText = "";
    protected AlertDialog dialog;
    protected ListView listView;
    private TextView emptyView;

    public SearchSpinnerBase(Context context) {
        super(context);
        showText();
    }

    public SearchSpinnerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        showText();
    }

    public SearchSpinnerBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        showText();
    }

    public void setSearchEnabled(boolean enabled) { searchEnabled = enabled; }
    public boolean isSearchEnabled() { return searchEnabled; }
    public void setSearchHint(String hint) { searchHint = hint; }
    public void setEmptyTitle(String title) { emptyTitle = title; }
    public void setHintText(String hint) { hintText = hint == null ? "" : hint; showText(); }

    /** The items currently selected, in list order. */
    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> out = new ArrayList<>();
        for (KeyPairBoolData d : items) if (d.isSelected()) out.add(d);
        return out;
    }

    /** Unselects every item. */
    public void clear() {
        for (KeyPairBoolData d : items) d.setSelected(false);
        showText();
    }

    protected void setItemList(List<KeyPairBoolData> list) {
        items = list == null ? new ArrayList<KeyPairBoolData>() : list;
        showText();
    }

    /** Writes the selected names (comma separated) into the spinner's own view. */
    protected void showText() {
        StringBuilder sb = new StringBuilder();
        for (KeyPairBoolData d : items) {
            if (!d.isSelected()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(d.getName());
        }
        String text = sb.length() > 0 ? sb.toString() : hintText;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text});
        setAdapter(adapter);
    }

    /** Items whose name contains the query, case ignored. */
    protected void filter(String query) {
        shown.clear();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (KeyPairBoolData d : items) {
            String n = d.getName() == null ? "" : d.getName().toLowerCase(Locale.ROOT);
            if (q.isEmpty() || n.contains(q)) shown.add(d);
        }
        bindList();
        if (emptyView != null) emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected abstract void bindList();

    protected abstract void configureDialog(AlertDialog.Builder builder);

    @Override
    public boolean performClick() {
        if (!isEnabled()) return false;
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        if (searchEnabled) {
            EditText search = new EditText(context);
            search.setHint(searchHint);
            search.setSingleLine(true);
            search.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { filter(s.toString()); }
                @Override public void afterTextChanged(Editable s) { }
            });
            box.addView(search);
        }
        emptyView = new TextView(context);
        emptyView.setText(emptyTitle);
        emptyView.setPadding(0, pad / 2, 0, pad / 2);
        box.addView(emptyView);
        listView = new ListView(context);
        box.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        filter("");
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(box);
        configureDialog(builder);
        dialog = builder.create();
        dialog.show();
        return true;
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissDialog();
        super.onDetachedFromWindow();
    }
}
