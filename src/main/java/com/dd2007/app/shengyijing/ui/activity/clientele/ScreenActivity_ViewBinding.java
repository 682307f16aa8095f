/*
 * Connects ScreenActivity's view fields to views in its layout, attaches the query click handler,
 * and undoes both in unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any root it is given. Every lookup is required, so a missing
 * id or a wrong view type throws during construction. unbind may run once only; a second call
 * throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private ScreenActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View inquireView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // EditText. The quoted field name appears in that message.
    target.screenMobile = Utils.findRequiredViewAsType(source, R.id.screen_Mobile, "field 'screenMobile'", EditText.class);
    target.edScreenSearch = Utils.findRequiredViewAsType(source, R.id.ed_screen_search, "field 'edScreenSearch'", EditText.class);
    target.rlScreenSearch = Utils.findRequiredViewAsType(source, R.id.rl_screen_search, "field 'rlScreenSearch'", RelativeLayout.class);
    target.edGuestAlonePriceFew = Utils.findRequiredViewAsType(source, R.id.ed_guest_alone_price_few, "field 'edGuestAlonePriceFew'", EditText.class);
    target.edGuestAlonePriceMore = Utils.findRequiredViewAsType(source, R.id.ed_guest_alone_price_more, "field 'edGuestAlonePriceMore'", EditText.class);
    target.edConsumeNumberFew = Utils.findRequiredViewAsType(source, R.id.ed_consume_number_few, "field 'edConsumeNumberFew'", EditText.class);
    target.edConsumeNumberMore = Utils.findRequiredViewAsType(source, R.id.ed_consume_number_more, "field 'edConsumeNumberMore'", EditText.class);
    target.edConsumeMoneyFew = Utils.findRequiredViewAsType(source, R.id.ed_consume_money_few, "field 'edConsumeMoneyFew'", EditText.class);
    target.edConsumeMoneyMore = Utils.findRequiredViewAsType(source, R.id.ed_consume_money_more, "field 'edConsumeMoneyMore'", EditText.class);
    target.edFirstConsumeTimeFew = Utils.findRequiredViewAsType(source, R.id.ed_first_consume_time_few, "field 'edFirstConsumeTimeFew'", EditText.class);
    target.edFirstConsumeTimeMore = Utils.findRequiredViewAsType(source, R.id.ed_first_consume_time_more, "field 'edFirstConsumeTimeMore'", EditText.class);
    // One view serves both a field and a click method, so it is looked up once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_inquire, "field 'tvInquire' and method 'onViewClicked'");
    target.tvInquire = Utils.castView(view, R.id.tv_inquire, "field 'tvInquire'", TextView.class);
    inquireView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. Rapid taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.edClientClassify = Utils.findRequiredViewAsType(source, R.id.ed_client_classify, "field 'edClientClassify'", EditText.class);
    target.llClientClassify = Utils.findRequiredViewAsType(source, R.id.ll_client_classify, "field 'llClientClassify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call fails the null check above
    // instead of clearing twice.
    this.target = null;

    target.screenMobile = null;
    target.edScreenSearch = null;
    target.rlScreenSearch = null;
    target.edGuestAlonePriceFew = null;
    target.edGuestAlonePriceMore = null;
    target.edConsumeNumberFew = null;
    target.edConsumeNumberMore = null;
    target.edConsumeMoneyFew = null;
    target.edConsumeMoneyMore = null;
    target.edFirstConsumeTimeFew = null;
    target.edFirstConsumeTimeMore = null;
    target.tvInquire = null;
    target.edClientClassify = null;
    target.llClientClassify = null;

    // The anonymous listener captures target. Removing it drops that reference, so the view no
    // longer keeps the activity alive.
    inquireView.setOnClickListener(null);
    inquireView = null;
  }
}
