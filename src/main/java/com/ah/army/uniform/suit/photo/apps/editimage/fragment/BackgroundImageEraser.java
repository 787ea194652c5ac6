/*
 * Runs the eraser mode of the image editor, toggling the host activity's shared fields (mode,
 * mainImage, mainBitmap, imageViewTouch, llEraser, bannerFlipper, bottomGallery). onShow switches
 * the mode to INDEX, hides the normal image and adds a DrawView loaded with the current main
 * bitmap. onCreateView wires the erase, undo, redo and size controls to that DrawView. applyBg
 * writes the DrawView result back as the main bitmap. backToMain, also used by the back button,
 * reverses onShow. onShow must run before any control is used, because drawView is created there.
 */
package com.ah.army.uniform.suit.photo.apps.editimage.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ah.army.uniform.suit.photo.apps.editimage.view.DrawView;
import com.ah.flag.R;

public class BackgroundImageEraser extends BaseEditFragment implements View.OnClickListener {
    public static final String TAG = BackgroundImageEraser.class.getName();
    /**
     * Written into activity.mode while the eraser is showing; backToMain resets mode to 0.
     */
    public static final int INDEX = 8;


    private View mainView;
    Button btnEraser,btnUndo,btnRedo;
    SeekBar eraseSeekbar;
    DrawView drawView;
    ImageView backToControl;
    RelativeLayout rlControl,rlSeekbar;



    public static BackgroundImageEraser newInstance() {
        return new BackgroundImageEraser();
    }

    @Override
    public void onShow() {
        activity.mode = INDEX;

        activity.mainImage.setVisibility(View.GONE);
        activity.llEraser.setVisibility(View.VISIBLE);

        // A new DrawView is made on each show; backToMain removes it from imageViewTouch, so
        // repeated show and back cycles do not stack views.
        drawView = new DrawView(getActivity());
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getWidth();
        BitmapFactory.decodeResource(getResources(),R.drawable.img_sample1);
        drawView.setBitmapImage(activity.mainBitmap);
        // The arguments go height first, then width.
        drawView.setHeightWidth(activity.mainBitmap.getHeight(),activity.mainBitmap.getWidth());
        activity.imageViewTouch.addView(drawView);

        // Paired with showPrevious in backToMain; the two calls must stay balanced so the banner
        // returns to its earlier child.
        activity.bannerFlipper.showNext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_edit_image_bg_flags, null);

        btnEraser = mainView.findViewById(R.id.btn_erase);
        btnUndo = mainView.findViewById(R.id.btn_undo);
        btnRedo = mainView.findViewById(R.id.btn_redo);
        rlControl = mainView.findViewById(R.id.rl_control);
        rlSeekbar = mainView.findViewById(R.id.rl_seekbar);
        backToControl = mainView.findViewById(R.id.back_to_control);

        eraseSeekbar = mainView.findViewById(R.id.erase_seekbar);
        // The progress is passed straight through as the paint size: progress 30 calls
        // setPaintSize(30), and fromUser is not checked.
        eraseSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setPaintSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The control row and the seekbar row swap visibility; the erase button shows the seekbar,
        // and this button restores the controls.
        backToControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSeekbar.setVisibility(View.GONE);
                rlControl.setVisibility(View.VISIBLE);
            }
        });
        btnEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The paint is set before the seekbar appears, so the strokes that follow use it.
                drawView.setPaint();
                rlControl.setVisibility(View.GONE);
                rlSeekbar.setVisibility(View.VISIBLE);
            }
        });

        btnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.onClickRedo();
            }
        });

        btnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.onClickUndo();
            }
        });

        return mainView;
    }

    /**
     * changeMainBitmap runs before backToMain, because backToMain puts activity.mainBitmap back
     * into mainImage.
     */
    public void applyBg(){
        activity.changeMainBitmap(drawView.getDestBitmap());
        backToMain();
    }

    private View backToMenu;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup happens here because mainView exists only after onCreateView.
        backToMenu = mainView.findViewById(R.id.back_to_main);
        backToMenu.setOnClickListener(this);
    }

    /**
     * Reverses onShow: it hides the eraser panel, removes the DrawView, resets mode, selects the
     * first gallery item, and restores the scalable main image.
     */
    public void backToMain() {
        activity.llEraser.setVisibility(View.GONE);
        activity.imageViewTouch.removeView(drawView);
        activity.mode = 0;

        activity.bottomGallery.setCurrentItem(0);
        activity.mainImage.setImageBitmap(activity.mainBitmap);
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.mainImage.setScaleEnabled(true);

        activity.bannerFlipper.showPrevious();
    }

    @Override
    public void onClick(View v) {
        // Only backToMenu uses this listener; it leaves without calling changeMainBitmap, so the
        // erase strokes are not applied.
        backToMain();
    }
}
