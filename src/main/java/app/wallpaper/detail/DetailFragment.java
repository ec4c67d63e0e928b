/*
 * Shows one wallpaper from the app's bundled assets, chosen through the static SelectionState, and
 * offers back, set-as, save, share, favorite and full-screen actions on it. onCreateView loads the
 * preview with Glide, checks the favorites database to decide the heart button's look, and wires
 * each button; every button plays a short animation on click. Image work is asynchronous: set,
 * save and share each request a bitmap from Glide and act only in the target's onResourceReady
 * callback. Favorite state lives in SelectionState.isFavorite, which markFavorite and the favorite
 * button set and onDestroy clears.
 */
package app.wallpaper.detail;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.RallaNix.DrStonewallpaperID.MainActivity;
import com.RallaNix.DrStonewallpaperID.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import app.wallpaper.database.FavoritesDatabaseHelper;
import app.wallpaper.model.Wallpaper;
import app.state.BitmapHolder;
import app.state.CallbackHolder;
import app.state.SaveImageTarget;
import app.state.SelectionState;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DetailFragment extends Fragment {

    /**
     * Starts false, so the first full-screen click hides the bar; it flips on each later click.
     */
    public boolean isFullScreen;
    public MaterialButton saveButton, setAsButton, shareButton, backButton,
            fullScreenButton, favButton;
    public ImageView previewImage;
    /**
     * Opened in onCreateView for the initial lookup and replaced with a new helper on every
     * favorite click.
     */
    public FavoritesDatabaseHelper favoriteHelper;
    /**
     * View the snackbars attach to; showSnackbar depends on it, so snackbars can only be shown
     * after onCreateView has run.
     */
    public View snackContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detailed, container, false);

        //FOR STORING FAVORITE
        favoriteHelper = new FavoritesDatabaseHelper(getContext());

        previewImage = view.findViewById(R.id.iv_detailed);
        RequestManager requestManager = Glide.with(getContext());
        String previewPath = Uri.parse("file:///android_asset/wallpaper/") + SelectionState.wallpaperName;
        RequestBuilder<Drawable> previewRequest = requestManager.load(previewPath);
        previewRequest.into(previewImage);

        //BOTTOM NAVIGATION BAR
        backButton = view.findViewById(R.id.ib_back);
        setAsButton = view.findViewById(R.id.mb_set_as);
        saveButton = view.findViewById(R.id.mb_save);
        shareButton = view.findViewById(R.id.ib_share);
        favButton = view.findViewById(R.id.mb_fav);
        fullScreenButton = view.findViewById(R.id.mb_full_screen);
        snackContainer = view.findViewById(R.id.container_snack);

        //IS IT ALREADY FAVORITE
        ArrayList<Wallpaper> favlist = (ArrayList<Wallpaper>) favoriteHelper.getFavorites();//FIND FAVORITE LIST
        // An empty list only logs, and the button keeps the look it was inflated with.
        if(favlist.size() == 0){//TRYING TO CHECK FAVORITE ARRAY LIST
            Log.d("TAG","NODATA");
        }
        else{
            // Every entry is compared, so duplicate rows with the same file name just call
            // markFavorite again with the same result.
            for(int i=0;i<favlist.size();i++){//CHECK AMONG EACH ITEMS OF FAVORITE
                if(SelectionState.wallpaperName.equals(favlist.get(i).fileName)){//IS ITS MATCH
                    Log.d("TAG","MATCHED");
                    markFavorite();//MAKE IT FAVORITE
                }
            }
        }


        //CALLBACK
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //GO BACK
                getActivity().onBackPressed();
                //ANIMATION
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
                backButton.startAnimation(animation);
            }
        });
        // The anonymous subclass lets the inner BitmapTarget below be created against this action
        // instance.
        setAsButton.setOnClickListener(new SetWallpaperAction(this) {
            @Override
            public void onClick(View v) {
                //FOR GETTING BITMAP FRO DRAWABLE
                RequestBuilder<Bitmap> bitmapRequest = Glide.with(getContext()).asBitmap().load(((BitmapDrawable) previewImage.getDrawable()).getBitmap());
                // Reuses the bitmap already shown in the preview rather than reading the asset
                // again, so it expects the preview load to have finished with a BitmapDrawable in
                // the ImageView.
                bitmapRequest.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(new BitmapTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                Bitmap bitmap = (Bitmap) resource;
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(DetailFragment.this.getActivity());
                                // From API 24 home and lock screen can be chosen; the three labels
                                // go to setItems with WallpaperSetListener, which receives the
                                // index of the clicked row.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//LOCK SCREEN OR HOME SCREEN
                                    String[] setList = {"Home Screen", "Lock Screen", "Home And Lock Screen"};//CHOICES
                                    MaterialAlertDialogBuilder dialog1 = new MaterialAlertDialogBuilder(DetailFragment.this.getContext());
                                    dialog1.setTitle("Set Wallpaper For");
                                    dialog1.setIcon(R.drawable.ic_baseline_phone_android_24);
                                    WallpaperSetListener listener = new WallpaperSetListener(this, wallpaperManager, bitmap);
                                    dialog1.setItems(setList, listener);
                                    dialog1.create().show();
                                }
                                else {
                                    try {
                                        // Older releases only take the home wallpaper here; on
                                        // IOException the stack trace is printed and no snackbar
                                        // appears.
                                        wallpaperManager.setBitmap(bitmap);//HOME SCREEN
                                        showSnackbar("Successfully Set The Wallpaper To Your Home Screen");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Nothing is held from the bitmap after use, so there is nothing to
                            // release here.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                //ANIMATION
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
                setAsButton.startAnimation(animation);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showRewardedAd();
                // Loads the full asset file again, not the on-screen drawable, and passes it with
                // SelectionState.position to CallbackHolder.saveImage.
                CallbackHolder hold = new CallbackHolder();
                RequestBuilder<Bitmap> bitmapRequest = Glide.with(getContext()).asBitmap().load(Uri.parse("file:///android_asset/wallpaper/") + SelectionState.wallpaperName);
                bitmapRequest.into(new CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                Bitmap dirImage = (Bitmap) resource;
                                // The snackbar shows only when saveImage returns true; a false
                                // result is silent.
                                if (hold.saveImage(dirImage, SelectionState.position, DetailFragment.this.getContext())) {
                                    showSnackbar("Wallpaper Has Been Saved To Your Gallery");
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                //ANIM
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
                saveButton.startAnimation(animation);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the asset path; the chooser opens later, once Glide has delivered the
                // bitmap.
                shareImage("file:///android_asset/wallpaper/" + SelectionState.wallpaperName);
                //ANIM
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
                shareButton.startAnimation(animation);
            }
        });
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favoriteHelper = new FavoritesDatabaseHelper(getContext());
                //ANIMATION
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
                favButton.startAnimation(animation);
                // SelectionState.isFavorite picks the branch, so it has to match the button's
                // look; onCreateView sets it through markFavorite and onDestroy resets it.
                if(SelectionState.isFavorite){//ALREADY IN FAV
                    // Restores the unfavorited look with white background and stroke, then clears
                    // the flag before the database row is removed by file name.
                    favButton.setIconResource(R.drawable.ic_baseline_favorite_border_24);
                    favButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    favButton.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    SelectionState.isFavorite = false;
                    //REMOVE FROM FAVORITE
                    favoriteHelper.removeItemFromFav(SelectionState.wallpaperName);
                    //SNACKBAR
                    showSnackbar("Removed From Favorite");
                }
                else{//NOT IN FAV
                    markFavorite();
                    //ADD TO FAVORITE
                    favoriteHelper.addItemFromFav(SelectionState.wallpaperName);
                    //SNACKBAR
                    showSnackbar("Added To Favorite");
                }
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).showRewardedAd();
                Animation animation;
                // Only the five bar buttons are hidden; fullScreenButton stays visible so
                // full-screen mode can be left again.
                if(isFullScreen){
                    isFullScreen = false;
                    //SHOW THE NAVIGATION BAR AGAIN
                    //ALPHA ANIMATION
                    backButton.setVisibility(View.VISIBLE);
                    // Visibility is set before each fade so the fade-in is seen on a visible
                    // button.
                    fadeIn(DetailFragment.this, backButton);
                    setAsButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, setAsButton);
                    saveButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, saveButton);
                    shareButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, shareButton);
                    favButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, favButton);
                    // Whichever of zoom_in or zoom_out is chosen in the two branches plays on
                    // fullScreenButton afterwards.
                    animation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
                }
                else{
                    isFullScreen = true;
                    //HIDE THE NAVIGATION BAR
                    //ALPHA ANIMATION
                    backButton.setVisibility(View.INVISIBLE);
                    // INVISIBLE keeps each button's space in the layout, so the image does not
                    // shift while the fade-out plays.
                    fadeOut(DetailFragment.this, backButton);
                    setAsButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, setAsButton);
                    saveButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, saveButton);
                    shareButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, shareButton);
                    favButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, favButton);
                    animation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
                }
                fullScreenButton.startAnimation(animation);
            }
        });

        return view;
    }

    //MARK ITS AS FAVORITE FUNCTION
    public final void markFavorite() {
        // Sets the filled icon, black tint and pink fill and stroke, then the flag, so calling it
        // twice leaves the same result.
        favButton.setIconResource(R.drawable.ic_baseline_favorite_24);
        favButton.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        favButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.swat_pink)));
        favButton.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.swat_pink)));
        SelectionState.isFavorite = true;
    }

    /**
     * Takes the fragment only for its context; it animates the button and leaves visibility to the
     * caller.
     */
    public static void fadeOut(DetailFragment detailFragment, MaterialButton button) {
        button.startAnimation(AnimationUtils.loadAnimation(
                detailFragment.getContext(), R.anim.fade_out));
    }

    public static void fadeIn(DetailFragment detailFragment, MaterialButton button) {
        button.startAnimation(AnimationUtils.loadAnimation(
                detailFragment.getContext(), R.anim.fade_in));
    }

    public void showSnackbar(String message){
        Snackbar.make(snackContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    private void shareImage(String url) { //LINK OR URI

        // The one-slot array is shared by reference between the BitmapHolder callback and the
        // SaveImageTarget, so both see the same bitmap slot.
        CallbackHolder holder = new CallbackHolder();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(url);
        Bitmap[] bitmaps = new Bitmap[1];
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap().load(uri);//THIS FUNCTION GO TO THE ASSET AND SAVE ON A VARIABLE
        holder.callback = new BitmapHolder(holder, bitmaps);//CALL BACK
        // The URI points at a fixed temp file under external storage; the authority, package name
        // plus .provider, must match a FileProvider declared by the app covering that path, or
        // getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider",
                new File(Environment.getExternalStorageDirectory().toString()
                + "/Pictures/Wallpaper/SampleStudio//temp/temp.jpg")));//THE IMAGE FILE WHICH IS SAVED ON THE VARIABLE WILL BEEN SEND
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"Check out this awesome wallpaper!!! \n\nLINK: "
                + "https://play.google.com/store/apps/developer?id=SampleStudio");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//PERMISSION FOR READING THE VARIABLE TO SHARE
        // The chooser is built now but only started from the Glide callback below.
        Intent chooser = Intent.createChooser(shareIntent, "Share via");
        bitmapRequest.into(new SaveImageTarget(holder, bitmaps) {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // Runs the SaveImageTarget handling first; the chooser is started only after it
                // returns.
                super.onResourceReady(resource, transition);
                startActivity(chooser);//SHARE ONCE THE IMAGE IS SAVED
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag keeps the next opened wallpaper from inheriting this one's
        // favorite state; onCreateView sets it again if a match is found.
        SelectionState.isFavorite = false;
    }

    //SET AS CLICK AND THE BITMAP IT LOADS
    public abstract static class SetWallpaperAction implements View.OnClickListener {
        /**
         * The fragment the click acts on, kept final for subclasses to use.
         */
        public final DetailFragment fragment;

        public SetWallpaperAction(DetailFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Abstract so each use supplies onResourceReady and onLoadCleared; as an inner class it is
         * tied to the enclosing action, reachable through outer.
         */
        public abstract class BitmapTarget extends CustomTarget {
            public final SetWallpaperAction outer = SetWallpaperAction.this;
        }
    }
}
