/*
 * Connects a HomeFragment to its layout: it fills thirteen fields on the fragment with views found
 * under a root view and hooks ten more views to the fragment's onViewClick. The clickable views
 * have no fields on the fragment. The binding alone holds them, which lets unbind remove their
 * listeners. unbind must run once. It clears the stored fragment first, then nulls the fragment's
 * fields, then detaches and drops the ten listener views.
 */
package com.zenrolin.jianying.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.widget.tab.TabLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  public HomeFragment target;

  /**
   * This field and the nine below hold only click targets, kept so unbind can detach their
   * listeners.
   */
  public View tvVideoClip;

  public View tvVideoInterception;

  public View tvVideoEdit;

  public View tvVideoAlbum;

  public View tvVideoDynamic;

  public View tvHomeGoWatermark;

  public View tvHomePeiyin;

  public View tvToolPicture;

  public View tvZishuo;

  public View tvHomeMore;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    // This id is resolved from the R class of a separate package, not from the app's own R used by
    // the other lookups.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.vesdk.pro.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewLot = Utils.findRequiredViewAsType(source, R.id.recyclerViewLot, "field 'recyclerViewLot'", RecyclerView.class);
    // Bound without a type check, so the fragment receives a plain View whatever widget the layout
    // uses.
    target.ivBanner = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner'");
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.vip = Utils.findRequiredView(source, R.id.vip, "field 'vip'");
    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.vip1 = Utils.findRequiredView(source, R.id.vip1, "field 'vip1'");
    target.search1 = Utils.findRequiredView(source, R.id.search1, "field 'search1'");
    // The description names only a method, since the fragment has no field for this view; the
    // reference lives in tvVideoClip here.
    view = Utils.findRequiredView(source, R.id.tv_video_clip, "method 'onViewClick'");
    tvVideoClip = view;
    // Each of the ten listeners is a separate debouncing instance that calls the same onViewClick,
    // passing the clicked view as the only thing that tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_interception, "method 'onViewClick'");
    tvVideoInterception = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_edit, "method 'onViewClick'");
    tvVideoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_album, "method 'onViewClick'");
    tvVideoAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_dynamic, "method 'onViewClick'");
    tvVideoDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_go_watermark, "method 'onViewClick'");
    tvHomeGoWatermark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_peiyin, "method 'onViewClick'");
    tvHomePeiyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_picture, "method 'onViewClick'");
    tvToolPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The layout id and the binding's field name differ here; unbind goes through tvZishuo, so a
    // rename must keep the two in step.
    view = Utils.findRequiredView(source, R.id.zishuo, "method 'onViewClick'");
    tvZishuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This is the last click target; any view added later must also be released in unbind, or its
    // listener would keep the fragment reachable.
    view = Utils.findRequiredView(source, R.id.tv_home_more, "method 'onViewClick'");
    tvHomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws IllegalStateException instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored fragment before the rest means a partly completed unbind still counts as
    // cleared.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment object
    // itself lives on.
    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.recyclerViewLot = null;
    target.ivBanner = null;
    target.search = null;
    target.viewLine = null;
    target.vip = null;
    target.searchView = null;
    target.vip1 = null;
    target.search1 = null;

    // Each listener is removed before the reference is dropped, because afterwards the view could
    // no longer be reached from here.
    tvVideoClip.setOnClickListener(null);
    tvVideoClip = null;
    tvVideoInterception.setOnClickListener(null);
    tvVideoInterception = null;
    tvVideoEdit.setOnClickListener(null);
    tvVideoEdit = null;
    tvVideoAlbum.setOnClickListener(null);
    tvVideoAlbum = null;
    tvVideoDynamic.setOnClickListener(null);
    tvVideoDynamic = null;
    tvHomeGoWatermark.setOnClickListener(null);
    tvHomeGoWatermark = null;
    tvHomePeiyin.setOnClickListener(null);
    tvHomePeiyin = null;
    tvToolPicture.setOnClickListener(null);
    tvToolPicture = null;
    tvZishuo.setOnClickListener(null);
    tvZishuo = null;
    tvHomeMore.setOnClickListener(null);
    tvHomeMore = null;
  }
}
