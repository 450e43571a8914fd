/*
 * Looks up ids from the R classes of three libraries and of the app itself in the running
 * application's resource table, and checks that each id resolves back to the entry name it was
 * declared under.
 */
package com.tordefen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resource table gives the R classes kept in the sources exactly their numeric ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void keptRIdsNameTheirResources() {
        // The resources come from the plain Application set in @Config, so every id must be
        // present in the one linked table.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getResourceEntryName returns only the entry name, without package or type, so an id that
        // points at the wrong entry shows up as a different name.
        assertEquals("cardBackgroundColor", res.getResourceEntryName(androidx.cardview.R.attr.cardBackgroundColor));
        assertEquals("cardview_dark_background", res.getResourceEntryName(androidx.cardview.R.color.cardview_dark_background));
        assertEquals("view_tree_lifecycle_owner", res.getResourceEntryName(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner));
        assertEquals("app_name", res.getResourceEntryName(com.example.huawei.R.string.app_name));
    }
}
