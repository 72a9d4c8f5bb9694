/*
 * Binds product entries from ProductListResponse2 into the shared detail row layout, showing name,
 * sale price, struck-through original price and image, with no row click handling.
 */
package adapters;

import app.binding.ConstraintDetailBinding;
import app.cache.CommonUtils;
import app.cache.ImageLoader;
import app.model.ProductListResponse2;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ProductAdapter extends BaseRecyclerAdapter<ProductListResponse2.DataBean, ConstraintDetailBinding> {
    public ProductAdapter(Context context, List<ProductListResponse2.DataBean> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(ConstraintDetailBinding ui, ProductListResponse2.DataBean item, int position) {

        // The label and rate views have no source in this item type, so they are always hidden.
        ui.secondTextView.setVisibility(View.GONE);
        ui.thirdTextView.setVisibility(View.GONE);

        if(CommonUtils.isNotEmpty(item.getProduct_name())){
            ui.priceView.setText(item.getProduct_name());
        }else {
            ui.priceView.setText("");
        }
        // A null sale price is checked before toString(), so the row's price is cleared
        // instead of throwing.
        if(item.getSale_price() != null && CommonUtils.isNotEmpty(item.getSale_price().toString())){
            // A space is prepended before formatCurrency, unlike GoodsAdapter, which passes the
            // price with no prefix.
            ui.subtitleView.setText(CommonUtils.formatCurrency(" "+item.getSale_price()));
        }else {
            ui.subtitleView.setText("");
        }
        if(item.getOriginal_price() != null && CommonUtils.isNotEmpty(item.getOriginal_price().toString())){
            ui.firstTextView.setText(CommonUtils.formatCurrency(" "+item.getOriginal_price()));
            ui.firstTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            ui.firstTextView.setText("");
        }

        // Uses the adapter's context field rather than the row's view context.
        ImageLoader.loadImage(context, item.getImage(), ui.imageView);
    }

    @Override
    protected ConstraintDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ConstraintDetailBinding.inflateWithParent(inflater, parent, false);
    }

}
