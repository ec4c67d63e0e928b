package app.wallpaper;

import com.RallaNix.DrStonewallpaperID.MainActivity;

public class AdLoadCallback implements d.d.b.a.a.a0.c_2 {
    public AdLoadCallback(MainActivity activity) {
    }

    @Override
    public void a(d.d.b.a.a.a0.b_2 loadAdError) {
    }
}
