// Stand-in for AppUpdater's com.king.app.dialog.AppDialog (a Kotlin object, hence INSTANCE): shows the
// caller's view in a real android.app.Dialog and dismisses it.
package com.king.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class AppDialog {
    public static final AppDialog INSTANCE = new AppDialog();

    private Dialog dialog;

    private AppDialog() {
    }

    public void showDialog(Context context, View contentView) {
        showDialog(context, contentView, true);
    }

    /**
     * Opens a plain titleless Dialog rather than AppUpdater's own styled one; any dialog still
     * showing is closed first.
     */
    public void showDialog(Context context, View contentView, boolean isCancel) {
        dismissDialog();
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
