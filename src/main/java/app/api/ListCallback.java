/*
 * Result callback whose before, after and error hooks do nothing; subclasses still implement
 * onSuccess.
 */
package app.api;

public abstract class ListCallback<T> extends ResultCallback<T> {


    @Override
    protected void onBefore() {

    }

    @Override
    protected void onAfter() {

    }

    @Override
    protected void onError() {

    }


}
