/*
 * Describes one folder in the folder list, as a grid item carrying a folder id and image count.
 */
package com.ah.army.uniform.suit.photo.apps.picchooser;

/**
 * Bucket Item of folders list
 */
class BucketItem extends GridItem {
    final int id;
    /**
     * Starts at 1, since a folder is listed only once it holds an image.
     */
    int images = 1;

    public BucketItem(String name, String path, String imageTaken, int id) {
        // Folder entries pass 0 as the image size.
        super(name, path, imageTaken, 0);
        this.id = id;
    }
}
