/*
 * Shows a modal loading box, a spinner with an optional status line, in a Dialog that is built on
 * the first allowed show and reused afterwards. Every show first goes through canShow, which walks
 * the context's wrapper chain to an Activity and refuses when there is none or it is finishing or
 * destroyed. The listener gets onStart only when the box goes from hidden to shown. It gets
 * onFinish either from dismiss or from the cancel listener that handles the back key. Showing
 * again while the box is visible only swaps the text.
 */
package com.dd2007.app.shengyijing.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中提示：屏幕中央的半透明圆角框，转圈和一行文字，显示时挡住界面操作。
 * Showing or dismissing while the activity is finishing or gone does nothing.
 */
public class SVProgressHUD {

    /** 提示显示（onStart）和关闭（onFinish）时通知 */
    public interface LoadingListener {
        void onStart();

        void onFinish();
    }

    private final Context context;
    /**
     * Null until the first show that passes canShow; createDialog sets tvStatus at the same time,
     * so tvStatus is non-null whenever dialog is.
     */
    private Dialog dialog;
    private TextView tvStatus;
    /**
     * May stay null; each call site checks it before notifying.
     */
    private LoadingListener loadingListener;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public SVProgressHUD(Context context, LoadingListener loadingListener) {
        this.context = context;
        this.loadingListener = loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /** 只显示转圈 */
    public void show() {
        showWithStatus(null);
    }

    public void showWithStatus() {
        showWithStatus(null);
    }

    /** 显示转圈和文字（空文字时只有转圈）；已显示时只换文字 */
    public void showWithStatus(String status) {
        // Checked before createDialog, so no Dialog is ever built on a finishing or destroyed
        // activity.
        if (!canShow()) {
            return;
        }
        if (dialog == null) {
            createDialog();
        }
        // The text is updated before the showing check, so a second call while the box is visible
        // still replaces the message.
        tvStatus.setText(status);
        tvStatus.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        // Returning here keeps onStart from firing twice for one visible period.
        if (dialog.isShowing()) {
            return;
        }
        try {
            // When show throws, the method returns before onStart, so a listener never hears
            // onStart for a box that is not on screen.
            dialog.show();
        } catch (RuntimeException e) {
            // The window went away between the check and show (e.g. BadTokenException).
            return;
        }
        if (loadingListener != null) {
            loadingListener.onStart();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** 关闭提示；未显示时什么也不做 */
    public void dismiss() {
        // Also guards the listener: onFinish fires only for a box that was showing.
        if (!isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            // The activity window is already detached; nothing is left to close.
        }
        // Reached even when dismiss threw, so a listener that saw onStart still gets its matching
        // onFinish.
        if (loadingListener != null) {
            loadingListener.onFinish();
        }
    }

    private boolean canShow() {
        Activity activity = findActivity(context);
        if (activity == null) {
            // A dialog needs an activity window.
            return false;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, until an Activity
     * appears; an application context ends at a non-wrapper base and yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density: at density 3.0 the 20 dp padding is 60 px and the
        // minimum width 300 px.
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar);

        tvStatus = new TextView(context);
        tvStatus.setTextColor(Color.WHITE);
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setPadding(0, padding / 2, 0, 0);
        box.addView(tvStatus);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Outside taps do not close the box, but the dialog stays cancelable, so the back key
        // still cancels it and the cancel listener below reports it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With a transparent window background and no dimming, only the rounded box is drawn
            // and the screen behind keeps its brightness.
            window.setDimAmount(0f);
        }
        // Back closes the indicator too; dismiss() reports its own closing.
        dialog.setOnCancelListener(d -> {
            if (loadingListener != null) {
                loadingListener.onFinish();
            }
        });
    }
}
