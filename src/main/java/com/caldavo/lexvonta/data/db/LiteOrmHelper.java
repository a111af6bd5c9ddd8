package com.caldavo.lexvonta.data.db;

import com.caldavo.lexvonta.base.App;
import com.litesuits.orm.LiteOrm;

public class LiteOrmHelper {

    private static final String DB_NAME = "liteorm.db";
    private static volatile LiteOrm liteOrm;

    public static LiteOrm getInstance() {
        if (liteOrm == null) {
            synchronized (LiteOrmHelper.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(App.getInstance(), DB_NAME);
                }
            }
        }
        return liteOrm;
    }
}
