/*
 * Holds a token from a response, and one static token shared process-wide.
 */
package com.selrovik.remindmedicine.http.beans;

/**
 * 描述：qiniu
 */

public class QiniuTokenBean {

    /**
     * token
     */
    public String token;
    public static String qiniuToken;
}
