/*
 * Product summary rows for a list built on BaseRecyclerAdapter. createBinding inflates
 * ItemSummaryBinding, and bindItem fills in the label, rate, name, sale and original prices, and
 * image. A tap on a row opens ProductDetailActivity with the product id and from_type set to
 * guess.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.binding.ItemSummaryBinding;
import app.cache.CommonUtils;
import app.cache.ImageLoader;

import app.model.GoodsListResponse;

import activity.ProductDetailActivity;

public class GuessLikeAdapter extends BaseRecyclerAdapter<GoodsListResponse.GoodsListBean, ItemSummaryBinding> {

    public GuessLikeAdapter(Context context, List<GoodsListResponse.GoodsListBean> goodsList) {
        super(context, goodsList);
    }

    private void openGoodsDetail(GoodsListResponse.GoodsListBean data, View view) {
        // context must be able to start activities, since the intent is launched straight from it.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", data.getId());
        intent.putExtra("from_type", "guess");
        context.startActivity(intent);
    }

    @Override
    protected void bindItem(ItemSummaryBinding binding, GoodsListResponse.GoodsListBean data, int position) {
        // Label and rate views are hidden when empty and shown otherwise. Both branches set
        // visibility, because rows are recycled and would keep the previous row's state.
        if(!CommonUtils.isNotEmpty(data.getLabel())){
            binding.textView4.setVisibility(View.GONE);
        } else {
            binding.textView4.setVisibility(View.VISIBLE);
            binding.textView4.setText(data.getLabel());
        }
        if(!CommonUtils.isNotEmpty(data.getRate())){
            binding.textView5.setVisibility(View.GONE);
        }else{
            binding.textView5.setVisibility(View.VISIBLE);
            binding.textView5.setText(data.getRate());
        }
        if(CommonUtils.isNotEmpty(data.getGoods_name())){
            binding.textView2.setText(data.getGoods_name());
        }
        if(CommonUtils.isNotEmpty(data.getSale_price())){
            // The price gets a leading space before formatting, so "19.90" is passed as " 19.90".
            binding.textView1.setText(CommonUtils.formatCurrency(" "+ data.getSale_price()));
        }
        if(CommonUtils.isNotEmpty(data.getOriginal_price())){
            binding.textView3.setText(CommonUtils.formatCurrency(" "+ data.getOriginal_price()));
            // setPaintFlags replaces the whole flag set, so the paint keeps only strike-through
            // and anti-aliasing.
            binding.textView3.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        ImageLoader.loadImage(context,  data.getImage(), binding.imageView);
        // The listener is set on every bind so it captures this row's data. It also replaces any
        // listener set by bindClickListener, so the base OnItemClickListener does not fire for
        // these rows.
        binding.getRoot().setOnClickListener(view -> openGoodsDetail(data, view));
    }

    @Override
    protected ItemSummaryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ItemSummaryBinding.inflate(inflater, parent, false);
    }

}
