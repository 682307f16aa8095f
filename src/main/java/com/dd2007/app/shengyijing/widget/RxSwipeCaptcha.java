/*
 * Draws a dark square at a random gap position over the image, plus a movable piece cut from that
 * spot whose left edge follows swipeValue. createCaptcha picks the gap and runs on every non-empty
 * size change. setCurrentSwipeValue and matchCaptcha also run it if no gap exists yet.
 * matchCaptcha passes when the piece's x is within matchDeviation of the gap's x. It then draws
 * the piece snapped into the gap and reports the result to the callback.
 */
package com.dd2007.app.shengyijing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * 滑动拼图验证码：图上挖出一块缺口（随机位置），拖动条带着拼块从左向右移动
 * （setCurrentSwipeValue），松手时 matchCaptcha 比较拼块与缺口的横向位置，相差在容差内为通过。
 * Without a laid-out size the swipe range is 0..100.
 */
public class RxSwipeCaptcha extends ImageView {

    /** 验证结果 */
    public interface OnCaptchaMatchCallback {
        void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha);

        void matchFailed(RxSwipeCaptcha rxSwipeCaptcha);
    }

    private static final int DEFAULT_MAX = 100;

    private final Random random = new Random();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int matchDeviation;

    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private int captchaX;
    private int captchaY;
    private int swipeValue;
    private boolean created;
    private boolean matched;
    /**
     * Cached piece image. createCaptcha clears it so the next draw cuts it from the new gap.
     */
    private Bitmap pieceBitmap;

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Pass tolerance in pixels: 3dp, but at least 3 px. E.g. density 2.75 gives (int) 8.25 =
        // 8.
        matchDeviation = Math.max(3, (int) (3 * density));
        shadowPaint.setColor(0x99000000);
        piecePaint.setColor(0xCCFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    /** 生成新的缺口位置，拼块回到最左 */
    public void createCaptcha() {
        int piece = pieceSize();
        int max = getMaxSwipeValue();
        // The gap lies at least one piece width from the start, so the piece has to be moved.
        int low = Math.min(piece, max);
        // E.g. a 500×200 view gives piece min(100, 100) = 100 and max 400, so captchaX falls in
        // 100..400 inclusive. Clamping low to max keeps the nextInt bound at 1 or more.
        captchaX = low + random.nextInt(max - low + 1);
        int height = getHeight();
        // Keeps the piece inside the view vertically. A view no taller than the piece puts it at
        // the top.
        captchaY = height > piece ? random.nextInt(height - piece + 1) : 0;
        swipeValue = 0;
        matched = false;
        created = true;
        pieceBitmap = null;
        invalidate();
    }

    /** 拖动值（0..getMaxSwipeValue()），拼块的横向位置 */
    public void setCurrentSwipeValue(int value) {
        if (!created) {
            createCaptcha();
        }
        // Clamped to 0..max, so an out-of-range drag value still keeps the piece inside the swipe
        // range.
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /** 拖动条的最大值：视图宽度减去拼块宽度 */
    public int getMaxSwipeValue() {
        int width = getWidth();
        if (width <= 0) {
            return DEFAULT_MAX;
        }
        // At least 1, so a view narrower than one piece still has a non-zero range.
        return Math.max(1, width - pieceSize());
    }

    /** 比较拼块与缺口，结果交给 OnCaptchaMatchCallback */
    public void matchCaptcha() {
        if (!created) {
            createCaptcha();
        }
        // E.g. captchaX 250 with tolerance 8: any swipeValue from 242 to 258 passes.
        matched = Math.abs(swipeValue - captchaX) <= matchDeviation;
        invalidate();
        if (onCaptchaMatchCallback == null) {
            return;
        }
        if (matched) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    /** 拼块回到最左，缺口不变 */
    public void resetCaptcha() {
        // The cached piece image is kept, because the gap has not moved.
        swipeValue = 0;
        matched = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the piece size and the swipe range, so a fresh gap is chosen and any
        // drag progress is lost.
        if (w > 0 && h > 0) {
            createCaptcha();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!created || getWidth() <= 0) {
            return;
        }
        int piece = pieceSize();
        canvas.drawRect(captchaX, captchaY, captchaX + piece, captchaY + piece, shadowPaint);
        // After a match, the piece is drawn exactly in the gap, hiding any leftover offset of up
        // to the tolerance.
        int left = matched ? captchaX : swipeValue;
        RectF pieceRect = new RectF(left, captchaY, left + piece, captchaY + piece);
        // Tried on each draw while null. Without a drawable it stays null and the white fill below
        // is drawn instead.
        if (pieceBitmap == null) {
            pieceBitmap = cutPiece(piece);
        }
        if (pieceBitmap != null) {
            canvas.drawBitmap(pieceBitmap, null, pieceRect, null);
        } else {
            canvas.drawRect(pieceRect, piecePaint);
        }
        canvas.drawRect(pieceRect, borderPaint);
    }

    private int pieceSize() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return DEFAULT_MAX / 5;
        }
        // A fifth of the width, but no more than half the height. E.g. 500×150 gives min(100, 75)
        // = 75.
        return Math.max(1, Math.min(width / 5, height / 2));
    }

    /** 从当前图片中截出缺口处的那一块作为拼块；没有图片时为 null（拼块画成白块） */
    private Bitmap cutPiece(int piece) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        // Replays the ImageView's padding and image matrix so the cut matches what is on screen.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        // Shrinks the square where the gap meets the right or bottom edge so the cut stays inside
        // the bitmap. The result is stretched back to the full piece rectangle when drawn.
        int size = Math.min(piece, Math.min(width - captchaX, height - captchaY));
        if (size <= 0) {
            return null;
        }
        return Bitmap.createBitmap(full, captchaX, captchaY, size, size);
    }
}
