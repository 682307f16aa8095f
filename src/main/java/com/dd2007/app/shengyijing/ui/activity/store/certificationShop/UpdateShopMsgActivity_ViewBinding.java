/*
 * Binds the shop-editing screen, which holds edit texts, selectors, image views and layout
 * containers in one layout. Twenty-four views go into the activity's fields. Eighteen views, five
 * of them known only by a literal int id, send clicks to one onViewClicked method. Everything is
 * looked up in the constructor, which fails on the first missing or mistyped view. unbind clears
 * the fields, then detaches each listener, and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class UpdateShopMsgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes any further unbind call throw.
   */
  private UpdateShopMsgActivity target;

  /**
   * Each of the eighteen private view fields holds a view that received a listener, kept only so
   * unbind can remove it.
   */
  private View viewEtShopName;

  private View viewImgShop;

  private View viewTvDistributionTypeSelect;

  private View viewTvSelectDistrict;

  private View viewEtShangmenLocation;

  private View viewTvVisitTime;

  private View viewEtServicePhone;

  private View viewTvSelectExpressDistributionDistrict;

  private View viewEtShopAbout;

  private View viewTvNext;

  private View viewImgIdentityVerso;

  private View viewImgIdentityFront;

  private View viewIgmBusinessLicense;

  /**
   * The five fields named by number hold views looked up by a literal int rather than an R.id
   * constant. They have no activity field and exist only for unbind.
   */
  private View view2131297648;

  private View view2131297530;

  private View view2131296570;

  private View view2131296647;

  private View view2131296648;

  public UpdateShopMsgActivity_ViewBinding(UpdateShopMsgActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateShopMsgActivity_ViewBinding(final UpdateShopMsgActivity target, View source) {
    this.target = target;

    View view;
    // tvMainType is stored for display only: a typed lookup with no listener.
    target.tvMainType = Utils.findRequiredViewAsType(source, R.id.tv_main_type, "field 'tvMainType'", TextView.class);
    // Untyped lookup first so a missing id names both field and method; castView then rejects any
    // widget that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onViewClicked'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    viewImgShop = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners pass the clicked view to the same method, which is the only way
        // the handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onViewClicked'");
    // Listeners go on edit texts here too, not only on text selectors and images; all of them end
    // in the same handler.
    target.etShopName = Utils.castView(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    viewEtShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribution_type_select, "field 'tvDistributionTypeSelect' and method 'onViewClicked'");
    target.tvDistributionTypeSelect = Utils.castView(view, R.id.tv_distribution_type_select, "field 'tvDistributionTypeSelect'", TextView.class);
    viewTvDistributionTypeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The detailed-address input is only typed and stored.
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_district, "field 'tvSelectDistrict' and method 'onViewClicked'");
    target.tvSelectDistrict = Utils.castView(view, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    viewTvSelectDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the create form, tv_main_type_select gets no listener on this screen and is only
    // stored.
    target.tvMainTypeSelect = Utils.findRequiredViewAsType(source, R.id.tv_main_type_select, "field 'tvMainTypeSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_shangmen_location, "field 'etShangmenLocation' and method 'onViewClicked'");
    target.etShangmenLocation = Utils.castView(view, R.id.et_shangmen_location, "field 'etShangmenLocation'", EditText.class);
    viewEtShangmenLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_time, "field 'tvVisitTime' and method 'onViewClicked'");
    target.tvVisitTime = Utils.castView(view, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    viewTvVisitTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_service_phone, "field 'etServicePhone' and method 'onViewClicked'");
    target.etServicePhone = Utils.castView(view, R.id.et_service_phone, "field 'etServicePhone'", EditText.class);
    viewEtServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row and the selector text view are looked up independently; only the text view takes
    // clicks.
    target.llSelectExpressDistributionDistrict = Utils.findRequiredViewAsType(source, R.id.ll_select_express_distribution_district, "field 'llSelectExpressDistributionDistrict'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_express_distribution_district, "field 'tvSelectExpressDistributionDistrict' and method 'onViewClicked'");
    target.tvSelectExpressDistributionDistrict = Utils.castView(view, R.id.tv_select_express_distribution_district, "field 'tvSelectExpressDistributionDistrict'", TextView.class);
    viewTvSelectExpressDistributionDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shop_about, "field 'etShopAbout' and method 'onViewClicked'");
    target.etShopAbout = Utils.castView(view, R.id.et_shop_about, "field 'etShopAbout'", EditText.class);
    viewEtShopAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The identity images are bound verso before front. The order only affects which missing view
    // is reported first.
    view = Utils.findRequiredView(source, R.id.img_identity_verso, "field 'imgIdentityVerso' and method 'onViewClicked'");
    target.imgIdentityVerso = Utils.castView(view, R.id.img_identity_verso, "field 'imgIdentityVerso'", ImageView.class);
    viewImgIdentityVerso = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_identity_front, "field 'imgIdentityFront' and method 'onViewClicked'");
    target.imgIdentityFront = Utils.castView(view, R.id.img_identity_front, "field 'imgIdentityFront'", ImageView.class);
    viewImgIdentityFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.igm_business_license, "field 'igmBusinessLicense' and method 'onViewClicked'");
    target.igmBusinessLicense = Utils.castView(view, R.id.igm_business_license, "field 'igmBusinessLicense'", ImageView.class);
    viewIgmBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here until the literal ids, the views are typed lookups only. The two qualification
    // images take no clicks on this screen, although the certification screen gives them
    // listeners.
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.imgSpeciaLqualificationProof = Utils.findRequiredViewAsType(source, R.id.img_specia_lqualification_proof, "field 'imgSpeciaLqualificationProof'", ImageView.class);
    target.llSpeciaLqualificationProof = Utils.findRequiredViewAsType(source, R.id.ll_specia_lqualification_proof, "field 'llSpeciaLqualificationProof'", LinearLayout.class);
    target.imgSpecialIndustryBusinessCertificate = Utils.findRequiredViewAsType(source, R.id.img_special_industry_business_certificate, "field 'imgSpecialIndustryBusinessCertificate'", ImageView.class);
    target.llSpecialIndustryBusinessCertificate = Utils.findRequiredViewAsType(source, R.id.ll_special_industry_business_certificate, "field 'llSpecialIndustryBusinessCertificate'", LinearLayout.class);
    target.flServiceLocation = Utils.findRequiredViewAsType(source, R.id.fl_service_location, "field 'flServiceLocation'", FrameLayout.class);
    target.flServiceTime = Utils.findRequiredViewAsType(source, R.id.fl_service_time, "field 'flServiceTime'", FrameLayout.class);
    // The lookup succeeds only while a view in the layout carries exactly this id value. The error
    // text names only the method because no field receives the view.
    view = Utils.findRequiredView(source, 2131297648, "method 'onViewClicked'");
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297530, "method 'onViewClicked'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296570, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296647, "method 'onViewClicked'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296648, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target is nulled before the fields are cleared
    // through the copy.
    UpdateShopMsgActivity target = this.target;
    // Thrown when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four activity fields are nulled, so any later access fails fast instead of
    // reaching the old views.
    target.tvMainType = null;
    target.imgShop = null;
    target.etShopName = null;
    target.tvDistributionTypeSelect = null;
    target.etDetailedAddress = null;
    target.tvSelectDistrict = null;
    target.tvMainTypeSelect = null;
    target.etShangmenLocation = null;
    target.tvVisitTime = null;
    target.etServicePhone = null;
    target.llSelectExpressDistributionDistrict = null;
    target.tvSelectExpressDistributionDistrict = null;
    target.etShopAbout = null;
    target.tvNext = null;
    target.imgIdentityVerso = null;
    target.imgIdentityFront = null;
    target.igmBusinessLicense = null;
    target.llCompany = null;
    target.imgSpeciaLqualificationProof = null;
    target.llSpeciaLqualificationProof = null;
    target.imgSpecialIndustryBusinessCertificate = null;
    target.llSpecialIndustryBusinessCertificate = null;
    target.flServiceLocation = null;
    target.flServiceTime = null;

    // Each listener holds the activity, so all eighteen are detached to drop the views' reference
    // back to it.
    viewImgShop.setOnClickListener(null);
    viewImgShop = null;
    viewEtShopName.setOnClickListener(null);
    viewEtShopName = null;
    viewTvDistributionTypeSelect.setOnClickListener(null);
    viewTvDistributionTypeSelect = null;
    viewTvSelectDistrict.setOnClickListener(null);
    viewTvSelectDistrict = null;
    viewEtShangmenLocation.setOnClickListener(null);
    viewEtShangmenLocation = null;
    viewTvVisitTime.setOnClickListener(null);
    viewTvVisitTime = null;
    viewEtServicePhone.setOnClickListener(null);
    viewEtServicePhone = null;
    viewTvSelectExpressDistributionDistrict.setOnClickListener(null);
    viewTvSelectExpressDistributionDistrict = null;
    viewEtShopAbout.setOnClickListener(null);
    viewEtShopAbout = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewImgIdentityVerso.setOnClickListener(null);
    viewImgIdentityVerso = null;
    viewImgIdentityFront.setOnClickListener(null);
    viewImgIdentityFront = null;
    viewIgmBusinessLicense.setOnClickListener(null);
    viewIgmBusinessLicense = null;
    // The literal-id views have no activity field, so detaching here is all the cleanup they get.
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
