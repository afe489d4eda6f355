/*
 * Holds string constants named for an account and a password.
 */
package com.ralrelix.book.appbase;

public class BaseConstant {

    public static final String ACCOUNT = "account";//账号
    public static final String PASSWORD  = "password";//密码
}
