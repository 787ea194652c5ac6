/*
 * Fills a RecyclerView with app entries, each showing an icon that opens the store page for that
 * app's package. The caller picks the row layout through the constructor's layoutType and supplies
 * entries with setContentList. onCreateViewHolder inflates the chosen layout, and onBindViewHolder
 * sets the icon and click handler for each position. The stored Context is used both to inflate
 * rows and to start the store intent.
 */
package com.ah.army.uniform.suit.photo.apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ah.army.uniform.suit.photo.apps.R;
import com.ah.army.uniform.suit.photo.apps.model.AppsModel;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppsViewHolder>{

    Context context;
    LayoutInflater inflater;
    ArrayList<AppsModel> apps_list = new ArrayList<>();
    View view;
    AppsViewHolder holder;
    int layoutType;

    public MoreAppsAdapter(Context context,int layoutType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutType = layoutType;
    }

    /**
     * Keeps the caller's list reference rather than a copy. It then notifies positions 0 through
     * size-1; with 5 entries, rows 0–4 are rebound.
     */
    public void setContentList(ArrayList<AppsModel> apps_list){
        this.apps_list = apps_list;
        notifyItemRangeChanged(0,apps_list.size());
    }

    @Override
    public AppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives the row layout used by the start screen's horizontal strip; type 2 gives
        // the item_dialog layout.
        if (layoutType == 1) {
            view = inflater.inflate(R.layout.apps_item_row, parent, false);
        } else if (layoutType == 2) {
            view = inflater.inflate(R.layout.item_dialog, parent, false);
        }
        holder = new AppsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AppsViewHolder holder, int position) {
        final AppsModel model = apps_list.get(position);
        holder.appIcon.setImageResource(model.getImageId());
        // The listener is replaced on every bind, so a recycled holder always opens the package of
        // the entry it currently shows, captured through the final model.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = model.getAppPackage();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK allows the intent to be started from a Context that may not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + appPackageName));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps_list.size();
    }

    /**
     * Caches the icon view and the row root, so binding does not search the views again; the whole
     * row is the click target.
     */
    public class AppsViewHolder extends RecyclerView.ViewHolder{

        ImageView appIcon;
        View v;

        public AppsViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            v = itemView;
        }
    }
}
