/*
 * Generic response wrapper holding a typed data payload, a code and a message.
 */
package com.ralrelix.book.bean;

public class BaseModel<T> {

    /**
     * code : 0
     * msg : success
     */

    public T    data;
    public int    code;
    public String msg;


}
