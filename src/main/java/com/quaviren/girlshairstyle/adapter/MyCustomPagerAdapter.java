/*
 * Despite its name, this is a BaseAdapter for an AdapterView rather than a pager. It supplies one
 * image view per ImageModel and loads each image through Glide at its original size without
 * cropping, behind the preload placeholder.
 */
package com.quaviren.girlshairstyle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.quaviren.girlshairstyle.R;
import com.quaviren.girlshairstyle.model.ImageModel;

import java.util.ArrayList;

public class MyCustomPagerAdapter extends BaseAdapter {
    Context context;

    LayoutInflater layoutInflater;

    private ArrayList<ImageModel> images;

    public MyCustomPagerAdapter(Context context, ArrayList<ImageModel> imagelist) {

        this.context = context;
        images = imagelist;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is reordered or items are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses a recycled row when one is given; inflating with a null root means the layout
        // params on the root of fav_single_item are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fav_single_item, null);
        }

        ImageView imageView = convertView.findViewById(R.id.fav_item);

        final ImageModel imageModel = images.get(position);

        Glide.with(context)
                .load(imageModel.getImages())
                .thumbnail(0.5f)
                .crossFade()
                .placeholder(R.drawable.preload)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);


        return convertView;
    }

}
