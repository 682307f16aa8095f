/*
 * Draws its text range on top of a rounded rectangle. The paint color is set back afterwards, so
 * text after the span keeps its color.
 */
package com.dd2007.app.shengyijing.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景色标签（如商品名前的 "京东自营"）：文字画在圆角色块上。
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private static final float PADDING = 8f;
    private static final float RADIUS = 6f;

    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width reserved is the text width plus 3 × PADDING (24 px): two paddings sit inside
        // the block and one leaves a gap after it.
        return (int) (paint.measureText(text, start, end) + PADDING * 2 + PADDING);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        float width = paint.measureText(text, start, end);
        paint.setColor(bgColor);
        // The block spans the font's ascent to descent around baseline y, not the full line from
        // top to bottom.
        RectF rect = new RectF(x, y + paint.ascent(), x + width + PADDING * 2, y + paint.descent());
        canvas.drawRoundRect(rect, RADIUS, RADIUS, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        // Restoring the color matters because the same Paint goes on to draw the rest of the line.
        paint.setColor(originalColor);
    }
}
