/*
 * Binds a list of CategoryItem objects into rows that each show a name and an image loaded through
 * Glide. A tap on a row is passed as a position to an optional OnItemClickListner, which the
 * caller sets through setOnItemClickListner. The nested RecyclerTouchListener is a separate path
 * that can be attached to a RecyclerView. It feeds touches through a GestureDetector and turns
 * them into ClickListener onClick and onLongClick calls carrying the touched child and its
 * position.
 */
package com.quaviren.girlshairstyle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaviren.girlshairstyle.R;
import com.quaviren.girlshairstyle.model.CategoryItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context mContext;
    private ArrayList<CategoryItem> mCategoryItem;
    /**
     * Stays null until setOnItemClickListner is called, and taps on rows are ignored while it is
     * null.
     */
    private OnItemClickListner mListner;

    public void setOnItemClickListner(OnItemClickListner listner)
    {
        mListner = listner;
    }

    /**
     * Stores the caller's list reference, so getItemCount and onBindViewHolder see later changes
     * made to that same list; the list must not be null because getItemCount calls size on it.
     */
    public CategoryAdapter(Context mContext, ArrayList<CategoryItem> mCategoryItem) {
        this.mContext = mContext;
        this.mCategoryItem = mCategoryItem;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent,
        // while RecyclerView attaches the view itself.
        View inflatedView = LayoutInflater.from(mContext).inflate(R.layout.single_item_category,parent,false);
        return new CategoryViewHolder(inflatedView);
    }

    public interface OnItemClickListner
    {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryItem categoryItem = mCategoryItem.get(position);
        String imageUrl = categoryItem.getCatimage();
        String catname = categoryItem.getCatname();
        holder.mTitle.setText(catname);
        // Shows the preload drawable until the image arrives, requests the raw preload resource as
        // a thumbnail, scales to 250 by 250 with a center crop, and caches both source and resized
        // data on disk.
        Glide.with(mContext)
                .load(imageUrl)
                .thumbnail(0.5f)
                .thumbnail(Glide.with(mContext).load(R.raw.preload))
                .placeholder(R.drawable.preload)
                .crossFade()
                .override(250, 250)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImage);

    }

    @Override
    public int getItemCount() {
        return mCategoryItem.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{
        public TextView mTitle;
        public ImageView mImage;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.thumbnail);
            mTitle = itemView.findViewById(R.id.title);
            // The listener is set once when the holder is created, so the position is read at
            // click time rather than captured when the row is bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListner != null)
                    {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION when the item was removed or the
                        // data changed before the next layout, and such clicks are dropped.
                        if(position != RecyclerView.NO_POSITION)
                        {
                            mListner.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Watches touches only inside onInterceptTouchEvent and always returns false there, so the
     * RecyclerView keeps scrolling and its children still receive their events.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {


        private GestureDetector gestureDetector;
        private CategoryAdapter.ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final CategoryAdapter.ClickListener clickListener) {
            this.clickListener = clickListener;
            // Returning true from onSingleTapUp makes onTouchEvent report true on the up event of
            // a tap, which is the moment onInterceptTouchEvent fires onClick.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press over empty space finds no child, so no callback is made.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View child = view.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuit evaluation, the detector only sees events that land on a
            // child while a listener is set.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, view.getChildPosition(child));
            }
            return false;
        }


        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }
}
