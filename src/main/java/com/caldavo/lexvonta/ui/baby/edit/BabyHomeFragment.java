package com.caldavo.lexvonta.ui.baby.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.home.BabyAddFragment;
import com.caldavo.lexvonta.ui.home.BabyListHolder;
import com.caldavo.lexvonta.ui.widget.sivin.BannerView;

/** The baby-profile front's home: its entries open the add and edit pages (bound by BabyHomeFragment_ViewBinding). */
public class BabyHomeFragment extends Fragment {
    EditText edit_search;
    BannerView banner_view;
    ImageView iv_vip;
    RelativeLayout rl_1;
    RelativeLayout rl_2;
    RelativeLayout rl_3;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_home, container, false);
        ButterKnife.bind(this, view);
        rl_1.setOnClickListener(v -> ((BabyListHolder) requireActivity()).showPage(BabyAddFragment.newInstance()));
        rl_2.setOnClickListener(v -> ((BabyListHolder) requireActivity()).showPage(BabyEditFragment.newInstance()));
        return view;
    }
}
