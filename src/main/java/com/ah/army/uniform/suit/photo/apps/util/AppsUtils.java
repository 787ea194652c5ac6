/*
 * Builds a list of app entries from three parallel arrays that share an index. For each index i,
 * the icon, title and package at position i go into a single AppsModel. The arrays hold nine
 * entries each, so a call adds nine models. The returned list is the field itself, so a second
 * call on the same object adds another nine.
 */
package com.ah.army.uniform.suit.photo.apps.util;

import com.ah.army.uniform.suit.photo.apps.R;
import com.ah.army.uniform.suit.photo.apps.model.AppsModel;

import java.util.ArrayList;

public class AppsUtils {


    /**
     * Drawable resource ids, one per app, in the same order as the titles and packages.
     */
    private int[] appicons = {
            R.drawable.ic_pattern_lock,
            R.drawable.ic_body_builder,
            R.drawable.fainal_icon,
            R.drawable.ic_nishan_e_haider,
            R.drawable.ic_eid_mubarak,
            R.drawable.icon_goat,
            R.drawable.ic_pak_flags,
            R.drawable.ic_ind_flag,
            R.drawable.ic_mehndi_designs
    };

    /**
     * Display titles; entry i belongs with icon i and package i.
     */
    private String[] appsTitle = {
            "Latest pattern screen lock with pictures",
            "Best body builder face change editor pro",
            "Latest Army Wallpapers And Backgrounds Images",
            "Pak Army Martyrs Day: Nishan E Haider",
            "Latest Eid Mubarak Photo Frame",
            "Bakra Eid Qurbani Ke Masail Guide",
            "Pak Flag Photo Frame For Pictures Free App",
            "Ind Flag Photo Frame For Pictures Free Apps",
            "New Mehndi Designs Latest Images"

    };

    /**
     * Package names; entry i belongs with icon i and title i.
     */
    private String[] appsPackage = {
            "com.ah.fancy.pattern.lock.apps",
            "com.army.face.changer.camera.app",
            "com.ah.army.wallpapers.hd.app",
            "com.ah.pak.army.nishan.e.haider",
            "com.ah.eid.mubarak.photo.frame",
            "com.ah.masail.e.qurbani.sunnat",
            "com.ah.pakistan.flag.photo.frame.apps",
            "com.ah.Indian.flag.photo.frame.apps",
            "com.ah.latest.mehndi.designs.image"
    };

    /**
     * The instance list that getAllApps fills and returns.
     */
    ArrayList<AppsModel> apps_list = new ArrayList<>();

    public ArrayList<AppsModel> getAllApps(){
        // The icon array sets the loop bound, so the title and package arrays must be at least as
        // long, or indexing them throws ArrayIndexOutOfBoundsException.
        for (int i = 0;i<appicons.length;i++){
            AppsModel app = new AppsModel();
            app.setAppPackage(appsPackage[i]);
            app.setAppTitle(appsTitle[i]);
            app.setImageId(appicons[i]);
            apps_list.add(app);
        }
        return apps_list;
    }

}
