/*
 * Declares the contract for objects that release held resources on request.
 */
package com.ah.army.uniform.suit.photo.apps.editimage.view.imagezoom.utils;

public interface IDisposable {

    /**
     * Called when the object's resources should be released.
     */
    void dispose();
}
