/*
 * Splash activity that shows its layout, starts MainActivity and finishes at once, so Back from
 * the main screen does not return here.
 */
package com.RallaNix.DrStonewallpaperID;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        startActivity(new Intent(SplashScreen.this, MainActivity.class));
        finish();
    }
}
