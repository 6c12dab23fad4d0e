/*
 * Backs a RecyclerView of packages. addAll appends to the internal list and asks for a full
 * rebind. onCreateViewHolder inflates item_pkg for each new row. onBindViewHolder fills in the
 * name and price and installs a click listener for the package now bound to that row. The listener
 * field is read at click time, so setOnItemClickListener may be called after rows are already
 * bound.
 */
package com.belnenex.spstemplate.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnenex.spstemplate.R;
import com.belnenex.spstemplate.storage.entities.Package;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per package, with its name and price. A tap on a row hands its Package to the listener.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Package pkg);
    }

    private final Context context;
    private final boolean isNetworkAvailable;
    private final List<Package> packages = new ArrayList<Package>();
    private OnItemClickListener onItemClickListener;

    public PackageAdapter(Context context, boolean isNetworkAvailable) {
        this.context = context;
        this.isNetworkAvailable = isNetworkAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<Package> list) {
        // Appends rather than replaces, so calling it twice with the same list shows every row
        // twice; notifyDataSetChanged redraws all rows.
        packages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // is still used to resolve the row's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pkg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Package pkg = packages.get(position);
        holder.tvPkgName.setText(pkg.packageName);
        // String.valueOf renders the price as Java prints a float, so 9.5 shows as "9.5" and 10
        // shows as "10.0".
        holder.tvCost.setText(String.valueOf(pkg.price));
        // A new listener is set on every bind because rows are recycled; capturing the final pkg
        // makes each click report the package bound at the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that comes before any listener is set does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, pkg);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPkgName, tvCost;

        ViewHolder(View itemView) {
            super(itemView);
            tvPkgName = (TextView) itemView.findViewById(R.id.tvPkgName);
            tvCost = (TextView) itemView.findViewById(R.id.tvCost);
        }
    }
}
