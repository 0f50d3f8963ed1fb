/*
 * Shows one of two text views under a toolbar whose title comes from the "title" extra. The "flg"
 * extra chooses which view is visible, and the back icon simply finishes the activity.
 */
package com.apps.ms.clean.boos.mater.cn.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.ms.clean.boos.mater.cn.R;

public class yinsiActivity extends AppCompatActivity {

    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;

    ImageView toolBarOnBack;
    TextView toolBarTitle;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        // Binding runs after setContentView so the two @BindView ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        toolBarOnBack = findViewById(R.id.tool_back);
        toolBarTitle = findViewById(R.id.tool_title);

        mTitle = getIntent().getStringExtra("title");

        toolBarOnBack.setImageResource(R.drawable.icon_back_white);
        toolBarTitle.setText(mTitle);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // Only flg 1 shows tv_yinsi; 0, a missing extra (default 0) or any other value shows
        // tv_yonghu. Each branch hides the other view, so exactly one is visible.
        int mFlg = getIntent().getIntExtra("flg", 0);
        if (mFlg == 1) {

            mTvYinsi.setVisibility(View.VISIBLE);

            mTvYonghu.setVisibility(View.GONE);

        } else {
            mTvYonghu.setVisibility(View.VISIBLE);

            mTvYinsi.setVisibility(View.GONE);

        }


    }
}
