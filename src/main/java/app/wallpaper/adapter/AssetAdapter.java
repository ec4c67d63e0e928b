/*
 * RecyclerView adapter that shows one card per asset file name. Glide loads each thumbnail from
 * the bundled wallpaper asset folder at the size held in SelectionState. Each bound card gets an
 * AssetClickListener carrying its position, which forwards taps to the listener field. Binding
 * also plays an entry animation whose direction depends on how the position compares with the
 * previously bound one.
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

public class AssetAdapter extends RecyclerView.Adapter {
    private static final String ASSET_DIR = "file:///android_asset/wallpaper/";

    public WallpaperSelectionListener listener;
    public String[] assetNames;
    /**
     * Holds the last bound position, not a user selection; starting at -1 makes the first bind use
     * up_to_bottom.
     */
    public int selectedPosition = -1;
    public Context context;

    public AssetAdapter(Context context, String[] assetNames) {
        this.context = context;
        this.assetNames = assetNames;
    }

    @Override
    public int getItemCount() {
        // An empty array shows no cards.
        return this.assetNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.cardview_wallpaper, parent, false);
        return new AssetViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetViewHolder assetHolder = (AssetViewHolder) holder;
        RequestManager requestManager = Glide.with(this.context);
        Uri uri = Uri.parse(ASSET_DIR + this.assetNames[position]);

        RequestBuilder<Drawable> requestBuilder = requestManager.load(uri);
        // override decodes the image at SelectionState.thumbnailWidth by thumbnailHeight instead
        // of its full size.
        requestBuilder.apply(new RequestOptions().override(SelectionState.thumbnailWidth, SelectionState.thumbnailHeight)).into(assetHolder.thumbnail);

        // A new listener on every bind ties the click to the position this recycled view now
        // shows.
        assetHolder.itemView.setOnClickListener(new AssetClickListener(this, position));

        // Binding position 5 after 4 plays up_to_bottom; binding 3 after 5, as when scrolling
        // back, plays down_to_top.
        Animation animation = AnimationUtils.loadAnimation(this.context, (position > this.selectedPosition) ? R.anim.up_to_bottom : R.anim.down_to_top);
        assetHolder.itemView.startAnimation(animation);
        this.selectedPosition = position;
    }

    /**
     * Stops any running entry animation when the card leaves the window, so a recycled view starts
     * without it.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((AssetViewHolder) holder).itemView.clearAnimation();
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public AssetViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_home);
        }
    }
}
