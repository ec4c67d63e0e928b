/*
 * Hosts the app's main screen: a ViewPager of wallpaper tabs linked to a TabLayout, a navigation
 * drawer, a day/night switch, and banner, interstitial and rewarded ads. onCreate wires the views,
 * starts ad loading, requests storage permission, stores thumbnail sizes in SelectionState and
 * applies the saved night mode. showPreview slides one reused DetailFragment over the tabs and
 * onBackPressed removes it, with previewShown keeping the two in step. Closing a preview is when
 * the interstitial is shown. Loaded ads sit in fields that stay null until a load succeeds, and
 * the show methods check for that.
 */
package com.RallaNix.DrStonewallpaperID;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.wallpaper.ActivityAdCallback;
import app.wallpaper.AdCountdownTimer;
import app.wallpaper.AdLoadCallback;
import app.wallpaper.DarkModeListener;
import app.wallpaper.FullScreenAdCallback;
import app.wallpaper.InterstitialLoadCallback;
import app.wallpaper.NoOpAdCallback;
import app.wallpaper.RewardedCountdownTimer;
import app.state.SelectionState;
import app.wallpaper.detail.DetailFragment;
import app.ui.tabs.FavoriteFragment;
import app.ui.tabs.TabPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

/**
 * Main screen with the wallpaper tabs, the navigation drawer and the ads.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public TabPagerAdapter pagerAdapter;
    public DrawerLayout drawerLayout;

    /**
     * True while previewFragment is attached over the tabs. showPreview sets it and onBackPressed
     * clears it, so it decides whether Back closes the preview or the activity.
     */
    public boolean previewShown = false;
    public TabLayout tabLayout;

    public ImageView navDrawerIcon;
    /**
     * One fragment instance is reused for every preview: showPreview attaches it and onBackPressed
     * removes it.
     */
    public DetailFragment previewFragment = new DetailFragment();
    public NavigationView navigationView;


    public SharedPreferences.Editor prefsEditor;
    public SwitchCompat modeSwitch;
    public AdView adView;
    /**
     * Holds the most recent ad countdown so onDestroy can cancel it. It is null until an
     * interstitial or rewarded ad is shown.
     */
    public CountDownTimer adTimer = null;

    /**
     * Null until a load succeeds, and set back to null on a failed load. The show methods test
     * this before showing.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    public String logTag = "MainActivity";

    @Override
    public void onBackPressed() {
        // Back first closes an open preview instead of leaving the activity. The tabs are made
        // visible again because showPreview hid them.
        if (previewShown) {
            tabLayout.setVisibility(View.VISIBLE);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up, 0, 0);

            // remove Fragment
            transaction.remove(previewFragment);

            // commit
            transaction.commit();

            previewShown = false;
            this.showInterstitialAd();
        } else {
            super.onBackPressed();

        }

        // Runs after either branch. When the detail was opened from favorites, the favorites tab
        // (pager index 1) is refreshed so changes made in the detail appear, and the flag is
        // cleared.
        if (SelectionState.openedFromFavorites) {
            Log.d("TAG", "onBackPressed: ");
            Fragment fragment = pagerAdapter.fragments[1];
            // The instanceof check keeps a page at index 1 that is not a FavoriteFragment from
            // being cast.
            if (fragment instanceof FavoriteFragment) {
                ((FavoriteFragment) fragment).refresh();
            }
            SelectionState.openedFromFavorites = false;

            this.showInterstitialAd();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pagerAdapter = new TabPagerAdapter(this, this.getSupportFragmentManager());

        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(pager);

        navigationView = findViewById(R.id.navigation_drawer);
        navDrawerIcon = findViewById(R.id.iv_nav_drawer);
        modeSwitch = findViewById(R.id.switch_mode);
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();


        navigationView.setNavigationItemSelectedListener(this);


        navDrawerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the drawer from the start edge: it closes the drawer when open and opens
                // it otherwise.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        AdLoadCallback adLoadCallback = new AdLoadCallback(this);

        // Starts Mobile Ads SDK initialisation. The ad loads below are issued right after this
        // call, without waiting for its callback.
        MobileAds.initialize(this, adLoadCallback);


        loadInterstitialAd();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new NoOpAdCallback(this));


        loadRewardedAd();


        AdView ad = new AdView(this);
        ad.setAdSize(AdSize.BANNER);
        ad.setAdUnitId(this.getResources().getString(R.string.ads_banner));

        // disable file exposure
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes favorites each time its tab (index 1) is selected, so wallpapers
                // marked on other tabs show up.
                if (position == 1) {
                    Fragment fragment = pagerAdapter.fragments[position];
                    if (fragment instanceof FavoriteFragment) {
                        ((FavoriteFragment) fragment).refresh();
                    }
                }

            }
        };


        pager.addOnPageChangeListener(listener);


        SharedPreferences sharedPreferences = this.getSharedPreferences("MODE_PREFERENCE", MODE_PRIVATE);


        // Request code 13 must match the check in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.
                    WRITE_EXTERNAL_STORAGE}, 13);
        }


        WindowManager wm = getWindowManager();
        Display defaultDisplay = wm.getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        defaultDisplay.getSize(size);
        int width = size.x;
        int height = size.y;
        // Thumbnails take half the screen width and a third of its height. For example, a
        // 1080x2340 display gives thumbnails 540 wide by 780 high.
        SelectionState.thumbnailHeight = height / 3;
        SelectionState.thumbnailWidth = width / 2;

        int darkModePreference;

        // -1 means no mode is stored yet. On first launch the system's current night flag (uiMode
        // masked by UI_MODE_NIGHT_MASK) is saved, and later launches use the stored value instead
        // of the system setting.
        if (sharedPreferences.getInt("IS_DARK_MODE", -1) == -1) {
            int value = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            prefsEditor = sharedPreferences.edit();
            prefsEditor.putInt("IS_DARK_MODE", value);
            prefsEditor.apply();
            darkModePreference = value;
        } else {
            darkModePreference = sharedPreferences.getInt("IS_DARK_MODE", -1);
        }

        // Apply saved mode preference
        if (darkModePreference == Configuration.UI_MODE_NIGHT_YES) {
            modeSwitch.setChecked(true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (darkModePreference == Configuration.UI_MODE_NIGHT_NO) {
            modeSwitch.setChecked(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }

        // Later switch changes are handled by DarkModeListener, which gets the same preferences
        // object.
        modeSwitch.setOnCheckedChangeListener(new DarkModeListener(this, sharedPreferences));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so it does not keep running against a destroyed activity.
        if (null != adTimer) {
            adTimer.cancel();
        }

    }


    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                // Requests test ads on the device with this hashed device ID.
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        final String interstitialAdUnitId = this.getResources().getString(R.string.ads_interstitial);

        // Loading is asynchronous. interstitialAd is set only when onAdLoaded runs, so a show
        // request made earlier only logs a message.
        InterstitialAd.load(this, interstitialAdUnitId, adRequest, new InterstitialLoadCallback(this) {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(logTag, loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The full-screen callback is attached as soon as the ad loads, before it can be
                // shown.
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
                Log.i(logTag, "onAdLoaded");
            }
        });
    }


    public void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder()
                // Requests test ads on the device with this hashed device ID.
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        final String rewardedAdUnitId = this.getResources().getString(R.string.ads_rewarded);

        // The outer field is written through MainActivity.this because the onAdLoaded parameter
        // named rewardedAd shadows it.
        RewardedAdLoadCallback loadCallback = new RewardedLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(logTag, loadAdError.getMessage());
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                MainActivity.this.rewardedAd = rewardedAd;
                rewardedAd.setFullScreenContentCallback(new ActivityAdCallback(this));
                Log.d(logTag, "onAdLoad");
            }
        };

        RewardedAd.load(this, rewardedAdUnitId, adRequest, loadCallback);


    }



    public void showPreview() {
        // The guard keeps a repeated call from replacing the preview again while it is already
        // shown.
        if (!previewShown) {
            // The tabs are hidden while the preview covers the pager, and onBackPressed shows them
            // again.
            tabLayout.setVisibility(View.INVISIBLE);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up, 0, 0);

            // show the preview fragment in its holder
            transaction.replace(findViewById(R.id.fl_preview_holder).getId(),
                    previewFragment);

            // commit
            transaction.commit();

            previewShown = true;
        }

    }


    /**
     * Shows the interstitial only if one has loaded. It then starts a countdown of 60000 ms
     * ticking every 1000 ms, stored in adTimer so onDestroy can cancel it.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            adTimer = new AdCountdownTimer(this, 60000, 1000L);
            adTimer.start();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Follows the same pattern as showInterstitialAd for the rewarded ad, with a
     * RewardedCountdownTimer of the same 60-second length and 1-second tick.
     */
    public void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                }
            });
            adTimer = new RewardedCountdownTimer(this, 60000, 1000L);
            adTimer.start();
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every drawer item only closes the drawer. Returning true marks the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Base for the rewarded load callback that exposes the enclosing activity as the field
     * activity.
     */
    public abstract class RewardedLoadCallback extends RewardedAdLoadCallback {
        public final MainActivity activity = MainActivity.this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Ask again while storage access is denied, unless the user chose not to be asked again
        if (requestCode == 13 && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Asks again only while access is denied and the rationale flag is true. Once the user
            // picks "don't ask again" the flag is false and the prompts stop.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {

                ActivityCompat.requestPermissions(this, new String[]{permissions[0]}, requestCode);
            }
        }
    }
}
