/*
 * Fragment counterpart of the base activity. onCreateView inflates a data-binding layout;
 * onActivityCreated then obtains the ViewModel, observes its navigation and progress events, and
 * calls the subclass hooks. The binding follows the view lifecycle, while the ViewModel and its
 * event observers are scoped to the fragment itself. onDestroyView dismisses the dialog and
 * unbinds. Unlike the activity, it joins no app-wide list and does not set the status bar.
 */
package com.selrovik.cymvvm.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selrovik.cymvvm.base.interfaces.IBaseUIView;
import com.selrovik.cymvvm.base.interfaces.IBaseView;
import com.selrovik.cymvvm.utils.ClassUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.views.ProgressDialog;

import java.util.List;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements IBaseView, IBaseUIView {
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the binding is set up here; ViewModel work waits for onActivityCreated. The
        // returned root becomes the fragment's view.
        KLog.e(getClass().getSimpleName() + "生命周期");
        //1 初始化binding
        initViewDataBinding(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onBaseActivityCreated runs after the observers are registered and before initData, so a
        // subclass restoring state there already has mViewModel set.
        super.onActivityCreated(savedInstanceState);
        KLog.e(getClass().getSimpleName() + "生命周期");
        //2 初始化viewmodel
        initViewModel();
        //3 注册Viewmodel与View交互事件回调
        registerUIUpdateCallBack();
        //4 Activity创建完成回调
        onBaseActivityCreated(savedInstanceState);
        //5 初始化控件、数据等
        initData();
        //6 注册RxBus
        initRxBus();
        //7 设置控件监听器
        setListener();
    }

    /**
     * Activity创建完成后的回调，子类可重写
     * @param savedInstanceState
     */
    protected void onBaseActivityCreated(Bundle savedInstanceState) {
        // The default only logs, and only when the fragment is recreated with saved state.
        if (savedInstanceState != null) {
            KLog.e(getClass().getSimpleName() + "生命周期");
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    public void initViewDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself, and passing true would attach it a second time. getViewLifecycleOwner
        // ties binding updates to the view, which ends at onDestroyView rather than when the
        // fragment ends.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        //设置LiveData感知
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, not its host activity, so
        // two fragments in one activity each get their own instance.
        Class tClass = ClassUtil.getViewModel(this);
        if (tClass != null)
            mViewModel = (VM) new ViewModelProvider(this).get(tClass);
    }

    @Override
    public boolean lacksPermission(String... permission) {
        boolean lacks = false;
        for (String p : permission) {
            // getContext() is non-null only while the fragment is attached. Returns true at the
            // first denied permission and false for an empty list.
            if (ContextCompat.checkSelfPermission(getContext(), p) == PackageManager.PERMISSION_DENIED) {
                lacks = true;
                break;
            }
        }

        return lacks;
    }

    @Override
    public boolean lacksPermission(List<String> permission) {
        boolean lacks = false;
        for (String p : permission) {
            // List form of the same early-exit check. A null list throws when the loop starts.
            if (ContextCompat.checkSelfPermission(getContext(), p) == PackageManager.PERMISSION_DENIED) {
                lacks = true;
                break;
            }
        }

        return lacks;
    }

    /**
     * Observers use the fragment, not its view lifecycle, as owner. Navigation goes through this
     * fragment's startActivity below.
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

    @Override
    public void setListener() {

    }

    @Override
    public void initRxBus() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    @Override
    public void startActivity(Class<?> clz, Bundle bundle) {
        // The intent is built from getContext(), and Fragment.startActivity launches it through
        // the host activity.
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            // Created lazily with the fragment's context and reused. The isShowing check prevents
            // a second show call.
            mProgressDialog = new ProgressDialog(getContext());
        }
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Safe to call when no dialog exists, which lets onDestroyView call it unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void reqPermissions() {

    }

    /**
     * onResume, onPause and onStop only log the class name after the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }

    @Override
    public void onStop() {
        super.onStop();
        KLog.e(getClass().getSimpleName() + "生命周期");
    }


    @CallSuper
    @Override
    public void onDestroyView() {
        // The view can be destroyed while the fragment lives on, such as on the back stack. The
        // dialog is closed and the binding detached here, but mBinding keeps its reference until
        // the next onCreateView replaces it.
        super.onDestroyView();
        dismissProgressDialog();
        KLog.e(getClass().getSimpleName() + "生命周期");
        if (mBinding != null)
            mBinding.unbind();
    }
}
