/*
 * Binds ChapterListDialog's close icon and chapter list to its fields. Close taps go to
 * onViewClicked, and list item taps go to OnItemClick with the tapped position. unbind clears the
 * fields and detaches both listeners, and may be called only once.
 */
package com.tellator.edu.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ChapterListDialog_ViewBinding implements Unbinder {
  private ChapterListDialog target;

  private View mCloseIvView;

  private View mPlayLvView;

  public ChapterListDialog_ViewBinding(ChapterListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterListDialog_ViewBinding(final ChapterListDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws with the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.m_close_iv, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.m_close_iv, "field 'mCloseIv'", ImageView.class);
    mCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_play_lv, "field 'mPlayLv' and method 'OnItemClick'");
    target.mPlayLv = Utils.castView(view, R.id.m_play_lv, "field 'mPlayLv'", ListView.class);
    mPlayLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mPlayLv = null;

    mCloseIvView.setOnClickListener(null);
    mCloseIvView = null;
    ((AdapterView<?>) mPlayLvView).setOnItemClickListener(null);
    mPlayLvView = null;
  }
}
