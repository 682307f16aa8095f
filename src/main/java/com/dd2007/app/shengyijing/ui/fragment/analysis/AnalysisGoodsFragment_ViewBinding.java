/*
 * Connects AnalysisGoodsFragment to its layout. Each of the four tab text views is found, cast to
 * TextView, stored on the fragment and given a debouncing listener that forwards to onViewClicked.
 * The list is bound without a listener. unbind clears the fields, detaches the listeners and can
 * run only once.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AnalysisGoodsFragment_ViewBinding implements Unbinder {
  private AnalysisGoodsFragment target;

  /**
   * The binding keeps its own references to the four clicked views so unbind can remove their
   * listeners after the fragment's fields are nulled.
   */
  private View browseView;
  private View visitorView;
  private View purchasedView;
  private View visitorConversionView;

  /**
   * target is final because the anonymous listeners capture it; each forwards the clicked view so
   * onViewClicked can switch on its id.
   */
  public AnalysisGoodsFragment_ViewBinding(final AnalysisGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted description names both the
    // field and the method in that error; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.analysis_goods_browse, "field 'browse' and method 'onViewClicked'");
    target.browse = Utils.castView(view, R.id.analysis_goods_browse, "field 'browse'", TextView.class);
    browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_goods_visitor, "field 'visitor' and method 'onViewClicked'");
    target.visitor = Utils.castView(view, R.id.analysis_goods_visitor, "field 'visitor'", TextView.class);
    visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_goods_purchased, "field 'purchased' and method 'onViewClicked'");
    target.purchased = Utils.castView(view, R.id.analysis_goods_purchased, "field 'purchased'", TextView.class);
    purchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_goods_visitorConversion, "field 'visitorConversion' and method 'onViewClicked'");
    target.visitorConversion = Utils.castView(view, R.id.analysis_goods_visitorConversion, "field 'visitorConversion'", TextView.class);
    visitorConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_goods_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browse = null;
    target.visitor = null;
    target.purchased = null;
    target.visitorConversion = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    browseView.setOnClickListener(null);
    browseView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    purchasedView.setOnClickListener(null);
    purchasedView = null;
    visitorConversionView.setOnClickListener(null);
    visitorConversionView = null;
  }
}
