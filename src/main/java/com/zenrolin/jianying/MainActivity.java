package com.zenrolin.jianying;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.home.HomeFragment;
import com.zenrolin.jianying.my.MyFragment;
import com.zenrolin.jianying.teach.TeachFragment;
import com.zenrolin.jianying.tools.ToolFragment;

/**
 * The main screen: tabs Home, Tools, Teach and My.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request codes below this value were started by the video SDK on this activity; higher ones
     * belong to the fragments' own result registry.
     */
    public static final int SDK_REQUEST_LIMIT = 0x10000;

    public final Fragment[] tabs = new Fragment[4];
    public final int[] tabIds = {R.id.tabHome, R.id.tabTool, R.id.tabTeach, R.id.tabMy};
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    public void selectTab(int index) {
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? HomeFragment.newInstance() : index == 1 ? ToolFragment.newInstance()
                    : index == 2 ? new TeachFragment() : new MyFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.container, tabs[index]);
        }
        transaction.commitNow();
        currentFragment = tabs[index];
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
    }

    /**
     * The video SDK answers on this activity; its results go on to the tab that started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode < SDK_REQUEST_LIMIT && currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
