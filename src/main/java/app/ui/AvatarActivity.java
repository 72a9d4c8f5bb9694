/*
 * Shows the user's profile picture with a shared-element enter transition and lets the user
 * replace it. initView takes the profile from AppConstants.cartData, forces its URL to https, and
 * holds the transition until Glide shows or fails the image. Tapping the image checks storage
 * permission and opens PhotoPicker's chooser. Camera (5001) and gallery (5002) results go into a
 * square 400x400 crop (request 5003), whose output is decoded and passed to uploadAvatar.
 * uploadAvatar uploads the file, then links the returned id to the profile. Only after both
 * requests succeed does it change the thumbnail, post a ProfileEvent and show the server message.
 */
package app.ui;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.binding.ImageCardBinding;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.PhotoPicker;
import app.cache.ToastHelper;
import app.model.ApiResponse;
import app.model.BaseResponse;
import app.model.ProfileResponse;
import app.model.UserData;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.heelsonline.pumps.R;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.IdentityHashMap;

import androidx.core.content.ContextCompat;
import app.model.wrapper.ProfileEvent;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * 照片查看器
 */
public class AvatarActivity extends BaseActivity<ImageCardBinding> {

    IdentityHashMap<String, String> tagMap = new IdentityHashMap<>();
    /**
     * Null when no profile object was available; otherwise the https form of the profile image
     * URL, which is also handed to the chooser dialog.
     */
    private String profileUrl;

    /**
     * Same object reference as AppConstants.cartData, so setProfile_id after an upload is visible
     * to every other holder of that object.
     */
    private ProfileResponse.DataBean profileData;

    /**
     * 上传头像
     *
     * @param context 上下文
     * @param bmp     图片
     */
    private void uploadAvatar(Context context, Bitmap bmp) {
        // The try block covers only the synchronous part, saving the bitmap and issuing the
        // upload; exceptions thrown later inside the callbacks are not caught here.
        try {
            // Always written under the fixed name head.jpg in the cache's img folder, so each
            // upload reuses the same path.
            File imgFile = PhotoPicker.saveBitmapToFile(bmp, context.getExternalCacheDir() + "/img", "head.jpg");
            ApiClient.getInstance().uploadImage(context, imgFile, "avatar", new ObjectCallback<ApiResponse<UserData>>() {
                @Override
                public void onSuccess(ApiResponse<UserData> response) {
                    // Without an image id there is nothing to link to the profile, so the chain
                    // stops silently and the thumbnail keeps its old image.
                    if (response.getData().getId() == null)
                        return;
                    // Second request, made only after the upload succeeded, stores the new image
                    // id on the profile; it uses the activity's own context field rather than the
                    // method parameter.
                    ApiClient.getInstance().updateProfileFromBean(AvatarActivity.this.context, profileData, response.getData().getId(), new ObjectCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse result) {
                            // The local model and the thumbnail change only after the server
                            // confirmed the profile update, so a failure leaves the screen
                            // consistent with the server.
                            profileData.setProfile_id(response.getData().getId());
                            binding.thumbnail.setImageBitmap(bmp);
                            // Broadcasts the updated profile so other screens subscribed on
                            // EventBus can refresh their avatar.
                            EventBus.getDefault().post(new ProfileEvent(true, profileData));
                            ToastHelper.showLongToastText(result.getMsg());
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭
     *
     * @param view 控件
     */
    @Override
    public void back(View view) {
        // Plays the shared-element return transition instead of closing abruptly; onBackPressed
        // does the same.
        this.supportFinishAfterTransition();
    }

    /**
     * 加载界面和事件
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The profile comes from a static holder, not from the intent extras.
        profileData = AppConstants.cartData;
        if (profileData != null) {
            profileUrl = profileData.getProfile();
            if (!profileUrl.startsWith("https")) {
                profileUrl = profileUrl.replace("http", "https");
            }
        }

        // The enter transition waits for the image so the shared element does not animate an empty
        // view; both listener callbacks below resume it.
        supportPostponeEnterTransition();
        // skipMemoryCache(true) makes Glide bypass its in-memory cache, so the image is reloaded
        // each time this screen opens.
        Glide.with(this)
                .load(profileUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.bn).dontAnimate())
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        AvatarActivity.this.supportStartPostponedEnterTransition();
                        // Returning false lets Glide go on and set the drawable into the target
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AvatarActivity.this.supportStartPostponedEnterTransition();
                        // Resuming here as well keeps a failed load from leaving the activity
                        // stuck in a postponed transition; false keeps Glide's normal error
                        // handling.
                        return false; //继续回调
                    }
                })
                .into(binding.thumbnail);
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps so only one permission request or dialog is started.
                if (CommonUtils.isNotFastClick()) {
                    int permissionCheck;

                    permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//没权限
                        // After a request this listener does not open the chooser; a later tap
                        // with the permission granted reaches the else branch.
                        ActivityCompat.requestPermissions(AvatarActivity.this, PhotoPicker.permissions, 99);
                    } else {
                        PhotoPicker.showImageDialog(AvatarActivity.this, profileUrl);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // UCrop's own request code: the result is read from temporary.png in the external
                // cache, scaled to fit 400x400.
                case UCrop.REQUEST_CROP:
                    Bitmap b = PhotoPicker.decodeScaledBitmap(getExternalCacheDir() + "/temporary.png", 400, 400);
                    // A missing or undecodable file yields null, in which case nothing is
                    // uploaded.
                    if (b != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
                        uploadAvatar(this, b);
                    }
                    break;
                case 5003://裁剪
                    // A null context means the screen is no longer usable, so the result is
                    // dropped.
                    if (context == null)//通过上下文来判断界面是否还存在
                        return;
                    Bitmap bitmap = PhotoPicker.decodeScaledBitmap(getExternalCacheDir() + "/temporary.png", 400, 400);
                    // Shows the cropped bitmap at once as a preview; the upload callback sets it
                    // again after success.
                    Glide.with(context).load(bitmap).into(binding.thumbnail);
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
                        uploadAvatar(this, bitmap);
                    }
                    break;
                case 5002://从相册中选择
                    // Gallery picks return their content URI in data; it is cropped at aspect
                    // ratio 1 to 400x400, and the result comes back as 5003.
                    if (data != null) {
                        PhotoPicker.startCrop(this, data.getData(), 1d, 400, 400, 5003);
                    }
                    break;
                case 5001://拍照
                    // PhotoPicker keeps the URI it gave the camera, because a capture written to
                    // an output URI usually returns no data.
                    if (PhotoPicker.cameraUri != null)
                        PhotoPicker.startCrop(this, PhotoPicker.cameraUri, 1d, 400, 400, 5003);
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {//裁剪错误
            final Throwable cropError = UCrop.getError(data);
        }
    }

    /**
     * 拦截返回
     */
    @Override
    public void onBackPressed() {
        // Back key uses the same reverse transition as the close button.
        this.supportFinishAfterTransition();
    }

    @Override
    protected ImageCardBinding createBinding() {
        return ImageCardBinding.inflate(getLayoutInflater());
    }
}
