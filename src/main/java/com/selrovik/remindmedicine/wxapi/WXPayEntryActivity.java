/*
 * Receives the WeChat SDK's callback after a payment, shows the outcome and broadcasts it.
 * onCreate and onNewIntent pass each incoming intent to the API, which calls onReq or onResp.
 * onResp sets the result text and icon for responses of type 5 and posts the response on RxBus
 * with code 1009, wrapped in an RxBusPayBean with 11. The finish button closes the screen.
 */
package com.selrovik.remindmedicine.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityWxPayResultBinding;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusPayBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *    desc   : 微信支付回调的页面
 */
public class WXPayEntryActivity extends BaseActivity<ActivityWxPayResultBinding, PayViewModel> implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        //初始化结束
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // onReq only logs the request's openId and transaction.
        String result = "onReq, openId = " + req.openId + "\n"
                + "onReq, transaction = " + req.transaction;
        KLog.d("WechatPay", "发起微信支付请求");
        KLog.d("WechatPay", result);
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.e("onPayFinish, errCode = " + resp.errCode);
        KLog.e("onPayFinish, errStr = " + resp.errStr);
        KLog.e("onPayFinish, transaction = " + resp.transaction);

        // Only type 5 is handled; other response types are logged above and then ignored.
        if (resp.getType() == 5/*微信支付请求*/) {
            // ERR_OK shows success and ERR_USER_CANCEL shows the cancel text, each in its own
            // case; any other code falls to default and shows the failure text, and cancel and
            // failure share the fail icon.
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    mBinding.tvResult.setText(getString(R.string.pay_success));
                    mBinding.ivSucc.setImageResource(R.drawable.icon_pay_succ);
                    break;
                default:
                    mBinding.tvResult.setText(getString(R.string.pay_failed));
                    mBinding.ivSucc.setImageResource(R.drawable.icon_pay_fail);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    mBinding.tvResult.setText(getString(R.string.pay_cancel));
                    mBinding.ivSucc.setImageResource(R.drawable.icon_pay_fail);
                    break;
            }
            // Posted for every type-5 response whatever its errCode, so subscribers must check
            // resp.errCode themselves.
            RxBus.getDefault().post(1009, new RxBusPayBean(11, resp));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_result;
    }

    @Override
    public void initData() {

    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.btFinish.setOnClickListener((v)-> {
            finish();
        });
    }
}
