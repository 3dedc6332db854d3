package com.branetix.wertc.ui.twoway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branetix.databinding.FragmentTwowayBinding;

/**
 * Two-way call view: the publisher and subscriber renderers of fragment_twoway.
 */
public class TwoWayFragment extends Fragment {

    /**
     * Receives status messages of a WebRTC client.
     */
    public interface OnNotification {
        void ShowMessage(String message);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentTwowayBinding.inflate(inflater, container, false).getRoot();
    }
}
