/*
 * Connects SettingActivity to its layout. The constructor fills five view fields of the activity
 * and gives ten views a debouncing click listener that forwards to OnViewClick; these are the same
 * ids listed in that method's click annotation. The clicked views are also kept here so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.zenrolin.jianying.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meijvd.meijianjie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and relies on that null to reject a second
   * call.
   */
  public SettingActivity target;

  public View tvClearView;

  public View btnOutLoginView;

  public View marketView;

  public View btnLeftView;

  public View privacyView;

  public View complaintsView;

  public View agreementView;

  public View zhuxiaoView;

  public View shareView;

  public View contactCustomerView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'OnViewClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", RelativeLayout.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOutLogin, "field 'btnOutLogin' and method 'OnViewClick'");
    // The activity declares this field as a plain View, so the found view is stored without a
    // cast.
    target.btnOutLogin = view;
    btnOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market, "field 'tv_market' and method 'OnViewClick'");
    target.tv_market = view;
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    // Click-only views: the activity keeps no field for them, so this binder's field is the only
    // handle unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'OnViewClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'OnViewClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaints, "method 'OnViewClick'");
    complaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'OnViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'OnViewClick'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'OnViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer, "method 'OnViewClick'");
    contactCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
  }

  /**
   * Nulls the activity's five view fields, then removes every listener. The listeners capture the
   * activity, so leaving them in place would keep it reachable from the views. Throws if the
   * bindings were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheSize = null;
    target.tvVersion = null;
    target.tvClear = null;
    target.btnOutLogin = null;
    target.tv_market = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnOutLoginView.setOnClickListener(null);
    btnOutLoginView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    complaintsView.setOnClickListener(null);
    complaintsView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    contactCustomerView.setOnClickListener(null);
    contactCustomerView = null;
  }
}
