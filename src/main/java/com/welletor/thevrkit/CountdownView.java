/*
 * Draws a translucent countdown overlay: a white pie wedge filling clockwise from the top, with
 * the remaining count centred on it. start() runs a java.util.Timer every 33 ms whose task posts
 * invalidate() to the main looper, because views may only be invalidated on the UI thread. Each
 * onDraw then calls drawFrame, which advances a frame counter and, every 30 frames, lowers the
 * count and notifies the listener. Tapping a running view calls stop().
 */
package com.welletor.thevrkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownView extends RelativeLayout {
    private ProgressListener listener = null;
    private int remaining = 0;
    private int duration = 0;
    private Timer timer = null;
    private Canvas canvas = null;
    private boolean running = false;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Frames drawn in the current step, 0 to 29; this sets the wedge angle.
     */
    private int tick = 0;
    private int textSize = 12;
    private boolean textSizeDirty = true;

    public CountdownView(Context context) {
        super(context);
        duration = 0;
        remaining = 0;
        setBackgroundColor(Color.argb(128,255,255,255));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(running==true){
                    stop();
                }
            }
        });
    }




    /**
     * Grows the size by 1, starting from 1, until the bound height of the string of remaining
     * reaches containerHeight, then returns that first size.
     */
    private int measureTextSize(String text, float containerHeight) {
        Paint paint = new Paint();
        int textSize = 0;
        do {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.argb(216, 0, 0, 0));
            textSize++;
            paint.setTextSize(textSize);
            String txt = "" + remaining;
            paint.getTextBounds(txt, 0, txt.length(), textBounds);
        } while((textBounds.height() < containerHeight)&&(textBounds.height() < (containerHeight)));
        return textSize;
    }


    private final Rect textBounds = new Rect();

    private void drawFrame() {
        int size = Math.min(getWidth(), getHeight());
        // Largest centred square: a 400 x 300 view gives size 300 and an oval from 50,0 to
        // 350,300.
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() - size) / 2 + size, size + (getHeight() - size) / 2);
        canvas.drawColor(Color.argb(128, 255, 255, 255));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.argb(216, 255, 255, 255));
        // The sweep is tick/30 of a full turn, starting at -90 degrees (12 o'clock), so tick 15
        // gives 180. Because tick rises after drawing, the wedge never closes.
        float val = ((float) tick / 30.0f) * 360.0f;
        canvas.drawArc(oval, -90, val, true,paint);
        paint.setColor(Color.argb(216, 0, 0, 0));
        String txt = "" + remaining;
        paint.setTextSize(textSize);
        paint.getTextBounds(txt,0,txt.length(),textBounds);
        int w = getWidth()/2;
        int h = getHeight()/2;
        canvas.drawText(txt, w-textBounds.exactCenterX(), h-textBounds.exactCenterY(), paint);
        tick++;

        // Every 30 draws, about a second at the 33 ms period, the step ends. At zero, stop() runs
        // first and sends no stopped event because remaining is 0; finished is sent after it.
        // Otherwise progressed carries the new count.
        if (tick==30){
            tick = 0;
            remaining--;
            if (remaining ==0){
                stop();
                listener.onEvent(TimerEvent.finished,0);
            }
            else listener.onEvent(TimerEvent.progressed,remaining);

        }
    }
    /**
     * Simple progress / timer events
     */
    public enum TimerEvent {
        started,
        progressed,
        finished,
        stopped
    }

    /**
     * Listener for progress / timer events
     */
    public interface ProgressListener
    {
        void onEvent(TimerEvent event, int remaining);
    }

    /**
     * stop() first cancels any earlier run and may send stopped to the previous listener. started
     * is sent synchronously, before the timer's first run.
     */
    public void start(int time, final ProgressListener writer) {
        stop();
        running = true;
        textSizeDirty = true;
        duration = time;
        remaining = time;
        listener = writer;
        writer.onEvent(TimerEvent.started,remaining);
        final CountdownView countdown = this;
        timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        countdown.invalidate();
                    }
                });

            }
        }, 0,33);
    }
    /**
     * Sends stopped only while a timer exists and the count is not zero, so repeat calls send
     * nothing. remaining returns to duration either way.
     */
    public void stop() {
        if (timer!=null)
        {
            if (remaining !=0){

                listener.onEvent(TimerEvent.stopped, remaining);
            }
            timer.cancel();
            timer = null;
        }
        running = false;
        remaining = duration;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        this.canvas = canvas;
        if (textSizeDirty==true){
            int measuredTextSize =  measureTextSize("" + duration, Math.min(getWidth(), getHeight()));
            // Measured against the smaller side, then halved: a 300 px side that needs size 280
            // gives textSize 140.
            textSize = (int) ((float) measuredTextSize*0.5);
            textSizeDirty = false;
        }
        drawFrame();

    }

}
