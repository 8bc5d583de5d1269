/*
 * A fragment whose whole view is tafrag_layout, inflated with the container's layout parameters
 * but left unattached so the fragment manager can attach it.
 */
package com.pelrira.dailybible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Ta_Frag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.tafrag_layout, container, false);

    }
}
