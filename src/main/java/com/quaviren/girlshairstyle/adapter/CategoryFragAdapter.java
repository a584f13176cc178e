/*
 * Displays category tiles, each with a name and an image loaded through Glide. Tapping a tile
 * animates that tile's circular progress bar to full. The tap then swaps the framePanel container
 * of the hosting activity for a new ImageFragment, whose arguments carry the category id and name.
 * The view context must be an AppCompatActivity for this swap to work.
 */
package com.quaviren.girlshairstyle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quaviren.girlshairstyle.R;
import com.quaviren.girlshairstyle.fragment.ImageFragment;
import com.quaviren.girlshairstyle.model.CategoryItem;

import java.util.ArrayList;

public class CategoryFragAdapter extends RecyclerView.Adapter<CategoryFragAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CategoryItem> categoryList;

    public CategoryFragAdapter(Context context, ArrayList<CategoryItem> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading uses the context passed to the
        // constructor.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category, parent, false);
        return new ViewHolder(v) ;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        CategoryItem categoryItem = categoryList.get(position);


        holder.catName.setText(categoryList.get(position).getCatname());

        // Uses the same Glide settings as the other category list: the preload placeholder and
        // thumbnail, 250 by 250 scaling, a center crop and full disk caching.
        Glide.with(context)
                .load(categoryItem.getCatimage())
                .thumbnail(0.5f)
                .crossFade()
                .override(250, 250)
                .thumbnail(Glide.with(context).load(R.raw.preload))
                .placeholder(R.drawable.preload)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.catImage);

    }


    @Override
    public int getItemCount() {
        return categoryList.size();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView catImage;
        private TextView catName;
        private CircularProgressBar circularProgressBar;


        public ViewHolder(View itemView) {
            super(itemView);

            catImage = itemView.findViewById(R.id.catImage);
            catName = itemView.findViewById(R.id.catName);
            circularProgressBar = itemView.findViewById(R.id.custom_progressbar);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The style is applied again on every click, and then the bar animates from
                    // its current progress to 100 over 2500 milliseconds.
                    circularProgressBar.setColor(ContextCompat.getColor(v.getContext(), R.color.colorPrimary));
                    circularProgressBar.setBackgroundColor(Color.CYAN);
                    circularProgressBar.setProgressBarWidth(5f);
                    circularProgressBar.setBackgroundProgressBarWidth(5f);
                    circularProgressBar.setProgressWithAnimation(100f, 2500);

                    // The position is read at click time, so it reflects the row's current place
                    // in categoryList.
                    int position = getAdapterPosition();
                    Context context = v.getContext();
                    // This cast throws ClassCastException if the row's context is not an
                    // AppCompatActivity.
                    AppCompatActivity activity = (AppCompatActivity) context;
                    ImageFragment fragment = new ImageFragment();
                    Bundle bundle = new Bundle();
                    // The receiving fragment must read these same keys, "id" and "cat_name", from
                    // its arguments.
                    bundle.putInt("id", categoryList.get(position).getId());
                    bundle.putString("cat_name", categoryList.get(position).getCatname());


                    fragment.setArguments(bundle);
                    // replace removes whatever fragment is in framePanel, and since nothing is
                    // added to the back stack, the fragment manager has no entry to pop back to
                    // this list.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePanel, fragment).commit();
                }
            });

        }
    }
}
