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

import d.c.a.b_2;
import d.c.a.g;
import d.c.a.h;
import d.c.a.p.e_2;

import app.state.SelectionState;
import app.wallpaper.listener.WallpaperSelectionListener;
import app.wallpaper.model.Wallpaper;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.d_2 {
    private static final String ASSET_DIR = "file:///android_asset/wallpaper/";

    public WallpaperSelectionListener listener;
    public List<Wallpaper> wallpapers;
    public int selectedPosition = -1;
    public Context context;

    public WallpaperAdapter(Context context, List<Wallpaper> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int a() {
        return this.wallpapers.size();
    }

    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.cardview_wallpaper, parent, false);
        return new WallpaperViewHolder(v);
    }

    @Override
    public void d(RecyclerView.z holder, int position) {
        WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
        h requestManager = b_2.d(this.context);
        Uri uri = Uri.parse(ASSET_DIR + this.wallpapers.get(position).fileName);

        g requestBuilder = new g(requestManager.c_4, requestManager, Drawable.class, requestManager.d_4);
        requestBuilder.H = uri;
        requestBuilder.K = true;
        requestBuilder.a(new e_2().h(SelectionState.level, SelectionState.type)).u(wallpaperHolder.thumbnail);

        wallpaperHolder.a_4.setOnClickListener(new WallpaperClickListener(this, position));

        Animation animation = AnimationUtils.loadAnimation(this.context, (position > this.selectedPosition) ? R.anim.up_to_bottom : R.anim.down_to_top);
        wallpaperHolder.a_4.startAnimation(animation);
        this.selectedPosition = position;
    }

    @Override
    public void f(RecyclerView.z holder) {
        ((WallpaperViewHolder) holder).a_4.clearAnimation();
    }

    public static class WallpaperViewHolder extends RecyclerView.z {
        public ImageView thumbnail;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_home);
        }
    }
}
