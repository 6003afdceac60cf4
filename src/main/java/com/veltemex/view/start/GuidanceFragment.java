/*
 * Renders one page of the guide, chosen by an integer id carried in the fragment's arguments.
 * newInstance stores the id under "id", onAttach reads it back along with the host activity, and
 * onActivityCreated uses it to show the enter button only on page 4 and attach
 * GuidanceClickListener to it. enterMainActivity opens MainActivity, stores isFirst=true, which
 * SplashActivity reads to skip the guide afterwards, and finishes the host activity.
 */
package com.veltemex.view.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.R;
import com.veltemex.base.BaseLazyFragment;
import com.veltemex.databinding.FragmentGuidanceBinding;
import com.veltemex.view.main.MainActivity;
import com.utils.SpUtils;

public class GuidanceFragment extends BaseLazyFragment {
    static String classPath = "com/veltemex/view/start/GuidanceFragment";
    private int pageId;
    private FragmentGuidanceBinding binding;
    private Activity activity;

    /**
     * The id goes into the arguments Bundle rather than a field so it is still there when the
     * system recreates the fragment.
     */
    public static GuidanceFragment newInstance(int pageId) {
        GuidanceFragment fragment = new GuidanceFragment();
        Bundle arg = new Bundle();
        arg.putInt("id", pageId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // getArguments() is set only when the fragment was made through newInstance.
        pageId = getArguments().getInt("id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView comes from the base class and is reused when the view is requested again; a
        // reused view is first removed from its old parent, since a view can have only one parent.
        if (null == rootView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guidance, container, false);
            rootView = binding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: id 4 makes the button visible and clickable; ids 1 to 3 hide it but keep its
        // space, and any other id leaves it as the layout defines.
        switch (pageId) {
            case 1:
                binding.btnEnter.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.btnEnter.setVisibility(View.INVISIBLE);
                break;
            case 3:
                binding.btnEnter.setVisibility(View.INVISIBLE);
                break;
            case 4:
                binding.btnEnter.setVisibility(View.VISIBLE);
                binding.btnEnter.setOnClickListener(new GuidanceClickListener(this));
                break;
        }
    }

    final void enterMainActivity(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        // Stored after the new activity is started and before the host finishes, so the next
        // launch routes past the guide.
        SpUtils.put("isFirst", true);
        activity.finish();
    }
}
