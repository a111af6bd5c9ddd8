/*
 * A centered purchase prompt that queries the price of the given product when it is created, fills
 * in the price once the query returns, and starts a purchase from the subscribe button. priceData
 * doubles as the ready flag: until a query has succeeded, the subscribe button only retries the
 * query and shows a toast. Showing the dialog stores the show time in preferences and sends a
 * stats event; closing and subscribing each send their own.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.PriceBean;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

public class PurchaseDialog extends BaseDialog {

    @BindView(R.id.dNQa)
    IconImageView iv_close;

    @BindView(R.id.dgnW)
    TextView tv_title;

    @BindView(R.id.dmDE)
    TextView tv_re_sub;

    @BindView(R.id.dnnk)
    TextView tv_price_des;

    @BindView(R.id.dNXj)
    TextView tv_price;

    @BindView(R.id.dGqU)
    TextView tvSubtitle;

    @BindView(R.id.doRD)
    IconImageView iv_logo;
    /**
     * Used only to look up the price; the purchase itself uses the configured default SKU.
     */
    private String productId;

    /**
     * Null until a price query succeeds with a result; onSub checks it before buying.
     */
    private PriceBean.PriceData priceData;
    /**
     * price and priceDesc are the two halves of cntNew; both stay null when cntNew is empty.
     */
    String price;
    String priceDesc;

    public PurchaseDialog(Context context, String productId) {
        super(context, R.style.NoBackGroundDialog);
        this.productId = productId;
    }

    private void loadPrice() {
        // The result arrives through the callback, so the price views fill in some time after the
        // dialog appears; a null result or an error leaves them as the layout set them.
        BillingManager.getInstance().queryProduct(productId, new PurchaseCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    priceData = (PriceBean.PriceData) result;
                    // cntNew 格式: 价格##描述
                    if (!TextUtils.isEmpty(priceData.getCntNew())) {
                        // Example: a cntNew of "9.99##per month" gives price "9.99" and priceDesc
                        // "per month".
                        price = priceData.getCntNew().split("##")[0];
                        priceDesc = priceData.getCntNew().split("##")[1];
                    }

                    tv_price.setText(price);
                    tv_price_des.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDesc);
                }
            }

            @Override
            public void onError(Object object) {
            }
        });
    }

    @Override
    public void bindContent() {
        iv_close.setMyImageDrawable(247);
        iv_logo.setMyImageDrawable(323);

        tvSubtitle.setText(StringDecoder.getConstants().get(1186));
        tv_title.setText(StringDecoder.getConstants().get(1183));

    }

    @OnClick(R.id.dNQa)
    public void onClose() {
        StatsReporter.reportPlayCount(2, 20, 2);

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first price query starts here; onSub may start another if this one has not yet
        // produced priceData.
        loadPrice();
    }

    @OnClick(R.id.dmDE)
    public void onSub() {
        // A tap before the price has loaded re-queries and shows a toast instead of buying without
        // price data.
        if (priceData == null) {
            loadPrice();
            ToastUtil.show(StringDecoder.getConstants().get(1018));
            return;
        }

        StatsReporter.reportPlayCount(5, 20, 2);

        // Buys the configured default SKU with the loaded price data; only success closes the
        // dialog, and an error leaves it open for another try.
        BillingManager.getInstance().purchase((Activity) context,
                AppConfig.getInstance().defaultSku,
                priceData,
                new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        dismiss();
                    }

                    @Override
                    public void onError(Object object) {
                    }
                });

    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing())
            return;

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //适配屏幕
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width is four fifths of the chosen side, and dividing first truncates: a 1081 px
            // side gives 1081 / 5 = 216, then 216 * 4 = 864 px.
            params.width = ScreenUtil.getScreenShortSide(context) / 5 * 4;
        } else {
            params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // Stores the moment of display under PURCHASE_DIALOG_SHOWN_TIME; this is reached only when
        // the Activity is not finishing.
        SpUtil.put(App.getInstance(), ConstantStrings.PURCHASE_DIALOG_SHOWN_TIME, System.currentTimeMillis());

        StatsReporter.reportItem(20);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x5glared_next;
    }
}
