/*
 * Adds tap detection and parent-intercept blocking to a ViewPager. A touch that lifts less than 5
 * pixels from where it went down is reported through OnSingleTouchListener and is not passed to
 * the pager. A pager with more than one child asks its parent not to intercept the gesture.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    /**
     * Position of the last ACTION_DOWN, measured against ACTION_UP to decide whether the gesture
     * was a tap.
     */
    PointF downPoint=new PointF();
    OnSingleTouchListener onSingleTouchListener;


    public void onSingleTouch(View view){
        if(onSingleTouchListener!=null)
            onSingleTouchListener.onSingleTouch(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downPoint.x=ev.getX();
                downPoint.y=ev.getY();
                // With one page there is nothing to swipe, so the parent keeps its normal
                // interception.
                if(getChildCount()>1)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if(getChildCount()>1)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                float len = PointF.length(ev.getX() - downPoint.x, ev.getY() - downPoint.y);
                // Example: down at (100,100) and up at (102,103) is about 3.6 px, so it counts as
                // a tap. Up at (103,104) is exactly 5 px, so it does not. Returning true skips
                // super, so the pager never sees this UP.
                if (len < 5) {
                    onSingleTouch(MyViewPager.this);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnSingleTouchListener{
        void onSingleTouch(View v);
    }



    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }
    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
