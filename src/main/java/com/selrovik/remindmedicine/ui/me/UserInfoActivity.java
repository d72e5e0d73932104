/*
 * Runs the profile screen for the signed-in user and binds it to UserInfoViewModel, filling the
 * bound user from the UserInfo cache or fetching it on every resume. It refreshes the user again
 * when the GET_USER_INFO bus event arrives. Click handlers open the sub-screens, a shared confirm
 * dialog for logout or account cancellation, and an avatar picker. A camera or album choice goes
 * through a PermissionX request and then PictureSelector, whose shared result listener picks a
 * local file path and hands it to the view model for upload.
 */
package com.selrovik.remindmedicine.ui.me;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.utils.LocalLogUtil;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.cymvvm.views.dialogs.PermissionReqDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityUserInfoBinding;
import com.selrovik.remindmedicine.ui.WebViewActivity;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.views.GlideEngine;
import com.selrovik.remindmedicine.ui.views.PictureSelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 用户信息
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoViewModel> {

    /**
     * Passed to showLogoutDialog and captured by the confirm listener to decide whether logout or
     * cancelAccount runs; any other value makes confirm do nothing.
     */
    public static final int TYPE_LOGOUT = 1;
    public static final int TYPE_CANCEL = 2;
    private ConfirmDialog mLogoutDialog;
    private PictureSelectDialog mPictureSelectDialog;

    /**
     * Passed to reqScanPermissions, where they decide whether CAMERA is requested and whether the
     * camera or the gallery opens afterwards.
     */
    public static final int ALBUM_TYPE = 1;
    public static final int CAMEAR_TYPE = 0x02;
    /**
     * Grows across calls to reqScanPermissions and is never cleared, so after one camera request
     * every later album request also asks for CAMERA.
     */
    public List<String> permissions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        // Lets the layout observe mViewModel.mUserInfo, which is the only thing the screen renders
        // user data from.
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no cached user, getUserInfo saves the response and posts GET_USER_INFO, and the
        // subscription in initRxBus then copies the cache into mUserInfo. Running this in onResume
        // re-reads the cache when returning from the nickname or avatar screens.
        if(UserInfo.getUserInfo() == null)
            mViewModel.getUserInfo();
        else
            mViewModel.mUserInfo.set(UserInfo.getUserInfo());
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        // Only a true payload triggers a refresh, and the value shown is re-read from the UserInfo
        // cache rather than taken from the event. The disposable is handed to the view model
        // through addSubscribe.
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.GET_USER_INFO, Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusBean -> {
                    if(rxBusBean)
                        mViewModel.mUserInfo.set(UserInfo.getUserInfo());
                });
        mViewModel.addSubscribe(disposable);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // Logout and account cancellation share one dialog; only the message text and the type
        // constant differ.
        mBinding.tvLogout.setOnClickListener(v -> showLogoutDialog(TYPE_LOGOUT, getString(R.string.are_you_sure_logout)));
        mBinding.tvCancelAccount.setOnClickListener(v -> showLogoutDialog(TYPE_CANCEL, getString(R.string.tip_cancel_account_str)));
        mBinding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
        mBinding.clHead.setOnClickListener(v -> showPictureDialog());
        mBinding.clNickname.setOnClickListener(v -> startActivity(NickNameListActivity.class));
        // The agreement and policy entries open the same WebViewActivity, differing only in the
        // title and URL put in the bundle.
        mBinding.tvUserAgreement.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putString(WebViewActivity.PARAM_TITLE, getString(R.string.agreement_str));
            bundle.putString(WebViewActivity.PATH_URL, Constant.User_Agreement_URL);
            startActivity(WebViewActivity.class, bundle);
        });
        mBinding.tvPolicy.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putString(WebViewActivity.PARAM_TITLE, getString(R.string.priv_policy_str));
            bundle.putString(WebViewActivity.PATH_URL, Constant.Privacy_Policy_URL);
            startActivity(WebViewActivity.class, bundle);
        });
    }

    /**
     * Shared by the gallery and camera pickers; only the first item of the result is read, and an
     * empty or null list does nothing.
     */
    private OnResultCallbackListener<LocalMedia> mOnResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                String path;
                // On Android Q and later the Q-specific copy path is always used, whatever crop or
                // compress flags are set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = media.getAndroidQToPath();
                } else {
                    // Below Q the choice is: cropped only gives the cut path, compressed (with or
                    // without cropping) gives the compress path, and neither gives the original
                    // path. Example: isCut true and isCompressed true fails this test, and the
                    // ternary then picks getCompressPath.
                    if (media.isCut() && !media.isCompressed()) {
                        //裁剪
                        path = media.getCutPath();
                    } else {
                        //压缩或压缩并且裁剪
                        path = media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() : media.getPath();
                    }
                }
                // The chosen file goes to uploadImgAndUpdateHead, which fetches an upload token,
                // uploads it, and then updates the profile with the stored key.
                File file = new File(path);
                mViewModel.uploadImgAndUpdateHead(file);
            }
        }

        // Cancelling the picker leaves the avatar and all state unchanged.
        @Override
        public void onCancel() {

        }
    };

    private void showPictureDialog() {
        // An already-showing dialog is dismissed before the field is replaced, so the old instance
        // is not left on screen without a reference.
        if (mPictureSelectDialog != null && mPictureSelectDialog.isShowing())
            mPictureSelectDialog.dismiss();
        mPictureSelectDialog = new PictureSelectDialog(this, 3, getString(R.string.picture_select_str), getString(R.string.takeing_photo_str));
        mPictureSelectDialog.setItemSelectListenter(type -> {
            switch (type) {
                // The default option opens AvatarListActivity directly with no permission request;
                // camera and album both go through reqScanPermissions first.
                case PictureSelectDialog.OnItemSelectListenter.TYPE_DEFALUT:
                    startActivity(AvatarListActivity.class);
                    break;
                case PictureSelectDialog.OnItemSelectListenter.TYPE_CAMERA:
                    reqScanPermissions(CAMEAR_TYPE);
                    break;
                case PictureSelectDialog.OnItemSelectListenter.TYPE_ALBUM:
                    reqScanPermissions(ALBUM_TYPE);
                    break;
                default:
                    break;
            }
        });
        mPictureSelectDialog.show();
    }

    /**
     * As in showPictureDialog, a visible previous dialog is closed before a new one is built with
     * the given message.
     */
    private void showLogoutDialog(int type, String contentStr) {
        if (mLogoutDialog != null && mLogoutDialog.isShowing())
            mLogoutDialog.dismiss();
        mLogoutDialog = new ConfirmDialog(UserInfoActivity.this, contentStr);
        mLogoutDialog.setOnClickConfirmListener(msg ->{
            if(type == TYPE_LOGOUT)
                mViewModel.logout();
            else if(type == TYPE_CANCEL)
                mViewModel.cancelAccount();
        });
        mLogoutDialog.show();
    }

    public void reqScanPermissions(int type) {
        // CAMERA is added only for a camera request and only once; READ_EXTERNAL_STORAGE is added
        // on the first call of any type. Example: album gives [READ_EXTERNAL_STORAGE], then camera
        // gives [READ_EXTERNAL_STORAGE, CAMERA], and a later album call keeps both.
        if (permissions.size() == 0 || !permissions.contains(Manifest.permission.CAMERA)) {
            if (type == CAMEAR_TYPE)
                permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.size() == 0 || !permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Both explanation dialogs are built from the full permissions list rather than the denied
        // list handed in by PermissionX.
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    PermissionReqDialog permissionReqDialog = new PermissionReqDialog(UserInfoActivity.this,
                            permissions, getString(R.string.cancel), getString(R.string.goto_allow), getString(R.string.need_camera_scan_districpe));
                    scope.showRequestReasonDialog(permissionReqDialog);
                })
                .onForwardToSettings((scope, deniedList) -> {
                    PermissionReqDialog permissionReqDialog = new PermissionReqDialog(UserInfoActivity.this,
                            permissions, getString(R.string.cancel), getString(R.string.goto_set), getString(R.string.please_agree_camera_perimission));
                    scope.showForwardToSettingsDialog(permissionReqDialog);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Runs only when every requested permission is granted, before the camera
                        // or gallery is opened.
                        LocalLogUtil.initDir(this);
                        if (type == CAMEAR_TYPE)
                            gotoCamera();
                        else if (type == ALBUM_TYPE)
                            gotoAlbum();
                    } else {
                        // Any denial shows a toast and opens no picker.
                        ToastUtil.showToast(getString(R.string.perssiom_is_lack));
                    }
                });
    }
    private void gotoAlbum() {
        // Gallery pick of images only, with a square crop under a circular dimmed layer and
        // compression on; the result goes to mOnResultCallbackListener.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(mOnResultCallbackListener);
    }

    private void gotoCamera() {
        // Uses the same crop, compress and result settings as gotoAlbum, except that free-style
        // crop dragging is not enabled here.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isCamera(true)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .isCompress(true)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(mOnResultCallbackListener);
    }



    /**
     * The dialog checks run after super.onBackPressed, and at most one branch runs: the logout
     * dialog is checked first, then the picture dialog, otherwise finish is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mLogoutDialog != null && mLogoutDialog.isShowing())
            mLogoutDialog.dismiss();
        else if (mPictureSelectDialog != null && mPictureSelectDialog.isShowing())
            mPictureSelectDialog.dismiss();
        else
            finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any still-visible dialog so it does not outlive the activity window.
        super.onDestroy();
        if (mLogoutDialog != null && mLogoutDialog.isShowing())
            mLogoutDialog.dismiss();
        if (mPictureSelectDialog != null && mPictureSelectDialog.isShowing())
            mPictureSelectDialog.dismiss();
    }
}
