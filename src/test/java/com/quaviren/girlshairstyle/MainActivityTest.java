/*
 * Runs MainActivity under Robolectric against the packaged data file. It checks the category rows,
 * the picture Glide loads into the first row, and what a tap on a row opens. The field
 * initializers build a fresh, fully set-up activity for each test. Each test drives the main
 * looper by hand, because queued layout, image and click work runs only when the test idles it.
 */
package com.quaviren.girlshairstyle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quaviren.girlshairstyle.fragment.ImageFragment;
import com.quaviren.girlshairstyle.model.ImageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

// NATIVE: decoded pictures have real pixels
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start and resume, so onCreate has filled the adapter before the next
     * field looks up the RecyclerView; that field depends on this one being initialised first.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.recyclerView);

    /**
     * Reads the TextView with that id in the row at that child index; the child index equals the
     * adapter position only while the list has not scrolled.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void startListsTheCategoriesOfTheDataFile() throws InterruptedException {
        // Idling runs the pending layout pass; before it the RecyclerView has no child rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        assertEquals("Braids", text(0, R.id.catName));
        assertEquals("Buns", text(1, R.id.catName));
        assertEquals("Ponytails", text(2, R.id.catName));
        // Ten rounds of a short real sleep plus 500 ms of looper time let the background decode
        // finish and its result, posted to the main thread, be applied.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50); // Glide decodes on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        ImageView picture = list.getChildAt(0).findViewById(R.id.catImage);
        Drawable shown = picture.getDrawable();
        if (shown instanceof TransitionDrawable) { // Glide cross-fades what was not in its memory cache
            // Layer 1 of a TransitionDrawable is the image being faded to; layer 0 is what was
            // shown before it.
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        // braids.png's colour: the category's own picture, not the placeholder or the thumbnail
        assertEquals(0xFF6A1B9A, ((GlideBitmapDrawable) shown.getCurrent()).getBitmap().getPixel(125, 125));
    }

    @Test
    public void tapOnACategoryShowsItsImages() {
        shadowOf(Looper.getMainLooper()).idle();
        // The second row is Buns, whose id in the data file is 2; the tap should place an
        // ImageFragment in framePanel.
        list.getChildAt(1).performClick();
        // Advancing three seconds of looper time, not a plain idle, also runs delayed work such as
        // the row's progress ring reaching 100 and the fragment commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        CircularProgressBar ring = list.getChildAt(1).findViewById(R.id.custom_progressbar);
        assertEquals(100f, ring.getProgress(), 0f);
        // The fragment is looked up by its container id, so this also checks that it went into
        // framePanel.
        ImageFragment fragment = (ImageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framePanel);
        assertEquals(2, fragment.getArguments().getInt("id"));
        assertEquals("Buns", fragment.getArguments().getString("cat_name"));
        assertEquals("Buns", activity.getTitle().toString());
        GridView grid = (GridView) fragment.getView();
        // Two items means only category 2's images were collected, and the next two lines check
        // that they are in file order.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("file:///android_asset/bun1.png", ((ImageModel) grid.getAdapter().getItem(0)).getImages());
        assertEquals("file:///android_asset/bun2.png", ((ImageModel) grid.getAdapter().getItem(1)).getImages());
    }
}
