/*
 * Holds typed references to the views of the activity_one_to_one_list layout: an app bar with a
 * toolbar and tabs, a ViewPager2 and a submit button. The inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind looks up each child by id and builds the
 * holder only when every one is found. The root ConstraintLayout is returned by getRoot and is
 * also exposed as main.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.pms.R;

public final class ActivityOneToOneListBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The app bar.
     */
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Submit button.
     */
    @NonNull
    public final Button btnSubmit;
    /**
     * The main container.
     */
    @NonNull
    public final ConstraintLayout main;
    /**
     * The tab layout.
     */
    @NonNull
    public final TabLayout tabs;
    /**
     * The toolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * The view pager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is private, so instances come only from bind, which passes in views it has
     * already checked for null.
     */
    private ActivityOneToOneListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull Button btnSubmit,
            @NonNull ConstraintLayout main,
            @NonNull TabLayout tabs,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.main = main;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneToOneListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params declared on the root are
        // not generated against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneToOneListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, and attaching is done by hand below. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.activity_one_to_one_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so the returned holder refers to the same view that was
        // added to the parent.
        return bind(view);
    }

    @NonNull
    public static ActivityOneToOneListBinding bind(@NonNull View rootView) {
        // id is declared outside the nested lookups so that, when the chain stops, the throw at
        // the end reports the first view that was not found. For example, if tabs is missing, id
        // still holds R.id.tabs.
        int id;
        id = R.id.app_bar;
        // findChildViewById searches the descendants of rootView. Lookups run in the order
        // app_bar, btn_submit, tabs, toolbar, view_pager, and each runs only if the earlier ones
        // succeeded.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                // main is not looked up: it is the root itself, cast to ConstraintLayout, so a
                // root of any other type fails here with ClassCastException.
                ConstraintLayout main = (ConstraintLayout) rootView;

                id = R.id.tabs;
                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            return new ActivityOneToOneListBinding(
                                    (ConstraintLayout) rootView,
                                    appBar,
                                    btnSubmit,
                                    main,
                                    tabs,
                                    toolbar,
                                    viewPager
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message ends with the resource name of the
        // id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
