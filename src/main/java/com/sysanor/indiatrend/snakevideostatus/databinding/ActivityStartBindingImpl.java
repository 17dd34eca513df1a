/*
 * Concrete start binding that looks each view up by id under the given root and hands them to the
 * abstract constructor in its parameter order.
 */
package com.sysanor.indiatrend.snakevideostatus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sysanor.indiatrend.snakevideostatus.R;

public class ActivityStartBindingImpl extends ActivityStartBinding {

    public ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for a missing id; DataBindingTest checks that player and
        // banner are the activity's own views.
        super(bindingComponent, root, 0, root.findViewById(R.id.player), root.findViewById(R.id.user),
                root.findViewById(R.id.like), root.findViewById(R.id.next), root.findViewById(R.id.latest),
                root.findViewById(R.id.hot), root.findViewById(R.id.funny), root.findViewById(R.id.likes),
                root.findViewById(R.id.games), root.findViewById(R.id.banner));
    }
}
