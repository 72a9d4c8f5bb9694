/*
 * Shows one item's detail. start puts an int id in the intent, initIntent reads it back, and
 * loadData fetches the brand detail for that id, then fills the icon, name and description.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.api.ApiClient;
import app.api.ListCallback;
import app.binding.ScrollContentBinding;
import app.cache.ImageLoader;
import app.model.SeriesResponse;

public class ItemDetailActivity extends BaseActivity<ScrollContentBinding> {

    /**
     * Held as an Integer and set only when the intent carries "id". The intent must carry that
     * extra before loadData runs, or no request string can be built.
     */
    private Integer itemId;

    //打开指定的某一页面
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ItemDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            itemId = intent.getIntExtra("id", -1);
        }
    }

    @Override
    protected void loadData() {
        // The id is sent as its decimal string, for example 42 becomes "42".
        ApiClient.getInstance().getBrandDetail(context, itemId.toString(), new ListCallback<SeriesResponse>() {

            @Override
            public void onSuccess(SeriesResponse response) {
                ImageLoader.loadImage(context, response.getLocalUrl(), binding.icon);
                binding.name.setText(response.getName());
                binding.description.setText( response.getDesc());
            }
        });
    }

    @Override
    protected ScrollContentBinding createBinding() {
        return ScrollContentBinding.inflate(getLayoutInflater());
    }
}
