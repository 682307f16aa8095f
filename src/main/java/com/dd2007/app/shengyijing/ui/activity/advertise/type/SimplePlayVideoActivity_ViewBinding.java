/*
 * Assigns the activity's videoView from R.id.videoView under the decor view or a given root, and
 * fails at bind time if the view is absent or not a VideoView; unbind() nulls it and throws
 * IllegalStateException if called a second time.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class SimplePlayVideoActivity_ViewBinding implements Unbinder {
    private SimplePlayVideoActivity target;

    public SimplePlayVideoActivity_ViewBinding(SimplePlayVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SimplePlayVideoActivity_ViewBinding(SimplePlayVideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        SimplePlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
