/*
 * Receives the list of media folders built after a scan finishes.
 */
package com.example.imagepicker.listener;

import com.example.imagepicker.data.MediaFolder;

import java.util.List;

public interface MediaLoadCallback {

    void loadMediaSuccess(List<MediaFolder> folders);
}
