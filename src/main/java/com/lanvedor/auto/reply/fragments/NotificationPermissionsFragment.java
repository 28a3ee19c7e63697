/*
 * Inflates the permissions slide and wires its one button. Nothing here checks whether access was
 * granted or reacts when the user returns from settings.
 */
package com.lanvedor.auto.reply.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.auto.reply.R;

/**
 * Intro slide that sends the user to the system's notification-access settings.
 */
public class NotificationPermissionsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_intro_notification_permissions, container, false);
        // Searches the freshly inflated root, because the fragment's own view does not exist until
        // onCreateView returns.
        root.findViewById(R.id.bt__intro_permissions__open_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched through the hosting activity, so the settings screen opens on top of
                // the intro.
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
        return root;
    }
}
