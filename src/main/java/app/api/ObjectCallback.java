/*
 * Result callback whose before, after, error and success hooks all default to doing nothing, so
 * subclasses override only what they need.
 */
package app.api;

/**
 * 自定义Callback 为返回一个JSON对象
 */
public abstract class ObjectCallback<T> extends ResultCallback<T> {

    @Override
    protected void onBefore() {

    }

    @Override
    protected void onAfter() {

    }

    @Override
    protected void onError() {

    }

    @Override
    protected void onSuccess(T response) {


    }


}
