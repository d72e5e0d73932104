package com.selrovik.remindmedicine.ui.beans;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.remindmedicine.R;

/**
 * The logged-in user as the backend answers it (login and current user info), and the cache of it
 * that the screens show, kept in SharedPreferences across launches.
 */
public class UserInfo extends BaseObservable {

    private static final String SP_USER_INFO = "user_info";

    private static UserInfo sUserInfo;

    public String id;
    public String usertoken;
    public String nickname;
    public String phone;
    public String headImgUrl;

    /**
     * The cached user, or null when none is cached.
     */
    public static UserInfo getUserInfo() {
        if (sUserInfo == null) {
            String json = (String) SPUtil.get(SP_USER_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                sUserInfo = new Gson().fromJson(json, UserInfo.class);
            }
        }
        return sUserInfo;
    }

    /**
     * Caches the user; null clears the cache (logout).
     */
    public static void saveUserInfo(UserInfo userInfo) {
        sUserInfo = userInfo;
        SPUtil.put(SP_USER_INFO, userInfo == null ? "" : new Gson().toJson(userInfo));
    }

    /**
     * Loads the avatar round. A url that is not an image address ("0" when there is no user) shows
     * the error image; 0 for placeholder or error means the default image.
     */
    @BindingAdapter(value = {"headImgUrl", "placeholder", "error"}, requireAll = false)
    public static void setImageView(ImageView view, String url, int placeholder, int error) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholder == 0 ? R.drawable.ic_medicine_defalut : placeholder)
                .error(error == 0 ? R.drawable.ic_medicine_defalut : error);
        Glide.with(view).load(url).apply(options).into(view);
    }
}
