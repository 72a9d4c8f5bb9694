/*
 * Lists policy and information pages by title, showing a disk-cached copy first and then
 * refreshing it from the server. initData fills the request map with seven page identifiers and
 * loads the cached PageResponse into the pages list that backs the adapter, then calls loadData.
 * The loadData callback replaces the list and rewrites the cache only when the fetched content
 * differs from the cached baseline. Tapping a row opens that page in WebViewActivity.
 */
package app.ui;

import app.ui.list.BaseListAdapter;
import app.ui.list.SortViewHolder;
import app.api.ApiClient;
import app.api.ListCallback;
import app.binding.PolicyListBinding;
import app.cache.AppConstants;
import app.model.PageResponse;

import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.heelsonline.pumps.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PolicyListActivity extends BaseActivity<PolicyListBinding> {
    private BaseListAdapter<PageResponse.PageListBean> adapter;
    private List<PageResponse.PageListBean> pages = new ArrayList<>();
    /**
     * Cached response read in initData and used as the baseline that loadData compares against; it
     * stays null when nothing was cached, and then every fetched response is shown and cached.
     */
    private PageResponse pageData;
    // identity keys let the same parameter name be sent once per page
    private Map<String, String> pageIds = new IdentityHashMap<>();

    /**
     * Compares by position and only on content, so reordering counts as a change; for example, [A,
     * B] against [B, A] returns false at index 0, while equal content with different titles counts
     * as the same.
     */
    private boolean isSamePageList(List<PageResponse.PageListBean> list1, List<PageResponse.PageListBean> list2) {
        if (list1.size() != list2.size()) {
            return false;
        } else {
            for (int i = 0; i < list1.size(); i++) {
                if (!list1.get(i).getContent().equals(list2.get(i).getContent())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void setupList() {
        adapter = new BaseListAdapter<PageResponse.PageListBean>(context, R.layout.a4, pages) {
            @Override
            protected void convert(SortViewHolder holder, PageResponse.PageListBean page, int position) {
                holder.setText(R.id.a1x, page.getTitle());
            }
        };
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        binding.listView.setAdapter(adapter);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes pages directly because the adapter was built over this same list
        // object.
        WebViewActivity.startAboutPage(context, pages.get(position));
    }

    @Override
    protected void initData() {
        // Each new String below is a separate key object, so all seven entries survive even though
        // their key text is equal; the clear is needed because fresh key objects would otherwise
        // stack extra copies if this ran again.
        pageIds.clear();
        pageIds.put(new String(AppConstants.marksKey), "whyus-aboutus");
        pageIds.put(new String(AppConstants.marksKey), "methods-payment");
        pageIds.put(new String(AppConstants.marksKey), "logistics-shipping");
        pageIds.put(new String(AppConstants.marksKey), "returns-policy");
        pageIds.put(new String(AppConstants.marksKey), "guarantee-policy");
        pageIds.put(new String(AppConstants.marksKey), "terms-policy");
        pageIds.put(new String(AppConstants.marksKey), "privacy-policy");

        pageData = CacheDiskUtils.getInstance("request").getParcelable("request_policy_terms", PageResponse.CREATOR);
        if (pageData != null && pageData.getPage_list() != null) {
            pages.addAll(pageData.getPage_list());
            // adapter is only created in setupList, so initView must have run before this point.
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    @Override
    protected void initView() {
        setupList();
    }

    @Override
    protected void loadData() {
        ApiClient.getInstance().getSinglePageList(context, pageIds, false, false, false, new ListCallback<PageResponse>() {
            @Override
            protected void onSuccess(PageResponse response) {
                // nothing to refresh when the cached pages have the same content
                if (pageData != null && isSamePageList(response.getPage_list(), pageData.getPage_list())) {
                    return;
                }
                pages.clear();
                pages.addAll(response.getPage_list());
                adapter.notifyDataSetChanged();
                CacheDiskUtils.getInstance("request").put("request_policy_terms", response);
            }
        });
    }

    @Override
    protected PolicyListBinding createBinding() {
        return PolicyListBinding.inflate(getLayoutInflater());
    }
}
