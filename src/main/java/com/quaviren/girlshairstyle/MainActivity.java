/*
 * Builds the category list at start: readCategories parses the whole raw JSON file, and onCreate
 * turns each element into a CategoryItem in file order and hands the list to CategoryFragAdapter
 * on a vertical RecyclerView. ImageFragment calls readCategories too, so each call opens and
 * parses the file again and no parsed state is shared.
 */
package com.quaviren.girlshairstyle;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaviren.girlshairstyle.adapter.CategoryFragAdapter;
import com.quaviren.girlshairstyle.model.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Lists the categories of res/raw/hairstyles.json; a tapped row shows its images in framePanel.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the recyclerView lookup below, or findViewById finds no
        // view.
        setContentView(R.layout.activity_main);

        ArrayList<CategoryItem> categoryList = new ArrayList<>();
        JSONArray categories = readCategories(this);
        for (int i = 0; i < categories.length(); i++) {
            // optJSONObject gives null for an element that is not an object, which would make the
            // next line throw; absent fields become 0 or an empty string through optInt and
            // optString.
            JSONObject category = categories.optJSONObject(i);
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.setId(category.optInt("id"));
            categoryItem.setCatname(category.optString("catname"));
            categoryItem.setCatimage(category.optString("catimage"));
            categoryList.add(categoryItem);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CategoryFragAdapter(this, categoryList));
    }

    /**
     * The categories of res/raw/hairstyles.json, each with id, catname, catimage and its images.
     */
    public static JSONArray readCategories(Context context) {
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.hairstyles), "UTF-8");
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException.
            return new JSONArray(scanner.useDelimiter("\\A").next());
        } catch (JSONException e) {
            // Malformed JSON becomes an unchecked exception, so onCreate and ImageFragment fail at
            // once instead of handling it.
            throw new IllegalStateException(e);
        } finally {
            // Closing the scanner also closes the raw resource stream, on both the return and the
            // throw path.
            scanner.close();
        }
    }
}
