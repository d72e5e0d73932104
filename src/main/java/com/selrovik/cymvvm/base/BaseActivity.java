/*
 * Base activity that inflates a data-binding layout, attaches a ViewModel and shows that
 * ViewModel's navigation and progress-dialog requests on screen. onCreate runs a fixed sequence:
 * register with AppManagerUtil, set the layout into mBinding, obtain mViewModel, set up the status
 * bar, observe the ViewModel's events, then call the subclass hooks initData, initRxBus and
 * setListener. registerUIUpdateCallBack reads mViewModel, so it has to run after initViewModel,
 * and the hooks run only once the binding and the ViewModel have both been set up. onDestroy
 * undoes this: it dismisses the dialog, unbinds, and takes the activity off the manager's list.
 */
package com.selrovik.cymvvm.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.language.MultiLanguages;
import com.selrovik.cymvvm.base.interfaces.IBaseUIView;
import com.selrovik.cymvvm.base.interfaces.IBaseView;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.ClassUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.statusutils.StatusBarUtil;
import com.selrovik.cymvvm.views.ProgressDialog;

import java.util.List;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements IBaseView, IBaseUIView {
    /**
     * 语言切换状态
     */
    public static boolean isChangeLanguage = false;
    /**
     * binding
     */
    protected V mBinding;
    /**
     * viewModel
     */
    protected VM mViewModel;
    /**
     * 进度条
     */
    private ProgressDialog mProgressDialog;

    /**
     * The base context is replaced by the one MultiLanguages.attach returns before onCreate runs,
     * so resources loaded through this activity come from that wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //绑定语言
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the layout is set, so the manager already holds this
        // activity while the later setup steps run.
        AppManagerUtil.getInstance().addActivity(this);
        KLog.e(getClass().getSimpleName() + "生命周期");
        //1 初始化binding
        initViewDataBinding(null, null, savedInstanceState);
        //2 初始化viewmodel
        initViewModel();
        //3 初始化状态栏
        initStatusBar();
        //4 注册Viewmodel与View交互事件回调
        registerUIUpdateCallBack();
        //5 初始化控件、数据等
        initData();
        //6 注册RxBus
        initRxBus();
        //7 设置控件监听器
        setListener();
    }

    @Override
    public void initViewDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentView both inflates getLayoutId() and installs it as the window content, so the
        // binding is the handle to every view in the layout.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        //设置LiveData感知
        mBinding.setLifecycleOwner(this);
    }

    @Override
    public void initViewModel() {
        // The class comes from ClassUtil.getViewModel(this); when it is null, mViewModel stays
        // null. ViewModelProvider(this) scopes the instance to this activity's store, so the same
        // instance returns after a configuration change.
        Class tClass = ClassUtil.getViewModel(this);
        if (tClass != null)
            mViewModel = (VM) new ViewModelProvider(this).get(tClass);
    }

    @CallSuper
    public void initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setIconTextMode(this, true);
    }

    @Override
    public boolean lacksPermission(String... permission) {
        // Stops at the first denied permission and returns true. An empty argument list returns
        // false. Example: {CAMERA granted, LOCATION denied} breaks at LOCATION and returns true.
        boolean lacks = false;
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_DENIED) {
                lacks = true;
                break;
            }
        }

        return lacks;
    }

    @Override
    public boolean lacksPermission(List<String> permission) {
        // Same early-exit check over a List. An empty list gives false, and a null list throws
        // when the loop starts.
        boolean lacks = false;
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_DENIED) {
                lacks = true;
                break;
            }
        }

        return lacks;
    }

    /**
     * Every observer is registered with this activity as lifecycle owner. The navigation event
     * carries a map keyed by ParameterField names, and a missing BUNDLE key yields null, which
     * startActivity skips.
     */
    @Override
    public void registerUIUpdateCallBack() {
        //跳转页面
        mViewModel.getUIUpdateLiveData().getStartActivityEvent().observe(this, params ->
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        //显示进度条
        mViewModel.getUIUpdateLiveData().getShowProgressDialogEvent().observe(this,
                text -> showProgressDialog());
        //隐藏进度条
        mViewModel.getUIUpdateLiveData().getDismissProgressDialogEvent().observe(this,
                (text)-> dismissProgressDialog());
    }

    /**
     * Empty hooks for subclasses; onCreate calls initRxBus and then setListener as its last two
     * steps.
     */
    @Override
    public void setListener() {

    }

    @Override
    public void initRxBus() {
    }

    /**
     * Convenience overload that starts clz with no extras.
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    @Override
    public void startActivity(Class<?> clz, Bundle bundle) {
        // Builds an explicit intent to clz. Extras are copied in only when a bundle is given.
        Intent intent = new Intent(this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created on first show and reused afterwards. The isShowing check means
        // repeated show events leave a single dialog up instead of calling show again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing if no dialog was ever created or it is already hidden, so onDestroy can
        // call it unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void reqPermissions() {
    
    }

    /**
     * onRestart, onResume, onPause and onStop only add a KLog line with the class name after the
     * superclass call.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    protected void onPause() {
        super.onPause();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    protected void onStop() {
        super.onStop();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removed after the back press is handled, and again at onDestroy however the activity ends.
        AppManagerUtil.getInstance().removeActivity(this);
    }

    /**
     * 子类重写时必须调用父类super
     */
    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps a showing dialog from outliving this activity's window.
        dismissProgressDialog();
        KLog.e(getClass().getSimpleName() + "生命周期");
        // unbind detaches the binding from its views. The null check covers an onDestroy reached
        // before the binding was set.
        if (mBinding != null)
            mBinding.unbind();
        // Ended by finish or by the system, the activity leaves the manager's list here. The
        // ViewModel is cleared by its store when the activity finishes, and kept across a
        // configuration change.
        AppManagerUtil.getInstance().removeActivity(this);
    }
}
