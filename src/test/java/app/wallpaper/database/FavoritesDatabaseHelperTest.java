/*
 * Round-trips favorites through FavoritesDatabaseHelper. Three file names added in order come back
 * in that order, and removing the middle one leaves the other two in place. The names helper
 * reduces each returned Wallpaper to its fileName so that the lists compare directly.
 */
package app.wallpaper.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.model.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseHelperTest {
    @Test
    public void addListAndRemoveRoundTripAndRemovingOneLeavesTheOthers() {
        // The first assertion expects exactly these three rows, so the database must start out
        // empty.
        FavoritesDatabaseHelper helper = new FavoritesDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.addItemFromFav("a.png");
        helper.addItemFromFav("b.png");
        helper.addItemFromFav("c.png");
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), names(helper.getFavorites()));
        helper.removeItemFromFav("b.png");
        assertEquals(Arrays.asList("a.png", "c.png"), names(helper.getFavorites()));
    }

    private static List<String> names(List<Wallpaper> wallpapers) {
        List<String> names = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            names.add(wallpaper.fileName);
        }
        return names;
    }
}
