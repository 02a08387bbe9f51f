package com.zenrolin.jianying.material;

import androidx.appcompat.app.AppCompatActivity;

public class MaterialActivity extends AppCompatActivity {
}
