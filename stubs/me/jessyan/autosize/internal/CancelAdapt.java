// Stand-in for AndroidAutoSize: a small replacement written for this project from its callers; not the library's code.
package me.jessyan.autosize.internal;

/** Marks a screen that keeps the device's own density (what every screen gets with this stand-in). */
public interface CancelAdapt {
}
