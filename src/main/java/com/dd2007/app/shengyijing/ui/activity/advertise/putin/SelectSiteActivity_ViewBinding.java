/*
 * Connects SelectSiteActivity's view fields to the views with matching ids under a source view,
 * which defaults to the window's decor view. Clicks on the Next button go to the activity's
 * no-argument onViewClicked through a debouncing listener. unbind clears all six fields and the
 * button listener, and it may run only once per binding.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.widget.CityIndexView;
import com.donkingliang.labels.LabelsView;

public class SelectSiteActivity_ViewBinding implements Unbinder {
  private SelectSiteActivity target;

  /**
   * Kept so unbind can remove the button's listener after the activity's field has been set to
   * null.
   */
  private View btNextView;

  public SelectSiteActivity_ViewBinding(SelectSiteActivity target) {
    // Without an explicit source, ids are looked up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSiteActivity_ViewBinding(final SelectSiteActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchPutPlace = Utils.findRequiredViewAsType(source, R.id.et_search_put_place, "field 'etSearchPutPlace'", EditText.class);
    target.recyclerViewCityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_city_list, "field 'recyclerViewCityList'", RecyclerView.class);
    target.cityIndexView = Utils.findRequiredViewAsType(source, R.id.cityIndexView, "field 'cityIndexView'", CityIndexView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // Only Next gets a listener. The other views are just assigned, and the activity attaches its
    // own listeners to them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.historySelected = Utils.findRequiredViewAsType(source, R.id.history_selected, "field 'historySelected'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SelectSiteActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchPutPlace = null;
    target.recyclerViewCityList = null;
    target.cityIndexView = null;
    target.tvDialog = null;
    target.btNext = null;
    target.historySelected = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
