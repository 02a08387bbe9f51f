package com.zenrolin.jianying;

import androidx.fragment.app.Fragment;

import com.vesdk.publik.model.bean.TypeBean;

public class AEPagesFragment extends Fragment {
    public static AEPagesFragment newInstance(TypeBean type, String aeApi) {
        return new AEPagesFragment();
    }
}
