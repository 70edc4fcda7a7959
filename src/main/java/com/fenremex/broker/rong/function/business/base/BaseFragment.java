/*
 * Empty support-library Fragment base class that BasePskFragment extends.
 */
package com.fenremex.broker.rong.function.business.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
