/*
 * Wires a NewQualifyRecordFragment to its inflated layout. The constructor assigns eight views by
 * id to the fragment's fields and attaches debounced click listeners to the apply and screen
 * views, both of which forward to onViewClicked. unbind may run only once; it nulls those eight
 * fields and removes the two listeners so the fragment no longer holds its views.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewQualifyRecordFragment_ViewBinding implements Unbinder {
  private NewQualifyRecordFragment target;

  /**
   * Held only so that unbind can detach this view's click listener; viewScreen serves the same
   * purpose.
   */
  private View viewImmediatelyApply;

  private View viewScreen;

  public NewQualifyRecordFragment_ViewBinding(final NewQualifyRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_immediately_apply, "field 'tvImmediatelyApply' and method 'onViewClicked'");
    target.tvImmediatelyApply = Utils.castView(view, R.id.tv_immediately_apply, "field 'tvImmediatelyApply'", TextView.class);
    viewImmediatelyApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing id or a wrong view type throws here, when the layout is bound, rather than when
    // the field is first used.
    target.llNullDataNewQualify = Utils.findRequiredViewAsType(source, R.id.ll_null_data_new_qualify, "field 'llNullDataNewQualify'", LinearLayout.class);
    target.llHaveDataNewQualify = Utils.findRequiredViewAsType(source, R.id.ll_have_data_new_qualify, "field 'llHaveDataNewQualify'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewQualifyRecordFragment target = this.target;
    // Guards against a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvImmediatelyApply = null;
    target.llNullDataNewQualify = null;
    target.llHaveDataNewQualify = null;
    target.llSearch = null;
    target.etSearch = null;
    target.tvScreen = null;

    viewImmediatelyApply.setOnClickListener(null);
    viewImmediatelyApply = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}
