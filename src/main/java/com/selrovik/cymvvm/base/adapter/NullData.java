/*
 * Holds what the placeholder row shows: message text, an image resource and an optional coloured
 * part of the message. It also provides the binding adapters that push these values into the
 * ImageView and the ClickTextView.
 */
package com.selrovik.cymvvm.base.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.views.ClickTextView;

public class NullData {

    public String tipStr = "暂无数据";
    public int imgRes;
    /**
     * A value of -1 in either colour field turns off the coloured text; colorText is read as a
     * string resource id naming the part of the message to colour.
     */
    public int colorRes = -1;
    public int colorText = -1;

    public NullData() {
        this.imgRes = 0;
    }

    public NullData(String tipStr,int imgRes) {
        // An empty or null tip keeps the default message.
        if (!TextUtils.isEmpty(tipStr)) {
            this.tipStr = tipStr;
        }
        this.imgRes = imgRes;
    }

    public NullData(String tipStr, int imgRes, int colorText, int colorRes) {
        this.tipStr = tipStr;
        this.imgRes = imgRes;
        this.colorRes = colorRes;
        this.colorText = colorText;
    }

    public int getImgRes() {
        // 0 means unset; it is replaced with the no-network drawable, and that value is stored
        // back into the field.
        if (imgRes == 0) imgRes = R.drawable.ic_no_network;
        return imgRes;
    }

    @BindingAdapter("iv_null_img")
    public static void setImageView(ImageView imageView,int resId){
        imageView.setImageResource(resId);
    }

    @BindingAdapter(value = {"tv_null_msg_color_text","tv_null_msg_color_res"},requireAll = true)
    public static void setColorText(ClickTextView textView,int colorText, int colorRes){
        if (colorRes != -1 && colorText != -1) {
            String msg = textView.getText().toString();
            String specifiedText = textView.getResources().getString(colorText);
            textView.setSpecifiedTextsColor(msg,colorRes,specifiedText);
        }

    }
}
