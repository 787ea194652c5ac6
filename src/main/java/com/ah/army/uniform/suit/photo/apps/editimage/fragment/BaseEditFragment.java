package com.ah.army.uniform.suit.photo.apps.editimage.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ah.army.uniform.suit.photo.apps.MainActivity;

/**
 * A page of MainActivity's bottomGallery that onShow opens over the main image.
 */
public abstract class BaseEditFragment extends Fragment {
    protected MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    public abstract void onShow();
}
