/*
 * Shows the fragment_sign_detail layout with no logic or state of its own; the view is inflated
 * unattached, leaving the container to add it.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;

public class SignDetailFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_detail, container, false);

        return view;
    }
}
