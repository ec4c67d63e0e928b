/*
 * Supplies two tabs: wallpapers at position 0 and favourites at position 1. Each fragment is built
 * once in the constructor, and every getItem call returns that same instance.
 */
package app.ui.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.RallaNix.DrStonewallpaperID.R;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by the same position as fragments, so both arrays must keep the same length and
     * order.
     */
    public static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2
    };

    public final Fragment[] fragments;
    public final Context context;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        fragments = new Fragment[]{ new WallpaperFragment(), new FavoriteFragment()};
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TAB_TITLES[position]);
    }
}
