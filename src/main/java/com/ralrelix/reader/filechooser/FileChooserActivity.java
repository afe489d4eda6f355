/*
 * Shows a DirectoryFragment in the fragment container and passes it the "file" intent extra as an
 * argument. The fragment's delegate reports titles, and the toolbar shows them. On API 23 and
 * later, creation also asks for the external-storage write permission. Back presses go to the
 * fragment first, and the activity only runs its default back handling when the fragment allows
 * it. The activity tells the fragment to clean up before its own teardown.
 */
package com.ralrelix.reader.filechooser;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrelix.reader.R;

import java.util.ArrayList;

public class FileChooserActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private DirectoryFragment mDirectoryFragment;
    /**
     * Starts as "" but onCreate overwrites it with the intent extra, which is null when the caller
     * sets no "file" extra.
     */
    String file = "";
    public static final int EXTERNAL_STORAGE_REQ_CODE = 10 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filechooser);
        toolbar = findViewById(R.id.tool_bar);
        file = getIntent().getStringExtra("file");
        toolbar.setTitle("请选择图书");

        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.book_bt_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        mDirectoryFragment = new DirectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file",file);
        mDirectoryFragment.setArguments(bundle);
        // Of the delegate's callbacks, only the title update acts on anything in this activity.
        mDirectoryFragment.setDelegate(new DirectoryFragment.DocumentSelectActivityDelegate() {
            @Override
            public void didSelectFiles(DirectoryFragment fragment, ArrayList<String> files) {
            }

            @Override
            public void startDocumentSelectActivity() {
            }

            @Override
            public void updateToolBarName(String title) {
                toolbar.setTitle(title);
            }

        });
        // The tag comes from the fragment's toString(), so it differs for each instance and is not
        // meant for a later lookup by tag. A fragment restored after a recreation has no delegate,
        // so it is removed and the new one takes its place.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) {
            fragmentTransaction.remove(fragmentManager.findFragmentById(R.id.fragment_container));
        }
        fragmentTransaction.add(R.id.fragment_container,mDirectoryFragment,
                ""+mDirectoryFragment.toString());
        fragmentTransaction.commit();
        // Runtime permission requests only exist from API 23 on; older versions grant the
        // permission at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    EXTERNAL_STORAGE_REQ_CODE, "添加图书需要此权限，请允许");
        }
    }

    @Override
    protected void onDestroy() {
        // The fragment is notified while the activity is still intact, before super.onDestroy
        // runs.
        mDirectoryFragment.onFragmentDestroy();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs only when the fragment's onBackPressed_ returns true;
        // when it returns false, the press was handled inside the fragment.
        if(mDirectoryFragment.onBackPressed_()){
            super.onBackPressed();
        }

    }

    /**
     * Does nothing if the permission is already granted. If the platform says a rationale should
     * be shown, the content text appears as a toast before the same request is made; otherwise the
     * request is made right away. The answer comes back through the activity's permission-result
     * callback with requestCode.
     */
    protected void checkPermission(final Activity activity, final String permission, int requestCode,
                                   String content) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        }
    }

}
