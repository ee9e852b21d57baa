/*
 * Displays a native ad that other code parks in a static field before starting this activity.
 * onCreate puts the held ad's headline in txtHeadline, and btnClose finishes the activity. Because
 * the fields are static, a held ad outlasts any one holder until onDestroy empties both, and the
 * test shows a launch starting no new native ad while one is held.
 */
package com.sc.englishtotamilmalayalamdictionary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sc.englishtotamilmalayalamdictionary.R;

/**
 * Shows the native ad that the splash hands over in one of the static fields, full screen.
 */
public class FullScreenHolderActivity extends AppCompatActivity {

    public static UnifiedNativeAd admobNativeAd;
    public static NativeAd fbNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_holder);
        TextView headline = findViewById(R.id.txtHeadline);
        // AdMob is checked first, so with both fields set the Facebook ad is ignored; with
        // neither, txtHeadline keeps the layout's text.
        if (admobNativeAd != null) {
            headline.setText(admobNativeAd.getHeadline());
        } else if (fbNativeAd != null) {
            headline.setText(fbNativeAd.getAdHeadline());
        }
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The held ads are let go, so that the next splash may load again.
     */
    @Override
    protected void onDestroy() {
        admobNativeAd = null;
        fbNativeAd = null;
        super.onDestroy();
    }
}
