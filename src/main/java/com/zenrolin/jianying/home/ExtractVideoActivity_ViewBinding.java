/*
 * Connects an ExtractVideoActivity to the views in its layout and releases them later. The
 * constructor looks up each required view under the given root and stores it in a field of the
 * activity. Three of those views, the back button, the extract text and the save-video text,
 * forward clicks to the activity's onClick. The binding keeps those three views itself so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.zenrolin.jianying.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meijvd.meijianjie.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  public ExtractVideoActivity target;

  /**
   * Clickable views are kept here because unbind must still reach them to remove listeners after
   * the activity's fields are nulled.
   */
  public View btnLeftView;

  public View tvExtractView;

  public View tvSaveVideoView;

  @UiThread
  public ExtractVideoActivity_ViewBinding(final ExtractVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView before assigning, failing with the field
    // name otherwise.
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick; the clicked
    // view is passed through so the activity can tell its three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only as a field with no listener, so the binding does not keep its own reference.
    target.etExtractKey = Utils.findRequiredViewAsType(source, R.id.et_extract_key, "field 'etExtractKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onClick'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    tvExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llExtract = Utils.findRequiredViewAsType(source, R.id.ll_extract, "field 'llExtract'", LinearLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_video, "field 'tvSaveVideo' and method 'onClick'");
    target.tvSaveVideo = Utils.castView(view, R.id.tv_save_video, "field 'tvSaveVideo'", TextView.class);
    tvSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPaly = Utils.findRequiredViewAsType(source, R.id.ll_paly, "field 'llPaly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractVideoActivity target = this.target;
    // Reading and clearing target first makes any second unbind call fail here rather than touch
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.etExtractKey = null;
    target.tvExtract = null;
    target.llExtract = null;
    target.video = null;
    target.tvSaveVideo = null;
    target.llPaly = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
    tvSaveVideoView.setOnClickListener(null);
    tvSaveVideoView = null;
  }
}
