/*
 * Supplies the shared plumbing for a fragment whose layout comes from a ViewBinding that each
 * subclass builds in createBinding. Once the view exists, onViewCreated stores the context and
 * then runs initView, loadData and initListeners in that order, so data loads straight away,
 * before any listeners are attached. EventBus subscription is opt-in through registerEvent and is
 * undone in onDestroy. Every startActivity call, including startPage, goes through a fast-click
 * throttle and then applies the app's enter and exit animations.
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

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    protected Context context;
    protected T binding;
    protected String simpleName;
    /**
     * Set only by registerEvent, so onDestroy unregisters only a fragment that actually
     * subscribed.
     */
    boolean registered;

    protected boolean isEventEnabled() {
        return false;
    }

    protected boolean isLoadingEnabled() {
        return true;
    }

    /** Single-brand build mode (BaseActivity.isFullScreen); this build is the multi-brand shop. */
    protected boolean isBrandMode() {
        return false;
    }

    /** Single-root-category build mode (BaseActivity.needsLogin); off in this build. */
    protected boolean isCategoryMode() {
        return false;
    }

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    protected void startPage(Class clz) {
        startActivity(new Intent(context, clz));
    }

    /**
     * True before onViewCreated has stored a context, or once the host activity is gone or
     * finishing; callers can test it before touching views or starting pages.
     */
    protected boolean isInvalid() {
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    public void registerEvent() {
        registered = true;
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // If createBinding returns null, the fragment has no view and the framework will not call
        // onViewCreated, so none of the init hooks run.
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        // The binding is released only when the fragment itself is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        // With no context, initialisation is skipped entirely, and simpleName also stays null.
        if (context == null) {
            return;
        }
        initView();
        loadData();
        initListeners();
        simpleName = getClass().getSimpleName();
    }

    @Override
    public void startActivity(Intent intent) {
        // A second launch inside the throttle window is silently dropped.
        if (!CommonUtils.isNotFastClick()) return;
        super.startActivity(intent);
        // The transition needs a host activity; when the fragment is detached, only the launch
        // happens.
        if (getActivity() == null) return;
        getActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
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
