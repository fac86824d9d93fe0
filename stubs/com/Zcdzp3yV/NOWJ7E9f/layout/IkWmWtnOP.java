package com.Zcdzp3yV.NOWJ7E9f.layout;

/** Stand-in for the second pay SDK's start-up callback. */
public interface IkWmWtnOP {
    void onSuccess();

    void onFailed();
}
