/*
 * Shows a single withdrawal record, fetched by the id that start passes in. initView reads the id
 * extra and builds the list. initData loads the record, fills the status, amount and final-amount
 * views, and rebuilds items as nine label/value rows in a fixed order. The row whose label equals
 * R.string.oo shows its value as an image that opens a preview when tapped; the other rows show
 * text.
 */
package app.ui;

import app.binding.WithdrawDetailBinding;
import app.binding.WithdrawDetailItemBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ObjectCallback;
import app.model.ApiResponse;
import app.model.WithdrawalRecord;
import app.model.WithdrawDetailItem;

import adapters.BaseRecyclerAdapter;

import app.cache.CommonUtils;
import app.cache.ImagePreviewer;
import app.cache.ImageLoader;

public class WithdrawDetailActivity extends BaseActivity<WithdrawDetailBinding> {
    /**
     * Set from the "id" extra in initView, and stays 0 when the activity is launched without that
     * extra.
     */
    private int id;

    private BaseRecyclerAdapter<WithdrawDetailItem, WithdrawDetailItemBinding> adapter;
    private List<WithdrawDetailItem> items = new ArrayList<>();

    private void setupList() {
        adapter = new BaseRecyclerAdapter<WithdrawDetailItem, WithdrawDetailItemBinding>(context, items) {
            @Override
            protected void bindItem(WithdrawDetailItemBinding itemBinding, WithdrawDetailItem item, int position) {
                itemBinding.titleText.setText(item.getKey());
                // Null or empty values are shown as "-".
                itemBinding.valueText.setText(CommonUtils.isNullOrEmpty(item.getValue()) ? "-" : item.getValue());
                // The receipt row is found by comparing the row's key with getString(R.string.oo),
                // the same string initData uses as that row's key. An empty value falls to the
                // text branch and shows "-".
                if (CommonUtils.isNotEmpty(item.getValue()) && (item.getKey().equals(getString(R.string.oo)))) {
                    itemBinding.actionImage.setVisibility(View.VISIBLE);
                    itemBinding.valueText.setVisibility(View.GONE);
                    ImageLoader.loadImage(context, item.getValue(), itemBinding.actionImage);
                    itemBinding.actionImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打开图片预览页面
                            new ImagePreviewer(WithdrawDetailActivity.this, item.getValue()).show();
                        }
                    });
                } else {
                    // Both visibilities are reset here because a recycled row may still be showing
                    // the image.
                    itemBinding.actionImage.setVisibility(View.GONE);
                    itemBinding.valueText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected WithdrawDetailItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return WithdrawDetailItemBinding.inflateWithParent(inflater, parent, false);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The id travels as an int extra under the key "id", which initView reads back.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, WithdrawDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected WithdrawDetailBinding createBinding() {
        return WithdrawDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The id is sent as a string. A null response or null data leaves the screen unfilled.
        ApiClient.getInstance().getWithdrawalDetail(context, id + "", new ObjectCallback<ApiResponse<WithdrawalRecord>>() {
            @Override
            protected void onSuccess(ApiResponse<WithdrawalRecord> response) {
                if (response == null) {
                    return;
                }
                WithdrawalRecord data = response.getData();
                if (data == null) {
                    return;
                }
                String status = "";
                // Statuses 3, 2 and 1 each map to their own string; any other value, including 0
                // or a negative number, uses R.string.om.
                if (data.getStatus() == 3) {
                    status = getString(R.string.p1);
                } else if (data.getStatus() == 2) {
                    status = getString(R.string.os);
                } else if (data.getStatus() == 1) {
                    status = getString(R.string.ny);
                } else {
                    status = getString(R.string.om);
                }
                binding.statusText.setText(status);
                // 提现金额
                String formatAmount = CommonUtils.formatCurrency(data.getAmount());
                // 手续费
                String formatCommission = CommonUtils.formatCurrency(data.getCommission());
                // 实际到账
                binding.finalAmountText.setText(String.format(getString(R.string.oq), CommonUtils.formatCurrency(data.getFinal_amount())));

                // Rows are cleared first so that a repeated load replaces them instead of
                // appending. The order of the adds is the display order, with the receipt row
                // last.
                items.clear();
                items.add(new WithdrawDetailItem(getString(R.string.og), data.getWithdraw_option_name()));
                // The amount and the commission are both shown through the R.string.d2 format: the
                // amount in amountText, the commission as a row value.
                binding.amountText.setText(String.format(getString(R.string.d2), "" + formatAmount));
                items.add(new WithdrawDetailItem(getString(R.string.oy), String.format(getString(R.string.d2), "" + formatCommission)));
                items.add(new WithdrawDetailItem(getString(R.string.or), data.getRecipient_name()));
                items.add(new WithdrawDetailItem(getString(R.string.oc), data.getAccount()));
                items.add(new WithdrawDetailItem(getString(R.string.nw), data.getAddress()));
                items.add(new WithdrawDetailItem(getString(R.string.ok), data.getOther_info()));
                items.add(new WithdrawDetailItem(getString(R.string.p0), data.getCreated_at()));
                items.add(new WithdrawDetailItem(getString(R.string.on), data.getProcessing_time()));
                items.add(new WithdrawDetailItem(getString(R.string.oo), data.getReceipt()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
        }
        setupList();
    }
}
