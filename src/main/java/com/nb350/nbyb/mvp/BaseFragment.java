package com.nb350.nbyb.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the pages: inflates getLayoutId(), binds the views, creates the model and the presenter
 * named by the type arguments (none for a raw subclass) and calls initData.
 */
public abstract class BaseFragment<M extends BaseModel, P extends BasePresenter> extends Fragment {

    public P presenter;
    private View rootView;
    private Unbinder unbinder;
    private boolean shown;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    /** The view handed to the presenter. */
    protected BaseView getMvpView() {
        return this instanceof BaseView ? (BaseView) this : null;
    }

    /** Called once, the first time the page is shown. */
    protected void onFirstVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = BasePresenter.create(this, BaseFragment.class, getMvpView(), getActivity());
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shown) {
            shown = true;
            onFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
    }

    public View getRootView() {
        return rootView;
    }

    public void openActivity(Class<?> cls, boolean finishThis) {
        startActivity(new Intent(getActivity(), cls));
        if (finishThis && getActivity() != null) getActivity().finish();
    }
}
