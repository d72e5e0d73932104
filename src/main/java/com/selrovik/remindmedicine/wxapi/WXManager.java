/*
 * Keeps one WeChat SDK API object for the whole process: the first getInstance call creates and
 * registers it, and later calls return the same object. wxPayInfo turns a ResWxPayBean into a
 * PayReq and sends it, and the payment result arrives later in WXPayEntryActivity.onResp.
 */
package com.selrovik.remindmedicine.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *    desc   : 微信manager类
 */
public class WXManager {

    /**
     * Created lazily in getInstance; the context passed on later calls is ignored.
     */
    private static WXManager wxManager;
    private IWXAPI wxApi;
    private Context mContext;

    private WXManager(Context context){
        mContext = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public IWXAPI API(){
        return wxApi;
    }

    public static WXManager getInstance(Context context){
        if(wxManager == null){
            wxManager = new WXManager(context);
        }
        return wxManager;
    }

    /**
     * 判断是否安装微信app
     * @return
     */
    public boolean isWxAppInstalled(){
        return wxApi.isWXAppInstalled();
    }

    /**
     * 传入必要的参数信息
     * @param resWxPayBean 接口返回的信息
     */
    public boolean wxPayInfo(ResWxPayBean resWxPayBean){

        // Returns false without sending when WeChat is absent; true only means the request was
        // handed to the SDK, not that payment succeeded.
        if(!wxApi.isWXAppInstalled())
            return false;

        PayReq request = new PayReq();
        request.appId = resWxPayBean.appId;
        request.partnerId = resWxPayBean.partnerId;
        request.prepayId = resWxPayBean.prepayId;
        request.packageValue = resWxPayBean.packageValue;
        request.nonceStr = resWxPayBean.nonceStr;
        request.timeStamp = resWxPayBean.timeStamp;
        request.sign = resWxPayBean.sign;
        wxApi.sendReq(request);

        return true;
    }

}
