/*
 * Inflates the fragment_channel_pretrial layout with no parent container and returns it as the
 * root view, with no further setup or data loading.
 */
package com.fenremex.broker.rong.function.business.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;

public class ChannelPretrialFragment extends BasePskFragment {

    @Override
    protected View initRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_channel_pretrial,null);

        return view;
    }
}
