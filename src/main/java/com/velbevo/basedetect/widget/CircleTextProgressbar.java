/*
 * Countdown ring drawn behind TextView text. start() stamps the start time and posts a ticker that
 * invalidates every TICK ms until timeMillis has passed. onDraw derives the remaining fraction
 * from the clock, so the arc stays right even when ticks come late. Set timeMillis before start;
 * detaching from the window stops the ticker.
 */
package com.velbevo.basedetect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 圆形倒计时进度条：外圈为底色，进度弧在 timeMillis 内从满圈走到零，中间显示文字
 */
public class CircleTextProgressbar extends AppCompatTextView {

    private static final long TICK = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float lineWidth;
    private int progressColor = Color.RED;
    private int outLineColor = Color.GRAY;
    private long timeMillis;
    private long startTime;
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // With timeMillis 0 the check fails at once, so only one redraw follows start.
            if (running && SystemClock.uptimeMillis() - startTime < timeMillis) {
                postDelayed(this, TICK);
            } else {
                running = false;
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp in pixels, e.g. 9px at density 3.
        lineWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * 从满圈开始倒计时
     */
    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = true;
        // Drops a pending tick so repeated start calls never run two tickers.
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = lineWidth / 2;
        // Inset by half the stroke so the stroke is not clipped at the view's edges.
        arcBounds.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(outLineColor);
        canvas.drawOval(arcBounds, paint);
        float left = 0;
        if (timeMillis > 0 && startTime > 0) {
            // Example: timeMillis 5000 and 2000 ms elapsed give left 0.6, a 216-degree arc running
            // clockwise from 12 o'clock; before start, startTime is 0 and only the outline shows.
            left = Math.max(0, 1 - (SystemClock.uptimeMillis() - startTime) / (float) timeMillis);
        }
        paint.setColor(progressColor);
        canvas.drawArc(arcBounds, -90, 360 * left, false, paint);
        // Drawn last so the text sits on top of the rings.
        super.onDraw(canvas);
    }
}
