/*
 * Connects MusicSelectActivity's recyclerView field to the R.id.recyclerView view, searched under
 * the window's decor view unless another root is given, and unbind() nulls it again; a second
 * unbind() call throws IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class MusicSelectActivity_ViewBinding implements Unbinder {
    private MusicSelectActivity target;

    public MusicSelectActivity_ViewBinding(MusicSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MusicSelectActivity_ViewBinding(MusicSelectActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MusicSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
