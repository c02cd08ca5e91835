/*
 * Pages through an InfinitePagerAdapter on a timer. A Handler posts the autoscroll tick every
 * autoScrollPeriod milliseconds; each tick switches the pager's scroller to a fixed slow duration
 * and blocks touch, and resumePaging restores normal scrolling and touch once that duration has
 * passed. Touch also drives the timer: pressing stops it, and lifting or cancelling restarts it
 * with a full period. Attaching to a window starts the cycle and detaching stops it.
 */
package com.calnovo.baseapplication.home.presentation.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * An extension of {@link InitialPositionViewPager} that autoscrolls with a set period & allows
 * the setting of the auto-scroll period.
 */
public class AutoScrollViewPager extends InitialPositionViewPager {
    private static final long DEFAULT_AUTO_SCROLL_PERIOD = 5000;
    private static final String TAG = AutoScrollViewPager.class.getSimpleName();
    long autoScrollPeriod = DEFAULT_AUTO_SCROLL_PERIOD;
    /**
     * Bound to the looper of the thread that builds the view, so both runnables run on that
     * thread.
     */
    Handler handler = new Handler();
    /**
     * False while an automatic slow scroll is running; touch handling and interception then return
     * false so the user cannot interrupt it.
     */
    boolean swipingEnabled = true;
    Runnable resumePaging = new Runnable() {
        @Override
        public void run() {
            variableScroller.setSlowScrollingEnabled(false);
            swipingEnabled = true;
        }
    };
    /**
     * Each tick advances one page, or jumps back to the initial position at the end of the
     * adapter, then reschedules itself. With no adapter swiping stays enabled and the tick is
     * reposted until one is set.
     */
    Runnable autoscroll = new Runnable() {
        @Override
        public void run() {
            swipingEnabled = false;
            if (getAdapter() != null && getCurrentItem() + 1 < getAdapter().getCount()) {
                variableScroller.setSlowScrollingEnabled(true);
                setCurrentItem(getCurrentItem() + 1);
                // Swiping returns once the slow scroll's mDuration of 1500 ms has passed, while
                // the next tick follows a full autoScrollPeriod after this one.
                handler.postDelayed(resumePaging, variableScroller.getCustomDuration());
                handler.postDelayed(autoscroll, autoScrollPeriod);
            } else if (getAdapter() != null && getCurrentItem() + 1 >= getAdapter().getCount()) {
                variableScroller.setSlowScrollingEnabled(true);
                setCurrentItem(getAdapter().getInitialRecommendedPosition());
                handler.postDelayed(resumePaging, variableScroller.getCustomDuration());
                handler.postDelayed(autoscroll, autoScrollPeriod);
            } else {
                swipingEnabled = true;
                handler.postDelayed(autoscroll, autoScrollPeriod);
            }
        }
    };
    SlowScroller variableScroller;

    /**
     * Quintic ease-out: t = 0 gives (-1)^5 + 1 = 0 and t = 0.5 gives (-0.5)^5 + 1 = 0.96875, so
     * most of the distance is covered early in the scroll.
     */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        public float getInterpolation(float t) {
            // Quintic interpolator
            return (t -= 1.0f) * t * t * t * t + 1.0f;
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        variableScroller = new SlowScroller(getContext(), INTERPOLATOR);

        // Replaces ViewPager's private mScroller by reflection so page changes run through
        // SlowScroller; if the field cannot be set, the error is only logged and pages scroll at
        // the stock speed.
        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, variableScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void beginAutoScroll() {
        // Removing the pending tick first keeps a single tick chain alive, however often this is
        // called.
        handler.removeCallbacks(autoscroll);
        handler.postDelayed(autoscroll, autoScrollPeriod);
    }

    public void cancelAutoScroll() {
        // Restores touch and normal speed at once; a resumePaging that is still pending only
        // repeats the same two assignments.
        swipingEnabled = true;
        variableScroller.setSlowScrollingEnabled(false);
        handler.removeCallbacks(autoscroll);
    }

    public long getAutoscrollPeriod() {
        return autoScrollPeriod;
    }

    public boolean isSwipingEnabled() {
        return swipingEnabled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        beginAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super.onDetachedFromWindow leaves no tick posted for a detached view.
        cancelAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipingEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting or cancelling restarts the countdown with a full period, while a
                    // press stops it.
                    beginAutoScroll();
                    break;
                case MotionEvent.ACTION_DOWN:
                    cancelAutoScroll();
                    break;
            }
            return super.onTouchEvent(ev);
        }

        // During an automatic slow scroll touches are swallowed rather than passed to ViewPager.
        return false;
    }

    public void setAutoscrollPeriod(long autoscrollPeriod) {
        this.autoScrollPeriod = autoscrollPeriod;
    }

    private class SlowScroller extends Scroller {
        /**
         * Duration in milliseconds used for every scroll while slow mode is on; the autoscroll
         * tick also uses it to time resumePaging.
         */
        private int mDuration = 1500;
        private boolean slowScrollingEnabled = false;

        public SlowScroller(Context context) {
            super(context);
        }

        int getCustomDuration() {
            return mDuration;
        }

        void setSlowScrollingEnabled(boolean enabled) {
            slowScrollingEnabled = enabled;
        }

        SlowScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // In slow mode whatever duration ViewPager asks for is replaced by mDuration.
            if (slowScrollingEnabled) {
                super.startScroll(startX, startY, dx, dy, mDuration);
            } else {
                super.startScroll(startX, startY, dx, dy, duration);
            }
        }

        public void startScroll(int startX, int startY, int dx, int dy) {
            if (slowScrollingEnabled) {
                super.startScroll(startX, startY, dx, dy, mDuration);
            } else {
                super.startScroll(startX, startY, dx, dy);
            }
        }
    }
}
