/*
 * Wires the basic-information form used when creating a shop. It looks up nineteen views by id,
 * stores them in the activity's fields, and routes clicks from thirteen views to one onViewClicked
 * method. All lookups and listener setup happen together in the constructor, which stops at the
 * first missing or mistyped view. unbind later clears both the activity's fields and every
 * listener. The constructor's list and unbind's list must change together whenever a view is added
 * or removed.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CreateShopBasicActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null is what marks the binding as spent.
   */
  private CreateShopBasicActivity target;

  /**
   * Each private view field holds a view that got a click listener, kept only so unbind can detach
   * it again.
   */
  private View viewTvNext;

  private View viewEtShopName;

  private View viewTvIntroduce;

  private View viewImgShop;

  private View viewImgIntroduce;

  private View viewTvMainTypeSelect;

  private View viewTvMainCategoryDetails;

  private View viewTvDistributionTypeSelect;

  private View viewTvSelectExpressDistributionDistrict;

  private View viewTvVisitTime;

  private View viewTvSelectDistrict;

  private View viewRbPersonCertificate;

  private View viewRbCompanyCertificate;

  public CreateShopBasicActivity_ViewBinding(CreateShopBasicActivity target) {
    // The decor view is the lookup root, so this must be called after the activity's layout is
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CreateShopBasicActivity_ViewBinding(final CreateShopBasicActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It is found untyped first, so the error text
    // can name both the field and the handler, and then cast to the field's type.
    View view;
    // Throws IllegalStateException naming the field and method if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onViewClicked'");
    // castView throws if the view exists but is not an EditText, so a widget-type change in the
    // layout fails at bind time rather than at first use.
    target.etShopName = Utils.castView(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    viewEtShopName = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread. Its flag is shared by all such listeners, so two taps in the same frame give
    // one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so that
        // view is the only thing telling the thirteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_district, "field 'tvSelectDistrict' and method 'onViewClicked'");
    target.tvSelectDistrict = Utils.castView(view, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    viewTvSelectDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_express_distribution_district, "field 'tvSelectExpressDistributionDistrict' and method 'onViewClicked'");
    target.tvSelectExpressDistributionDistrict = Utils.castView(view, R.id.tv_select_express_distribution_district, "field 'tvSelectExpressDistributionDistrict'", TextView.class);
    viewTvSelectExpressDistributionDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four inputs are only typed and stored; no handler is attached to them here.
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.etShangmenLocation = Utils.findRequiredViewAsType(source, R.id.et_shangmen_location, "field 'etShangmenLocation'", EditText.class);
    target.etServicePhone = Utils.findRequiredViewAsType(source, R.id.et_service_phone, "field 'etServicePhone'", EditText.class);
    target.etShopAbout = Utils.findRequiredViewAsType(source, R.id.et_shop_about, "field 'etShopAbout'", EditText.class);
    // The shop image is clickable like the text selectors and reaches the same handler.
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onViewClicked'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    viewImgShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_category_details, "field 'tvMainCategoryDetails' and method 'onViewClicked'");
    target.tvMainCategoryDetails = Utils.castView(view, R.id.tv_main_category_details, "field 'tvMainCategoryDetails'", TextView.class);
    viewTvMainCategoryDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_type_select, "field 'tvMainTypeSelect' and method 'onViewClicked'");
    target.tvMainTypeSelect = Utils.castView(view, R.id.tv_main_type_select, "field 'tvMainTypeSelect'", TextView.class);
    viewTvMainTypeSelect = view;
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
    view = Utils.findRequiredView(source, R.id.tv_visit_time, "field 'tvVisitTime' and method 'onViewClicked'");
    target.tvVisitTime = Utils.castView(view, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    viewTvVisitTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    viewTvIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two frame layouts are required containers without listeners.
    target.flServiceLocation = Utils.findRequiredViewAsType(source, R.id.fl_service_location, "field 'flServiceLocation'", FrameLayout.class);
    target.flServiceTime = Utils.findRequiredViewAsType(source, R.id.fl_service_time, "field 'flServiceTime'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click still toggles the radio button as usual; the listener only adds the call to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_person_certificate, "field 'rbPersonCertificate' and method 'onViewClicked'");
    target.rbPersonCertificate = Utils.castView(view, R.id.rb_person_certificate, "field 'rbPersonCertificate'", RadioButton.class);
    viewRbPersonCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company_certificate, "field 'rbCompanyCertificate' and method 'onViewClicked'");
    target.rbCompanyCertificate = Utils.castView(view, R.id.rb_company_certificate, "field 'rbCompanyCertificate'", RadioButton.class);
    viewRbCompanyCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is required like the rest, so a layout without it fails binding even though nothing
    // listens to it.
    target.llSelectExpressDistributionDistrict = Utils.findRequiredViewAsType(source, R.id.ll_select_express_distribution_district, "field 'llSelectExpressDistributionDistrict'", LinearLayout.class);
    // img_introduce gets a listener but no activity field. Its view lives only in
    // viewImgIntroduce, and the error text names just the method.
    view = Utils.findRequiredView(source, R.id.img_introduce, "method 'onViewClicked'");
    viewImgIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the shared field be nulled first while the activity's fields are
    // still cleared through the copy.
    CreateShopBasicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means later use of them fails with a NullPointerException instead
    // of touching a stale view tree.
    target.etShopName = null;
    target.tvSelectDistrict = null;
    target.tvSelectExpressDistributionDistrict = null;
    target.etDetailedAddress = null;
    target.etShangmenLocation = null;
    target.etServicePhone = null;
    target.etShopAbout = null;
    target.imgShop = null;
    target.tvMainCategoryDetails = null;
    target.tvMainTypeSelect = null;
    target.tvDistributionTypeSelect = null;
    target.tvVisitTime = null;
    target.tvIntroduce = null;
    target.flServiceLocation = null;
    target.flServiceTime = null;
    target.tvNext = null;
    target.rbPersonCertificate = null;
    target.rbCompanyCertificate = null;
    target.llSelectExpressDistributionDistrict = null;

    // Each listener holds the activity, so detaching all thirteen lets the views stop referencing
    // it. A view left out here would keep that reference alive.
    viewEtShopName.setOnClickListener(null);
    viewEtShopName = null;
    viewTvSelectDistrict.setOnClickListener(null);
    viewTvSelectDistrict = null;
    viewTvSelectExpressDistributionDistrict.setOnClickListener(null);
    viewTvSelectExpressDistributionDistrict = null;
    viewImgShop.setOnClickListener(null);
    viewImgShop = null;
    viewTvMainCategoryDetails.setOnClickListener(null);
    viewTvMainCategoryDetails = null;
    viewTvMainTypeSelect.setOnClickListener(null);
    viewTvMainTypeSelect = null;
    viewTvDistributionTypeSelect.setOnClickListener(null);
    viewTvDistributionTypeSelect = null;
    viewTvVisitTime.setOnClickListener(null);
    viewTvVisitTime = null;
    viewTvIntroduce.setOnClickListener(null);
    viewTvIntroduce = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRbPersonCertificate.setOnClickListener(null);
    viewRbPersonCertificate = null;
    viewRbCompanyCertificate.setOnClickListener(null);
    viewRbCompanyCertificate = null;
    // viewImgIntroduce has no matching activity field, so this detach is the only cleanup it gets.
    viewImgIntroduce.setOnClickListener(null);
    viewImgIntroduce = null;
  }
}
