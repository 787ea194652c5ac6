/*
 * Displays the edited-image layout and holds no logic of its own; onCreate only inflates
 * layout_view_edited_image.
 */
package com.ah.army.uniform.suit.photo.apps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ViewEditedImage extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_edited_image);
    }
}
