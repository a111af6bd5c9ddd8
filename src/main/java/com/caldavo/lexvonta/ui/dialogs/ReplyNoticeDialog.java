/*
 * Centered dialog that shows resolved texts, a caller-supplied tip and an image loaded from a URL,
 * with a view button and a close icon. The constructor only stores the tip, URL and listener.
 * setupViews fills the texts and onCreate starts the image load. Each button dismisses the dialog
 * and then notifies the optional ReplyListener.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.StringResolver;

public class ReplyNoticeDialog extends BaseDialog {


    /**
     * May be null; both click handlers check it before calling.
     */
    private ReplyListener listener;
    private String imageUrl;

    @BindView(R.id.dBeA)
    TextView tv_reply_content;
    @BindView(R.id.dajr)
    TextView tv_feed_back_tips;
    @BindView(R.id.dbgz)
    TextView tv_view;
    @BindView(R.id.dfHo)
    ImageView iv_msg;
    @BindView(R.id.dNZc)
    IconImageView iv_close;

    private String feedbackTips;

    public ReplyNoticeDialog(Context context, String feedBackTips, String imageUrl, ReplyListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.feedbackTips = feedBackTips;
        this.imageUrl = imageUrl;
    }


    /**
     * Called from onCreate, so the load starts when the dialog is first created, not at
     * construction; imageUrl is passed as given.
     */
    private void loadImage() {
        ImageLoader.load(getContext(), iv_msg, imageUrl,0);
    }

    @Override
    public void setupViews() {
        iv_close.setMyImageDrawable(205);
        tv_reply_content.setText(StringResolver.getInstance().getString(1180));
        tv_view.setText(StringResolver.getInstance().getString(765));
        // String concatenation turns "abc" into "< abc >" and a null tip into "< null >".
        tv_feed_back_tips.setText("< "+feedbackTips+" >");
    }

    @OnClick({R.id.dNZc})
    public void onClose() {
        // Dismisses first and then calls onCancel, so the listener runs with the dialog already
        // closed.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImage();
    }

    @OnClick({R.id.dbgz})
    public void onView() {
        // Same order as onClose, but notifies onViewClick.
        dismiss();
        if (listener != null) {
            listener.onViewClick();
        }
    }

    @Override
    public void show() {
        // Requires an Activity context; nothing is shown while that Activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Set after super.show(): both dimensions wrap the content and the window is centered.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x24data_insanely;
    }

    /**
     * A tap on the view text fires onViewClick and a tap on the close icon fires onCancel, each
     * after the dialog is dismissed.
     */
    public interface ReplyListener {
        void onViewClick();

        void onCancel();
    }
}
