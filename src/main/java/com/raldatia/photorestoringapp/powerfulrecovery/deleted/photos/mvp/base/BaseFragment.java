/*
 * Base for data-bound fragments that build their view once and reuse it. The first onCreateView
 * inflates the layout from getLayoutId, then calls initViews, initData and setClickListeners in
 * that order. Later calls return the same cached binding root, so those hooks run once per
 * fragment instance. The host activity is cached as a BaseActivity for subclasses.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.activity.base.BaseActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected BaseActivity activity;
    protected T binding;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setClickListeners();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            // The cast throws ClassCastException unless the host activity extends BaseActivity.
            activity = (BaseActivity) getActivity();
        }

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            setClickListeners();
        }

        // The cached root view may still be attached to a previous container.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }

        return binding.getRoot();
    }
}
