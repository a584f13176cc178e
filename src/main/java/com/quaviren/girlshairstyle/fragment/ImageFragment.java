/*
 * Builds one category's image grid. onCreateView reads the id from the arguments and parses the
 * data file again through MainActivity.readCategories. It copies the images of every category with
 * that id into ImageModel objects and shows them two per row through MyCustomPagerAdapter. The
 * arguments must be set before the view is created, since getArguments is used without a check.
 */
package com.quaviren.girlshairstyle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.quaviren.girlshairstyle.MainActivity;
import com.quaviren.girlshairstyle.adapter.MyCustomPagerAdapter;
import com.quaviren.girlshairstyle.model.ImageModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows the images of the category whose "id" and "cat_name" CategoryFragAdapter puts in the
 * arguments, in a grid; cat_name becomes the activity's title.
 */
public class ImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when the key is absent, so only a category whose id is 0 would
        // then match.
        int id = getArguments().getInt("id");
        getActivity().setTitle(getArguments().getString("cat_name"));

        ArrayList<ImageModel> imageList = new ArrayList<>();
        JSONArray categories = MainActivity.readCategories(getContext());
        for (int i = 0; i < categories.length(); i++) {
            // There is no break after a match: every category sharing the id adds its images in
            // file order, and no match leaves the grid empty.
            if (categories.optJSONObject(i).optInt("id") != id) {
                continue;
            }
            // Each matched category must carry an images array, because optJSONArray returns null
            // without one.
            JSONArray images = categories.optJSONObject(i).optJSONArray("images");
            for (int j = 0; j < images.length(); j++) {
                JSONObject image = images.optJSONObject(j);
                ImageModel imageModel = new ImageModel();
                imageModel.setId(image.optInt("id"));
                imageModel.setImages(image.optString("images"));
                imageModel.setStepimages(image.optString("stepimages"));
                imageList.add(imageModel);
            }
        }

        // The grid is built in code and returned as the fragment's whole view, so container is
        // never used for inflation.
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(2);
        gridView.setAdapter(new MyCustomPagerAdapter(getContext(), imageList));
        return gridView;
    }
}
