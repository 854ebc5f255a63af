package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.pms.R;

/**
 * Data binding base for R.layout.activity_review_settings. ActivityReviewSettingsBindingImpl
 * passes the views in; callers use the static inflate and bind methods.
 */
public abstract class ActivityReviewSettingsBinding extends ViewDataBinding {
    /**
     * The app bar.
     */
    @NonNull
    public final AppBarLayout appBar;
    /**
     * The TabLayout for navigation actions.
     */
    @NonNull
    public final TabLayout tabs;
    /**
     * The toolbar view.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * The TextView displaying the heading title.
     */
    @NonNull
    public final PoppinsSemiBoldTextView tvHeading;
    /**
     * The ViewPager used for displaying tab contents.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Protected constructor for initializing the binding.
     *
     * @param component   The data binding component.
     * @param root        The root view.
     * @param localFields The number of local fields.
     * @param appBar      The AppBarLayout.
     * @param tabs        The TabLayout.
     * @param toolbar     The Toolbar.
     * @param tvHeading   The TextView heading.
     * @param viewPager   The ViewPager.
     */
    protected ActivityReviewSettingsBinding(
            @NonNull Object component,
            @NonNull View root,
            int localFields,
            AppBarLayout appBar,
            TabLayout tabs,
            Toolbar toolbar,
            PoppinsSemiBoldTextView tvHeading,
            ViewPager2 viewPager
    ) {
        // localFields is the number of observed fields. ActivityReviewSettingsBindingImpl passes
        // 0.
        super(component, root, localFields);
        this.appBar = appBar;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvHeading = tvHeading;
        this.viewPager = viewPager;
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, parent, and attach flag.
     *
     * @param inflater     The LayoutInflater.
     * @param parent       The parent ViewGroup.
     * @param attachToRoot If true, attaches to the parent.
     * @return The inflated binding instance.
     */
    @NonNull
    public static ActivityReviewSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Uses the app-wide default component held by DataBindingUtil.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ActivityReviewSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates and binds in one step. Attaching to parent is left to LayoutInflater rather
        // than done by an explicit addView.
        return (ActivityReviewSettingsBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_review_settings,
                parent,
                attachToRoot,
                component
        );
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater The LayoutInflater.
     * @return The inflated binding instance.
     */
    @NonNull
    public static ActivityReviewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ActivityReviewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root gets no layout params from a container.
        return (ActivityReviewSettingsBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_review_settings,
                null,
                false,
                component
        );
    }

    /**
     * Binds the layout to the provided root view.
     *
     * @param view The root view.
     * @return The bound instance.
     */
    @NonNull
    public static ActivityReviewSettingsBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate methods.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ActivityReviewSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells data binding which binding class to create. The cast holds only for
        // a view inflated from R.layout.activity_review_settings.
        return (ActivityReviewSettingsBinding) bind(component, view, R.layout.activity_review_settings);
    }
}
