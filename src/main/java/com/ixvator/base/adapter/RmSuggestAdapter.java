package com.ixvator.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.ixvator.base.pojo.tribe.TribeEmployeesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The list lives in mlistData rather than in ArrayAdapter's own storage, so getCount and getItem
 * are overridden to read from it.
 */
public class RmSuggestAdapter extends ArrayAdapter<String> implements Filterable {
    private List<TribeEmployeesItem> mlistData = new ArrayList<>();

    public RmSuggestAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    /**
     * Replaces the whole contents in place; a null list throws from addAll after the old entries
     * are already cleared.
     */
    public void setData(List<TribeEmployeesItem> arrayList) {
        mlistData.clear();
        mlistData.addAll(arrayList);
    }

    @Override
    public int getCount() {

        return mlistData.size();
    }

    @Override
    public String getItem(int position) {
        return mlistData.get(position).getEMPLOYEENAME();
    }
    public String getObject(int position) {
        return mlistData.get(position).getEMPLOYEENAME();
    }
    public TribeEmployeesItem getEMployee(int position) {
        return mlistData.get(position);
    }
    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves count at 0, which publishResults treats as
                // invalidation.
                if (constraint != null) {
                    results.values = mlistData;
                    results.count = mlistData.size();

                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A count of 0, from an empty list or a null constraint, invalidates the dropdown
                // instead of refreshing it.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }


            }
        };

    }

}
