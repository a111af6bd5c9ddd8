package com.caldavo.lexvonta.data.event;

public class UserHeaderEvent {

    public android.graphics.Bitmap userHeader;

    public android.graphics.Bitmap getUserHeader() {
        return userHeader;
    }
}
