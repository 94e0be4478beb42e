// Stand-in for the AutoScrollViewPager library: a ViewPager that moves to the next page
// every few seconds, wrapping from the last page to the first.
package me.angeldevil.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How much slower the page animation is meant to be; the stand-in keeps the default speed. */
    public void setScrollFactor(double factor) {
    }

    /** Starts moving to the next page every interval milliseconds. */
    public void startAutoScroll(int interval) {
        this.interval = interval;
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }
}
