/*
 * Contract for showing full and preview images and clearing the memory cache; implementations must
 * be Serializable.
 */
package com.example.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void loadImage(ImageView iv, String imgPath);

    void loadPreImage(ImageView iv, String imgPath);

    void clearMemoryCache();
}
