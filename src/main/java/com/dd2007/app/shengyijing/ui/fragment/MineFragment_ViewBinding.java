/*
 * Binds MineFragment's ten display fields by resource id and attaches onViewClicked to fifteen
 * more views looked up by numeric id. Those fifteen views are held only in same-named fields of
 * this object, not in the fragment, so unbind can detach their listeners. Every listener passes
 * the tapped view, so onViewClicked must tell the fifteen apart by the view it receives. The only
 * constructor takes the root view explicitly, and unbind may run once.
 */
package com.dd2007.app.shengyijing.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it to mark the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Like the fourteen fields after it, this is named after the numeric id it was looked up with
   * and exists only for detaching its listener in unbind.
   */
  private View view2131296804;

  private View view2131296901;

  private View view2131297865;

  private View view2131297864;

  private View view2131296667;

  private View view2131296657;

  private View view2131296651;

  private View view2131296642;

  private View view2131296629;

  private View view2131296630;

  private View view2131296645;

  private View view2131296641;

  private View view2131296644;

  private View view2131296662;

  private View view2131296666;

  /**
   * No overload searches a window, so the caller passes the fragment's root view and every id
   * below must be under it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each display lookup throws if its id is absent, and the cast fails if the view is not of the
    // requested type, such as CircleImageView for the avatar.
    target.ivBac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'ivBac'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvMoneyAdvAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_adv_account, "field 'tvMoneyAdvAccount'", TextView.class);
    target.tvMoneyCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_money_can_Withdraw, "field 'tvMoneyCanWithdraw'", TextView.class);
    target.llAuthorityHome = Utils.findRequiredViewAsType(source, R.id.ll_authority_home, "field 'llAuthorityHome'", LinearLayout.class);
    target.llAssetDetail = Utils.findRequiredViewAsType(source, R.id.ll_asset_detail, "field 'llAssetDetail'", LinearLayout.class);
    target.flPersonalIdentification = Utils.findRequiredViewAsType(source, R.id.fl_personal_identification, "field 'flPersonalIdentification'", FrameLayout.class);
    // The refresh layout is bound only as a field; no refresh listener is attached here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Click targets are found by numeric id. Their description names only the method because none
    // of these views is assigned to a fragment field.
    view = Utils.findRequiredView(source, 2131296804, "method 'onViewClicked'");
    view2131296804 = view;
    // Each block stores the found view for unbind, then attaches a debounced listener that ignores
    // a quick repeat tap and forwards the tapped view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296901, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two adjacent ids are bound independently; each gets its own listener object and its
    // own field.
    view = Utils.findRequiredView(source, 2131297865, "method 'onViewClicked'");
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297864, "method 'onViewClicked'");
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296667, "method 'onViewClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296657, "method 'onViewClicked'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296651, "method 'onViewClicked'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296642, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same store-then-listen pattern continues; all fifteen listeners call the same
    // onViewClicked method.
    view = Utils.findRequiredView(source, 2131296629, "method 'onViewClicked'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296630, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296645, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296641, "method 'onViewClicked'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296644, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296662, "method 'onViewClicked'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the fifteen click bindings; by now the constructor has set all ten fragment fields
    // and fifteen listeners.
    view = Utils.findRequiredView(source, 2131296666, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listener views stay reachable through this
    // object's own fields for the removals below.
    target.ivBac = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.ivAvatar = null;
    target.tvMoneyAdvAccount = null;
    target.tvMoneyCanWithdraw = null;
    target.llAuthorityHome = null;
    target.llAssetDetail = null;
    target.flPersonalIdentification = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed in the order they were attached. Each removal drops an anonymous
    // listener that captures the fragment, so these views no longer hold it.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
