/*
 * Shows three favorites lists as swipeable pages under a tab strip. A ViewPager gets an anonymous
 * FragmentPagerAdapter whose page count and titles both come from the tabs array, and
 * setupWithViewPager makes the TabLayout build one tab per page and follow the pager. getItem is
 * asked for a fragment only when a page is first needed, and the adapter reuses it afterwards.
 */
package com.pelrira.dailybible;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The favorites in three tabs: the verses (Verse_Frag), the Bible (Bible_Frag) and the
 * reflections (Ta_Frag).
 */
public class FavActivity extends AppCompatActivity {
    /**
     * Tab title string ids in page order; the length sets the page count, so a fourth entry would
     * also need its own case in getItem or position 3 would fall to the default.
     */
    static final int[] tabs = {R.string.frag1, R.string.frag2, R.string.frag3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fav);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT caps off-screen pages at STARTED, so only the
        // visible fragment is resumed; FavActivityTest finds the shown fragment this way.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Verse_Frag();
                    case 1:
                        return new Bible_Frag();
                    // Position 2 and anything past it get Ta_Frag.
                    default:
                        return new Ta_Frag();
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(tabs[position]);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
