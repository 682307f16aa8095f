/*
 * Binds CertificationDetailActivity's twelve display views with ButterKnife. No click listeners
 * are set, so no views are kept here, and unbind only nulls the activity's fields.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class CertificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The only state held here. unbind nulls it to mark the bindings as cleared.
   */
  private CertificationDetailActivity target;

  public CertificationDetailActivity_ViewBinding(CertificationDetailActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationDetailActivity_ViewBinding(CertificationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type. Binding fails on the first one
    // that does.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    target.tvMainCategory = Utils.findRequiredViewAsType(source, R.id.tv_main_category, "field 'tvMainCategory'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvServiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
    target.tvAuditState = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'tvAuditState'", TextView.class);
    target.tvAdminName = Utils.findRequiredViewAsType(source, R.id.tv_admin_name, "field 'tvAdminName'", TextView.class);
    target.tvAdminMobile = Utils.findRequiredViewAsType(source, R.id.tv_admin_mobile, "field 'tvAdminMobile'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    // The three image fields are bound as ImageView, which is what showData loads into.
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    target.ivCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_card_reverse, "field 'ivCardReverse'", ImageView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationDetailActivity target = this.target;
    // Throws on a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; there are no listeners to detach.
    target.tvShopName = null;
    target.tvSubjectType = null;
    target.tvMainCategory = null;
    target.tvShopAddress = null;
    target.tvServiceMobile = null;
    target.tvAuditState = null;
    target.tvAdminName = null;
    target.tvAdminMobile = null;
    target.tvCardNo = null;
    target.ivCardFront = null;
    target.ivCardReverse = null;
    target.ivBusinessLicense = null;
  }
}
