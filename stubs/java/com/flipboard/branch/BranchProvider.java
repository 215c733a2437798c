package com.flipboard.branch;

import android.content.Context;

import com.flipboard.data.models.BranchProperties;

/**
 * Stand-in for the app's wrapper of the Branch deep-link SDK, which is not part of this build: it
 * gives the link properties the SDK would have read for this install.
 */
public interface BranchProvider {
    BranchProperties getBranchProperties(Context context);
}
