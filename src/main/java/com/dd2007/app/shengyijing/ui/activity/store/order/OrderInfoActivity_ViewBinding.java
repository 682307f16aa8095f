/*
 * Finds the order-detail views of OrderInfoActivity by id inside a root view and assigns each one
 * to its field. Eleven of them also get a click listener that forwards the tapped view to the
 * single onViewClicked(View) method, which must tell them apart by the view it receives. Every
 * lookup is required, so a layout missing any listed id fails while binding rather than later on
 * use. unbind nulls every field set here and detaches all eleven listeners, and it may run once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private OrderInfoActivity target;

  /**
   * This and the other view fields below are kept only so unbind can detach each listener after
   * the activity's own fields are cleared.
   */
  private View viewTvBtnQuxiao;

  private View viewTvBtnDingdan;

  private View viewTvBtnWuliu;

  private View viewTvBtnFahuo;

  private View viewTvBtnJiedan;

  private View viewTvBtnXiaofeima;

  private View viewTvBtnTixing;

  private View viewTvRefund;

  private View viewImagAddOrderRemark;

  private View viewTvInfoOrderNo;

  private View viewTvInfoTransactionOrder;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Shares one local, view, across all clickable lookups: each block reads it, casts it to the
   * field type, stores it in its listener field, then attaches the listener before the variable is
   * reused.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_orderType, "field 'ivOrderType'", ImageView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // The description names both field and method because this view is assigned to tvRefund and
    // also forwards taps.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    viewTvRefund = view;
    // Every listener passes the tapped view to onViewClicked, so routing depends on the view's id
    // inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields follow; each throws if its id is missing but gets no listener.
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvInfoMobile = Utils.findRequiredViewAsType(source, R.id.tv_info_mobile, "field 'tvInfoMobile'", TextView.class);
    target.tvInfoAdress = Utils.findRequiredViewAsType(source, R.id.tv_info_adress, "field 'tvInfoAdress'", TextView.class);
    target.tvInfoDistributionType = Utils.findRequiredViewAsType(source, R.id.tv_info_distribution_type, "field 'tvInfoDistributionType'", TextView.class);
    target.tvJiedanren = Utils.findRequiredViewAsType(source, R.id.tv_jiedanren, "field 'tvJiedanren'", TextView.class);
    target.tvInfoTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_info_total_money, "field 'tvInfoTotalMoney'", TextView.class);
    target.tvInfoDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_info_discounts, "field 'tvInfoDiscounts'", TextView.class);
    target.tvInfoFreightCharge = Utils.findRequiredViewAsType(source, R.id.tv_info_freight_charge, "field 'tvInfoFreightCharge'", TextView.class);
    target.tvInfoRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_info_real_money, "field 'tvInfoRealMoney'", TextView.class);
    // The order-number text is clickable as well as displayed, and shares the same handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_info_order_no, "field 'tvInfoOrderNo' and method 'onViewClicked'");
    target.tvInfoOrderNo = Utils.castView(view, R.id.tv_info_order_no, "field 'tvInfoOrderNo'", TextView.class);
    viewTvInfoOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfoOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_info_order_create_time, "field 'tvInfoOrderCreateTime'", TextView.class);
    target.tvInfoPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_info_pay_method, "field 'tvInfoPayMethod'", TextView.class);
    target.tvInfoOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_info_order_remark, "field 'tvInfoOrderRemark'", TextView.class);
    // The add-remark image is cast to ImageView; a view of another type under this id fails the
    // cast while binding.
    view = Utils.findRequiredView(source, R.id.imag_add_order_remark, "field 'imagAddOrderRemark' and method 'onViewClicked'");
    target.imagAddOrderRemark = Utils.castView(view, R.id.imag_add_order_remark, "field 'imagAddOrderRemark'", ImageView.class);
    viewImagAddOrderRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfoBuyerGuestbook = Utils.findRequiredViewAsType(source, R.id.tv_info_buyer_Guestbook, "field 'tvInfoBuyerGuestbook'", TextView.class);
    // The transaction-order text is clickable, while its surrounding layout below is bound only as
    // a field.
    view = Utils.findRequiredView(source, R.id.tv_info_transaction_order, "field 'tvInfoTransactionOrder' and method 'onViewClicked'");
    target.tvInfoTransactionOrder = Utils.castView(view, R.id.tv_info_transaction_order, "field 'tvInfoTransactionOrder'", TextView.class);
    viewTvInfoTransactionOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInfoTransactionOrder = Utils.findRequiredViewAsType(source, R.id.ll_info_transaction_order, "field 'llInfoTransactionOrder'", LinearLayout.class);
    target.tvInfoTransactionWaterOrder = Utils.findRequiredViewAsType(source, R.id.tv_info_transaction_water_order, "field 'tvInfoTransactionWaterOrder'", TextView.class);
    target.llInfoTransactionWaterOrder = Utils.findRequiredViewAsType(source, R.id.ll_info_transaction_water_order, "field 'llInfoTransactionWaterOrder'", LinearLayout.class);
    target.tvInfoPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_info_payment_time, "field 'tvInfoPaymentTime'", TextView.class);
    // The item list is bound only as a field; no adapter or listener is attached here.
    target.rvInfoShopItem = Utils.findRequiredViewAsType(source, R.id.rv_info_shop_item, "field 'rvInfoShopItem'", RecyclerView.class);
    // First of seven action buttons, each bound to a TextView field and to onViewClicked through
    // the same pattern.
    view = Utils.findRequiredView(source, R.id.tvBtn_quxiao, "field 'tvBtnQuxiao' and method 'onViewClicked'");
    target.tvBtnQuxiao = Utils.castView(view, R.id.tvBtn_quxiao, "field 'tvBtnQuxiao'", TextView.class);
    viewTvBtnQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn_wuliu, "field 'tvBtnWuliu' and method 'onViewClicked'");
    target.tvBtnWuliu = Utils.castView(view, R.id.tvBtn_wuliu, "field 'tvBtnWuliu'", TextView.class);
    viewTvBtnWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn_fahuo, "field 'tvBtnFahuo' and method 'onViewClicked'");
    target.tvBtnFahuo = Utils.castView(view, R.id.tvBtn_fahuo, "field 'tvBtnFahuo'", TextView.class);
    viewTvBtnFahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other buttons, the accept-order button stores its view for unbind before attaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvBtn_jiedan, "field 'tvBtnJiedan' and method 'onViewClicked'");
    target.tvBtnJiedan = Utils.castView(view, R.id.tvBtn_jiedan, "field 'tvBtnJiedan'", TextView.class);
    viewTvBtnJiedan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn_xiaofeima, "field 'tvBtnXiaofeima' and method 'onViewClicked'");
    target.tvBtnXiaofeima = Utils.castView(view, R.id.tvBtn_xiaofeima, "field 'tvBtnXiaofeima'", TextView.class);
    viewTvBtnXiaofeima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn_dingdan, "field 'tvBtnDingdan' and method 'onViewClicked'");
    target.tvBtnDingdan = Utils.castView(view, R.id.tvBtn_dingdan, "field 'tvBtnDingdan'", TextView.class);
    viewTvBtnDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layouts are bound only as fields, with no click handling.
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    // The last clickable view is bound after the two layouts. Lookup order does not matter because
    // each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tvBtn_tixing, "field 'tvBtnTixing' and method 'onViewClicked'");
    target.tvBtnTixing = Utils.castView(view, R.id.tvBtn_tixing, "field 'tvBtnTixing'", TextView.class);
    viewTvBtnTixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The freight-charge row is cast to RelativeLayout; the layout must use that type under this
    // id.
    target.rlFreightCharge = Utils.findRequiredViewAsType(source, R.id.rl_freight_charge, "field 'rlFreightCharge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listener views survive in this object's own
    // fields, so the detaching below still works after that.
    target.ivOrderType = null;
    target.tvOrderType = null;
    target.tvRefund = null;
    target.tvInfoName = null;
    target.tvInfoMobile = null;
    target.tvInfoAdress = null;
    target.tvInfoDistributionType = null;
    target.tvJiedanren = null;
    target.tvInfoTotalMoney = null;
    target.tvInfoDiscounts = null;
    target.tvInfoFreightCharge = null;
    target.tvInfoRealMoney = null;
    target.tvInfoOrderNo = null;
    target.tvInfoOrderCreateTime = null;
    target.tvInfoPayMethod = null;
    target.tvInfoOrderRemark = null;
    target.imagAddOrderRemark = null;
    target.tvInfoBuyerGuestbook = null;
    target.tvInfoTransactionOrder = null;
    target.llInfoTransactionOrder = null;
    target.tvInfoTransactionWaterOrder = null;
    target.llInfoTransactionWaterOrder = null;
    target.tvInfoPaymentTime = null;
    target.rvInfoShopItem = null;
    target.tvBtnQuxiao = null;
    target.tvBtnWuliu = null;
    target.tvBtnFahuo = null;
    target.tvBtnJiedan = null;
    target.tvBtnXiaofeima = null;
    target.tvBtnDingdan = null;
    target.llCreateTime = null;
    target.llPayMethod = null;
    target.tvBtnTixing = null;
    target.rlFreightCharge = null;

    // Each removal drops an anonymous listener that captures target, so the views stop referring
    // back to the activity.
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewTvInfoOrderNo.setOnClickListener(null);
    viewTvInfoOrderNo = null;
    viewImagAddOrderRemark.setOnClickListener(null);
    viewImagAddOrderRemark = null;
    viewTvInfoTransactionOrder.setOnClickListener(null);
    viewTvInfoTransactionOrder = null;
    viewTvBtnQuxiao.setOnClickListener(null);
    viewTvBtnQuxiao = null;
    viewTvBtnWuliu.setOnClickListener(null);
    viewTvBtnWuliu = null;
    viewTvBtnFahuo.setOnClickListener(null);
    viewTvBtnFahuo = null;
    viewTvBtnJiedan.setOnClickListener(null);
    viewTvBtnJiedan = null;
    viewTvBtnXiaofeima.setOnClickListener(null);
    viewTvBtnXiaofeima = null;
    viewTvBtnDingdan.setOnClickListener(null);
    viewTvBtnDingdan = null;
    viewTvBtnTixing.setOnClickListener(null);
    viewTvBtnTixing = null;
  }
}
