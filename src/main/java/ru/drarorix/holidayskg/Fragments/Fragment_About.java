/*
 * Shows the fixed about page: onCreateView inflates fragment_about without attaching it, because
 * the fragment manager adds the returned view to the container.
 */
package ru.drarorix.holidayskg.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.drarorix.holidayskg.R;

/**
 * About page: the app's name and what it does.
 */
public class Fragment_About extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
