/*
 * Shows one row per attendance-type entry: a label with the entry's type, and a view filled with
 * the entry's colour as a rounded shape. Rows are inflated from row_color_detail, and each
 * ViewHolder looks up its two views once, when it is created. Every call to onBindViewHolder
 * builds a new shape drawable from the entry at that position. The list is kept by reference, so
 * the row count always follows its current size.
 */
package com.ixvator.hrms.adapters.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ixvator.hrms.R;
import com.ixvator.hrms.pojo.AttendanceTypeDetailPojo;

import java.util.List;

public class CalenderColorAdapter extends RecyclerView.Adapter<CalenderColorAdapter.ViewHolder> {

    private List<AttendanceTypeDetailPojo> actions;
    private Context context;

    public CalenderColorAdapter(Context context, List<AttendanceTypeDetailPojo> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_color_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The label comes straight from the entry's type, so a null type shows an empty label.
        viewHolder.tvName.setText(actions.get(position).getType());

        // getDimension returns pixels for the current screen. Every corner gets this same radius,
        // so the colour view becomes a pill or circle once its height is no more than twice the
        // radius.
        float dimen = context.getResources().getDimension(R.dimen._30sdp);

        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, dimen)
                .build();

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name. Any other string
        // throws IllegalArgumentException and stops the bind.
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor(actions.get(position).getColor())));
        // This replaces any background the layout set on the view, and a fresh drawable is used
        // for each bind so recycled rows never share one.
        ViewCompat.setBackground(viewHolder.vwColor, shapeDrawable);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and the null list is
        // never read.
        return actions != null ? actions.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat vwColor;
        private TextView tvName;

        ViewHolder(final View itemView) {
            super(itemView);
            findId(itemView);
        }

        /**
         * The ids are looked up once per holder, not on every bind.
         */
        private void findId(View itemView) {
            tvName = itemView.findViewById(R.id.tv_color_detail);
            vwColor = itemView.findViewById(R.id.vw_color);
        }
    }
}
