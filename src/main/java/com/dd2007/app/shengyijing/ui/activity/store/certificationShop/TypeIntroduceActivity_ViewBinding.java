/*
 * Looks up the two text views of the type-introduction screen and stores them in the activity's
 * fields, with no click handling. unbind clears them and may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class TypeIntroduceActivity_ViewBinding implements Unbinder {
  private TypeIntroduceActivity target;

  public TypeIntroduceActivity_ViewBinding(TypeIntroduceActivity target) {
    // Uses the decor view as root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public TypeIntroduceActivity_ViewBinding(TypeIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView.
    target.tvPersonIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_person_introduce, "field 'tvPersonIntroduce'", TextView.class);
    target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonIntroduce = null;
    target.tvCompanyIntroduce = null;
  }
}
