/*
 * Checks HairstyleDBHandler's favorite storage under Robolectric, using ImageModel values from
 * image, whose fields all derive from the id. describe flattens a list into id, url and steps
 * joined by spaces, each entry ending in a semicolon, so one string compare checks content and
 * order together.
 */
package com.quaviren.girlshairstyle.database;

import static org.junit.Assert.assertEquals;

import com.quaviren.girlshairstyle.model.ImageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HairstyleDBHandlerTest {
    private final HairstyleDBHandler db = new HairstyleDBHandler(RuntimeEnvironment.getApplication());

    private static ImageModel image(int id) {
        ImageModel image = new ImageModel();
        image.setId(id);
        image.setImages("file:///android_asset/bun" + id + ".png");
        image.setStepimages("steps " + id);
        return image;
    }

    private static String describe(ArrayList<ImageModel> favorites) {
        StringBuilder text = new StringBuilder();
        for (ImageModel image : favorites) {
            text.append(image.getId()).append(' ').append(image.getImages()).append(' ').append(image.getStepimages()).append(';');
        }
        return text.toString();
    }

    @Test
    public void favoritesAreKeptInTheDatabase() {
        // The empty start shows that each test gets a new database.
        assertEquals("", describe(db.getFavorites()));
        db.addItem(image(1));
        db.addItem(image(2));
        // A second handler on the same application reads the rows the first wrote, so they live in
        // the database and not in the handler object; they come back in insertion order.
        assertEquals("1 file:///android_asset/bun1.png steps 1;2 file:///android_asset/bun2.png steps 2;",
                describe(new HairstyleDBHandler(RuntimeEnvironment.getApplication()).getFavorites()));
    }

    @Test
    public void removeDropsEveryRowOfThatImage() {
        db.addItem(image(1));
        db.addItem(image(2));
        // Image 1 is stored twice here, and the next line must remove both copies while leaving
        // image 2 in place.
        db.addItem(image(1));
        db.removeFromFavorite(image(1));
        assertEquals("2 file:///android_asset/bun2.png steps 2;", describe(db.getFavorites()));
    }
}
