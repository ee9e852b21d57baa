/*
 * The main screen: an activity that only inflates activity_main, whose root the test expects to be
 * a TextView showing the app name.
 */
package com.sc.englishtotamilmalayalamdictionary.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtotamilmalayalamdictionary.R;

public class DualTamMalMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
