package app.wallpaper;

import com.RallaNix.DrStonewallpaperID.MainActivity;

import d.d.b.a.a.n;

public class NoOpAdCallback extends d.d.b.a.a.c_2 {

    public NoOpAdCallback(MainActivity activity) {
    }

    @Override
    public void m() {
    }

    @Override
    public void t(n loadAdError) {
    }

    @Override
    public void x() {
    }

    @Override
    public void z() {
    }

    @Override
    public void k() {
    }

    @Override
    public void A() {
    }
}
