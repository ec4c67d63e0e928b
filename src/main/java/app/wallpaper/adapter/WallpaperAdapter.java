/*
 * RecyclerView adapter that shows one card per Wallpaper object. Glide loads each thumbnail from
 * the bundled wallpaper asset folder, using the object's fileName, at the size held in
 * SelectionState. Each bound card gets a WallpaperClickListener with its position. That listener
 * notifies the listener field and records the chosen name. Binding also plays an entry animation
 * chosen by comparing the position with the previously bound one.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaNix.DrStonewallpaperID.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.state.SelectionState;
import app.wallpaper.listener.WallpaperSelectionListener;
import app.wallpaper.model.Wallpaper;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {
    private static final String ASSET_DIR = "file:///android_asset/wallpaper/";

    public WallpaperSelectionListener listener;
    public List<Wallpaper> wallpapers;
    /**
     * Last bound position, used only to pick the animation; -1 makes the first bind use
     * up_to_bottom.
     */
    public int selectedPosition = -1;
    public Context context;

    public WallpaperAdapter(Context context, List<Wallpaper> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to it show only after the adapter is notified.
        return this.wallpapers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.cardview_wallpaper, parent, false);
        return new WallpaperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
        RequestManager requestManager = Glide.with(this.context);
        // A null fileName concatenates as the text "null" and yields an asset path that does not
        // exist.
        Uri uri = Uri.parse(ASSET_DIR + this.wallpapers.get(position).fileName);

        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri);
        // override decodes the image at SelectionState.thumbnailWidth by thumbnailHeight.
        requestBuilder.apply(new RequestOptions().override(SelectionState.thumbnailWidth, SelectionState.thumbnailHeight)).into(wallpaperHolder.thumbnail);

        // A fresh listener per bind keeps the click tied to the position this recycled view
        // currently shows.
        wallpaperHolder.itemView.setOnClickListener(new WallpaperClickListener(this, position));

        // Position 7 bound after 6 plays up_to_bottom; position 2 bound after 7 plays down_to_top.
        Animation animation = AnimationUtils.loadAnimation(this.context, (position > this.selectedPosition) ? R.anim.up_to_bottom : R.anim.down_to_top);
        wallpaperHolder.itemView.startAnimation(animation);
        this.selectedPosition = position;
    }

    /**
     * Clears the entry animation as the card detaches, so a reused view does not carry it.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((WallpaperViewHolder) holder).itemView.clearAnimation();
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_home);
        }
    }
}
