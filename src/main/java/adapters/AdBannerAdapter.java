/*
 * Shows a list of ad entries in a Banner carousel. The constructor passes the list to the
 * image-adapter base class and then wires this object into the banner as its adapter and click
 * listener. It also attaches the indicator and starts the banner. Each page loads the entry's
 * image center-cropped through ImageLoader, and a tap hands the entry and its position to
 * AdClickHandler.
 */
package adapters;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.cache.AdClickHandler;
import app.cache.ImageLoader;

import app.model.AdResponse;

/**
 * 广告Banner适配器
 */
public class AdBannerAdapter extends BannerImageAdapter<AdResponse.DataBean.AdListBean> implements OnBannerListener<AdResponse.DataBean.AdListBean> {

    private Context context;
    private Banner<AdResponse.DataBean.AdListBean, AdBannerAdapter> banner;
    private Indicator indicator;


    /**
     * @param context   上下文
     * @param banner    Banner对象
     * @param adList    广告数据列表
     * @param indicator 指示器
     */
    public AdBannerAdapter(
        Context context,
        Banner<AdResponse.DataBean.AdListBean, AdBannerAdapter> banner,
        List<AdResponse.DataBean.AdListBean> adList,
        Indicator indicator
    ) {
        super(adList);
        this.context = context;
        this.banner = banner;
        this.indicator = indicator;
        // setupBanner runs inside the constructor, so the banner starts as soon as the adapter
        // exists; it reads banner and indicator, so it must stay after the assignments above.
        setupBanner();
    }

    private void setupBanner() {
        banner.setAdapter(this)
            .setIndicator(indicator)
            .setOnBannerListener(this)
            .start();
    }

    @Override
    public void OnBannerClick(AdResponse.DataBean.AdListBean data, int position) {
        AdClickHandler.handleAdClick(context, data, position);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdResponse.DataBean.AdListBean data, int position, int size) {
        // The scale type is set on every bind, so a recycled holder always crops instead of
        // keeping some other setting.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(context, data.getImage(), holder.imageView);
    }

}
