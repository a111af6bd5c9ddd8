/*
 * Collects a new baby entry (name, notes, a type picked from a popup and a picture cycled by
 * tapping) and appends it to a shared list on save. onCreateView inflates the layout and binds the
 * annotated views through ButterKnife, and onActivityCreated then calls initview, so the listeners
 * are attached only after the views exist. The picture taps and the popup options write the
 * selectPic and selectType fields, and the save handler reads them. Save checks the name, the type
 * label and the picture in that order, shows a toast and stops at the first one missing, and
 * otherwise adds a BabyInfo to BabyListHolder.babyListData.
 */
package com.caldavo.lexvonta.ui.baby.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.home.BabyInfo;
import com.caldavo.lexvonta.ui.home.BabyListHolder;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.util.StringResolver;

public class BabyEditFragment extends BaseFragment {
    Unbinder unBind;
    @BindView(R.id.dkWx)
    ImageView iv_baby_c;
    @BindView(R.id.dDbS)
    EditText et_4_name;
    @BindView(R.id.djKZ)
    EditText et_4_notes;
    @BindView(R.id.domF)
    LinearLayout ll_4_type;
    @BindView(R.id.daZt)
    TextView tv_4_type;
    @BindView(R.id.deAw)
    TextView tv_4_save;

    /**
     * Drawables that the picture taps cycle through in order.
     */
    private int[] headers = new int[]{
        R.drawable.t3service_initial, R.drawable.u25setup_rigged
    };
    /**
     * Tap counter used as the index pos % headers.length, read before it is incremented; with two
     * entries, taps one, two and three pick index 0, 1 and 0.
     */
    int pos = 0;
    /**
     * -1 means no picture has been chosen yet, and save refuses until a tap has set a drawable.
     */
    int selectPic = -1;
    /**
     * Stays -1 until a popup option sets 0, 1 or 2; save never tests it directly but checks the
     * type label, which the same option handlers fill.
     */
    int selectType = -1;
    
    private void initview() {
        iv_baby_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic = headers[pos % headers.length];
                iv_baby_c.setImageResource(selectPic);
                pos++;
            }
        });

        ll_4_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypePop();
            }
        });

        tv_4_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed first, so a name of only spaces counts as empty.
                if (TextUtils.isEmpty(et_4_name.getText().toString().trim())){
                    ToastUtils.show(StringResolver.resolve(new byte[]{},new byte[]{}));
                    return;
                }

                if (TextUtils.isEmpty(tv_4_type.getText().toString())){
                    ToastUtils.show(StringResolver.resolve(new byte[]{},new byte[]{}));
                    return;
                }
                if (selectPic == -1){
                    ToastUtils.show(StringResolver.resolve(new byte[]{},new byte[]{}));
                    return;
                }
                // Reached only after all three checks pass; name and notes are stored trimmed and
                // the type name is copied from the label.
                BabyInfo info = new BabyInfo();
                info.setType(selectType);
                info.setPicture(selectPic);
                info.setTypeName(tv_4_type.getText().toString());
                info.setNotes(et_4_notes.getText().toString().trim());
                info.setName(et_4_name.getText().toString().trim());

                // The static list gets a new entry on every successful save, with no duplicate
                // check, and the form keeps its values, so pressing save twice adds two entries.
                BabyListHolder.babyListData.add(info);
                ToastUtils.show(StringResolver.resolve(new byte[]{},new byte[]{}));

            }
        });
    }

    /**
     * Returns a fragment carrying an empty arguments bundle.
     */
    public static BabyEditFragment newInstance() {
        Bundle args = new Bundle();
        BabyEditFragment f = new BabyEditFragment();
        f.setArguments(args);
        return f;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewText() {

    }

    /**
     * Inflates and builds a new popup on every call; each of the three options sets selectType and
     * the label before dismissing, and the fourth view only dismisses and leaves any earlier
     * choice as it was.
     */
    private void showSelectTypePop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.a10decreases_maggot, null);
        PopupWindow popupWindow = new PopupBuilder(contentView, null).build();

        contentView.findViewById(R.id.dooO).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 0;
                tv_4_type.setText(StringResolver.resolve(new byte[]{},new byte[]{}));
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.doOA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                tv_4_type.setText(StringResolver.resolve(new byte[]{},new byte[]{}));
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.dopY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                tv_4_type.setText(StringResolver.resolve(new byte[]{},new byte[]{}));
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.diGi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initview();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g6response_actions, container, false);
        // The returned Unbinder is kept in unBind; this call fills every @BindView field before
        // initview uses them.
        unBind =  ButterKnife.bind(this, view);
        return view;
    }
}
