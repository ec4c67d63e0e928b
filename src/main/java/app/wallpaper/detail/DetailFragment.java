package app.wallpaper.detail;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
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
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.RallaNix.DrStonewallpaperID.MainActivity;
import com.RallaNix.DrStonewallpaperID.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.wallpaper.database.FavoritesDatabaseHelper;
import app.wallpaper.model.Wallpaper;
import app.state.BitmapHolder;
import app.state.CallbackHolder;
import app.state.SaveImageTarget;
import app.state.SelectionState;
import d.c.a.g;
import d.c.a.h;
import d.c.a.l.u.k;
import d.c.a.p.e_2;
import d.d.b.b.z.o;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DetailFragment extends Fragment {

    public boolean isFullScreen;
    public MaterialButton saveButton, setAsButton, shareButton, backButton,
            fullScreenButton, favButton;
    public ImageView previewImage;
    public FavoritesDatabaseHelper favoriteHelper;
    public View snackContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detailed, container, false);

        //FOR STORING FAVORITE
        favoriteHelper = new FavoritesDatabaseHelper(j());

        previewImage = view.findViewById(R.id.iv_detailed);
        h requestManager = d.c.a.b_2.d(j());
        String previewPath = Uri.parse("file:///android_asset/wallpaper/") + SelectionState.wallpaperName;
        g previewRequest = new g(requestManager.c_4, requestManager, Drawable.class, requestManager.d_4);
        previewRequest.H = previewPath;
        previewRequest.K = true;
        previewRequest.u(previewImage);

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
        if(favlist.size() == 0){//TRYING TO CHECK FAVORITE ARRAY LIST
            Log.d("TAG","NODATA");
        }
        else{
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
                ((MainActivity)e()).onBackPressed();
                //ANIMATION
                Animation animation = AnimationUtils.loadAnimation(j(), R.anim.blink);
                backButton.startAnimation(animation);
            }
        });
        setAsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //FOR GETTING BITMAP FRO DRAWABLE
                g bitmapRequest = d.c.a.b_2.d(j()).i();
                bitmapRequest.H = ((BitmapDrawable) previewImage.getDrawable()).getBitmap();
                bitmapRequest.K = true;
                bitmapRequest.a(e_2.q(k.a_4))
                        .s(new d.c.a.p.h.c_2() {
                            @Override
                            public void b(Object resource, d.c.a.p.i.b_2 transition) {
                                Bitmap bitmaps = (Bitmap) resource;
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(DetailFragment.this.e());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//LOCK SCREEN OR HOME SCREEN
                                    String[] setList = {"Home Screen", "Lock Screen", "Home And Lock Screen"};//CHOICES
                                    d.d.b.b.o.b_2 dialog1 = new d.d.b.b.o.b_2(DetailFragment.this.j());
                                    AlertController.b_2 params = dialog1.a_4;
                                    params.e = "Set Wallpaper For";
                                    params.c = R.drawable.ic_baseline_phone_android_24;
                                    WallpaperSetListener listener = new WallpaperSetListener(this, wallpaperManager, bitmaps);
                                    params.i = setList;
                                    params.k = listener;
                                    dialog1.a().show();
                                }
                                else {
                                    try {
                                        wallpaperManager.setBitmap(bitmaps);//HOME SCREEN
                                        showSnackbar("Successfully Set The Wallpaper To Your Home Screen");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void f(Drawable placeholder) {

                            }
                        });
                //ANIMATION
                Animation animation = AnimationUtils.loadAnimation(j(), R.anim.blink);
                setAsButton.startAnimation(animation);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)e()).showRewardedAd();
                CallbackHolder hold = new CallbackHolder();
                g bitmapRequest = d.c.a.b_2.d(j()).i();
                bitmapRequest.H = Uri.parse("file:///android_asset/wallpaper/") + SelectionState.wallpaperName;
                bitmapRequest.K = true;
                bitmapRequest.s(new d.c.a.p.h.c_2() {
                            @Override
                            public void b(Object resource, d.c.a.p.i.b_2 transition) {
                                Bitmap dirImage = (Bitmap) resource;
                                hold.saveImage(dirImage, SelectionState.position, DetailFragment.this.j());
                            }

                            @Override
                            public void f(Drawable placeholder) {

                            }
                        });
                //ANIM
                Animation animation = AnimationUtils.loadAnimation(j(), R.anim.blink);
                saveButton.startAnimation(animation);
                showSnackbar("Wallpaper Has Been Saved To Your Gallery");
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage("file:///android_asset/wallpaper/" + SelectionState.wallpaperName);
                //ANIM
                Animation animation = AnimationUtils.loadAnimation(j(), R.anim.blink);
                shareButton.startAnimation(animation);
            }
        });
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favoriteHelper = new FavoritesDatabaseHelper(j());
                //ANIMATION
                Animation animation = AnimationUtils.loadAnimation(j(), R.anim.blink);
                favButton.startAnimation(animation);
                if(SelectionState.showAd){//ALREADY IN FAV
                    favButton.setIconResource(R.drawable.ic_baseline_favorite_border_24);
                    favButton.setBackgroundTintList(ColorStateList.valueOf(r().getColor(R.color.white)));
                    favButton.setStrokeColor(ColorStateList.valueOf(r().getColor(R.color.white)));
                    SelectionState.showAd = false;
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
                ((MainActivity)e()).showRewardedAd();
                Animation animation;
                if(isFullScreen){
                    isFullScreen = false;
                    //SHOW THE NAVIGATION BAR AGAIN
                    //ALPHA ANIMATION
                    backButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, backButton);
                    setAsButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, setAsButton);
                    saveButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, saveButton);
                    shareButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, shareButton);
                    favButton.setVisibility(View.VISIBLE);
                    fadeIn(DetailFragment.this, favButton);
                    animation = AnimationUtils.loadAnimation(j(), R.anim.zoom_in);
                }
                else{
                    isFullScreen = true;
                    //HIDE THE NAVIGATION BAR
                    //ALPHA ANIMATION
                    backButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, backButton);
                    setAsButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, setAsButton);
                    saveButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, saveButton);
                    shareButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, shareButton);
                    favButton.setVisibility(View.INVISIBLE);
                    fadeOut(DetailFragment.this, favButton);
                    animation = AnimationUtils.loadAnimation(j(), R.anim.zoom_out);
                }
                fullScreenButton.startAnimation(animation);
            }
        });

        return view;
    }

    //MARK ITS AS FAVORITE FUNCTION
    public final void markFavorite() {
        favButton.setIconResource(R.drawable.ic_baseline_favorite_24);
        favButton.setIconTint(ColorStateList.valueOf(r().getColor(R.color.black)));
        favButton.setBackgroundTintList(ColorStateList.valueOf(r().getColor(R.color.swat_pink)));
        favButton.setStrokeColor(ColorStateList.valueOf(r().getColor(R.color.swat_pink)));
        SelectionState.showAd = true;
    }

    public static void fadeOut(DetailFragment detailFragment, MaterialButton backButton) {
        backButton.startAnimation(AnimationUtils.loadAnimation(
                detailFragment.j(), R.anim.fade_out));
    }

    public static void fadeIn(DetailFragment detailFragment, MaterialButton backButton) {
        backButton.startAnimation(AnimationUtils.loadAnimation(
                detailFragment.j(), R.anim.fade_in));
    }

    public void showSnackbar(String message){
        //FIND A PARENT LAYOUT FOR THE SNACKBAR
        View current = snackContainer;
        ViewGroup group = null;
        while (true) {
            if (current instanceof CoordinatorLayout) {
                group = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    group = (ViewGroup) current;
                    break;
                }
                group = (ViewGroup) current;
            }
            if (current != null) {
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                } else {
                    current = null;
                }
            }
            if (current == null) {
                break;
            }
        }
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        TypedArray array = group.getContext().obtainStyledAttributes(Snackbar.s);
        int firstStyle = array.getResourceId(0, -1);
        int secondStyle = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(
                firstStyle != -1 && secondStyle != -1
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, group, false);
        Snackbar s = new Snackbar(group, layout, layout);
        ((SnackbarContentLayout) s.c_4.getChildAt(0)).getMessageView().setText(message);
        s.e = -1;
        //QUEUE THE SNACKBAR FOR DISPLAY
        o manager = o.b();
        int duration = s.i();
        o.b_2 callback = s.m;
        synchronized (manager.a) {
            if (manager.c(callback)) {
                o.c_2 record = manager.c;
                record.b = duration;
                manager.b.removeCallbacksAndMessages(record);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new o.c_2(duration, callback);
                }
                o.c_2 record = manager.c;
                if (record == null || !manager.a(record, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }


    private void shareImage(String url) { //LINK OR URI

        CallbackHolder holder = new CallbackHolder();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(url);
        Bitmap[] bitmaps = new Bitmap[1];
        g bitmapRequest = d.c.a.b_2.d(e()).i();//THIS FUNCTION GO TO THE ASSET AND SAVE ON A VARIABLE
        bitmapRequest.H = uri;
        bitmapRequest.K = true;
        bitmapRequest.s(new SaveImageTarget(holder, bitmaps));
        holder.callback = new BitmapHolder(holder, bitmaps);//CALL BACK
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString()
                + "/Pictures/Wallpaper/NovaPix//temp/temp.jpg")));//THE IMAGE FILE WHICH IS SAVED ON THE VARIABLE WILL BEEN SEND
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"Check out this awesome wallpaper!!! \n\nLINK: "
                + "https://play.google.com/store/apps/developer?id=SampleStudio");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//PERMISSION FOR READING THE VARIABLE TO SHARE
        Intent chooser = Intent.createChooser(shareIntent, "Share via");
        c.n.a.i host = u;
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.n(this, chooser, -1, null);
    }

    @Override
    public void C() {
        E = true;
        SelectionState.showAd = false;
    }
}
