/*
 * Gives typed access to the views of the dialog_searchable_shareview layout, whose root is a
 * CardView. The layout holds an app bar with a toolbar and a search field. It also has two
 * RecyclerViews, one for direct messages and one for groups, and each of these has a heading text
 * and a placeholder layout. inflate creates the view unattached, adds it to the parent only when
 * asked, and hands it to bind. bind resolves the nine children by id in field order and returns a
 * binding only when every one of them is present.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class DialogSearchableShareviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayoutCompat llDirectPlaceholder;

  @NonNull
  public final LinearLayoutCompat llGroupPlaceholder;

  @NonNull
  public final RecyclerView rvDirectMessage;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvDirectMessage;

  @NonNull
  public final PoppinsSemiBoldTextView tvGroup;

  private DialogSearchableShareviewBinding(@NonNull CardView rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull EditText etSearch,
      @NonNull LinearLayoutCompat llDirectPlaceholder,
      @NonNull LinearLayoutCompat llGroupPlaceholder, @NonNull RecyclerView rvDirectMessage,
      @NonNull RecyclerView rvGroup, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvDirectMessage, @NonNull PoppinsSemiBoldTextView tvGroup) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.etSearch = etSearch;
    this.llDirectPlaceholder = llDirectPlaceholder;
    this.llGroupPlaceholder = llGroupPlaceholder;
    this.rvDirectMessage = rvDirectMessage;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
    this.tvDirectMessage = tvDirectMessage;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchableShareviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchableShareviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself, which bind needs; the parent,
    // if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.dialog_searchable_shareview, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchableShareviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the missing view's id in it. For
    // example, if appBarLayout2 is found but etSearch is not, id holds R.id.etSearch and the
    // exception names that view.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llDirectPlaceholder;
      LinearLayoutCompat llDirectPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llDirectPlaceholder == null) {
        break missingId;
      }

      id = R.id.llGroupPlaceholder;
      LinearLayoutCompat llGroupPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llGroupPlaceholder == null) {
        break missingId;
      }

      // The ids here use underscores (rv_direct_message, rv_group), while the fields are camel
      // case; renaming an id in the XML changes the R.id constant this line refers to.
      id = R.id.rv_direct_message;
      RecyclerView rvDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectMessage == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // findChildViewById searches only inside rootView's children, so a toolbar id that is reused
      // in other layouts does not interfere with this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDirectMessage;
      PoppinsSemiBoldTextView tvDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectMessage == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      PoppinsSemiBoldTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root throws
      // ClassCastException.
      return new DialogSearchableShareviewBinding((CardView) rootView, appBarLayout2, etSearch,
          llDirectPlaceholder, llGroupPlaceholder, rvDirectMessage, rvGroup, toolbar,
          tvDirectMessage, tvGroup);
    }
    // The numeric id is converted to its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
