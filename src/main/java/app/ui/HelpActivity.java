/*
 * Help centre screen: a search bar sits as the list header above the help sections, and each
 * section shows its FAQ titles. Submitting a search opens FaqListActivity with the typed keyword.
 * Section data comes from the QA category request and reaches HelpSectionAdapter through the
 * shared sections list.
 */
package app.ui;

import app.binding.HelpSectionItemBinding;
import app.binding.RecyclerContainerBinding;
import app.binding.SearchBarBinding;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.model.HelpCenterResponse;

import adapters.BaseRecyclerAdapter;
import adapters.HeaderFooterAdapter;
import adapters.HeaderFooterUtil;

import app.api.ApiClient;
import app.api.ListCallback;
import app.cache.CommonUtils;

public class HelpActivity extends BaseActivity<RecyclerContainerBinding> {
    private SearchBarBinding searchBinding;
    /**
     * HelpSectionAdapter holds this same list instance, so it is cleared and refilled in place.
     */
    private List<HelpCenterResponse.DataBean> sections = new ArrayList<>();
    private BaseRecyclerAdapter<HelpCenterResponse.DataBean, HelpSectionItemBinding> sectionAdapter;
    private String keyword = "";

    public static void start(Context context){
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        setupList();
    }

    @Override
    protected void loadData() {
        super.loadData();
        ApiClient.getInstance().getQaCategoryList(context, new ListCallback<HelpCenterResponse>() {
            @Override
            public void onSuccess(HelpCenterResponse response) {
                // A null reply keeps the sections already shown.
                if(response == null){
                    return;
                }
                sections.clear();
                sections.addAll(response.getData());
                sectionAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupList(){
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        sectionAdapter = new HelpSectionAdapter(HelpActivity.this,context,sections);
        searchBinding = SearchBarBinding.inflate(getLayoutInflater(),binding.listView,false);
        searchBinding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The input is trimmed, so text of only spaces counts as empty and starts no
                // search.
                keyword = searchBinding.inputField.getText().toString().trim();
                if(CommonUtils.isNotEmpty(keyword)){
                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        FaqListActivity.startWithKeyword(context, keyword);
                        // Every path returns false, so the editor still runs its own handling of
                        // the action.
                        return false;
                    }
                }
                return false;
            }
        });
        // The wrapper puts the search bar in the header position above the sections.
        binding.listView.setAdapter(new HeaderFooterAdapter(sectionAdapter));
        HeaderFooterUtil.attachHeaderView(binding.listView,searchBinding.getRoot());
    }

    @Override
    protected RecyclerContainerBinding createBinding() {
        return RecyclerContainerBinding.inflate(getLayoutInflater());
    }
}
