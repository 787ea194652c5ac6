/*
 * Holds the picture being edited and switches between the plain view and the eraser page. onCreate
 * finds the views, shows a sample drawable through changeMainBitmap, and gives bottomGallery a
 * two-page adapter whose page 1 is the single BackgroundImageEraser instance. btn_eraser turns off
 * pinch zoom, moves the gallery to page 1 and calls the eraser's onShow; btn_apply calls applyBg
 * only while mode equals BackgroundImageEraser.INDEX.
 */
package com.ah.army.uniform.suit.photo.apps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.ah.army.uniform.suit.photo.apps.editimage.fragment.BackgroundImageEraser;
import com.ah.army.uniform.suit.photo.apps.editimage.view.imagezoom.ImageViewTouch;

/**
 * Edit screen: shows mainBitmap in mainImage, and opens the eraser, which lies on page 1 of
 * bottomGallery, from the main banner.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Compared with BackgroundImageEraser.INDEX when apply is tapped; nothing in this class
     * assigns it, so it starts at 0.
     */
    public int mode;
    public ImageViewTouch mainImage;
    public Bitmap mainBitmap;
    public LinearLayout llEraser;
    public FrameLayout imageViewTouch;
    public ViewFlipper bannerFlipper;
    public ViewPager bottomGallery;
    BackgroundImageEraser backgroundImageEraser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainImage = findViewById(R.id.mainImage);
        llEraser = findViewById(R.id.llEraser);
        imageViewTouch = findViewById(R.id.imageViewTouch);
        bannerFlipper = findViewById(R.id.bannerFlipper);
        bottomGallery = findViewById(R.id.bottomGallery);
        findViewById(R.id.btn_eraser).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);

        // Runs after mainImage is looked up, since changeMainBitmap sets the picture on it.
        changeMainBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_sample1));

        // Created once and before the adapter, so every getItem call for page 1 returns the same
        // instance that onClick calls.
        backgroundImageEraser = BackgroundImageEraser.newInstance();
        bottomGallery.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is an empty placeholder fragment.
                return position == 0 ? new Fragment() : backgroundImageEraser;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Swipes are taken here, so the eraser's page opens only through onShow.
        bottomGallery.setOnTouchListener(this);
    }

    /**
     * Keeps mainBitmap and the displayed image in step; the same object is both stored and shown.
     */
    public void changeMainBitmap(Bitmap bitmap) {
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_eraser:
                // Zoom stays off while erasing; setCurrentItem still moves the pager because only
                // touch input on it is blocked.
                mainImage.setScaleEnabled(false);
                bottomGallery.setCurrentItem(1);
                backgroundImageEraser.onShow();
                break;
            case R.id.btn_apply:
                if (mode == BackgroundImageEraser.INDEX) {
                    backgroundImageEraser.applyBg();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
