package com.caldavo.lexvonta.billing.store;

// Result of a billing call; the versions of the code name the same success and failure differently.
public interface PurchaseCallback {

    default void onSuccess(Object data) {
    }

    default void onFailure(Object error) {
    }

    default void onResult(Object data) {
        onSuccess(data);
    }

    default void onError(Object error) {
        onFailed(error);
    }

    default void onFailed(Object error) {
        onFailure(error);
    }
}
