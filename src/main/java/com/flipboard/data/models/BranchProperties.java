package com.flipboard.data.models;

/** The properties of the deep link the app was installed or opened from. */
public final class BranchProperties {
}
