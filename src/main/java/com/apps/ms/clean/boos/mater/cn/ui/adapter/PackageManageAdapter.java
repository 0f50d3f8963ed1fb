/*
 * RecyclerView adapter over Package items whose getType picks the row: type 0 inflates a file row
 * bound from the item's File, and any other type inflates an ad container that ADHelper fills for
 * that type. Check box taps go to the listener with the row's current position and checked state;
 * the adapter never changes the item, so the caller must update isCheck and notify.
 */
package com.apps.ms.clean.boos.mater.cn.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ui.entity.Package;
import com.apps.ms.clean.boos.mater.cn.ui.util.PhoneUtil;
import com.by.zhangying.adhelper.ADHelper;

import java.util.List;

/**
 * A row per file with its name, size and check box; rows of type 1 and 2 hold an ad.
 */
public class PackageManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes made by the caller appear after a notify call.
     */
    private List<? extends Package> mList;
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(int position, boolean isChoose);
    }

    public PackageManageAdapter(Context context, List<? extends Package> list) {
        this.context = context;
        mList = list;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only type 0 is a file row, and every other type shares the ad layout.
        if (viewType == 0) {
            return new FileHolder(inflater.inflate(R.layout.item_file, parent, false));
        }
        // An empty anonymous holder is enough because the ad row keeps no views of its own.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ad, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Package item = mList.get(position);
        if (!(holder instanceof FileHolder)) {
            // The ad goes into the row's root view, cast to FrameLayout, so item_ad's root must be
            // one and the context must be an Activity.
            ADHelper.getInstance().showInfoAD((Activity) context, (FrameLayout) holder.itemView, item.getType());
            return;
        }
        final FileHolder fileHolder = (FileHolder) holder;
        fileHolder.mTvName.setText(item.getFile().getName());
        fileHolder.mTvSize.setText(PhoneUtil.formatSize(item.getFile().length()));
        fileHolder.mCheckBox.setChecked(item.isCheck());
        fileHolder.mCheckBox.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the current index even if rows moved since binding; it
                // is -1 (NO_POSITION) while a layout is pending.
                listener.onClick(fileHolder.getAdapterPosition(), fileHolder.mCheckBox.isChecked());
            }
        });
    }

    /**
     * The file rows (type 0), without the ad rows.
     */
    public int getFileCount() {
        int count = 0;
        for (Package item : mList) {
            if (item.getType() == 0) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        private TextView mTvName, mTvSize;
        private CheckBox mCheckBox;

        FileHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvSize = itemView.findViewById(R.id.tv_size);
            mCheckBox = itemView.findViewById(R.id.check_box);
        }
    }
}
