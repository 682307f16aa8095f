/*
 * Connects MaterialDetailsActivity's annotated fields to views found under a root view and routes
 * clicks on its three clickable views to onViewClicked through debounced listeners. The
 * one-argument constructor uses the activity's decor view as the root. unbind reverses the work by
 * clearing every bound field and removing the three listeners, and it may run only once.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MaterialDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and the cleared value is what makes a second unbind throw.
     */
    private MaterialDetailsActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners later.
     */
    private View view7f09007c;
    private View view7f09007b;
    private View view7f090575;

    public MaterialDetailsActivity_ViewBinding(MaterialDetailsActivity target) {
        // The decor view is used as the root so the lookups search the entire window content.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialDetailsActivity_ViewBinding(final MaterialDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method so the error message points at the annotation.
        view = Utils.findRequiredView(source, R.id.btn_material_show, "field 'btnMaterialShow' and method 'onViewClicked'");
        target.btnMaterialShow = Utils.castView(view, R.id.btn_material_show, "field 'btnMaterialShow'", Button.class);
        view7f09007c = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_material_dele, "field 'btnMaterialDele' and method 'onViewClicked'");
        target.btnMaterialDele = Utils.castView(view, R.id.btn_material_dele, "field 'btnMaterialDele'", Button.class);
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step, with no need to keep a
        // reference.
        target.imgMaterielDetail = Utils.findRequiredViewAsType(source, R.id.img_materiel_detail, "field 'imgMaterielDetail'", ImageView.class);
        target.vdMaterielDetail = Utils.findRequiredViewAsType(source, R.id.vd_materiel_detail, "field 'vdMaterielDetail'", VideoView.class);
        target.tvMaterielType = Utils.findRequiredViewAsType(source, R.id.tv_materiel_type, "field 'tvMaterielType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_materiel_address, "field 'tvMaterielAddress' and method 'onViewClicked'");
        target.tvMaterielAddress = Utils.castView(view, R.id.tv_materiel_address, "field 'tvMaterielAddress'", TextView.class);
        view7f090575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMaterielState = Utils.findRequiredViewAsType(source, R.id.tv_materiel_state, "field 'tvMaterielState'", TextView.class);
        target.tvMaterielReason = Utils.findRequiredViewAsType(source, R.id.tv_materiel_reason, "field 'tvMaterielReason'", TextView.class);
        target.linMaterialReason = Utils.findRequiredViewAsType(source, R.id.lin_material_reason, "field 'linMaterialReason'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MaterialDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are touched, so even this call marks the binder
        // as used.
        this.target = null;

        target.btnMaterialShow = null;
        target.btnMaterialDele = null;
        target.imgMaterielDetail = null;
        target.vdMaterielDetail = null;
        target.tvMaterielType = null;
        target.tvMaterielAddress = null;
        target.tvMaterielState = null;
        target.tvMaterielReason = null;
        target.linMaterialReason = null;

        // Removing the listeners drops the view-to-activity references held by the anonymous
        // listener objects.
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f090575.setOnClickListener(null);
        view7f090575 = null;
    }
}
