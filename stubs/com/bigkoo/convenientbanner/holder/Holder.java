// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner.holder.Holder), written from this project's callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one banner page and binds it to its item. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
