package com.misato.fragment;

import android.support.v4.app.Fragment;

/**
 * A pager page with nothing on it, holding the slot of a page that is not built yet.
 */
public class EmptyFragment extends Fragment {
}
