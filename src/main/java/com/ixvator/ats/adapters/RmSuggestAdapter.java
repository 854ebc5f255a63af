/*
 * Supplies TribeEmployeesItem suggestions from its own list, which setData refills; getCount,
 * getItem and the position lookups all read that list, not the ArrayAdapter's internal storage.
 * The filter passes the whole list through unchanged for any non-null text.
 */
package com.ixvator.ats.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.ixvator.base.pojo.tribe.TribeEmployeesItem;

import java.util.ArrayList;
import java.util.List;

public class RmSuggestAdapter extends ArrayAdapter<TribeEmployeesItem> implements Filterable {

    private List<TribeEmployeesItem> mlistData = new ArrayList<>();

    public RmSuggestAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Clears and then copies into the same list object that filter results point to; nothing is
     * redrawn until the filter publishes.
     */
    public void setData(List<TribeEmployeesItem> data) {
        mlistData.clear();
        mlistData.addAll(data);
    }


    @Override
    public int getCount() {
        return mlistData.size();
    }

    @Override
    public TribeEmployeesItem getItem(int position) {
        return mlistData.get(position);
    }

    public String getObject(int position) {
        return mlistData.get(position).getEMPLOYEENAME();
    }

    public TribeEmployeesItem getEMployee(int position) {
        return mlistData.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, so publishResults invalidates; with any
                // text and three items, count is 3 and the rows refresh.
                if (constraint != null) {
                    filterResults.values = mlistData;
                    filterResults.count = mlistData.size();
                }
                    return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0)
                    notifyDataSetChanged();
                else
                    notifyDataSetInvalidated();
            }
        };
    }
}
