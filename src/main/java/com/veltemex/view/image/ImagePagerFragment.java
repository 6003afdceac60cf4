package com.veltemex.view.image;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.veltemex.R;
import com.veltemex.common.ImageLoader;
import com.veltemex.databinding.FragmentImagePagerBinding;
import com.syromex.BaseFragment;

/**
 * One page of ImagePagerActivity: a zoomable image. The thumbnail, when given, shows while the
 * full image loads.
 */
public class ImagePagerFragment extends BaseFragment {
    private String imageUrl;
    private String thumbnailUrl;
    private FragmentImagePagerBinding binding;

    /**
     * The URLs go in the arguments Bundle, so they survive when FragmentStatePagerAdapter
     * recreates the page.
     */
    public static Fragment newInstance(String imageUrl, String thumbnailUrl) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putString("thumbnailUrl", thumbnailUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments().getString("url");
        thumbnailUrl = getArguments().getString("thumbnailUrl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_pager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded as soon as the page exists, not when it becomes visible, so the pages the pager
        // keeps offscreen are ready before they are swiped in.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            ImageLoader.loadImage(getContext(), imageUrl, binding.ivImage);
        } else {
            // ImageLoader has no thumbnail variant; this is its loadImage with Glide's thumbnail
            // request added.
            Glide.with(getContext())
                    .load(imageUrl)
                    .thumbnail(Glide.with(getContext()).load(thumbnailUrl))
                    .into(binding.ivImage);
        }
    }
}
