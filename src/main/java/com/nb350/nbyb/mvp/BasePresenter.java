package com.nb350.nbyb.mvp;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the model and the context of one screen, and the requests it started; the
 * screen's base class creates it and attaches them, and detachView drops the requests.
 */
public abstract class BasePresenter<V, M> {

    protected V view;
    protected M model;
    protected Context context;

    private CompositeSubscription subscriptions;

    public void attach(V view, M model, Context context) {
        this.view = view;
        this.model = model;
        this.context = context;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(subscription);
    }

    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Creates the model (type argument 0) and the presenter (type argument 1) that a subclass of
     * base names, and attaches them; null for a subclass that names none.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object owner, Class<?> base, BaseView view, Context context) {
        for (Class<?> c = owner.getClass(); c != null && c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType) || ((ParameterizedType) t).getRawType() != base) continue;
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (args.length < 2 || !(args[0] instanceof Class) || !(args[1] instanceof Class)) return null;
            try {
                Object model = ((Class<?>) args[0]).getDeclaredConstructor().newInstance();
                P presenter = (P) ((Class<?>) args[1]).getDeclaredConstructor().newInstance();
                presenter.attach(view, model, context);
                return presenter;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the presenter of " + owner.getClass(), e);
            }
        }
        return null;
    }
}
