package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * Views of the finance overview: year picker, month pager with its arrows, download and view-all buttons, quick links and the empty state.
 */
public abstract class FragmentFinanceOverviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDownload;

  @NonNull
  public final android.widget.TextView btnViewAll;

  @NonNull
  public final com.google.android.material.card.MaterialCardView crdQuickLink;

  @NonNull
  public final android.widget.ImageView decrementMonth;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupDataView;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupNoDataView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView incrementMonth;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuickLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spYear;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvQuickLinks;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpSalaryDetail;

  protected FragmentFinanceOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDownload,
      android.widget.TextView btnViewAll,
      com.google.android.material.card.MaterialCardView crdQuickLink,
      android.widget.ImageView decrementMonth,
      androidx.constraintlayout.widget.Group groupDataView,
      androidx.constraintlayout.widget.Group groupNoDataView,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ImageView incrementMonth,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView rvQuickLink,
      androidx.appcompat.widget.AppCompatSpinner spYear,
      android.widget.TextView tvNoData,
      android.widget.TextView tvQuickLinks,
      androidx.viewpager2.widget.ViewPager2 vpSalaryDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnViewAll = btnViewAll;
    this.crdQuickLink = crdQuickLink;
    this.decrementMonth = decrementMonth;
    this.groupDataView = groupDataView;
    this.groupNoDataView = groupNoDataView;
    this.guideline = guideline;
    this.incrementMonth = incrementMonth;
    this.progressBar = progressBar;
    this.rvQuickLink = rvQuickLink;
    this.spYear = spYear;
    this.tvNoData = tvNoData;
    this.tvQuickLinks = tvQuickLinks;
    this.vpSalaryDetail = vpSalaryDetail;
  }

  @NonNull
  public static FragmentFinanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceOverviewBinding>inflateInternal(inflater, R.layout.fragment_finance_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinanceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceOverviewBinding>inflateInternal(inflater, R.layout.fragment_finance_overview, null, false, component);
  }

  public static FragmentFinanceOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFinanceOverviewBinding)bind(component, view, R.layout.fragment_finance_overview);
  }
}
