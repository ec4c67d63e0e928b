/*
 * Lists the file names in the assets folder "wallpaper" and shows them in a two-column grid
 * through AssetAdapter, with taps handled by WallpaperClickListener. The name array is public
 * because that listener looks names up in it by grid position.
 */
package app.ui.tabs;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapter.AssetAdapter;

import com.RallaNix.DrStonewallpaperID.R;

import java.io.IOException;

public class WallpaperFragment extends Fragment {

    public String[] wallpapers;
    public AssetAdapter adapter;
    public AssetManager assetManager;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        final View inflate = inflater.inflate(R.layout.fragment_wallpaper, viewGroup, false);
        assetManager = getActivity().getAssets();
        try {
            // Names are relative to the folder and come in the order AssetManager returns, and
            // that order defines every grid position.
            wallpapers = assetManager.list("wallpaper");
        } catch (IOException e) {
            e.printStackTrace();
            // Falling back to an empty array keeps the adapter and the listener from getting null.
            wallpapers = new String[]{};
        }
        recyclerView = inflate.findViewById(R.id.rv_home);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AssetAdapter(getContext(), wallpapers);
        recyclerView.setAdapter(adapter);
        adapter.listener = new WallpaperClickListener(this);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
