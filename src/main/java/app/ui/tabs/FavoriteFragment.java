/*
 * Shows saved favourite wallpapers from FavoritesDatabaseHelper in a two-column grid, with a text
 * view shown instead when there are none. Tapping an item records the position and the favourites
 * origin in SelectionState, then asks MainActivity to open the preview. refresh reloads the list
 * from the database into the same adapter, so it relies on the views and helper that onCreateView
 * sets up.
 */
package app.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.SelectionState;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.database.FavoritesDatabaseHelper;
import app.wallpaper.listener.WallpaperSelectionListener;
import app.wallpaper.model.Wallpaper;

import com.RallaNix.DrStonewallpaperID.MainActivity;
import com.RallaNix.DrStonewallpaperID.R;

import java.util.List;

public class FavoriteFragment extends Fragment {
    public WallpaperAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public FavoritesDatabaseHelper favoriteRepository;
    public List<Wallpaper> favorites;

    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        final View inflate = inflater.inflate(R.layout.fragment_favorite, viewGroup, false);

        emptyView = inflate.findViewById(R.id.tv_no_data);

        this.favoriteRepository = new FavoritesDatabaseHelper(getContext());
        favorites = this.favoriteRepository.getFavorites();

        // A null list is treated like an empty one. INVISIBLE keeps the text view's space in the
        // layout.
        if (favorites == null || favorites.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
        recyclerView = inflate.findViewById(R.id.rv_fav);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter(getContext(), favorites);
        recyclerView.setAdapter(adapter);
        adapter.listener = new WallpaperSelectionListener() {
            @Override
            public void onItemSelected(int position) {
                // SelectionState is written before showPreview is called, so anything it reads
                // already holds this tap's values.
                SelectionState.openedFromFavorites = true;
                SelectionState.position = position;
                ((MainActivity) FavoriteFragment.this.getActivity()).showPreview();
            }
        };
        return inflate;
    }

    public void refresh() {
        // Does nothing when the first load gave null.
        if (favorites != null) {
            // The chained assignment leaves the fragment and the adapter pointing at the same
            // freshly loaded list, so later taps index the list the grid shows.
            adapter.wallpapers = favorites = favoriteRepository.getFavorites();
            adapter.notifyDataSetChanged();
            if (favorites.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
