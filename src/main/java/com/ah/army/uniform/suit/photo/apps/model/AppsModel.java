package com.ah.army.uniform.suit.photo.apps.model;

/**
 * One linked app: its package, its title and the drawable id of its icon.
 */
public class AppsModel {
    private String appPackage;
    private String appTitle;
    private int imageId;

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
