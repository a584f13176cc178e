/*
 * Exercises CategoryAdapter and its nested RecyclerTouchListener on a bare Robolectric activity,
 * apart from the app's own screens. The constructor builds three categories that share one picture
 * url, attaches the adapter to a vertical list set as the activity's content, and idles the main
 * looper so the rows exist before any test runs. Each test records callbacks as strings in calls
 * and compares the whole sequence, which also shows that no extra callback fired.
 */
package com.quaviren.girlshairstyle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.quaviren.girlshairstyle.R;
import com.quaviren.girlshairstyle.model.CategoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
    /**
     * A bare Activity is enough, since the constructor makes the list its whole content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private final CategoryAdapter adapter;
    /**
     * Log of callback events in arrival order; JUnit builds a new test instance per test, so each
     * test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    public CategoryAdapterTest() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (String name : new String[] {"Braids", "Buns", "Ponytails"}) {
            CategoryItem item = new CategoryItem();
            item.setCatname(name);
            // Every row uses the same asset, because only names and positions are checked here.
            item.setCatimage("file:///android_asset/buns.png");
            items.add(item);
        }
        adapter = new CategoryAdapter(activity, items);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The rows exist only after the layout pass this idle runs; without it getChildAt would
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one touch event 5 pixels inside the row's top-left corner, using row coordinates
     * relative to the list as dispatchTouchEvent expects; a DOWN and its UP must share one
     * downTime to form one gesture.
     */
    private void touch(int action, View row, long downTime) {
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, row.getX() + 5, row.getY() + 5, 0));
    }

    @Test
    public void rowsShowNamesAndReportTheTappedPosition() {
        // The second child shows the second name, so rows follow list order.
        assertEquals("Buns", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // With no listener set, a click on a row must be a no-op and must not throw.
        list.getChildAt(1).performClick(); // no listener yet: no call, nothing thrown

        // The listener receives only the adapter position, which is 1 for the second row.
        adapter.setOnItemClickListner(position -> calls.add("item " + position));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("item 1"), calls);
    }

    @Test
    public void touchListenerReportsTapsAndLongPresses() {
        list.addOnItemTouchListener(new CategoryAdapter.RecyclerTouchListener(activity, list, new CategoryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                calls.add("click " + position);
            }

            @Override
            public void onLongClick(View view, int position) {
                calls.add("long " + position);
            }
        }));
        long downTime = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same spot with no time between them is a single tap, reported as
        // a click at position 2.
        touch(MotionEvent.ACTION_DOWN, list.getChildAt(2), downTime);
        touch(MotionEvent.ACTION_UP, list.getChildAt(2), downTime);
        assertEquals(Arrays.asList("click 2"), calls);

        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, list.getChildAt(0), downTime);
        // Holding DOWN past the long-press timeout fires the long press without any UP; the extra
        // 100 ms keeps the wait clear of the exact threshold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The earlier click stays first, and no click follows the long press because no UP is
        // sent.
        assertEquals(Arrays.asList("click 2", "long 0"), calls);
    }
}
