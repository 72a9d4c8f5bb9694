/*
 * Profile screen for the user bean passed as the user extra. It shows the name, id and avatar and
 * opens EmailBindActivity, ProfileEditActivity, PasswordChangeActivity, LogoutActivity or a logout
 * dialog. Changing the avatar goes through the permission check, the chooser, a square 400 by 400
 * crop, a decode of the cached crop file, an upload, and finally a profile update with the new
 * image id. ProfileEvent posts on the main thread replace the bean and redraw the header. Back
 * navigation finishes through the shared-element transition set up in initView.
 */
package app.ui;

import app.binding.DetailHeaderBinding;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.heelsonline.pumps.R;
import com.yalantis.ucrop.UCrop;

import app.ui.widgets.CommonDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.cache.ActivityStack;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.PhotoPicker;
import app.cache.ToastHelper;
import app.model.ApiResponse;
import app.model.BaseResponse;
import app.model.ProfileResponse;
import app.model.UserData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.wrapper.ProfileEvent;

public class ProfileActivity extends BaseActivity<DetailHeaderBinding> {

    /**
     * Launcher for the READ_MEDIA_IMAGES request used on Android 13 and later; it is registered in
     * initView.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    @Override
    protected DetailHeaderBinding createBinding() {
        return DetailHeaderBinding.inflate(getLayoutInflater());
    }

    /**
     * This opener and the two below pass the current user bean as the user extra, so each target
     * sees the data as last loaded or as last replaced by a ProfileEvent.
     */
    private void openEmailBind(View v) {
        Intent intent = new Intent();
        intent.setClass(context, EmailBindActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    private void openProfileEdit(View v) {
        Intent intent = new Intent();
        intent.setClass(context, ProfileEditActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    private void openPasswordChange(View v) {
        Intent intent = new Intent();
        intent.setClass(context, PasswordChangeActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    /**
     * Unlike the other openers, this one passes no user extra.
     */
    private void openAccountDeletion(View v) {
        startPage(LogoutActivity.class);
    }

    private void onLogoutClick(View v) {
        showLogoutDialog();
    }

    /**
     * Finishes after the shared-element return transition instead of closing at once.
     */
    @Override
    public void back(View v) {
        supportFinishAfterTransition();
    }

    @Override
    protected void initListeners() {

        // A tap on the avatar starts the avatar change flow.
        binding.heroImage.setOnClickListener(ProfileActivity.this::onPickAvatarClick);

        binding.infoRowOne.setOnClickListener(ProfileActivity.this::openEmailBindFromHead);
        // This second listener replaces the one set on the line above, so a tap on infoRowOne
        // opens openEmailBind; both targets build the same intent.
        binding.infoRowOne.setOnClickListener(ProfileActivity.this::openEmailBind);
        binding.infoRowTwo.setOnClickListener(ProfileActivity.this::openProfileEdit);
        binding.infoRowThree.setOnClickListener(ProfileActivity.this::openPasswordChange);
        binding.labelOne.setOnClickListener(ProfileActivity.this::openAccountDeletion);
        binding.labelThree.setOnClickListener(ProfileActivity.this::onLogoutClick);
    }

    /**
     * Builds the name from whichever parts are non-null. For example, first name Jo with a null
     * last name gives "Jo " with a trailing space. This also runs from onEventMainThread, and user
     * must be non-null here.
     */
    @Override
    protected void initData() {
        String fullName = "";
        if (user.getFirst_name() != null) {
            fullName += user.getFirst_name() + " ";
        }
        if (user.getLast_name() != null) {
            fullName += user.getLast_name();
        }
        binding.footerText.setText(fullName);
        binding.labelTwo.setText(String.format(getString(R.string.m5),user.getId()));
        // Shows R.mipmap.bn while the profile image loads or when it cannot be loaded.
        ImageLoader.loadImageWithPlaceholder(context, user.getProfile(), binding.heroImage, R.mipmap.bn);
    }

    /**
     * Non-cancelable confirm dialog. The negative button only dismisses it, and the positive
     * button dismisses it and then logs out.
     */
    private void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog.Builder(context)
                .setTitle(getString(R.string.lu))
                .setMessage(getString(R.string.lv) + "\n")
                .setCancelable(false)
                .setTitleColor(context.getColor(R.color.bt))
                .setMessageColor(context.getColor(R.color.bt))
                .setPositiveColor(context.getColor(R.color.bt))
                .setNegativeColor(context.getColor(R.color.bt))
                .setPositiveButton(getString(R.string.le), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialog dialog, View view) {
                        dialog.dismiss();
                        // Posts the logout call to the current thread's looper with no delay, so
                        // it runs after the dismiss has been handled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApiClient.getInstance().logout(context, new ObjectCallback<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        // On success it clears the stored token, resets
                                        // MainActivity.cashbackEnabled, finishes every activity
                                        // ActivityStack tracks, then starts MainActivity and
                                        // RegisterActivity in that order. A null response changes
                                        // nothing locally.
                                        if (response == null) return;
                                        ToastHelper.showLongToastText(response.getMsg());
                                        AppPrefs.setToken(context, "");
                                        MainActivity.cashbackEnabled = false;
                                        ActivityStack.finishAllActivities();
                                        startPage(MainActivity.class);
                                        Intent registerIntent = new Intent(context, RegisterActivity.class);
                                        startActivity(registerIntent);
                                    }
                                });
                            }
                        }, 0);
                    }
                })
                .setNegativeButton(getString(R.string.c0), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Bean loaded from the intent in initView and replaced by ProfileEvent. It is shared by the
     * openers, initData and uploadAvatar, which also updates its profile id.
     */
    private ProfileResponse.DataBean user;

    /**
     * Only events flagged as updated replace the bean and redraw. The subscription comes from
     * registerEventBus in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent event) {
        if (event.isUpdated()) {
            user = event.getUser();
            initData();
        }
    }


    /**
     * Works in two steps: it uploads the file with the avatar type, then calls
     * updateProfileFromBean with the returned id. The header image and the bean's profile id
     * change only after both calls succeed, and a null id stops after the first step. Like the
     * review screen, it writes to the fixed head.jpg path in the external cache.
     */
    private void uploadAvatar(Context context, Bitmap bitmap) {
        try {
            File file = PhotoPicker.saveBitmapToFile(bitmap, context.getExternalCacheDir() + "/img", "head.jpg");
            ApiClient.getInstance().uploadImage(context, file, "avatar", new ObjectCallback<ApiResponse<UserData>>() {
                @Override
                public void onSuccess(ApiResponse<UserData> response) {
                    if (response.getData().getId() == null) return;
                    ApiClient.getInstance().updateProfileFromBean(ProfileActivity.this.context, user, response.getData().getId(), new ObjectCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse result) {
                            user.setProfile_id(response.getData().getId());
                            binding.heroImage.setImageBitmap(bitmap);
                            ToastHelper.showLongToastText(result.getMsg());
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void finish() {
        superFinish();
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets both shared-element transitions to 250 ms and adds a 250 ms enter fade. The fade
     * excludes the status bar, the navigation bar and the hero image, so those are not faded.
     */
    private void setupTransitions() {
        getWindow().getSharedElementExitTransition().setDuration(250);
        getWindow().getSharedElementEnterTransition().setDuration(250);
        TransitionSet set = new TransitionSet();
        set.setDuration(250);

        Fade fade = new Fade();


        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.excludeTarget(binding.heroImage, true);

        set.addTransition(fade);

        // 设置排序方式（ORDERING_SEQUENTIAL 为顺序执行，ORDERING_TOGETHER 为同时执行）
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        getWindow().setEnterTransition(set);
    }

    /**
     * Same permission path as the review screen. On Android 13 and later the launcher's callback
     * opens the chooser, and below that either requestPermissions with code 99 runs or the chooser
     * opens directly.
     */
    private void onPickAvatarClick(View view) {
        if (!CommonUtils.isNotFastClick()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PhotoPicker.permissions, 99);
            } else {
                PhotoPicker.showDefaultImageDialog(this);
            }
        }
    }

    private void openEmailBindFromHead(View view) {
        Intent intent = new Intent();
        intent.setClass(context, EmailBindActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    /**
     * Transitions and event bus registration happen first. When the user extra is missing,
     * finishSelf is requested, but the launcher registration below still runs.
     */
    @Override
    protected void initView() {
        setupTransitions();
        registerEventBus();
        user = (ProfileResponse.DataBean) getIntent().getSerializableExtra("user");
        if (user == null) {
            finishSelf();
        }

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    PhotoPicker.showDefaultImageDialog(ProfileActivity.this);
                } else {
                    ToastHelper.showToastText("no permission");
                }
            }
        });


    }




    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void onBackPressed() {
        // The system back press also finishes through the shared-element transition.
        supportFinishAfterTransition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UCrop errors are handled before the request code is looked at, so no crop or upload case
        // runs for them.
        if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        } else if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Requests 5001 and 5002 each start a 1.0 ratio, 400 by 400 crop that reports back
                // with code 5003. Codes 5003 and UCrop.REQUEST_CROP then decode temporary.png from
                // the external cache at up to 400 by 400 and upload it.
                case 5001: {
                    if (PhotoPicker.cameraUri != null) {
                        PhotoPicker.startCrop(this, PhotoPicker.cameraUri, 1.0, 400, 400, 5003);
                    }
                    break;
                }
                case 5002: {
                    if (data != null) {
                        PhotoPicker.startCrop(this, data.getData(), 1.0, 400, 400, 5003);
                    }
                    break;
                }
                case 5003: {
                    // A null context means the screen is gone, so no decode or upload happens.
                    if (context == null) {
                        return;
                    }
                    int width = 400, height = 400;
                    String path = getExternalCacheDir() + "/" + "temporary.png";
                    Bitmap bitmap = PhotoPicker.decodeScaledBitmap(path, width, height);
                    if (bitmap == null) {
                        return;
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);

                    uploadAvatar(this, bitmap);
                    break;
                }
                case UCrop.REQUEST_CROP: {
                    int width = 400, height = 400;
                    String path = getExternalCacheDir() + "/" + "temporary.png";
                    Bitmap bitmap = PhotoPicker.decodeScaledBitmap(path, width, height);
                    if (bitmap == null) {
                        return;
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);

                    uploadAvatar(this, bitmap);
                    break;
                }
                default:
                    break;
            }

        }
    }

}
