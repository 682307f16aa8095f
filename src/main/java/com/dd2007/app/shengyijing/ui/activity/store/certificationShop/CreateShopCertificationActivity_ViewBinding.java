/*
 * Binds the certification step of shop creation. Five image views, three linear layouts and two
 * text views go into the activity's fields. Clicks on the five images and both text views go to
 * one onViewClicked method. The constructor does every lookup at once and fails on the first
 * missing or mistyped view. unbind reverses all of it and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CreateShopCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null to reject a second call.
   */
  private CreateShopCertificationActivity target;

  /**
   * The seven view fields mirror the seven listeners set below and exist only so unbind can detach
   * them.
   */
  private View viewImgIdentityFront;

  private View viewImgIdentityVerso;

  private View viewIgmBusinessLicense;

  private View viewImgSpeciaLqualificationProof;

  private View viewImgSpecialIndustryBusinessCertificate;

  private View viewTvBack;

  private View viewTvSubmitAudit;

  public CreateShopCertificationActivity_ViewBinding(CreateShopCertificationActivity target) {
    // Looks views up under the window's decor view, which only works once the activity's content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateShopCertificationActivity_ViewBinding(final CreateShopCertificationActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup comes first so a missing id reports both field and method; castView then
    // enforces ImageView and throws on any other widget.
    view = Utils.findRequiredView(source, R.id.img_identity_front, "field 'imgIdentityFront' and method 'onViewClicked'");
    target.imgIdentityFront = Utils.castView(view, R.id.img_identity_front, "field 'imgIdentityFront'", ImageView.class);
    viewImgIdentityFront = view;
    // Repeat clicks arriving before the debouncing listener re-enables itself on the main thread
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the handler can only
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_identity_verso, "field 'imgIdentityVerso' and method 'onViewClicked'");
    target.imgIdentityVerso = Utils.castView(view, R.id.img_identity_verso, "field 'imgIdentityVerso'", ImageView.class);
    viewImgIdentityVerso = view;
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
    view = Utils.findRequiredView(source, R.id.img_specia_lqualification_proof, "field 'imgSpeciaLqualificationProof' and method 'onViewClicked'");
    target.imgSpeciaLqualificationProof = Utils.castView(view, R.id.img_specia_lqualification_proof, "field 'imgSpeciaLqualificationProof'", ImageView.class);
    viewImgSpeciaLqualificationProof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_special_industry_business_certificate, "field 'imgSpecialIndustryBusinessCertificate' and method 'onViewClicked'");
    target.imgSpecialIndustryBusinessCertificate = Utils.castView(view, R.id.img_special_industry_business_certificate, "field 'imgSpecialIndustryBusinessCertificate'", ImageView.class);
    viewImgSpecialIndustryBusinessCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three layouts are checked and cast in one call each and take no clicks.
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llSpeciaLqualificationProof = Utils.findRequiredViewAsType(source, R.id.ll_specia_lqualification_proof, "field 'llSpeciaLqualificationProof'", LinearLayout.class);
    target.llSpecialIndustryBusinessCertificate = Utils.findRequiredViewAsType(source, R.id.ll_special_industry_business_certificate, "field 'llSpecialIndustryBusinessCertificate'", LinearLayout.class);
    // Binding order only decides which missing view is reported first; it has no other effect on
    // behavior.
    view = Utils.findRequiredView(source, R.id.tv_submit_audit, "field 'tvSubmitAudit' and method 'onViewClicked'");
    target.tvSubmitAudit = Utils.castView(view, R.id.tv_submit_audit, "field 'tvSubmitAudit'", TextView.class);
    viewTvSubmitAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the activity's fields are nulled
    // through the copy.
    CreateShopCertificationActivity target = this.target;
    // Thrown when unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's ten fields are nulled so nothing reaches the old views after unbind.
    target.imgIdentityFront = null;
    target.imgIdentityVerso = null;
    target.igmBusinessLicense = null;
    target.imgSpeciaLqualificationProof = null;
    target.imgSpecialIndustryBusinessCertificate = null;
    target.llCompany = null;
    target.llSpeciaLqualificationProof = null;
    target.llSpecialIndustryBusinessCertificate = null;
    target.tvSubmitAudit = null;
    target.tvBack = null;

    // The listeners capture the activity, so each one must be removed here to drop the views'
    // reference to it.
    viewImgIdentityFront.setOnClickListener(null);
    viewImgIdentityFront = null;
    viewImgIdentityVerso.setOnClickListener(null);
    viewImgIdentityVerso = null;
    viewIgmBusinessLicense.setOnClickListener(null);
    viewIgmBusinessLicense = null;
    viewImgSpeciaLqualificationProof.setOnClickListener(null);
    viewImgSpeciaLqualificationProof = null;
    viewImgSpecialIndustryBusinessCertificate.setOnClickListener(null);
    viewImgSpecialIndustryBusinessCertificate = null;
    viewTvSubmitAudit.setOnClickListener(null);
    viewTvSubmitAudit = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
