/*
 * Shows a single fragment screen inside R.id.fragmentContent. onCreate sets the layout and then
 * passes the launching Intent to swichFragment. Fragments are placed with replaceFragment, which
 * swaps the container's contents in one transaction.
 */
package com.velbevo.basedetect.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.velbevo.basedetect.R;

public class ContentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        /** 跳转fragment界面 **/
        swichFragment(getIntent());
    }

    /**
     * Reads the int extra "key_fragment", which defaults to 0 when it is absent.
     */
    public void swichFragment(Intent intent) {
        intent.getIntExtra("key_fragment", 0);
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(R.id.fragmentContent, fragment);
    }

    public void replaceFragment(int fragmentId, Fragment fragment) {
        // Replace removes any fragment already in the container. commit schedules the change, so
        // it is applied after this call returns.
        getSupportFragmentManager().beginTransaction().replace(fragmentId, fragment).commit();
    }
}
