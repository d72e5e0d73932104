package com.selrovik.remindmedicine.http.beans;

/**
 * Holds a scan result: generic name and image address, each null until filled.
 */
public class ScanMedicineRes {
    /**
     * tymc : 通用名称
     * img : 图片地址
     */

    public String tymc;
    public String img;
}
