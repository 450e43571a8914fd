// Stand-in for AndroidAutoSize: a small replacement written for this project from its callers; not the library's code.
package me.jessyan.autosize.internal;

/**
 * Marks a screen that states its own design size. This stand-in does no density scaling, so
 * layouts keep the device's own density.
 */
public interface CustomAdapt {
    /** true: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design width (or height) in dp. */
    float getSizeInDp();
}
