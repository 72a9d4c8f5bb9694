/*
 * Screen for writing a product review. It reads a product or order id from the launching intent,
 * loads the product's name and picture, and collects a star score, text and up to five uploaded
 * photos, which it posts as one comment. A photo comes through the chooser dialog once the media
 * permission is granted. The image is decoded, shrunk on a background thread, then saved and
 * uploaded from the UI thread, and each returned server id is kept in imageIds while its Uri
 * string goes into localImagePaths. The submit button checks the product id, at least one image, a
 * nonzero score and non-empty text before sending.
 */
package app.ui;

import app.binding.EditFormBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.heelsonline.pumps.R;

import app.ui.widgets.StarRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import adapters.ImageGridAdapter;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.cache.AppConstants;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.cache.PhotoPicker;
import app.cache.ToastHelper;
import app.cache.UriUtils;
import app.model.ApiResponse;
import app.model.BaseResponse;
import app.model.OrderDetail;
import app.model.OrderListPage;
import app.model.ProductDetailResponse;
import app.model.UserData;

import loader.PickerImageLoader;
import picker.PickerConfig;

public class EvaluateActivity extends BaseActivity<EditFormBinding> {

    /**
     * Product the review is for. It comes from the goods_id extra or, when only an order id was
     * passed, from the order's first product once loadOrder succeeds. Submitting is refused while
     * it is empty.
     */
    private String goodsId;
    /**
     * Score sent with the review. It starts at 5 and then follows the rating bar, truncated to an
     * int, so a rating of 3.5 is stored as 3.
     */
    private int score = 5;
    /**
     * Grid contents, shared with the adapter. A path is appended only after its upload succeeds,
     * at the same moment its id is appended to imageIds.
     */
    private List<String> localImagePaths = new ArrayList<>();

    private String orderId;
    private String goodsImg;
    /**
     * Server ids returned by the image uploads, sent as repeated images_ids[] params on submit.
     */
    private List<String> imageIds = new ArrayList<>();
    private String content;
    private ImageGridAdapter adapter;
    private ActivityResultLauncher<String> permissionLauncher;

    @Override
    protected EditFormBinding createBinding() {
        return EditFormBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The checks run in a fixed order and stop at the first failure: product id, then uploaded
        // images, then score, then text. Only that one message is shown.
        binding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isNotEmpty(goodsId)) {
                    ToastHelper.showToastText(getString(R.string.c6));
                    return;
                }
                // Captures the text for submitEvaluate before the remaining checks run.
                content = binding.input.getText().toString();
                if (imageIds.size() == 0) {
                    ToastHelper.showLongToastText(getString(R.string.bv));
                    return;
                }
                // The field starts at 5, so this is reached only after the rating bar reports a
                // value below 1.
                if (score == 0) {
                    ToastHelper.showLongToastText(getString(R.string.bw));
                    return;
                }

                if (TextUtils.isEmpty(binding.input.getText())) {
                    ToastHelper.showLongToastText(getString(R.string.bq));
                    return;
                }
                submitEvaluate();
            }

        });
    }

    /**
     * Expects initView to have read the extras first. A goods id takes priority, so when both ids
     * are present only the product detail is fetched and goodsId is never overwritten from an
     * order.
     */
    @Override
    protected void initData() {
        if (CommonUtils.isNotEmpty(goodsId)) {
            loadGoods();
        } else if (CommonUtils.isNotEmpty(orderId)) {
            loadOrder();
        }

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Each extra is read only when present. A passed image is shown at once, before any
        // network load.
        if (intent.hasExtra("goods_id")) {
            goodsId = intent.getStringExtra("goods_id");
        }
        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }
        if (intent.hasExtra("goods_img")) {
            goodsImg = intent.getStringExtra("goods_img");
            ImageLoader.loadImage(context, goodsImg, binding.selector);
        }
        
        // Keeps score in step with the bar on every change, whether or not the user made it.
        binding.toggle.setOnRatingBarChangeListener(new StarRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(StarRatingBar ratingBar, float newRating, boolean isFromUser) {
                score = (int) newRating;
                com.blankj.utilcode.util.LogUtils.i(tag, "onChangeRating: " + score);
            }
        });


        // Gives the picker a Glide-based loader for drawing paths into its thumbnails.
        PickerConfig.getInstance().setImageLoader(new PickerImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        adapter = new ImageGridAdapter(localImagePaths, context, new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onDelete(int position) {
                // Drops the server id at the deleted thumbnail's position. Submit sends whichever
                // ids remain.
                imageIds.remove(position);
            }

            @Override
            public void onAddClick() {
                // Caps the review at five photos: once five paths are shown, the add tap does
                // nothing.
                if (localImagePaths.size() >= 5) {
                    return;
                }
                checkPermission();
            }
        });
        binding.picker.setAdapter(adapter);
        // Callback for the READ_MEDIA_IMAGES request made in checkPermission. A grant opens the
        // chooser dialog, and a denial only shows a toast.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    PhotoPicker.showDefaultImageDialog(EvaluateActivity.this);
                } else {
                    ToastHelper.showToastText("no permission");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cancelled results are ignored. Request 5001 uses the Uri held in
        // PhotoPicker.cameraUri, while 5002 and 5003 take the Uri from the result intent and stop
        // if there is none.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 5001: {
                    decodeAndUpload(PhotoPicker.cameraUri);
                    break;
                }
                case 5002:
                case 5003: {
                    if (context == null) {
                        return;
                    }
                    if (data == null) {
                        return;
                    }
                    decodeAndUpload(data.getData());
                    break;
                }
            }
        }
    }


    /**
     * Decodes on the calling thread and then moves scaling to a new thread. A Uri that fails to
     * decode leaves only the uploading toast and adds nothing.
     */
    private void decodeAndUpload(Uri uri) {
        ToastHelper.showLongToastText("uploading...");
        Bitmap bitmap = UriUtils.decodeBitmap(context, uri);
        if (bitmap == null) {
            return;
        }
        new Thread(() -> scaleAndPost(bitmap, uri)).start();
    }

    /**
     * Runs off the UI thread. It shrinks the bitmap with a limit of 600, recycles the full-size
     * original and posts the upload back to the UI thread. The source Uri's string becomes the
     * grid path.
     */
    private void scaleAndPost(Bitmap bitmap, Uri uri) {
        final Bitmap scaledBitmap = PhotoPicker.compressToSize(bitmap, 600L);
        bitmap.recycle();
        if (context == null || scaledBitmap == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadImage(uri.toString(), context, scaledBitmap);
            }
        });
    }

    /**
     * On Android 13 (TIRAMISU) and later the request goes through permissionLauncher, whose
     * callback opens the chooser. Below that, a missing WRITE_EXTERNAL_STORAGE grant calls
     * requestPermissions with code 99, and otherwise the chooser opens directly.
     */
    private void checkPermission() {
        if (localImagePaths == null) {
            return;
        }

        // Taps that CommonUtils.isNotFastClick rejects as too quick are ignored.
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

    /**
     * Sets the product name. It replaces the picture with the first product image only when no
     * goods_img extra was given.
     */
    private void loadGoods() {
        ApiClient.getInstance().getProductDetail(context, goodsId, new ObjectCallback<ProductDetailResponse>() {
            @Override
            protected void onSuccess(ProductDetailResponse goods) {
                // An empty image list skips the picture but still sets the name.
                if (TextUtils.isEmpty(goodsImg) && goods.getData().getImages().size() > 0) {
                    ImageLoader.loadImage(context, goods.getData().getImages().get(0), binding.selector);
                }
                binding.note.setText(goods.getData().getGoods_name());
            }
        });
    }

    /**
     * Takes the picture, name and id from the order's first product. goodsId is set here, which
     * the submit check needs. An order with no products leaves goodsId empty, so submitting stays
     * blocked.
     */
    private void loadOrder() {
        ApiClient.getInstance().getOrderDetail(context, orderId, new ObjectCallback<OrderDetail>() {
            @Override
            protected void onSuccess(OrderDetail order) {
                if (order == null) {
                    return;
                }
                if (order.getData() != null && order.getData().getProducts().size() > 0) {
                    OrderListPage.DataBean.OrderListBean.ProductBean product = order.getData().getProducts().get(0);
                    ImageLoader.loadImage(context, product.getProduct_image(), binding.selector);
                    binding.note.setText(product.getProduct_name());
                    goodsId = product.getProduct_id();
                }
            }
        });
    }

    /**
     * Opens the screen for an order with an optional picture. No goods_id is passed, so the
     * product id comes from loadOrder.
     */
    public static void start2(Context context, String id, String goodsImg) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("goods_img", goodsImg);
        context.startActivity(intent);
    }

    protected String placeholderText = "sdfs";

    /**
     * Sends product id, score, text and every image id in one addProductComment call. On success
     * it shows the server message and closes the screen. A null response leaves the screen open
     * with its input intact.
     */
    private void submitEvaluate() {
        Map<String, String> params = new IdentityHashMap();
        params.put("product_id", goodsId);
        params.put("title", "null");
        params.put("content", content);
        params.put("score", "" + score);
        params.put("systeminfo", AppConstants.currencySymbol);
        for (String imageId:imageIds) {
            // a new key instance per id so the IdentityHashMap keeps every entry
            params.put(new String("images_ids[]"), imageId);
        }
        com.blankj.utilcode.util.LogUtils.i(tag, "submitEvaluate: " + params.toString());
        ApiClient.getInstance().addProductComment(context, params, new ObjectCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response == null) {
                    return;
                }
                ToastHelper.showLongToastText(response.getMsg());
                finishSelf();
            }
        });
    }




    /**
     * Writes the bitmap to head.jpg under the external cache img folder, so every upload writes to
     * the same path, and uploads it with the product_comment type. On success the local Uri string
     * and the returned id are appended together and the grid is refreshed. An exception while
     * saving or starting the upload is printed, and that image is not added.
     */
    private void uploadImage(final String imgSrc, Context context, Bitmap bitmap) {

        try {
            File file = PhotoPicker.saveBitmapToFile(bitmap, context.getExternalCacheDir() + "/img", "head.jpg");

            ApiClient.getInstance().uploadImage(context, file, "product_comment",
                    new ObjectCallback<ApiResponse<UserData>>() {
                        @Override
                        public void onSuccess(ApiResponse<UserData> response) {
                            // A null context means the screen is gone, so the result is dropped.
                            if (EvaluateActivity.this.context == null) {
                                return;
                            }
                            localImagePaths.add(imgSrc);
                            imageIds.add(response.getData().getId());
                            adapter.updatePaths(localImagePaths);
                        }

                        @Override
                        protected void onBefore() {
                            super.onBefore();
                            // Recycles the scaled bitmap in the callback's onBefore hook. Only the
                            // saved file is used after this.
                            bitmap.recycle();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
