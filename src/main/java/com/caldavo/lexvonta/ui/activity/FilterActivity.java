/*
 * Shows one of two search-result fragments under a titled toolbar, chosen by an int type taken
 * from the launching intent. startMyActivity puts the type and a source value into the intent
 * extras. onCreate styles the window and calls the base onCreate, then reads the type back with a
 * default of 0. initView then sets the title, makes the toolbar close the screen and swaps the
 * chosen fragment into the dEnE container.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.fragment.SearchResultFragment;
import com.caldavo.lexvonta.ui.fragment.SearchResultFragment3;
import com.caldavo.lexvonta.util.StringDecoder;

public class FilterActivity extends BaseActivity {

    @BindView(R.id.djCn)
    TextView tv_title;
    @BindView(R.id.dDwi)
    Toolbar toolbar;
    /**
     * Picks the page variant: 0 shows SearchResultFragment, and any other value (1, -1, …) shows
     * SearchResultFragment3. It is set in onCreate before initView reads it.
     */
    private int type;

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.e23shewed_filter;
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        // The listener is on the whole toolbar, so a tap anywhere on it finishes the activity, not
        // just a tap on a navigation icon.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type == 0) {
            tv_title.setText(StringDecoder.k().d(124));
            SearchResultFragment searchResultFragment = new SearchResultFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.dEnE, searchResultFragment);
            // commitAllowingStateLoss commits even after the state has been saved, but then the
            // swap can be lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            tv_title.setText(StringDecoder.k().d(164));
            SearchResultFragment3 searchResultFragment = new SearchResultFragment3();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.dEnE, searchResultFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Both values go in as int extras, and onCreate reads back one int extra as the type.
     */
    public static void startMyActivity(Context context, int type, int source) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up, content is laid out behind the status bar. The translucent flag is
        // cleared and the system-bar-backgrounds flag added because setStatusBarColor only takes
        // effect with that combination.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which selects SearchResultFragment in initView.
        type = getIntent().getIntExtra(StringDecoder.j(new byte[]{}, new byte[]{}), 0);
        initView();
    }
}
