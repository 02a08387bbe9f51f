/*
 * Hand-wired ButterKnife binding for AboutActivity. The constructor looks up each required view in
 * source, assigns the activity's four text fields, and attaches a debouncing click listener to
 * seven views that all forward to OnViewClick. Those view references are kept in fields so unbind
 * can detach the listeners and drop the activity reference. A missing or wrongly typed view makes
 * construction throw, and unbind may run only once.
 */
package com.zenrolin.jianying.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meijvd.meijianjie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared flag.
   */
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source; castView throws likewise when the view is not a TextView.
    View tvQQ = Utils.findRequiredView(source, R.id.tv_qq,  "field 'tvQQ' and method 'OnViewClick'");
    target.tvQQ = Utils.castView(tvQQ, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    // Kept so unbind can clear this listener, since the local variable goes out of scope when the
    // constructor ends.
    qqView = tvQQ;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap reaches OnViewClick once.
    tvQQ.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    View tvWx = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'OnViewClick'");
    target.tv_wx = Utils.castView(tvWx, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    wxView= tvWx;
    tvWx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    View tvWxLianxi =  Utils.findRequiredView(source, R.id.tv_wx_lianxi, "field 'tv_wx_lianxi' and method 'OnViewClick'");
    target.tv_wx_lianxi = Utils.castView(tvWxLianxi, R.id.tv_wx_lianxi, "field 'tv_wx_lianxi'", TextView.class);
    wxLianxiView = tvWxLianxi;
    tvWxLianxi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });

    // btnLeft, tv_privacy, tv_complaints and tv_agreement only get listeners; the activity has no
    // fields for them.
    View btnLeft =Utils.findRequiredView(source, R.id.btnLeft, "method 'OnViewClick'");
    btnLeftView = btnLeft;
    btnLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    View tvPrivacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'OnViewClick'");
    privacyView = tvPrivacy;
    tvPrivacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    View tvComplaints = Utils.findRequiredView(source, R.id.tv_complaints, "method 'OnViewClick'");
    complaintsView = tvComplaints;
    tvComplaints.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    View tvAgreement = Utils.findRequiredView(source, R.id.tv_agreement,  "method 'OnViewClick'");
    agreementView = tvAgreement;
    tvAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
  }
  /**
   * Set only in the constructor; unbind dereferences each one, so it relies on the constructor
   * having finished.
   */
  public View qqView;
  public View wxView;
  public View wxLianxiView;
  public View btnLeftView;
  public View privacyView;
  public View complaintsView;
  public View agreementView;
  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvQQ = null;
    target.tv_wx = null;
    target.tv_wx_lianxi = null;
    // Removing listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView=null;
    wxLianxiView.setOnClickListener(null);
    wxLianxiView=null;
    btnLeftView.setOnClickListener(null);
    btnLeftView=null;
    privacyView.setOnClickListener(null);
    privacyView=null;
    complaintsView.setOnClickListener(null);
    complaintsView=null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
