/*
 * Two plain string fields, version and download address, filled from a response.
 */
package com.selrovik.remindmedicine.http.beans;

/**
 * 描述：版本更新返回的bean
 */

public class VersionResBean {


    public String version;
    public String downloadUrl;
}
