/*
 * Holds one photo's fixed display data for the photo grid; every field is set once and never
 * changes.
 */
package com.ah.army.uniform.suit.photo.apps.picchooser;

/**
 * An Item of photos grid.
 */
class GridItem {
    final String name;
    final String path;
    final String imageTaken;
    /**
     * Typed as long so that sizes larger than an int can hold are kept whole.
     */
    final long imageSize;

    public GridItem(String name, String path, String imageTaken, long imageSize) {
        this.name = name;
        this.path = path;
        this.imageTaken = imageTaken;
        this.imageSize = imageSize;
    }
}
