package com.Zcdzp3yV.NOWJ7E9f.layout;

/** Stand-in for the second pay SDK's charge callback. */
public interface OY6Jw02IM {
    void onSuccess();

    void onFailed();

    void onConfirm();

    void onCanceled();
}
