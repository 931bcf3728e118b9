/*
 * Shows ProvinceInfo names as tappable labels in a RecyclerView. The label at position index is
 * drawn in the theme color for both text and outline, and every other label uses the title color
 * with a partline outline. A tap only reports the position to the OnItemsClickListener. index is
 * public and never changed in this class, so moving the highlight is up to the caller, who sets
 * index and rebinds.
 */
package com.tellator.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tellator.edu.R;
import com.tellator.edu.interfaces.OnItemsClickListener;
import com.tellator.edu.network.bean.ProvinceInfo;
import com.tellator.edu.widget.GradientView;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LableViewHolder> {

    Context context;
    /**
     * Position of the highlighted label. The default of 0 marks the first label, and a value
     * outside the list highlights none.
     */
    public int index = 0;
    OnItemsClickListener onItemClickListener;
    List<ProvinceInfo> provinces;

    public LabelAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemsClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setProvinces(List<ProvinceInfo> provinces) {
        this.provinces = provinces;
    }

    @Override
    public LableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the label receives the RecyclerView's
        // layout params.
        return new LableViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_lable, parent, false));
    }

    @Override
    public void onBindViewHolder(LableViewHolder holder, int position) {
        // Both branches set both colors, so a recycled holder never keeps the highlight of its
        // former position.
        if (index == position) {
            holder.mLableTv.setContentColor(ContextCompat.getColor(context, R.color.theme_color));
            holder.mLableTv.setStrokeColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.mLableTv.setContentColor(ContextCompat.getColor(context, R.color.title_color));
            holder.mLableTv.setStrokeColor(ContextCompat.getColor(context, R.color.partline));
        }
        holder.mLableTv.setText(provinces.get(position).province_name);
        // A new listener is installed on every bind and captures this bind's position.
        // onItemClickListener must be set before any tap, or onClick throws NullPointerException.
        holder.mLableTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemsClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.size();
    }

    class LableViewHolder extends RecyclerView.ViewHolder {
        GradientView mLableTv;

        public LableViewHolder(View itemView) {
            super(itemView);
            // Looks the label up once per holder. The layout must contain a GradientView with this
            // id, or the cast fails or mLableTv stays null.
            mLableTv = (GradientView) itemView.findViewById(R.id.m_lable_tv);
        }
    }
}
