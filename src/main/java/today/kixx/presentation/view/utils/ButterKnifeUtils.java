/*
 * ButterKnife setter: true makes each view VISIBLE, false makes it GONE, so it takes no layout
 * space.
 */
package today.kixx.presentation.view.utils;

import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeUtils {

	public static final ButterKnife.Setter<View, Boolean> SET_VISIBILITY =
		(view, visible, index) -> view.setVisibility(visible ? View.VISIBLE : View.GONE);

}
