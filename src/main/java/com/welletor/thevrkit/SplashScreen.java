/*
 * Opens ShooterActivity straight away and finishes, so the splash activity does not stay on the
 * back stack.
 */
package com.welletor.thevrkit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(SplashScreen.this, ShooterActivity.class);
        startActivity(intent);
        finish();
    }
}
