/*
 * Shows an install guide whose layout depends on a type value from the launching Intent, and sends
 * its install buttons either to a stored external link or to a GuideDialog. startMyActivity puts
 * in the source and type extras. onCreate reads them, and initView switches view visibility and,
 * for a logged-in user on a type other than 1, calls loadData(0). loadData posts the user's uid,
 * and the returned status makes setButtonType restyle tv_install2 as disabled or enabled and
 * report a stats event. onClick handles the back, close and two install views, each ending with a
 * StatsReporter call.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.StatusResponse;
import com.caldavo.lexvonta.ui.dialogs.GuideDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AppContext;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.PrefReader;
import com.caldavo.lexvonta.util.PrefStore;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.TextFormatter;

public class InstallGuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.dAFJ)
    TextView tv_text1;
    @BindView(R.id.dAgb)
    TextView tv_text2;
    @BindView(R.id.dAgg)
    TextView tv_text3;
    @BindView(R.id.dAEN)
    TextView tv_text4;
    @BindView(R.id.dAES)
    TextView tv_text5;
    @BindView(R.id.dAfg)
    TextView tv_text6;
    @BindView(R.id.doCz)
    TextView tv_install;
    @BindView(R.id.dLSO)
    TextView tv_install2;
    @BindView(R.id.dlpV)
    ImageView iv_Back;
    @BindView(R.id.dNQa)
    IconImageView iv_close;
    @BindView(R.id.dicP)
    LinearLayout ly_content_1;
    @BindView(R.id.dATi)
    IconImageView iv_s_icon_movie_to_music;
    @BindView(R.id.dBQE)
    IconImageView iv_s_icon_movie_to_music2;
    private int mSource;
    private int mType;

    /**
     * Type 1 shows the close icon, tv_install and tv_text4 and hides the content block,
     * tv_install2 and back; any other type shows the opposite set. Only the other types query the
     * server, since only they show tv_install2, which that response restyles.
     */
    private void initView() {
        iv_Back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_install.setOnClickListener(this);
        tv_install2.setOnClickListener(this);
        if (mType == 1) {
            ly_content_1.setVisibility(View.GONE);
            tv_install2.setVisibility(View.GONE);
            tv_install.setVisibility(View.VISIBLE);
            tv_text4.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
            iv_Back.setVisibility(View.GONE);
        } else {
            ly_content_1.setVisibility(View.VISIBLE);
            tv_install.setVisibility(View.GONE);
            tv_text4.setVisibility(View.GONE);
            tv_install2.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
            iv_Back.setVisibility(View.VISIBLE);
        }
        if(UserManager.isLogin()&& mType != 1) {
            loadData(0);
        }
    }

    // type 1 disables the button, anything else enables it
    private void setButtonType(int type) {
        if (type == 1) {
            tv_install2.setClickable(false);
            tv_install2.setBackground(AppContext.getDrawableById(R.drawable.b3index_underline));
            tv_install2.setTextColor(AppContext.getColorById(R.color.aBT));
            tv_install2.setText(ByteStringDecoder.getInstance().getText(237));
            // sendBPoint reports only when mType is 0, so a type other than 0 or 1 restyles the
            // button without reporting.
            sendBPoint(2);
        } else {
            tv_install2.setClickable(true);
            tv_install2.setBackground(AppContext.getDrawableById(R.drawable.l20directed_blur));
            tv_install2.setTextColor(AppContext.getColorById(R.color.agk));
            tv_install2.setText(ByteStringDecoder.getInstance().getText(1249));
            sendBPoint(1);
        }

    }

    /**
     * Sends the value as a string through StatsReporter.reportNotice, and only for screens opened
     * with type 0.
     */
    private void sendBPoint(int type){
        if (mType == 0){
            StatsReporter.reportNotice(String.valueOf(type));
        }
    }

    /**
     * isClick is 0 when the screen first sets up and 1 after an install click; both use the same
     * response handling. On failure nothing changes, so the button keeps the text setViewText gave
     * it.
     */
    private void loadData(int isClick) {
        if(UserManager.isLogin()) {
            RequestApi.postStringAndInt348(UserManager.getUser().uid, isClick, new ApiCallback() {
                @Override
                public void onFailed(int reason, String msg) {
                }

                @Override
                public void onSuccess(int flag, String data) {
                    // A null parse result leaves the button as it is; status 1 also stores
                    // INSTALL_DONE as true in preferences before disabling the button.
                    StatusResponse response = JsonParser.parse(data, StatusResponse.class);
                    if(response != null) {
                        if(response.data.status == 1) {
                            PrefReader.put(App.getContext(), PrefKeys.INSTALL_DONE, true);
                            setButtonType(1);
                        }else {
                            setButtonType(0);
                        }
                    }

                }
            });
        }

    }

    /**
     * Every text comes from ByteStringDecoder by numeric id; tv_text3 and tv_text6 put the app
     * name into format strings, once and twice respectively.
     */
    @Override
    protected void setViewText() {
        iv_close.setMyImageDrawable(299);
        iv_s_icon_movie_to_music.setMyImageDrawable(43);
        iv_s_icon_movie_to_music2.setMyImageDrawable(82);
        tv_text1.setText(ByteStringDecoder.getInstance().getText(1234));
        tv_text2.setText(ByteStringDecoder.getInstance().getText(1232));
        tv_text3.setText(TextFormatter.format(ByteStringDecoder.getInstance().getText(1233), AppContext.getStringById(R.string.app_name)));
        tv_text4.setText(ByteStringDecoder.getInstance().getText(1230));
        tv_text5.setText(ByteStringDecoder.getInstance().getText(1253));
        tv_text6.setText(TextFormatter.format(ByteStringDecoder.getInstance().getText(1228), AppContext.getStringById(R.string.app_name), AppContext.getStringById(R.string.app_name)));
        tv_install2.setText(ByteStringDecoder.getInstance().getText(1249));
        tv_install.setText(ByteStringDecoder.getInstance().getText(1249));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g18visible_press;
    }

    @Override
    protected String pageName() {
        return null;
    }


    /**
     * Both extras are read back with a default of 0, so a launch without them behaves as type 0
     * with source 0.
     */
    public static void startMyActivity(Context context, int source, int type) {
        Intent intent = new Intent(context, InstallGuideActivity.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    /**
     * initView has to run after mType is read, because its visibility choice depends on it; a type
     * 1 launch also reports reportOut(8).
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        mType =  getIntent().getIntExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        initView();
        if(mType == 1) {
            StatsReporter.reportOut(8);
        }

    }


    /**
     * Back and close both report reportEnd(8, 1) and finish; finish only schedules teardown, so
     * the report runs in either order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlpV:
                finish();
                StatsReporter.reportEnd(8, 1);
                break;
            case R.id.dNQa:
                StatsReporter.reportEnd(8, 1);
                finish();
                break;
            case R.id.dLSO:
                // Only a logged-in user whose ubt flag is true gets loadData(1) and the external
                // link. The link comes from PrefStore under INSTALL_LINK with an empty default, so
                // a missing link opens nothing. Everyone else sees a GuideDialog built with the
                // current type.
                if (UserManager.isLogin() && UserManager.getUser().ubt) {
                    loadData(1);
                    String url = (String) PrefStore.get(this, PrefKeys.INSTALL_LINK, "");
                    if (!TextUtils.isEmpty(url)) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        // Set only when the link was actually started.
                        App.openedExternally = true;
                    }
                }else if(UserManager.isLogin()  && !UserManager.getUser().ubt){
                    new GuideDialog(this, mType).show();
                }else {
                    new GuideDialog(this, mType).show();
                }
                // Runs after whichever branch ran, including when the dialog was shown.
                StatsReporter.reportVersion(1);
                break;
            case R.id.doCz:
                // Same branching as tv_install2, but it reports reportEnd(8, 2) afterwards.
                if (UserManager.isLogin() && UserManager.getUser().ubt) {
                    loadData(1);
                    String url = (String) PrefStore.get(this, PrefKeys.INSTALL_LINK, "");
                    if (!TextUtils.isEmpty(url)) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        App.openedExternally = true;
                    }
                } else if(UserManager.isLogin()  && !UserManager.getUser().ubt){
                    new GuideDialog(this, mType).show();
                } else {
                    new GuideDialog(this, mType).show();
                }
                StatsReporter.reportEnd(8, 2);
                break;
            default:
                break;
        }
    }



}
