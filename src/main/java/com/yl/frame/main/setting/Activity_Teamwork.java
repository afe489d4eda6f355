package com.yl.frame.main.setting;

import com.ralrelix.book.activity.AgreementActivity;

/**
 * 用户协议
 */
public class Activity_Teamwork extends AgreementActivity {
}
