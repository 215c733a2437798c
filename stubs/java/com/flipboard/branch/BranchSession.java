package com.flipboard.branch;

import android.content.Context;

import com.flipboard.data.models.BranchProperties;

/**
 * Stand-in for the app's session with the Branch deep-link SDK, which is not part of this build: no
 * link opened the app, so the link's properties are empty.
 */
public final class BranchSession implements BranchProvider {
    @Override
    public BranchProperties getBranchProperties(Context context) {
        return new BranchProperties();
    }
}
