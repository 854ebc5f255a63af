package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

/**
 * Data binding base for R.layout.activity_reviews. ActivityReviewsBindingImpl passes in the views
 * from its slot array.
 */
public abstract class ActivityReviewsBinding extends ViewDataBinding {
    /**
     * The app bar.
     */
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Group of chips.
     */
    @NonNull
    public final ChipGroup chipGroup;
    /**
     * Card for filters.
     */
    @NonNull
    public final CardView clFilters;
    /**
     * Horizontal scroll view for chips.
     */
    @NonNull
    public final HorizontalScrollView hsvChips;
    /**
     * Filter text view.
     */
    @NonNull
    public final RobotoTextView spFilter;
    /**
     * Tab layout.
     */
    @NonNull
    public final TabLayout tabs;
    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Heading text view.
     */
    @NonNull
    public final PoppinsSemiBoldTextView tvHeading;
    /**
     * Plain view with ID {@code view1}.
     */
    @NonNull
    public final View view1;
    /**
     * View pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Protected constructor for data binding.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  The number of local fields.
     * @param appBar           The app bar layout.
     * @param chipGroup        The chip group.
     * @param clFilters        Card for filters.
     * @param hsvChips         Horizontal scroll view for chips.
     * @param spFilter         Filter text view.
     * @param tabs             Tab layout.
     * @param toolbar          Toolbar.
     * @param tvHeading        Heading text view.
     * @param view1            Plain view with ID {@code view1}.
     * @param viewPager        View pager.
     */
    protected ActivityReviewsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            ChipGroup chipGroup,
            CardView clFilters,
            HorizontalScrollView hsvChips,
            RobotoTextView spFilter,
            TabLayout tabs,
            Toolbar toolbar,
            PoppinsSemiBoldTextView tvHeading,
            View view1,
            ViewPager2 viewPager
    ) {
        // localFieldCount is the number of observed fields. ActivityReviewsBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.chipGroup = chipGroup;
        this.clFilters = clFilters;
        this.hsvChips = hsvChips;
        this.spFilter = spFilter;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvHeading = tvHeading;
        this.view1 = view1;
        this.viewPager = viewPager;
    }

    /**
     * Inflates the layout with a parent container.
     *
     * @param inflater     Layout inflater.
     * @param parent       Parent view.
     * @param attachToRoot Whether to attach to root.
     * @return The inflated binding instance.
     */
    @NonNull
    public static ActivityReviewsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Uses the app-wide default component held by DataBindingUtil.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent container.
     *
     * @param inflater Layout inflater.
     * @return The inflated binding instance.
     */
    @NonNull
    public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated method for inflating with a DataBinding component.
     */
    @Deprecated
    @NonNull
    public static ActivityReviewsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates and binds in one step. Attaching to parent is left to LayoutInflater, not done
        // by an explicit addView.
        return (ActivityReviewsBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_reviews, parent, attachToRoot, component
        );
    }

    /**
     * Deprecated method for inflating with a DataBinding component and no parent.
     */
    @Deprecated
    @NonNull
    public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root gets no layout params from a container.
        return (ActivityReviewsBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_reviews, null, false, component
        );
    }

    /**
     * Binds the layout to an existing view.
     *
     * @param view The root view.
     * @return The bound binding instance.
     */
    @NonNull
    public static ActivityReviewsBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate methods.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated method for binding with a DataBinding component.
     */
    @Deprecated
    @NonNull
    public static ActivityReviewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells data binding which binding class to create. The cast holds only for
        // a view inflated from R.layout.activity_reviews.
        return (ActivityReviewsBinding) bind(component, view, R.layout.activity_reviews);
    }
}
