/*
 * Binds the name label and root layout of a type-list row to its ViewHolder and nulls them on
 * unbind. Lookups throw if either id is missing or has the wrong type, and a second unbind throws.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TypeAdapter.ViewHolder target;

    public TypeAdapter$ViewHolder_ViewBinding(TypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TypeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any repeat unbind fail at the check above.
        this.target = null;

        target.mNameTv = null;
        target.mRootLl = null;
    }
}
