package com.nb350.nbyb.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: sets the layout of getLayoutId(), binds the views, creates the model and
 * the presenter named by the type arguments (none for a raw subclass) and calls initData.
 */
public abstract class BaseActivity<M extends BaseModel, P extends BasePresenter> extends AppCompatActivity {

    public P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    /** The view handed to the presenter. */
    protected BaseView getView() {
        return this instanceof BaseView ? (BaseView) this : null;
    }

    protected void setStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        presenter = BasePresenter.create(this, BaseActivity.class, getView(), this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
        if (unbinder != null) unbinder.unbind();
    }

    public Activity getSelf() {
        return this;
    }

    public void openActivity(Class<?> cls, boolean finishThis) {
        startActivity(new Intent(this, cls));
        if (finishThis) finish();
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
