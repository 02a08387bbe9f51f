/*
 * Looks up twelve views by id in the fragment's root view and stores them in the fragment's
 * fields, and unbind sets those same fields back to null. The constructor runs once per binding.
 * After it, unbind may be called only once, because a second call finds target null and throws.
 */
package com.zenrolin.jianying.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meijvd.meijianjie.R;

/**
 * Binds ToolFragment's @BindView fields. ToolFragment sets its click listeners itself.
 */
public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  public ToolFragment target;

  @UiThread
  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws, naming the quoted field, when the id is
    // missing. The layout must therefore hold all twelve ids.
    target.bianJiRy = Utils.findRequiredViewAsType(source, R.id.bianJiRy, "field 'bianJiRy'", RecyclerView.class);
    // Views looked up without a type are stored as plain View.
    target.caijian = Utils.findRequiredView(source, R.id.caijian, "field 'caijian'");
    target.shuiyin = Utils.findRequiredView(source, R.id.shuiyin, "field 'shuiyin'");
    target.mv = Utils.findRequiredView(source, R.id.mv, "field 'mv'");
    target.bianji = Utils.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.effectsEditRy = Utils.findRequiredViewAsType(source, R.id.effectsEditRy, "field 'effectsEditRy'", RecyclerView.class);
    target.afterTreatmentRy = Utils.findRequiredViewAsType(source, R.id.afterTreatmentRy, "field 'afterTreatmentRy'", RecyclerView.class);
    target.llHead = Utils.findRequiredView(source, R.id.llHead, "field 'llHead'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tvVipDesc, "field 'tvVipDesc'", TextView.class);
    target.ivVip = Utils.findRequiredView(source, R.id.ivVip, "field 'ivVip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.bianJiRy = null;
    target.caijian = null;
    target.shuiyin = null;
    target.mv = null;
    target.bianji = null;
    target.effectsEditRy = null;
    target.afterTreatmentRy = null;
    target.llHead = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvVipDesc = null;
    target.ivVip = null;
  }
}
