/*
 * Fragment that only inflates biblefrag_layout into the given container, without attaching it, and
 * holds no state or behaviour of its own.
 */
package com.pelrira.dailybible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class  Bible_Frag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.biblefrag_layout,container,false);
    }

}
