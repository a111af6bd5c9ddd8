package com.caldavo.lexvonta.ui.dialogs;

import android.content.Context;

import com.caldavo.lexvonta.data.bean.HomePageResult;

import java.util.List;

/** The all-tabs list under the name the other version of the tab host uses. */
public class TabListDialog extends TabSelectDialog {

    public TabListDialog(Context context, List<HomePageResult.DataBean.FlexBean> tabs, OnTabSelectListener listener) {
        super(context, tabs, listener);
    }
}
