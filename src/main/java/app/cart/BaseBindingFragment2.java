/*
 * Works like the plain binding fragment, but data loading is deferred until the first onResume,
 * not done in onViewCreated. Before initView runs, ViewHelper.apply is applied to the root view.
 * The needLoad flag gates loading: it starts true, is cleared after the first load, and a subclass
 * can set it back to true so the next resume reloads. Event registration, the binding lifecycle
 * and the throttled, animated startActivity all behave as in the other binding base.
 */
package app.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.heelsonline.pumps.R;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import app.cache.CommonUtils;

import view.ViewHelper;

public abstract class BaseBindingFragment2<T extends ViewBinding> extends Fragment {
    protected Context context;
    protected T binding;
    /**
     * Cleared after the first load; setting it back to true makes the next onResume call loadData
     * again.
     */
    protected boolean needLoad = true;
    protected String simpleName;
    boolean registered;

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Despite its name, this checks the context and the host activity, not the view: it is true
     * when no context has been stored yet or the activity is gone or finishing.
     */
    protected boolean isViewDestroyed() {
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    public void registerEvent() {
        registered = true;
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 首次可见时加载数据
        if (needLoad) {
            // onResume always follows onViewCreated, so initView has already run by this point.
            // The flag is cleared only after loadData returns, so if loadData throws, needLoad
            // stays true.
            loadData();
            needLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        if (context == null) {
            return;
        }
        // Runs on the root view before initView, so subclasses see the view after this helper has
        // processed it.
        ViewHelper.apply(view);
        initView();
        initListeners();
        simpleName = getClass().getSimpleName();
    }

    @Override
    public void startActivity(Intent intent) {
        if (!CommonUtils.isNotFastClick()) return;
        super.startActivity(intent);
        if (getActivity() == null) return;
        getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void onLazyLoad() {

    }

    /**
     * 在此处加载数据
     */
    public abstract void loadData();

    /**
     * 在此建立监听
     */
    protected void initListeners() {

    }

    /**
     * 初始化View
     */
    public abstract void initView();
}
