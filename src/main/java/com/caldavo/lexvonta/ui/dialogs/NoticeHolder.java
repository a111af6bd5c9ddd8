package com.caldavo.lexvonta.ui.dialogs;

import com.caldavo.lexvonta.data.bean.NoticeResponse;

/** The service notice of the moment (none until one is set); the subscription page shows it instead of the plans. */
public class NoticeHolder {
    public static NoticeResponse.DataBean.GdNstllBean notice;
}
