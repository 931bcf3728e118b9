/*
 * Shows one poster image: newInstance stores the image URL in the fragment's arguments,
 * onCreateView inflates the layout and binds mPicIv through ButterKnife, and initView then reads
 * the URL back and has GlideLoader load it into that view. The bind must run before initView,
 * because mPicIv is only set by the binding.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellator.edu.R;
import com.personal.baseutils.glide.GlideLoader;

public class PosterFragment extends Fragment {

    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;

    String url;

    /**
     * The URL goes into the arguments Bundle rather than a field, so it is restored with the
     * fragment when the system recreates it.
     */
    public static PosterFragment newInstance(String url){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        PosterFragment posterFragment = new PosterFragment();
        posterFragment.setArguments(bundle);
        return posterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout parameters are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_poster, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        url = getArguments().getString("url");
        // Lets the ImageView resize to match the loaded image's aspect ratio.
        mPicIv.setAdjustViewBounds(true);
        GlideLoader.init(getActivity()).applyDefault().load(url).into(mPicIv);

    }
}
