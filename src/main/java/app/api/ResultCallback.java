/*
 * Declares the four hooks StringCallback drives: before a request, after it, on error, and on
 * success with the parsed value.
 */
package app.api;

import app.base.BaseCallback;

public abstract class ResultCallback<T> extends BaseCallback<T> {

    protected abstract void onBefore();

    protected abstract void onAfter();

    protected abstract void onError();

    protected abstract void onSuccess(T response);
}
