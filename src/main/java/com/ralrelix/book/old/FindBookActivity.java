package com.ralrelix.book.old;

import android.os.Bundle;

import com.ralrelix.reader.filechooser.FileChooserActivity;

/**
 * Shows the books of type "type" under the folder "filePath" (see DirectoryFragment).
 */
public class FindBookActivity extends FileChooserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the chooser finds "filePath" under the key "file" when it
        // starts.
        getIntent().putExtra("file", getIntent().getStringExtra("filePath"));
        super.onCreate(savedInstanceState);
    }
}
