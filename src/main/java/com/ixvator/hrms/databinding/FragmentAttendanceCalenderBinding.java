/*
 * Declares the handles for the fragment_attendance_calender layout: a CalendarView, a
 * RecyclerView, a SwipeRefreshLayout, a BarChart, an included summary layout binding, and a set of
 * label, count and plain View fields. As with the short-leave binding, this abstract class only
 * stores what the library's concrete subclass passes to the protected constructor. The static
 * inflate and bind methods route everything through the data-binding library, keyed on one layout
 * id. Overloads without a component use DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.ixvator.base.utils.CalendarView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class FragmentAttendanceCalenderBinding extends ViewDataBinding {
    @NonNull
    public final CalendarView cvAttandance;
    @NonNull
    public final RecyclerView rvInsights;
    @NonNull
    public final SwipeRefreshLayout srCalender;
    /**
     * A nested binding for an included layout; the views inside it are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final WidgetAttendanceSummaryLayoutBinding summaryLayout;
    @NonNull
    public final RobotoTextView tvEpoCount;
    @NonNull
    public final RobotoTextView tvEpoLabel;
    @NonNull
    public final RobotoTextView tvIncompleteHourLabel;
    /**
     * Unlike the neighbouring count fields, this one is a PoppinsTextView, so code that handles
     * the counts together cannot assume one text view type.
     */
    @NonNull
    public final PoppinsTextView tvIncompleteHourcount;
    @NonNull
    public final RobotoTextView tvLatePunchInCount;
    @NonNull
    public final RobotoTextView tvLatePunchinLabel;
    @NonNull
    public final RobotoTextView tvMissedPunchOutCount;
    @NonNull
    public final RobotoTextView tvMissedPunchOutLabel;
    @NonNull
    public final RobotoTextView tvMissedPunchinCount;
    @NonNull
    public final RobotoTextView tvMissedPunchinLabel;
    /**
     * The four vw fields are typed as plain View, so only base View methods are available on them.
     */
    @NonNull
    public final View vwIncomleteHour;
    @NonNull
    public final View vwLatePunchIn;
    @NonNull
    public final View vwMissedPunchIn;
    @NonNull
    public final View vwMissedPunchOut;
    /**
     * A chart view from the imported charting library; this binding holds the reference and sets
     * no data on it.
     */
    @NonNull
    public final BarChart workingHourchart;
    /**
     * Only subclasses or same-package code can call this. Every view argument is stored unchanged
     * in its final field, so the references stay fixed for the binding's life.
     */
    protected FragmentAttendanceCalenderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CalendarView cvAttandance, RecyclerView rvInsights,
            SwipeRefreshLayout srCalender, WidgetAttendanceSummaryLayoutBinding summaryLayout,
            RobotoTextView tvEpoCount, RobotoTextView tvEpoLabel,
            RobotoTextView tvIncompleteHourLabel, PoppinsTextView tvIncompleteHourcount,
            RobotoTextView tvLatePunchInCount, RobotoTextView tvLatePunchinLabel,
            RobotoTextView tvMissedPunchOutCount, RobotoTextView tvMissedPunchOutLabel,
            RobotoTextView tvMissedPunchinCount, RobotoTextView tvMissedPunchinLabel, View vwIncomleteHour,
            View vwLatePunchIn, View vwMissedPunchIn, View vwMissedPunchOut,
            BarChart workingHourchart) {
        // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
        // supplies its value.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvAttandance = cvAttandance;
        this.rvInsights = rvInsights;
        this.srCalender = srCalender;
        this.summaryLayout = summaryLayout;
        this.tvEpoCount = tvEpoCount;
        this.tvEpoLabel = tvEpoLabel;
        this.tvIncompleteHourLabel = tvIncompleteHourLabel;
        this.tvIncompleteHourcount = tvIncompleteHourcount;
        this.tvLatePunchInCount = tvLatePunchInCount;
        this.tvLatePunchinLabel = tvLatePunchinLabel;
        this.tvMissedPunchOutCount = tvMissedPunchOutCount;
        this.tvMissedPunchOutLabel = tvMissedPunchOutLabel;
        this.tvMissedPunchinCount = tvMissedPunchinCount;
        this.tvMissedPunchinLabel = tvMissedPunchinLabel;
        this.vwIncomleteHour = vwIncomleteHour;
        this.vwLatePunchIn = vwLatePunchIn;
        this.vwMissedPunchIn = vwMissedPunchIn;
        this.vwMissedPunchOut = vwMissedPunchOut;
        this.workingHourchart = workingHourchart;
    }

    @NonNull
    public static FragmentAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root with the default component. attachToRoot decides whether the tree is
        // added to root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload produces a binding over the same
        // tree.
        return ViewDataBinding.<FragmentAttendanceCalenderBinding>inflateInternal(inflater, R.layout.fragment_attendance_calender, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller receives a detached tree to place itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with a false attach flag keeps the tree unattached, matching the
        // single-argument overload.
        return ViewDataBinding.<FragmentAttendanceCalenderBinding>inflateInternal(inflater, R.layout.fragment_attendance_calender, null, false, component);
    }

    public static FragmentAttendanceCalenderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAttendanceCalenderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library's bind is keyed by the layout id, and the returned ViewDataBinding is
        // narrowed to this type by the cast.
        return (FragmentAttendanceCalenderBinding)bind(component, view, R.layout.fragment_attendance_calender);
    }
}
