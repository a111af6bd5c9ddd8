package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

import com.caldavo.lexvonta.share.ShareData;

import java.util.List;

public class ShareAdapter extends OptionAdapter<ShareData> {

    public ShareAdapter(Activity context, List<ShareData> items) {
        super(context, items);
    }

    @Override
    protected String label(ShareData item) {
        return item.getDescription();
    }
}
