// Stand-in for uCrop (com.yalantis.ucrop.UCrop). No crop screen is shown: start(activity) builds the
// crop Intent, copies the source image to the destination Uri as the "cropped" picture, and hands the
// result straight to the activity's onActivityResult(REQUEST_CROP, RESULT_OK, intent) on the main thread
// (RESULT_ERROR with the error when the copy fails). getOutput/getError read that intent.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Only stored with the request: start copies the picture at its own shape, whereas uCrop would
     * crop it to this ratio.
     */
    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /**
     * Also only stored: the copied picture keeps its full size, whereas uCrop scales its result
     * down to fit these bounds.
     */
    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /**
     * The intent here names no activity and only carries the options, unlike uCrop, whose intent
     * opens its own crop screen.
     */
    public Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtras(cropOptionsBundle);
        return intent;
    }

    /** "Crops" (copies the whole picture) and delivers the result to the activity as REQUEST_CROP. */
    public void start(Activity activity) {
        // The copy runs on the calling thread before start returns, and only the delivery is
        // posted; uCrop instead opens its crop screen with startActivityForResult and returns at
        // once.
        Intent result = getIntent(activity);
        int resultCode;
        try {
            copy(activity, (Uri) cropOptionsBundle.getParcelable(EXTRA_INPUT_URI),
                    (Uri) cropOptionsBundle.getParcelable(EXTRA_OUTPUT_URI));
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, code, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    private static void copy(Context context, Uri source, Uri destination) throws IOException {
        if (source == null || destination == null) throw new IOException("source or destination missing");
        if (source.equals(destination)) return;
        try (InputStream in = open(context, source); OutputStream out = create(context, destination)) {
            if (in == null || out == null) throw new IOException("cannot open " + source + " or " + destination);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return context.getContentResolver().openInputStream(uri);
    }

    private static OutputStream create(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            return new FileOutputStream(file);
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    private static void deliver(Activity activity, int resultCode, Intent data) {
        try {
            // Because no activity is started for a result here, the result is handed over by
            // calling onActivityResult directly, not through the activity-result mechanism that
            // uCrop's result comes back by.
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, REQUEST_CROP, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("UCrop: cannot deliver the crop result", e);
        }
    }

    /** Look of the crop screen; kept with the request (no screen is shown here). */
    public static class Options {
        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = EXTRA_PREFIX + ".HideBottomControls";
        public static final String EXTRA_TOOL_BAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        public static final String EXTRA_STATUS_BAR_COLOR = EXTRA_PREFIX + ".StatusBarColor";
        public static final String EXTRA_UCROP_TITLE_TEXT_TOOLBAR = EXTRA_PREFIX + ".UcropToolbarTitleText";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, text);
        }
    }
}
