package com.caldavo.lexvonta.billing.store;

// Syncs the user's subscription state with the server through the store's purchase manager.
public class SyncManager {
    private static SyncManager instance;

    public static SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public void sync(SyncCallback callback) {
        PurchaseManager.getInstance().syncUserState(new PurchaseManager.SyncCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    public interface SyncCallback {
        void onResult(boolean isSuccess);
    }
}
