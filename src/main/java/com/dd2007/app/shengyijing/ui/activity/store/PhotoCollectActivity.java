/*
 * Shows a back-camera preview behind an ID-card outline, captures one photo to a fixed file on
 * external storage, and returns its path to the caller. The launching intent picks the front or
 * back card, which sets both the outline image and the target file name. The camera is opened in
 * the first surfaceChanged and released in surfaceDestroyed. A click starts focus, waits one
 * second, then takes a JPEG; its callback scales the image, writes it and signals the main-thread
 * handler. The handler either finishes with RESULT_OK and the path, or restarts the preview and
 * re-enables the button after a failure.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PhotoCollectActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.AutoFocusCallback {



    @BindView(R.id.surfaceView)
    SurfaceView surface;
    private SurfaceHolder holder;
    private Camera camera;//声明相机
    /**
     * Evaluated once at class load: the external storage root when it is mounted, otherwise a
     * fixed sdcard path.
     */
    private static final String SAVE_PIC_PATH =
            Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    : "/mnt/sdcard";//保存到sdcard根目录的文件夹
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ddsyj";//保存的确切位置
    /**
     * Set to 0 whenever the camera is opened; nothing here selects the front camera.
     */
    private int cameraPosition = 0;//0代表后置摄像头，1代表前置摄像头
    @BindView(R.id.iv_idcard_bg)
    ImageView ivIdcardBg;
    @BindView(R.id.takePhoto)
    ImageButton takePhoto;

    private int screenWidth;
    private int screenHeight;
    /**
     * Upper bound in pixels for the preview width and for both picture dimensions when sizes are
     * chosen.
     */
    public static final int ALLOW_PIC_LEN = 2000;


    @Override
    protected void initUiAndListener() {
        setTitle("实名认证");
        // getExtras() must be non-null, so callers have to pass extras. An idcardbg other than
        // "front" or "back" keeps the default idcard.jpg path and the outline from the layout.
        String idcardbg = getIntent().getExtras().getString("idcardbg");

        // The directory is created before any capture so the FileOutputStream in the picture
        // callback can open its file.
        if (!FileUtils.isFileExists(SAVE_REAL_PATH)) {
            new File(SAVE_REAL_PATH).mkdirs();
        }


        if ("front".equals(idcardbg)){

            syPath = SAVE_REAL_PATH + "/idcardfront.jpg";
            ivIdcardBg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_idcard_front2));

        }else if ("back".equals(idcardbg)){

            syPath = SAVE_REAL_PATH + "/idcardback.jpg";
            ivIdcardBg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_idcard_back2));
        }

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The display's pixel size goes to setCameraParameters, where its ratio picks a 4:3 or a
        // 16:9 picture size.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        initCamera();
    }



    /**
     * Only registers this activity for surface callbacks; the camera itself is opened when
     * surfaceChanged first fires.
     */
    private void initCamera() {
        holder = surface.getHolder();
        holder.addCallback(this);
        // Push-buffer type is the surface mode older Android versions need for a camera preview;
        // newer versions set it on their own and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_photo_collect;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.takePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takePhoto:

                // The button stays disabled until a failure message re-enables it; on success the
                // activity finishes instead.
                takePhoto.setClickable(false);
                // Focus starts without a callback, and the shot is delayed 1000 ms to let it
                // settle. The null check covers the surface being destroyed during that wait.
                camera.autoFocus(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (camera == null) {
                            takePhoto.setClickable(true);
                            return;
                        }
                        camera.takePicture(null, null, jpeg);
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {


        // surfaceChanged can fire several times; the null check lets only the first call open and
        // configure the camera.
        if (camera == null) {
            int mCameraId = 0;
            cameraPosition = 0;

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numCameras = Camera.getNumberOfCameras();
            // Scans every camera and keeps the last back-facing index, falling back to index 0 if
            // none faces back. For example, cameras [back, front, back] open index 2.
            for (int k = 0; k < numCameras; k++) {
                Camera.getCameraInfo(k, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCameraId = k;
                }
            }
            camera = Camera.open(mCameraId);
            try {
                camera.setPreviewDisplay(surfaceHolder);
                // Rotates the preview 90 degrees for a portrait display; the saved JPEG gets no
                // matching rotation here.
                camera.setDisplayOrientation(90);
                setCameraParameters(screenWidth, screenHeight);
                camera.startPreview();
                // This activity is passed as the focus callback, but its onAutoFocus does nothing.
                camera.autoFocus(this);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {


        // Stops and releases the camera so it can be opened again. camera is set to null so the
        // delayed capture and the failure handler skip it.
        camera.stopPreview();
        camera.release();
        camera = null;
        holder = null;
        surface = null;
    }

    private static final int TAKETRUE = 1001;
    private static final int TAKEFALSE = 1002;
    /**
     * Default target path, replaced in initUiAndListener for front or back card photos; each
     * capture overwrites the same file.
     */
    String syPath = SAVE_REAL_PATH + "/idcard.jpg";

    /**
     * Created while the activity is built on the main thread, so messages run on the main looper.
     * TAKETRUE returns the path as the filePath extra with RESULT_OK. TAKEFALSE resumes the
     * preview that takePicture stopped and re-enables the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {
                case TAKETRUE:

                    Intent intent = new Intent();
                    intent.putExtra("filePath",syPath);
                    setResult(RESULT_OK,intent);
                    finish();

                    break;
                case TAKEFALSE:
                    if (camera != null) {
                        camera.startPreview();
                    }
                    takePhoto.setClickable(true);
                    break;

            }

        }
    };

    Camera.PictureCallback jpeg = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Bitmap bitmap = null;
            try {
                // The JPEG data is decoded, then stretched to exactly 512 by 512 whatever its
                // aspect ratio, so a 1920x1080 shot is squeezed more horizontally than vertically.
                // Any exception, including one from a bitmap that failed to decode, ends in
                // TAKEFALSE.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, true);


                File file = new File(syPath);

                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                // Quality 100 re-encodes the scaled bitmap at full JPEG quality, separate from the
                // quality of 60 set on the camera's own output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                bitmap.recycle();

                // Sent only after the file is flushed and closed, so the caller gets the path of a
                // fully written file.
                handler.sendEmptyMessage(TAKETRUE);

            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(TAKEFALSE);
            }
        }

    };



    /**
     * Crops a square whose side is the shorter dimension, offset along the longer side by half the
     * difference minus 10 pixels, and rotates it by degree. For example, 4000x3000 gives i = 500,
     * so the crop starts at x 490 and is 3000x3000. If creation runs out of memory the input is
     * returned unchanged; otherwise the input is recycled and must not be used afterwards.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        int w = bm.getWidth();
        int h = bm.getHeight();
        int i = 0;
        if (w > h) {
            i = (w - h) / 2;
        } else {
            i = (h - w) / 2;
        }

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            if (w > h) {
                returnBm = Bitmap.createBitmap(bm, i-10, 0, bm.getHeight(), bm.getHeight(), matrix, true);
            } else {
                returnBm = Bitmap.createBitmap(bm, 0, i-10, bm.getWidth(), bm.getWidth(), matrix, true);
            }
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Needs an open camera. Any exception is only logged, and the camera keeps whatever parameters
     * it had before setParameters was reached.
     */
    public void setCameraParameters(int width, int height) {
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = findFitPreResolution(parameters);
                parameters.setPreviewSize(size.width, size.height);
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                parameters.setPictureFormat(PixelFormat.JPEG);
                parameters.setJpegQuality(60);
                Camera.Size pictureSize = null;
                // A screen ratio within 0.2 of 1.33 selects 4:3 pictures, and any other ratio
                // selects 16:9. A portrait 1080x1920 screen gives 0.5625, so 16:9 is used.
                if (equalRate(width, height, 1.33f)) {
                    pictureSize = findFitPicResolution(parameters, 4f / 3);
                } else {
                    pictureSize = findFitPicResolution(parameters, 16f / 9);
                }
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the widest supported preview size whose width is at most 2000, or the first listed
     * size if none qualifies. For example, widths 2560, 1920 and 1280 yield 1920.
     */
    private Camera.Size findFitPreResolution(Camera.Parameters parameters) throws Exception {
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        Camera.Size size1 = null;
        for (Camera.Size size : list) {
            if (size.width <= ALLOW_PIC_LEN) {
                if (size1 == null) {
                    size1 = size;
                } else {
                    if (size.width > size1.width) {
                        size1 = size;
                    }
                }
            }
        }
        if (size1 == null) {
            return list.get(0);
        }
        return size1;
    }

    /**
     * Same choice for picture sizes, but width divided by height must equal ratio exactly as
     * floats, and both sides must be at most 2000. With no such size it falls back to the first
     * supported one.
     */
    private Camera.Size findFitPicResolution(Camera.Parameters parameters, float ratio) throws Exception {
        List<Camera.Size> list = parameters.getSupportedPictureSizes();
        Camera.Size size1 = null;
        for (Camera.Size size : list) {
            if (size.width / (size.height * 1.0f) == ratio
                    && size.width <= ALLOW_PIC_LEN
                    && size.height <= ALLOW_PIC_LEN) {
                if (size1 == null) {
                    size1 = size;
                } else {
                    if (size.width > size1.width) {
                        size1 = size;
                    }
                }
            }
        }
        if (size1 == null) {
            return list.get(0);
        }
        return size1;
    }


    /**
     * True when w/h differs from standRate by at most 0.2; for example, 1440x1080 gives 1.333 and
     * matches 1.33.
     */
    private boolean equalRate(int w, int h, float standRate) {
        float rate = w / (h * 1.0f);
        return Math.abs(rate - standRate) <= 0.2;
    }


    @Override
    public void onAutoFocus(boolean b, Camera camera) {

    }
}
