/*
 * Connects a ChapterAdapter.ViewHolder to its row: the clickable header layout, the chapter name,
 * the arrow image and the nested ChildListView, and nulls all four on unbind. A missing id or a
 * view of the wrong class at any id makes the required lookups fail during construction.
 */
package com.tellator.edu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.personal.baseutils.widget.ChildListView;

public class ChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.ViewHolder target;

  public ChapterAdapter$ViewHolder_ViewBinding(ChapterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mChapterLl = Utils.findRequiredViewAsType(source, R.id.m_chapter_LL, "field 'mChapterLl'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mSecondLv = Utils.findRequiredViewAsType(source, R.id.m_second_lv, "field 'mSecondLv'", ChildListView.class);
  }

  @Override
  public void unbind() {
    ChapterAdapter.ViewHolder target = this.target;
    // Once target is cleared, a repeat unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterLl = null;
    target.mNameTv = null;
    target.mArrowIv = null;
    target.mSecondLv = null;
  }
}
