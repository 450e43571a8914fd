/*
 * Integer codes 1, 2 and 3 that tell camera, image and video entries apart.
 */
package com.example.imagepicker.data;

public class ItemType {
    public static final int ITEM_TYPE_CAMERA = 1;
    public static final int ITEM_TYPE_IMAGE = 2;
    public static final int ITEM_TYPE_VIDEO = 3;
}
