/*
 * Click handler for one card position that passes the position to the adapter's listener, read at
 * click time so a listener set after binding still receives it.
 */
package app.wallpaper.adapter;

import android.view.View;

public class AssetClickListener implements View.OnClickListener {
    public final int position;
    public final AssetAdapter adapter;

    public AssetClickListener(AssetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemSelected(this.position);
    }
}
