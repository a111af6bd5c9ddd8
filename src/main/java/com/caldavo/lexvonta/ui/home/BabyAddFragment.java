/*
 * Collects a name, notes, a picture and a type for a new BabyInfo entry, then appends it to the
 * shared BabyListHolder.babyListData list. onCreateView inflates the layout and binds the views
 * through ButterKnife. onActivityCreated then calls initview to wire the click listeners, so the
 * bound fields are already set when the listeners are attached. The picture tap and the type popup
 * record the user's choices in selectPic and selectType. The save button reads those fields
 * together with the two text inputs.
 */
package com.caldavo.lexvonta.ui.home;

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
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.mvc.fragment.BaseLazyFragment;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.util.StringDecoder;

public class BabyAddFragment extends BaseLazyFragment {
    @BindView(R.id.ddUv)
    EditText et_4_name;
    @BindView(R.id.dkNq)
    ImageView iv_baby_c;
    @BindView(R.id.dABu)
    TextView tv_4_type;
    @BindView(R.id.dDul)
    TextView tv_4_save;
    @BindView(R.id.dIZu)
    EditText et_4_notes;
    @BindView(R.id.doEe)
    LinearLayout ll_4_type;
    Unbinder unBind;
    /**
     * Holds the two drawable resources that the picture tap steps through.
     */
    private int[] headers=new int[]{R.drawable.m24windings_subtitle,R.drawable.  t0dotage_infinite};
    /**
     * Counts picture taps and is read only modulo headers.length, so even counts pick the first
     * drawable and odd counts pick the second.
     */
    int pos=0;
    /**
     * Holds -1 until the first picture tap and a drawable resource id after it, and save refuses
     * to proceed while it is still -1.
     */
    int selectPic=-1;
    /**
     * Holds -1 until a popup option sets it to 0, 1 or 2.
     */
    int selectType=-1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.x1sensitive_minimum, container,false);
        // The returned Unbinder is kept in unBind, and the bound fields are populated at this
        // point.
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setViewText() {

    }

    private void initview() {
        // each tap cycles to the next header picture
        iv_baby_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with pos at 3, 3 % 2 = 1 selects the second drawable, and pos then
                // becomes 4, so the next tap selects the first one again.
                selectPic= headers[pos%headers.length];
                iv_baby_c.setImageResource(selectPic);
                pos++;
            }
        });
        ll_4_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showSelectTypePop();
            }
        });
        tv_4_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order (name, then type label, then picture), and the first one
                // that fails shows a toast and returns without adding anything.
                if (TextUtils.isEmpty(et_4_name.getText().toString().trim())){
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // This check reads the label text that the popup options set, not selectType.
                if (TextUtils.isEmpty(tv_4_type.getText().toString())){
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (selectPic==-1){
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                BabyInfo babyInfo=new BabyInfo();
                babyInfo.setType(selectType);
                babyInfo.setImageRes(selectPic);
                babyInfo.setTypeName(tv_4_type.getText().toString());
                babyInfo.setNotes(et_4_notes.getText().toString().trim());
                babyInfo.setName(et_4_name.getText().toString().trim());
                // Each save that passes the checks appends a new entry, and the inputs keep their
                // contents, so another tap adds another entry.
                BabyListHolder.babyListData.add(babyInfo);
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Returns a fragment that carries an empty argument Bundle.
     */
    public static BabyAddFragment newInstance() {
       Bundle  args = new Bundle();
        BabyAddFragment fragment = new BabyAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showSelectTypePop() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.k18hubbub_glowered, null);
        // Each option listener below captures build so that it can close the popup after handling
        // the choice.
        PopupWindow build = new PopupBuilder(layout,null).build();

        layout.findViewById(R.id.doGi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option stores its own index in selectType, writes the matching label into
                // tv_4_type, and then dismisses the popup.
                selectType=0;
                tv_4_type.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                build.dismiss();
            }
        });
        layout.findViewById(R.id.doHA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType=1;
                tv_4_type.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                build.dismiss();
            }
        });
        layout.findViewById(R.id.doiU).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType=2;
                tv_4_type.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                build.dismiss();

            }
        });
        // Dismisses the popup and leaves the current selection unchanged.
        layout.findViewById(R.id.dHYl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();

            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, which the listeners in initview rely on.
        initview();
    }

    @Override
    protected void lazyLoad() {

    }
}
