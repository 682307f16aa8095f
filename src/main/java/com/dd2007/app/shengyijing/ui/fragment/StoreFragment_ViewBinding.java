package com.dd2007.app.shengyijing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View view2131297015;

  private View view2131296965;

  private View view2131297003;

  private View view2131296959;

  private View view2131297791;

  private View view2131296925;

  private View view2131296924;

  private View view2131296926;

  private View view2131296928;

  private View view2131296835;

  private View view2131296803;

  private View view2131296916;

  private View view2131296934;

  private View view2131296893;

  private View view2131296933;

  private View view2131296998;

  private View view2131297463;

  private View view2131297230;

  private View view2131297764;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_authentication_title, "field 'tvTitle'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.llEnrollExamineMore = Utils.findRequiredViewAsType(source, R.id.ll_enroll_examine_more, "field 'llEnrollExamineMore'", LinearLayout.class);
    target.rvEnrollRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_enroll_recyclerview, "field 'rvEnrollRecyclerview'", RecyclerView.class);
    target.llVerifyFailed = Utils.findRequiredViewAsType(source, R.id.ll_verify_failed, "field 'llVerifyFailed'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.llWares = Utils.findRequiredViewAsType(source, R.id.ll_wares, "field 'llWares'", LinearLayout.class);
    target.llMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
    target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    target.llClientele = Utils.findRequiredViewAsType(source, R.id.ll_clientele, "field 'llClientele'", LinearLayout.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llDfh = Utils.findRequiredViewAsType(source, R.id.ll_dfh, "field 'llDfh'", LinearLayout.class);
    target.llDsh = Utils.findRequiredViewAsType(source, R.id.ll_dsh, "field 'llDsh'", LinearLayout.class);
    target.llDfw = Utils.findRequiredViewAsType(source, R.id.ll_dfw, "field 'llDfw'", LinearLayout.class);
    target.llDfk = Utils.findRequiredViewAsType(source, R.id.ll_dfk, "field 'llDfk'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRefuseRemark = Utils.findRequiredViewAsType(source, R.id.tv_refuseRemark, "field 'tvRefuseRemark'", TextView.class);
    target.tvBuyersNumber = Utils.findRequiredViewAsType(source, R.id.tv_buyersNumber, "field 'tvBuyersNumber'", TextView.class);
    target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customerPrice, "field 'tvCustomerPrice'", TextView.class);
    target.tvNowOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_nowOrderNumber, "field 'tvNowOrderNumber'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.tvPayPackNumber = Utils.findRequiredViewAsType(source, R.id.tv_payPackNumber, "field 'tvPayPackNumber'", TextView.class);
    target.tvQuantityOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_quantityOrderNumber, "field 'tvQuantityOrderNumber'", TextView.class);
    target.tvDfhNumber = Utils.findRequiredViewAsType(source, R.id.tv_dfhNumber, "field 'tvDfhNumber'", TextView.class);
    target.tvDfkNumber = Utils.findRequiredViewAsType(source, R.id.tv_dfkNumber, "field 'tvDfkNumber'", TextView.class);
    target.tvDfwNumber = Utils.findRequiredViewAsType(source, R.id.tv_dfwNumber, "field 'tvDfwNumber'", TextView.class);
    target.tvDshNumber = Utils.findRequiredViewAsType(source, R.id.tv_dshNumber, "field 'tvDshNumber'", TextView.class);
    target.rlAuthenticationHome = Utils.findRequiredViewAsType(source, R.id.rl_authentication_home, "field 'rlAuthenticationHome'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivAppDownload = Utils.findRequiredViewAsType(source, R.id.iv_app_download, "field 'ivAppDownload'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, 2131297015, "method 'onViewClicked'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296965, "method 'onViewClicked'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297003, "method 'onViewClicked'");
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296959, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297791, "method 'onViewClicked'");
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296925, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296924, "method 'onViewClicked'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296926, "method 'onViewClicked'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296928, "method 'onViewClicked'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296835, "method 'onViewClicked'");
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296803, "method 'onViewClicked'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296916, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296934, "method 'onViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296893, "method 'onViewClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296933, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296998, "method 'onViewClicked'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297463, "method 'onViewClicked'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297230, "method 'onViewClicked'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297764, "method 'onViewClicked'");
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuthentication = null;
    target.llEnrollExamineMore = null;
    target.rvEnrollRecyclerview = null;
    target.llVerifyFailed = null;
    target.llOrder = null;
    target.llStore = null;
    target.llWares = null;
    target.llMarket = null;
    target.llStaff = null;
    target.llClientele = null;
    target.llAnalysis = null;
    target.llEvaluate = null;
    target.llDfh = null;
    target.llDsh = null;
    target.llDfw = null;
    target.llDfk = null;
    target.scrollView = null;
    target.tvRefuseRemark = null;
    target.tvBuyersNumber = null;
    target.tvCustomerPrice = null;
    target.tvNowOrderNumber = null;
    target.tvPayMoney = null;
    target.tvPayPackNumber = null;
    target.tvQuantityOrderNumber = null;
    target.tvDfhNumber = null;
    target.tvDfkNumber = null;
    target.tvDfwNumber = null;
    target.tvDshNumber = null;
    target.rlAuthenticationHome = null;
    target.mSmartRefreshLayout = null;
    target.ivAppDownload = null;
    target.tvShopName = null;

    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
  }
}
