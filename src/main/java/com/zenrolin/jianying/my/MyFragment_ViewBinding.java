/*
 * Connects MyFragment to the views in its inflated layout. The constructor looks up each required
 * view in the source tree and stores nine of them in the fragment's fields. It also attaches a
 * debouncing click listener to eighteen views, and all of them forward to the fragment's single
 * onViewClick handler, which must tell them apart by view id. Each clicked view is kept in a field
 * of this binder so that unbind can later detach its listener. unbind reverses the binding once
 * and throws if it is called again.
 */
package com.zenrolin.jianying.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meijvd.meijianjie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, and that null also marks the binder
   * as already unbound.
   */
  public MyFragment target;

  /**
   * These view fields exist only so unbind can remove the click listener set on each one. The
   * fragment keeps its own typed references to some of the same views.
   */
  public View ivHeadView;

  public View tvNameView;

  public View ivLoginView;

  public View draftBoxView;

  public View vipView;

  public View parameterConfigurationView;

  public View contactCustomerView;

  public View llHeadView;

  public View settingView;

  public View shareView;

  public View feedbackView;

  public View ivToVipView;

  public View flDraftPushView;

  public View flDraftBoxView;

  public View tvCgView;

  public View tvClearView;

  public View tvJcView;

  public View tvScView;

  /**
   * Must run on the main thread, with source being the root of the fragment's inflated layout.
   * Every lookup is required: if an id is absent, the ButterKnife helper throws an
   * IllegalStateException whose message includes the quoted description. Removing a view from the
   * layout therefore makes binding fail at runtime instead of leaving a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast to the
    // field's type. castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The anonymous listener captures the fragment. DebouncingOnClickListener ignores a click that
    // arrives before the previous click's re-enable has run on the main thread, so a fast double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This id is taken from a different module's R class than most lookups here, but it must still
    // match a view inside this fragment's layout or the lookup throws.
    view = Utils.findRequiredView(source, com.vesdk.pro.R.id.tvName, "field 'tvName' and method 'onViewClick'");
    target.tvName = Utils.castView(view, com.vesdk.pro.R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views are found and cast in one call and get no click listener.
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLogin, "field 'ivLogin' and method 'onViewClick'");
    target.ivLogin = Utils.castView(view, R.id.ivLogin, "field 'ivLogin'", ImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvLookVip = Utils.findRequiredViewAsType(source, R.id.tvLookVip, "field 'tvLookVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.draft_box, "field 'draft_box' and method 'onViewClick'");
    target.draft_box = Utils.castView(view, R.id.draft_box, "field 'draft_box'", TextView.class);
    draftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.draft_push = Utils.findRequiredViewAsType(source, R.id.draft_push, "field 'draft_push'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // Bound as a plain View, so its widget type is never checked; its id also comes from another
    // library's R class.
    target.back = Utils.findRequiredView(source, androidx.camera.view.R.id.back, "field 'back'");
    // From here on, the views are click targets only. The fragment has no field for them, so the
    // binder's field is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.vip, "method 'onViewClick'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parameter_configuration, "method 'onViewClick'");
    parameterConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_customer, "method 'onViewClick'");
    contactCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHead, "method 'onViewClick'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_vip, "method 'onViewClick'");
    ivToVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draft_push, "method 'onViewClick'");
    flDraftPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_draft_box, "method 'onViewClick'");
    flDraftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCg, "method 'onViewClick'");
    tvCgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJc, "method 'onViewClick'");
    tvJcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSc, "method 'onViewClick'");
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Detaches the fragment from its views. Clearing the fragment's view fields lets the old view
   * tree be collected. Removing each listener stops the views from reaching the fragment through
   * the captured reference. A second call throws, because target is nulled before any clearing and
   * checked on entry.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvVipTime = null;
    target.ivLogin = null;
    target.tvLookVip = null;
    target.draft_box = null;
    target.draft_push = null;
    target.tvCacheSize = null;
    target.back = null;

    // None of these fields can be null here, because the constructor either assigned each one or
    // threw before finishing.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    draftBoxView.setOnClickListener(null);
    draftBoxView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    parameterConfigurationView.setOnClickListener(null);
    parameterConfigurationView = null;
    contactCustomerView.setOnClickListener(null);
    contactCustomerView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    ivToVipView.setOnClickListener(null);
    ivToVipView = null;
    flDraftPushView.setOnClickListener(null);
    flDraftPushView = null;
    flDraftBoxView.setOnClickListener(null);
    flDraftBoxView = null;
    tvCgView.setOnClickListener(null);
    tvCgView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvJcView.setOnClickListener(null);
    tvJcView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
  }
}
