// Stand-in for multispinnerfilter's MultiSpinnerSearch (library served only by JitPack).
// Picks several items: rows are checkboxes; "OK" hands the listener the whole item list with the
// new selection, "Clear All" unselects everything.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class MultiSpinnerSearch extends SearchSpinnerBase {
    private MultiSpinnerListener listener;

    public MultiSpinnerSearch(Context context) { super(context); }
    public MultiSpinnerSearch(Context context, AttributeSet attrs) { super(context, attrs); }
    public MultiSpinnerSearch(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setItems(List<KeyPairBoolData> items, MultiSpinnerListener listener) {
        this.listener = listener;
        setItemList(items);
    }

    /** Reports the current selection to the listener, as "OK" does. */
    public void confirm() {
        showText();
        dismissDialog();
        if (listener != null) listener.onItemsSelected(items);
    }

    @Override
    protected void bindList() {
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, shown));
        for (int i = 0; i < shown.size(); i++) listView.setItemChecked(i, shown.get(i).isSelected());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            KeyPairBoolData d = shown.get(position);
            d.setSelected(!d.isSelected());
            listView.setItemChecked(position, d.isSelected());
        });
    }

    @Override
    protected void configureDialog(AlertDialog.Builder builder) {
        builder.setPositiveButton(android.R.string.ok, (d, w) -> confirm());
        builder.setNegativeButton("Clear All", (d, w) -> {
            clear();
            confirm();
        });
    }
}
