package com.selrovik.remindmedicine.http.beans;

import java.util.List;

/**
 * 描述：昵称的类集合
 */

public class NickNameResBean {


    /**
     * 3个字
     */
    public List<String> threeWords;
    /**
     * 4个字
     */
    public List<String> fourWords;
    /**
     * 5个字
     */
    public List<String> fiveWords;
}
