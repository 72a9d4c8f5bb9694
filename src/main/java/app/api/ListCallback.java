package app.api;

/**
 * ListCallback marks callbacks that receive only the "data" field; subclasses must implement
 * onSuccess.
 */
public abstract class ListCallback<T> extends ResultCallback<T> {


    @Override
    void onBefore() {

    }

    @Override
    void onAfter() {

    }

    @Override
    void onError() {

    }


}
