// Stand-in for multispinnerfilter's SingleSpinnerSearch (library served only by JitPack).
// Picks one item: tapping a row selects it (and only it), closes the list and tells the listener;
// "Clear" unselects all and calls onClear.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.List;

public class SingleSpinnerSearch extends SearchSpinnerBase {
    private SingleSpinnerListener listener;

    public SingleSpinnerSearch(Context context) { super(context); }
    public SingleSpinnerSearch(Context context, AttributeSet attrs) { super(context, attrs); }
    public SingleSpinnerSearch(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setItems(List<KeyPairBoolData> items, SingleSpinnerListener listener) {
        this.listener = listener;
        setItemList(items);
    }

    /** Selects the item and reports it, as a tap on its row does. */
    public void select(KeyPairBoolData item) {
        for (KeyPairBoolData d : items) d.setSelected(d == item);
        showText();
        dismissDialog();
        if (listener != null) listener.onItemsSelected(item);
    }

    @Override
    public void clear() {
        super.clear();
        dismissDialog();
        if (listener != null) listener.onClear();
    }

    @Override
    protected void bindList() {
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, shown));
        listView.setOnItemClickListener((parent, view, position, id) -> select(shown.get(position)));
    }

    @Override
    protected void configureDialog(AlertDialog.Builder builder) {
        builder.setNegativeButton("Clear", (d, w) -> clear());
    }
}
