/*
 * Checks the launcher screen: its horizontal strip of nine app icons, the store page that a tapped
 * app opens, and the start image that opens MainActivity. It also checks MoreAppsAdapter's layout
 * type 2 and ViewEditedImage's layout. launch finds the launcher activity through the package
 * manager, so the test follows the manifest rather than a fixed class.
 */
package com.ah.army.uniform.suit.photo.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ah.army.uniform.suit.photo.apps.adapter.MoreAppsAdapter;
import com.ah.army.uniform.suit.photo.apps.util.AppsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** Starts the launcher screen that the manifest names, as the app starts. */
    static Activity launch() throws Exception {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line then throws NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ah.army.uniform.suit.photo.apps");
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static int iconOf(View image) {
        // The shadow reports the resource id the drawable was loaded from; the view must be an
        // ImageView.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheAppsStripAndTheStartImage() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof StartScreen);
        RecyclerView strip = activity.findViewById(R.id.more_apps);
        assertEquals(9, strip.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) strip.getLayoutManager()).getOrientation());
        assertEquals(R.drawable.ic_pattern_lock, iconOf(strip.getChildAt(0)));
        // Item 0 must lie left of item 1, as a left-to-right horizontal list places them.
        assertTrue(strip.getChildAt(0).getLeft() < strip.getChildAt(1).getLeft());
        assertEquals(R.drawable.img_start, iconOf(activity.findViewById(R.id.img_start)));
    }

    @Test
    public void aTapOnAnAppOpensItsStorePage() throws Exception {
        Activity activity = launch();
        ((RecyclerView) activity.findViewById(R.id.more_apps)).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.army.face.changer.camera.app"), intent.getData());
        // assertEquals on the whole flag set means NEW_TASK must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void theStartImageOpensMainActivity() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.img_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The start screen must also finish itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void layoutTypeTwoBindsItemDialogRows() {
        MoreAppsAdapter adapter = new MoreAppsAdapter(RuntimeEnvironment.getApplication(), 2);
        adapter.setContentList(new AppsUtils().getAllApps());
        // A bare FrameLayout is used as the parent; creating and binding a holder needs no
        // RecyclerView.
        MoreAppsAdapter.AppsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binds position 8 and expects a LinearLayout row with the ic_mehndi_designs icon.
        adapter.onBindViewHolder(holder, 8);
        assertTrue(holder.itemView instanceof LinearLayout);
        assertEquals(R.drawable.ic_mehndi_designs, iconOf(holder.itemView.findViewById(R.id.app_icon)));
    }

    @Test
    public void viewEditedImageShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(ViewEditedImage.class).setup().get();
        // The first child of android.R.id.content is the root of the layout the activity set.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
    }
}
