/*
 * Lets the user pick the app's currency or language from a list built from LocaleSettings, with
 * the mode set by the "type" extra that startCurrency or startLanguage puts in the intent.
 * initView reads the type, sets the labels, and builds the item adapter inside a
 * HeaderFooterAdapter that carries a text header. initData fills the list first from the cached
 * AppConstants.userProfile and then from the settings request. A confirmed tap writes the choice
 * into AppConstants, AppPrefs and, for currency, MainActivity, then posts a RefreshParams event on
 * EventBus and finishes. selectedIndex is shared by row binding and selection to mark the current
 * entry.
 */
package app.ui;

import app.binding.CustomRecyclerBinding;
import app.binding.RelativeImageTextBinding;
import app.binding.TextLabelBinding;
import app.api.ApiClient;
import app.api.ListCallback;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import app.model.LanguageItem;
import app.model.LocaleSettings;
import app.model.RefreshParams;
import webview.OnLanguageChangeListener;
import webview.WebViewInitializer;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleSelectActivity extends BaseActivity<CustomRecyclerBinding> {

    /**
     * Holds the "type" extra, "currency" or "language". It decides the header texts, which list
     * updateItems reads, how rows are labelled and which settings a confirmed pick changes.
     */
    private String type;
    /**
     * Backing list shared with the adapter. updateItems clears and refills it in place, so the
     * adapter sees new items without being rebuilt.
     */
    private List<LanguageItem> items = new ArrayList<>();
    private BaseRecyclerAdapter<LanguageItem, RelativeImageTextBinding> adapter;
    /**
     * Index into items, not into the wrapper adapter's positions. The row at this index is drawn
     * bold with its image visible.
     */
    private int selectedIndex = 0;
    private String dialogTitle;
    private String dialogMessage;
    private TextLabelBinding headerBinding;
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * Rebuilds items from the currency or language list and points selectedIndex at the entry
     * whose abbreviation (currency) or code (language) equals the one in AppConstants. It relies
     * on type and adapter from initView. A null data leaves the list untouched, and a null
     * sub-list leaves it empty. If nothing matches, selectedIndex keeps its earlier value, for
     * example 0 on first load.
     */
    private void updateItems(LocaleSettings data) {
        if (data != null) {
            items.clear();
            if (type.equals("currency") && data.getCurrency() != null) {
                items.addAll(data.getCurrency());
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getAbbreviation() != null && items.get(i).getAbbreviation().equals(AppConstants.currencyCode)) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else if (type.equals("language") && data.getLanguage() != null) {
                items.addAll(data.getLanguage());
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getCode() != null && items.get(i).getCode().equals(AppConstants.languageCode)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the screen in currency mode; startLanguage does the same for languages.
     */
    public static void startCurrency(Context context) {
        Intent intent = new Intent(context, LocaleSelectActivity.class);
        intent.putExtra("type", "currency");
        context.startActivity(intent);
    }

    public static void startLanguage(Context context) {
        Intent intent = new Intent(context, LocaleSelectActivity.class);
        intent.putExtra("type", "language");
        context.startActivity(intent);
    }

    @Override
    protected CustomRecyclerBinding createBinding() {
        return CustomRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Shows the cached settings at once, so the list has content while the request runs.
        updateItems(AppConstants.userProfile);
        ApiClient.getInstance().getSettingsList(context, true, new ListCallback<LocaleSettings>() {

            @Override
            protected void onSuccess(LocaleSettings settings) {
                // A response is considered only when both lists are present.
                if (settings.getCurrency() != null && settings.getLanguage() != null) {
                    // Replaces the profile only when there is none yet, or when a list count or
                    // getDataSize differs. For example, a cached profile with 5 languages is
                    // replaced by a response with 6, while a response with the same counts is
                    // ignored even if its entries differ. The null test comes first, so the later
                    // getters never run on a null profile.
                    if (AppConstants.userProfile == null ||
                            AppConstants.userProfile.getLanguage().size() != settings.getLanguage().size()
                            || AppConstants.userProfile.getCurrency().size() != settings.getCurrency().size()
                            || AppConstants.userProfile.getDataSize() != settings.getDataSize()) {
                        AppConstants.userProfile = settings;
                        updateItems(settings);
                        // Stores the new profile in the "request" disk cache under a fixed key.
                        CacheDiskUtils.getInstance("request").put("request_language_currency", AppConstants.userProfile);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The header is inflated against the RecyclerView but not attached; attachHeaderView adds
        // it after the wrapper adapter is set.
        headerBinding = TextLabelBinding.inflateWithParent(getLayoutInflater(), binding.recyclerView, false);
        // The extra must be read before the adapter is built, because bindItem and the click
        // handler compare against it.
        type = getIntent().getStringExtra("type");
        if (type != null) {
            if (type.equals("currency")) {
                binding.customView.setTitleName(getString(R.string.ed));
                headerBinding.textView.setText(getString(R.string.ec));
                dialogTitle = getString(R.string.ea);
                dialogMessage = getString(R.string.e_);
            } else if (type.equals("language")) {
                binding.customView.setTitleName(getString(R.string.gj));
                headerBinding.textView.setText(getString(R.string.gi));
                dialogTitle = getString(R.string.gh);
                dialogMessage = getString(R.string.gg);
            }
        }

        adapter = new BaseRecyclerAdapter<LanguageItem, RelativeImageTextBinding>(context, items) {
            @Override
            protected RelativeImageTextBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return RelativeImageTextBinding.inflateWithParent(inflater, parent, false);
            }

            @Override
            protected void bindItem(RelativeImageTextBinding binding, LanguageItem item, int position) {
                if (type.equals("currency")) {
                    // Currency rows fill the R.string.eb pattern with abbreviation then symbol,
                    // for example "EUR" and "€" in that order.
                    binding.textView.setText(String.format(getString(R.string.eb),
                            item.getAbbreviation(), item.getSymbol()));
                } else if (type.equals("language")) {
                    binding.textView.setText(item.getName());
                }
                // Both the typeface and the image follow selectedIndex, so changing it and
                // notifying the row is enough to move the mark.
                binding.textView.setTypeface(position == selectedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                binding.imageView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // 有头部时位置需减一
                final int finalPos = wrapperAdapter.isHeaderPosition(0) ? position - 1 : position;
                // The pick takes effect only in onConfirm; dismissing the dialog changes nothing.
                // For example, with a header, tapping wrapper position 3 gives item index 2.
                new ConfirmDialog(context, dialogTitle, dialogMessage, new ConfirmDialog.ConfirmCallback() {

                    @Override
                    public void onConfirm() {
                        onItemSelected(finalPos);
                    }
                });
            }

            // A tap on the row already selected does nothing, not even finishing the screen. Both
            // the old and the new row are notified, so one loses the mark and the other gains it.
            private void onItemSelected(int position) {
                int oldIndex = selectedIndex;
                if (position != selectedIndex) {
                    selectedIndex = position;
                    adapter.notifyItemChanged(selectedIndex);
                    adapter.notifyItemChanged(oldIndex);

                    LanguageItem item = items.get(position);
                    if (type.equals("currency")) {
                        // Abbreviation and symbol go into static state, and the RefreshParams
                        // event tells subscribers to reload.
                        AppConstants.currencyCode = item.getAbbreviation();
                        MainActivity.currencySymbol = item.getSymbol();
                        EventBus.getDefault().post(new RefreshParams(true));
                        // Prefs are written only when the symbol is non-empty. The info string
                        // joins id and abbreviation with "_", for example id 3 and "EUR" give
                        // "3_EUR".
                        if (!TextUtils.isEmpty(MainActivity.currencySymbol)) {
                            AppPrefs.setCurrencySymbol(context, MainActivity.currencySymbol);
                            AppPrefs.setCurrencyInfo(context, item.getId() + "_" + item.getAbbreviation());
                        }
                        finishSelf();
                    } else if (type.equals("language")) {
                        AppConstants.languageCode = item.getCode();
                        // Saved as code and name joined by "_", for example "fr" followed by "_"
                        // and the name.
                        AppPrefs.setLanguageInfo(context, item.getCode() + "_" + item.getName());
                        // The locale is switched first, then the event carrying the new code is
                        // posted.
                        switchLanguage(context, AppConstants.languageCode);
                        EventBus.getDefault().post(new RefreshParams(true, AppConstants.languageCode));
                        finishSelf();
                    }
                }
            }
        });
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        binding.recyclerView.setAdapter(wrapperAdapter);
        // The header view goes through attachHeaderView, and the click offset above depends on
        // whether the wrapper reports position 0 as a header.
        HeaderFooterUtil.attachHeaderView(binding.recyclerView, headerBinding.getRoot());
        // This listener only logs app and system locale changes; it changes no state.
        WebViewInitializer.setOnLanguageListener(new OnLanguageChangeListener() {
            @Override
            public void onAppLocaleChanged(Locale oldLocale, Locale newLocale) {
                LogUtils.i("MultiLanguages", "监听到应用切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale);
            }

            @Override
            public void onSystemLocaleChanged(Locale oldLocale, Locale newLocale) {
                LogUtils.i("MultiLanguages",
                        "监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale + "，是否跟随系统：" + WebViewInitializer.isFollowSystem());
            }
        });
    }

    /**
     * Turns a code such as "pt-BR" into Locale("pt", "BR"), or "fr" into Locale("fr"). A null code
     * skips the switch; the caller posts the refresh that restarts the app.
     */
    public void switchLanguage(Context context, String code) {
        Locale locale;
        // Stays true when code is null, so the log line then reads as a restart case.
        boolean success = true;

        // Splitting on "-" handles edge cases. "fr-" splits to ["fr"] and gives Locale("fr"). "-"
        // splits to an empty array and falls back to Locale.ENGLISH.
        if (code != null) {
            if (code.contains("-")) {
                String[] parts = code.split("-");
                if (parts.length > 1) {
                    // 处理地区代码
                    locale = new Locale(parts[0], parts[1]);
                } else if (parts.length > 0) {
                    locale = new Locale(parts[0]);
                } else {
                    locale = Locale.ENGLISH; // 默认为英文
                }
            } else {
                locale = new Locale(code);
            }
            // 尝试切换语言
            success = WebViewInitializer.changeLanguage(context, locale);
        }

        // The result of changeLanguage is only used in this log message.
        LogUtils.i("开始切换语种：" + code + (success ? "重启" : "不重启"));

    }
}
