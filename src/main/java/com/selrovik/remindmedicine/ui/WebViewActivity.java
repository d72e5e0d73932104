/*
 * Shows a web page inside the app. initData configures the WebView, reads the title and URL from
 * the launching intent's extras, loads the page and sets the title bar. The back button walks the
 * WebView's history before closing the activity, and a nested chrome client drives the progress
 * bar, hiding it once loading reaches 100.
 */
package com.selrovik.remindmedicine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.WebViewUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityWebViewBinding;

/**
 * 描述：静态页面显示
 */

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, WebViewModel> {


    /**
     * Intent extra keys; both read with an empty default, so a missing URL loads nothing and a
     * missing title leaves the layout's own text.
     */
    public static final String PATH_URL = "path_url";//展示页面url
    public static final String PARAM_TITLE = "title";//展示页面title

    private String title;
    private String url;

    @Override
    public void initData() {
        Bundle args = this.getIntent().getExtras();
        WebViewUtil.setWebViewSetting(mBinding.webView, getResources().getColor(R.color.web_backgroud));
        mBinding.webView.setWebChromeClient(new CustomWebChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        if (args != null) {
            title = args.getString(PARAM_TITLE, "");
            url = args.getString(PATH_URL, "");
            // Loads the page after the settings and clients above are applied.
            setWebView();
        }
        // This check sits outside the args block: with no extras title stays null, which
        // TextUtils.isEmpty treats as empty.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
    }

    private void setWebView() {
        if (!TextUtils.isEmpty(url)) {
            KLog.d("静态页面url = " + url);
            mBinding.webView.setPadding(0, 0, 0, 0);
            mBinding.webView.loadUrl(url);
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(view -> {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                // Scrolls back to the top about a second after going back, once the previous page
                // has been redrawn.
                mBinding.webView.postDelayed(() -> mBinding.webView.scrollTo(0, 0), 1000);
            } else {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mBinding.progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                mBinding.progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
