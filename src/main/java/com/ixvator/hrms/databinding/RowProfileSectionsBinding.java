/*
 * Declares the bindable form of the profile-section row. It has typed fields for the edit icon,
 * the view-mode and action containers, the field list and two buttons, plus a bindable name. The
 * concrete subclass implements setName and writes the name into the layout. Every inflate and bind
 * path here leads into the library with this row's layout id. Overloads without a component fall
 * back to the default component from DataBindingUtil.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvator.hrms.R;

public abstract class RowProfileSectionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancelSection;

  @NonNull
  public final MaterialButton btnSaveSection;

  @NonNull
  public final ImageView ibEdit;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llViewMode;

  @NonNull
  public final RecyclerView rvFeilds;

  /**
   * Backing value for the name variable; getName returns it as stored, null included, until
   * setName replaces it.
   */
  @Bindable
  protected String mName;

  /**
   * _localFieldCount is passed on to the base class, which uses it to size its tracking of
   * observed fields.
   */
  protected RowProfileSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancelSection, MaterialButton btnSaveSection, ImageView ibEdit,
      LinearLayout llActions, LinearLayout llViewMode, RecyclerView rvFeilds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSection = btnCancelSection;
    this.btnSaveSection = btnSaveSection;
    this.ibEdit = ibEdit;
    this.llActions = llActions;
    this.llViewMode = llViewMode;
    this.rvFeilds = rvFeilds;
  }

  /**
   * Implemented by the concrete subclass, which stores the value, marks it dirty and requests a
   * rebind instead of updating the text at once.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static RowProfileSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProfileSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; when root is given it also
    // supplies layout params.
    return ViewDataBinding.<RowProfileSectionsBinding>inflateInternal(inflater, R.layout.row_profile_sections, root, attachToRoot, component);
  }

  @NonNull
  public static RowProfileSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProfileSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached and without parent layout
    // params.
    return ViewDataBinding.<RowProfileSectionsBinding>inflateInternal(inflater, R.layout.row_profile_sections, null, false, component);
  }

  public static RowProfileSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProfileSectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_profile_sections, whose layout id
    // is passed so the library can build the matching binding.
    return (RowProfileSectionsBinding)bind(component, view, R.layout.row_profile_sections);
  }
}
