/*
 * Shows a list of attendance types as RecyclerView rows, each row holding the type's name next to
 * a rounded swatch filled with that type's color. onCreateViewHolder inflates row_color_detail,
 * and the ViewHolder looks up its two child views once. onBindViewHolder then reads the entry at
 * the bound position and paints the swatch. The adapter keeps the caller's list by reference, so
 * rows show whatever that list holds at bind time.
 */
package com.ixvator.base.adapter;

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
import com.ixvator.base.R;
import com.ixvator.base.pojo.AttendanceTypeDetailPojo;
import com.ixvator.base.utils.CommonUtils;

import java.util.List;

public class CalenderColorAdapter extends RecyclerView.Adapter<CalenderColorAdapter.ViewHolder>{

   private List<AttendanceTypeDetailPojo> actions;
    private Context context;

    public CalenderColorAdapter(Context context, List<AttendanceTypeDetailPojo> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public CalenderColorAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_color_detail, viewGroup, false);
        return new CalenderColorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CalenderColorAdapter.ViewHolder viewHolder, int pos) {


        viewHolder.tvName.setText(actions.get(pos).getType());
        // The corner radius is read from a dimension resource and is already converted to pixels.
        // A new drawable is built on every bind, so recycled rows never share fill state.
        float cornerSize = context.getResources().getDimension(R.dimen._30sdp);
        ShapeAppearanceModel shapeAppearanceModel;
        shapeAppearanceModel = new ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED,cornerSize).build();

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry's color must be a valid color string such as "#RRGGBB". The parsed color and the
        // entry's opacity pass through CommonUtils.INSTANCE.lighter before becoming the fill.
        shapeDrawable.setFillColor(ColorStateList.valueOf(CommonUtils.INSTANCE.lighter(Color.parseColor(actions.get(pos).getColor()), actions.get(pos).getOpacity())));

        ViewCompat.setBackground(viewHolder.vwColor,shapeDrawable);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so the adapter can be attached before
        // data arrives.
        return actions != null ? actions.size() : 0;
    }

    /**
     * Holds the row's views once they have been found, so binding a recycled row does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private LinearLayoutCompat vwColor;

        ViewHolder(View itemView) {
            super(itemView);
            findId(itemView);
        }

        private void findId(View itemView) {
            tvName = itemView.findViewById(R.id.tv_color_detail);
            vwColor = itemView.findViewById(R.id.vw_color);
        }
    }
}
