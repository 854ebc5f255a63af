/*
 * Gives typed access to the card and image views of the row_tribe_share_file layout, along with
 * static factories that either inflate that layout or attach to a view that already exists. The
 * factories without a component argument fetch the default binding component and forward to the
 * deprecated overloads. Those overloads pass the fixed layout id to ViewDataBinding. A concrete
 * subclass supplies both views through the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowTribeShareFileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView crdImage;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivImage;

    protected RowTribeShareFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView crdImage
        , com.google.android.material.imageview.ShapeableImageView ivImage
    ) {
        // The superclass keeps the root view and the number of observable fields it must track.
        // The view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.crdImage = crdImage;
        this.ivImage = ivImage;
    }

    @NonNull
    public static RowTribeShareFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowTribeShareFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root parent supplies layout params for the inflated card. When attachToRoot is true,
        // the card is also added to that parent.
        return ViewDataBinding.<RowTribeShareFileBinding>inflateInternal(inflater, R.layout.row_tribe_share_file, root, attachToRoot, component);
    }

    @NonNull
    public static RowTribeShareFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowTribeShareFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root has no parent layout params until some
        // container adds it.
        return ViewDataBinding.<RowTribeShareFileBinding>inflateInternal(inflater, R.layout.row_tribe_share_file, null, false, component);
    }

    public static RowTribeShareFileBinding bind(@NonNull View view) {
        // Attaches to an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTribeShareFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_tribe_share_file. A view from another
        // layout yields a binding of a different class.
        return (RowTribeShareFileBinding)bind(component, view, R.layout.row_tribe_share_file);
    }
}
