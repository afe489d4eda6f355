/*
 * Checks under Robolectric that FileChooserActivity, started with a "file" extra holding the app's
 * files directory, still shows exactly one child in its fragment container after the activity is
 * recreated.
 */
package com.ralrelix.reader.filechooser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ralrelix.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FileChooserActivityTest {

    @Test
    public void recreatedScreenShowsOneFolderList() {
        ActivityController<FileChooserActivity> controller = Robolectric.buildActivity(FileChooserActivity.class,
                new Intent().putExtra("file", RuntimeEnvironment.getApplication().getFilesDir().getPath())).setup();
        // Recreating runs the destroy and create cycle again, so the activity comes back from its
        // saved state.
        controller.recreate();
        // Idling runs fragment transactions posted during recreation, so the child count includes
        // everything they add.
        shadowOf(Looper.getMainLooper()).idle();
        // A count above 1 means a restored fragment and a newly added one share the container.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragment_container)).getChildCount());
    }
}
