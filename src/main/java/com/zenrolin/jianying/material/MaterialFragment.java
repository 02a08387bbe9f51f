/*
 * Builds a tabbed pager of materials once the tag list arrives. onCreateView inflates the view and
 * sends the tag request. On success a pager adapter is set with one page per tag; each page is a
 * MaterialChildFragment for that tag's id, titled with its name, and the tabs are tied to the
 * pager. A failed request shows its message and leaves the pager without pages.
 */
package com.zenrolin.jianying.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.common.util.ToastUtils;
import app.material.MaterialTagCallback;
import com.google.android.material.tabs.TabLayout;
import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.TagListModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One tab per material tag from the server, each a MaterialChildFragment.
 */
public class MaterialFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // No parameters are passed. The pager stays without an adapter until this request answers.
        HttpUtils.get(HttpUtils.BASE_URL + "/material/u/taglist", null, new TagRequestCallback());
        return view;
    }

    public class TagRequestCallback extends HttpUtils.Callback<List<TagListModel>> {
        @Override
        public Type getType() {
            return new MaterialTagCallback(this).getType();
        }

        @Override
        public void onSuccess(List<TagListModel> data) {
            // Uses the child fragment manager because the pages live inside this fragment. With
            // this behaviour only the page on screen is resumed.
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // A new child is made only when the adapter asks for a position; its tag id
                    // travels in the arguments.
                    return MaterialChildFragment.newInstance(data.get(position).getId());
                }

                @Override
                public int getCount() {
                    return data.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return data.get(position).getName();
                }
            });
            // Done after the adapter is set, so the tabs are created from getPageTitle, one per
            // tag.
            tabLayout.setupWithViewPager(viewPager);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(getContext(), msg);
        }
    }
}
