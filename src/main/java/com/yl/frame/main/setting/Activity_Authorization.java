package com.yl.frame.main.setting;

import com.ralrelix.book.activity.PermissionRemoveActivity;

/**
 * 权限管理
 */
public class Activity_Authorization extends PermissionRemoveActivity {
}
