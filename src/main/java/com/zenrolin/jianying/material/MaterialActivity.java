/*
 * Shows the material centre by placing a MaterialFragment as the activity's whole content.
 */
package com.zenrolin.jianying.material;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The material centre: hosts MaterialFragment.
 */
public class MaterialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MaterialFragment()).commit();
        }
    }
}
