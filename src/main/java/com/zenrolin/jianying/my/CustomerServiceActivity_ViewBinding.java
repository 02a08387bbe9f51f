/*
 * Hand-wired ButterKnife binding for CustomerServiceActivity. The constructor resolves required
 * views from source, fills the activity's five annotated fields, and puts debouncing click
 * listeners on four views that forward to onViewClicked. Those four views are remembered so unbind
 * can remove their listeners and null the activity's fields. A missing or wrongly typed view
 * throws during construction.
 */
package com.zenrolin.jianying.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.meijvd.meijianjie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect a repeated call.
   */
  public CustomerServiceActivity target;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View btnLeft = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(btnLeft, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = btnLeft;
    btnLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain field bindings with no click handling; findRequiredViewAsType throws if the view is
    // missing or of another type.
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    View gotoQQ = Utils.findRequiredView(source, R.id.goto_QQ, "field 'gotoQQ' and method 'onViewClicked'");
    target.gotoQQ = Utils.castView(gotoQQ, R.id.goto_QQ, "field 'gotoQQ'", TextView.class);
    gotoQQView = gotoQQ;
    gotoQQ.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // Listener-only bindings; the activity keeps no fields for these two containers.
    View flGzh = Utils.findRequiredView(source,R.id.fl_gzh, "method 'onViewClicked'");
    gzhView = flGzh;
    flGzh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    View  flGsgw = Utils.findRequiredView(source, R.id.fl_gsgw,"method 'onViewClicked'");
    gsgwView = flGsgw;
    flGsgw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
  /**
   * Assigned only by the constructor and dereferenced by unbind, so unbind needs a fully
   * constructed binding.
   */
  public View btnLeftView;
  public View gotoQQView;
  public View gzhView;
  public View gsgwView;
  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A repeated unbind fails here before touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvQQ = null;
    target.gotoQQ = null;
    target.tvEmail = null;
    target.scroll = null;
    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    btnLeftView.setOnClickListener(null);
    btnLeftView=null;
    gotoQQView.setOnClickListener(null);
    gotoQQView = null;
    gzhView.setOnClickListener(null);
    gzhView = null;
    gsgwView.setOnClickListener(null);
    gsgwView = null;
  }
}
