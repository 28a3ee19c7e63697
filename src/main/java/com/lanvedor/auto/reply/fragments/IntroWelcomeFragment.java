/*
 * Intro slide that shows the fragment_intro_welcome layout and keeps no state or listeners.
 */
package com.lanvedor.auto.reply.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.auto.reply.R;

public class IntroWelcomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, since the fragment manager inserts the returned view into the
        // container.
        return inflater.inflate(R.layout.fragment_intro_welcome, container, false);
    }
}
