/*
 * Binds goods list items into the shared detail row layout for a pager-backed list built by
 * GoodsBaseAdapter. Each bind fills label, rate, name, prices and image, and a tap on the row
 * opens the product detail screen with the item's id and the tag set through setSourceTag.
 */
package adapters;

import app.binding.ConstraintDetailBinding;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.model.GoodsListResponse;
import activity.ProductDetailActivity;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class GoodsAdapter extends GoodsBaseAdapter<GoodsListResponse.GoodsListBean, ConstraintDetailBinding> {

    private String sourceTag;

    public GoodsAdapter(Context context, ViewPager2 pager, List<GoodsListResponse.GoodsListBean> items, LinearLayout indicator) {
        super(context, pager, items, 2, indicator, 2);
    }

    /**
     * sourceTag is read when the tap happens, not at bind time, and is null unless setSourceTag
     * ran first.
     */
    private void openGoodsDetail(ConstraintDetailBinding ui, GoodsListResponse.GoodsListBean item, View view) {
        ProductDetailActivity.launch(ui.getRoot().getContext(), item.getId(), sourceTag,0);
    }

    @Override
    protected void bindItem( ConstraintDetailBinding ui, GoodsListResponse.GoodsListBean item, int position) {
        // Label and rate views are hidden when empty and shown again otherwise, so a recycled row
        // never shows a stale label.
        if(!CommonUtils.isNotEmpty(item.getLabel())){
            ui.secondTextView.setVisibility(View.GONE);
        }else {
            ui.secondTextView.setVisibility(View.VISIBLE);
            ui.secondTextView.setText(item.getLabel());
        }

        if(!CommonUtils.isNotEmpty(item.getRate())){
            ui.thirdTextView.setVisibility(View.GONE);
        }else {
            ui.thirdTextView.setVisibility(View.VISIBLE);
            ui.thirdTextView.setText(item.getRate());
        }


        // Name and prices are set when present and cleared when empty, so a recycled row does
        // not keep the previous item's text.
        if(CommonUtils.isNotEmpty(item.getGoods_name())){
            ui.priceView.setText(item.getGoods_name());
        }else {
            ui.priceView.setText("");
        }
        if(CommonUtils.isNotEmpty(item.getSale_price())){
            // The sale price is turned into a string by concatenation before formatting, whatever
            // its type.
            ui.subtitleView.setText(CommonUtils.formatCurrency(""+item.getSale_price()));
        }else {
            ui.subtitleView.setText("");
        }
        if(CommonUtils.isNotEmpty(item.getOriginal_price())){
            ui.firstTextView.setText(CommonUtils.formatCurrency(""+item.getOriginal_price()));
            // setPaintFlags replaces the flags outright, striking through the original price while
            // keeping anti-aliasing.
            ui.firstTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            ui.firstTextView.setText("");
        }

        ImageLoader.loadImage(ui.getRoot().getContext(),item.getImage(),ui.imageView);

        ui.getRoot().setOnClickListener(view -> openGoodsDetail(ui, item, view));
    }


    @Override
    protected ConstraintDetailBinding createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ConstraintDetailBinding.inflateWithParent(inflater, parent, false);
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
