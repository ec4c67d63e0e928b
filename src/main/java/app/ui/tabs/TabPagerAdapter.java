package app.ui.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import c.n.a.j;
import c.n.a.q;

import com.RallaNix.DrStonewallpaperID.R;

public class TabPagerAdapter extends q {

    public static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2
    };

    public final Fragment[] fragments;
    public final Context context;

    public TabPagerAdapter(Context context, j fragmentManager) {
        super(fragmentManager);
        this.context = context;
        fragments = new Fragment[]{ new WallpaperFragment(), new FavoriteFragment()};
    }
}
